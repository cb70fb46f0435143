package app.drive;

import android.os.Looper;

/**
 * Keeps a listener registered with a client until the client disconnects and clears it.
 */
public final class ListenerHolder<L> {
    private volatile L listener;

    ListenerHolder(Looper looper, L listener) {
        this.listener = listener;
    }

    public void clear() {
        this.listener = null;
    }
}
