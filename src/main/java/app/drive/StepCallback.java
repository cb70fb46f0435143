/*
 * Per-API callback passed to each client's connect in step 0; a binding report must arrive on the
 * owner's looper thread, then under the lock failures are stored and the step's pending count
 * drops.
 */
package app.drive;

import android.os.Looper;
import android.support.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;

import java.lang.ref.WeakReference;

class StepCallback implements ConnectionProgressCallback {
    private final WeakReference<ApiConnecting> ref;
    private final Api<?> api;
    private final int mode;

    public StepCallback(ApiConnecting connecting, Api<?> api, int mode) {
        ref = new WeakReference<>(connecting);
        this.api = api;
        this.mode = mode;
    }

    @Override
    public void onReportServiceBinding(@NonNull ConnectionResult connectionResult) {
        ApiConnecting connecting = ref.get();
        if (connecting != null) {
            boolean onHandlerThread;
            if (Looper.myLooper() == connecting.connectionManager.owner.getLooper()) {
                onHandlerThread = true;
            } else {
                onHandlerThread = false;
            }
            Preconditions.checkState(onHandlerThread, "onReportServiceBinding must be called on the GoogleApiClient handler thread");
            connecting.lock.lock();
            try {
                if (connecting.checkStep(0)) {
                    // Only failures go to storeResult, which decides whether this one becomes the
                    // attempt's failure and records it for the API.
                    if (!connectionResult.isSuccess()) {
                        connecting.storeResult(connectionResult, api, mode);
                    }
                    // Once every client has reported with no stored failure, maybeFinish starts
                    // step 1 if sign-in is not needed or the account is resolved.
                    if (connecting.allCallbacksDone()) {
                        connecting.maybeFinish();
                    }
                }
            } finally {
                connecting.lock.unlock();
            }
        }
    }
}
