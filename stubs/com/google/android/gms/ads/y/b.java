// Stand-in for Google Mobile Ads (AdMob): a reward item.
package com.google.android.gms.ads.y;

import com.google.android.gms.ads.reward.RewardItem;

public class b implements RewardItem {
}
