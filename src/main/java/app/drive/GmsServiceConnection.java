/*
 * Binds one connection attempt, identified by connectionId, to its GmsClient. On connect it wraps
 * the binder as the service broker and reports status 0 through notifyServiceConnected. On
 * disconnect it clears the broker and posts message 4 with arg1 set to connectionId and arg2 set
 * to 1. GmsClientHandler treats that message as a suspension with cause 1, or drops it when the
 * attempt is stale.
 */
package app.drive;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class GmsServiceConnection implements ServiceConnection {
    final GmsClient client;
    private final int connectionId;

    public GmsServiceConnection(GmsClient client, int connectionId) {
        this.client = client;
        this.connectionId = connectionId;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder binder) {
        // The check comes before the broker is replaced, so a null binder leaves the old broker in
        // place.
        Preconditions.checkNotNull(binder, "Expecting a valid IBinder");
        // Swapped under the client's lock so other holders of that lock see either the old or the
        // new broker.
        synchronized (client.serviceBrokerLock) {
            client.serviceBroker = BinderInterfaceFactory.asInterface(binder);
        }
        client.notifyServiceConnected(0, connectionId);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        synchronized (client.serviceBrokerLock) {
            client.serviceBroker = null;
        }
        client.mHandler.sendMessage(client.mHandler.obtainMessage(4, connectionId, 1));
    }
}
