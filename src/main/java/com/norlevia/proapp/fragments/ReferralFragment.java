/*
 * Shows the user's referral code, read from PrefManager's referid value, with buttons that copy it
 * to the clipboard or share it as text. onCreateView starts loading each enabled rewarded network
 * and the banner, then wires both buttons. Copying first calls showRewardAd, which shows the first
 * ready rewarded ad or else an interstitial, guarded by adAllowed. Sharing shows an interstitial
 * and opens the system chooser. None of the rewarded ad callbacks in this fragment grant anything;
 * the ads are only displayed.
 */
package com.norlevia.proapp.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.norlevia.proapp.AppUtils;
import com.norlevia.proapp.LoadingDialog;
import com.norlevia.proapp.PrefManager;
import com.norlevia.proapp.R;
import com.norlevia.proapp.config.AdConfig;
import com.norlevia.proapp.databinding.ReferralBinding;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public class ReferralFragment extends Fragment {

    ReferralBinding binding;
    LoadingDialog loadingDialog;
    private com.google.android.gms.ads.reward.RewardedVideoAd rewardedAd;
    private RewardedVideoAd rewardedVideoAd;
    private StartAppAd startAppAd;

    /**
     * Starts true; every showRewardAd branch that shows an ad or an interstitial sets it false
     * first.
     */
    private boolean adAllowed = true;


    /**
     * Shows at most one banner in adContainer, using the first enabled of primary, secondary and
     * tertiary.
     */
    private void showBannerAd() {
        if (AdConfig.primaryBannerEnabled) {
            AppUtils.showPrimaryBanner(getActivity(), binding.adContainer);
        } else if (AdConfig.secondaryBannerEnabled) {
            AppUtils.showSecondaryBanner(getActivity(), binding.adContainer);
        } else if (AdConfig.tertiaryBannerEnabled) {
            AppUtils.showTertiaryBanner(getActivity(), binding.adContainer);
        }
    }

    /**
     * Shows at most one interstitial, using the first enabled of primary, secondary and tertiary.
     */
    private void showInterstitialAd() {
        if (AdConfig.primaryInterstitialEnabled) {
            AppUtils.showPrimaryInterstitial(getActivity());
        } else if (AdConfig.secondaryInterstitialEnabled) {
            AppUtils.showSecondaryInterstitial(getActivity());
        } else if (AdConfig.tertiaryInterstitialEnabled) {
            AppUtils.showTertiaryInterstitial(getActivity());
        }
    }

    public ReferralFragment() {
        // Required empty public constructor
    }




    // Tries the Google, Facebook and StartApp rewarded ads in turn
    private void showRewardAd() {
        // Runs only while adAllowed is true. It shows the loading dialog while it picks a network,
        // and each branch that shows an ad hides the dialog first. rewardedAd, rewardedVideoAd and
        // startAppAd are each read only under the flag that made onCreateView create them.
        if (adAllowed) {
            loadingDialog.showLoading();
            if (AdConfig.admobRewardedEnabled) {
                if (rewardedAd.isLoaded()) {
                    adAllowed = false;
                    loadingDialog.hideLoading();
                    rewardedAd.show();
                } else if (AdConfig.facebookRewardedEnabled) {
                    if (rewardedVideoAd.isAdLoaded()) {
                        adAllowed = false;
                        loadingDialog.hideLoading();
                        rewardedVideoAd.show();
                    } else if (AdConfig.startAppRewardedEnabled) {
                        if (startAppAd.isReady()) {
                            adAllowed = false;
                            loadingDialog.hideLoading();
                            startAppAd.showAd();
                        }else {
                            loadingDialog.hideLoading();
                            adAllowed = false;
                            showInterstitialAd();
                        }
                    }
                }
            } else if (AdConfig.facebookRewardedEnabled) {
                if (rewardedVideoAd.isAdLoaded()) {
                    adAllowed = false;
                    loadingDialog.hideLoading();
                    rewardedVideoAd.show();
                } else if (AdConfig.startAppRewardedEnabled) {
                    if (startAppAd.isReady()) {
                        adAllowed = false;
                        loadingDialog.hideLoading();
                        startAppAd.showAd();
                    } else {
                        loadingDialog.hideLoading();
                        adAllowed = false;
                        showInterstitialAd();
                    }
                }
            } else if (AdConfig.startAppRewardedEnabled) {
                if (startAppAd.isReady()) {
                    adAllowed = false;
                    loadingDialog.hideLoading();
                    startAppAd.showAd();
                } else {
                    loadingDialog.hideLoading();
                    adAllowed = false;
                    showInterstitialAd();
                }
            } else {
                loadingDialog.hideLoading();
                adAllowed = false;
                showInterstitialAd();
            }
        }
    }


    /**
     * Creates a StartApp ad for the activity and starts loading a rewarded video. Its callbacks
     * are empty, so showRewardAd only checks isReady().
     */
    private void loadStartAppAd() {
        startAppAd = new StartAppAd(getActivity());
        startAppAd.setVideoListener(() -> {

        });
        startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {
            @Override
            public void onReceiveAd(@NonNull Ad ad) {
                // Rewarded video ad was loaded successfully
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                // Rewarded video ad failed to load
            }
        });


    }

    /**
     * Loads the AdMob rewarded video with the configured unit ID. Every listener callback is
     * empty, so showing it changes nothing in this fragment.
     */
    private void loadGoogleRewardedAd() {
        rewardedAd = MobileAds.getRewardedVideoAdInstance(getActivity());
        AdRequest adRequest = new AdRequest.Builder().build();
        rewardedAd.loadAd(AdConfig.admobRewardedId, adRequest);
        rewardedAd.setRewardedVideoAdListener(new com.google.android.gms.ads.reward.RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoAdClosed() {

            }

            @Override
            public void onRewardedVideoAdLoaded() {

            }

            @Override
            public void onRewarded(RewardItem rewardItem) {

            }

            @Override
            public void onRewardedVideoCompleted() {

            }

            @Override
            public void onRewardedVideoAdLeftApplication() {

            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {

            }
        });
    }





    /**
     * Creates the Facebook rewarded video with the configured placement and loads it with the
     * listener. Only onError does anything: it starts another load.
     */
    private void loadFacebookRewardedVideo() {
        rewardedVideoAd = new RewardedVideoAd(getActivity(), AdConfig.facebookRewardedId);
        RewardedVideoAdListener rewardedVideoAdListener = new RewardedVideoAdListener() {
            @Override
            public void onError(com.facebook.ads.Ad ad, AdError adError) {
                rewardedVideoAd.loadAd();
                // Rewarded video ad failed to load
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                // Rewarded video ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {
                // Rewarded video ad clicked
            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {
                // Rewarded Video ad impression
            }

            @Override
            public void onRewardedVideoCompleted() {
                // Rewarded Video View Complete - the video has been played to the end.
            }

            @Override
            public void onRewardedVideoClosed() {
                // The Rewarded Video ad was closed
            }
        };
        rewardedVideoAd.loadAd(
                rewardedVideoAd.buildLoadAdConfig()
                        .withAdListener(rewardedVideoAdListener)
                        .build());
    }


    /**
     * Starts the ad first, then copies the shown code to the clipboard under the label "link" and
     * confirms with a toast. The copy does not wait for the ad.
     */
    private void copyReferralCode(View view) {
        showRewardAd();
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("link", binding.referralCode.getText().toString());
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getActivity(), "Code coppied to clipboard!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows an interstitial, then builds a plain-text ACTION_SEND with the app name as the
     * subject. The message holds the referral code and a store link built from the package name,
     * and a chooser lets the user pick the target app.
     */
    private void shareReferralLink(View view) {
        showInterstitialAd();
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        share.putExtra(Intent.EXTRA_TEXT, Html.fromHtml("") + " Download Reward App and earn daliy pocket money." +
                " Hurry! Use my referral code " + binding.referralCode.getText().toString() +
                " on signup.\n\n" + "Download link: https://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
        share.setType("text/plain");
        startActivity(Intent.createChooser(share, "Share"));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The ad loads below must run before either button can be tapped, because showRewardAd
        // reads the ad objects they create.
        binding = ReferralBinding.inflate(getLayoutInflater());
        loadingDialog = new LoadingDialog(getActivity());
        if (AdConfig.admobRewardedEnabled) {
            loadGoogleRewardedAd();
        }

        if (AdConfig.facebookRewardedEnabled) {
            loadFacebookRewardedVideo();
        }

        if (AdConfig.startAppRewardedEnabled) {
            loadStartAppAd();
        }

        showBannerAd();
        // The code is read once when the view is created; a later change to referid shows only
        // when the view is created again.
        binding.referralCode.setText(PrefManager.getString("referid",getContext()));
        binding.copyButton.setOnClickListener(this::copyReferralCode);
        binding.shareButton.setOnClickListener(this::shareReferralLink);
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
