package com.google.android.gms.host;

import android.accounts.Account;
import android.os.Binder;
import android.os.IBinder;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.ResolveAccountResponse;
import com.google.android.gms.signin.internal.SignInResponse;
import com.google.android.gms.signin.internal.SignInService;

import app.drive.ResolvedAccount;
import app.drive.SignInCallbacksBase;

/**
 * Stand-in for the sign-in service of the Play services app: signs in with the default account,
 * or with the test account (which it then asks to save as the default), unless told to fail with a
 * code; saves and clears the default account.
 */
public final class SignInServiceHost extends Binder implements SignInService {
    public static final Account TEST_ACCOUNT = new Account("player@example.com", "com.google");

    private static volatile Account defaultAccount;
    private static volatile int failureCode;

    private SignInServiceHost() {
        attachInterface(this, DESCRIPTOR);
    }

    /** Serves the sign-in service, with no default account, signing in. Call after PlayServicesHost.install. */
    public static void install() {
        PlayServicesHost.addService(START_ACTION, new SignInServiceHost());
        defaultAccount = null;
        failureCode = 0;
    }

    public static Account getDefaultAccount() {
        return defaultAccount;
    }

    public static void setDefaultAccount(Account account) {
        defaultAccount = account;
    }

    /** From now on sign-in fails with this code; 0 signs in again. */
    public static void failWith(int code) {
        failureCode = code;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public void signIn(String packageName, SignInCallbacksBase callbacks) {
        if (failureCode != 0) {
            callbacks.onSignInComplete(new SignInResponse(new ConnectionResult(failureCode), null));
            return;
        }
        Account current = defaultAccount;
        final Account account = current != null ? current : TEST_ACCOUNT;
        ResolvedAccount resolved = new ResolvedAccount() {
            @Override
            public Account getAccount() {
                return account;
            }
        };
        callbacks.onSignInComplete(new SignInResponse(ConnectionResult.RESULT_SUCCESS, new ResolveAccountResponse(ConnectionResult.RESULT_SUCCESS, resolved, current == null, false)));
    }

    @Override
    public void saveDefaultAccount(ResolvedAccount account, boolean offlineAccess) {
        defaultAccount = account.getAccount();
    }

    @Override
    public void clearDefaultAccount() {
        defaultAccount = null;
    }
}
