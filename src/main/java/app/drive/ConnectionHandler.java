/*
 * Runs on the client's looper and turns message 1 into the resume timeout and message 2 into a
 * retry. startResuming posts both messages and stopResuming removes them. Other ids are only
 * logged.
 */
package app.drive;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

final class ConnectionHandler extends Handler {

    final ApiClientImpl client;

    ConnectionHandler(ApiClientImpl client, Looper looper) {
        super(looper);
        this.client = client;
    }

    @Override
    public void handleMessage(Message message) {
        switch(message.what) {
            case 1:
                this.client.onConnectTimeout();
                break;
            case 2:
                this.client.retryConnecting();
                break;
            default:
                Log.w("GoogleApiClientImpl", "Unknown message id: " + message.what);
        }

    }
}
