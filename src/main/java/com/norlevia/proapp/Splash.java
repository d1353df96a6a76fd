/*
 * Decides where the app goes after launch. It refreshes stored purchase flags on a background
 * thread when asked to, then fetches an about record from the server. Depending on that record it
 * either shows an update dialog or moves on. Every path that moves on first runs
 * verifyInstallPath, which can kill the process, and then SplashDelayTask, which waits one second
 * and opens FrontLogin.
 */
package com.norlevia.proapp;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import h.d.a.g.a;
import h.d.a.g.d.b;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Splash extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title feature is requested before super.onCreate and setContentView, because Android
        // only accepts window features before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        // The purchase refresh runs on its own thread, alongside the about request below.
        startPurchaseCheck();
        b aboutRequest = new b(this);
        aboutRequest.n("application/json");
        aboutRequest.r(AppUtils.getBaseUrl("")  + "api/v1/about/");
        aboutRequest.i(String.class, new a<String>() {
            @Override
            public void a(int statusCode, String result, Map<String, String> headers, boolean isFromCache, long cacheAge, String message) {
                // This callback also moves on, so the splash doesn't stall when the about
                // request's first callback runs.
                Splash.this.verifyInstallPath();
                new SplashDelayTask().execute();
            }

            @Override
            public void d(int statusCode, String result, Map<String, String> headers, boolean isFromCache, long cacheAge, String message) {

                try {
                    JSONArray data = null;
                    System.out.println("data"+result);
                    // Only the first record in data is read, because of the break at the end of
                    // the loop body.
                    data = new JSONObject(result).getJSONArray("data");
                    for(int i=0; i<data.length(); i++) {

                        try {
                            JSONObject objs = data.getJSONObject(i);
                            System.out.println("objs data"+objs.getString("up_status"));

                            String status =objs.getString("up_status");
                            String msg =objs.getString("up_msg");
                            String skipenable =objs.getString("up_skip");
                            int versionCode =objs.getInt("up_version");

                            if(status.equals("")) {
                                // Only a record matching both the status check and version 6 shows
                                // the update dialog. Any other record goes straight on.
                                if (versionCode==6) {
                                    final SweetAlertDialog updateDialog = new SweetAlertDialog(Splash.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                                    updateDialog.setTitleText("New Update Available !!");
                                    updateDialog.setContentText(msg);
                                    updateDialog.setCustomImage(R.drawable.update);
                                    updateDialog.setConfirmText("Update");
                                    updateDialog.setCanceledOnTouchOutside(false);
                                    updateDialog.setCancelable(false);
                                    // The Update button opens this package's store page and leaves
                                    // the dialog up, so the splash doesn't advance from it.
                                    updateDialog.setConfirmClickListener(dialog -> {
                                        Splash.this.openUrl("https://play.google.com/store/apps/details?id=" + Splash.this.getPackageName());
                                    });

                                    // Skip is added only when up_skip matches. Without it, the
                                    // dialog can't be cancelled or dismissed by touching outside,
                                    // so the user stays on it.
                                    if (skipenable.equals("")) {
                                        updateDialog.setCancelText("Skip");
                                        updateDialog.setCancelClickListener(dialog -> {
                                            updateDialog.dismissWithAnimation();
                                            verifyInstallPath();
                                            new SplashDelayTask().execute();
                                        });
                                    }
                                    updateDialog.show();
                                } else {
                                    verifyInstallPath();
                                    new SplashDelayTask().execute();
                                }
                            } else {
                                verifyInstallPath();
                                new SplashDelayTask().execute();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            verifyInstallPath();
                            new SplashDelayTask().execute();
                        }
                        // the first about record decides
                        break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    verifyInstallPath();
                    new SplashDelayTask().execute();
                }
            }
        });
        System.out.println("encrypt_url :  " + AppUtils.encryptUrl(""));

        getSharedPreferences("mypref", MODE_PRIVATE);

        // Ends this activity when it runs under any other package name.
        if(!this.getPackageName().equals("com.norlevia.proapp")){
            finish();
        }
        String packageName = "apps.clone.cloud.multiple.space.bit64";
        checkPackageInstalled(packageName);
    }

    public void checkPackageInstalled(String packageName) {
        try {
            PackageManager pm = getPackageManager();
            pm.getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
    }

    private void startPurchaseCheck(){
        // The refresh only runs while ShouldCheck is 1. queryPurchases sets it to 0 when no
        // purchases are found, so later launches skip it.
        int s_check = PrefManager.getInt("ShouldCheck", Splash.this);
        if(s_check == 1)
        {
            Log.d("tag","should check is one running a setup");
            ArrayList<String> productIdList = new ArrayList<>();
            String[] productIDs = getResources().getStringArray(R.array.ProductID);
            // Each ID re-reads the same flag. In this branch it was just read as 1, so the IDs are
            // collected.
            for (String productID : productIDs) {
                int check = PrefManager.getInt("ShouldCheck", Splash.this);
                if (check == 1)
                    productIdList.add(productID);
            }
            Runnable queryRunnable = new Runnable() {
                @Override
                public void run() {
                    queryPurchases(productIdList);
                }
            };
            // Runs on a plain thread, so the preference writes in queryPurchases happen off the UI
            // thread.
            Thread queryProductThread = new Thread(queryRunnable);
            queryProductThread.start();
        }
    }
    private void setPreference(String key, int value){
        PrefManager.setInt(key, value, Splash.this);
    }

    private void queryPurchases(ArrayList<String> productIdList){
        // Every product flag is reset to 0 first, so only products matched below end up set to 1.
        for(String  product : productIdList){
            setPreference(product, 0);
            Log.d("tag","list element "+product+" got zero");
        }

        PurchasesUpdatedListener myPurchaseUpdateListener = new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {

            }
        };
        BillingClient.Builder builder = BillingClient.newBuilder(this);
        builder.setListener(myPurchaseUpdateListener);
        builder.b();
        final BillingClient billingClient = builder.a();
        billingClient.startConnection(new BillingClientStateListener() {

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.a() == 0) {

                    List<Purchase> purchases = billingClient.f("subs").a();
                    // With no purchases, "purchase" is set false and ShouldCheck is turned off.
                    // The toast shows only if the check was still on.
                    if(purchases == null || purchases.size() == 0)
                    {
                        int s_check = PrefManager.getInt("ShouldCheck", Splash.this);
                        if(s_check == 1)
                            Toast.makeText(Splash.this, "All subscriptions are expired", Toast.LENGTH_SHORT).show();
                        PrefManager.setBoolean("purchase", false, Splash.this);
                        setPreference("ShouldCheck", 0);
                    }
                    else{
                        // iterate over every purchase and extract the id, then iterate over product id list and enable each item that has a match
                        for(Purchase purchase : purchases){
                            for(int i = 0; i < productIdList.size(); i++){
                                if(purchase.e().equals(productIdList.get(i))){
                                    setPreference(productIdList.get(i), 1);
                                    PrefManager.setBoolean("purchase", true, Splash.this);
                                    break;
                                }
                            }
                        }
                    }
                }
                else {
                    int s_check = PrefManager.getInt("ShouldCheck", Splash.this);
                    if(s_check == 1)
                        Toast.makeText(Splash.this, "Error found while refreshing purchases", Toast.LENGTH_LONG).show();
                }
            }
            @Override
            public void onBillingServiceDisconnected() {
            }
        });
        if (billingClient.c()) {
            billingClient.b();
        }

    }
    /**
     * Blocks the app when its files directory contains the listed clone package or has more than
     * three dots. For example, /data/user/0/com.norlevia.proapp/files has two dots and passes.
     */
    private void verifyInstallPath() {
        String path = this.getFilesDir().getPath();
        if (path.contains("apps.clone.cloud.multiple.space.bit64")) {
            blockUnsupportedApp();
        } else if (countDots(path) > 3) {
            blockUnsupportedApp();
        }
    }

    /**
     * Stops scanning once a fourth dot is found, so it returns at most 4, which is all the
     * more-than-three test needs.
     */
    private int countDots(String str) {
        int dots = 0;
        for(int i = 0; i < str.length() && dots <=3; i++)
            if(str.charAt(i) == '.')
                dots += 1;
        return dots;
    }

    /**
     * The process is killed at the end, so nothing after this call runs, including the splash's
     * next step.
     */
    private void blockUnsupportedApp() {
        this.finish();
        Toast.makeText(this, "App not Supported+", Toast.LENGTH_LONG).show();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    private void openUrl(String url) {
        try {
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "http://" + url;
            }
            // Any failure, such as no app being able to open the link, is swallowed.
            this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception ignored) {
        }
    }

    /**
     * Each path that moves on starts a new instance. The one-second sleep runs in the background,
     * and onPostExecute runs on the UI thread.
     */
    private class SplashDelayTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected Boolean doInBackground(Void... args) {
            waitOneSecond();
            return true;
        }

        private void waitOneSecond() {
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected final void onPostExecute(Boolean result) {
            startActivity(new Intent(Splash.this, FrontLogin.class));
            // Finishes after starting FrontLogin, so back from login doesn't return to the splash.
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        View mainContent = findViewById(R.id.splash_root_view);
        if (mainContent != null) {
            // Drops the root view's background drawable when the splash is destroyed.
            mainContent.setBackgroundDrawable(null);
        }
    }
}
