// Stand-in for Google Play billing.
package com.android.billingclient.api;

import java.util.List;

public interface h {
    void a(e billingResult, List<Purchase> purchases);
}
