// Stand-in for Google Play Billing: the outcome of a billing call.
package com.android.billingclient.api;

public class BillingResult {
    private final int c;

    BillingResult(int c) { this.c = c; }

    public int a() { return c; }
}
