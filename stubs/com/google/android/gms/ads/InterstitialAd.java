// Stand-in for Google Mobile Ads (AdMob): an interstitial that loads at once and closes as soon as shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context c) {}
    public void setAdUnitId(String id) {}
    public void loadAd(AdRequest r) {}
    public void show() {}
}
