/*
 * Plugs the sign-in client into the generic Api machinery: the key finds the built client, the
 * builder constructs it from the options and callbacks, and API joins both under a name.
 */
package app.drive;

import android.content.Context;
import android.os.Looper;

/**
 * The sign-in API: its client key and the builder of its sign-in client.
 */
public final class SignInApi {
    public static final ClientKey<SignInClient> CLIENT_KEY = new ClientKey<>();

    public static final AbstractClientBuilder<SignInClient, SignInOptions> CLIENT_BUILDER = new AbstractClientBuilder<SignInClient, SignInOptions>() {
        @Override
        public SignInClient createClient(Context context, Looper looper, ClientSettings clientSettings, SignInOptions options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
            return new SignInClient(context, looper, clientSettings, options, connectionCallbacks, onConnectionFailedListener);
        }
    };

    /**
     * Declared after CLIENT_KEY and CLIENT_BUILDER because static fields initialize in text order;
     * earlier, it would capture nulls.
     */
    public static final Api<SignInOptions> API = new Api<>("SignIn.API", CLIENT_BUILDER, CLIENT_KEY);

    private SignInApi() {
    }
}
