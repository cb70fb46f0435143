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
import android.util.Log;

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

    static final int API_VERSION = 3;
    static final String ITEM_TYPE_INAPP = "inapp";

    // Response codes of the billing service
    static final int RESULT_OK = 0;
    static final int RESULT_USER_CANCELED = 1;
    static final int RESULT_BILLING_UNAVAILABLE = 3;
    // Response codes of this helper
    static final int HELPER_REMOTE_EXCEPTION = -1001;
    static final int HELPER_BAD_RESPONSE = -1002;
    static final int HELPER_VERIFICATION_FAILED = -1003;
    static final int HELPER_SEND_INTENT_FAILED = -1004;
    static final int HELPER_UNKNOWN_PURCHASE_RESPONSE = -1006;

    static final String RESPONSE_CODE = "RESPONSE_CODE";
    static final String BUY_INTENT = "BUY_INTENT";
    static final String PURCHASE_DATA = "INAPP_PURCHASE_DATA";
    static final String DATA_SIGNATURE = "INAPP_DATA_SIGNATURE";

    Context context;
    String signatureBase64;
    BillingListener consumeListener;
    BillingService service;
    ServiceConnection connection;
    boolean setupDone;
    boolean disposed;
    boolean asyncInProgress;
    String asyncOperation = "";
    int requestCode;
    PurchaseFinishedListener purchaseListener;

    public BillingHelper(Context ctx, String base64PublicKey, BillingListener consumeListener) {
        context = ctx.getApplicationContext();
        signatureBase64 = base64PublicKey;
        this.consumeListener = consumeListener;
    }

    /**
     * Binds the billing service and checks that it supports in-app items; the listener is told
     * the outcome once the service is connected (or at once when it cannot be bound).
     */
    public void startSetup(final HelperListener listener) {
        if (setupDone) throw new IllegalStateException("IAB helper is already set up.");
        connection = new ServiceConnection() {
            public void onServiceDisconnected(ComponentName name) {
                service = null;
            }

            public void onServiceConnected(ComponentName name, IBinder binder) {
                if (disposed) return;
                service = BillingService.Stub.asInterface(binder);
                if (service == null) {
                    listener.onSetupFinished(new IabResult(RESULT_BILLING_UNAVAILABLE,
                            "Billing service unavailable on device."));
                    return;
                }
                try {
                    int response = service.isBillingSupported(API_VERSION, context.getPackageName(), ITEM_TYPE_INAPP);
                    if (response != RESULT_OK) {
                        listener.onSetupFinished(new IabResult(response, "Error checking for billing support."));
                        return;
                    }
                } catch (RemoteException e) {
                    listener.onSetupFinished(new IabResult(HELPER_REMOTE_EXCEPTION,
                            "RemoteException while setting up in-app billing."));
                    return;
                }
                setupDone = true;
                listener.onSetupFinished(new IabResult(RESULT_OK, "Setup successful."));
            }
        };
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            listener.onSetupFinished(new IabResult(RESULT_BILLING_UNAVAILABLE, "Billing service unavailable on device."));
        }
    }

    /**
     * Unbinds the billing service. The helper cannot be used afterwards.
     */
    public void dispose() {
        Log.d("IAPGooglePlay", "Disposing billing helper.");
        if (connection != null) context.unbindService(connection);
        disposed = true;
        setupDone = false;
        connection = null;
        service = null;
        purchaseListener = null;
    }

    /**
     * Starts the purchase screen of sku for result with requestCode; the listener is told from
     * handleActivityResult. Throws IllegalStateException when not set up or while another
     * operation runs.
     */
    public void launchPurchaseFlow(Activity act, String sku, int requestCode,
            PurchaseFinishedListener listener, String payload) {
        checkSetupDone("launchPurchaseFlow");
        flagStartAsync("launchPurchaseFlow");
        IabResult result;
        try {
            Bundle buyIntentBundle = service.getBuyIntent(API_VERSION, context.getPackageName(), sku,
                    ITEM_TYPE_INAPP, payload);
            int response = buyIntentBundle.getInt(RESPONSE_CODE);
            if (response != RESULT_OK) {
                result = new IabResult(response, "Unable to buy item");
            } else {
                PendingIntent pendingIntent = buyIntentBundle.getParcelable(BUY_INTENT);
                this.requestCode = requestCode;
                purchaseListener = listener;
                act.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
                return;
            }
        } catch (IntentSender.SendIntentException e) {
            result = new IabResult(HELPER_SEND_INTENT_FAILED, "Failed to send intent.");
        } catch (RemoteException e) {
            result = new IabResult(HELPER_REMOTE_EXCEPTION, "Remote exception while starting purchase flow");
        }
        purchaseListener = null;
        endAsyncOperation();
        listener.onPurchaseFinished(result, null);
    }

    /**
     * Handles the result of the purchase screen. Returns false when requestCode is not the one
     * the pending purchase was started with (or no purchase is pending), true when it was handled.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != this.requestCode || purchaseListener == null) return false;
        PurchaseFinishedListener listener = purchaseListener;
        purchaseListener = null;
        endAsyncOperation();

        if (data == null) {
            listener.onPurchaseFinished(new IabResult(HELPER_BAD_RESPONSE, "Null data in IAB result"), null);
            return true;
        }
        int response = data.getIntExtra(RESPONSE_CODE, RESULT_OK);
        if (resultCode == Activity.RESULT_OK && response == RESULT_OK) {
            String purchaseData = data.getStringExtra(PURCHASE_DATA);
            String signature = data.getStringExtra(DATA_SIGNATURE);
            if (purchaseData == null || signature == null) {
                listener.onPurchaseFinished(new IabResult(HELPER_UNKNOWN_PURCHASE_RESPONSE,
                        "IAB returned null purchaseData or dataSignature"), null);
                return true;
            }
            if (!verifyPurchase(signatureBase64, purchaseData, signature)) {
                listener.onPurchaseFinished(new IabResult(HELPER_VERIFICATION_FAILED,
                        "Signature verification failed"), null);
                return true;
            }
            Purchase purchase;
            try {
                purchase = new Purchase(this, purchaseData);
            } catch (JSONException e) {
                listener.onPurchaseFinished(new IabResult(HELPER_BAD_RESPONSE, "Failed to parse purchase data."), null);
                return true;
            }
            listener.onPurchaseFinished(new IabResult(RESULT_OK, "Success"), purchase);
        } else if (resultCode == Activity.RESULT_OK) {
            listener.onPurchaseFinished(new IabResult(response, "Problem purchasing item."), null);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            listener.onPurchaseFinished(new IabResult(RESULT_USER_CANCELED, "User canceled."), null);
        } else {
            listener.onPurchaseFinished(new IabResult(HELPER_UNKNOWN_PURCHASE_RESPONSE,
                    "Unknown purchase response."), null);
        }
        return true;
    }

    /**
     * Consumes the purchase with the billing service and tells the consume listener.
     */
    void consume(Purchase purchase) {
        checkSetupDone("consume");
        IabResult result;
        try {
            int response = service.consumePurchase(API_VERSION, context.getPackageName(), purchase.token);
            result = new IabResult(response, response == RESULT_OK ? "Successful consume of sku " + purchase.sku
                    : "Error consuming sku " + purchase.sku);
        } catch (RemoteException e) {
            result = new IabResult(HELPER_REMOTE_EXCEPTION, "Remote exception while consuming. " + purchase);
        }
        if (consumeListener != null) consumeListener.onConsumeFinished(purchase, result);
    }

    /**
     * True when signature (base64) is a valid SHA1withRSA signature of data under the base64
     * X.509-encoded RSA public key.
     */
    static boolean verifyPurchase(String base64PublicKey, String data, String signature) {
        try {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(key);
            sig.update(data.getBytes("UTF-8"));
            return sig.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            Log.v("IAPGooglePlay", "Signature verification failed: " + e);
            return false;
        }
    }

    void checkSetupDone(String operation) {
        if (!setupDone) throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + operation);
    }

    void flagStartAsync(String operation) {
        if (asyncInProgress) throw new IllegalStateException("Can't start async operation (" + operation
                + ") because another async operation (" + asyncOperation + ") is in progress.");
        asyncOperation = operation;
        asyncInProgress = true;
    }

    public void endAsyncOperation() {
        asyncOperation = "";
        asyncInProgress = false;
    }
}
