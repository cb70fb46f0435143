package app.drive;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;

/**
 * Told the outcome of a connection manager: connected, suspended (with whether the binder was
 * lost) or failed.
 */
interface ClientListener {
    void onConnected(@Nullable Bundle hint);

    void onSuspended(int cause, boolean binderLost);

    void onFailed(@NonNull ConnectionResult result);
}
