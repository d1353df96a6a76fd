// Stand-in for Facebook Audience Network: a rewarded video ad that loads at once and completes when shown.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RewardedVideoAd implements Ad {
    private RewardedVideoAdListener l;
    private boolean loaded;

    public RewardedVideoAd(Context c, String placementId) {}

    public LoadConfigBuilder buildLoadAdConfig() { return new LoadConfigBuilder(); }

    public void loadAd(LoadAdConfig c) {
        l = c.l;
        loadAd();
    }

    /**
     * Loading always succeeds here, and onError is never called.
     */
    public void loadAd() {
        loaded = true;
        post(() -> l.onAdLoaded(this));
    }

    public boolean isAdLoaded() { return loaded; }

    /**
     * Completes and then closes at once here, while the library plays a video first.
     */
    public void show() {
        loaded = false;
        post(() -> {
            l.onRewardedVideoCompleted();
            l.onRewardedVideoClosed();
        });
    }

    private static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    public static class LoadAdConfig {
        RewardedVideoAdListener l;
    }

    public static class LoadConfigBuilder extends LoadAdConfig {
        public LoadConfigBuilder withAdListener(RewardedVideoAdListener x) {
            l = x;
            return this;
        }

        public LoadAdConfig build() { return this; }
    }
}
