/*
 * Moves a group of API clients between a disconnected, a connecting and a connected state, holding
 * the current one as a ClientOperations object. Connection events, connect and disconnect
 * requests, and calls are handed to whichever state is current. Event handlers do this under the
 * shared lock, and every state change goes through transition, which installs the new state,
 * begins it and wakes threads blocked in blockingConnect. StateTasks and worker exceptions are
 * posted to a handler on the given looper. A reported failure is stored before the return to the
 * disconnected state, so a waiting blockingConnect can hand it back.
 */
package app.drive;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;

/**
 * Connection manager of a group of API clients. It is always in one of three states, each a
 * ClientOperations: DisconnectedState, ApiConnecting, ConnectedState.
 * Client events, calls and tasks go to the current state under the shared lock; tasks run on the
 * looper. The outcome goes to the ClientListener.
 */
final class ClientGroupManager implements ConnectionManager {
    final Lock lock;
    /**
     * Signalled on every transition; blockingConnect waits on it while the state is connecting.
     */
    private final Condition stateChanged;
    private final Context context;
    private final ApiAvailability availability;
    private final Handler handler;
    final Map<ClientKey<?>, ApiClient> clients;
    /** The failure of each client in the current attempt. */
    final Map<ClientKey<?>, ConnectionResult> failures = new HashMap<>();
    private final ClientSettings clientSettings;
    private final Map<Api<?>, Integer> apiModes;
    private final AbstractClientBuilder<? extends SignInClient, SignInOptions> signInBuilder;
    /** The GoogleApiClient these clients belong to. */
    final ApiClientImpl owner;
    final ClientListener clientListener;
    /**
     * Volatile because connect, enqueue, execute and isConnected read it without taking the lock.
     */
    volatile ClientOperations currentState;
    /**
     * Set by reportFailure and read only by blockingConnect, which checks isConnected before it
     * looks at this.
     */
    private ConnectionResult failureResult = null;
    /** Builder priority of the API whose failure ended the last attempt. */
    int errorPriority;

    ClientGroupManager(Context context, ApiClientImpl owner, Lock lock, Looper looper, ApiAvailability availability, Map<ClientKey<?>, ApiClient> clients, ClientSettings clientSettings, Map<Api<?>, Integer> apiModes, AbstractClientBuilder<? extends SignInClient, SignInOptions> signInBuilder, ArrayList<ClientCallbacks> clientCallbacks, ClientListener clientListener) {
        this.context = context;
        this.owner = owner;
        this.lock = lock;
        this.stateChanged = lock.newCondition();
        this.availability = availability;
        this.clients = clients;
        this.clientSettings = clientSettings;
        this.apiModes = apiModes;
        this.signInBuilder = signInBuilder;
        this.clientListener = clientListener;
        // Message 1 runs a StateTask against this manager. Message 2 rethrows a worker's
        // RuntimeException on the looper thread, so the failure surfaces there instead of on the
        // worker. Other message codes are ignored.
        this.handler = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    ((StateTask) msg.obj).run(ClientGroupManager.this);
                } else if (msg.what == 2) {
                    throw (RuntimeException) msg.obj;
                }
            }
        };
        for (ClientCallbacks callbacks : clientCallbacks) {
            callbacks.setClient(this);
        }
        // The first state is only constructed: unlike in transition, its begin is not called.
        this.currentState = new DisconnectedState(this);
    }

    /**
     * Disconnects every client, as the disconnected state begins.
     */
    void disconnectAllClients() {
        for (ApiClient client : clients.values()) {
            client.disconnect();
        }
    }

    /**
     * The new state is installed before begin runs, so an event raised inside begin, such as a
     * nested reportFailure, reaches the new state. signalAll comes last, so woken waiters see the
     * state that begin settled on.
     */
    private void transition(ClientOperations next) {
        lock.lock();
        try {
            currentState = next;
            next.begin();
            stateChanged.signalAll();
        } finally {
            lock.unlock();
        }
    }

    void connectAllClients() {
        transition(new ApiConnecting(this, clientSettings, apiModes, availability, signInBuilder, lock, context));
    }

    void markConnected() {
        transition(new ConnectedState(this));
    }

    /**
     * The result is stored before the transition because the transition's signal can wake
     * blockingConnect, which reads failureResult once it leaves the connecting state. This method
     * takes the lock and transition takes it again, which relies on the lock being reentrant.
     */
    void reportFailure(ConnectionResult result) {
        lock.lock();
        try {
            failureResult = result;
            transition(new DisconnectedState(this));
        } finally {
            lock.unlock();
        }
    }

    /** Runs the task on the looper, if this manager is then still in the task's state. */
    void runTask(StateTask task) {
        // The handler passes this manager to the task when it runs it.
        handler.sendMessage(handler.obtainMessage(1, task));
    }

    /** A worker's failure is thrown on the looper. */
    void reportException(RuntimeException e) {
        handler.sendMessage(handler.obtainMessage(2, e));
    }

    void handleConnected(Bundle hint) {
        // Each client event is handled by the current state under the lock, so it cannot
        // interleave with a transition.
        lock.lock();
        try {
            currentState.handleConnected(hint);
        } finally {
            lock.unlock();
        }
    }

    void reportConnectionFailure(ConnectionResult result, Api<?> api, int mode) {
        lock.lock();
        try {
            currentState.reportConnectionFailure(result, api, mode);
        } finally {
            lock.unlock();
        }
    }

    void onConnectionSuspended(int cause) {
        lock.lock();
        try {
            currentState.onConnectionSuspended(cause);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void connect() {
        // Whatever state is current decides what connecting means; the read of currentState is not
        // locked.
        currentState.connectAsync();
    }

    /**
     * Connects and waits, off the looper, until the attempt ends.
     */
    @Override
    public ConnectionResult blockingConnect() {
        connect();
        lock.lock();
        try {
            // The wait ignores interrupts and repeats after spurious wakeups. Example: a failed
            // attempt calls reportFailure, the state becomes disconnected, the loop ends, and the
            // stored result is returned; with nothing stored, code 13 is returned.
            while (currentState instanceof ApiConnecting) {
                stateChanged.awaitUninterruptibly();
            }
            if (isConnected()) {
                return ConnectionResult.RESULT_SUCCESS;
            }
            return failureResult != null ? failureResult : new ConnectionResult(13, null);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void reconnect() {
        lock.lock();
        try {
            // Both steps run within one hold of the lock, so no locked event is handled between
            // them.
            disconnect();
            connect();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public boolean disconnect() {
        lock.lock();
        try {
            boolean disconnected = currentState.disconnect();
            // Per-client failures are dropped only when the state reports it actually
            // disconnected; otherwise they are kept.
            if (disconnected) {
                failures.clear();
            }
            return disconnected;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public boolean isConnected() {
        // Only the connected state counts, so a group that is still connecting reports false.
        return currentState instanceof ConnectedState;
    }

    /**
     * These clients have no sign-in client to wait on.
     */
    @Override
    public boolean maybeSignIn(SignInConnectionListener filter) {
        return false;
    }

    /**
     * With no transform left, a disconnect that waited for them goes on.
     */
    @Override
    public void onTransformsRemoved() {
        lock.lock();
        try {
            // The cast relies on the isConnected check, and both run under the lock so the state
            // cannot change between them.
            if (isConnected()) {
                ((ConnectedState) currentState).resetRecovery();
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public <A extends ApiClient, R extends Result, T extends ApiCall<R, A>> T enqueue(@NonNull T call) {
        // Calls go to the current state without the lock; that state decides what happens to a
        // call made while disconnected or connecting.
        return currentState.enqueue(call);
    }

    @Override
    public <A extends ApiClient, T extends ApiCall<? extends Result, A>> T execute(@NonNull T call) {
        return currentState.executeTask(call);
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        // Each client's dump is indented two spaces deeper than the state line, in one block per
        // client key.
        String inner = prefix + "  ";
        writer.append(prefix).append("mState=").println(currentState);
        for (Map.Entry<ClientKey<?>, ApiClient> entry : clients.entrySet()) {
            writer.append(prefix).append(String.valueOf(entry.getKey())).println(":");
            entry.getValue().dump(inner, fd, writer, args);
        }
    }
}
