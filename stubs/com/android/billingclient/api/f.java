// Stand-in for Google Play billing.
package com.android.billingclient.api;

public class f {
    String token;

    public static f b() {
        return new f();
    }

    public f b(String token) {
        this.token = token;
        return this;
    }

    public f a() {
        return this;
    }
}
