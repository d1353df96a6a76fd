/*
 * Shows a list of promoted apps loaded from the server, lets the user open a chosen app's store
 * link, and, once that app is found installed on return, shows a rewarded or fallback ad and
 * reports the install. onCreateView builds the list, one reusable detail dialog and preloads
 * whichever rewarded ads AdConfig enables. openStoreLink records the chosen package and id in
 * shared fields and sets installPending, which onResume reads after the user comes back.
 * reportInstall clears that state only when its response parses. The adPending flag gates
 * showRewardedAd so each positive install check triggers one ad attempt.
 */
package com.norlevia.proapp.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.norlevia.proapp.LoadingDialog;
import com.norlevia.proapp.AppUtils;
import com.norlevia.proapp.R;
import com.norlevia.proapp.RecyclerClickListener;
import com.norlevia.proapp.PrefManager;
import com.norlevia.proapp.databinding.AppsBinding;
import com.norlevia.proapp.config.AdConfig;
import com.norlevia.proapp.adapters.AppsAdapter;
import com.norlevia.proapp.models.AppItem;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import h.d.a.g.d.b;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppPromoFragment extends Fragment {

    /**
     * Set by openStoreLink and read by onResume; cleared only after reportInstall's response
     * parses, so a failed report leaves the install to be checked and reported again on the next
     * resume.
     */
    Boolean installPending = false;
    /**
     * Package and server id of the app whose store link was last opened; onResume skips the
     * install check while the package is blank.
     */
    String pendingPackage = "";
    String pendingAppId = "";
    AppsBinding binding;
    LoadingDialog loader;
    /**
     * Shared with the adapter; loadApps clears and refills this same instance in place, so the
     * adapter always sees the current contents.
     */
    ArrayList<AppItem> apps;
    Dialog appDialog;
    private AppsAdapter adapter;
    /**
     * Set true by onResume right before showRewardedAd; every branch of showRewardedAd resets it
     * to false, so a call without setting it first does nothing.
     */
    Boolean adPending = false;

    // Admob Rewarded Ad
    private com.google.android.gms.ads.reward.RewardedVideoAd admobRewardedAd;

    // Facebook Rewarded Ad
    private RewardedVideoAd fbRewardedAd;

    // Startapp Rewarded Ad
    private StartAppAd startAppAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AppsBinding.inflate(getLayoutInflater());
        loader = new LoadingDialog(getActivity());

        // Each enabled network is loaded here ahead of use, because showRewardedAd only shows ads
        // that already report loaded or ready.
        if(AdConfig.admobRewardedEnabled) {
            loadAdmobRewardedAd();
        }

        if(AdConfig.facebookRewardedEnabled) {
            loadFacebookRewardedAd();
        }

        if(AdConfig.startAppRewardedEnabled) {
            loadStartAppAd();
        }

        showBannerAd();

        // The dialog is built once and reused; showAppDialog refills its views for each clicked
        // app.
        appDialog = new Dialog(getActivity());
        appDialog.setContentView(R.layout.appdialog);
        // Wrap-content sizing and a transparent window background leave only the layout's own
        // content visible.
        appDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        appDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        appDialog.setCancelable(true);

        // The list starts empty and is filled only by loadApps, so the log just below records 0.
        apps = new ArrayList<>();
        adapter = new AppsAdapter(apps, getActivity());
        LinearLayoutManager layoutManagerO2 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManagerO2);
        Log.d("setAdapter",apps.size() + "");
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setNestedScrollingEnabled(false);

        binding.recyclerView.addOnItemTouchListener(new RecyclerClickListener(getActivity(), binding.recyclerView, new RecyclerClickListener.ClickCallback() {
            @Override
            public void onItemClick(View view, int position) {

                // The position indexes apps directly, relying on the adapter showing apps in list
                // order.
                AppItem app = apps.get(position);
                String packageName = app.getPackageName();
                String appUrl = app.getUrl();
                String appDesc = app.getDescription();
                String appName = app.getName();
                String appImageId = app.getImage();

                // Installed apps only get a toast; the others open the detail dialog with their
                // store data.
                if(isAppInstalled(getActivity(), packageName)) {
                    AppUtils.showToast(getActivity(), "This App is already installed in this device!");
                } else {
                    String appId = app.getId();
                    showAppDialog(appName, appImageId, packageName, appId, appUrl, appDesc);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

        return binding.getRoot();
    }

    /**
     * Shows at most one banner, chosen by priority: with primary and secondary both enabled, only
     * the primary is shown.
     */
    private void showBannerAd() {
        if (AdConfig.primaryBannerEnabled) {
            AppUtils.showPrimaryBanner(getActivity(), binding.bannerContainer);
        } else if (AdConfig.secondaryBannerEnabled) {
            AppUtils.showSecondaryBanner(getActivity(), binding.bannerContainer);
        } else if (AdConfig.tertiaryBannerEnabled) {
            AppUtils.showTertiaryBanner(getActivity(), binding.bannerContainer);
        }
    }

    /**
     * Used when no rewarded ad can be shown; interstitials are tried in the order secondary,
     * primary, tertiary, taking the first enabled one.
     */
    private void showFallbackAd() {
        if (AdConfig.secondaryInterstitialEnabled) {
            AppUtils.showSecondaryInterstitial(getActivity());
        } else if (AdConfig.primaryInterstitialEnabled) {
            AppUtils.showPrimaryInterstitial(getActivity());
        } else if (AdConfig.tertiaryInterstitialEnabled) {
            AppUtils.showTertiaryInterstitial(getActivity());
        }
    }

    private void showAppDialog(String appName, String appImageId, String packageName,
                               String appId, final String appUrl, String appDesc) {

        // The views are looked up again on every call and the click listener replaced, so the
        // button always acts on the most recently shown app.
        appDialog.show();

        TextView appNameText = appDialog.findViewById(R.id.appname);
        TextView appDescText = appDialog.findViewById(R.id.appdesc);
        ImageView appImage = appDialog.findViewById(R.id.appimg);
        Button openBtn = appDialog.findViewById(R.id.download);
        // Example: image id abc.png gives the base url followed by /images/abc.png.
        String appImgUrl = AppUtils.getBaseUrl("") + "/images/" + appImageId;

        Glide.with(getActivity())
                .load(appImgUrl)
                .placeholder(R.drawable.placdeholder)
                .into(appImage);

        appNameText.setText(appName);
        // The description is rendered as HTML, so tags in it format the text instead of appearing
        // literally.
        appDescText.setText(Html.fromHtml(appDesc));

        // The lambda captures this app's package, id and url, which openStoreLink then stores as
        // the pending install.
        openBtn.setOnClickListener(v -> openStoreLink(packageName, appId, appUrl, v));
    }

    /**
     * Records the pending app before leaving, so onResume can check whether it was installed on
     * return; then fires a view intent for the url as given and dismisses the dialog.
     */
    private void openStoreLink(String packageName, String appId, final String appUrl, View v) {

        pendingPackage = packageName;
        pendingAppId = appId;

        installPending = true;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl));
        startActivity(intent);
        appDialog.dismiss();
    }

    /**
     * Tries rewarded networks in the priority AdMob, Facebook, StartApp, showing the first enabled
     * one that is ready, else an interstitial fallback; the loader is shown first and hidden in
     * each branch. Example: AdMob enabled but not loaded, Facebook enabled but not loaded,
     * StartApp enabled and ready, so the StartApp ad is shown.
     */
    private void showRewardedAd() {
        if(adPending) {
            loader.showLoading();

            if (AdConfig.admobRewardedEnabled) {
                if (admobRewardedAd.isLoaded()) {
                    adPending = false;
                    loader.hideLoading();

                    admobRewardedAd.show();
                } else if (AdConfig.facebookRewardedEnabled) {
                    if (fbRewardedAd.isAdLoaded()) {
                        adPending = false;
                        loader.hideLoading();

                        fbRewardedAd.show();
                    } else if (AdConfig.startAppRewardedEnabled) {
                        if (startAppAd.isReady()) {
                            adPending = false;
                            loader.hideLoading();

                            startAppAd.showAd();
                        } else {
                            loader.hideLoading();
                            adPending = false;
                            showFallbackAd();
                        }
                    } else {
                        loader.hideLoading();
                        adPending = false;
                        showFallbackAd();
                    }
                } else if (AdConfig.startAppRewardedEnabled && startAppAd.isReady()) {
                    adPending = false;
                    loader.hideLoading();

                    startAppAd.showAd();
                } else {
                    loader.hideLoading();
                    adPending = false;
                    showFallbackAd();
                }
            } else if (AdConfig.facebookRewardedEnabled) {
                if (fbRewardedAd.isAdLoaded()) {
                    adPending = false;
                    loader.hideLoading();

                    fbRewardedAd.show();
                } else if (AdConfig.startAppRewardedEnabled) {
                    if (startAppAd.isReady()) {
                        adPending = false;
                        loader.hideLoading();

                        startAppAd.showAd();
                    } else {
                        loader.hideLoading();
                        adPending = false;
                        showFallbackAd();
                    }
                } else {
                    loader.hideLoading();
                    adPending = false;
                    showFallbackAd();
                }
            } else if (AdConfig.startAppRewardedEnabled) {
                if (startAppAd.isReady()) {
                    adPending = false;
                    loader.hideLoading();

                    startAppAd.showAd();
                } else {
                    loader.hideLoading();
                    adPending = false;
                    showFallbackAd();
                }
            } else {
                loader.hideLoading();
                adPending = false;
                showFallbackAd();
            }
        }
    }

    /**
     * Creates a StartApp ad for this activity and starts loading a rewarded video; the listeners
     * are empty, so readiness is only learned when showRewardedAd polls isReady.
     */
    private void loadStartAppAd() {
        startAppAd = new StartAppAd(getActivity());
        startAppAd.setVideoListener(() -> {

        });

        startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {

            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {

            }
        });
    }

    /**
     * Gets the AdMob rewarded instance and requests an ad with the configured unit id; the
     * listener callbacks are empty, so load results are only seen through isLoaded in
     * showRewardedAd.
     */
    private void loadAdmobRewardedAd() {
        admobRewardedAd = MobileAds.getRewardedVideoAdInstance(getActivity());
        admobRewardedAd.loadAd(AdConfig.admobRewardedId,
                new AdRequest.Builder().build());
        admobRewardedAd.setRewardedVideoAdListener(new com.google.android.gms.ads.reward.RewardedVideoAdListener() {
            @Override
            public void onRewarded(RewardItem rewardItem) {

            }

            @Override
            public void onRewardedVideoAdClosed() {

            }

            @Override
            public void onRewardedVideoAdLoaded() {

            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {

            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoAdLeftApplication() {

            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoCompleted() {

            }
        });
    }

    private void loadFacebookRewardedAd() {
        // Create the rewarded video ad
        fbRewardedAd = new RewardedVideoAd(getActivity(), AdConfig.facebookRewardedId);

        // Create listeners for the Rewarded Video Ad
        RewardedVideoAdListener rewardedVideoAdListener = new RewardedVideoAdListener() {

            @Override
            public void onError(com.facebook.ads.Ad ad, AdError error) {
                // Any error leads to a new load request through the no-argument loadAd call.
                fbRewardedAd.loadAd();
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onRewardedVideoCompleted() {

            }

            @Override
            public void onRewardedVideoClosed() {

            }
        };

        // The listener is attached through the load config built here, and loading starts at once.
        fbRewardedAd.loadAd(fbRewardedAd.buildLoadAdConfig().withAdListener(rewardedVideoAdListener).build());
    }

    /**
     * Reads the saved token and user id from PrefManager and builds the address from the base url
     * plus api/v1/apps/ plus the user id; for example, user id 42 gives the base url followed by
     * api/v1/apps/42.
     */
    private void loadApps() {
        binding.progressBar.setVisibility(View.VISIBLE);
        String userId = PrefManager.getString("user_id", getActivity());
        b request = new b(getActivity());
        request.n("application/json");
        request.c("Authorization", PrefManager.getString("token", getActivity()));
        request.r(AppUtils.getBaseUrl("") + "api/v1/apps/" + userId);
        request.i(String.class, new h.d.a.g.a<String>() {
            @Override
            public void a(int statusCode, String result, Map<String, String> headers, boolean isFromCache, long cacheAge, String message) {
                binding.progressBar.setVisibility(View.GONE);
                binding.errorView.setVisibility(View.VISIBLE);
            }

            @Override
            public void d(int statusCode, String result, Map<String, String> headers, boolean isFromCache, long cacheAge, String message) {
                // A null result leaves the progress bar visible and the list unchanged.
                if(result != null) {

                    try {
                        JSONObject obj = new JSONObject(result);
                        // The response must hold a data array; if it is missing, the outer catch
                        // shows the error view before the list is cleared, so the old entries
                        // remain.
                        JSONArray array = obj.getJSONArray("data");
                        System.out.println("app data" + array);
                        apps.clear();
                        binding.errorView.setVisibility(View.GONE);
                        for (int x = 0; x < array.length(); x++) {
                            // A malformed entry is skipped by this inner catch, so the remaining
                            // apps still load.
                            try {
                                JSONObject appsObj = array.getJSONObject(x);
                                AppItem app = new AppItem(appsObj);
                                apps.add(app);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        binding.errorView.setVisibility(View.VISIBLE);
                    }

                    // Runs whether parsing succeeded or not, so the progress bar hides once a
                    // non-null result arrives.
                    binding.progressBar.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 12 with RESULT_OK reloads the list when the network is up; the result extra
        // is only logged.
        if (requestCode == 12) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getStringExtra("result");
                Log.d("result", result);
                if(AppUtils.isNetworkAvailable(getActivity())) {
                    loadApps();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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
        // The list reloads on every resume while the network is available, including the return
        // from the store.
        if(AppUtils.isNetworkAvailable(getActivity())) {
            loadApps();
        }

        // Credits the promoted app once it is found installed after returning from the store
        if(installPending) {
            // The ad and the report fire only when a package was recorded and the package manager
            // now finds it; returning without installing keeps the state pending for the next
            // resume.
            if(pendingPackage.trim().length() > 0) {
                if(isAppInstalled(getActivity(), pendingPackage)) {
                    adPending = true;
                    // showRewardedAd runs before reportInstall; both share the loader, so
                    // reportInstall shows it again after the ad branch has hidden it.
                    showRewardedAd();
                    reportInstall(getActivity(), pendingAppId);
                }
            }
        }
        super.onResume();
    }

    /**
     * Reports the install to the base url plus api/v1/cr_app/ plus user id and app id; for
     * example, user 42 and app 7 give the base url followed by api/v1/cr_app/42/7.
     */
    private void reportInstall(Context context, String appId) {
        loader.showLoading();

        b request = new b(getActivity());
        request.n("application/json");
        request.c("Authorization", PrefManager.getString("token", getActivity()));
        request.r(AppUtils.getBaseUrl("") + "api/v1/cr_app/" + PrefManager.getString("user_id", getActivity()) + "/" + appId);
        request.i(String.class, new h.d.a.g.a<String>() {
            @Override
            public void a(int statusCode, String result, Map<String, String> headers, boolean isFromCache, long cacheAge, String message) {
                // Hides the loader and asks the user to retry, leaving the pending fields set so
                // the next resume reports again.
                loader.hideLoading();
                AppUtils.showToast(AppPromoFragment.this.getActivity(), "Try Again Later");
            }

            @Override
            public void d(int statusCode, String result, Map<String, String> headers, boolean isFromCache, long cacheAge, String message) {
                loader.hideLoading();

                try {
                    // The data field is shown in a dialog; only after that succeeds are the
                    // pending fields cleared, so a response without data keeps the install
                    // pending.
                    JSONObject obj = new JSONObject(result);
                    AppUtils.showDialog(AppPromoFragment.this.getActivity(), obj.getString("data"), "show", "close");
                    installPending = false;
                    pendingPackage = "";
                    pendingAppId = "";
                } catch (JSONException e) {
                    e.printStackTrace();
                    AppUtils.showToast(AppPromoFragment.this.getActivity(), "Try Again Later");
                }
            }
        });
    }

    /**
     * getApplicationInfo throws NameNotFoundException for a package not on the device, which
     * becomes false; flag 0 asks for no extra metadata.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
