// Stand-in for Google Play Billing (com.android.billingclient:billing 5+, not served; the served 4.0.0 lacks
// ProductDetails and Purchase.getProducts that the app uses): the older product description, read from the
// store's JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    private final JSONObject json;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        json = new JSONObject(jsonSkuDetails);
    }

    public String getSku() {
        return json.optString("productId");
    }

    public String getPrice() {
        return json.optString("price");
    }
}
