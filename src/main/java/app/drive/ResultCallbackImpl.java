package app.drive;

import android.support.annotation.NonNull;

import com.google.android.gms.common.api.Status;

/**
 * Splits delivery into success and failure handlers. Subclasses still implement onResult.
 */
public abstract class ResultCallbackImpl<R extends Result> implements ResultCallback<R> {
    public abstract void onFailure(@NonNull Status status);

    public abstract void onSuccess(@NonNull R result);
}
