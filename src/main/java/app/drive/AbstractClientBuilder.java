/*
 * Abstract factory for an ApiClient built from options and connection callbacks.
 * GoogleApiClientBuilder calls createClient once per added API, marks the API when getPriority
 * returns 1, and merges getImpliedScopes into its scope sets.
 */
package app.drive;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.List;

public abstract class AbstractClientBuilder<T extends ApiClient, O> {

    public AbstractClientBuilder() {
    }

    public abstract T createClient(Context context, Looper looper, ClientSettings clientSettings, O options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener);

    public int getPriority() {
        return Integer.MAX_VALUE;
    }

    public List<Scope> getImpliedScopes(O options) {
        return Collections.emptyList();
    }
}
