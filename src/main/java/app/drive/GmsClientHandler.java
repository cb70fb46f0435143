/*
 * Routes messages posted for a GmsClient on the given looper. arg1 carries the connection attempt
 * and is compared with connectionCounter. Codes 1, 2 and 5 carry a CallbackProxy in obj. Code 3
 * carries a failed binding status in arg2, and code 4 carries a suspension cause in arg2.
 */
package app.drive;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

final class GmsClientHandler extends Handler {
    final GmsClient client;

    public GmsClientHandler(GmsClient client, Looper looper) {
        super(looper);
        this.client = client;
    }

    private void failAndRelease(Message msg){
        CallbackProxy proxy = (CallbackProxy) msg.obj;
        proxy.onDeliveryFailed();
        proxy.unregister();
    }

    private boolean isDispatchMessage(Message msg){
        return msg.what == 2 || msg.what == 1 || msg.what == 5;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages from an earlier connection attempt are only released, never delivered
        if(client.connectionCounter.get() != msg.arg1){
            if(isDispatchMessage(msg)){
                failAndRelease(msg);
            }
        }else if((msg.what == 1 || msg.what == 5) && !client.isConnecting()){
            failAndRelease(msg);
        }else if(msg.what == 3){
            // The result is built from the status in arg2, with no pending intent.
            ConnectionResult connectionResult = new ConnectionResult(msg.arg2, null);
            client.connectionResultCallback.onReportServiceBinding(connectionResult);
            client.onConnectionFailed(connectionResult);
        }else if(msg.what == 4){
            // The state is 4 while the callbacks run; replaceState is then asked to move it from 4
            // to 1.
            client.setState(4, null);
            if(client.connectionCallbacks != null){
                client.connectionCallbacks.onConnectionSuspended(msg.arg2);
            }

            client.onConnectionSuspended(msg.arg2);
            client.replaceState(4, 1, null);
        }else if(msg.what == 2 && !client.isConnected()){
            failAndRelease(msg);
        }else if(isDispatchMessage(msg)){
            ((CallbackProxy)msg.obj).dispatch();
        }else{
            // Unknown codes are only logged, with an exception attached for the stack trace.
            Log.wtf("GmsClient", "Don\'t know how to handle message: " + msg.what, new Exception());
        }
    }
}
