package app.drive;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

/**
 * The sign-in API as the sign-out path names it, and its account API.
 */
final class SignInApis {
    static final ClientKey<SignInClient> CLIENT_KEY = SignInApi.CLIENT_KEY;
    static final Api<SignInOptions> API = SignInApi.API;
    static final AccountApi ACCOUNT_API = new AccountApi();

    private SignInApis() {
    }

    static final class AccountApi {
        /**
         * Clears the default account through the client's sign-in service; a dead service fails
         * the result.
         */
        PendingResult<Status> clearDefaultAccount(GoogleApiClient client) {
            return client.execute(new ApiCall<Status, SignInClient>(CLIENT_KEY, client) {
                @Override
                protected void execute(SignInClient signInClient) throws RemoteException {
                    signInClient.getService().clearDefaultAccount();
                    setResult(new Status(0));
                }

                @Override
                protected Status createFailedResult(Status status) {
                    return status;
                }
            });
        }
    }
}
