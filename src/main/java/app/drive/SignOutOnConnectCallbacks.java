/*
 * Connection callback for the temporary sign-out client. Once that client connects, it signs out
 * through it, reading the client from the shared reference filled before connecting, and asks for
 * it to be disconnected afterwards. Suspension is ignored.
 */
package app.drive;

import android.os.Bundle;

import java.util.concurrent.atomic.AtomicReference;

class SignOutOnConnectCallbacks implements ConnectionCallbacks {

    final ApiClientImpl client;

    final AtomicReference clientRef;

    final StatusPendingResult pendingResult;

    SignOutOnConnectCallbacks(ApiClientImpl client, AtomicReference clientRef, StatusPendingResult pendingResult) {
        this.client = client;
        this.clientRef = clientRef;
        this.pendingResult = pendingResult;
    }

    @Override
    public void onConnected(Bundle hint) {
        this.client.signOut((GoogleApiClient)this.clientRef.get(), this.pendingResult, true);
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }
}
