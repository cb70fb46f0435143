package app.drive;

import android.support.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;

/**
 * Receives the ConnectionResult that describes why connecting failed.
 */
public interface OnConnectionFailedListener {
    void onConnectionFailed(@NonNull ConnectionResult result);
}
