/*
 * Static helpers shared by the screens: building backend URLs, checking connectivity, showing
 * toasts and dialogs, and adding banners or showing interstitials from three ad SDKs with the unit
 * ids held in AdConfig. The helpers do not pick a network themselves; callers choose which of the
 * three banner or interstitial methods to call. AboutUs, for example, tries the banners in
 * primary, secondary, tertiary order by AdConfig's flags.
 */
package com.norlevia.proapp;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.norlevia.proapp.config.AdConfig;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;

import java.nio.charset.StandardCharsets;

public class AppUtils {

    // The backend's address: the system property proapp.base_url, else the backend on this machine.
    public static String getBaseUrl(String path) {
        // The path is appended as given, so callers pass "" and add their own segments. The
        // default ends in a slash, so "api/v1/..." joins onto it directly.
        return System.getProperty("proapp.base_url", "http://127.0.0.1:8080/") + path;
    }

    public static String encryptUrl(String path) {
        return Base64.encodeToString(getBaseUrl(path).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, and the null check turns
        // that into false.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    // A dialog with the message; its button restarts the screen ("restart") or closes the dialog ("close").
    public static void showDialog(Activity activity, String message, String mode, String action) {
        SweetAlertDialog dialog = new SweetAlertDialog(activity, SweetAlertDialog.NORMAL_TYPE);
        dialog.setTitleText(activity.getString(R.string.app_name));
        dialog.setContentText(message);
        dialog.setConfirmText("OK");
        // Any action other than "restart" only dismisses; WithdrawActivity and WebUrlAdapter pass
        // "close".
        dialog.setConfirmClickListener(alert -> {
            alert.dismissWithAnimation();
            if (action.equals("restart")) {
                // recreate rebuilds the activity, so its onCreate runs again.
                activity.recreate();
            }
        });
        dialog.show();
    }

    /**
     * Each call adds a new ad view to the container, so calling it twice on one container leaves
     * two views.
     */
    public static void showPrimaryBanner(Context context, ViewGroup container) {
        AdView adView = new AdView(context);
        adView.setAdUnitId(AdConfig.admobBannerId);
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static void showSecondaryBanner(Context context, ViewGroup container) {
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(context, AdConfig.facebookBannerId, AdSize.BANNER_HEIGHT_50);
        container.addView(adView);
        adView.loadAd();
    }

    public static void showTertiaryBanner(Context context, ViewGroup container) {
        // The StartApp Banner takes no unit id from AdConfig.
        container.addView(new Banner(context));
    }

    /**
     * Each interstitial method builds a new ad object per call and keeps no reference to it.
     */
    public static void showPrimaryInterstitial(Context context) {
        InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(AdConfig.admobInterstitialId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.show();
    }

    public static void showSecondaryInterstitial(Context context) {
        com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(context, AdConfig.facebookInterstitialId);
        interstitialAd.loadAd();
        interstitialAd.show();
    }

    public static void showTertiaryInterstitial(Context context) {
        new StartAppAd(context).showAd();
    }
}
