// Stand-in for Google Play billing.
package com.android.billingclient.api;

public interface g {
    void a(e billingResult, String purchaseToken);
}
