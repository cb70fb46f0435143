package app.drive;

/**
 * The client of the sign-in service. Issue 3 has only the members the core calls; issue 4 writes
 * the client.
 */
public interface SignInClient extends ApiClient {
    void connect();

    void signOut();

    void saveAccount(ResolvedAccount account, boolean offlineAccess);

    void requestSignInResponse(SignInCallbacksBase callbacks);
}
