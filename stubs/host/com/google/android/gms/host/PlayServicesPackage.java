/*
 * Edits the Play services package under Robolectric: removes it, or rereads, changes and
 * reinstalls it, throwing NameNotFoundException if it is not installed.
 */
package com.google.android.gms.host;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the states of the Play services app's package under Robolectric: missing,
 * disabled or of another version than PlayServicesHost.install put in.
 */
public final class PlayServicesPackage {
    private PlayServicesPackage() {
    }

    public static void remove() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage(PlayServicesHost.PACKAGE);
    }

    public static void setEnabled(boolean enabled) throws PackageManager.NameNotFoundException {
        PackageInfo info = installed();
        info.applicationInfo.enabled = enabled;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    public static void setVersionCode(int versionCode) throws PackageManager.NameNotFoundException {
        PackageInfo info = installed();
        info.versionCode = versionCode;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static PackageInfo installed() throws PackageManager.NameNotFoundException {
        return RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(PlayServicesHost.PACKAGE, 0);
    }
}
