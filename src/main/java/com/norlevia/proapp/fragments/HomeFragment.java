/*
 * Builds the home screen: a grid of offer tiles whose taps open other screens, show ads, start a
 * subscription purchase or claim the daily check-in reward. onCreateView starts loading each
 * enabled rewarded ad network (Google, Facebook, StartApp) and the banner, then fills the grid
 * from OfferData. A daily check-in tap goes through showDailyCheckinAd, which picks the first
 * ready network and reaches claimDailyReward either through an ad's reward callback or directly.
 * adAllowed blocks repeat taps while a claim is under way, and the request callbacks set it back
 * to true. For users without the "purchase" flag the scratch tile runs setupBilling, which queries
 * the subscription IDs and passes purchase updates through acknowledgePurchase into preference
 * flags.
 */
package com.norlevia.proapp.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.norlevia.proapp.AppUtils;
import com.norlevia.proapp.LoadingDialog;
import com.norlevia.proapp.OfferData;
import com.norlevia.proapp.PrefManager;
import com.norlevia.proapp.Prefs;
import com.norlevia.proapp.R;
import com.norlevia.proapp.ScratchActivity;
import com.norlevia.proapp.SpinActivity;
import com.norlevia.proapp.WeburlActivity;
import com.norlevia.proapp.WithdrawActivity;
import com.norlevia.proapp.config.AdConfig;
import com.norlevia.proapp.databinding.HomeBinding;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment {

    /**
     * View binding for the home layout, set in onCreateView; showBannerAd reads
     * binding.adContainer, so it only works after onCreateView has inflated the layout.
     */
    HomeBinding binding;
    LoadingDialog loadingDialog;
    private com.google.android.gms.ads.reward.RewardedVideoAd rewardedAd;
    private StartAppAd startAppAd;
    private RewardedVideoAd rewardedVideoAd;
    /**
     * Guards showDailyCheckinAd. It starts true, most check-in paths set it false before showing
     * an ad or sending the claim, and both request callbacks in claimDailyReward set it back to
     * true.
     */
    boolean adAllowed = true;
    /**
     * Created anew by each setupBilling call and released in onDestroy; it stays null until a user
     * without the purchase flag taps the scratch tile.
     */
    BillingClient billingClient;
    public HomeFragment() {

    }




    /**
     * Gets the AdMob rewarded video instance for the activity and starts loading it with the
     * configured unit ID. Only onRewarded does anything: it hands control to claimDailyReward, so
     * this network sends the claim only after the user has earned the reward.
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
                claimDailyReward();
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
     * Sends the daily check-in request for the stored user_id, with the stored token as the
     * Authorization header, and shows the loading dialog until a callback runs. Both callbacks
     * hide the dialog and set adAllowed back to true, so the user can start another check-in
     * afterwards.
     */
    private void claimDailyReward() {
        loadingDialog.showLoading();
        h.d.a.g.d.b request = new h.d.a.g.d.b(getActivity());
        request.n("application/json");
        request.c("Authorization", PrefManager.getString("token",getActivity()));
        // Appends api/v1/cr_daily/ and the user_id to the base URL; for user_id 42 the path ends
        // in api/v1/cr_daily/42.
        request.r(AppUtils.getBaseUrl("")+"api/v1/cr_daily/"+PrefManager.getString("user_id",getActivity()));
        request.i(String.class, new h.d.a.g.a<String>() {
            @Override
            public void a(int statusCode, String result, Map<String, String> headers, boolean isFromCache, long cacheAge, String message) {
                // This callback reads nothing from the response and only shows a generic "Try
                // Again Later" toast.
                loadingDialog.hideLoading();
                adAllowed = true;
                AppUtils.showToast(HomeFragment.this.getActivity(), "Try Again Later");
            }

            @Override
            public void d(int statusCode, String result, Map<String, String> headers, boolean isFromCache, long cacheAge, String message) {
                loadingDialog.hideLoading();
                adAllowed = true;
                // Expects a JSON object whose data string is shown in a dialog. A body that is not
                // JSON, or has no data field, only prints the stack trace, so after the loading
                // dialog closes the user sees nothing.
                try {
                    JSONObject data = new JSONObject(result);
                    AppUtils.showDialog(HomeFragment.this.getActivity(), data.getString("data"), "show", "close");


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }







    /**
     * Creates the Facebook rewarded video with the configured placement ID and loads it with the
     * listener below. Of these callbacks, only onRewardedVideoCompleted grants anything, by
     * calling claimDailyReward; onError starts another load.
     */
    private void loadFacebookRewardedVideo() {
        rewardedVideoAd = new RewardedVideoAd(getActivity(), AdConfig.facebookRewardedId);
        RewardedVideoAdListener rewardedVideoAdListener = new RewardedVideoAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Reloads at once on any error, so a later check-in tap may find a loaded ad.
                rewardedVideoAd.loadAd();
                // Rewarded video ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Rewarded video ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Rewarded video ad clicked
                Log.d("TAG", "Rewarded video ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Rewarded Video ad impression
            }

            @Override
            public void onRewardedVideoCompleted() {
                claimDailyReward();
                // Rewarded Video View Complete - the video has been played to the end.
            }

            @Override
            public void onRewardedVideoClosed() {
                // The Rewarded Video ad was closed
                Log.d("TAG", "Rewarded video ad closed!");
            }
        };
        rewardedVideoAd.loadAd(
                rewardedVideoAd.buildLoadAdConfig()
                        .withAdListener(rewardedVideoAdListener)
                        .build());
    }

    /**
     * Acts only when purchase.b() equals PurchaseState.PURCHASED and purchase.f() is false; any
     * other purchase is skipped without a message. The acknowledge params are built from
     * purchase.c(), and the result is passed to onPurchaseAcknowledged together with the purchase.
     */
    private void acknowledgePurchase(Purchase purchase) {
        if (purchase.b() == Purchase.PurchaseState.PURCHASED && !purchase.f()) {
            AcknowledgePurchaseParams.Builder acknowledgePurchaseParams = AcknowledgePurchaseParams.b();
            acknowledgePurchaseParams.b(purchase.c());
            AcknowledgePurchaseParams acknowledgePurchaseParams2 = acknowledgePurchaseParams.a();
            billingClient.acknowledgePurchase(acknowledgePurchaseParams2, billingResult -> onPurchaseAcknowledged(purchase, billingResult));
        }
    }

    /**
     * Sets ShouldCheck and a key taken from purchase.e() to 1 in Prefs, then tells the user to
     * restart the app to see the change.
     */
    private void onPurchaseAcknowledged(Purchase purchase, BillingResult billingResult) {
        Prefs.putInt("ShouldCheck", 1, getActivity());
        Prefs.putInt(purchase.e(), 1, getActivity());
        Toast.makeText(getActivity(), "Purchase Acknowledged\nRestart the app to see changes", Toast.LENGTH_SHORT).show();
    }

    /**
     * Replaces the content of R.id.container with the given fragment through the parent fragment
     * manager. No back stack entry is added, so this transaction cannot be undone with Back.
     */
    private void openFragment(Fragment fragment) {
        FragmentManager fm = getParentFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.container, fragment);
        ft.commit();
    }



    /**
     * Shows at most one banner in adContainer, using the first enabled of primary, secondary and
     * tertiary; if none is enabled the container stays empty.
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
     * Shows at most one interstitial, using the first enabled of primary, secondary and tertiary;
     * if none is enabled nothing is shown.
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

    // Tries the Google, Facebook and StartApp rewarded ads in turn before claiming the daily reward
    private void showDailyCheckinAd() {
        // rewardedAd, rewardedVideoAd and startAppAd exist only if their flag was on when
        // onCreateView ran, and each one is read only under that same flag. When a Google or
        // Facebook ad is loaded, it is shown and the claim waits for that ad's reward callback.
        // The StartApp and fallback paths call claimDailyReward directly, and the fallback also
        // shows an interstitial.
        if (adAllowed) {
            if (AdConfig.admobRewardedEnabled) {
                if (rewardedAd.isLoaded()) {
                    adAllowed = false;
                    rewardedAd.show();
                } else if (AdConfig.facebookRewardedEnabled) {
                    if (rewardedVideoAd.isAdLoaded()) {
                        adAllowed = false;
                        rewardedVideoAd.show();
                    } else if (AdConfig.startAppRewardedEnabled) {
                        // The StartApp video listener set in loadStartAppAd is empty, so the claim
                        // is sent directly together with showing the ad.
                        if (startAppAd.isReady()) {
                            adAllowed = false;
                            claimDailyReward();
                            startAppAd.showAd();
                        }else {
                            claimDailyReward();
                            showInterstitialAd();
                        }
                    } else {
                        adAllowed = false;
                        claimDailyReward();
                        showInterstitialAd();
                    }
                } else if (AdConfig.startAppRewardedEnabled && startAppAd.isReady()) {
                    adAllowed = false;
                    claimDailyReward();
                    startAppAd.showAd();
                } else {
                    adAllowed = false;
                    claimDailyReward();
                    showInterstitialAd();
                }
            } else if (AdConfig.facebookRewardedEnabled) {
                if (rewardedVideoAd.isAdLoaded()) {
                    adAllowed = false;
                    rewardedVideoAd.show();
                } else if (AdConfig.startAppRewardedEnabled) {
                    // Unlike the other StartApp paths, this one shows the ad before sending the
                    // claim.
                    if (startAppAd.isReady()) {
                        startAppAd.showAd();
                        claimDailyReward();
                    } else {
                        adAllowed = false;
                        claimDailyReward();
                        showInterstitialAd();
                    }
                } else {
                    adAllowed = false;
                    claimDailyReward();
                    showInterstitialAd();
                }
            } else if (AdConfig.startAppRewardedEnabled) {
                if (startAppAd.isReady()) {
                    adAllowed = false;
                    claimDailyReward();
                    startAppAd.showAd();
                } else {
                    adAllowed = false;
                    claimDailyReward();
                    showInterstitialAd();
                }
            } else {
                adAllowed = false;
                claimDailyReward();
                showInterstitialAd();
            }
        }
    }

    /**
     * Creates a StartApp ad for the activity and starts loading a rewarded video. The load
     * callbacks and the video listener are all empty, so showDailyCheckinAd can only learn whether
     * the ad loaded through isReady().
     */
    private void loadStartAppAd() {
        startAppAd = new StartAppAd(getActivity());
        startAppAd.setVideoListener(() -> {

        });
        startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {
            @Override
            public void onReceiveAd(@NonNull com.startapp.sdk.adsbase.Ad ad) {
                // Rewarded video ad was loaded successfully
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                // Rewarded video ad failed to load
            }
        });


    }
    /**
     * Looks through the list from billingClient.f("subs") for a purchase whose e() equals
     * skuDetails.b(); a null list counts as no match. On a match it only shows a toast. Otherwise
     * it builds flow params from the SKU details and launches the billing flow on the activity.
     */
    private void buySubscription(SkuDetails skuDetails, BillingClient billingClient) {
        boolean alreadyPurchased = false;
        Purchase.PurchasesResult purchasesResult = billingClient.f("subs");
        List<Purchase> activeSubscriptions = purchasesResult.a();
        if (activeSubscriptions != null) {
            for (Purchase purchase : activeSubscriptions) {
                if (purchase.e().equals(skuDetails.b())) {
                    Toast.makeText(getActivity(), "you are a premium user for this item", Toast.LENGTH_SHORT).show();
                    alreadyPurchased = true;
                    break;
                }
            }
        }

        if (!alreadyPurchased) {
            BillingFlowParams.Builder flowParamsBuilder = BillingFlowParams.e();
            flowParamsBuilder.setSkuDetails(skuDetails);
            BillingFlowParams flowParams = flowParamsBuilder.a();
            billingClient.launchBillingFlow(getActivity(), flowParams);

        }
    }

    /**
     * Builds a new billing client whose listener passes each purchase from an OK update to
     * acknowledgePurchase, and shows a toast for a cancel or any other code. After setup reports
     * OK, the subscription IDs from R.array.ProductID are queried, and the results feed
     * buySubscription and a dialog.
     */
    private void setupBilling() {
        PurchasesUpdatedListener purchaseUpdateListener = (billingResult, purchases) -> {
            // An OK code with a null purchase list falls through to the last branch and shows the
            // unexpected-error toast.
            if (billingResult.a() == BillingClient.BillingResponseCode.OK && purchases != null) {
                for (Purchase purchase : purchases) {
                    acknowledgePurchase(purchase);
                }
            } else if (billingResult.a() == BillingClient.BillingResponseCode.USER_CANCELED) {
                Toast.makeText(getActivity(), "Purchase Cancelled", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), "Purchase Cancelled Unexpected error occurred ", Toast.LENGTH_SHORT).show();
            }

        };
        BillingClient.Builder builder = BillingClient.newBuilder(getActivity());
        builder.setListener(purchaseUpdateListener);
        builder.b();
        billingClient = builder.a();
        // Taken now so that the SKU details callback can inflate the dialog layout.
        LayoutInflater inflater = getLayoutInflater();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {

            }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Any setup code other than OK, and a disconnect, cause no visible response.
                if (billingResult.a() == BillingClient.BillingResponseCode.OK) {
                    ArrayList<String> myProducts = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.ProductID)));
                    // The SKU query runs only when billingClient.c() is true; otherwise the user
                    // gets a retry-later toast.
                    if (billingClient.c()) {
                        SkuDetailsParams.Builder skuParamsBuilder = SkuDetailsParams.c();
                        skuParamsBuilder.setSkusList(myProducts);
                        skuParamsBuilder.setType(BillingClient.SkuType.SUBS);
                        billingClient.querySkuDetailsAsync(skuParamsBuilder.a(), new SkuDetailsResponseListener() {
                            @Override
                            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                                if (billingResult.a() == BillingClient.BillingResponseCode.OK && !skuDetailsList.isEmpty()) {

                                    // Every returned SKU goes through buySubscription before the
                                    // suscription_alert dialog is shown with a transparent window
                                    // background. With two products, two purchase checks run one
                                    // after the other.
                                    View suscription = inflater.inflate(R.layout.suscription_alert, null);
                                    for (SkuDetails s : skuDetailsList) {
                                        buySubscription(s, billingClient);
                                    }
                                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity());
                                    alertBuilder.setView(suscription);
                                    Dialog dialog = alertBuilder.create();
                                    dialog.show();
                                    Window window = dialog.getWindow();
                                    window.setBackgroundDrawableResource(android.R.color.transparent);

                                } else {
                                    Toast.makeText(getActivity(), "Subscriptions are not available", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                    } else {
                        Toast.makeText(getActivity(), "Something went wrong: try again after some time", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates through getLayoutInflater with no parent, so the inflater and container
        // parameters are not used. The rewarded loads below decide which ad fields exist for
        // showDailyCheckinAd.
        binding =HomeBinding.inflate(getLayoutInflater());
        loadingDialog = new LoadingDialog(getActivity());
        binding.userName.setText(PrefManager.getString("name",getActivity()));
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
        binding.offerGrid.setExpanded(true);
        // The adapter reads the three OfferData arrays by the same position, and titles sets the
        // item count, so backgrounds and types must be at least as long as titles.
        OfferAdapter adapter = new OfferAdapter(this.getActivity(), OfferData.titles, OfferData.backgrounds,OfferData.types);
        binding.offerGrid.setAdapter(adapter);

        return binding.getRoot();
    }

    /**
     * Grid adapter that makes one tile per title. It paints each tile with the background resource
     * at the same index and chooses the click action from the offer type at that index.
     */
    class OfferAdapter extends ArrayAdapter<String> {
        Context context;
        String[] titles;
        int[] backgroundRes;

        String[] offerTypes;

        public OfferAdapter(@NonNull Context context, String[] titles, int[] backgroundRes,String[] offerTypes) {
            super(context, R.layout.item_offer,titles);
            this.context = context;
            this.titles = titles;
            this.backgroundRes = backgroundRes;
            this.offerTypes = offerTypes;
        }



        @NonNull
        @Override
        public View getView(int position, @Nullable View view, @NonNull ViewGroup parent) {
            // Inflates a fresh row on every call and ignores the view passed in, which is why the
            // ViewHolder lint warning is suppressed.
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("ViewHolder")
            View row = layoutInflater.inflate(R.layout.item_offer, parent, false);
            TextView title = row.findViewById(R.id.title);

            RelativeLayout layout = row.findViewById(R.id.layout);

            layout.setBackgroundResource(backgroundRes[position]);
            title.setText(titles[position]);

            String offerType = offerTypes[position];


            row.setOnClickListener(v -> {
                // Offer types not listed here make the tap do nothing.
                switch (offerType) {
                    case "scratch" : {
                        // Users with the purchase flag open the scratch screen. Everyone else goes
                        // to setupBilling, which builds and connects a new billing client on each
                        // tap.
                        if (Prefs.getBoolean("purchase",getActivity())) {
                            startActivity(new Intent(getActivity(),ScratchActivity.class));
                        } else {
                            setupBilling();
                        }
                        break;
                    }

                    case "daily_checkin" : {
                        showDailyCheckinAd();
                        break;
                    }

                    case "reward" : {
                        // The interstitial is only requested here, and the screen opens straight
                        // after; it does not wait for the ad to close.
                        showInterstitialAd();
                        startActivity(new Intent(getActivity(), WithdrawActivity.class));
                        break;
                    }

                    case "spin" : {
                        showInterstitialAd();
                        startActivity(new Intent(getActivity(), SpinActivity.class));
                        break;
                    }

                    case "video" : {
                        showInterstitialAd();
                        openFragment(new VideoFragment());
                        break;
                    }

                    case "visit" : {
                        showInterstitialAd();
                        startActivity(new Intent(getActivity(), WeburlActivity.class));
                        break;
                    }

                    case "app" : {
                        showInterstitialAd();
                        openFragment(new AppPromoFragment());
                        break;
                    }
                }
            });

            return row;
        }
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
        // Release the billing connection
        if (billingClient != null){
            // Runs b() and clears the field only when c() returns true; otherwise the client stays
            // referenced.
            if (billingClient.c()) {
                billingClient.b();
                billingClient = null;
            }
        }
        super.onDestroy();
    }
}
