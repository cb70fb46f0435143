package app.drive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

/**
 * Receiver for the Play services package being (re)installed: register starts listening, the hook
 * runs once when it happens and cancel stops listening.
 */
abstract class ServicesInstalledReceiver extends BroadcastReceiver {
    private Context context;

    static <T extends ServicesInstalledReceiver> T register(Context context, T callback) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        context.registerReceiver(callback, filter);
        ((ServicesInstalledReceiver) callback).context = context;
        return callback;
    }

    /**
     * The availability is the caller's; listening is the same.
     */
    static <T extends ServicesInstalledReceiver> T register(Context context, T callback, ApiAvailability availability) {
        return register(context, callback);
    }

    protected abstract void onEvent();

    @Override
    public void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        if (data != null && ApiAvailability.GMS_PACKAGE.equals(data.getSchemeSpecificPart())) {
            onEvent();
            cancel();
        }
    }

    public synchronized void cancel() {
        if (this.context != null) {
            this.context.unregisterReceiver(this);
        }
        this.context = null;
    }
}
