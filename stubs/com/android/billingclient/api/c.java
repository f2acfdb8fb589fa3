// Stand-in for Google Play billing.
package com.android.billingclient.api;

public interface c {
    void b(e billingResult);

    void a();
}
