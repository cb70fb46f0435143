package app.drive;

import android.content.Context;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.signin.internal.SignInResponse;
import com.google.android.gms.signin.internal.SignInService;

/**
 * The client of the sign-in service: signs the app in for the connecting client, and saves or
 * clears the default account.
 */
public class SignInClient extends GmsClient<SignInService> {
    private static final String TAG = "SignInClient";

    public SignInClient(Context context, Looper looper, ClientSettings clientSettings, SignInOptions options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
        super(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
    }

    @Override
    protected String getStartServiceAction() {
        return SignInService.START_ACTION;
    }

    @Override
    protected String getServiceDescriptor() {
        return SignInService.DESCRIPTOR;
    }

    @Override
    protected SignInService createServiceInterface(IBinder binder) {
        return (SignInService) binder.queryLocalInterface(SignInService.DESCRIPTOR);
    }

    /**
     * Clears the default account; a dead service is only logged.
     */
    public void signOut() {
        try {
            getService().clearDefaultAccount();
        } catch (RemoteException e) {
            Log.w(TAG, "Remote service probably died when clearDefaultAccount is called");
        }
    }

    public void saveAccount(ResolvedAccount account, boolean offlineAccess) {
        try {
            getService().saveDefaultAccount(account, offlineAccess);
        } catch (RemoteException e) {
            Log.w(TAG, "Remote service probably died when saveDefaultAccount is called");
        }
    }

    /**
     * Asks the service to sign in; a dead service answers with an internal error (8).
     */
    public void requestSignInResponse(SignInCallbacksBase callbacks) {
        try {
            getService().signIn(context.getPackageName(), callbacks);
        } catch (RemoteException e) {
            Log.w(TAG, "Remote service probably died when signIn is called");
            callbacks.onSignInComplete(new SignInResponse(new ConnectionResult(8, null), null));
        }
    }
}
