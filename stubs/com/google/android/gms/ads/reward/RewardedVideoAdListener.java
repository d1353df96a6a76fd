// Stand-in for Google Mobile Ads (AdMob): rewarded video ad listener.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {
    void onRewardedVideoAdLoaded();
    void onRewardedVideoAdOpened();
    void onRewardedVideoStarted();
    void onRewardedVideoAdClosed();
    void onRewarded(RewardItem item);
    void onRewardedVideoCompleted();
    void onRewardedVideoAdLeftApplication();
    void onRewardedVideoAdFailedToLoad(int i);
}
