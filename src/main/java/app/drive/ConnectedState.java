package app.drive;

import android.os.Bundle;
import android.os.DeadObjectException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

/**
 * Client operations used while connected. The recovering flag limits how pending transforms are
 * applied and cleared.
 */
public class ConnectedState implements ClientOperations {
    final ClientGroupManager manager;
    private boolean recovering = false;


    public ConnectedState(ClientGroupManager manager) {
        this.manager = manager;
    }

    private <A extends ApiClient> void dispatchRequest(PendingApiCall<A> pendingApiCall) throws DeadObjectException {
        // Enqueues first, then runs the call when the API client is connected or its key is absent
        // from failures. Otherwise it finishes the call with status 17.
        manager.owner.trackPendingCall(pendingApiCall);
        ApiClient apiClient = manager.owner.getClient(pendingApiCall.getClientKey());
        if (apiClient.isConnected() || !manager.failures.containsKey(pendingApiCall.getClientKey())) {
            ((PendingApiCall) pendingApiCall).doExecute(apiClient);
        } else {
            pendingApiCall.finish(new Status(17));
        }
    }

    @Override
    public <A extends ApiClient, R extends Result, T extends ApiCall<R, A>> T enqueue(T call) {
        // Enqueue dispatches immediately through executeTask.
        return executeTask(call);
    }

    @Override
    public void begin() {
    }

    @Override
    public void onConnectionSuspended(int cause) {
        manager.reportFailure(null);
        manager.clientListener.onSuspended(cause, recovering);
    }

    @Override
    public boolean disconnect() {
        // Returns false with no side effects while recovering. While transforms are pending, it
        // applies them once and enters recovery. Otherwise it reports a null failure and
        // returns true.
        if (recovering) {
            return false;
        }
        if (manager.owner.hasPendingTransforms()) {
            recovering = true;
            for (PendingTransform transform : manager.owner.pendingTransforms) {
                transform.apply();
            }
            return false;
        }
        manager.reportFailure(null);
        return true;
    }

    @Override
    public <A extends ApiClient, T extends ApiCall<? extends Result, A>> T executeTask(T call) {
        try {
            dispatchRequest((PendingApiCall) call);
        } catch (DeadObjectException e) {
            // A lost remote process is reported as a suspension from the looper. The call is still
            // returned to the caller.
            manager.runTask(new ReportSuspendedTask(this, this));
        }
        return call;
    }

    @Override
    public void handleConnected(Bundle hint) {
    }

    @Override
    public void reportConnectionFailure(ConnectionResult result, Api<?> api, int mode) {
    }

    @Override
    public void connectAsync() {
        // Acts once per recovery, because the flag is cleared before transitioning.
        if (recovering) {
            recovering = false;
            manager.runTask(new ReportConnectedTask(this, this));
        }
    }

    void resetRecovery() {
        // Clears the manager's flag too, then re-runs disconnect with recovery off.
        if (this.recovering) {
            this.recovering = false;
            this.manager.owner.stopResuming();
            disconnect();
        }
    }
}
