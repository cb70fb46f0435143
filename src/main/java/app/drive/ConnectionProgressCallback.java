package app.drive;

import android.support.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;

/**
 * Installed on an ApiClient through connect to receive how binding its service went: success or failure.
 */
public interface ConnectionProgressCallback {
    void onReportServiceBinding(@NonNull ConnectionResult result);
}
