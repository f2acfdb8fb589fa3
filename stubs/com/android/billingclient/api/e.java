// Stand-in for Google Play billing.
package com.android.billingclient.api;

public class e {
    private final int code;

    public e(int code) {
        this.code = code;
    }

    public int a() {
        return code;
    }
}
