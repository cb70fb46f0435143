package app.drive;

import android.accounts.Account;
import android.view.View;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * What every API client of one GoogleApiClient is built with: account, scopes, per-API options,
 * the caller's names and the sign-in options. The session id is set when sign-in starts.
 */
public final class ClientSettings {
    private final Account account;
    private final Set<Scope> scopes;
    private final Map<Api<?>, ClientOption> clientOptions;
    private final int clientFlags;
    private final View view;
    private final String packageName;
    private final String className;
    private final SignInOptions signInOptions;
    private Integer sessionId;

    public ClientSettings(Account account, Set<Scope> scopes, Map<Api<?>, ClientOption> clientOptions, int clientFlags, View view, String packageName, String className, SignInOptions signInOptions) {
        this.account = account;
        this.scopes = scopes == null ? Collections.<Scope>emptySet() : Collections.unmodifiableSet(new HashSet<>(scopes));
        this.clientOptions = clientOptions == null ? Collections.<Api<?>, ClientOption>emptyMap() : clientOptions;
        this.clientFlags = clientFlags;
        this.view = view;
        this.packageName = packageName;
        this.className = className;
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

    public void setSessionId(Integer sessionId) {
        this.sessionId = sessionId;
    }
}
