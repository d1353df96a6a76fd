// Stand-in for Google Mobile Ads (AdMob): hands out rewarded video ads that load at once and reward when shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class MobileAds {
    public static RewardedVideoAd getRewardedVideoAdInstance(Context x) {
        return new RewardedVideoAd() {
            private boolean loaded;
            private RewardedVideoAdListener l;

            // Never calls onRewardedVideoAdLoaded here, unlike the SDK, which reports load results
            // to the listener.
            public void loadAd(String unitId, AdRequest q) { loaded = true; }
            public void setRewardedVideoAdListener(RewardedVideoAdListener x) { l = x; }
            public boolean isLoaded() { return loaded; }

            public void show() {
                loaded = false;
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (l != null) { l.onRewarded(new RewardItem() {}); l.onRewardedVideoCompleted(); }
                });
            }
        };
    }
}
