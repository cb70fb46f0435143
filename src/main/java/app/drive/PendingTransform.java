package app.drive;

import java.lang.ref.WeakReference;

/**
 * What PendingResult.then gives: once the first result is there, the transform runs on a worker
 * thread (a failure status goes to its onFailureStatus instead, and no further). The client keeps
 * it as a pending transform until it has run; apply tells it the client is going, so the next
 * result it made is cancelled.
 */
final class PendingTransform<R extends Result, S extends Result> extends TransformedResult<S> implements ResultCallback<R> {
    private final ResultTransform<? super R, ? extends S> transform;
    private final WeakReference<GoogleApiClient> clientRef;
    private volatile boolean applied;
    volatile PendingResult<? extends S> next;

    PendingTransform(ResultTransform<? super R, ? extends S> transform, GoogleApiClient client) {
        this.transform = transform;
        this.clientRef = new WeakReference<>(client);
        if (client != null) {
            client.addPendingTransform(this);
        }
    }

    void apply() {
        applied = true;
    }

    @Override
    public void onResult(final R result) {
        if (!result.getStatus().isSuccess()) {
            transform.onFailureStatus(result.getStatus());
            PendingOperation.release(result);
            done();
            return;
        }
        WorkerExecutors.getExecutor().execute(() -> {
            try {
                next = transform.transform(result);
                if (applied && next != null) {
                    next.cancel();
                }
            } finally {
                PendingOperation.release(result);
                done();
            }
        });
    }

    private void done() {
        GoogleApiClient client = clientRef.get();
        if (client != null) {
            client.removePendingTransform(this);
        }
    }
}
