/*
 * Wraps one listener for a single delivery on behalf of a GmsClient, which tracks outstanding
 * proxies in callbackProxies. dispatch reads the listener under the proxy's lock and calls deliver
 * outside that lock. If the listener was already cleared, it calls onDeliveryFailed instead. It
 * then marks the proxy delivered and unregisters it from the client.
 */
package app.drive;

import android.util.Log;

public abstract class CallbackProxy<TListener> {
    private TListener listener;
    final GmsClient client;
    private boolean delivered;

    public CallbackProxy(GmsClient client, TListener listener) {
        this.client = client;
        this.listener = listener;
        this.delivered = false;
    }

    protected abstract void onDeliveryFailed();

    protected abstract void deliver(TListener listener);

    /**
     * If deliver throws a RuntimeException, onDeliveryFailed runs and the exception is rethrown,
     * so delivered is not set and unregister is skipped.
     */
    public void dispatch() {
        Object listenerObj;
        synchronized(this) {
            listenerObj = this.listener;
            if (this.delivered) {
                // Reuse is only logged; delivery still goes ahead.
                Log.w("GmsClient", "Callback proxy " + this + " being reused. This is not safe.");
            }
        }

        if (listenerObj != null) {
            try {
                this.deliver((TListener) listenerObj);
            } catch (RuntimeException e) {
                this.onDeliveryFailed();
                throw e;
            }
        } else {
            this.onDeliveryFailed();
        }

        synchronized(this) {
            this.delivered = true;
        }

        this.unregister();
    }

    /**
     * The listener is cleared first, so a concurrent dispatch sees null and reports a failure
     * instead of delivering.
     */
    public void unregister() {
        this.clearListener();
        synchronized(this.client.callbackProxies) {
            this.client.callbackProxies.remove(this);
        }
    }

    public void clearListener() {
        synchronized(this) {
            this.listener = null;
        }
    }
}
