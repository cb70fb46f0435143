package app.drive;

/**
 * Told when the billing helper has consumed a purchase (or failed to).
 */
public interface BillingListener {
    void onConsumeFinished(Purchase purchase, IabResult result);
}
