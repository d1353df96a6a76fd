/*
 * Shows an eight-slot prize wheel whose labels come from stored preferences, spins it, and reports
 * the landed slot's value to the server once an ad step is done. onCreate loads the rewarded-ad
 * providers that AdConfig enables, shows a banner, requests the remaining spin count and wires the
 * play button to startSpin. When the wheel stops, selectTargetPosition stores the landed slot's
 * value in spinPosition and calls showRewardedAd. That method either shows a rewarded ad whose
 * reward callback calls submitSpin, or calls submitSpin directly and then shows another ad. The
 * canSpin flag and the play button are switched off before a submission and switched back on in
 * submitSpin's callbacks.
 */
package com.norlevia.proapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.norlevia.proapp.config.AdConfig;
import com.norlevia.proapp.databinding.SpinBinding;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import h.d.a.g.d.b;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import rubikstudio.library.LuckyWheelView;
import rubikstudio.library.model.LuckyItem;

public class SpinActivity extends AppCompatActivity {

    /**
     * Holds the eight slots in the order position_1 to position_8. It is filled once in onCreate
     * and handed to the wheel.
     */
    List<LuckyItem> wheelItems = new ArrayList<>();
    Activity activity;
    LoadingDialog loadingDialog;
    SpinBinding binding;
    /**
     * Created only when AdConfig.admobRewardedEnabled is set, and showRewardedAd only touches it
     * under that same flag.
     */
    private com.google.android.gms.ads.reward.RewardedVideoAd admobRewardedAd;
    /**
     * Blocks showRewardedAd while a submission is pending. Every branch of showRewardedAd sets it
     * false, and both callbacks in submitSpin set it true again.
     */
    private boolean canSpin = true;
    /**
     * The value read from position_N for the slot the wheel landed on. The reward callbacks and
     * showRewardedAd all submit this field.
     */
    private int spinPosition;
    TextView spinPointsView;
    /**
     * Stays null unless AdConfig.startAppRewardedEnabled is set, because only onCreate assigns it
     * under that flag.
     */
    private StartAppAd startAppAd;
    /**
     * Stays null unless AdConfig.facebookRewardedEnabled is set, matching the only branches of
     * showRewardedAd that read it.
     */
    private RewardedVideoAd facebookRewardedAd;

    /**
     * Takes a View so it can serve as a click handler. It goes through onBackPressed, so it too
     * ends up in MainActivity.
     */
    public void back(View view){
        onBackPressed();
    }

    // AdMob rewarded-ad
    private void loadAdmobRewardedAd() {
        admobRewardedAd = MobileAds.getRewardedVideoAdInstance(activity);
        // The listener is attached after loadAd is called, and only its onRewarded method does
        // anything.
        admobRewardedAd.loadAd(AdConfig.admobRewardedId, new AdRequest.Builder().build());
        admobRewardedAd.setRewardedVideoAdListener(new com.google.android.gms.ads.reward.RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLeftApplication() {

            }

            @Override
            public void onRewardedVideoAdClosed() {

            }

            @Override
            public void onRewardedVideoAdLoaded() {

            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                // Submitting from the reward callback means the server only hears of the spin
                // after the ad grants its reward.
                SpinActivity.this.submitSpin(spinPosition);
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {

            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoCompleted() {

            }
        });
    }

    // API for Spin
    private void fetchSpinLimit() {

        // API call
        b spinLimitRequest = new b(this);
        spinLimitRequest.n("application/json");
        spinLimitRequest.c("Authorization", PrefManager.getString("token", SpinActivity.this));
        // The path ends in the stored user_id, so the count returned belongs to the logged-in
        // user.
        spinLimitRequest.r(AppUtils.getBaseUrl("") + "api/v1/checkspin/" + PrefManager.getString("user_id", SpinActivity.this));
        spinLimitRequest.i(String.class, new h.d.a.g.a<String>() {
            @Override
            public void a(int statusCode, String result, Map<String, String> headers, boolean isFromCache, long cacheAge, String message) {
                // This callback only shows a toast, so the spin count view keeps whatever it
                // showed before.
                AppUtils.showToast(activity, "Try Again Later");
            }

            @Override
            public void d(int statusCode, String result, Map<String, String> headers, boolean isFromCache, long cacheAge, String message) {
                System.out.println("spin limit==" + result);

                // Parse the JSON response from the server
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    // Remaining spins are spinlimit minus count. For example, spinlimit 10 and
                    // count 3 display 7.
                    int spin = jsonObject.getInt("spinlimit");
                    int usedspin = jsonObject.getInt("count");

                    // With count 0 the limit is shown as it is, which is the same number the
                    // subtraction would give.
                    if (usedspin == 0) {
                        spinPointsView.setText(String.valueOf(spin));
                    } else {
                        int currentpoint = spin - usedspin;
                        spinPointsView.setText(String.valueOf(currentpoint));
                    }
                } catch (JSONException e) {
                    // A body missing either key is only logged, and the view keeps its previous
                    // text.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The URL below is built from the spinPosition field, so callers must set that field before
     * calling.
     */
    private void submitSpin(int pointValue) {
        // Show the progress dialog
        loadingDialog.showLoading();

        // API call
        b updateRequest = new b(this);
        updateRequest.n("application/json");
        updateRequest.c("Authorization", PrefManager.getString("token", SpinActivity.this));
        // Volley policy: a 20000 ms timeout, up to 2 retries, and the default backoff multiplier.
        updateRequest.p(new DefaultRetryPolicy(20000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        updateRequest.r(AppUtils.getBaseUrl("") + "api/v1/cr_spin/" + PrefManager.getString("user_id", SpinActivity.this) + "/" + spinPosition);
        updateRequest.i(String.class, new h.d.a.g.a<String>() {
            @Override
            public void a(int statusCode, String result, Map<String, String> headers, boolean isFromCache, long cacheAge, String message) {
                // Resets canSpin and restores the play button to full opacity so the user can spin
                // again after a failed request.
                loadingDialog.hideLoading();
                canSpin = true;
                findViewById(R.id.play).setEnabled(true);
                findViewById(R.id.play).setAlpha(1.0f);
                AppUtils.showToast(activity, "Try Again Later");
            }

            @Override
            public void d(int statusCode, String result, Map<String, String> headers, boolean isFromCache, long cacheAge, String message) {
                loadingDialog.hideLoading();
                canSpin = true;

                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    // The server's data string is shown in a dialog built by AppUtils.showDialog.
                    String res = jsonObject.getString("data");
                    AppUtils.showDialog(activity, res, "show", "restart");
                    findViewById(R.id.play).setEnabled(true);
                    findViewById(R.id.play).setAlpha(1.0f);
                } catch (JSONException e) {
                    e.printStackTrace();
                    findViewById(R.id.play).setEnabled(true);
                    findViewById(R.id.play).setAlpha(1.0f);
                    AppUtils.showToast(activity, "Try Again Later");
                }
            }
        });
    }

    /**
     * Submission is tied to onRewardedVideoCompleted, not to the ad closing, so closing early
     * submits nothing.
     */
    private void loadFacebookRewardedAd() {
        facebookRewardedAd = new RewardedVideoAd(activity, AdConfig.facebookRewardedId);

        RewardedVideoAdListener rewardedVideoAdListener = new RewardedVideoAdListener() {
            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onRewardedVideoCompleted() {
                SpinActivity.this.submitSpin(spinPosition);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onRewardedVideoClosed() {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // A failed load starts another load straight away.
                facebookRewardedAd.loadAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

        };

        // The listener reaches the ad only through this load config.
        facebookRewardedAd.loadAd(
                facebookRewardedAd.buildLoadAdConfig()
                        .withAdListener(rewardedVideoAdListener)
                        .build());
    }


    /**
     * Returns one of 1 to 8 with equal chance. That is the target slot index handed to the wheel.
     */
    private int pickRandomPosition() {
        Random random = new Random();
        int[] numbers = {1, 2, 3, 4, 5, 6, 7, 8};
        return numbers[random.nextInt(numbers.length)];
    }

    private int pickRandomRound() {
        Random random = new Random();
        // nextInt(10) gives 0 to 9, so the result is 15 to 24. For example, 9 gives 24.
        return 15 + random.nextInt(10);
    }

    /**
     * The target slot is chosen here, before the wheel turns. The play button is dimmed to half
     * opacity and disabled until submitSpin's callbacks re-enable it.
     */
    private void startSpin(LuckyWheelView  luckyWheel, View v) {
        int randomPosition = this.pickRandomPosition();
        luckyWheel.startLuckyWheelWithTargetIndex(randomPosition);
        findViewById(R.id.play).setEnabled(false);
        findViewById(R.id.play).setAlpha(0.5f);
    }

    /**
     * Maps wheel index 1 to 8 onto the preferences position_1 to position_8 and parses the stored
     * text as an int. Any other index leaves spinPosition as it was, and non-numeric text makes
     * Integer.parseInt throw. For example, index 3 with position_3 stored as "50" sets
     * spinPosition to 50 and then opens the ad step.
     */
    private void selectTargetPosition(int index) {
        if (index == 1) {
            spinPosition = Integer.parseInt(PrefManager.getString("position_1", activity));
        }
        if (index == 2) {
            spinPosition = Integer.parseInt(PrefManager.getString("position_2", activity));
        }
        if (index == 3) {
            spinPosition = Integer.parseInt(PrefManager.getString("position_3", activity));
        }
        if (index == 4) {
            spinPosition = Integer.parseInt(PrefManager.getString("position_4", activity));
        }
        if (index == 5) {
            spinPosition = Integer.parseInt(PrefManager.getString("position_5", activity));
        }
        if (index == 6) {
            spinPosition = Integer.parseInt(PrefManager.getString("position_6", activity));
        }
        if (index == 7) {
            spinPosition = Integer.parseInt(PrefManager.getString("position_7", activity));
        }
        if (index == 8) {
            spinPosition = Integer.parseInt(PrefManager.getString("position_8", activity));
        }
        this.showRewardedAd();
    }

    /**
     * The first enabled provider wins, in primary, secondary, tertiary order. With none enabled,
     * no banner is shown.
     */
    private void showBanner() {
        if (AdConfig.primaryBannerEnabled) {
            AppUtils.showPrimaryBanner(activity, binding.banner);
        } else if (AdConfig.secondaryBannerEnabled) {
            AppUtils.showSecondaryBanner(activity, binding.banner);
        } else if (AdConfig.tertiaryBannerEnabled) {
            AppUtils.showTertiaryBanner(activity, binding.banner);
        }

    }

    /**
     * Same priority order as showBanner. With none enabled, nothing is shown.
     */
    private void showInterstitial() {
        if (AdConfig.primaryInterstitialEnabled) {
            AppUtils.showPrimaryInterstitial(activity);
        } else if (AdConfig.secondaryInterstitialEnabled) {
            AppUtils.showSecondaryInterstitial(activity);
        } else if (AdConfig.tertiaryInterstitialEnabled) {
            AppUtils.showTertiaryInterstitial(activity);
        }
    }

    /**
     * Tries providers in the order AdMob, Facebook, StartApp, then falls back to an interstitial.
     * With AdMob or Facebook, submission waits for their reward callback. With StartApp or the
     * fallback, submitSpin runs first and the ad is shown right after. Every branch hides the
     * loading dialog and clears canSpin. For example, AdMob enabled but not loaded, Facebook
     * disabled, and StartApp enabled and ready leads to the branch at the startAppRewardedEnabled
     * check below AdMob.
     */
    private void showRewardedAd() {
        if (canSpin) {

            // Show Rewarded Ad
            loadingDialog.showLoading();

            if (AdConfig.admobRewardedEnabled) {
                // Each provider object is only read under its own enabled flag, which is the same
                // flag onCreate used to create it.
                if (admobRewardedAd.isLoaded()) {
                    canSpin = false;
                    loadingDialog.hideLoading();
                    admobRewardedAd.show();
                } else if (AdConfig.facebookRewardedEnabled) {
                    if (facebookRewardedAd.isAdLoaded()) {
                        canSpin = false;
                        loadingDialog.hideLoading();
                        facebookRewardedAd.show();
                    } else if (AdConfig.startAppRewardedEnabled) {

                        if (startAppAd.isReady()) {
                            canSpin = false;
                            loadingDialog.hideLoading();
                            submitSpin(spinPosition);
                            startAppAd.showAd();
                        } else {
                            loadingDialog.hideLoading();
                            canSpin = false;
                            submitSpin(spinPosition);
                            showInterstitial();
                        }
                    } else {
                        loadingDialog.hideLoading();
                        canSpin = false;
                        submitSpin(spinPosition);
                        showInterstitial();
                    }
                } else if (AdConfig.startAppRewardedEnabled && startAppAd.isReady()) {
                    canSpin = false;
                    loadingDialog.hideLoading();
                    submitSpin(spinPosition);
                    startAppAd.showAd();
                } else {
                    loadingDialog.hideLoading();
                    canSpin = false;
                    submitSpin(spinPosition);
                    showInterstitial();
                }

            } else if (AdConfig.facebookRewardedEnabled) {
                if (facebookRewardedAd.isAdLoaded()) {
                    canSpin = false;
                    loadingDialog.hideLoading();
                    facebookRewardedAd.show();
                } else if (AdConfig.startAppRewardedEnabled) {

                    if (startAppAd.isReady()) {
                        canSpin = false;
                        loadingDialog.hideLoading();
                        submitSpin(spinPosition);
                        startAppAd.showAd();
                    } else {
                        loadingDialog.hideLoading();
                        canSpin = false;
                        submitSpin(spinPosition);
                        showInterstitial();
                    }
                } else {
                    loadingDialog.hideLoading();
                    canSpin = false;
                    submitSpin(spinPosition);
                    showInterstitial();
                }
            } else if (AdConfig.startAppRewardedEnabled) {
                if (startAppAd.isReady()) {
                    canSpin = false;
                    loadingDialog.hideLoading();
                    submitSpin(spinPosition);
                    startAppAd.showAd();
                } else {
                    loadingDialog.hideLoading();
                    canSpin = false;
                    submitSpin(spinPosition);
                    showInterstitial();
                }
            } else {
                loadingDialog.hideLoading();
                canSpin = false;
                submitSpin(spinPosition);
                showInterstitial();

            }
        }

    }

    // StartApp rewarded-ad
    private void loadStartAppAd() {
        // Create StartApp instance
        startAppAd = new StartAppAd(activity);

        // Set a listener to handle ad events
        startAppAd.setVideoListener(() -> {
            // Handle video completed event
        });

        // Load the rewarded video ad
        startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {
            // Both load callbacks are empty, so showRewardedAd checks readiness itself through
            // isReady.
            @Override
            public void onReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                // Ad received, ready to show
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                // Ad failed to load
            }
        });
    }
    @Override
    public void onBackPressed()    {
        // Finishes and then opens MainActivity, so back from this screen always leads there rather
        // than to the previous one.
        finish();
        startActivity(new Intent(this,MainActivity.class));
        super.onBackPressed();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SpinBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activity = this;
        loadingDialog = new LoadingDialog(activity);

        // Ad objects are created before anything else in onCreate, so showRewardedAd finds each
        // enabled provider already set up.
        if (AdConfig.admobRewardedEnabled) {
            loadAdmobRewardedAd();
        }

        if (AdConfig.facebookRewardedEnabled) {
            loadFacebookRewardedAd();
        }

        if (AdConfig.startAppRewardedEnabled) {
            loadStartAppAd();
        }

        showBanner();


        spinPointsView = findViewById(R.id.spinvideopoint);
        fetchSpinLimit();

        LuckyWheelView luckyWheel = findViewById(R.id.luckyWheel);
        findViewById(R.id.play).setEnabled(true);
        findViewById(R.id.play).setAlpha(1.0f);

        LuckyItem item1 = new LuckyItem();
        // Each slot's label is the same position_N preference that selectTargetPosition later
        // parses, so the label shown matches the value submitted.
        item1.topText = PrefManager.getString("position_1", SpinActivity.this);
        item1.color = Color.parseColor(PrefManager.getString("", SpinActivity.this));
        wheelItems.add(item1);

        LuckyItem item2 = new LuckyItem();
        item2.topText = PrefManager.getString("position_2", SpinActivity.this);
        item2.color = Color.parseColor(PrefManager.getString("", SpinActivity.this));
        wheelItems.add(item2);

        LuckyItem item3 = new LuckyItem();
        item3.topText = PrefManager.getString("position_3", SpinActivity.this);
        item3.color = Color.parseColor(PrefManager.getString("", SpinActivity.this));
        wheelItems.add(item3);

        LuckyItem item4 = new LuckyItem();
        item4.topText = PrefManager.getString("position_4", SpinActivity.this);
        item4.color = Color.parseColor(PrefManager.getString("", SpinActivity.this));
        wheelItems.add(item4);

        LuckyItem item5 = new LuckyItem();
        item5.topText = PrefManager.getString("position_5", SpinActivity.this);
        item5.color = Color.parseColor(PrefManager.getString("", SpinActivity.this));
        wheelItems.add(item5);

        LuckyItem item6 = new LuckyItem();
        item6.topText = PrefManager.getString("position_6", SpinActivity.this);
        item6.color = Color.parseColor(PrefManager.getString("", SpinActivity.this));
        wheelItems.add(item6);

        LuckyItem item7 = new LuckyItem();
        item7.topText = PrefManager.getString("position_7", SpinActivity.this);
        item7.color = Color.parseColor(PrefManager.getString("", SpinActivity.this));
        wheelItems.add(item7);

        LuckyItem item8 = new LuckyItem();
        item8.topText = PrefManager.getString("position_8", SpinActivity.this);
        item8.color = Color.parseColor(PrefManager.getString("", SpinActivity.this));
        wheelItems.add(item8);

        //note here you set wheel data
        luckyWheel.setData(wheelItems);

        // Random number of rounds (15 to 24)
        int randomRound = pickRandomRound();
        // The round count is set only once here, so every spin while this activity lives turns the
        // same number of rounds.
        luckyWheel.setRound(randomRound);

        findViewById(R.id.play).setOnClickListener(v -> startSpin(luckyWheel, v));

        // The wheel reports the landed index through selectTargetPosition, which starts the ad and
        // submission step.
        luckyWheel.setLuckyRoundItemSelectedListener(this::selectTargetPosition);


    }

    /**
     * These lifecycle overrides only call through to the superclass.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


}
