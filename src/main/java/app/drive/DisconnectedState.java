/*
 * In this state begin disconnects every client before clearing the requested scopes, disconnect
 * has nothing to undo, and client callbacks are ignored.
 */
package app.drive;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

import java.util.Collections;

/**
 * Operations while the clients are disconnected. Calls are queued rather than run, and connectAsync
 * connects all clients.
 */
public class DisconnectedState implements ClientOperations {
    private final ClientGroupManager connectionManager;

    public DisconnectedState(ClientGroupManager manager) {
        this.connectionManager = manager;
    }

    @Override
    public <A extends ApiClient, T extends ApiCall<? extends Result, A>> T executeTask(T task) {
        // Running a call needs connected clients, so executeTask fails at once; enqueue is the
        // path that defers a call.
        throw new IllegalStateException("GoogleApiClient is not connected yet.");
    }

    @Override
    public <A extends ApiClient, R extends Result, T extends ApiCall<R, A>> T enqueue(T operation) {
        // The same operation object is returned, so the caller keeps the reference it passed.
        connectionManager.owner.pendingTasks.add(operation);
        return operation;
    }

    @Override
    public void begin() {
        // Scopes are cleared after the manager disconnects every client.
        this.connectionManager.disconnectAllClients();
        connectionManager.owner.requestedScopes = Collections.emptySet();
    }

    @Override
    public boolean disconnect() {
        // Nothing is connected, so disconnecting always reports success.
        return true;
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }

    @Override
    public void connectAsync() {
        connectionManager.connectAllClients();
    }

    @Override
    public void handleConnected(Bundle connectionHint) {
    }

    @Override
    public void reportConnectionFailure(ConnectionResult result, Api<?> api, int mode) {
    }
}
