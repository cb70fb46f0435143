/*
 * Handle to a result that may not be ready yet. Subclasses implement the blocking awaits,
 * cancellation and callback registration. The chaining, status-callback and sequence-number
 * methods throw UnsupportedOperationException unless a subclass overrides them.
 */
package app.drive;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.concurrent.TimeUnit;

public abstract class PendingResult<R extends Result> {
    @NonNull
    public abstract R await();

    @NonNull
    public abstract R await(long timeout, @NonNull TimeUnit unit);

    public abstract void cancel();

    public abstract boolean isCanceled();

    public abstract void setResultCallback(@NonNull ResultCallback<? super R> callback);

    public abstract void setResultCallback(@NonNull ResultCallback<? super R> callback, long timeout, @NonNull TimeUnit unit);

    @NonNull
    public <S extends Result> TransformedResult<S> then(@NonNull ResultTransform<? super R, ? extends S> transform) {
        throw new UnsupportedOperationException();
    }

    public void setStatusCallback(@NonNull StatusCallback statusCallback) {
        throw new UnsupportedOperationException();
    }

    /**
     * Nullable, so a subclass may report that it has no sequence number.
     */
    @Nullable
    public Integer getSequenceNumber() {
        throw new UnsupportedOperationException();
    }

}
