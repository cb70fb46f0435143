package app.drive;

import com.google.android.gms.signin.internal.SignInResponse;

/**
 * Receives the sign-in service's answer. Issue 3 has only the member the core calls.
 */
public abstract class SignInCallbacksBase {
    public abstract void onSignInComplete(SignInResponse response);
}
