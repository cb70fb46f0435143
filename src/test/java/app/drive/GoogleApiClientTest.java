/*
 * Robolectric tests that build a GoogleApiClient with two sample APIs and drive it against the
 * in-process PlayServicesHost. Client callbacks append strings to events, and the assertions
 * compare those strings in order. waitFor polls while idling the main looper, because delivery is
 * posted there and work also runs on worker threads. The tests cover connecting, queued and
 * executed calls with await, then and callbacks, blocking connect, service failure and reconnect,
 * service loss with retry, disconnect, and builder validation.
 */
package app.drive;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.host.PlayServicesHost;
import com.google.android.gms.host.PlayServicesHost.SampleService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoogleApiClientTest {
    /**
     * Each API has its own action and key, so each gets its own client and binding; neither
     * requires an account.
     */
    static final String ACTION_A = "com.google.android.gms.sample.A";
    static final String ACTION_B = "com.google.android.gms.sample.B";
    static final ClientKey<SampleClient> KEY_A = new ClientKey<>();
    static final ClientKey<SampleClient> KEY_B = new ClientKey<>();
    static final Api<NoOptions> API_A = api("Sample.A", ACTION_A, KEY_A, false);
    static final Api<NoOptions> API_B = api("Sample.B", ACTION_B, KEY_B, false);

    final Context context = RuntimeEnvironment.getApplication();
    final List<String> events = new ArrayList<>();
    final ConnectionCallbacks callbacks = new ConnectionCallbacks() {
        @Override
        public void onConnected(Bundle hint) {
            events.add("connected");
        }

        @Override
        public void onConnectionSuspended(int cause) {
            events.add("suspended " + cause);
        }
    };
    /**
     * A failure is recorded as its error code, so "failed 7" pins down the exact code.
     */
    final OnConnectionFailedListener failedListener = result -> events.add("failed " + result.getErrorCode());

    /** The client of the host's sample service; requiresAccount as its API says. */
    static class SampleClient extends GmsClient<SampleService> {
        final String action;
        final boolean requiresAccount;

        SampleClient(Context context, Looper looper, ClientSettings settings, ConnectionCallbacks callbacks, OnConnectionFailedListener listener, String action, boolean requiresAccount) {
            super(context, looper, settings, callbacks, listener);
            this.action = action;
            this.requiresAccount = requiresAccount;
        }

        @Override
        protected String getStartServiceAction() {
            return action;
        }

        @Override
        protected String getServiceDescriptor() {
            return SampleService.DESCRIPTOR;
        }

        @Override
        protected SampleService createServiceInterface(IBinder binder) {
            // queryLocalInterface returns the in-process object attached under the descriptor, or
            // null; no proxy is built.
            return (SampleService) binder.queryLocalInterface(SampleService.DESCRIPTOR);
        }

        @Override
        public boolean requiresAccount() {
            return requiresAccount;
        }
    }

    static final class EchoResult implements Result {
        final Status status;
        final String text;

        EchoResult(Status status, String text) {
            this.status = status;
            this.text = text;
        }

        @Override
        public Status getStatus() {
            return status;
        }
    }

    /**
     * The builder closes over the action and flag, so each Api's client binds its own service.
     */
    static Api<NoOptions> api(String name, final String action, ClientKey<SampleClient> key, final boolean requiresAccount) {
        return new Api<>(name, new AbstractClientBuilder<SampleClient, NoOptions>() {
            @Override
            public SampleClient createClient(Context context, Looper looper, ClientSettings settings, NoOptions options, ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
                return new SampleClient(context, looper, settings, callbacks, listener, action, requiresAccount);
            }
        }, key);
    }

    /**
     * Keyed to KEY_B, so the call runs on API_B's client. A null text finishes with status 13
     * without touching the service, which gives the failure path; createFailedResult keeps the
     * status with null text.
     */
    static ApiCall<EchoResult, SampleClient> echo(GoogleApiClient client, final String text) {
        return new ApiCall<EchoResult, SampleClient>(KEY_B, client) {
            @Override
            protected void execute(SampleClient sampleClient) throws android.os.DeadObjectException {
                if (text == null) {
                    finish(new Status(13));
                } else {
                    setResult(new EchoResult(new Status(0), sampleClient.getService().echo(text)));
                }
            }

            @Override
            protected EchoResult createFailedResult(Status status) {
                return new EchoResult(status, null);
            }
        };
    }

    /**
     * Gives up after 10 s; fail throws, so the loop ends. Each turn idles the main looper for
     * posted deliveries and sleeps 5 ms so worker threads can progress.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    @Before
    public void setUp() {
        // Every test starts with the host installed and a fresh binder under each action.
        PlayServicesHost.install();
        PlayServicesHost.addService(ACTION_A, new PlayServicesHost.SampleServiceBinder());
        PlayServicesHost.addService(ACTION_B, new PlayServicesHost.SampleServiceBinder());
    }

    GoogleApiClient build() {
        return new GoogleApiClientBuilder(context, callbacks, failedListener).addApi(API_A).addApi(API_B).build();
    }

    @Test
    public void clientWithTwoApisConnects() throws Exception {
        GoogleApiClient client = build();
        // A built client is listed in getAllClients before it connects.
        assertTrue(GoogleApiClient.getAllClients().contains(client));
        client.connectClient();
        waitFor(() -> events.contains("connected"));
        assertTrue(client.hasConnection());
        assertTrue(client.hasApi(API_A));
        assertTrue(client.hasCompletedApi(API_A) && client.hasCompletedApi(API_B));
        assertEquals("[connected]", events.toString());
    }

    @Test
    public void callEnqueuedBeforeConnectingRunsAfterIt() throws Exception {
        GoogleApiClient client = build();
        final List<String> results = new ArrayList<>();
        // Enqueued before connecting. The callback snapshots events when it runs, so "hello
        // [connected]" shows that the call ran after onConnected was reported.
        client.enqueue(echo(client, "hello")).setResultCallback(result -> results.add(result.text + " " + events));
        client.connectClient();
        waitFor(() -> !results.isEmpty());
        assertEquals("hello [connected]", results.get(0));
    }

    @Test
    public void executedCallGivesItsResultToAwaitThenAndCallbacks() throws Exception {
        final GoogleApiClient client = build();
        client.connectClient();
        waitFor(client::hasConnection);
        final List<String> results = Collections.synchronizedList(new ArrayList<String>());
        // await blocks until the result arrives, so it runs on its own thread; join waits at most
        // 5 s.
        Thread caller = new Thread(() -> results.add(client.execute(echo(client, "awaited")).await().text));
        caller.start();
        caller.join(5000);
        client.execute(echo(client, "transformed")).then(new ResultTransform<EchoResult, Status>() {
            @Override
            public PendingResult<Status> transform(EchoResult result) {
                results.add(result.text);
                // Returning null gives then nothing to cancel later.
                return null;
            }
        });
        // A null text takes the failure path, reaching onFailure with code 13.
        client.execute(echo(client, null)).setResultCallback(new ResultCallbackImpl<EchoResult>() {
            @Override
            public void onSuccess(EchoResult result) {
                results.add("success");
            }

            @Override
            public void onFailure(Status status) {
                results.add("failure " + status.getStatusCode());
            }
        });
        waitFor(() -> results.size() == 3);
        // The three results come from different threads in no fixed order, so a TreeSet sorts
        // them: awaited, failure 13, transformed.
        assertEquals("[awaited, failure 13, transformed]", new TreeSet<>(results).toString());
    }

    @Test
    public void blockingConnectReturnsTheResult() throws Exception {
        final GoogleApiClient client = build();
        final List<ConnectionResult> results = Collections.synchronizedList(new ArrayList<>());
        // No connectClient is made; the blocking getConnectionResult connects on its own, so it
        // runs off the main thread while waitFor idles the looper.
        new Thread(() -> results.add(client.getConnectionResult())).start();
        waitFor(() -> !results.isEmpty());
        assertTrue(results.get(0).isSuccess());
    }

    @Test
    public void executeOnDisconnectedClientFails() {
        GoogleApiClient client = build();
        try {
            // execute needs an established connection and throws before anything is sent.
            client.execute(echo(client, "x"));
            fail();
        } catch (IllegalStateException e) {
            assertEquals("GoogleApiClient is not connected yet.", e.getMessage());
        }
    }

    @Test
    public void serviceErrorReachesListenerAndReconnectSucceeds() throws Exception {
        GoogleApiClient client = build();
        // The host answers with 7, which reaches failedListener and leaves no connection; after
        // failWith(0), reconnect succeeds and events gains connected.
        PlayServicesHost.failWith(7);
        client.connectClient();
        waitFor(() -> !events.isEmpty());
        assertEquals("[failed 7]", events.toString());
        assertFalse(client.hasConnection());
        PlayServicesHost.failWith(0);
        client.reconnect();
        waitFor(() -> events.size() == 2);
        assertEquals("[failed 7, connected]", events.toString());
        assertTrue(client.hasConnection());
    }

    @Test
    public void lostServiceSuspendsAndRetryReconnects() throws Exception {
        GoogleApiClient client = build();
        client.connectClient();
        waitFor(client::hasConnection);
        // Every bound platform connection is told its service went away, as when the services
        // process dies.
        for (ServiceConnection connection : shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections()) {
            connection.onServiceDisconnected(new ComponentName(PlayServicesHost.PACKAGE, ACTION_A));
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The suspension is applied once the main looper has run.
        assertFalse(client.hasConnection());
        // Moving the looper clock 5 s ahead lets a delayed retry run; events then shows suspended
        // 1 between two connects.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor(() -> events.size() == 3);
        assertEquals("[connected, suspended 1, connected]", events.toString());
    }

    @Test
    public void disconnectLeavesNoConnection() throws Exception {
        GoogleApiClient client = build();
        client.connectClient();
        waitFor(client::hasConnection);
        client.disconnect();
        // disconnect takes effect at once: no wait is needed before checking the connection or the
        // completed API.
        assertFalse(client.hasConnection());
        assertFalse(client.hasCompletedApi(API_A));
    }

    @Test
    public void builderChecks() {
        try {
            // A builder with no API fails in build, not in its constructor.
            new GoogleApiClientBuilder(context).build();
            fail();
        } catch (IllegalStateException e) {
            assertEquals("must call addApi() to add at least one API", e.getMessage());
        }
        // Both APIs require an account and cannot be combined; the message may name them in either
        // order, hence the pattern.
        Api<NoOptions> first = api("First", ACTION_A, new ClientKey<SampleClient>(), true);
        Api<NoOptions> second = api("Second", ACTION_B, new ClientKey<SampleClient>(), true);
        try {
            new GoogleApiClientBuilder(context).addApi(first).addApi(second).build();
            fail();
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage(), e.getMessage().matches("(First|Second) cannot be used with (First|Second)"));
        }
        try {
            // Scopes on the client builder are refused when an account-requiring API is added.
            new GoogleApiClientBuilder(context).addApi(first).addScope(new Scope("email")).build();
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Must not set scopes in GoogleApiClient.Builder when using First. Set account in GoogleSignInOptions.Builder instead.", e.getMessage());
        }
    }
}
