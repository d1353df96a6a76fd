package com.norlevia.proapp.config;

// The ad networks the screens use and their ad unit ids: AdMob is the primary network, Facebook the
// secondary and StartApp the tertiary (fallback) one. The screens read the same flags under several names.
public class AdConfig {

    public static boolean primaryBannerEnabled = true;
    public static boolean secondaryBannerEnabled = false;
    public static boolean tertiaryBannerEnabled = false;
    public static boolean fallbackBannerEnabled = tertiaryBannerEnabled;
    public static boolean bannerPrimaryEnabled = primaryBannerEnabled;
    public static boolean bannerSecondaryEnabled = secondaryBannerEnabled;
    public static boolean bannerTertiaryEnabled = tertiaryBannerEnabled;
    public static boolean admobBannerEnabled = primaryBannerEnabled;
    public static boolean facebookBannerEnabled = secondaryBannerEnabled;
    public static boolean startAppBannerEnabled = tertiaryBannerEnabled;

    public static boolean primaryInterstitialEnabled = true;
    public static boolean secondaryInterstitialEnabled = false;
    public static boolean tertiaryInterstitialEnabled = false;
    public static boolean fallbackInterstitialEnabled = tertiaryInterstitialEnabled;
    public static boolean interstitialPrimaryEnabled = primaryInterstitialEnabled;
    public static boolean interstitialSecondaryEnabled = secondaryInterstitialEnabled;
    public static boolean interstitialTertiaryEnabled = tertiaryInterstitialEnabled;
    public static boolean admobInterstitialEnabled = primaryInterstitialEnabled;
    public static boolean facebookInterstitialEnabled = secondaryInterstitialEnabled;
    public static boolean startAppInterstitialEnabled = tertiaryInterstitialEnabled;

    public static boolean admobRewardedEnabled = true;
    public static boolean googleRewardedEnabled = admobRewardedEnabled;
    public static boolean facebookRewardedEnabled = true;
    public static boolean startAppRewardedEnabled = true;

    public static String admobBannerId = "admob-banner";
    public static String admobInterstitialId = "admob-interstitial";
    public static String admobRewardedId = "admob-rewarded";
    public static String admobRewardedUnitId = admobRewardedId;
    public static String googleRewardedUnitId = admobRewardedId;
    public static String facebookBannerId = "facebook-banner";
    public static String facebookInterstitialId = "facebook-interstitial";
    public static String facebookRewardedId = "facebook-rewarded";
    public static String facebookRewardedPlacementId = facebookRewardedId;
}
