/*
 * On a failed result, the result's message goes to the plugin's error path; on success, the
 * purchase is consumed through the helper before the plugin hears its SKU.
 */
package app.drive;

import android.util.Log;

/**
 * The purchase listener of GooglePlayIapHelper: consumes a bought item and tells the plugin.
 */
public class GooglePlayPurchaseListener implements PurchaseFinishedListener {

    GooglePlayIapHelper iap;

    public GooglePlayPurchaseListener(GooglePlayIapHelper iap) {
        this.iap = iap;
    }

    public void onPurchaseFinished(IabResult result, Purchase purchase) {
        Log.v("IAPGooglePlay", "Purchase finished: " + result + ", purchase: " + purchase);
        if (result.isFailure()) {
            iap.plugin.payResultError(result.getMessage());
            return;
        }
        // Consumption only starts here, and its outcome is logged by the consume listener; the
        // success report does not wait for it.
        iap.consumePurchase(purchase);
        iap.plugin.payResultSuccess(purchase.getSku());
    }
}
