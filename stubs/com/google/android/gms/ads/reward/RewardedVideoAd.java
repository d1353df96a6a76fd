// Stand-in for Google Mobile Ads (AdMob): rewarded video ad interface.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

public interface RewardedVideoAd {
    void loadAd(String unitId, AdRequest request);
    void setRewardedVideoAdListener(RewardedVideoAdListener l);
    boolean isLoaded();
    void show();
}
