// Stand-in for Google Play Billing: a product on sale.
package com.android.billingclient.api;

public class SkuDetails {
    private final String s;

    SkuDetails(String s) { this.s = s; }

    public String b() { return s; }
}
