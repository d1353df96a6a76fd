// Stand-in for Google Mobile Ads (AdMob): hands out rewarded video ads.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.y.c;

public class MobileAds {
    public static c a(Context x) { return new c(); }
}
