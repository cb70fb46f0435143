/*
 * Receives the sign-in result on a binder thread and forwards it through the connection manager as
 * a SignInResponseTask.
 */
package app.drive;

import android.support.annotation.BinderThread;

import com.google.android.gms.signin.internal.SignInResponse;

import java.lang.ref.WeakReference;

class SignInResponseCallback extends SignInCallbacksBase {
    /**
     * Weak, so a pending callback does not keep the connecting state alive; once it is collected,
     * responses are dropped.
     */
    private final WeakReference<ApiConnecting> ref;

    SignInResponseCallback(ApiConnecting connecting) {
        this.ref = new WeakReference<>(connecting);
    }

    @Override
    @BinderThread
    public void onSignInComplete(SignInResponse response) {
        ApiConnecting connecting = this.ref.get();
        if (connecting != null) {
            connecting.connectionManager.runTask(new SignInResponseTask(this, connecting, connecting, response));
        }
    }
}
