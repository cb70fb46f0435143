/*
 * Receives a finished result; ResultCallbackImpl splits delivery by status.
 */
package app.drive;

import android.support.annotation.NonNull;

public interface ResultCallback<R extends Result> {
    void onResult(@NonNull R result);
}
