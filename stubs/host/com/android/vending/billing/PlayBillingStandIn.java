package com.android.vending.billing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import java.security.PrivateKey;
import java.security.Signature;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Stand-in for the Play billing service (host side, Robolectric): answers unpaid. Billing is
 * supported and a buy intent opens a purchase screen that ends without a purchase. Only a test
 * may set it to paid (setPaid, with a private key the test made): the screen then returns purchase
 * data signed with that key. install() registers it for the billing bind intent, unpaid.
 */
public class PlayBillingStandIn extends BillingService.Stub {

    static PlayBillingStandIn current;

    Application app;
    PendingIntent lastBuyIntent;
    PrivateKey signingKey;
    /** Purchase token to sku of each purchase not yet consumed. */
    Map<String, String> owned = new HashMap<>();
    /** Skus consumed, in order. */
    public final List<String> consumed = new ArrayList<>();

    public static PlayBillingStandIn install(Application app) {
        current = new PlayBillingStandIn();
        current.app = app;
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        bind.setPackage("com.android.vending");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName("com.android.vending", PlayBillingStandIn.class.getName()), current);
        return current;
    }

    /** Tests only: purchases complete, their data signed with key. */
    public void setPaid(PrivateKey key) {
        signingKey = key;
    }

    public int isBillingSupported(int apiVersion, String packageName, String type) {
        return "inapp".equals(type) ? 0 : 3;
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
        String sku = owned.remove(purchaseToken);
        if (sku == null) return 8; // item not owned
        consumed.add(sku);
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

    /** The purchase screen: ends at once, with a signed purchase only when paid. */
    public static class PurchaseScreen extends Activity {
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Intent data = new Intent();
            if (current.signingKey == null) {
                data.putExtra("RESPONSE_CODE", 1); // user canceled
                setResult(RESULT_CANCELED, data);
            } else {
                try {
                    String sku = getIntent().getStringExtra("sku");
                    String token = "token." + sku + "." + System.nanoTime();
                    String json = new JSONObject().put("packageName", getIntent().getStringExtra("packageName"))
                            .put("productId", sku).put("purchaseTime", System.currentTimeMillis())
                            .put("purchaseState", 0).put("developerPayload", getIntent().getStringExtra("payload"))
                            .put("purchaseToken", token).toString();
                    Signature sig = Signature.getInstance("SHA1withRSA");
                    sig.initSign(current.signingKey);
                    sig.update(json.getBytes("UTF-8"));
                    current.owned.put(token, sku);
                    data.putExtra("RESPONSE_CODE", 0).putExtra("INAPP_PURCHASE_DATA", json)
                            .putExtra("INAPP_DATA_SIGNATURE", Base64.encodeToString(sig.sign(), Base64.NO_WRAP));
                    setResult(RESULT_OK, data);
                } catch (Exception e) {
                    data.putExtra("RESPONSE_CODE", 6); // error
                    setResult(RESULT_OK, data);
                }
            }
            finish();
        }
    }
}
