/*
 * A call the client tracks. It can be cancelled, retried, finished or aborted with a status, and
 * it may carry a result id whose release the client arranges on disconnect.
 */
package app.drive;

import android.os.DeadObjectException;

import com.google.android.gms.common.api.Status;

interface PendingApiCall<A extends ApiClient> {

    void cancel();

    boolean isReady();

    void setRemovalCallback(CallFinishedListener listener);

    void doExecute(A client) throws DeadObjectException;

    ClientKey<A> getClientKey();

    Integer getResultId();

    void forgetBinder();

    void retry();

    void finish(Status status);

    void abortWithStatus(Status status);
}
