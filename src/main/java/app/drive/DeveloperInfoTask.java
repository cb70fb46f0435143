package app.drive;

/**
 * Run on the UI thread: creates the billing helper with the pay key and starts its setup.
 */
public class DeveloperInfoTask implements Runnable {

    GooglePlayIapHelper iap;
    String key;

    public DeveloperInfoTask(GooglePlayIapHelper iap, String key) {
        this.iap = iap;
        this.key = key;
    }

    public void run() {
        iap.helper = new BillingHelper(iap.activity, key, iap.billingListener);
        iap.helper.startSetup(iap.listener);
    }
}
