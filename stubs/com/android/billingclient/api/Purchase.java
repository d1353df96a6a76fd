// Stand-in for Google Play Billing: a purchased subscription (immutable snapshot).
package com.android.billingclient.api;

import java.util.List;

public class Purchase {
    public static final class PurchaseState {
        public static final int PURCHASED = 1;
    }

    public static class PurchasesResult {
        private final List<Purchase> l;

        PurchasesResult(List<Purchase> l) { this.l = l; }

        public List<Purchase> a() { return l; }
    }

    private final String s, t;
    private final boolean k;

    Purchase(String s, String t, boolean k) {
        this.s = s;
        this.t = t;
        this.k = k;
    }

    /**
     * Fixed to PURCHASED here, while the library can also report a pending state.
     */
    public int b() { return PurchaseState.PURCHASED; }

    public String c() { return t; }

    public String e() { return s; }

    public boolean f() { return k; }
}
