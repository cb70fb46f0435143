/*
 * Connects the clients as the first background step of a connection attempt, under the connecting
 * lock on a worker thread: it checks platform service availability, then connects the sign-in
 * client if one is needed and each client with its step callback.
 */
package app.drive;

import android.support.annotation.WorkerThread;

import com.google.android.gms.common.ConnectionResult;

import java.util.Map;

class AvailabilityCheckTask extends ManagedTask {
    final ApiConnecting connecting;
    private final Map<ApiClient, ConnectionProgressCallback> callbacks;

    public AvailabilityCheckTask(ApiConnecting connecting, Map<ApiClient, ConnectionProgressCallback> callbacks) {
        super(connecting);
        this.connecting = connecting;
        this.callbacks = callbacks;
    }

    @Override
    @WorkerThread
    protected void performWork() {
        int status = connecting.apiAvailability.isGooglePlayServicesAvailable(connecting.context);
        // Any nonzero status ends the attempt: the failure goes out as a FailureNotifyTask and no
        // client is connected.
        if (status != 0) {
            ConnectionResult result = new ConnectionResult(status, null);
            connecting.connectionManager.runTask(new FailureNotifyTask(this, this.connecting, result));
            return;
        }
        if (connecting.needsSignIn) {
            connecting.signInClient.connect();
        }
        for (ApiClient client : callbacks.keySet()) {
            client.connect(callbacks.get(client));
        }
    }
}
