// Stand-in for Google Play billing.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    private h listener;
    private boolean connected;

    public static Builder d(Context context) {
        return new Builder();
    }

    public static class Builder {
        private final a_2 client = new a_2();

        public Builder c(h listener) {
            client.listener = listener;
            return this;
        }

        public Builder b() {
            return this;
        }

        public a_2 a() {
            return client;
        }
    }

    public boolean b() {
        return connected;
    }

    public void g(c listener) {
        connected = true;
        listener.b(new e(0));
    }

    /**
     * Answers at once without the store, with one blank entry per non-empty id; Play Billing looks
     * the ids up.
     */
    public void f(i params, j listener) {
        List<SkuDetails> details = new ArrayList<SkuDetails>();
        for (String sku : params.skus) {
            if (!sku.isEmpty()) {
                details.add(new SkuDetails());
            }
        }
        listener.a(new e(0), details);
    }

    /**
     * Opens no purchase screen: it reports code 1 and no purchases straight away.
     */
    public e c(Activity activity, d params) {
        listener.a(new e(1), null);
        return new e(0);
    }

    public void a(f params, g listener) {
        listener.a(new e(0), params.token);
    }

    public void e(String type) {
        Log.i("billing", "queryPurchases " + type);
    }
}
