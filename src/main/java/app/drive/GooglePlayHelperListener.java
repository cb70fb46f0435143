package app.drive;

import android.util.Log;

/**
 * The setup listener of GooglePlayIapHelper: logs whether billing can be used.
 */
public class GooglePlayHelperListener implements HelperListener {

    public GooglePlayHelperListener(GooglePlayIapHelper iap) {
    }

    public void onSetupFinished(IabResult result) {
        if (result.isFailure()) {
            Log.v("IAPGooglePlay", "Problem setting up in-app billing: " + result);
            return;
        }
        Log.v("IAPGooglePlay", "In-app billing set up.");
    }
}
