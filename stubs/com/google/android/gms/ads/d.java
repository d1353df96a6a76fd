// Stand-in for Google Mobile Ads (AdMob): an ad request and its builder.
package com.google.android.gms.ads;

public class d {
    public static class a {
        public d d() { return new d(); }
    }
}
