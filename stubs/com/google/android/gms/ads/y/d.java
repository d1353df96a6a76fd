// Stand-in for Google Mobile Ads (AdMob): rewarded video ad listener.
package com.google.android.gms.ads.y;

public interface d {
    void onRewardedVideoCompleted();
    void K0();
    void O0();
    void l0();
    void J0();
    void g0(int i);
    void E();
    void P0(b reward);
}
