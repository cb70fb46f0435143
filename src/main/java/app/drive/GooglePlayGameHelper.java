/*
 * Lifecycle order matters here: onStart connects, onDestroy disconnects, and the client reports
 * back through this object, which it registers as both its connection callbacks and its failure
 * listener. The one piece of state is connectionResult, the last failure of any kind; a later
 * success clears it, and signIn takes it at most once. signIn and onActivityResult form a round
 * trip through the activity under request code RC_SIGN_IN.
 */
package app.drive;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.games.Games;

/**
 * Keeps the activity's client of the games API. A connection that fails for want of sign-in is
 * kept until signIn() starts its resolution; a resolution that comes back OK connects again.
 */
public class GooglePlayGameHelper implements ConnectionCallbacks, OnConnectionFailedListener {
    /**
     * onActivityResult reacts only to this code, so the activity's other results never trigger a
     * reconnect.
     */
    static final int RC_SIGN_IN = 9001;
    private static final String TAG = "GooglePlayGameHelper";

    private final Activity activity;
    private final GoogleApiClient apiClient;
    /**
     * Null after a successful connect or once signIn has taken it.
     */
    private ConnectionResult connectionResult;

    public GooglePlayGameHelper(Activity activity) {
        this.activity = activity;
        this.apiClient = new GoogleApiClientBuilder(activity, this, this).addApi(Games.API).build();
    }

    public GoogleApiClient getApiClient() {
        return apiClient;
    }

    public void connect() {
        apiClient.connectClient();
    }

    public boolean isSignedIn() {
        return apiClient.hasConnection();
    }

    /**
     * Starts the last failure's resolution for result, or connects when there is none.
     */
    public void signIn() {
        ConnectionResult result = connectionResult;
        if (result == null || !result.hasResolution()) {
            connect();
            return;
        }
        // Cleared before starting, so a second signIn does not launch the same resolution again;
        // if it cannot start, the helper falls back to a plain connect.
        connectionResult = null;
        try {
            result.startResolutionForResult(activity, RC_SIGN_IN);
        } catch (IntentSender.SendIntentException e) {
            Log.w(TAG, "sign-in resolution could not start", e);
            connect();
        }
    }

    public void onStart() {
        connect();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result code, such as a cancelled sign-in, leaves the client unconnected with
        // no retry.
        if (requestCode == RC_SIGN_IN && resultCode == Activity.RESULT_OK) {
            connect();
        }
    }

    public void onDestroy() {
        apiClient.disconnect();
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        connectionResult = null;
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult result) {
        connectionResult = result;
    }
}
