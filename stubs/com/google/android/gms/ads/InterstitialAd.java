// Stand-in for Google Mobile Ads (AdMob): an interstitial that loads at once and closes as soon as shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private boolean loaded;

    public InterstitialAd(Context c) {}
    public void setAdUnitId(String id) {}
    public void loadAd(AdRequest r) { loaded = true; }
    public boolean isLoaded() { return loaded; }
    public void show() { loaded = false; }
}
