package app.drive;

import android.util.Log;

/**
 * The consume listener of GooglePlayIapHelper: logs the outcome of each consumption.
 */
public class GooglePlayBillingListener implements BillingListener {

    public GooglePlayBillingListener(GooglePlayIapHelper iap) {
    }

    public void onConsumeFinished(Purchase purchase, IabResult result) {
        Log.v("IAPGooglePlay", "Consumption finished. Purchase: " + purchase.getSku() + ", result: " + result);
    }
}
