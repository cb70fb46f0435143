/*
 * Wraps in-app purchasing for an Activity and reports to a CohesionPlugin. launchPurchaseFlow
 * first checks connectivity through ConnectivityManager and sends a network error to the plugin
 * when none is found. Otherwise it passes the purchase to helper together with purchaseListener.
 * onActivityResult forwards results to the same helper, and destroy disposes it. The listener
 * fields each receive this object, and sendDeveloperInfo posts a DeveloperInfoTask to the UI
 * thread.
 */
package app.drive;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import org.cocos2dx.cpp.CohesionPlugin;

public class GooglePlayIapHelper {

    Activity activity;
    BillingHelper helper;
    CohesionPlugin plugin;

    public GooglePlayIapHelper(Activity context,CohesionPlugin iap_plugin) {

        activity = context;
        plugin = iap_plugin;
    }

    /**
     * This field and the other listener fields are built during field initialization, which runs
     * before the constructor body. So activity and plugin are still null when each listener's
     * constructor receives this.
     */
    HelperListener listener = new GooglePlayHelperListener(this);

    private boolean isNetworkAvailable() {
        // Starts true but ends false when the lookup throws or when no active network exists. Only
        // a non-null NetworkInfo whose isAvailable() returns true can yield true.
        boolean networkAvailable = true;
        try {
            ConnectivityManager cm = (ConnectivityManager) activity
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            networkAvailable = (info == null) ? false : info.isAvailable();
        } catch (Exception e) {
            networkAvailable = false;
            Log.v("IAPGooglePlay", "Fail to check network status" + e.getMessage());
        }
        Log.v("IAPGooglePlay", "NetWork reachable : " + networkAvailable);
        return networkAvailable;
         
    }

    /**
     * @param isNetworkEnable
     *            网络是否可用
     */

    private void onNetworkStateChanged(boolean isNetworkEnable) {
    }

    /**
     * Disposes the billing helper.
     */
    public void destroy() {
        Log.d("IAPGooglePlay", "Destroying helper.");
        // Clearing the field makes a second destroy call skip dispose.
        if (helper != null) {
            helper.dispose();
            helper = null;
        }
    }

     BillingListener billingListener = new GooglePlayBillingListener(this);

    /**
     * Callback for when a purchase is finished
     */
    private PurchaseFinishedListener purchaseListener = new GooglePlayPurchaseListener(this);

    public void sendDeveloperInfo(String developerInfo) {
        try {
            final String developInfo = developerInfo;

            activity.runOnUiThread(new DeveloperInfoTask(this, developInfo));

        } catch (Exception e) {
            String tipMsg = "Developer info is wrong!" + e.getMessage();
            Log.v("IAPGooglePlay", tipMsg);

        }
    }

    /**
     * Always returns true once consume() returns; an exception from consume propagates instead.
     */
    boolean consumePurchase(final Purchase purchase) {
        purchase.consume();
        return true;
    }

    public void launchPurchaseFlow(String iapID) {

        // With no network, the plugin gets "Network Unreachable" and helper is not touched.
        if (!this.isNetworkAvailable()){
            plugin.payResultError("Network Unreachable");
            return;
        }

        try {
            Log.v("IAPGooglePlay", "launchPurchaseFlow IAPId:" + iapID);
            helper.launchPurchaseFlow(activity, iapID,
                    10001, purchaseListener, "");
        } catch (IllegalStateException e) {

            // On IllegalStateException this logs a retry hint and calls endAsyncOperation on
            // helper. The error is not passed to the plugin.
            Log.v("IAPGooglePlay", "Please retry in a few seconds.");
            helper.endAsyncOperation();
        }
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.v("IAPGooglePlay", "onActivityResult(" + requestCode + ", "
                + resultCode + ", data)");
        // Returns whatever helper.handleActivityResult reports for these codes and data.
        return helper.handleActivityResult(requestCode, resultCode, data);
    }
}
