package app.drive;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

/**
 * Per-API setting of the client settings: the API's own scopes and whether its feature is on.
 */
public final class ClientOption {
    public final Set<Scope> scopes;
    public final boolean featureEnabled;

    public ClientOption(Set<Scope> scopes, boolean featureEnabled) {
        this.scopes = Collections.unmodifiableSet(scopes);
        this.featureEnabled = featureEnabled;
    }
}
