/*
 * Base for an API client that binds a remote service through ServiceConnectionManager and tracks
 * its lifecycle in a state field guarded by a lock. connect stores the progress callback and moves
 * to state 2, which binds. setScopes then asks the bound broker for the service. Answers are
 * posted to the handler as CallbackProxy objects, and PostInitResult turns a good answer into
 * state 3. A connection counter, bumped by disconnect, tags each posted message and callback with
 * the connection attempt it belongs to.
 */
package app.drive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The client of one API's service in the Play services app. Connecting binds the API's start
 * action (state 2); the bound broker is then asked for the service (getRemoteService), and its
 * answer connects the client (state 3) or fails it. Everything the app answers is handled on the
 * client's looper. States: 1 disconnected, 2 connecting, 3 connected, 4 disconnecting.
 */
public abstract class GmsClient<T extends IInterface> implements ApiClient {
    /**
     * Also passed as the tag to bindService and unbindService, so binding and unbinding use the
     * same tag.
     */
    private static final String TAG = "GmsClient";

    final Context context;
    final GmsClientHandler mHandler;
    /**
     * Incremented only by disconnect; its current value is captured by GmsServiceConnection,
     * PostInitCallback and every handler message.
     */
    final AtomicInteger connectionCounter = new AtomicInteger(0);
    /**
     * Guards serviceBroker; disconnect clears it, and getRemoteService and getBinder read it, all
     * under this lock.
     */
    final Object serviceBrokerLock = new Object();
    BinderInterfaceFactory.ServiceBroker serviceBroker;
    /**
     * Proxies that have been posted to the handler; disconnect calls clearListener on each one and
     * then empties the list.
     */
    final ArrayList<CallbackProxy<?>> callbackProxies = new ArrayList<>();
    final ConnectionCallbacks connectionCallbacks;
    final OnConnectionFailedListener connectionFailedListener;
    /**
     * Not final because each call to connect installs its own callback.
     */
    ConnectionProgressCallback connectionResultCallback;
    final Set<Scope> scopes;
    /**
     * Guards state and service together, along with the binding work in setState, so a reader
     * never sees a state without its matching service.
     */
    private final Object stateLock = new Object();
    private int state = 1;
    private T service;
    private GmsServiceConnection serviceConnection;

    protected GmsClient(Context context, Looper looper, ClientSettings clientSettings, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
        this.context = context;
        this.mHandler = new GmsClientHandler(this, looper);
        this.scopes = clientSettings != null ? clientSettings.getScopes() : Collections.<Scope>emptySet();
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
    }

    /** The action that binds this API's broker in the Play services app. */
    protected abstract String getStartServiceAction();

    /** The interface descriptor the API's service binder must carry. */
    protected abstract String getServiceDescriptor();

    protected abstract T createServiceInterface(IBinder binder);

    protected void onConnectionFailed(ConnectionResult result) {
    }

    protected void onConnectionSuspended(int cause) {
    }

    /** The connected service; a disconnecting client's service is dead. */
    protected final T getService() throws DeadObjectException {
        synchronized (stateLock) {
            // State 4 throws DeadObjectException, the checked exception that callers of a remote
            // service already handle, before the state checks below are reached.
            if (state == 4) {
                throw new DeadObjectException();
            }
            Preconditions.checkState(state == 3, "Not connected. Call connect() and wait for onConnected() to be called.");
            Preconditions.checkState(service != null, "Client is connected but service is null");
            return service;
        }
    }

    void setState(int newState, T newService) {
        synchronized (stateLock) {
            this.state = newState;
            this.service = newService;
            // Entering state 2 always starts a fresh binding. An existing connection is unbound
            // first, so only one GmsServiceConnection is bound at a time, and the new one is
            // tagged with the current counter.
            if (newState == 2) {
                if (serviceConnection != null) {
                    ServiceConnectionManager.getInstance(context).unbindService(getStartServiceAction(), serviceConnection, TAG);
                }
                serviceConnection = new GmsServiceConnection(this, connectionCounter.get());
                if (!ServiceConnectionManager.getInstance(context).bindService(getStartServiceAction(), serviceConnection, TAG)) {
                    Log.e(TAG, "unable to connect to service: " + getStartServiceAction());
                    // On bind failure the connection is dropped and the failure is posted rather
                    // than reported inline, so it is handled on the client's looper; the state
                    // stays 2.
                    serviceConnection = null;
                    // 9: the service could not be bound
                    mHandler.sendMessage(mHandler.obtainMessage(3, connectionCounter.get(), 9));
                }
            } else if (newState == 1 && serviceConnection != null) {
                ServiceConnectionManager.getInstance(context).unbindService(getStartServiceAction(), serviceConnection, TAG);
                serviceConnection = null;
            }
        }
    }

    /**
     * Compare-and-set under stateLock; the nested setState takes the same lock again, which Java
     * allows. PostInitResult relies on this so that a success arriving after a disconnect does not
     * mark the client connected.
     */
    boolean replaceState(int expected, int newState, T newService) {
        synchronized (stateLock) {
            if (state != expected) {
                return false;
            }
            setState(newState, newService);
            return true;
        }
    }

    public boolean isConnecting() {
        synchronized (stateLock) {
            return state == 2;
        }
    }

    @Override
    public boolean isConnected() {
        synchronized (stateLock) {
            return state == 3;
        }
    }

    /**
     * Connects and reports the progress to the callback: success once the broker is bound, or the
     * failure.
     */
    @Override
    public void connect(ConnectionProgressCallback callback) {
        // Stored before setState(2) starts binding, so the callback is already in place whenever a
        // result is delivered.
        this.connectionResultCallback = Preconditions.checkNotNull(callback, "Connection progress callbacks cannot be null.");
        setState(2, null);
    }

    /**
     * Connects on its own: once bound, asks for the service with the client's scopes.
     */
    public void connect() {
        connect(new ConnectionFailedAdapter(this));
    }

    @Override
    public void setScopes(ResolvedAccount account, Set<Scope> scopes) {
        getRemoteService(account, scopes);
    }

    void getRemoteService(ResolvedAccount account, Set<Scope> scopes) {
        // Scopes are sent as their URI strings; for example, two scopes give a two-element array
        // in the set's iteration order.
        String[] scopeNames = new String[scopes.size()];
        int i = 0;
        for (Scope scope : scopes) {
            scopeNames[i++] = scope.getScopeUri();
        }
        try {
            synchronized (serviceBrokerLock) {
                if (serviceBroker != null) {
                    // The request carries the current counter, so its answer is tagged with this
                    // connection.
                    serviceBroker.getService(new PostInitCallback(this, connectionCounter.get()), getStartServiceAction(), context.getPackageName(), scopeNames, new Bundle());
                } else {
                    Log.w(TAG, "mServiceBroker is null, client disconnected");
                }
            }
        } catch (DeadObjectException e) {
            Log.w(TAG, "service died", e);
            // A dead remote becomes handler message 4 with argument 1, while any other remote or
            // runtime failure below becomes a post-init result with status 8, as if the broker had
            // answered with that code.
            mHandler.sendMessage(mHandler.obtainMessage(4, connectionCounter.get(), 1));
        } catch (RemoteException | RuntimeException e) {
            Log.w(TAG, "Remote exception occurred", e);
            handlePostInit(8, null, null, connectionCounter.get());
        }
    }

    void notifyServiceConnected(int status, int connectionId) {
        // Like handlePostInit, this goes through post, so the proxy is tracked for disconnect and
        // handled on the looper.
        post(5, connectionId, new ServiceConnectedResult(this, status));
    }

    void handlePostInit(int status, IBinder binder, Bundle bundle, int requestId) {
        post(1, requestId, new PostInitResult(status, binder, bundle));
    }

    private void post(int what, int counter, CallbackProxy<?> proxy) {
        synchronized (callbackProxies) {
            // Added before the message is sent, so a disconnect that races with delivery still
            // finds the proxy and clears it.
            callbackProxies.add(proxy);
        }
        mHandler.sendMessage(mHandler.obtainMessage(what, counter, -1, proxy));
    }

    @Override
    public void disconnect() {
        // Bumped first, so everything created for the previous connection carries an older counter
        // than the current one.
        connectionCounter.incrementAndGet();
        synchronized (callbackProxies) {
            for (CallbackProxy<?> proxy : callbackProxies) {
                proxy.clearListener();
            }
            callbackProxies.clear();
        }
        synchronized (serviceBrokerLock) {
            // Cleared before setState(1) unbinds, so getRemoteService and getBinder stop using the
            // broker.
            serviceBroker = null;
        }
        setState(1, null);
    }

    @Override
    public IBinder getBinder() {
        synchronized (serviceBrokerLock) {
            return serviceBroker == null ? null : serviceBroker.asBinder();
        }
    }

    @Override
    public boolean requiresSignIn() {
        // A plain client needs neither sign-in nor an account; getSignInIntent throws to match.
        return false;
    }

    @Override
    public boolean requiresAccount() {
        return false;
    }

    @Override
    public Intent getSignInIntent() {
        throw new UnsupportedOperationException("Not a sign in API");
    }

    @Override
    public void dump(String prefix, FileDescriptor fileDescriptor, PrintWriter writer, String[] args) {
        int currentState;
        T currentService;
        synchronized (stateLock) {
            currentState = state;
            currentService = service;
        }
        writer.append(prefix).append("mConnectState=").append(String.valueOf(currentState));
        // State and service are read once under the lock and written outside it. The service
        // prints as its descriptor, then @, then the hex identity hash of its binder; a hash of
        // 255 prints as @ff.
        writer.append(" mService=").println(currentService == null ? "null" : getServiceDescriptor() + "@" + Integer.toHexString(System.identityHashCode(currentService.asBinder())));
    }

    /**
     * The broker's answer: granted with the API's service binder (connects the client), or a
     * failure code.
     */
    private final class PostInitResult extends ResultCallbackBase {
        private final IBinder binder;

        PostInitResult(int status, IBinder binder, Bundle bundle) {
            super(GmsClient.this, status, bundle);
            this.binder = binder;
        }

        @Override
        protected void onConnectionFailure(ConnectionResult connectionResult) {
            // The external listener is told first, then the subclass hook.
            if (connectionFailedListener != null) {
                connectionFailedListener.onConnectionFailed(connectionResult);
            }
            GmsClient.this.onConnectionFailed(connectionResult);
        }

        @Override
        protected boolean handleSuccess() {
            try {
                // The binder must carry exactly this API's descriptor. A mismatch, a dead remote
                // (RemoteException) or a null binder (NullPointerException) returns false, and no
                // interface is created.
                String descriptor = binder.getInterfaceDescriptor();
                if (!getServiceDescriptor().equals(descriptor)) {
                    Log.e(TAG, "service descriptor mismatch: " + getServiceDescriptor() + " vs. " + descriptor);
                    return false;
                }
            } catch (RemoteException | NullPointerException e) {
                Log.w(TAG, "service probably died");
                return false;
            }
            T newService = createServiceInterface(binder);
            // The move to state 3 happens only if the client is still connecting; if a disconnect
            // ran in between, the new service is discarded and false is returned.
            if (newService == null || !replaceState(2, 3, newService)) {
                return false;
            }
            if (connectionCallbacks != null) {
                // Callbacks run only after the state is 3, so getService succeeds inside
                // onConnected.
                connectionCallbacks.onConnected(resolution);
            }
            return true;
        }
    }
}
