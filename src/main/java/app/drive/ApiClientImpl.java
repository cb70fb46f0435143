/*
 * Coordinates a connection made of several per-API clients. The connect entry points settle a
 * sign-in mode, and initConnectionManager then builds one connection manager that later calls go
 * to. Calls made before any manager exists wait in pendingTasks until onConnected drains them. A
 * suspension with cause 1 starts a resume phase, driven by ConnectionHandler messages and a
 * ReconnectTask, which ends on timeout, an unrecoverable failure or disconnect. Calls with
 * outstanding results stay in unconsumedRunners until they finish, are aborted on suspension, or
 * are rebound to the service binder on disconnect. The connect, enqueue, execute and disconnect
 * paths take the shared lock.
 */
package app.drive;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;

public final class ApiClientImpl extends GoogleApiClient implements ClientListener {

    final Context context;

    /**
     * Shared with whichever connection manager is built, and held by the entry points that touch
     * signInMode, connectionManager, pendingTasks and pendingTransforms.
     */
    private final Lock lock;

    /**
     * Dispatches connected, suspended and failed events. Callbacks are enabled before each connect
     * attempt and disabled after a suspension, a failure report or disconnect.
     */
    private final ConnectionListeners connectionListeners;

    private final Looper looper;

    /**
     * Posts message 1 (resume timeout) and message 2 (retry) on this client's looper.
     */
    private final ConnectionHandler handler;

    /**
     * Volatile because isResuming() is read without the lock, for example in onFailed and
     * onSuspended. Only startResuming and stopResuming change it.
     */
    private volatile boolean resuming;

    /**
     * Non-negative means auto-managed. In that case the sign-in mode is fixed in the constructor,
     * and connectClient and getConnectionResult refuse to derive one.
     */
    private final int autoManageId;

    private final ApiAvailability availability;

    /**
     * Built once by initConnectionManager on the first connect and never reset here. While it is
     * null, enqueue queues calls and execute throws.
     */
    private ConnectionManager connectionManager = null;

    /**
     * Holds calls made before a connection manager exists. onConnected drains them in FIFO
     * order, execute finishes them while resuming, and disconnect cancels them.
     */
    final Queue<ApiCall<?, ?>> pendingTasks = new LinkedList();

    /**
     * The resume phase is abandoned after 120000 ms (two minutes). A single retry message fires
     * 5000 ms after resuming starts.
     */
    private long connectTimeoutMs = 120000L;
    private long retryDelayMs = 5000L;

    final Map<Api<?>, Integer> apiModes;
    Set<Scope> requestedScopes = new HashSet();
    /**
     * Weak keys let holders dropped elsewhere be collected. Disconnect clears every holder that is
     * still present.
     */
    private final Set<ListenerHolder<?>> listenerHolders = Collections.newSetFromMap(new WeakHashMap());
    /**
     * A concurrent set, so finishUnconsumed can remove entries while it iterates, and finish
     * callbacks can remove them without a ConcurrentModificationException.
     */
    final Set<PendingApiCall<?>> unconsumedRunners = Collections.newSetFromMap(new ConcurrentHashMap(16, 0.75F, 2));
    /**
     * Null until fixed; 1 is required, 2 optional and 3 none. Once it is set,
     * initConnectionManager rejects any other mode.
     */
    private Integer signInMode = null;

    final Map<ClientKey<?>, ApiClient> apiClients;
    final ClientSettings clientSettings;
    private final ArrayList<ClientCallbacks> clientCallbacks;
    final AbstractClientBuilder<? extends SignInClient, SignInOptions> clientBuilder;
    Set<PendingTransform> pendingTransforms = null;
    /**
     * Attached to every call by trackPendingCall.
     */
    private final CallFinishedListener removalListener = new ClientCallFinishedListener(this);
    private final ClientConnectionState connectionStatus = new ClientConnectionStatus(this);
    /**
     * Non-null only while a resume phase has registered it; stopResuming cancels it and sets it
     * back to null.
     */
    ReconnectTask reconnectTask;
    /**
     * Receives the result ids of rebound calls when they finish or their binder dies.
     * ClientCallFinishedListener skips it when it is null.
     */
    ResultReleaseListener disconnectListener;

    public ApiClientImpl(Context context, Lock lock, Looper looper, ClientSettings clientSettings, ApiAvailability availability, AbstractClientBuilder<? extends SignInClient, SignInOptions> clientBuilder, Map<Api<?>, Integer> apiModes, List<ConnectionCallbacks> connectionCallbacks, List<OnConnectionFailedListener> failedListeners, Map<ClientKey<?>, ApiClient> apiClients, int autoManageId, int signInMode, ArrayList<ClientCallbacks> clientCallbacks) {
        this.context = context;
        this.lock = lock;
        this.connectionListeners = new ConnectionListeners(looper, this.connectionStatus);
        this.looper = looper;
        this.handler = new ConnectionHandler(this, looper);
        this.availability = availability;
        this.autoManageId = autoManageId;
        // An auto-managed client fixes the sign-in mode here. Otherwise the mode stays null until
        // a connect call sets it.
        if(this.autoManageId >= 0) {
            this.signInMode = Integer.valueOf(signInMode);
        }

        this.apiModes = apiModes;
        this.apiClients = apiClients;
        // All given connection callbacks and failure listeners are registered up front, before any
        // connect.
        Iterator iterator = connectionCallbacks.iterator();

        ConnectionCallbacks callbacks;
        while(iterator.hasNext()) {
            callbacks = (ConnectionCallbacks)iterator.next();
            this.connectionListeners.registerConnectionCallbacks(callbacks);
        }

        iterator = failedListeners.iterator();

        while(iterator.hasNext()) {
            OnConnectionFailedListener listener = (OnConnectionFailedListener)iterator.next();
            this.connectionListeners.registerConnectionFailedListener(listener);
        }

        this.clientCallbacks = clientCallbacks;
        this.clientSettings = clientSettings;
        this.clientBuilder = clientBuilder;
    }

    // Returns 1 (required) if any client needs sign-in, 2 (optional) if additionally an account is
    // required and optional mode is allowed, otherwise 3 (none).
    public static int determineSignInMode(Iterable<ApiClient> clients, boolean allowOptional) {
        boolean requiresSignIn = false;
        boolean requiresAccount = false;
        Iterator iterator = clients.iterator();

        while(iterator.hasNext()) {
            ApiClient client = (ApiClient)iterator.next();
            if(client.requiresSignIn()) {
                requiresSignIn = true;
            }

            if(client.requiresAccount()) {
                requiresAccount = true;
            }
        }

        // Both callers in this class pass false, so they only ever get 1 or 3 back.
        if(requiresSignIn) {
            return requiresAccount && allowOptional?2:1;
        } else {
            return 3;
        }
    }

    static String signInModeName(int mode) {
        switch(mode) {
            case 1:
                return "SIGN_IN_MODE_REQUIRED";
            case 2:
                return "SIGN_IN_MODE_OPTIONAL";
            case 3:
                return "SIGN_IN_MODE_NONE";
            default:
                return "UNKNOWN";
        }
    }

    /**
     * Clears the default account through apiClient. SignOutResultCallback then finishes the work,
     * disconnecting apiClient only when disconnectAfter is true.
     */
    void signOut(GoogleApiClient apiClient, StatusPendingResult pendingResult, boolean disconnectAfter) {
        SignInApis.ACCOUNT_API.clearDefaultAccount(apiClient).setResultCallback(new SignOutResultCallback(this, pendingResult, disconnectAfter, apiClient));
    }

    /**
     * Ties the release of a call's result id to either the call finishing or the binder dying. A
     * ready call only gets the finish callback. A live binder also gets a death link. A null or
     * dead binder means the call is cancelled and its id released at once. If linkToDeath throws,
     * the binder died in between, so the same cancel and release happens.
     */
    private static void bindPendingCall(PendingApiCall<?> call, ResultReleaseListener listener, IBinder binder) {
        if(call.isReady()) {
            call.setRemovalCallback((new BinderDeathListener(call, listener, binder)));
        } else if(binder != null && binder.isBinderAlive()) {
            BinderDeathListener deathListener = new BinderDeathListener(call, listener, binder);
            call.setRemovalCallback(deathListener);

            try {
                binder.linkToDeath(deathListener, 0);
            } catch (RemoteException e) {
                call.cancel();
                listener.release(call.getResultId());
            }
        } else {
            call.setRemovalCallback(null);
            call.cancel();
            listener.release(call.getResultId());
        }

    }

    private void initConnectionManager(int mode) {
        // On the first call this fixes the mode. A later call with a different mode throws, and
        // one with the same mode only reaches the manager check.
        if(this.signInMode == null) {
            this.signInMode = Integer.valueOf(mode);
        } else if(this.signInMode.intValue() != mode) {
            throw new IllegalStateException("Cannot use sign-in mode: " + signInModeName(mode) + ". Mode was already set to " + signInModeName(this.signInMode.intValue()));
        }

        // The manager is built once; later calls skip straight past this block.
        if(this.connectionManager == null) {
            boolean requiresSignIn = false;
            boolean requiresAccount = false;
            Iterator iterator = this.apiClients.values().iterator();

            while(iterator.hasNext()) {
                ApiClient client = (ApiClient)iterator.next();
                if(client.requiresSignIn()) {
                    requiresSignIn = true;
                }

                if(client.requiresAccount()) {
                    requiresAccount = true;
                }
            }

            switch(this.signInMode.intValue()) {
                // Mode 1 requires at least one API that needs sign-in and none that needs an
                // account. Otherwise it throws. A valid mode 1 breaks out and gets a
                // ClientGroupManager.
                case 1:
                    if(requiresSignIn) {
                        if(requiresAccount) {
                            throw new IllegalStateException("Cannot use SIGN_IN_MODE_REQUIRED with GOOGLE_SIGN_IN_API. Use connect(SIGN_IN_MODE_OPTIONAL) instead.");
                        }
                        break;
                    }

                    throw new IllegalStateException("SIGN_IN_MODE_REQUIRED cannot be used on a GoogleApiClient that does not contain any authenticated APIs. Use connect() instead.");
                // Mode 2 with a sign-in API gets a CompositeClient. Mode 2 without one falls out
                // of the switch and, like mode 3, gets a ClientGroupManager.
                case 2:
                    if(requiresSignIn) {
                        this.connectionManager = new CompositeClient(this.context, this, this.lock, this.looper, this.availability, this.apiClients, this.clientSettings, this.apiModes, this.clientBuilder, this.clientCallbacks);
                        return;
                    }
            }

            this.connectionManager = new ClientGroupManager(this.context, this, this.lock, this.looper, this.availability, this.apiClients, this.clientSettings, this.apiModes, this.clientBuilder, this.clientCallbacks, this);
        }
    }

    /**
     * Requires connectionManager to be set. Callbacks are re-enabled first so that the outcome of
     * this attempt reaches the listeners.
     */
    private void startConnecting() {
        this.connectionListeners.enableCallbacks();
        this.connectionManager.connect();
    }

    /**
     * Run by message 2 and by ReconnectTask. It does nothing once resuming has stopped, so a late
     * retry after a timeout or disconnect does not reconnect.
     */
    final void retryConnecting() {
        this.lock.lock();

        try {
            if(this.isResuming()) {
                this.startConnecting();
            }
        } finally {
            this.lock.unlock();
        }

    }

    /**
     * stopResuming is true only if resuming was active. In that case one last connect is made
     * outside the resume phase, so its failure reaches the listeners through onFailed.
     */
    final void onConnectTimeout() {
        this.lock.lock();

        try {
            if(this.stopResuming()) {
                this.startConnecting();
            }
        } finally {
            this.lock.unlock();
        }

    }

    public int identityHashCode() {
        return System.identityHashCode(this);
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public Looper getLooper() {
        return this.looper;
    }

    @Override
    @NonNull
    public <C extends ApiClient> C getClient(@NonNull ClientKey<C> key) {
        // Throws for a key whose API was not added to this client. The cast is unchecked and
        // relies on the key matching its client type.
        ApiClient client = this.apiClients.get(key);
        Preconditions.checkNotNull(client, "Appropriate Api was not requested.");
        return (C) client;
    }

    @Override
    public PendingOperation<Status> clearDefaultAccount() {
        // Only valid while connected. Because connected implies a manager, and so a mode, the
        // signInMode unboxing on the next line has a value.
        Preconditions.checkState(this.hasConnection(), "GoogleApiClient is not connected yet.");

        Preconditions.checkState(this.signInMode.intValue() != 2, "Cannot use clearDefaultAccountAndReconnect with GOOGLE_SIGN_IN_API");
        StatusPendingResult pendingResult = new StatusPendingResult(this);
        // With the sign-in API present, this client signs out directly and is not disconnected.
        if(this.apiClients.containsKey(SignInApis.CLIENT_KEY)) {
            this.signOut(this, pendingResult, false);
        } else {
            // Sign out through a temporary client that only carries the sign-in API.
            final AtomicReference clientRef = new AtomicReference();
            SignOutOnConnectCallbacks callbacks = new SignOutOnConnectCallbacks(this, clientRef, pendingResult);
            SignOutFailureListener failureListener = new SignOutFailureListener(this, pendingResult);
            GoogleApiClient tempClient = (new GoogleApiClientBuilder(this.context)).addApi(SignInApis.API).addConnectionCallbacks(callbacks).addOnConnectionFailedListener(failureListener).setHandler(this.handler).build();
            // The reference is filled before connecting, so SignOutOnConnectCallbacks can reach
            // the temporary client when it connects. A connection failure instead completes the
            // result with status 8.
            clientRef.set(tempClient);
            tempClient.connectClient();
        }

        return pendingResult;
    }

    @Override
    public <A extends ApiClient, R extends Result, T extends ApiCall<R, A>> T enqueue(@NonNull T call) {
        // Calls without a client key cannot be routed to any per-API client.
        Preconditions.checkArgument(call.getClientKey() != null, "This task can not be enqueued (it\'s probably a Batch or malformed)");

        Preconditions.checkArgument(this.apiClients.containsKey(call.getClientKey()), "GoogleApiClient is not configured to use the API required for this call.");
        this.lock.lock();

        T result;
        try {
            // Before any connect, the call is only queued and returned as is. onConnected
            // executes it later.
            if(this.connectionManager == null) {
                // The call is returned unchanged. Its result arrives only after a later connect,
                // when onConnected executes it.
                this.pendingTasks.add(call);
                return call;
            }

            result = this.connectionManager.enqueue(call);
        } finally {
            this.lock.unlock();
        }

        return result;
    }

    @Override
    public <L> ListenerHolder<L> registerListener(@NonNull L listener) {
        Preconditions.checkNotNull(listener, "Listener must not be null");

        this.lock.lock();

        ListenerHolder holder;
        try {
            // The holder is bound to this client's looper. Disconnect clears it along with all the
            // others.
            holder = new ListenerHolder(this.looper, listener);
            this.listenerHolders.add(holder);
        } finally {
            this.lock.unlock();
        }

        return holder;
    }

    @Override
    public ConnectionResult getConnectionResult() {
        // Blocks until the manager reports, so it refuses the main thread. Mode resolution matches
        // connectClient, but it ends in blockingConnect instead of connect.
        Preconditions.checkState(Looper.myLooper() != Looper.getMainLooper(), "blockingConnect must not be called on the UI thread");

        this.lock.lock();

        ConnectionResult result;
        try {
            if(this.autoManageId >= 0) {
                Preconditions.checkState(this.signInMode != null, "Sign-in mode should have been set explicitly by auto-manage.");
            } else if(this.signInMode == null) {
                this.signInMode = Integer.valueOf(determineSignInMode(this.apiClients.values(), false));
            } else if(this.signInMode.intValue() == 2) {
                throw new IllegalStateException("Cannot call blockingConnect() when sign-in mode is set to SIGN_IN_MODE_OPTIONAL. Call connect(SIGN_IN_MODE_OPTIONAL) instead.");
            }

            this.initConnectionManager(this.signInMode.intValue());
            this.connectionListeners.enableCallbacks();
            result = this.connectionManager.blockingConnect();
        } finally {
            this.lock.unlock();
        }

        return result;
    }

    String dumpToString() {
        StringWriter writer = new StringWriter();
        this.dumpState("", null, new PrintWriter(writer), null);
        return writer.toString();
    }

    @Override
    public void reconnect() {
        // Does nothing before the first connect. Unlike connect, it takes no lock.
        if(this.connectionManager != null) {
            this.connectionListeners.enableCallbacks();
            this.connectionManager.reconnect();
        }

    }

    @Override
    public void connect(int mode) {
        this.lock.lock();
        boolean validMode = true;
        // Only modes 1, 2 and 3 pass. A bad mode fails checkArgument inside the try, so the lock
        // is still released.
        if(mode != 3 && mode != 1 && mode != 2) {
            validMode = false;
        }

        try {
            Preconditions.checkArgument(validMode, "Illegal sign-in mode: " + mode);
            this.initConnectionManager(mode);
            this.startConnecting();
        } finally {
            this.lock.unlock();
        }

    }

    @Override
    public void onSuspended(int cause, boolean binderLost) {
        // Only cause 1 without a lost binder enters the resume phase. Other causes go straight to
        // notifying the listeners.
        if(cause == 1 && !binderLost) {
            this.startResuming();
        }

        PendingApiCall call;
        // The abort runs in the loop update, so for each call forgetBinder (when the binder is
        // lost) comes before abortWithStatus with status 8.
        for(Iterator iterator = this.unconsumedRunners.iterator(); iterator.hasNext(); call.abortWithStatus(new Status(8, "The connection to Google Play services was lost"))) {
            call = (PendingApiCall)iterator.next();
            if(binderLost) {
                call.forgetBinder();
            }
        }

        this.unconsumedRunners.clear();
        this.connectionListeners.notifyConnectionSuspended(cause);
        // Callbacks are disabled after notifying. For cause 2, startConnecting re-enables them and
        // reconnects at once.
        this.connectionListeners.disableCallbacks();
        if(cause == 2) {
            this.startConnecting();
        }

    }

    @Override
    public void onConnected(Bundle hint) {
        // Queued calls run in FIFO order before the listeners hear of the connection. execute
        // takes the lock for each call.
        while(!this.pendingTasks.isEmpty()) {
            this.execute(this.pendingTasks.remove());
        }

        this.connectionListeners.notifyConnected(hint);
    }

    @Override
    public void registerFailedListener(@NonNull OnConnectionFailedListener listener) {
        this.connectionListeners.registerConnectionFailedListener(listener);
    }

    <A extends ApiClient> void trackPendingCall(PendingApiCall<A> call) {
        // Registers the call as unconsumed. removalListener later removes it and releases its
        // result id when it finishes.
        this.unconsumedRunners.add(call);
        call.setRemovalCallback(this.removalListener);
    }

    @Override
    public void addPendingTransform(PendingTransform transform) {
        this.lock.lock();

        try {
            // Created lazily, so a null set means no transform was ever added.
            if(this.pendingTransforms == null) {
                this.pendingTransforms = new HashSet();
            }

            this.pendingTransforms.add(transform);
        } finally {
            this.lock.unlock();
        }

    }

    @Override
    public void onFailed(ConnectionResult result) {
        // An unrecoverable error ends resuming. A recoverable error during resume is not reported,
        // leaving the retry or the timeout to act. The same error outside a resume phase reaches
        // the listeners and disables callbacks.
        if(!this.availability.isRecoverableError(this.context, result.getErrorCode())) {
            this.stopResuming();
        }

        if(!this.isResuming()) {
            this.connectionListeners.notifyConnectionFailed(result);
            this.connectionListeners.disableCallbacks();
        }

    }

    @Override
    public void dumpState(String prefix, FileDescriptor descriptor, PrintWriter writer, String[] args) {
        // Context goes on one line. Resuming, queue size and unconsumed count go on the next,
        // followed by the manager's own dump.
        writer.append(prefix).append("mContext=").println(this.context);
        writer.append(prefix).append("mResuming=").print(this.resuming);
        writer.append(" mWorkQueue.size()=").print(this.pendingTasks.size());
        writer.append(" mUnconsumedRunners.size()=").println(this.unconsumedRunners.size());
        if(this.connectionManager != null) {
            this.connectionManager.dump(prefix, descriptor, writer, args);
        }

    }

    /**
     * Calls without a result id are retried and kept when retryWithoutResult is true, and
     * otherwise cancelled and dropped. Calls with a result id drop their old binder and are
     * rebound to their client's current binder so that the id is released later, then they are
     * dropped. Removing during iteration relies on the concurrent set.
     */
    void finishUnconsumed(boolean retryWithoutResult) {
        Iterator iterator = this.unconsumedRunners.iterator();

        while(iterator.hasNext()) {
            PendingApiCall pending = (PendingApiCall)iterator.next();
            if(pending.getResultId() == null) {
                if(retryWithoutResult) {
                    pending.retry();
                } else {
                    pending.cancel();
                    this.unconsumedRunners.remove(pending);
                }
            } else {
                pending.forgetBinder();
                IBinder binder = this.getClient(pending.getClientKey()).getBinder();
                bindPendingCall(pending, this.disconnectListener, binder);
                this.unconsumedRunners.remove(pending);
            }
        }

    }

    @Override
    public boolean hasConnection() {
        return this.connectionManager != null && this.connectionManager.isConnected();
    }

    @Override
    public boolean hasApi(@NonNull Api<?> api) {
        return this.apiClients.containsKey(api.getClientKey());
    }

    @Override
    public boolean maybeSignIn(SignInConnectionListener filter) {
        return this.connectionManager != null && this.connectionManager.maybeSignIn(filter);
    }

    @Override
    public <A extends ApiClient, T extends ApiCall<? extends Result, A>> T execute(@NonNull T call) {
        // Calls without a client key cannot be run.
        Preconditions.checkArgument(call.getClientKey() != null, "This task can not be executed (it\'s probably a Batch or malformed)");
        this.lock.lock();

        T result;
        try {
            // Unlike enqueue, execute never queues before the first connect.
            if(this.connectionManager == null) {
                throw new IllegalStateException("GoogleApiClient is not connected yet.");
            }

            // While resuming, the call joins the queue, and every queued call is tracked and
            // finished with a fixed status instead of reaching the manager. The passed call itself
            // is returned.
            if(this.isResuming()) {
                this.pendingTasks.add(call);

                while(!this.pendingTasks.isEmpty()) {
                    PendingApiCall pending = (PendingApiCall)this.pendingTasks.remove();
                    this.trackPendingCall(pending);
                    pending.finish(Status.zzagE);
                }
                return call;
            }

            result = this.connectionManager.execute(call);
        } finally {
            this.lock.unlock();
        }

        return result;
    }

    @Override
    public void connectClient() {
        this.lock.lock();

        try {
            // An auto-managed client must already have a mode. Otherwise the mode is derived on
            // first use. An explicit optional mode is rejected because it needs connect(2).
            // Example: if no client needs sign-in, determineSignInMode returns 3 and connect(3)
            // runs.
            if(this.autoManageId >= 0) {
                Preconditions.checkState(this.signInMode != null, "Sign-in mode should have been set explicitly by auto-manage.");
            } else if(this.signInMode == null) {
                this.signInMode = Integer.valueOf(determineSignInMode(this.apiClients.values(), false));
            } else if(this.signInMode.intValue() == 2) {
                throw new IllegalStateException("Cannot call connect() when SignInMode is set to SIGN_IN_MODE_OPTIONAL. Call connect(SIGN_IN_MODE_OPTIONAL) instead.");
            }

            this.connect(this.signInMode.intValue());
        } finally {
            this.lock.unlock();
        }

    }

    @Override
    public void unregisterFailedListener(@NonNull OnConnectionFailedListener listener) {
        this.connectionListeners.unregisterConnectionFailedListener(listener);
    }

    @Override
    public void removePendingTransform(PendingTransform transform) {
        this.lock.lock();

        try {
            // Both unexpected cases only log. The manager hears about it only when the last
            // registered transform is removed.
            if(this.pendingTransforms == null) {
                Log.wtf("GoogleApiClientImpl", "Attempted to remove pending transform when no transforms are registered.", new Exception());
            } else if(!this.pendingTransforms.remove(transform)) {
                Log.wtf("GoogleApiClientImpl", "Failed to remove pending transform - this may lead to memory leaks!", new Exception());
            } else if(!this.hasPendingTransforms()) {
                this.connectionManager.onTransformsRemoved();
            }
        } finally {
            this.lock.unlock();
        }

    }

    boolean isResuming() {
        return this.resuming;
    }

    @Override
    public boolean hasCompletedApi(@NonNull Api<?> api) {
        // Reports only this API's own client, independent of the manager's overall state.
        ApiClient client = this.apiClients.get(api.getClientKey());
        return client != null && client.isConnected();
    }

    @Override
    public void disconnect() {
        this.lock.lock();

        try {
            // Outstanding calls are settled first. If the manager's disconnect returns false,
            // calls without result ids are retried; with no manager they are cancelled.
            this.finishUnconsumed(this.connectionManager != null?!this.connectionManager.disconnect():false);
            Iterator iterator = this.listenerHolders.iterator();

            while(iterator.hasNext()) {
                ListenerHolder holder = (ListenerHolder)iterator.next();
                holder.clear();
            }

            this.listenerHolders.clear();
            // Queued calls lose their removal callback before cancelling.
            iterator = this.pendingTasks.iterator();

            PendingApiCall pending;
            while(iterator.hasNext()) {
                pending = (PendingApiCall)iterator.next();
                pending.setRemovalCallback(null);
                pending.cancel();
            }

            this.pendingTasks.clear();
            // Without a manager there is no resume phase or enabled callbacks to undo.
            if(this.connectionManager == null) {
                return;
            }

            this.stopResuming();
            this.connectionListeners.disableCallbacks();
        } finally {
            this.lock.unlock();
        }

    }

    /**
     * Returns true only when it ended a resume phase. It removes both pending handler messages and
     * cancels the ReconnectTask, so no retry fires afterwards.
     */
    boolean stopResuming() {
        if(this.isResuming()) {
            this.resuming = false;
            this.handler.removeMessages(2);
            this.handler.removeMessages(1);
            if(this.reconnectTask != null) {
                this.reconnectTask.cancel();
                this.reconnectTask = null;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Used after a successful sign-out. It reconnects with the mode that was already fixed.
     */
    public void restartConnection() {
        this.disconnect();
        this.connectClient();
    }

    boolean hasPendingTransforms() {
        this.lock.lock();

        boolean hasTransforms;
        try {
            // A null set means no transform was ever added, which counts as none pending.
            if(this.pendingTransforms == null) {
                return false;
            }

            hasTransforms = !this.pendingTransforms.isEmpty();
        } finally {
            this.lock.unlock();
        }

        return hasTransforms;
    }

    void startResuming() {
        // Only the first entry schedules anything. A repeat call while already resuming adds no
        // messages or task.
        if(!this.isResuming()) {
            this.resuming = true;
            if(this.reconnectTask == null) {
                this.reconnectTask = ServicesInstalledReceiver.register(this.context.getApplicationContext(), new ReconnectTask(this), this.availability);
            }

            // Message 1 gives up resuming after the timeout, message 2 retries while still resuming.
            this.handler.sendMessageDelayed(this.handler.obtainMessage(1), this.connectTimeoutMs);
            this.handler.sendMessageDelayed(this.handler.obtainMessage(2), this.retryDelayMs);
        }

    }
}
