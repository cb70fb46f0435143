/*
 * Handler, on the main looper by default, for two message kinds: what 1 delivers a callback and
 * result pair, what 2 aborts a pending operation on timeout. cancelTimeout removes only timeout
 * messages, so queued results still arrive.
 */
package app.drive;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.common.api.Status;

public class ResultHandler<R extends Result> extends Handler {

    public ResultHandler() {
        this(Looper.getMainLooper());
    }

    public ResultHandler(Looper looper) {
        super(looper);
    }

    public void cancelTimeout() {
        removeMessages(2);
    }

    public void postResult(ResultCallback<? super R> callback, R result) {
        sendMessage(obtainMessage(1, new Pair(callback, result)));
    }

    public void sendTimeout(PendingOperation<R> operation, long delayMillis) {
        sendMessageDelayed(obtainMessage(2, operation), delayMillis);
    }

    protected void deliverResult(ResultCallback<? super R> resultCallback, R result) {
        try {
            resultCallback.onResult(result);
        } catch (RuntimeException e) {
            PendingOperation.release(result);
            throw e;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                Pair pair = (Pair) msg.obj;
                deliverResult((ResultCallback) pair.first, (R) pair.second);
                return;
            case 2:
                ((PendingOperation) msg.obj).abortWithStatus(Status.zzagF);
                return;
            // Any other message code is logged with a stack trace and otherwise ignored.
            default:
                Log.wtf("BasePendingResult", "Don't know how to handle message: " + msg.what, new Exception());
        }
    }
}
