// Stand-in for Google Play Billing: which products to look up.
package com.android.billingclient.api;

import java.util.List;

public class SkuDetailsParams {
    final List<String> s;

    SkuDetailsParams(List<String> s) { this.s = s; }

    public static Builder c() { return new Builder(); }

    public static class Builder {
        private List<String> s;

        public Builder setSkusList(List<String> x) {
            s = x;
            return this;
        }

        /**
         * The type is ignored here, while the library queries by this type.
         */
        public Builder setType(String type) { return this; }

        public SkuDetailsParams a() { return new SkuDetailsParams(s); }
    }
}
