// Stand-in for Google Play billing.
package com.android.billingclient.api;

import java.util.List;

public class i {
    List<String> skus;

    public static a_2 c() {
        return new a_2();
    }

    public static class a_2 extends i {
        public a_2 b(List<String> skus) {
            this.skus = skus;
            return this;
        }

        /**
         * The type is ignored here; Play Billing's parameters keep it.
         */
        public a_2 c(String type) {
            return this;
        }

        public i a() {
            return this;
        }
    }
}
