// Stand-in for Google Mobile Ads (AdMob): rewarded video ad listener.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {
    void O0();
    void l0();
    void J0();
    void K0();
    void onRewarded(RewardItem item);
    void onRewardedVideoCompleted();
    void E();
    void onRewardedVideoAdFailedToLoad(int i);
}
