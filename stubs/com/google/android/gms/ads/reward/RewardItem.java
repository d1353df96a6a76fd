// Stand-in for Google Mobile Ads (AdMob): reward item type.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
