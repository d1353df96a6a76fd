// Stand-in for Google Play Billing: which purchase to acknowledge.
package com.android.billingclient.api;

public class AcknowledgePurchaseParams {
    final String t;

    AcknowledgePurchaseParams(String t) { this.t = t; }

    public static Builder b() { return new Builder(); }

    public static class Builder {
        private String t;

        public Builder b(String token) {
            t = token;
            return this;
        }

        /**
         * A null token builds here; Play Billing throws.
         */
        public AcknowledgePurchaseParams a() { return new AcknowledgePurchaseParams(t); }
    }
}
