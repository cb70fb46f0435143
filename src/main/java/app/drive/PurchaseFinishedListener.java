package app.drive;

/**
 * Told when a purchase flow has finished, with its result and the purchase (null on failure).
 */
public interface PurchaseFinishedListener {
    void onPurchaseFinished(IabResult result, Purchase purchase);
}
