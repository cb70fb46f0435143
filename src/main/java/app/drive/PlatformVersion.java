/*
 * Compares the running SDK_INT with fixed platform version codes; each check is true on that
 * release and on every later one.
 */
package app.drive;

import android.os.Build;

/**
 * Checks of the platform's API level.
 */
final class PlatformVersion {

    private PlatformVersion() {
    }

    static boolean isAtLeastHoneycomb() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    static boolean isAtLeastLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
