package com.norlevia.proapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.norlevia.proapp.AppUtils;
import com.norlevia.proapp.Prefs;
import com.norlevia.proapp.config.AdConfig;
import com.norlevia.proapp.databinding.ProfileBinding;
import com.startapp.sdk.adsbase.StartAppAd;

public class ProfileFragment extends Fragment {


    ProfileBinding binding;

    public ProfileFragment() {
    }

    private void showTopAd() {
        if (AdConfig.primaryBannerEnabled) {
            AppUtils.showPrimaryBanner(h(), binding.adContainer);
        } else if (AdConfig.secondaryBannerEnabled) {
            AppUtils.showSecondaryBanner(h(), binding.adContainer);
        } else if (AdConfig.fallbackBannerEnabled) {
            AppUtils.showFallbackBanner(h(), binding.adContainer);
        }
    }

    private void showBottomAd() {
        if (AdConfig.primaryInterstitialEnabled) {
            AppUtils.showPrimaryInterstitial(h());
        } else if (AdConfig.secondaryInterstitialEnabled) {
            AppUtils.showSecondaryInterstitial(h());
        } else if (AdConfig.fallbackInterstitialEnabled) {
            AppUtils.showFallbackInterstitial(h());
        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ProfileBinding.inflate(w());
        StartAppAd startAppAd = new StartAppAd(h());
        showTopAd();
        showBottomAd();
        binding.email.setText(Prefs.getString("email",h()));
        binding.name.setText(Prefs.getString("name",h()));
        binding.phone.setText(Prefs.getString("phone",h()));
        return binding.getRoot();
    }

    @Override
    public void t0() {
        super.t0();
    }

    @Override
    public void y0() {
        super.y0();
    }

    @Override
    public void i0() {
        super.i0();
    }
}
