/*
 * Runs a scratch-card screen: once more than 70% of the card is scratched, it hides the card,
 * shows a random four-digit code and then starts one rewarded-ad round. In onCreate it preloads
 * the rewarded ads that AdConfig enables, shows a banner and requests the remaining scratch count
 * from the server. The shared fields cardCode and readyToScratch carry the revealed code and the
 * gate for a new ad round from the scratch handler to the ad callbacks and to submitScratch. With
 * AdMob or Facebook the submission waits for their reward callback, while StartApp or the
 * interstitial fallback submits at once.
 */
package com.norlevia.proapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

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
import com.norlevia.proapp.databinding.ScratchBinding;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class ScratchActivity extends AppCompatActivity {
    ScratchBinding binding;
    TextView spinPointsText;
    private RewardedVideoAd rewardedVideoAd;
    private com.google.android.gms.ads.reward.RewardedVideoAd rewardedAd;
    private StartAppAd startAppAd;
    /**
     * Holds the code last shown in codeText, read back from the view so the submitted value
     * matches what the user sees.
     */
    private String cardCode;
    /**
     * Static, so every instance of this activity draws codes from one generator.
     */
    static Random random = new Random();
    LoadingDialog loadingHelper;
    Activity hostActivity;
    List<String> cardOptions = new ArrayList<>();
    /**
     * Gates tryShowRewardedAd so one reveal starts at most one ad round; it becomes true again
     * only when the d callback in submitScratch runs.
     */
    private boolean readyToScratch = true;

    public void back(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Finishes this screen, opens MainActivity, then lets the default back handling run.
        finish();
        startActivity(new Intent(ScratchActivity.this, MainActivity.class));
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ScratchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        hostActivity = this;
        loadingHelper = new LoadingDialog(this);

        if (AdConfig.admobRewardedEnabled) {
            loadAdMobRewardedAd();
        }
        if (AdConfig.facebookRewardedEnabled) {
            loadFacebookRewardedAd();
        }
        if (AdConfig.startAppRewardedEnabled) {
            loadStartAppRewardedAd();
        }

        showBannerAd();
        setupScratchListener();
        // Assigned before fetchSpinLimit because that request's callback writes into this view.
        spinPointsText = findViewById(R.id.spinvideopoint);
        fetchSpinLimit();
        binding.playButton.setOnClickListener(this::openNextScreen);
    }

    private void loadAdMobRewardedAd() {
        rewardedAd = MobileAds.getRewardedVideoAdInstance(hostActivity);
        rewardedAd.loadAd(AdConfig.admobRewardedId, new AdRequest.Builder().build());
        // Of all the callbacks here, only onRewarded acts; the others are left empty.
        rewardedAd.setRewardedVideoAdListener(new com.google.android.gms.ads.reward.RewardedVideoAdListener() {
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

            @Override
            public void onRewarded(RewardItem reward) {
                submitScratch(cardCode);
            }
        });
    }

    private void loadFacebookRewardedAd() {
        // The listener below is attached only through the load config passed to loadAd at the end
        // of this method.
        rewardedVideoAd = new RewardedVideoAd(this, AdConfig.facebookRewardedId);
        RewardedVideoAdListener listener = new RewardedVideoAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Retry loading after an error
                rewardedVideoAd.loadAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onRewardedVideoCompleted() {
                // Video watched to the end: grant the scratch reward
                submitScratch(cardCode);
            }

            @Override
            public void onRewardedVideoClosed() {
            }
        };
        // Request an ad
        rewardedVideoAd.loadAd(
                rewardedVideoAd.buildLoadAdConfig()
                        .withAdListener(listener)
                        .build());
    }

    private void loadStartAppRewardedAd() {
        startAppAd = new StartAppAd(this);
        // The video listener is empty, so StartApp never triggers a submission itself;
        // tryShowRewardedAd submits before calling showAd.
        startAppAd.setVideoListener(() -> {
        });
        startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
            }
        });
    }

    private void setupScratchListener() {
        binding.scratchCard.setOnScratchListener((scratchCard, value) -> onScratchRevealed(scratchCard, value));
    }

    private void onScratchRevealed(ScratchCard scratchCard, float visibility) {
        // Runs on every scratch update above 0.7, and each such call overwrites codeText with a
        // fresh code.
        if (visibility > 0.7) {
            setCardHidden(true);
            binding.codeText.setText(generateScratchCode());
            binding.codeText.setVisibility(View.VISIBLE);
            cardCode = binding.codeText.getText().toString();
            // Any repeat call is stopped by readyToScratch until the server replies, so a second
            // code cannot start a second ad round.
            tryShowRewardedAd();
        }
    }

    private void openNextScreen(View v) {
        // Starts a fresh ScratchActivity on top of this one without finishing it, which gives a
        // new card and a new code.
        Intent intent = new Intent(ScratchActivity.this, ScratchActivity.class);
        startActivity(intent);
    }

    private void showBannerAd() {
        // Uses the first enabled banner in the order primary, secondary, tertiary; if none is
        // enabled, no banner is shown.
        if (AdConfig.primaryBannerEnabled) {
            AppUtils.showPrimaryBanner(hostActivity, binding.banner);
        } else if (AdConfig.secondaryBannerEnabled) {
            AppUtils.showSecondaryBanner(hostActivity, binding.banner);
        } else if (AdConfig.tertiaryBannerEnabled) {
            AppUtils.showTertiaryBanner(hostActivity, binding.banner);
        }
    }

    private void showInterstitialAd() {
        // Same priority order as the banner; if no interstitial flag is set, the fallback branches
        // submit the code with no ad.
        if (AdConfig.primaryInterstitialEnabled) {
            AppUtils.showPrimaryInterstitial(hostActivity);
        } else if (AdConfig.secondaryInterstitialEnabled) {
            AppUtils.showSecondaryInterstitial(hostActivity);
        } else if (AdConfig.tertiaryInterstitialEnabled) {
            AppUtils.showTertiaryInterstitial(hostActivity);
        }
    }

    private void setCardHidden(boolean hidden) {
        if (hidden) {
            // INVISIBLE keeps the card's layout space, so the surrounding views do not shift when
            // the code appears.
            binding.scratchCard.setVisibility(View.INVISIBLE);
        } else {
            binding.scratchCard.setVisibility(View.VISIBLE);
        }
    }

    // Tries the enabled rewarded networks in order; without a ready rewarded ad
    // the scratch is submitted directly and an interstitial is shown.
    private void tryShowRewardedAd() {
        // Every branch below sets readyToScratch to false and hides the loading dialog, so none
        // leaves the spinner visible.
        if (readyToScratch) {
            loadingHelper.showLoading();
            if (AdConfig.admobRewardedEnabled) {
                // rewardedAd exists only if loadAdMobRewardedAd ran, which needs the same flag
                // checked just above, as long as AdConfig keeps its onCreate values.
                if (rewardedAd.isLoaded()) {
                    readyToScratch = false;
                    loadingHelper.hideLoading();
                    // No submit here: the code is sent from the AdMob onRewarded callback, so
                    // closing the ad early sends nothing.
                    rewardedAd.show();
                } else if (AdConfig.facebookRewardedEnabled) {
                    if (rewardedVideoAd.isAdLoaded()) {
                        readyToScratch = false;
                        loadingHelper.hideLoading();
                        rewardedVideoAd.show();
                    } else if (AdConfig.startAppRewardedEnabled) {
                        // Example: AdMob on but not loaded, Facebook on but not loaded, StartApp
                        // ready leads here, sending the code first and then showing the StartApp
                        // video.
                        if (startAppAd.isReady()) {
                            readyToScratch = false;
                            loadingHelper.hideLoading();
                            submitScratch(cardCode);
                            startAppAd.showAd();
                        } else {
                            loadingHelper.hideLoading();
                            readyToScratch = false;
                            submitScratch(cardCode);
                            showInterstitialAd();
                        }
                    } else {
                        loadingHelper.hideLoading();
                        readyToScratch = false;
                        submitScratch(cardCode);
                        showInterstitialAd();
                    }
                } else if (AdConfig.startAppRewardedEnabled && startAppAd.isReady()) {
                    readyToScratch = false;
                    loadingHelper.hideLoading();
                    submitScratch(cardCode);
                    startAppAd.showAd();
                } else {
                    loadingHelper.hideLoading();
                    readyToScratch = false;
                    submitScratch(cardCode);
                    showInterstitialAd();
                }
            } else if (AdConfig.facebookRewardedEnabled) {
                if (rewardedVideoAd.isAdLoaded()) {
                    readyToScratch = false;
                    loadingHelper.hideLoading();
                    rewardedVideoAd.show();
                } else if (AdConfig.startAppRewardedEnabled) {
                    if (startAppAd.isReady()) {
                        readyToScratch = false;
                        loadingHelper.hideLoading();
                        submitScratch(cardCode);
                        startAppAd.showAd();
                    } else {
                        loadingHelper.hideLoading();
                        readyToScratch = false;
                        submitScratch(cardCode);
                        showInterstitialAd();
                    }
                } else {
                    loadingHelper.hideLoading();
                    readyToScratch = false;
                    submitScratch(cardCode);
                    showInterstitialAd();
                }
            } else if (AdConfig.startAppRewardedEnabled) {
                if (startAppAd.isReady()) {
                    readyToScratch = false;
                    loadingHelper.hideLoading();
                    submitScratch(cardCode);
                    startAppAd.showAd();
                } else {
                    loadingHelper.hideLoading();
                    readyToScratch = false;
                    submitScratch(cardCode);
                    showInterstitialAd();
                }
            } else {
                loadingHelper.hideLoading();
                readyToScratch = false;
                submitScratch(cardCode);
                showInterstitialAd();
            }
        }
    }

    private static String randomValue(int min_value, int max_value) {

        // Bounds are inclusive: nextInt(9999 - 1000 + 1) gives 0 to 8999, and adding 1000 gives
        // 1000 to 9999.
        int num = random.nextInt(max_value - min_value + 1) + min_value;
        return String.valueOf(num);
    }

    public static String generateScratchCode() {
        // Always returns four digits, as the range starts at 1000.
        return randomValue(1000, 9999);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void submitScratch(String cardCode) {
        String url = "";
        h.d.a.g.d.b request = new h.d.a.g.d.b(ScratchActivity.this);
        request.n("application/json");
        request.c("Authorization", PrefManager.getString("token", ScratchActivity.this));
        // Volley policy with a 20 000 ms initial timeout, two retries and the default backoff
        // multiplier.
        request.p(new DefaultRetryPolicy(20000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The path's last segment is this.cardCode, the field set in onScratchRevealed, after the
        // stored user_id; the token is sent as the Authorization header.
        url = AppUtils.getBaseUrl(url) + "api/v1/cr_scratch/" + PrefManager.getString("user_id", ScratchActivity.this) + "/" + this.cardCode;
        request.r(url);
        request.i(String.class, new h.d.a.g.a<String>() {
            @Override
            public void a(int statusCode, String result, Map<String, String> headers, boolean isFromCache, long cacheAge, String message) {
                AppUtils.showToast(hostActivity, "Try Again Later");
            }

            @Override
            public void d(int statusCode, String result, Map<String, String> headers, boolean isFromCache, long cacheAge, String message) {
                // Set before parsing, so a reply that is not valid JSON or lacks "data" still
                // reopens the gate, only without a toast.
                readyToScratch = true;
                try {
                    JSONObject j_response = new JSONObject(result);
                    Toast.makeText(ScratchActivity.this, j_response.getString("data"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static float dpToPx(Context context, float valueInDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Multiplies by the screen density factor, for example 16 dp at density 2.0 gives 32 px.
        return valueInDp * metrics.density;
    }

    private void fetchSpinLimit() {
        String url = "";
        h.d.a.g.d.b request = new h.d.a.g.d.b(this);
        request.n("application/json");
        request.c("Authorization", PrefManager.getString("token", this));
        // The server decides the count for the stored user_id, sent with the same token header as
        // submitScratch.
        url = AppUtils.getBaseUrl(url) + "api/v1/checkscratch/" + PrefManager.getString("user_id", this);
        request.r(url);
        request.i(String.class, new h.d.a.g.a<String>() {
            @Override
            public void d(int statusCode, String result, Map<String, String> headers, boolean isFromCache, long cacheAge, String message) {
                System.out.println("spin limit==" + result);
                try {
                    JSONObject j_response = new JSONObject(result);
                    // A missing or non-integer "spinlimit" or "count" throws JSONException, and
                    // the text keeps its layout value.
                    int spinLimit = j_response.getInt("spinlimit");
                    int count = j_response.getInt("count");
                    // Both branches show spinlimit minus count, for example spinlimit 10 and count
                    // 3 show 7, and count 0 shows 10.
                    if (count == 0) {
                        spinPointsText.setText(String.valueOf(spinLimit));
                    } else {
                        spinPointsText.setText(String.valueOf(spinLimit - count));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void a(int statusCode, String result, Map<String, String> headers, boolean isFromCache, long cacheAge, String message) {
                // Only a toast; spinPointsText keeps whatever it showed before.
                AppUtils.showToast(hostActivity, "Try Again Later");
            }
        });
    }
}
