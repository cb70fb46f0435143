/*
 * The latch marks readiness and the lock guards the result, callback and flags. get() hands the
 * result out under the lock, clearing result and callback and setting consumed. A result goes out
 * by one of two paths: setResult posts it to a callback that is already waiting, or
 * setResultCallback posts a result that is already ready. Timeouts, interrupts and cancel all end
 * in a failed result that is built from a Status.
 */
package app.drive;

import android.os.Looper;
import android.support.annotation.NonNull;
import android.util.Log;

import com.google.android.gms.common.api.Status;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A PendingResult that a result is set on once. The result is consumed once, by await or by the
 * result callback (called on the client's looper); cancel and failures give the failed result that
 * createFailedResult makes from a Status.
 */
public abstract class PendingOperation<R extends Result> extends PendingResult<R> {
    /**
     * consumed is volatile, so await can check it before it takes this lock.
     */
    private final Object lock = new Object();
    /**
     * A count of 0 means ready; cancel counts down only when setResult has not.
     */
    private final CountDownLatch latch = new CountDownLatch(1);
    protected final ResultHandler<R> handler;
    protected final WeakReference<GoogleApiClient> clientRef;
    private ResultCallback<? super R> callback;
    private R result;
    private volatile boolean consumed;
    private boolean canceled;
    private boolean forcedFailure;

    protected PendingOperation(GoogleApiClient client) {
        // Without a client, callbacks are posted on the main looper.
        this.handler = new ResultHandler<>(client != null ? client.getLooper() : Looper.getMainLooper());
        // clientRef.get() may return null once the client is gone; then handles that case.
        this.clientRef = new WeakReference<>(client);
    }

    /**
     * Releases a result that holds resources.
     */
    static void release(Result result) {
        if (result instanceof Releasable) {
            try {
                ((Releasable) result).release();
            } catch (RuntimeException e) {
                Log.w("BasePendingResult", "Unable to release " + result, e);
            }
        }
    }

    @NonNull
    protected abstract R createFailedResult(@NonNull Status status);

    /**
     * Called once the result is set, before anyone consumes it.
     */
    protected void onResultSet() {
    }

    public final boolean isReady() {
        return latch.getCount() == 0;
    }

    public final void setResult(R result) {
        synchronized (lock) {
            // A result that arrives after cancel or abort is released and dropped instead of
            // failing the checks below.
            if (forcedFailure || canceled) {
                release(result);
                return;
            }
            // A second result without cancel or abort fails this check.
            Preconditions.checkState(!isReady(), "Results have already been set");
            Preconditions.checkState(!consumed, "Result has already been consumed");
            this.result = result;
            latch.countDown();
            if (callback != null) {
                handler.cancelTimeout();
                // get() consumes the result and clears the callback, so the callback receives it
                // exactly once, on the handler's looper.
                handler.postResult(callback, get());
            }
        }
        // Runs outside the lock, so subclass code does not hold it.
        onResultSet();
    }

    /**
     * Fails the operation with the status unless a result is already there.
     */
    public final void abortWithStatus(Status status) {
        synchronized (lock) {
            if (!isReady()) {
                setResult(createFailedResult(status));
                // Set after setResult so the failed result itself is stored. Example: await times
                // out and the failed result is stored; a real result arriving later then takes the
                // release path at the top of setResult.
                forcedFailure = true;
            }
        }
    }

    private R get() {
        synchronized (lock) {
            Preconditions.checkState(!consumed, "Result has already been consumed.");
            Preconditions.checkState(isReady(), "Result is not ready.");
            R r = this.result;
            this.result = null;
            this.callback = null;
            this.consumed = true;
            return r;
        }
    }

    @NonNull
    @Override
    public final R await() {
        // A blocking wait on the UI looper is refused.
        Preconditions.checkState(Looper.myLooper() != Looper.getMainLooper(), "await must not be called on the UI thread");
        Preconditions.checkState(!consumed, "Result has already been consumed");
        try {
            latch.await();
        } catch (InterruptedException e) {
            // An interrupt turns into a failed result with status 14, so get below finds a result
            // and does not fail its ready check.
            abortWithStatus(new Status(14));
        }
        return get();
    }

    @NonNull
    @Override
    public final R await(long timeout, @NonNull TimeUnit unit) {
        // A timeout of 0 or less only polls the latch, so it is allowed on the main thread.
        Preconditions.checkState(timeout <= 0 || Looper.myLooper() != Looper.getMainLooper(), "await must not be called on the UI thread when time is greater than zero.");
        Preconditions.checkState(!consumed, "Result has already been consumed.");
        try {
            if (!latch.await(timeout, unit)) {
                abortWithStatus(Status.zzagF);
            }
        } catch (InterruptedException e) {
            abortWithStatus(new Status(14));
        }
        return get();
    }

    @Override
    public void cancel() {
        synchronized (lock) {
            if (canceled || consumed) {
                return;
            }
            // A result that was set but not yet consumed is released; release ignores null.
            release(result);
            callback = null;
            canceled = true;
            // Stores a failed result with status 16 and opens the latch, so an await that is
            // already blocked returns it.
            if (!isReady()) {
                result = createFailedResult(new Status(16));
                latch.countDown();
            }
        }
        onResultSet();
    }

    @Override
    public boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    @Override
    public final void setResultCallback(@NonNull ResultCallback<? super R> callback) {
        synchronized (lock) {
            Preconditions.checkState(!consumed, "Result has already been consumed.");
            // A canceled operation drops the callback without calling it.
            if (isCanceled()) {
                return;
            }
            if (isReady()) {
                // A ready result is consumed now and posted, not stored.
                handler.postResult(callback, get());
            } else {
                this.callback = callback;
            }
        }
    }

    @Override
    public final void setResultCallback(@NonNull ResultCallback<? super R> callback, long timeout, @NonNull TimeUnit unit) {
        synchronized (lock) {
            Preconditions.checkState(!consumed, "Result has already been consumed.");
            if (isCanceled()) {
                return;
            }
            if (isReady()) {
                handler.postResult(callback, get());
            } else {
                this.callback = callback;
                // The handler is given this operation and the delay in milliseconds; setResult
                // calls cancelTimeout before it posts.
                handler.sendTimeout(this, unit.toMillis(timeout));
            }
        }
    }

    /**
     * The transform runs on a worker thread once this result is there; the client keeps it as a
     * pending transform until then.
     */
    @NonNull
    @Override
    public <S extends Result> TransformedResult<S> then(@NonNull ResultTransform<? super R, ? extends S> transform) {
        Preconditions.checkState(!consumed, "Result has already been consumed.");
        PendingTransform<R, S> pending = new PendingTransform<>(transform, clientRef.get());
        // The transform becomes this result's callback, so this result is consumed by it and
        // cannot be awaited afterward.
        setResultCallback(pending);
        return pending;
    }

    /**
     * Calls here keep no result id of a remote process.
     */
    public Integer getResultId() {
        // Null means there is no id.
        return null;
    }
}
