/*
 * Reacts to the outcome of binding the remote service. On success it asks the client for the
 * remote service with its scopes and a null first argument. On failure it forwards the result to
 * connectionFailedListener, or drops it when no listener is set.
 */
package app.drive;

import android.support.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;

public class ConnectionFailedAdapter implements ConnectionProgressCallback {
    final GmsClient client;

    public ConnectionFailedAdapter(GmsClient client) {
        this.client = client;
    }

    @Override
    public void onReportServiceBinding(@NonNull ConnectionResult connectionResult) {
        if(connectionResult.isSuccess()){
            client.getRemoteService(null, client.scopes);
        }else if(this.client.connectionFailedListener != null){
            this.client.connectionFailedListener.onConnectionFailed(connectionResult);
        }
    }
}
