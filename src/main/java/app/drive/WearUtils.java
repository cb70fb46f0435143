package app.drive;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Tells whether the device is a watch.
 */
final class WearUtils {

    private WearUtils() {
    }

    static boolean isWearable(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WATCH);
    }
}
