package app.drive;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Whether the Play services app is installed, enabled and new enough, and what the user can do
 * when it is not.
 */
public class ApiAvailability {
    static final String GMS_PACKAGE = "com.google.android.gms";
    /** The lowest Play services version this client works with. */
    public static final int GOOGLE_PLAY_SERVICES_VERSION_CODE = 8487000;
    /** Id of the notification shown for an availability error. */
    static final int NOTIFICATION_ID = 10436;

    private static final ApiAvailability instance = new ApiAvailability();

    protected ApiAvailability() {
    }

    public static ApiAvailability getInstance() {
        return instance;
    }

    /**
     * 0 when usable; 1 when missing, 2 when older than GOOGLE_PLAY_SERVICES_VERSION_CODE, 3 when
     * disabled.
     */
    public int isGooglePlayServicesAvailable(Context context) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(GMS_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
        if (info.applicationInfo != null && !info.applicationInfo.enabled) {
            return 3;
        }
        if (info.versionCode < GOOGLE_PLAY_SERVICES_VERSION_CODE) {
            return 2;
        }
        return 0;
    }

    /**
     * Errors the user can fix by installing, updating or enabling Play services.
     */
    public boolean isRecoverableError(Context context, int errorCode) {
        return errorCode == 1 || errorCode == 2 || errorCode == 3 || errorCode == 9;
    }

    /**
     * The screen that fixes the error: the store page of Play services, or its settings when it
     * is disabled; null for other errors.
     */
    public Intent getErrorResolutionIntent(int errorCode) {
        switch (errorCode) {
            case 1:
            case 2:
                return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + GMS_PACKAGE)).setPackage("com.android.vending").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            case 3:
                return new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", GMS_PACKAGE, null)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            default:
                return null;
        }
    }

    public void dismissNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(NOTIFICATION_ID);
        }
    }
}
