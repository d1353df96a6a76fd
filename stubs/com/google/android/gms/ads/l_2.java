// Stand-in for Google Mobile Ads (AdMob): second entry point handing out rewarded video ads.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.y.c;

public class l_2 {
    public static c a(Context x) { return MobileAds.a(x); }
}
