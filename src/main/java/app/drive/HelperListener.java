package app.drive;

/**
 * Told when the billing helper's setup has finished.
 */
public interface HelperListener {
    void onSetupFinished(IabResult result);
}
