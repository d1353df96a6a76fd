// Stand-in for Google Mobile Ads (AdMob): a rewarded video ad that loads at once and rewards when shown.
package com.google.android.gms.ads.y;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class c implements RewardedVideoAd {
    private boolean loaded;
    private d l;
    private RewardedVideoAdListener r;

    public void a(String unitId, com.google.android.gms.ads.d q) { loaded = true; }
    public void b(d x) { l = x; }
    public void loadAd(String unitId, AdRequest q) { a(unitId, q); }
    public void setRewardedVideoAdListener(RewardedVideoAdListener x) { r = x; }
    public boolean isLoaded() { return loaded; }

    public void show() {
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            b i = new b();
            if (l != null) { l.P0(i); l.onRewardedVideoCompleted(); }
            if (r != null) { r.onRewarded(i); r.onRewardedVideoCompleted(); }
        });
    }
}
