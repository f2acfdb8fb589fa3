// Stand-in for Google Play billing.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    private final String json;
    private final JSONObject purchase;

    public Purchase(String json) throws JSONException {
        this.json = json;
        purchase = new JSONObject(json);
    }

    public String a() {
        return json;
    }

    public int b() {
        return purchase.optInt("purchaseState");
    }

    public String c() {
        return purchase.optString("purchaseToken");
    }
}
