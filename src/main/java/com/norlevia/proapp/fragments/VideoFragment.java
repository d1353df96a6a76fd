/*
 * Offers a watch button that either plays a rewarded video ad or goes straight to the server call
 * that credits the video. An ad is requested as soon as the view is created. Of its listener
 * callbacks only onRewarded acts, and it calls the same claimVideoReward that the button falls
 * back to. claimVideoReward shows the loading dialog, sends the stored token and user id, and
 * hides the dialog in both callbacks before showing a toast or a result dialog.
 */
package com.norlevia.proapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.norlevia.proapp.AppUtils;
import com.norlevia.proapp.LoadingDialog;
import com.norlevia.proapp.PrefManager;
import com.norlevia.proapp.R;
import com.norlevia.proapp.config.AdConfig;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

// Watching a rewarded video earns the video credit; without a ready ad the credit is asked at once.
public class VideoFragment extends Fragment {

    LoadingDialog loadingDialog;
    private RewardedVideoAd rewardedAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.fragment_video, container, false);
        loadingDialog = new LoadingDialog(getActivity());
        // A new ad object is fetched and loaded on each view creation and then reused by the
        // button handler below. Loading starts here so an ad may be ready by the time the user
        // taps.
        rewardedAd = MobileAds.getRewardedVideoAdInstance(getActivity());
        rewardedAd.loadAd(AdConfig.admobRewardedId, new AdRequest.Builder().build());
        rewardedAd.setRewardedVideoAdListener(new com.google.android.gms.ads.reward.RewardedVideoAdListener() {
            @Override
            public void onRewarded(RewardItem reward) {
                claimVideoReward();
            }

            @Override
            public void onRewardedVideoCompleted() {
            }

            @Override
            public void onRewardedVideoAdLoaded() {
            }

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
            public void onRewardedVideoAdFailedToLoad(int i) {
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
            }
        });
        // Both conditions must hold for the ad to be shown. If admobRewardedEnabled is false, or
        // if it is true but isLoaded is false, the tap skips the ad and requests the credit
        // immediately.
        view.findViewById(R.id.watch).setOnClickListener(v -> {
            if (AdConfig.admobRewardedEnabled && rewardedAd.isLoaded()) {
                rewardedAd.show();
            } else {
                claimVideoReward();
            }
        });
        return view;
    }

    private void claimVideoReward() {
        loadingDialog.showLoading();
        h.d.a.g.d.b request = new h.d.a.g.d.b(getActivity());
        request.n("application/json");
        request.c("Authorization", PrefManager.getString("token", getActivity()));
        // With getBaseUrl("") as the prefix and a stored user_id of 42, the address ends in
        // api/v1/cr_video/42. Both the user id and the token come from PrefManager, so this needs
        // a signed-in session.
        request.r(AppUtils.getBaseUrl("") + "api/v1/cr_video/" + PrefManager.getString("user_id", getActivity()));
        request.i(String.class, new h.d.a.g.a<String>() {
            @Override
            public void a(int statusCode, String result, Map<String, String> headers, boolean isFromCache, long cacheAge, String message) {
                loadingDialog.hideLoading();
                AppUtils.showToast(getActivity(), "Try Again Later");
            }

            @Override
            public void d(int statusCode, String result, Map<String, String> headers, boolean isFromCache, long cacheAge, String message) {
                loadingDialog.hideLoading();
                try {
                    AppUtils.showDialog(getActivity(), new JSONObject(result).getString("data"), "show", "close");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
