package app.drive;

import android.os.DeadObjectException;
import android.os.RemoteException;
import android.support.annotation.NonNull;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A call of one API: runs against that API's client (found by its key) and sets its result, or
 * fails with a Status.
 */
public abstract class ApiCall<R extends Result, A extends ApiClient> extends PendingOperation<R> implements PendingApiCall<A> {
    private final ClientKey<A> clientKey;
    private final AtomicReference<CallFinishedListener> removalCallback = new AtomicReference<>();

    protected ApiCall(ClientKey<A> clientKey, GoogleApiClient client) {
        super(Preconditions.checkNotNull(client, "GoogleApiClient must not be null"));
        this.clientKey = Preconditions.checkNotNull(clientKey);
    }

    /**
     * Runs the call against the connected client; the result is given through setResult.
     */
    protected abstract void execute(A client) throws RemoteException;

    @Override
    public final ClientKey<A> getClientKey() {
        return clientKey;
    }

    /**
     * A remote failure fails the call with code 8; a dead remote process is also passed on.
     */
    @Override
    public final void doExecute(A client) throws DeadObjectException {
        try {
            execute(client);
        } catch (DeadObjectException e) {
            fail(e);
            throw e;
        } catch (RemoteException e) {
            fail(e);
        }
    }

    private void fail(RemoteException e) {
        finish(new Status(8, e.getLocalizedMessage(), null));
    }

    @Override
    public final void finish(@NonNull Status status) {
        Preconditions.checkArgument(!status.isSuccess(), "Failed result must not be success");
        setResult(createFailedResult(status));
    }

    @Override
    public void setRemovalCallback(CallFinishedListener listener) {
        removalCallback.set(listener);
    }

    @Override
    protected void onResultSet() {
        CallFinishedListener listener = removalCallback.getAndSet(null);
        if (listener != null) {
            listener.onCallFinished(this);
        }
    }

    /**
     * Forgets the binder it was linked to, so its death no longer concerns this call.
     */
    @Override
    public void forgetBinder() {
        removalCallback.set(null);
    }

    /**
     * The call stays with its client and keeps waiting for its result.
     */
    @Override
    public void retry() {
    }
}
