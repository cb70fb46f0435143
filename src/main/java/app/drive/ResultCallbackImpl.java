package app.drive;

import android.support.annotation.NonNull;

import com.google.android.gms.common.api.Status;

/**
 * Splits delivery into success and failure handlers: onResult hands a successful result to
 * onSuccess and a failed one's status to onFailure.
 */
public abstract class ResultCallbackImpl<R extends Result> implements ResultCallback<R> {
    @Override
    public void onResult(@NonNull R result) {
        Status status = result.getStatus();
        if (status.isSuccess()) {
            onSuccess(result);
        } else {
            onFailure(status);
        }
    }

    public abstract void onFailure(@NonNull Status status);

    public abstract void onSuccess(@NonNull R result);
}
