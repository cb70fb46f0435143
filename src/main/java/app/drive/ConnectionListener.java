/*
 * Handles the sign-in client's connection events: a successful connection requests the sign-in
 * response, and a failure either gives up on sign-in or fails the attempt.
 */
package app.drive;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;

class ConnectionListener implements ConnectionCallbacks, OnConnectionFailedListener {
    final ApiConnecting connecting;

    ConnectionListener(ApiConnecting connecting) {
        this.connecting = connecting;
    }

    @Override
    public void onConnected(Bundle bundle) {
        this.connecting.signInClient.requestSignInResponse(new SignInResponseCallback(this.connecting));
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // No-op
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult result) {
        this.connecting.lock.lock();
        try {
            // If isFatalFailure holds (minimum required mode 2, or 1 without a resolution),
            // clients needing sign-in get code 17 and connecting may continue; otherwise the whole
            // attempt fails.
            if (this.connecting.isFatalFailure(result)) {
                this.connecting.fillMissingFailures();
                this.connecting.maybeFinish();
            } else {
                this.connecting.handleConnectionFailure(result);
            }
        } finally {
            this.connecting.lock.unlock();
        }
    }
}
