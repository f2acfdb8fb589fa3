// Stand-in for Google Play billing.
package com.android.billingclient.api;

public class d {
    public static d b() {
        return new d();
    }

    public d b(SkuDetails skuDetails) {
        return this;
    }

    public d a() {
        return this;
    }
}
