/*
 * Declares the call submission, connect and disconnect steps, and the connection event hooks, that
 * an implementing manager provides. disconnect returns a boolean whose meaning the implementer
 * defines.
 */
package app.drive;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public interface ClientOperations {

    <A extends ApiClient, R extends Result, T extends ApiCall<R, A>> T enqueue(T call);

    void begin();

    void onConnectionSuspended(int cause);

    void handleConnected(Bundle hint);

    void reportConnectionFailure(ConnectionResult result, Api<?> api, int mode);

    boolean disconnect();

    <A extends ApiClient, T extends ApiCall<? extends Result, A>> T executeTask(T call);

    void connectAsync();
}
