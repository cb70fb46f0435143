/*
 * Contract for one service client: connection lifecycle, scope and account setup, sign-in needs
 * and binder access. GoogleApiClientBuilder reads requiresAccount on each created client so it can
 * reject two APIs that both require an account.
 */
package app.drive;

import android.content.Intent;
import android.os.IBinder;

import com.google.android.gms.common.api.Scope;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Set;

public interface ApiClient {
    public abstract void disconnect();

    public abstract void dump(String prefix, FileDescriptor fileDescriptor, PrintWriter writer, String[] args);

    public abstract boolean isConnected();

    public abstract void connect(ConnectionProgressCallback callback);

    public abstract void setScopes(ResolvedAccount account, Set<Scope> scopes);

    public abstract boolean requiresSignIn();

    public abstract boolean requiresAccount();

    public abstract Intent getSignInIntent();

    public abstract IBinder getBinder();
}
