// Stand-in for Google Mobile Ads (AdMob): the public ad request and its builder.
package com.google.android.gms.ads;

public class AdRequest extends d {
    public static class Builder {
        public AdRequest build() { return new AdRequest(); }
        public AdRequest d() { return build(); }
    }
}
