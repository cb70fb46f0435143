/*
 * State task that applies a sign-in response through handleSignInResponse, which checks step 0 and
 * then records the resolved account, skips sign-in, or fails.
 */
package app.drive;

import com.google.android.gms.signin.internal.SignInResponse;

class SignInResponseTask extends StateTask {
    final SignInResponseCallback callback;
    final ApiConnecting connecting;
    final SignInResponse response;

    SignInResponseTask(SignInResponseCallback callback, ClientOperations operations, ApiConnecting connecting, SignInResponse response) {
        super(operations);
        this.callback = callback;
        this.connecting = connecting;
        this.response = response;
    }

    @Override
    public void execute() {
        this.connecting.handleSignInResponse(this.response);
    }
}
