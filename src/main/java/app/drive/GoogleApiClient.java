/*
 * Base type for one client that combines several APIs. Subclasses must implement the abstract
 * methods; every concrete method here throws UnsupportedOperationException until a subclass
 * overrides it. A static weak set records built clients: GoogleApiClientBuilder.build adds each
 * one while synchronized on the set, and an entry disappears once nothing else references its
 * client.
 */
package app.drive;

import android.content.Context;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class GoogleApiClient {
    /**
     * Backed by a WeakHashMap, so the set does not keep clients alive. The set is not synchronized
     * itself, so writers lock on it as build() does.
     */
    static final Set<GoogleApiClient> instances = Collections.newSetFromMap(new WeakHashMap<>());

    public GoogleApiClient() {
    }

    /**
     * Returns the live set, not a copy; iterate it only while synchronized on it, since build()
     * and garbage collection can change it.
     */
    public static Set<GoogleApiClient> getAllClients() {
        return instances;
    }

    public Context getContext() {
        throw new UnsupportedOperationException();
    }

    public Looper getLooper() {
        throw new UnsupportedOperationException();
    }

    @NonNull
    public <C extends ApiClient> C getClient(@NonNull ClientKey<C> clientKey) {
        throw new UnsupportedOperationException();
    }

    public abstract PendingResult<Status> clearDefaultAccount();

    public <A extends ApiClient, R extends Result, T extends ApiCall<R, A>> T enqueue(@NonNull T apiCall) {
        throw new UnsupportedOperationException();
    }

    public <L> ListenerHolder<L> registerListener(@NonNull L listener) {
        throw new UnsupportedOperationException();
    }

    public abstract ConnectionResult getConnectionResult();

    public void reconnect() {
        throw new UnsupportedOperationException();
    }

    public void connect(int signInMode) {
        throw new UnsupportedOperationException();
    }

    public abstract void registerFailedListener(@NonNull OnConnectionFailedListener failedListener);

    public void addPendingTransform(PendingTransform listener) {
        throw new UnsupportedOperationException();
    }

    public abstract void dumpState(String prefix, FileDescriptor fileDescriptor, PrintWriter writer, String[] args);

    public abstract boolean hasConnection();

    public boolean hasApi(@NonNull Api<?> api) {
        throw new UnsupportedOperationException();
    }

    public boolean maybeSignIn(SignInConnectionListener filter) {
        throw new UnsupportedOperationException();
    }

    public <A extends ApiClient, T extends ApiCall<? extends Result, A>> T execute(@NonNull T call) {
        throw new UnsupportedOperationException();
    }

    public abstract void connectClient();

    public abstract void unregisterFailedListener(@NonNull OnConnectionFailedListener failedListener);

    public void removePendingTransform(PendingTransform listener) {
        throw new UnsupportedOperationException();
    }

    public abstract boolean hasCompletedApi(@NonNull Api<?> api);

    public abstract void disconnect();

}
