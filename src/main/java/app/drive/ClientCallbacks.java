/*
 * Adapts standard connection and failure callbacks for one API onto a ClientGroupManager attached
 * later through setClient. Connects and suspensions pass straight through; failures also carry
 * this API and its mode.
 */
package app.drive;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;

public class ClientCallbacks implements ConnectionCallbacks, OnConnectionFailedListener {
    public final Api<?> callbackApi;
    private ClientGroupManager client;
    private final int mode;

    public ClientCallbacks(Api<?> callbackApi, int mode) {
        this.callbackApi = callbackApi;
        this.mode = mode;
    }

    private void checkCallbacksAttached() {
        // Every callback runs this check first, so one fired before setClient fails here instead
        // of further down.
        Preconditions.checkNotNull(this.client, "Callbacks must be attached to a GoogleApiClient instance before connecting the client.");
    }

    public void setClient(ClientGroupManager client) {
        this.client = client;
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        checkCallbacksAttached();
        this.client.handleConnected(bundle);
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        checkCallbacksAttached();
        // The API and mode are added so the manager knows which API failed and how it was
        // configured.
        this.client.reportConnectionFailure(connectionResult, this.callbackApi, this.mode);
    }

    @Override
    public void onConnectionSuspended(int cause) {
        checkCallbacksAttached();
        // The suspension cause is passed on unchanged.
        this.client.onConnectionSuspended(cause);
    }
}
