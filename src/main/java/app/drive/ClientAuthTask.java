/*
 * Second connection step, run under the connecting lock on a worker thread: it computes the
 * required scopes once and hands them, with the resolved account accessor, to each client that has
 * not failed.
 */
package app.drive;

import android.support.annotation.WorkerThread;

import java.util.ArrayList;

class ClientAuthTask extends ManagedTask {
    final ApiConnecting connecting;
    private final ArrayList<ApiClient> clients;

    public ClientAuthTask(ApiConnecting connecting, ArrayList<ApiClient> clients) {
        super(connecting);
        this.connecting = connecting;
        this.clients = clients;
    }

    @Override
    @WorkerThread
    protected void performWork() {
        connecting.connectionManager.owner.requestedScopes = connecting.getRequiredScopes();
        for (ApiClient client : clients) {
            client.setScopes(connecting.accountAccessor, connecting.connectionManager.owner.requestedScopes);
        }
    }
}
