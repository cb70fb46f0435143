package app.drive;

import android.support.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * Connects the API clients of one GoogleApiClient and runs calls against them.
 */
interface ConnectionManager {
    void connect();

    ConnectionResult blockingConnect();

    void reconnect();

    /**
     * Returns whether the clients are now disconnected.
     */
    boolean disconnect();

    boolean isConnected();

    /**
     * Returns whether the filter was registered to wait on a sign-in connection.
     */
    boolean maybeSignIn(SignInConnectionListener filter);

    void onTransformsRemoved();

    <A extends ApiClient, R extends Result, T extends ApiCall<R, A>> T enqueue(@NonNull T call);

    <A extends ApiClient, T extends ApiCall<? extends Result, A>> T execute(@NonNull T call);

    void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);
}
