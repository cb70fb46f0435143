/*
 * Sells in-app items through the Play billing service, version 3 of its API. startSetup binds the
 * service and marks the helper ready once the service confirms it supports in-app items. After
 * that, launchPurchaseFlow opens the purchase screen for one item at a time. The screen's result
 * must be passed to handleActivityResult, which checks the SHA1withRSA signature against the pay
 * key, builds a Purchase and tells the purchase listener. consume later asks the service to
 * consume a Purchase and reports to the consume listener. dispose unbinds the service and ends any
 * pending purchase.
 */
package app.drive;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Base64;

import com.android.vending.billing.BillingService;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

import org.json.JSONException;

/**
 * In-app billing through the Play billing service: binds the service, launches the purchase
 * screen, checks the returned purchase against the app's public key (the pay key) and consumes it.
 */
public class BillingHelper {

    /**
     * This API version is sent with every service call.
     */
    static final int BILLING_API = 3;
    static final String PRODUCT_TYPE = "inapp";

    // Codes the billing service answers with
    static final int RESULT_OK = 0;
    /**
     * The negative codes below are kept apart from the service's own codes, so a listener can tell
     * which side failed.
     */
    static final int USER_CANCEL = 1;
    static final int NO_BILLING = 3;
    // Codes this class adds for failures of its own
    static final int SERVICE_FAILED = -1001;
    static final int BAD_ANSWER = -1002;
    static final int BAD_SIGNATURE = -1003;
    static final int SCREEN_FAILED = -1004;
    static final int ODD_OUTCOME = -1006;

    /**
     * Keys of the service's answer bundles and of the purchase screen's result extras.
     */
    static final String KEY_RESPONSE = "RESPONSE_CODE";
    static final String KEY_SCREEN = "BUY_INTENT";
    static final String KEY_PURCHASE = "INAPP_PURCHASE_DATA";
    static final String KEY_SIGNATURE = "INAPP_DATA_SIGNATURE";

    Context appContext;
    String payKey;
    BillingListener onConsumed;
    BillingService billing;
    ServiceConnection binding;
    /**
     * Set only when the service answers RESULT_OK to isBillingSupported; launchPurchaseFlow and
     * consume need it.
     */
    boolean ready;
    /**
     * Guards against a second launchPurchaseFlow before the first one's result is handled.
     */
    boolean purchaseRunning;
    /**
     * purchaseRequest and onPurchased identify the pending purchase; a null onPurchased means none
     * is pending.
     */
    int purchaseRequest;
    PurchaseFinishedListener onPurchased;

    public BillingHelper(Context ctx, String base64PublicKey, BillingListener consumeListener) {
        // The application context is kept so the service binding does not keep an activity alive.
        appContext = ctx.getApplicationContext();
        payKey = base64PublicKey;
        onConsumed = consumeListener;
    }

    /**
     * Binds the billing service and checks that it supports in-app items; the listener is told
     * the outcome once the service is connected (or at once when it cannot be bound).
     */
    public void startSetup(final HelperListener listener) {
        binding = new ServiceConnection() {
            // Only the service reference is dropped; calls after this point would fail until the
            // service connects again.
            public void onServiceDisconnected(ComponentName name) {
                billing = null;
            }

            public void onServiceConnected(ComponentName name, IBinder binder) {
                billing = BillingService.Stub.asInterface(binder);
                try {
                    // A non-zero answer is passed to the listener as its code, and ready stays
                    // false.
                    int answer = billing.isBillingSupported(BILLING_API, appContext.getPackageName(), PRODUCT_TYPE);
                    if (answer != RESULT_OK) {
                        listener.onSetupFinished(new IabResult(answer, "In-app items cannot be bought here."));
                        return;
                    }
                } catch (RemoteException e) {
                    listener.onSetupFinished(new IabResult(SERVICE_FAILED,
                            "The billing service failed during setup."));
                    return;
                }
                // ready is set before the listener runs, so the listener can start a purchase
                // straight away.
                ready = true;
                listener.onSetupFinished(new IabResult(RESULT_OK, "Billing is ready."));
            }
        };
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        // Restricting the intent to the Play store package makes it explicit, which bindService
        // needs and which keeps other apps from answering it.
        intent.setPackage("com.android.vending");
        // When binding fails, the service never connects, so this is the listener's only call.
        if (!appContext.bindService(intent, binding, Context.BIND_AUTO_CREATE)) {
            listener.onSetupFinished(new IabResult(NO_BILLING, "The Play billing service could not be bound."));
        }
    }

    /**
     * Unbinds the billing service. The helper cannot be used afterwards.
     */
    public void dispose() {
        // A helper whose setup was never started has nothing to unbind.
        if (binding != null) {
            appContext.unbindService(binding);
        }
        ready = false;
        binding = null;
        billing = null;
        // Dropping the listener makes a late purchase-screen result return false from
        // handleActivityResult.
        onPurchased = null;
    }

    /**
     * Starts the purchase screen of sku for result with requestCode; the listener is told from
     * handleActivityResult. Throws IllegalStateException when not set up or while another
     * purchase runs.
     */
    public void launchPurchaseFlow(Activity act, String sku, int requestCode,
            PurchaseFinishedListener listener, String payload) {
        // requireReady throws before the guard is set, so a helper that is not ready leaves no
        // purchase marked as running.
        requireReady();
        if (purchaseRunning) {
            throw new IllegalStateException("A purchase is already running.");
        }
        // The guard is set before the service call. Every failure path below clears it again,
        // while a launched screen keeps it set until handleActivityResult.
        purchaseRunning = true;
        IabResult result;
        try {
            Bundle answer = billing.getBuyIntent(BILLING_API, appContext.getPackageName(), sku,
                    PRODUCT_TYPE, payload);
            int response = answer.getInt(KEY_RESPONSE);
            // A refusal from the service, for example an item it will not sell, reaches the
            // listener with the service's own code and no purchase.
            if (response != RESULT_OK) {
                result = new IabResult(response, "The billing service would not sell this item.");
            } else {
                PendingIntent screen = answer.getParcelable(KEY_SCREEN);
                // The request code and listener are stored before the screen starts, so its result
                // can be matched.
                purchaseRequest = requestCode;
                onPurchased = listener;
                act.startIntentSenderForResult(screen.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
                return;
            }
        } catch (IntentSender.SendIntentException e) {
            result = new IabResult(SCREEN_FAILED, "The purchase screen could not be opened.");
        } catch (RemoteException e) {
            result = new IabResult(SERVICE_FAILED, "The billing service failed to start the purchase.");
        }
        // Failure paths end here: the purchase is cleared and the listener is told synchronously,
        // with a null purchase.
        onPurchased = null;
        endAsyncOperation();
        listener.onPurchaseFinished(result, null);
    }

    /**
     * Handles the result of the purchase screen. Returns false when requestCode is not the one
     * the pending purchase was started with (or no purchase is pending), true when it was handled.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // A result that does not match leaves the pending purchase untouched, so the caller can
        // pass it on to other handlers.
        if (requestCode != purchaseRequest || onPurchased == null) {
            return false;
        }
        PurchaseFinishedListener listener = onPurchased;
        // The pending state is cleared before any listener call, so the listener may start the
        // next purchase.
        onPurchased = null;
        endAsyncOperation();

        if (data == null) {
            listener.onPurchaseFinished(new IabResult(BAD_ANSWER, "The purchase screen sent back nothing."), null);
            return true;
        }
        // A missing response extra counts as RESULT_OK, so the outcome then rests on resultCode.
        int response = data.getIntExtra(KEY_RESPONSE, RESULT_OK);
        // Example: resultCode RESULT_OK with response 7 goes to the second branch and gives
        // IabResult(7, ...). RESULT_CANCELED always gives USER_CANCEL, whatever the response extra
        // holds.
        if (resultCode == Activity.RESULT_OK && response == RESULT_OK) {
            String purchaseData = data.getStringExtra(KEY_PURCHASE);
            String signature = data.getStringExtra(KEY_SIGNATURE);
            if (purchaseData == null || signature == null) {
                listener.onPurchaseFinished(new IabResult(ODD_OUTCOME,
                        "The purchase came back without its data or its signature."), null);
                return true;
            }
            // The signature is checked before the data is parsed, so data that is not signed is
            // never turned into a Purchase.
            if (!signedWith(payKey, purchaseData, signature)) {
                listener.onPurchaseFinished(new IabResult(BAD_SIGNATURE,
                        "The purchase is not signed with the pay key."), null);
                return true;
            }
            Purchase purchase;
            try {
                purchase = new Purchase(this, purchaseData);
            } catch (JSONException e) {
                listener.onPurchaseFinished(new IabResult(BAD_ANSWER, "The purchase data could not be read."), null);
                return true;
            }
            listener.onPurchaseFinished(new IabResult(RESULT_OK, "Purchase complete."), purchase);
        } else if (resultCode == Activity.RESULT_OK) {
            listener.onPurchaseFinished(new IabResult(response, "The purchase did not go through."), null);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            listener.onPurchaseFinished(new IabResult(USER_CANCEL, "The player cancelled the purchase."), null);
        } else {
            listener.onPurchaseFinished(new IabResult(ODD_OUTCOME,
                    "The purchase screen ended with a result we do not know."), null);
        }
        return true;
    }

    /**
     * Consumes the purchase with the billing service and tells the consume listener.
     */
    void consume(Purchase purchase) {
        // Called while not ready, this throws, and the consume listener is not told.
        requireReady();
        IabResult result;
        try {
            // The service's response code becomes the result code, whether or not the consumption
            // succeeded.
            int response = billing.consumePurchase(BILLING_API, appContext.getPackageName(), purchase.token);
            result = new IabResult(response, response == RESULT_OK ? "Consumed " + purchase.sku
                    : "Could not consume " + purchase.sku);
        } catch (RemoteException e) {
            result = new IabResult(SERVICE_FAILED, "The billing service failed while consuming " + purchase.sku);
        }
        // The listener is told once for each consume that gets past requireReady, with the same
        // Purchase it was given.
        onConsumed.onConsumeFinished(purchase, result);
    }

    /**
     * True when signature (base64) is a valid SHA1withRSA signature of data under the base64
     * X.509-encoded RSA public key.
     */
    static boolean signedWith(String base64PublicKey, String data, String signature) {
        try {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
            Signature check = Signature.getInstance("SHA1withRSA");
            check.initVerify(key);
            check.update(data.getBytes("UTF-8"));
            return check.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            // Any failure, such as a key or signature that does not decode or null data, counts as
            // not signed rather than being thrown.
            return false;
        }
    }

    void requireReady() {
        if (!ready) {
            throw new IllegalStateException("Billing is not ready yet.");
        }
    }

    /**
     * Clears only the purchase guard; the pending listener and request code are left as they are.
     */
    public void endAsyncOperation() {
        purchaseRunning = false;
    }
}
