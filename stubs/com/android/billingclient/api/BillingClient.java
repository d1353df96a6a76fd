// Stand-in for Google Play Billing: connects at once, lists requested subscriptions, pays only for purchases a test gave.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BillingClient {
    public static final class BillingResponseCode {
        public static final int OK = 0, USER_CANCELED = 1;
    }

    public static final class SkuType {
        public static final String SUBS = "subs";
    }

    private static final List<String> given = new ArrayList<>();
    private static final List<Purchase> owned = new ArrayList<>();
    private final PurchasesUpdatedListener u;
    private volatile boolean ready;

    BillingClient(PurchasesUpdatedListener u) { this.u = u; }

    public static Builder newBuilder(Context c) { return new Builder(); }

    public static synchronized void givePurchase(String sku) { given.add(sku); }

    public static synchronized void reset() {
        given.clear();
        owned.clear();
    }

    /**
     * Setup always reports OK here and onBillingServiceDisconnected is never called, while the
     * library connects to the Play Store service and can report failures.
     */
    public void startConnection(BillingClientStateListener l) {
        ready = true;
        post(() -> l.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    public boolean c() { return ready; }

    public void b() { ready = false; }

    public Purchase.PurchasesResult f(String skuType) {
        synchronized (BillingClient.class) {
            return new Purchase.PurchasesResult(new ArrayList<>(owned));
        }
    }

    /**
     * Every requested SKU yields a detail here, with no lookup against the store.
     */
    public void querySkuDetailsAsync(SkuDetailsParams p, SkuDetailsResponseListener l) {
        List<SkuDetails> d = p.s.stream().map(SkuDetails::new).toList();
        post(() -> l.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), d));
    }

    /**
     * No purchase screen is shown here: the flow succeeds only for a SKU passed to givePurchase
     * earlier and otherwise reports USER_CANCELED.
     */
    public BillingResult launchBillingFlow(Activity a, BillingFlowParams p) {
        String s = p.d.b();
        Purchase q = null;
        synchronized (BillingClient.class) {
            if (given.remove(s)) owned.add(q = new Purchase(s, UUID.randomUUID().toString(), false));
        }
        List<Purchase> r = q == null ? null : List.of(q);
        post(() -> u.onPurchasesUpdated(new BillingResult(r == null ? BillingResponseCode.USER_CANCELED : BillingResponseCode.OK), r));
        return new BillingResult(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams p, AcknowledgePurchaseResponseListener l) {
        synchronized (BillingClient.class) {
            owned.replaceAll(q -> q.c().equals(p.t) ? new Purchase(q.e(), p.t, true) : q);
        }
        post(() -> l.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK)));
    }

    private static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    public static class Builder {
        private PurchasesUpdatedListener l;

        public Builder setListener(PurchasesUpdatedListener x) {
            l = x;
            return this;
        }

        public Builder b() { return this; }

        public BillingClient a() { return new BillingClient(l); }
    }
}
