package app.drive;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Version and error-code helpers for the services app (package com.google.android.gms), without
 * any dialog code.
 */
public class GoogleApiAvailabilityLight {

    public static final int GOOGLE_PLAY_SERVICES_VERSION_CODE = ApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;

    GoogleApiAvailabilityLight() {
    }

    /**
     * The version the app declares in its manifest meta-data, else the one this client was built
     * for.
     */
    public static int getClientVersion(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null && metaData.containsKey("com.google.android.gms.version")) {
                return metaData.getInt("com.google.android.gms.version");
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return GOOGLE_PLAY_SERVICES_VERSION_CODE;
    }

    /**
     * The services app's own context, or null when it is not installed.
     */
    public static Context getRemoteContext(Context context) {
        try {
            return context.createPackageContext(ApiAvailability.GMS_PACKAGE, Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The installed services app's version code, or -1 when it is not installed.
     */
    static int getApkVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(ApiAvailability.GMS_PACKAGE, 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    public static String getErrorCodeString(int errorCode) {
        switch (errorCode) {
            case 0:
                return "SUCCESS";
            case 1:
                return "SERVICE_MISSING";
            case 2:
                return "SERVICE_VERSION_UPDATE_REQUIRED";
            case 3:
                return "SERVICE_DISABLED";
            case 4:
                return "SIGN_IN_REQUIRED";
            case 8:
                return "INTERNAL_ERROR";
            case 9:
                return "SERVICE_INVALID";
            case 17:
                return "SIGN_IN_FAILED";
            case 18:
                return "SERVICE_UPDATING";
            default:
                return "UNKNOWN_ERROR_CODE(" + errorCode + ")";
        }
    }

    /**
     * True when the error goes away without the user doing anything: the services app is being
     * updated (code 18), or it is missing (code 1) while an install of it is under way.
     */
    public static boolean isPlayServicesPossiblyUpdating(Context context, int errorCode) {
        if (errorCode == 18) {
            return true;
        }
        if (errorCode == 1 && PlatformVersion.isAtLeastLollipop()) {
            for (PackageInstaller.SessionInfo session : context.getPackageManager().getPackageInstaller().getAllSessions()) {
                if (ApiAvailability.GMS_PACKAGE.equals(session.getAppPackageName())) {
                    return true;
                }
            }
        }
        return false;
    }
}
