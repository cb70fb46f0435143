/*
 * Wraps one DataHolder for delivery to listeners: notifyListener hands the same holder to the
 * subclass's onData, and releaseData closes it, doing nothing when it was null.
 */
package app.drive;

import com.google.android.gms.common.data.DataHolder;

public abstract class DataHolderListener<L> implements ListenerCallback<L> {
    private final DataHolder dataHolder;

    protected abstract void onData(L listener, DataHolder dataHolder);

    protected DataHolderListener(DataHolder dataHolder) {
        this.dataHolder = dataHolder;
    }

    @Override
    public void releaseData() {
        if (this.dataHolder != null) {
            this.dataHolder.close();
        }
    }

    @Override
    public final void notifyListener(L listener) {
        onData(listener, this.dataHolder);
    }
}
