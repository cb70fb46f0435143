package app.drive;

import android.content.Context;
import android.os.Looper;

/**
 * The sign-in API: its client key and the builder of its sign-in client.
 * Issue 3 has only what the core names; the sign-in client itself comes with issue 4, so until
 * then createClient refuses.
 */
public final class SignInApi {
    public static final ClientKey<SignInClient> CLIENT_KEY = new ClientKey<>();

    public static final AbstractClientBuilder<SignInClient, SignInOptions> CLIENT_BUILDER = new AbstractClientBuilder<SignInClient, SignInOptions>() {
        @Override
        public SignInClient createClient(Context context, Looper looper, ClientSettings clientSettings, SignInOptions options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
            throw new UnsupportedOperationException("No sign-in client yet");
        }
    };

    public static final Api<SignInOptions> API = new Api<>("SignIn.API", CLIENT_BUILDER, CLIENT_KEY);

    private SignInApi() {
    }
}
