/*
 * Collects APIs, options, scopes and listeners, then turns them into one ApiClientImpl. Each add
 * call stores an API's options and merges its implied scopes into both scopes and impliedScopes,
 * so the two sets differ only after addScope. build() requires at least one API and creates one
 * client per API, through either a ClientBuilderSpec or an AbstractClientBuilder. It then checks
 * for account and priority conflicts, records the result in GoogleApiClient.instances, and
 * attaches it to an ApiFragment when sessionId is zero or more.
 */
package app.drive;

import android.accounts.Account;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.util.ArrayMap;
import android.view.View;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public final class GoogleApiClientBuilder {
    private Account account;
    FragmentActivity activity;
    private int clientFlags;
    private final Context context;
    private Looper looper;
    private String packageName;
    private View view;
    private OnConnectionFailedListener connectionFailedListener;
    /**
     * scopes holds every requested scope and impliedScopes only those that APIs imply; buildClient
     * compares the two when an account-requiring API is present.
     */
    private final Set<Scope> scopes = new HashSet<>();
    private final Set<Scope> impliedScopes = new HashSet<>();
    /**
     * Passed into ClientSettings, whose getClientOptions map buildClient reads to pick each API's
     * mode.
     */
    private final Map<Api<?>, ClientOption> clientOptions = new ArrayMap<>();
    private String className;
    /**
     * Keyed by Api; the value is null for APIs added through addApi.
     */
    private final Map<Api<?>, ApiOptions> apis = new ArrayMap<>();
    /**
     * Negative means no fragment attachment; build() calls connectWithActivity only when this is
     * zero or more.
     */
    private int sessionId = -1;
    private ApiAvailability apiAvailability = ApiAvailability.getInstance();
    private AbstractClientBuilder<? extends SignInClient, SignInOptions> clientBuilder = SignInApi.CLIENT_BUILDER;
    private final ArrayList<ConnectionCallbacks> connectedListeners = new ArrayList<>();
    private final ArrayList<OnConnectionFailedListener> connectionFailedListeners = new ArrayList<>();


    /**
     * The cast to O is unchecked. It holds because the generic signatures of addApi and
     * addApiWithOptions pair each API with options of its own type in apis.
     */
    private static <C extends ApiClient, O> C createClientInstance(AbstractClientBuilder<C, O> builder, Object apiOptions, Context context, Looper looper, ClientSettings clientSettings, ConnectionCallbacks connectedListener, OnConnectionFailedListener connectionFailedListener) {
        return builder.createClient(context, looper, clientSettings, (O) apiOptions, connectedListener, connectionFailedListener);
    }

    /**
     * Wraps the adapter that the spec builds in a ClientImpl, together with the spec's minimum APK
     * version and the same settings and callbacks used elsewhere.
     */
    private static <C extends ServiceAdapter, O> ClientImpl buildClientInstance(ClientBuilderSpec<C, O> builderSpec, Object apiOptions, Context context, Looper looper, ClientSettings clientSettings, ConnectionCallbacks connectedListener, OnConnectionFailedListener connectionFailedListener) {
        return new ClientImpl<>(context, looper, builderSpec.getMinApkVersion(), connectedListener, connectionFailedListener, clientSettings, builderSpec.buildClient((O) apiOptions));
    }

    public GoogleApiClientBuilder(@NonNull Context context) {
        this.context = context;
        // Defaults to the main looper; setHandler replaces it with the handler's looper.
        this.looper = context.getMainLooper();
        this.packageName = context.getPackageName();
        this.className = context.getClass().getName();
    }

    public GoogleApiClientBuilder(@NonNull Context context, @NonNull ConnectionCallbacks connectedListener, @NonNull OnConnectionFailedListener connectionFailedListener) {
        this(context);
        // Each listener is null-checked before it is stored in its list.
        Preconditions.checkNotNull(connectedListener, "Must provide a connected listener");
        this.connectedListeners.add(connectedListener);
        Preconditions.checkNotNull(connectionFailedListener, "Must provide a connection failed listener");
        this.connectionFailedListeners.add(connectionFailedListener);
    }

    /**
     * Uses an existing ApiFragment right away. Otherwise it posts to the main thread, where
     * ConnectDeferredTask creates the fragment after checking that the activity is still alive.
     */
    private void connectWithActivity(GoogleApiClient client) {
        ApiFragment fragment = ApiFragment.find(this.activity);
        if (fragment == null) {
            // No fragment yet: attach it on the main thread
            new Handler(this.context.getMainLooper()).post(new ConnectDeferredTask(this, client));
        } else {
            connectFragment(fragment, client);
        }
    }

    void connectFragment(ApiFragment fragment, GoogleApiClient client) {
        // Registers the client with the fragment under sessionId, together with the builder's own
        // failure listener.
        fragment.addApiClient(this.sessionId, client, this.connectionFailedListener);
    }

    private GoogleApiClient buildClient() {
        // The settings are built once and shared by every client created in the loop below.
        ClientSettings clientSettings = buildClientSettings();
        Api<?> accountApi = null;
        Map clientOptions = clientSettings.getClientOptions();
        Map apiModes = new ArrayMap<>();
        Map apiClients = new ArrayMap<>();
        ArrayList<ClientCallbacks> callbacksList = new ArrayList<>();
        Api<?> priorityApi = null;
        // Iteration follows the ArrayMap's own key order, which is not necessarily insertion
        // order; that order decides which API counts as last for priorityApi and accountApi.
        for (Api<?> api : this.apis.keySet()) {
            ApiClient client;
            Object apiOptions = this.apis.get(api);
            // mode is 0 when the API has no client option, 1 when its feature is enabled, and
            // 2 when the option is present but disabled.
            int mode = 0;
            if (clientOptions.get(api) != null) {
                if (((ClientOption) clientOptions.get(api)).featureEnabled) {
                    mode = 1;
                } else {
                    mode = 2;
                }
            }
            apiModes.put(api, Integer.valueOf(mode));
            // One ClientCallbacks per API serves as both the connection callback and the failure
            // listener, and is also collected for ApiClientImpl.
            ClientCallbacks clientCallbacks = new ClientCallbacks(api, mode);

            callbacksList.add(clientCallbacks);
            if (api.usesClientBuilderSpec()) {
                ClientBuilderSpec<?,?> builderSpec = api.getClientBuilderSpec();
                // A priority-1 builder marks priorityApi. If several APIs qualify, the last one in
                // map order wins.
                priorityApi = builderSpec.getPriority() == 1 ? api : priorityApi;
                client = buildClientInstance(builderSpec, apiOptions, this.context, this.looper, clientSettings, clientCallbacks, clientCallbacks);
            } else {
                AbstractClientBuilder<?,?> builder = api.getClientBuilder();
                priorityApi = builder.getPriority() == 1 ? api : priorityApi;
                client = createClientInstance(builder, apiOptions, this.context, this.looper, clientSettings, clientCallbacks, clientCallbacks);
            }
            // Each client is stored under its API's client key, the key type that getClient looks
            // clients up by.
            apiClients.put(api.getClientKey(), client);

            // accountApi tracks the last account-requiring API. A non-requiring client restores api
            // to it, so accountApi is unchanged. Two requiring APIs throw; for example, A then B
            // gives "B cannot be used with A".
            if (!client.requiresAccount()) {
                api = accountApi;
            } else if (accountApi != null) {
                throw new IllegalStateException(api.getName() + " cannot be used with " + accountApi.getName());
            }
            accountApi = api;

        }
        // An account-requiring API cannot coexist with a priority-1 API, even itself: if API X
        // both requires an account and has priority 1, the message reads "X cannot be used with
        // X". The builder's own account and any addScope extras are also rejected.
        if (accountApi != null) {
            if (priorityApi != null) {
                throw new IllegalStateException(accountApi.getName() + " cannot be used with " + priorityApi.getName());
            }
            Preconditions.checkArgument(this.account == null, "Must not set an account in GoogleApiClient.Builder when using %s. Set account in GoogleSignInOptions.Builder instead", accountApi.getName());
            Preconditions.checkArgument(this.scopes.equals(this.impliedScopes), "Must not set scopes in GoogleApiClient.Builder when using %s. Set account in GoogleSignInOptions.Builder instead.", accountApi.getName());
        }

        // The sign-in mode is derived from every created client with the flag set to true; each
        // built client gets a new lock.
        return new ApiClientImpl(this.context, new ReentrantLock(), this.looper, clientSettings, this.apiAvailability, this.clientBuilder, apiModes, connectedListeners, connectionFailedListeners, apiClients, this.sessionId, ApiClientImpl.determineSignInMode(apiClients.values(), true), callbacksList);
    }

    /**
     * Null is stored as the options and also passed to getImpliedScopes. Adding the same API again
     * replaces its entry, but earlier implied scopes stay, since both sets only grow.
     */
    public final GoogleApiClientBuilder addApi(@NonNull Api<? extends ApiOptionsOptional> api) {
        Preconditions.checkNotNull(api, "Api must not be null");
        this.apis.put(api, null);
        List<Scope> apiScopes = api.getClientBuilder().getImpliedScopes(null);
        this.impliedScopes.addAll(apiScopes);
        this.scopes.addAll(apiScopes);
        return this;
    }

    /**
     * Unlike addApi, the options are null-checked; the same rules for replacing entries and
     * merging scopes apply.
     */
    public final <O extends ApiOptionsRequired> GoogleApiClientBuilder addApiWithOptions(@NonNull Api<O> api, @NonNull O apiOptions) {
        Preconditions.checkNotNull(api, "Api must not be null");
        Preconditions.checkNotNull(apiOptions, "Null options are not permitted for this Api");
        this.apis.put(api, apiOptions);
        List<Scope> apiScopes = api.getClientBuilder().getImpliedScopes(apiOptions);
        this.impliedScopes.addAll(apiScopes);
        this.scopes.addAll(apiScopes);
        return this;
    }

    public final GoogleApiClientBuilder addConnectionCallbacks(@NonNull ConnectionCallbacks listener) {
        Preconditions.checkNotNull(listener, "Listener must not be null");
        this.connectedListeners.add(listener);
        return this;
    }

    public final GoogleApiClientBuilder addOnConnectionFailedListener(@NonNull OnConnectionFailedListener listener) {
        Preconditions.checkNotNull(listener, "Listener must not be null");
        this.connectionFailedListeners.add(listener);
        return this;
    }

    /**
     * Adds only to scopes, not impliedScopes; that gap is what makes buildClient's equality check
     * fail when an account-requiring API is present.
     */
    public final GoogleApiClientBuilder addScope(@NonNull Scope scope) {
        Preconditions.checkNotNull(scope, "Scope must not be null");
        this.scopes.add(scope);
        return this;
    }

    public final ClientSettings buildClientSettings() {
        SignInOptions signInOptions = SignInOptions.DEFAULT;
        // Uses the SignInApi entry's options when that API was added; if it was added through
        // addApi, the stored value is null and null is passed on.
        if (this.apis.containsKey(SignInApi.API)) {
            signInOptions = (SignInOptions) this.apis.get(SignInApi.API);
        }
        return new ClientSettings(this.account, this.scopes, this.clientOptions, this.clientFlags, this.view, this.packageName, this.className, signInOptions);
    }

    public final GoogleApiClient build() {
        // Rejects a builder with no APIs before any client is created.
        Preconditions.checkState(!this.apis.isEmpty(), "must call addApi() to add at least one API");
        GoogleApiClient client = buildClient();
        // The weak set is not thread-safe, so the addition locks on the set.
        synchronized (GoogleApiClient.instances) {
            GoogleApiClient.instances.add(client);
        }

        if (this.sessionId >= 0) {
            connectWithActivity(client);
        }
        return client;
    }

    public final GoogleApiClientBuilder setHandler(@NonNull Handler handler) {
        Preconditions.checkNotNull(handler, "Handler must not be null");
        // Only the handler's looper is kept; clients created by build() receive it.
        this.looper = handler.getLooper();
        return this;
    }
}
