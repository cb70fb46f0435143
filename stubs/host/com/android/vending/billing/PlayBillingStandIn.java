package com.android.vending.billing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Stand-in for the Play billing service (host side, Robolectric): answers unpaid. Billing is
 * supported and a buy intent opens a purchase screen that ends without a purchase. install()
 * registers it for the billing bind intent; only a test may hand in a subclass of its own whose
 * purchase screen ends paid.
 */
public class PlayBillingStandIn extends BillingService.Stub {

    static PlayBillingStandIn current;

    Application app;
    PendingIntent lastBuyIntent;
    /** Purchase token to sku of each purchase not yet consumed. */
    protected final Map<String, String> owned = new HashMap<>();
    /** Skus consumed, in order. */
    public final List<String> consumed = new ArrayList<>();

    public static PlayBillingStandIn install(Application app) {
        return install(app, new PlayBillingStandIn());
    }

    public static <T extends PlayBillingStandIn> T install(Application app, T service) {
        current = service;
        current.app = app;
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        bind.setPackage("com.android.vending");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName("com.android.vending", PlayBillingStandIn.class.getName()), current);
        return service;
    }

    /** Ends the purchase screen unpaid: the user cancelled. */
    protected void endPurchase(Activity screen) {
        screen.setResult(Activity.RESULT_CANCELED, new Intent().putExtra("RESPONSE_CODE", 1));
    }

    public int isBillingSupported(int apiVersion, String packageName, String type) {
        return 0;
    }

    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String payload) {
        Bundle b = new Bundle();
        b.putInt("RESPONSE_CODE", 0);
        Intent screen = new Intent(app, PurchaseScreen.class).putExtra("sku", sku)
                .putExtra("packageName", packageName).putExtra("payload", payload);
        lastBuyIntent = PendingIntent.getActivity(app, 0, screen,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        b.putParcelable("BUY_INTENT", lastBuyIntent);
        return b;
    }

    public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        consumed.add(owned.remove(purchaseToken));
        return 0;
    }

    /**
     * Plays the system's part for the purchase screen the host last started for result: runs the
     * screen and hands its result to the host's onActivityResult with the request code.
     */
    public static void finishPurchaseScreen(Activity host) {
        ShadowActivity.IntentSenderRequest request = shadowOf(host).getLastIntentSenderRequest();
        Intent screen = shadowOf(current.lastBuyIntent).getSavedIntent();
        ActivityController<PurchaseScreen> c = Robolectric.buildActivity(PurchaseScreen.class, screen).setup();
        shadowOf(host).callOnActivityResult(request.requestCode, shadowOf(c.get()).getResultCode(),
                shadowOf(c.get()).getResultIntent());
    }

    /** The purchase screen: ends at once. */
    public static class PurchaseScreen extends Activity {
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            current.endPurchase(this);
            finish();
        }
    }
}
