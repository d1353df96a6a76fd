// Stand-in for Google Play Billing: what a billing flow buys.
package com.android.billingclient.api;

public class BillingFlowParams {
    final SkuDetails d;

    BillingFlowParams(SkuDetails d) { this.d = d; }

    public static Builder e() { return new Builder(); }

    public static class Builder {
        private SkuDetails d;

        public Builder setSkuDetails(SkuDetails x) {
            d = x;
            return this;
        }

        public BillingFlowParams a() { return new BillingFlowParams(d); }
    }
}
