/*
 * Keeps an activity's GoogleApiClients under session ids in a headless support fragment,
 * connecting them while the fragment is started and disconnecting them when it stops. Each
 * client's failures come back through a ManagedClient wrapper into onClientFailed, which records
 * at most one pending failure and stops further connecting until it is settled. resolveFailure
 * settles it by the failure's own resolution, the fallback dialog, the subclass's error dialog, or
 * by giving up. Success, set by onActivityResult or by a failed resolution launch, goes through
 * dismissPending, which reconnects everyone. Giving up goes through giveUp, which drops the client
 * and hands the failure to its own listener.
 */
package app.drive;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.SparseArray;

import com.google.android.gms.common.ConnectionResult;

/**
 * Headless support fragment that manages the clients of an activity by session id: it connects
 * them on start, disconnects them on stop, and resolves one connection failure at a time, through
 * the failure's own resolution (request code 1), the error dialog or the fallback dialog.
 */
public abstract class ApiFragment extends Fragment implements DialogInterface.OnCancelListener {
    static final String TAG = "GmsSupportLifecycleFrag";

    private final SparseArray<ManagedClient> clients = new SparseArray<>();
    /**
     * Mirrors the fragment's start/stop; connecting and resolving only happen while it is true.
     */
    private boolean started;
    /**
     * -1 together with a null failedResult means no failure is pending; a non-null failedResult
     * blocks all connecting.
     */
    private int failedSessionId = -1;
    private ConnectionResult failedResult;
    ServicesInstalledReceiver installedReceiver;

    protected abstract ApiAvailability getAvailability();

    protected abstract void onDialogResolution(int sessionId, ConnectionResult connectionResult);

    protected abstract void showFallbackDialog(int sessionId, ConnectionResult connectionResult);

    static ApiFragment find(FragmentActivity activity) {
        return (ApiFragment) activity.getSupportFragmentManager().findFragmentByTag(TAG);
    }

    /**
     * The created fragment is an ApiErrorFragment. Executing the pending transaction at once
     * attaches it, so the next find returns it instead of adding a second one.
     */
    static ApiFragment getOrCreate(FragmentActivity activity) {
        ApiFragment fragment = find(activity);
        if (fragment == null) {
            fragment = new ApiErrorFragment();
            FragmentManager manager = activity.getSupportFragmentManager();
            manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            manager.executePendingTransactions();
        }
        return fragment;
    }

    /**
     * A session id that is already managed is rejected by checkState. Registering the wrapper
     * routes this client's failures through onClientFailed rather than straight to the caller's
     * listener.
     */
    void addApiClient(int sessionId, GoogleApiClient client, OnConnectionFailedListener listener) {
        Preconditions.checkNotNull(client, "GoogleApiClient instance cannot be null");
        Preconditions.checkState(clients.indexOfKey(sessionId) < 0, "Already managing a GoogleApiClient with id " + sessionId);
        ManagedClient managed = new ManagedClient(sessionId, client, listener);
        clients.put(sessionId, managed);
        client.registerFailedListener(managed);
        // If the fragment is stopped or a failure is pending, the client waits for onStart or
        // dismissPending to connect it.
        if (started && failedResult == null) {
            client.connectClient();
        }
    }

    /**
     * A failure still pending from before the stop is resumed here instead of reconnecting.
     */
    @Override
    public void onStart() {
        super.onStart();
        started = true;
        if (failedResult == null) {
            connectAll();
        } else {
            resolveFailure();
        }
    }

    /**
     * Clients stay managed and any pending failure is kept, so the next onStart picks up where
     * this left off.
     */
    @Override
    public void onStop() {
        super.onStop();
        started = false;
        for (int i = 0; i < clients.size(); i++) {
            clients.valueAt(i).client.disconnect();
        }
    }

    /**
     * Any result other than RESULT_OK for either request code gives up on the failed client; other
     * request codes, or no pending failure, go to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1: the failure's own resolution; 2: the error dialog's resolution.
        if ((requestCode == 1 || requestCode == 2) && failedResult != null) {
            if (resultCode == Activity.RESULT_OK) {
                dismissPending();
            } else {
                giveUp(failedSessionId, failedResult);
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Cancelling the dialog gives up with code 13 in place of the original failure.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        if (failedResult != null) {
            giveUp(failedSessionId, new ConnectionResult(13, null));
        }
    }

    /**
     * Forgets the pending failure, drops the dialog callback and connects the clients again.
     */
    void dismissPending() {
        failedSessionId = -1;
        failedResult = null;
        if (installedReceiver != null) {
            installedReceiver.cancel();
            installedReceiver = null;
        }
        // When stopped, reconnecting is left to onStart.
        if (started) {
            connectAll();
        }
    }

    private void connectAll() {
        for (int i = 0; i < clients.size(); i++) {
            clients.valueAt(i).client.connectClient();
        }
    }

    /**
     * Only the first failure is kept. Example: if session 3 fails and then session 5 fails before
     * 3 is settled, 5's result is dropped and its listener is not told.
     */
    private void onClientFailed(int sessionId, ConnectionResult result) {
        if (failedResult == null) {
            failedSessionId = sessionId;
            failedResult = result;
            resolveFailure();
        }
    }

    private void resolveFailure() {
        // Stopped: the failure stays recorded and onStart calls this again.
        if (!started) {
            return;
        }
        ConnectionResult result = failedResult;
        // The order is the failure's own resolution (request code 1), then error code 18 to the
        // fallback dialog, then an error that availability can resolve to the dialog, and
        // otherwise giving up. If the resolution cannot be launched, all clients are reconnected
        // as if it had succeeded.
        if (result.hasResolution()) {
            try {
                result.startResolutionForResult(getActivity(), 1);
            } catch (IntentSender.SendIntentException e) {
                dismissPending();
            }
        } else if (result.getErrorCode() == 18) {
            showFallbackDialog(failedSessionId, result);
        } else if (getAvailability().getErrorResolutionIntent(result.getErrorCode()) != null) {
            onDialogResolution(failedSessionId, result);
        } else {
            giveUp(failedSessionId, result);
        }
    }

    /**
     * The failure goes to the client's own listener and the client is no longer managed.
     */
    private void giveUp(int sessionId, ConnectionResult result) {
        // A session id that is no longer managed only clears the pending failure.
        ManagedClient managed = clients.get(sessionId);
        if (managed != null) {
            clients.remove(sessionId);
            // The client is unregistered before it is disconnected, so a failure raised by the
            // disconnect does not come back through onClientFailed.
            managed.client.unregisterFailedListener(managed);
            managed.client.disconnect();
            if (managed.listener != null) {
                managed.listener.onConnectionFailed(result);
            }
        }
        // The other clients are reconnected once the failed one is gone.
        dismissPending();
    }

    /**
     * Ties a client's failure callback to its session id so onClientFailed knows which client
     * failed.
     */
    private class ManagedClient implements OnConnectionFailedListener {
        final int sessionId;
        final GoogleApiClient client;
        final OnConnectionFailedListener listener;

        ManagedClient(int sessionId, GoogleApiClient client, OnConnectionFailedListener listener) {
            this.sessionId = sessionId;
            this.client = client;
            this.listener = listener;
        }

        @Override
        public void onConnectionFailed(@NonNull ConnectionResult result) {
            onClientFailed(sessionId, result);
        }
    }
}
