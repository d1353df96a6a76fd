// Stand-in for Facebook Audience Network: an interstitial that shows and closes at once.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context c, String placementId) {}
    public void loadAd() {}
    public void show() {}
}
