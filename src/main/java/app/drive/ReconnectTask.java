/*
 * Retry hook registered while resuming. Each event asks the client to retry, holding it only
 * weakly, so a collected client is skipped.
 */
package app.drive;

import java.lang.ref.WeakReference;

class ReconnectTask extends ServicesInstalledReceiver {

    private WeakReference<ApiClientImpl> clientRef;

    ReconnectTask(ApiClientImpl client) {
        this.clientRef = new WeakReference(client);
    }

    @Override
    public void onEvent() {
        ApiClientImpl client = this.clientRef.get();
        if(client != null) {
            client.retryConnecting();
        }

    }
}
