/*
 * Joins two ClientGroupManager groups into one connection: auth for APIs that need sign-in and
 * anon for those that do not. Each group reports through its callback object, which stores
 * anonResult or authResult under the shared lock and calls resolveState to turn the pair into one
 * success or failure for the owning ApiClientImpl. API calls are routed to the group owning their
 * ClientKey. connectionMode records whether connect() or only maybeSignIn listeners are waiting,
 * and drops to 0 when an outcome is delivered or disconnect runs.
 */
package app.drive;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.locks.Lock;

public class CompositeClient implements ConnectionManager {
    final Lock lock;
    private final Looper looper;
    private final Context context;
    private final ApiClientImpl client;
    private final ApiClient signInClient;
    private final Map<ClientKey<?>, ClientGroupManager> clientByKey = new ArrayMap();
    private final Set<SignInConnectionListener> pendingCallbacks = Collections.newSetFromMap(new WeakHashMap());
    final ClientGroupManager anonClient;
    final ClientGroupManager authClient;
    /**
     * Set while one group's suspension has been forwarded to the other; a second suspension in
     * that window reaches client and clears both results.
     */
    boolean recovering;
    ConnectionResult anonResult = null;
    ConnectionResult authResult = null;
    // 0 = none, 1 = only pending listeners are waiting, 2 = connect() was called
    private int connectionMode = 0;
    private Bundle connectionHint;

    /**
     * Fails with IllegalStateException if no client requires sign-in, an API has no client, or a
     * callback has no API in either group.
     */
    public CompositeClient(Context context, ApiClientImpl client, Lock lock, Looper looper, ApiAvailability apiAvailability,
                           Map<ClientKey<?>, ApiClient> clientsByKey, ClientSettings clientSettings, Map<Api<?>, Integer> apiModes,
                           AbstractClientBuilder<? extends SignInClient, SignInOptions> builder, ArrayList<ClientCallbacks> clientCallbacks) {
        this.context = context;
        this.client = client;
        this.lock = lock;
        this.looper = looper;
        ApiClient signInClient = null;
        Map clientByKeyWithSignIn = new ArrayMap<>();
        Map clientByKeyWithoutSignIn = new ArrayMap<>();
        for (ClientKey clientKey : clientsByKey.keySet()) {
            ApiClient apiClient = clientsByKey.get(clientKey);
            // When several clients require an account, the last one iterated becomes signInClient.
            if (apiClient.requiresAccount()) {
                signInClient = apiClient;
            }
            if (apiClient.requiresSignIn()) {
                clientByKeyWithSignIn.put(clientKey, apiClient);
            } else {
                clientByKeyWithoutSignIn.put(clientKey, apiClient);
            }
        }
        this.signInClient = signInClient;
        if (clientByKeyWithSignIn.isEmpty()) {
            throw new IllegalStateException("CompositeGoogleApiClient should not be used without any APIs that require sign-in.");
        }
        Map apisWithSignIn = new ArrayMap<>();
        Map apisWithoutSignIn = new ArrayMap<>();
        for (Api<?> key : apiModes.keySet()) {
            ClientKey<?> clientKey = key.getClientKey();
            if (clientByKeyWithSignIn.containsKey(clientKey)) {
                apisWithSignIn.put(key, apiModes.get(key));
            } else if (clientByKeyWithoutSignIn.containsKey(clientKey)) {
                apisWithoutSignIn.put(key, apiModes.get(key));
            } else {
                throw new IllegalStateException("Each API in the apiTypeMap must have a corresponding client in the clients map.");
            }
        }
        ArrayList authCallbacks = new ArrayList();
        ArrayList anonCallbacks = new ArrayList();
        Iterator it = clientCallbacks.iterator();
        while (it.hasNext()) {
            ClientCallbacks callbacks = (ClientCallbacks) it.next();
            if (apisWithSignIn.containsKey(callbacks.callbackApi)) {
                authCallbacks.add(callbacks);
            } else if (apisWithoutSignIn.containsKey(callbacks.callbackApi)) {
                anonCallbacks.add(callbacks);
            } else {
                throw new IllegalStateException("Each ClientCallbacks must have a corresponding API in the apiTypeMap");
            }
        }
        AnonClientCallbacks anonListener = new AnonClientCallbacks(this);
        // Only the auth group receives clientSettings and the sign-in builder; the anonymous group
        // gets null for both.
        this.anonClient = new ClientGroupManager(context, this.client, lock, looper, apiAvailability, clientByKeyWithoutSignIn, null, apisWithoutSignIn, null, anonCallbacks, anonListener);
        AuthClientCallbacks authClientCallbacks = new AuthClientCallbacks(this);
        this.authClient = new ClientGroupManager(context, this.client, lock, looper, apiAvailability, clientByKeyWithSignIn, clientSettings, apisWithSignIn, builder, authCallbacks, authClientCallbacks);
        // Each key maps to its group so usesAuthClient can compare the mapped group with
        // authClient.
        for (ClientKey clientKey : (Set<ClientKey>) clientByKeyWithoutSignIn.keySet()) {
            this.clientByKey.put(clientKey, this.anonClient);
        }
        for (ClientKey clientKey : (Set<ClientKey>) clientByKeyWithSignIn.keySet()) {
            this.clientByKey.put(clientKey, this.authClient);
        }
    }

    @Nullable
    private PendingIntent getSignInPendingIntent() {
        // Null without a sign-in client. The request code is the client's identityHashCode, and
        // FLAG_UPDATE_CURRENT refreshes the extras of a matching PendingIntent.
        return this.signInClient == null ? null : PendingIntent.getActivity(this.context, this.client.identityHashCode(), this.signInClient.getSignInIntent(), PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Reports upward first, then clears both results so the next resolveState starts from nothing
     * known.
     */
    final void handleSuspended(int cause, boolean binderLost) {
        client.onSuspended(cause, binderLost);
        this.authResult = null;
        this.anonResult = null;
    }

    /**
     * The first bundle is kept as is and later ones are copied into it; a null bundle never
     * replaces a stored one.
     */
    void mergeConnectionHint(Bundle bundle) {
        if (this.connectionHint == null) {
            this.connectionHint = bundle;
        } else if (bundle != null) {
            this.connectionHint.putAll(bundle);
        }
    }

    private void handleFailure(ConnectionResult result) {
        // Mode 2 falls through to mode 1, so a pending connect() hears of the failure and sign-in
        // listeners are cancelled too; mode 1 only cancels them.
        switch (this.connectionMode) {
            case 2:
                client.onFailed(result);
            case 1:
                clearPendingCallbacks();
                break;
            default:
                Log.wtf("CompositeGAC", "Attempted to call failure callbacks in CONNECTION_MODE_NONE. Callbacks should be disabled via GmsClientSupervisor", new Exception());
                break;
        }
        this.connectionMode = 0;
    }

    private boolean usesAuthClient(ApiCall<? extends Result, ? extends ApiClient> pendingApiCall) {
        ClientKey<? extends ApiClient> clientKey = pendingApiCall.getClientKey();
        // A call whose key belongs to neither group fails this argument check.
        Preconditions.checkArgument(this.clientByKey.containsKey(clientKey), "GoogleApiClient is not configured to use the API required for this call.");
        return this.clientByKey.get(clientKey).equals(this.authClient);
    }

    private static boolean isSuccess(ConnectionResult connectionResult) {
        return connectionResult != null && connectionResult.isSuccess();
    }

    /**
     * Results are cleared before connecting so a callback from either group is never combined with
     * a stale result.
     */
    private void resetResults() {
        this.authResult = null;
        this.anonResult = null;
        anonClient.connect();
        authClient.connect();
    }

    /**
     * Acts only once both results are set. Anon success with auth success or error 4 reports
     * success; with another auth failure, mode 1 only cancels listeners, otherwise the failure is
     * reported and anon disconnected. Anon failure with auth success disconnects auth and reports
     * anon's failure. With both failed, the lower errorPriority wins and ties go to anon: auth 1
     * against anon 3 reports authResult.
     */
    final void resolveState() {
        if (isSuccess(this.anonResult)) {
            if (isSuccess(this.authResult) || isAccountError()) {
                handleSuccess();
            } else if (this.authResult != null) {
                if (this.connectionMode == 1) {
                    clearPendingCallbacks();
                } else {
                    handleFailure(this.authResult);
                    anonClient.disconnect();
                }
            }
        } else if (this.anonResult != null && isSuccess(this.authResult)) {
            authClient.disconnect();
            handleFailure(this.anonResult);
        } else if (this.anonResult != null && this.authResult != null) {
            ConnectionResult failure = this.anonResult;
            if (this.authClient.errorPriority < this.anonClient.errorPriority) {
                failure = this.authResult;
            }
            handleFailure(failure);
        }
    }

    /**
     * Error code 4 still lets resolveState and isConnected treat the composite as connected;
     * onTransformsRemoved sets it directly.
     */
    private boolean isAccountError() {
        return this.authResult != null && this.authResult.getErrorCode() == 4;
    }

    private void handleSuccess() {
        // Same fall-through as handleFailure: mode 2 sends connectionHint to client and cancels
        // listeners, mode 1 only cancels them.
        switch (this.connectionMode) {
            case 2:
                client.onConnected(this.connectionHint);
            case 1:
                clearPendingCallbacks();
                break;
            default:
                Log.wtf("CompositeGAC", "Attempted to call success callbacks in CONNECTION_MODE_NONE. Callbacks should be disabled via GmsClientSupervisor", new Exception());
                break;
        }
        this.connectionMode = 0;
    }

    /**
     * Listeners are held weakly, so ones no longer referenced elsewhere may already be gone from
     * the set.
     */
    private void clearPendingCallbacks() {
        for (SignInConnectionListener connectionFilter : pendingCallbacks) {
            connectionFilter.cancel();
        }
        pendingCallbacks.clear();
    }

    @Override
    public <A extends ApiClient, R extends Result, T extends ApiCall<R, A>> T enqueue(@NonNull T apiCall) {
        // With the account error, an auth-group call finishes at once with status 4 and the
        // sign-in PendingIntent instead of being queued; execute below follows the same rule.
        if (usesAuthClient(apiCall)) {
            if (isAccountError()) {
                apiCall.finish(new Status(4, null, getSignInPendingIntent()));
            } else {
                apiCall = authClient.enqueue(apiCall);
            }
        } else {
            apiCall = anonClient.enqueue(apiCall);
        }
        return apiCall;
    }

    @Override
    public ConnectionResult blockingConnect() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void connect() {
        // Mode 2 is set before the groups connect so any outcome they report reaches client.
        this.connectionMode = 2;
        this.recovering = false;
        resetResults();
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        writer.append(prefix).append("authClient").println(":");
        this.authClient.dump(prefix + "  ", fd, writer, args);
        writer.append(prefix).append("anonClient").println(":");
        this.anonClient.dump(prefix + "  ", fd, writer, args);
    }

    @Override
    public boolean disconnect() {
        this.authResult = null;
        this.anonResult = null;
        this.connectionMode = 0;
        // Both results are taken before combining, so the auth group is disconnected even when
        // anon returns false.
        boolean anonDone = anonClient.disconnect();
        boolean authDone = authClient.disconnect();
        clearPendingCallbacks();
        return anonDone && authDone;
    }

    @Override
    public boolean maybeSignIn(SignInConnectionListener callback) {
        this.lock.lock();
        try {
            // Refuses when neither connecting nor connected, or when auth is already
            // ready. Otherwise the listener is registered and only the auth client reconnects.
            if (!isConnecting()) {
                if (!isConnected()) {
                    return false;
                }
            }
            if (isAuthConnected()) {
                return false;
            }
            this.pendingCallbacks.add(callback);
            // A pending connect() keeps mode 2; only an idle composite switches to 1, where
            // outcomes cancel listeners without calling client.
            if (this.connectionMode == 0) {
                this.connectionMode = 1;
            }
            this.authResult = null;
            this.authClient.connect();
            return true;
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public <A extends ApiClient, T extends ApiCall<? extends Result, A>> T execute(@NonNull T pendingApiCall) {
        if (usesAuthClient(pendingApiCall)) {
            if (isAccountError()) {
                pendingApiCall.finish(new Status(4, null, getSignInPendingIntent()));
            } else {
                pendingApiCall = authClient.execute(pendingApiCall);
            }
        } else {
            pendingApiCall = anonClient.execute(pendingApiCall);
        }
        return pendingApiCall;
    }

    @Override
    public void reconnect() {
        this.anonClient.reconnect();
        this.authClient.reconnect();
    }

    @Override
    public boolean isConnected() {
        this.lock.lock();
        try {
            // Requires anon connected plus auth connected, auth at error 4, or mode 1; anon
            // connected with auth still failing counts as connected while only sign-in listeners
            // wait.
            boolean connected = this.anonClient.isConnected();
            if (connected) {
                connected = isAuthConnected() || isAccountError();
                if (!connected && this.connectionMode == 1) {
                    connected = true;
                }
            }
            return connected;
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public void onTransformsRemoved() {
        this.lock.lock();
        try {
            // Read before the auth group is disconnected; it decides between re-resolving and
            // cancelling listeners.
            boolean isConnecting = isConnecting();
            authClient.disconnect();
            // Code 4 makes isAccountError hold, so auth-group calls finish with the sign-in
            // intent.
            this.authResult = new ConnectionResult(4);
            if (isConnecting) {
                // resolveState runs later on the looper and takes the lock itself.
                new Handler(this.looper).post(new ConnectionCheckTask(this));
            } else {
                clearPendingCallbacks();
            }
        } finally {
            this.lock.unlock();
        }
    }

    public boolean isConnecting() {
        // Also called from maybeSignIn and onTransformsRemoved while the lock is held, so the lock must be
        // reentrant.
        this.lock.lock();
        try {
            return this.connectionMode == 2;
        } finally {
            this.lock.unlock();
        }
    }

    public boolean isAuthConnected() {
        // Reads the group directly without taking the lock, unlike isConnected.
        return this.authClient.isConnected();
    }
}
