// Stand-in for Google Play billing.
package com.android.billingclient.api;

import java.util.List;

public interface j {
    void a(e billingResult, List<SkuDetails> skuDetailsList);
}
