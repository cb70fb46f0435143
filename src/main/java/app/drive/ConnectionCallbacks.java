/*
 * Callbacks for a client that becomes connected or has its connection suspended.
 */
package app.drive;

import android.os.Bundle;
import android.support.annotation.Nullable;

public interface ConnectionCallbacks {
    void onConnected(@Nullable Bundle connectionHint);

    void onConnectionSuspended(int cause);
}
