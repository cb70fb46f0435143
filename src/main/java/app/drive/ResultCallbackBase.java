package app.drive;

import android.app.PendingIntent;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

/**
 * A status answered by the Play services app, delivered on the client's looper: 0 is handled by
 * handleSuccess (a false return fails with code 8); any other code disconnects the client and
 * fails with that code and the resolution the extras carry.
 */
public abstract class ResultCallbackBase extends CallbackProxy<Boolean> {
    public final int statusCode;
    public final Bundle resolution;

    protected ResultCallbackBase(GmsClient client, int statusCode, Bundle resolution) {
        super(client, Boolean.TRUE);
        this.statusCode = statusCode;
        this.resolution = resolution;
    }

    protected abstract void onConnectionFailure(ConnectionResult connectionResult);

    protected abstract boolean handleSuccess();

    @Override
    protected void onDeliveryFailed() {
    }

    @Override
    protected void deliver(Boolean listener) {
        if (statusCode == 0) {
            if (!handleSuccess()) {
                client.setState(1, null);
                onConnectionFailure(new ConnectionResult(8, null));
            }
            return;
        }
        client.setState(1, null);
        PendingIntent pendingIntent = resolution != null ? (PendingIntent) resolution.getParcelable("pendingIntent") : null;
        onConnectionFailure(new ConnectionResult(statusCode, pendingIntent));
    }
}
