/*
 * Shows the user's list of web links in a one-column grid backed by webUrls. The adapter shares
 * that list, and each server response clears and refills it. onCreate sets up the banner and
 * adapter and loads once if the network is available, and onResume loads again on every resume.
 */
package com.norlevia.proapp;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.DefaultRetryPolicy;
import com.norlevia.proapp.adapter.WebUrlAdapter;
import com.norlevia.proapp.config.AdConfig;
import com.norlevia.proapp.databinding.WebUrlBinding;
import com.norlevia.proapp.model.WebUrlItem;

import h.d.a.g.a;
import h.d.a.g.d.b;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeburlActivity extends AppCompatActivity {

    /**
     * The adapter receives this same list instance, so changes to it appear after
     * notifyDataSetChanged.
     */
    List<WebUrlItem> webUrls;
    WebUrlAdapter adapter;
    WebUrlBinding binding;
    Activity activity;

    public void back(View view){
        onBackPressed();
    }

    /**
     * onResume also runs right after onCreate. Because each successful load clears the list first,
     * repeated loads don't duplicate entries.
     */
    @Override
    protected void onResume() {
        loadWebUrls();
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WebUrlBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activity = this;

        showBanner();

        webUrls = new ArrayList<>();
        // A span count of 1 puts one item per row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        adapter = new WebUrlAdapter(this, webUrls);
        binding.recyclerView.setAdapter(adapter);

        // Without a network, only a toast is shown here. onResume still issues its own load.
        if (AppUtils.isNetworkAvailable(this))
            loadWebUrls();
        else
            AppUtils.showToast(activity, getString(R.string.no_internet));
    }

    private void loadWebUrls() {

        b webUrlRequest = new b(this);
        webUrlRequest.n("application/json");
        webUrlRequest.c("Authorization", PrefManager.getString("token", WeburlActivity.this));
        webUrlRequest.p(new DefaultRetryPolicy(20000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        webUrlRequest.r(AppUtils.getBaseUrl("") + "api/v1/web/" + PrefManager.getString("user_id", WeburlActivity.this));
        webUrlRequest.i(String.class, new a<String>() {
            @Override
            public void a(int statusCode, String result, Map<String, String> headers, boolean isFromCache, long cacheAge, String message) {
                // This callback hides the spinner and shows the empty view. The list keeps any
                // earlier items.
                binding.progressBar.setVisibility(View.GONE);
                binding.noData.setVisibility(View.VISIBLE);
            }

            @Override
            public void d(int statusCode, String result, Map<String, String> headers, boolean isFromCache, long cacheAge, String message) {
                System.out.println("web visit" + result);
                JSONArray jsonArrayCurrentHistory;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int success = jsonObject.getInt("success");
                    // Only success 1 clears and refills the list. Any other value shows the empty
                    // view and keeps the old items.
                    if (success == 1) {
                        webUrls.clear();
                        binding.noData.setVisibility(View.GONE);
                        jsonArrayCurrentHistory = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArrayCurrentHistory.length(); i++) {
                            // A malformed item is skipped and the rest are still added.
                            try {
                                JSONObject objHistory = jsonArrayCurrentHistory.getJSONObject(i);
                                WebUrlItem webUrlItem = new WebUrlItem();
                                webUrlItem.setId(objHistory.getString(""));
                                webUrlItem.setTitle(objHistory.getString("title"));
                                webUrlItem.setUrl(objHistory.getString("url"));
                                webUrlItem.setPoint(objHistory.getString("point"));
                                webUrlItem.setTimer(objHistory.getString("timer"));
                                webUrls.add(webUrlItem);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        binding.noData.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    binding.noData.setVisibility(View.VISIBLE);
                }
                // The spinner is hidden and the adapter notified on every path through this
                // callback, including parse failures.
                binding.progressBar.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The first enabled provider wins, in primary, secondary, tertiary order. With none enabled,
     * no banner is shown.
     */
    private void showBanner() {
        if (AdConfig.primaryBannerEnabled){
            AppUtils.showPrimaryBanner(activity, binding.banner);
        }
        else if (AdConfig.secondaryBannerEnabled) {
            AppUtils.showSecondaryBanner(activity, binding.banner);
        }else if (AdConfig.tertiaryBannerEnabled) {
            AppUtils.showTertiaryBanner(activity, binding.banner);
        }

    }

    @Override
    public void onBackPressed() {
        // Unlike SpinActivity, back here just closes this screen.
        super.onBackPressed();
    }
}
