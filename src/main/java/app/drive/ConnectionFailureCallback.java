package app.drive;

import android.support.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;

/**
 * Installed on an ApiClient through setFailureListener to receive that client's failures.
 */
public interface ConnectionFailureCallback {
    void onFailure(@NonNull ConnectionResult result);
}
