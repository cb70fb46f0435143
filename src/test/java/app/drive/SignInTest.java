/*
 * Tests how GoogleApiClient connects when an API requires sign-in, how it signs out, and how the
 * availability check reads the services package. setUp installs PlayServicesHost with sample
 * binders for ACTION_A and ACTION_S, then SignInServiceHost. build registers callbacks that append
 * "connected", "suspended <cause>" or "failed <code>" to events, and the tests wait on that list
 * with waitFor. Because AuthClient requires sign-in, connecting API_S goes through the sign-in
 * host, and the tests then read that host's default account.
 */
package app.drive;

import static app.drive.GoogleApiClientTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.host.PlayServicesHost;
import com.google.android.gms.host.PlayServicesPackage;
import com.google.android.gms.host.SignInServiceHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Sign-in mode, sign-out and the availability check of the client. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    static final String ACTION_S = "com.google.android.gms.sample.S";
    /**
     * The key that ties API_S to the AuthClient instances its builder creates.
     */
    static final ClientKey<AuthClient> KEY_S = new ClientKey<>();
    /**
     * API_S's builder returns an AuthClient, so every client built with this API requires sign-in.
     */
    static final Api<NoOptions> API_S = new Api<>("Sample.S", new AbstractClientBuilder<AuthClient, NoOptions>() {
        @Override
        public AuthClient createClient(Context context, Looper looper, ClientSettings settings, NoOptions options, ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
            return new AuthClient(context, looper, settings, callbacks, listener);
        }
    }, KEY_S);

    final Context context = RuntimeEnvironment.getApplication();
    /**
     * Written by the connection callbacks and polled by waitFor, so it is a synchronized list.
     */
    final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    /** The client of a sample service that requires sign-in. */
    static final class AuthClient extends GoogleApiClientTest.SampleClient {
        AuthClient(Context context, Looper looper, ClientSettings settings, ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
            // Binds through ACTION_S, the action setUp registers a sample binder for.
            super(context, looper, settings, callbacks, listener, ACTION_S, false);
        }

        @Override
        public boolean requiresSignIn() {
            return true;
        }
    }

    @Before
    public void setUp() {
        // The host is installed before services are added to it, and the sign-in host last.
        PlayServicesHost.install();
        PlayServicesHost.addService(GoogleApiClientTest.ACTION_A, new PlayServicesHost.SampleServiceBinder());
        PlayServicesHost.addService(ACTION_S, new PlayServicesHost.SampleServiceBinder());
        SignInServiceHost.install();
    }

    GoogleApiClient build(Api<?>... apis) {
        GoogleApiClientBuilder builder = new GoogleApiClientBuilder(context, new ConnectionCallbacks() {
            @Override
            public void onConnected(Bundle hint) {
                events.add("connected");
            }

            @Override
            public void onConnectionSuspended(int cause) {
                events.add("suspended " + cause);
            }
        }, result -> events.add("failed " + result.getErrorCode()));
        for (Api<?> api : apis) {
            // The cast is unchecked; every API passed in this file is an Api<NoOptions>.
            builder.addApi((Api<NoOptions>) api);
        }
        return builder.build();
    }

    @Test
    public void apiRequiringSignInConnectsThroughSignIn() throws Exception {
        GoogleApiClient client = build(API_S);
        client.connectClient();
        // Waits for the first callback of any kind, so a failure shows up as a wrong events string
        // rather than a timeout.
        waitFor(() -> !events.isEmpty());
        assertEquals("[connected]", events.toString());
        assertTrue(client.hasCompletedApi(API_S));
        // The host signed in with its test account and sign-in saved it as the default one.
        assertEquals(SignInServiceHost.TEST_ACCOUNT, SignInServiceHost.getDefaultAccount());
    }

    @Test
    public void optionalModeConnectsThroughCompositeClient() throws Exception {
        GoogleApiClient client = build(GoogleApiClientTest.API_A, API_S);
        // Connects with mode 2, the mode the test name calls optional, with one API that needs
        // sign-in and one that does not.
        client.connect(2);
        waitFor(() -> !events.isEmpty());
        assertEquals("[connected]", events.toString());
        // The dump must mention authClient, showing that sign-in went through the composite
        // client.
        assertTrue(((ApiClientImpl) client).dumpToString().contains("authClient"));
        assertTrue(client.hasCompletedApi(API_S) && client.hasCompletedApi(GoogleApiClientTest.API_A));
        assertEquals(SignInServiceHost.TEST_ACCOUNT, SignInServiceHost.getDefaultAccount());
    }

    @Test
    public void clearDefaultAccountClearsHostAccountAndReconnects() throws Exception {
        // A default account is set in advance, so clearing has something to remove.
        SignInServiceHost.setDefaultAccount(SignInServiceHost.TEST_ACCOUNT);
        GoogleApiClient client = build(GoogleApiClientTest.API_A);
        client.connectClient();
        waitFor(client::hasConnection);
        List<Status> statuses = new ArrayList<>();
        client.clearDefaultAccount().setResultCallback(statuses::add);
        // Waits both for the status and for a second "connected", because clearing the account
        // makes the client connect again.
        waitFor(() -> !statuses.isEmpty() && events.size() == 2);
        assertTrue(statuses.get(0).isSuccess());
        assertNull(SignInServiceHost.getDefaultAccount());
        assertEquals("[connected, connected]", events.toString());
    }

    @Test
    public void signOutClientThatCannotConnectGivesInternalError() throws Exception {
        GoogleApiClient client = build(GoogleApiClientTest.API_A);
        client.connectClient();
        waitFor(client::hasConnection);
        // Services fail from here on, so sign-out cannot reach them and must answer with status 8.
        PlayServicesHost.failWith(16);
        List<Status> statuses = new ArrayList<>();
        client.clearDefaultAccount().setResultCallback(statuses::add);
        waitFor(() -> !statuses.isEmpty());
        assertEquals(8, statuses.get(0).getStatusCode());
    }

    @Test
    public void failedSignInFailsTheConnection() throws Exception {
        // Sign-in fails with 8; the connection must fail with the same code and save no default
        // account.
        SignInServiceHost.failWith(8);
        GoogleApiClient client = build(API_S);
        client.connectClient();
        waitFor(() -> !events.isEmpty());
        assertEquals("[failed 8]", events.toString());
        assertNull(SignInServiceHost.getDefaultAccount());
    }

    @Test
    public void missingServicesFailTheConnectionWithServiceMissing() throws Exception {
        // With the services package gone, connecting fails with code 1.
        PlayServicesPackage.remove();
        GoogleApiClient client = build(GoogleApiClientTest.API_A);
        client.connectClient();
        waitFor(() -> !events.isEmpty());
        assertEquals("[failed 1]", events.toString());
    }

    @Test
    public void packageStateDecidesAvailability() throws Exception {
        ApiAvailability availability = ApiAvailability.getInstance();
        assertEquals(0, availability.isGooglePlayServicesAvailable(context));
        PlayServicesPackage.setVersionCode(ApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE - 1);
        // A version one below the required code gives 2.
        assertEquals(2, availability.isGooglePlayServicesAvailable(context));
        PlayServicesPackage.setEnabled(false);
        // Disabling the package gives 3 even though the version is still too low, so the disabled
        // state is reported ahead of the version.
        assertEquals(3, availability.isGooglePlayServicesAvailable(context));
    }
}
