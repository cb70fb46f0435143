/*
 * Drives pay(id) on AppActivity's plugin through PlayBillingStandIn, which is installed on the
 * application. ShadowAppCallbackNative plays the game's C++ side: answers supplies isHasPay and
 * the pay key, and received collects each callback as a string. Billing has to be installed before
 * start, because start builds the activity, which binds to the billing service. PaidBilling
 * finishes the purchase screen with JSON signed by a given private key, and the host accepts a
 * purchase only when that signature checks against the public pay key it was given.
 */
package app.drive;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.util.Base64;

import com.android.vending.billing.PlayBillingStandIn;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Signature;
import java.util.List;

import org.cocos2dx.cpp.AppActivity;
import org.json.JSONObject;
import org.cocos2dx.host.ShadowAppCallbackNative;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** pay(id) from the example host, through the billing helper and the Play billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    /**
     * The callbacks the host reports to the game, one string each, in the form the assertions
     * compare.
     */
    List<String> received = ShadowAppCallbackNative.received;
    PlayBillingStandIn billing;
    ActivityController<AppActivity> controller;
    AppActivity host;

    @Before
    public void setUp() {
        ShadowAppCallbackNative.reset();
        // Default billing for every test. Tests that need a paid purchase install PaidBilling
        // again, before start.
        billing = PlayBillingStandIn.install(RuntimeEnvironment.getApplication());
    }

    /** Starts the host with the game's pay key, then drops the callbacks of the start. */
    void start(KeyPair payKey) {
        ShadowAppCallbackNative.answers.setProperty("isHasPay", "true");
        // The pay key is the public key's standard X.509 encoding in Base64, on one line with no
        // breaks.
        ShadowAppCallbackNative.answers.setProperty("getPayKey",
                Base64.encodeToString(payKey.getPublic().getEncoded(), Base64.NO_WRAP));
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        host = controller.get();
        // Runs the main-thread work posted during start-up, so its callbacks arrive before they
        // are cleared.
        shadowOf(Looper.getMainLooper()).idle();
        received.clear();
    }

    /** The billing stand-in set to paid, by this test alone: purchase data signed with key. */
    static class PaidBilling extends PlayBillingStandIn {
        final PrivateKey key;

        PaidBilling(PrivateKey key) {
            this.key = key;
        }

        @Override
        protected void endPurchase(Activity screen) {
            try {
                // Reads sku, packageName and payload from the intent the host started for the
                // purchase, so the purchase data echoes the request.
                Intent buy = screen.getIntent();
                String sku = buy.getStringExtra("sku");
                // The token is derived from the sku, e.g. "token.coins100".
                String token = "token." + sku;
                String json = new JSONObject().put("packageName", buy.getStringExtra("packageName"))
                        .put("productId", sku).put("purchaseState", 0)
                        .put("developerPayload", buy.getStringExtra("payload"))
                        .put("purchaseToken", token).toString();
                // SHA1withRSA over the UTF-8 bytes of exactly the JSON string sent. Any change to
                // the string would break the host's check.
                Signature sig = Signature.getInstance("SHA1withRSA");
                sig.initSign(key);
                sig.update(json.getBytes("UTF-8"));
                // Records the token as owned, so a later consume of the purchase can find it.
                owned.put(token, sku);
                screen.setResult(Activity.RESULT_OK, new Intent().putExtra("RESPONSE_CODE", 0)
                        .putExtra("INAPP_PURCHASE_DATA", json)
                        .putExtra("INAPP_DATA_SIGNATURE", Base64.encodeToString(sig.sign(), Base64.NO_WRAP)));
            } catch (Exception e) {
                // Checked exceptions from JSON or signing become test failures.
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Each call makes a fresh, unrelated 1024-bit RSA pair. badSignatureIsAnError relies on two
     * calls giving keys that do not match.
     */
    static KeyPair keys() throws Exception {
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(1024);
        return g.generateKeyPair();
    }

    @Test
    public void unpaidPurchaseEndsInError() throws Exception {
        start(keys());
        host.getPlugin().pay("coins100");
        // Default billing finishes the screen unpaid, which the host must report as a cancel.
        PlayBillingStandIn.finishPurchaseScreen(host);
        assertEquals(List.of("payResultError The player cancelled the purchase."), received);
    }

    @Test
    public void noNetworkFailsAtOnce() throws Exception {
        start(keys());
        ConnectivityManager cm = (ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, pay must fail at once and start no purchase screen, as the null
        // intent-sender request shows.
        shadowOf(cm).setActiveNetworkInfo(null);
        host.getPlugin().pay("coins100");
        assertEquals(List.of("payResultError Network Unreachable"), received);
        assertNull(shadowOf(host).getLastIntentSenderRequest());
    }

    @Test
    public void paidPurchaseIsConsumedAndReported() throws Exception {
        KeyPair k = keys();
        // PaidBilling is installed before start, and it signs with the private half of the same
        // pair whose public half start gives as the pay key.
        billing = PlayBillingStandIn.install(RuntimeEnvironment.getApplication(), new PaidBilling(k.getPrivate()));
        start(k);
        host.getPlugin().pay("coins100");
        // a result for another request code is left alone
        shadowOf(host).callOnActivityResult(42, Activity.RESULT_CANCELED, new Intent());
        assertTrue(received.isEmpty());
        PlayBillingStandIn.finishPurchaseScreen(host);
        assertEquals(List.of("payResultSuccess coins100"), received);
        // A verified purchase is both reported and consumed.
        assertEquals(List.of("coins100"), billing.consumed);
    }

    @Test
    public void badSignatureIsAnError() throws Exception {
        // Signed with one fresh key while start gets another, so verification must fail and
        // nothing is consumed.
        billing = PlayBillingStandIn.install(RuntimeEnvironment.getApplication(), new PaidBilling(keys().getPrivate()));
        start(keys());
        host.getPlugin().pay("coins100");
        PlayBillingStandIn.finishPurchaseScreen(host);
        assertEquals(List.of("payResultError The purchase is not signed with the pay key."), received);
        assertTrue(billing.consumed.isEmpty());
    }

    @Test
    public void destroyUnbindsTheBillingService() throws Exception {
        start(keys());
        // Start-up binds exactly one service connection, and destroying the activity must unbind
        // it.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size());
        controller.pause().stop().destroy();
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().size());
    }
}
