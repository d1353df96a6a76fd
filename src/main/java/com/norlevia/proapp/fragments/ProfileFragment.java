/*
 * Shows the user's email, name and phone, read from PrefManager, with a banner in adContainer. It
 * also shows an interstitial each time the view is created. The banner and the interstitial each
 * use the first enabled of the primary, secondary and tertiary networks.
 */
package com.norlevia.proapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.norlevia.proapp.AppUtils;
import com.norlevia.proapp.PrefManager;
import com.norlevia.proapp.config.AdConfig;
import com.norlevia.proapp.databinding.ProfileBinding;
import com.startapp.sdk.adsbase.StartAppAd;

public class ProfileFragment extends Fragment {


    ProfileBinding binding;

    public ProfileFragment() {
    }

    /**
     * Shows at most one banner, using the first enabled network; if none is enabled the container
     * stays empty.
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
     * Shows at most one interstitial, using the first enabled network; if none is enabled nothing
     * is shown.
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



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ProfileBinding.inflate(getLayoutInflater());
        StartAppAd startAppAd = new StartAppAd(getActivity());
        showBannerAd();
        // Runs on every onCreateView, so each new view of this screen requests an interstitial.
        showInterstitialAd();
        binding.email.setText(PrefManager.getString("email",getActivity()));
        binding.name.setText(PrefManager.getString("name",getActivity()));
        binding.phone.setText(PrefManager.getString("phone",getActivity()));
        return binding.getRoot();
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
