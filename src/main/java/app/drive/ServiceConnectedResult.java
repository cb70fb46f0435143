/*
 * Reports the result of a connection attempt back to its GmsClient, passing the client and status
 * code to the base class with a null third argument. Both outcomes go to connectionResultCallback.
 * A failure is also passed on to client.onConnectionFailed.
 */
package app.drive;

import android.support.annotation.BinderThread;

import com.google.android.gms.common.ConnectionResult;

public final class ServiceConnectedResult extends ResultCallbackBase{
    final GmsClient client;

    @BinderThread
    public ServiceConnectedResult(GmsClient client, int statusCode) {
        super(client, statusCode, null);
        this.client = client;
    }

    @Override
    protected void onConnectionFailure(ConnectionResult connectionResult) {
        this.client.connectionResultCallback.onReportServiceBinding(connectionResult);
        this.client.onConnectionFailed(connectionResult);
    }

    /**
     * A success is passed on to the connection callback as RESULT_SUCCESS, not as a failure.
     */
    @Override
    protected boolean handleSuccess() {
        this.client.connectionResultCallback.onReportServiceBinding(ConnectionResult.RESULT_SUCCESS);
        return true;
    }
}
