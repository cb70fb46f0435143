package app.drive;

/**
 * One API a GoogleApiClient can be built with: its name, the key its client is stored under and
 * the builder that makes that client (an AbstractClientBuilder, or a ClientBuilderSpec whose
 * service adapter is wrapped in a ClientImpl).
 */
public final class Api<O extends ApiOptions> {
    private final String name;
    private final AbstractClientBuilder<?, O> clientBuilder;
    private final ClientBuilderSpec<?, O> clientBuilderSpec;
    private final ClientKey<?> clientKey;

    public <C extends ApiClient> Api(String name, AbstractClientBuilder<C, O> clientBuilder, ClientKey<C> clientKey) {
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientBuilderSpec = null;
        this.clientKey = clientKey;
    }

    public Api(String name, ClientBuilderSpec<?, O> clientBuilderSpec, ClientKey<ClientImpl> clientKey) {
        this.name = name;
        this.clientBuilder = null;
        this.clientBuilderSpec = clientBuilderSpec;
        this.clientKey = clientKey;
    }

    public String getName() {
        return name;
    }

    public ClientKey<?> getClientKey() {
        return clientKey;
    }

    public AbstractClientBuilder<?, O> getClientBuilder() {
        return clientBuilder;
    }

    public boolean usesClientBuilderSpec() {
        return clientBuilderSpec != null;
    }

    public ClientBuilderSpec<?, O> getClientBuilderSpec() {
        return clientBuilderSpec;
    }
}
