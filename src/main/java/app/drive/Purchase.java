package app.drive;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A purchase as the billing service returned it: its purchase data (JSON), whose signature verified.
 */
public class Purchase {
    BillingHelper helper;
    String originalJson;
    String sku;
    String token;

    Purchase(BillingHelper helper, String purchaseData) throws JSONException {
        this.helper = helper;
        this.originalJson = purchaseData;
        JSONObject o = new JSONObject(purchaseData);
        sku = o.getString("productId");
        token = o.getString("purchaseToken");
    }

    public String getSku() { return sku; }

    /**
     * Consumes this purchase through the helper, so that the item can be bought again.
     */
    public void consume() {
        helper.consume(this);
    }

    public String toString() { return "PurchaseInfo:" + originalJson; }
}
