/*
 * Result carrying a Status and a DataHolder; release closes the holder when present, so a result
 * built with a null holder can still be released.
 */
package app.drive;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

public abstract class DataResult implements Releasable, Result {
    protected final DataHolder dataHolder;
    protected final Status status;

    protected DataResult(DataHolder dataHolder, Status status) {
        this.status = status;
        this.dataHolder = dataHolder;
    }

    @Override
    public Status getStatus() {
        return this.status;
    }

    @Override
    public void release() {
        if (this.dataHolder != null) {
            this.dataHolder.close();
        }
    }
}
