package com.google.android.gms.signin.internal;

import android.os.IInterface;
import android.os.RemoteException;

import app.drive.ResolvedAccount;
import app.drive.SignInCallbacksBase;

/**
 * Stand-in for the sign-in service interface of the Play services app: signs the app in (the
 * answer comes through the callbacks) and saves or clears the default account.
 */
public interface SignInService extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.signin.internal.ISignInService";
    /** The action that binds the sign-in service's broker. */
    String START_ACTION = "com.google.android.gms.signin.service.START";

    void signIn(String packageName, SignInCallbacksBase callbacks) throws RemoteException;

    void saveDefaultAccount(ResolvedAccount account, boolean offlineAccess) throws RemoteException;

    void clearDefaultAccount() throws RemoteException;
}
