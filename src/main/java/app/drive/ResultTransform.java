/*
 * Turns a successful result into a new pending result, on a worker thread per the annotation;
 * transform may return null. onFailureStatus returns its input unchanged unless overridden.
 */
package app.drive;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import com.google.android.gms.common.api.Status;

public abstract class ResultTransform<R extends Result, S extends Result> {
    public ResultTransform() {
    }

    @Nullable
    @WorkerThread
    public abstract PendingResult<S> transform(@NonNull R result);

    @NonNull
    public Status onFailureStatus(@NonNull Status status) {
        return status;
    }
}
