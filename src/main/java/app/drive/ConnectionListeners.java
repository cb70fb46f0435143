/*
 * Keeps two listener lists, connection callbacks and failure listeners, and sends connection
 * events out to them. Each notify method copies its list under that list's lock and calls the copy
 * outside the lock. It checks the volatile enabled flag before every listener, so disabling
 * partway through delivery stops the remaining listeners. Connected events also require the shared
 * connection state to report connected.
 */
package app.drive;

import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;

/**
 * The connection callbacks and failure listeners of a GoogleApiClient. While disabled (after a
 * disconnect, failure or suspension) they hear nothing until enabled again by the next connect.
 */
final class ConnectionListeners {
    /**
     * Read only by notifyConnected, so connected events stop as soon as the client no longer
     * reports connected.
     */
    private final ClientConnectionState state;
    private final ArrayList<ConnectionCallbacks> connectionCallbacks = new ArrayList<>();
    private final ArrayList<OnConnectionFailedListener> failedListeners = new ArrayList<>();
    /**
     * Volatile because enable and disable may run while a notify loop reads it between listeners;
     * it starts false, so nothing is delivered before the first enableCallbacks.
     */
    private volatile boolean enabled = false;

    ConnectionListeners(Looper looper, ClientConnectionState state) {
        this.state = state;
    }

    void enableCallbacks() {
        this.enabled = true;
    }

    void disableCallbacks() {
        this.enabled = false;
    }

    void registerConnectionCallbacks(ConnectionCallbacks callbacks) {
        synchronized (connectionCallbacks) {
            // Registering is idempotent: contains compares by equals, so adding the same callbacks
            // twice still gives one call per event.
            if (!connectionCallbacks.contains(callbacks)) {
                connectionCallbacks.add(callbacks);
            }
        }
    }

    void registerConnectionFailedListener(OnConnectionFailedListener listener) {
        synchronized (failedListeners) {
            if (!failedListeners.contains(listener)) {
                failedListeners.add(listener);
            }
        }
    }

    void unregisterConnectionFailedListener(OnConnectionFailedListener listener) {
        synchronized (failedListeners) {
            failedListeners.remove(listener);
        }
    }

    void notifyConnected(Bundle hint) {
        ArrayList<ConnectionCallbacks> copy;
        synchronized (connectionCallbacks) {
            // Copying lets a callback register or unregister during delivery without a
            // ConcurrentModificationException and without holding the lock while listener code
            // runs; such changes apply from the next event.
            copy = new ArrayList<>(connectionCallbacks);
        }
        for (ConnectionCallbacks callbacks : copy) {
            // Checked before every callback, so if the first of three callbacks disconnects, the
            // other two never hear onConnected.
            if (!enabled || !state.isConnected()) {
                break;
            }
            callbacks.onConnected(hint);
        }
    }

    void notifyConnectionSuspended(int cause) {
        ArrayList<ConnectionCallbacks> copy;
        synchronized (connectionCallbacks) {
            copy = new ArrayList<>(connectionCallbacks);
        }
        for (ConnectionCallbacks callbacks : copy) {
            if (!enabled) {
                break;
            }
            callbacks.onConnectionSuspended(cause);
        }
    }

    void notifyConnectionFailed(ConnectionResult result) {
        ArrayList<OnConnectionFailedListener> copy;
        synchronized (failedListeners) {
            copy = new ArrayList<>(failedListeners);
        }
        for (OnConnectionFailedListener listener : copy) {
            // Returning here acts like the break in the other loops, since nothing follows the
            // loop.
            if (!enabled) {
                return;
            }
            listener.onConnectionFailed(result);
        }
    }
}
