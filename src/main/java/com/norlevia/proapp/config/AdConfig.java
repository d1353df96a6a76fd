package com.norlevia.proapp.config;

// The ad networks the screens use and their ad unit ids: AdMob is the primary network, Facebook the
// secondary and StartApp the tertiary (fallback) one.
public class AdConfig {

    public static boolean primaryBannerEnabled = true;
    public static boolean secondaryBannerEnabled = false;
    public static boolean tertiaryBannerEnabled = false;

    public static boolean primaryInterstitialEnabled = true;
    public static boolean secondaryInterstitialEnabled = false;
    public static boolean tertiaryInterstitialEnabled = false;

    public static boolean admobRewardedEnabled = true;
    public static boolean facebookRewardedEnabled = true;
    public static boolean startAppRewardedEnabled = true;

    public static String admobBannerId = "admob-banner";
    public static String admobInterstitialId = "admob-interstitial";
    public static String admobRewardedId = "admob-rewarded";
    public static String facebookBannerId = "facebook-banner";
    public static String facebookInterstitialId = "facebook-interstitial";
    public static String facebookRewardedId = "facebook-rewarded";
}
