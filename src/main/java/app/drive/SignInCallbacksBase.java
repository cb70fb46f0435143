package app.drive;

import com.google.android.gms.signin.internal.SignInResponse;

/**
 * Receives the sign-in service's answer.
 */
public abstract class SignInCallbacksBase {
    public abstract void onSignInComplete(SignInResponse response);
}
