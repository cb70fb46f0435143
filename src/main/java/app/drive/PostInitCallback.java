/*
 * Binder-thread callback for one getRemoteService call, tagged with requestId so the client can
 * match the reply. onPostInitComplete forwards the status, binder and bundle to handlePostInit and
 * then drops its client reference. A second call therefore fails the not-null check instead of
 * reaching the client again.
 */
package app.drive;

import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.BinderThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

public final class PostInitCallback extends ServiceCallbackStub {
    private GmsClient client;
    private final int requestId;

    public PostInitCallback(@NonNull GmsClient client, int requestId) {
        this.client = client;
        this.requestId = requestId;
    }

    private void detachClient() {
        this.client = null;
    }

    @Override
    @BinderThread
    public void onAccountValidationComplete(int status, @Nullable Bundle bundle) {
        // The deprecated callback is logged and ignored; the client is not touched and stays
        // attached.
        Log.wtf("GmsClient", "received deprecated onAccountValidationComplete callback, ignoring", new Exception());
    }

    @Override
    @BinderThread
    public void onPostInitComplete(int status, @NonNull IBinder binder, @Nullable Bundle bundle) {
        Preconditions.checkNotNull(this.client, "onPostInitComplete can be called only once per call to getRemoteService");
        this.client.handlePostInit(status, binder, bundle, this.requestId);
        this.detachClient();
    }
}
