/*
 * Completes a sign-out. The account cache is cleared, the owning client restarts if the sign-out
 * succeeded while it was connected, and the status is published to the pending result. The client
 * used for sign-out is disconnected only when disconnectAfter is set, which is the
 * temporary-client case.
 */
package app.drive;

import android.support.annotation.NonNull;

import com.google.android.gms.common.api.Status;

class SignOutResultCallback implements ResultCallback {

    final ApiClientImpl client;

    final StatusPendingResult pendingResult;

    final boolean disconnectAfter;

    final GoogleApiClient apiClient;

    SignOutResultCallback(ApiClientImpl client, StatusPendingResult pendingResult, boolean disconnectAfter, GoogleApiClient apiClient) {
        this.client = client;
        this.pendingResult = pendingResult;
        this.disconnectAfter = disconnectAfter;
        this.apiClient = apiClient;
    }

    @Override
    public void onResult(@NonNull Result result) {
        this.handleSignOutResult((Status)result);
    }

    public void handleSignOutResult(@NonNull Status status) {
        AccountCache.getInstance(this.client.context).clear();
        if(status.isSuccess() && this.client.hasConnection()) {
            // The restart runs before setResult, so the result is published after the reconnection
            // has started.
            this.client.restartConnection();
        }

        this.pendingResult.setResult(status);
        if(this.disconnectAfter) {
            this.apiClient.disconnect();
        }

    }
}
