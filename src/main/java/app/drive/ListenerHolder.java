package app.drive;

import android.os.Looper;

/**
 * Keeps a listener registered with a client, with the looper it is called on, until the client
 * disconnects and clears it.
 */
public final class ListenerHolder<L> {
    private final Looper looper;
    private volatile L listener;

    ListenerHolder(Looper looper, L listener) {
        this.looper = Preconditions.checkNotNull(looper, "Looper must not be null");
        this.listener = Preconditions.checkNotNull(listener, "Listener must not be null");
    }

    public void clear() {
        this.listener = null;
    }
}
