/*
 * Fails the clearDefaultAccount result with status 8 when the temporary sign-out client cannot
 * connect. The connection result itself is not examined, so every failure maps to the same status.
 */
package app.drive;

import android.support.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

class SignOutFailureListener implements OnConnectionFailedListener {

    final ApiClientImpl client;

    final StatusPendingResult pendingResult;

    SignOutFailureListener(ApiClientImpl client, StatusPendingResult pendingResult) {
        this.client = client;
        this.pendingResult = pendingResult;
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult result) {
        this.pendingResult.setResult(new Status(8));
    }
}
