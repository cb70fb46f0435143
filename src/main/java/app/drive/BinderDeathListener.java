/*
 * Releases a call's result id and unlinks itself from the binder when the call finishes or the
 * binder dies, whichever reports. All three references are weak, so the listener keeps none of the
 * call, the release listener or the binder alive. Each cleared reference skips its own step.
 */
package app.drive;

import android.os.IBinder;

import java.lang.ref.WeakReference;

class BinderDeathListener implements IBinder.DeathRecipient, CallFinishedListener {

    private final WeakReference<ResultReleaseListener> listenerRef;

    private final WeakReference<PendingApiCall<?>> callRef;

    private final WeakReference<IBinder> binderRef;

    BinderDeathListener(PendingApiCall call, ResultReleaseListener listener, IBinder binder) {
        this.listenerRef = new WeakReference(listener);
        this.callRef = new WeakReference(call);
        this.binderRef = new WeakReference(binder);
    }

    private void notifyAndUnlink() {
        PendingApiCall call = this.callRef.get();
        ResultReleaseListener listener = this.listenerRef.get();
        if(listener != null && call != null) {
            listener.release(call.getResultId());
        }

        IBinder binder = this.binderRef.get();
        if(binder != null) {
            binder.unlinkToDeath(this, 0);
        }

    }

    @Override
    public void onCallFinished(PendingApiCall<?> call) {
        this.notifyAndUnlink();
    }

    @Override
    public void binderDied() {
        this.notifyAndUnlink();
    }
}
