package app.drive;

import android.accounts.Account;
import android.view.View;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * What every API client of one GoogleApiClient is built with: scopes, per-API options and the
 * sign-in options. The builder also hands in the account, flags, view and the caller's names, and
 * sign-in hands in a session id; nothing reads those, so they are not kept.
 */
public final class ClientSettings {
    private final Set<Scope> scopes;
    private final Map<Api<?>, ClientOption> clientOptions;
    private final SignInOptions signInOptions;

    public ClientSettings(Account account, Set<Scope> scopes, Map<Api<?>, ClientOption> clientOptions, int clientFlags, View view, String packageName, String className, SignInOptions signInOptions) {
        this.scopes = scopes == null ? Collections.<Scope>emptySet() : Collections.unmodifiableSet(new HashSet<>(scopes));
        this.clientOptions = clientOptions == null ? Collections.<Api<?>, ClientOption>emptyMap() : clientOptions;
        this.signInOptions = signInOptions;
    }

    public Set<Scope> getScopes() {
        return scopes;
    }

    public Map<Api<?>, ClientOption> getClientOptions() {
        return clientOptions;
    }

    public SignInOptions getSignInOptions() {
        return signInOptions;
    }

    /** ApiConnecting calls this when sign-in starts; the id is not kept. */
    public void setSessionId(Integer sessionId) {
    }
}
