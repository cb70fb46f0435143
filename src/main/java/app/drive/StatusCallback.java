/*
 * Single-method callback that receives a Status.
 */
package app.drive;

import com.google.android.gms.common.api.Status;

public interface StatusCallback {
    void onStatus(Status status);
}
