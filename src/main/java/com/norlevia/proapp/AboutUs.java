/*
 * Shows the about page. onCreate adds at most one banner, chosen by the AdConfig flags, then makes
 * a b with the about endpoint URL and passes i an anonymous a. That object's d method reads the
 * first entry of the "data" array and copies its company, description and website into the text
 * views. Its a method shows a retry toast. Both methods hide the progress bar first, so the
 * spinner goes away whichever one runs.
 */
package com.norlevia.proapp;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.norlevia.proapp.config.AdConfig;
import com.norlevia.proapp.databinding.AboutUsBinding;

import h.d.a.g.a;
import h.d.a.g.d.b;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AboutUs extends AppCompatActivity {

    /**
     * Set in onCreate before the anonymous a is made; both of its methods reach the views through
     * it.
     */
    AboutUsBinding binding;

    public void back(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AboutUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The flags are tested in order and only the first one that is true adds a banner; with
        // AdConfig's initial values that is the primary one.
        if (AdConfig.primaryBannerEnabled) {
            AppUtils.showPrimaryBanner(this, binding.banner);
        } else if (AdConfig.secondaryBannerEnabled) {
            AppUtils.showSecondaryBanner(this, binding.banner);
        } else if (AdConfig.tertiaryBannerEnabled) {
            AppUtils.showTertiaryBanner(this, binding.banner);
        }

        b aboutRequest = new b(this);
        aboutRequest.n("application/json");
        aboutRequest.r(AppUtils.getBaseUrl("") + "api/v1/about/");
        aboutRequest.i(String.class, new a<String>() {
            @Override
            public void a(int statusCode, String result, Map<String, String> headers, boolean isFromCache, long cacheAge, String message) {
                binding.progressBar.setVisibility(View.GONE);
                AppUtils.showToast(AboutUs.this, "Try Again Later");
            }

            @Override
            public void d(int statusCode, String result, Map<String, String> headers, boolean isFromCache, long cacheAge, String message) {
                binding.progressBar.setVisibility(View.GONE);
                try {
                    // Only element 0 of data is read. An empty array or a missing key throws
                    // JSONException, which is printed and leaves the text views as the layout set
                    // them.
                    JSONObject about = new JSONObject(result).getJSONArray("data").getJSONObject(0);
                    binding.company.setText(about.getString("company"));
                    binding.desc.setText(about.getString("description"));
                    binding.website.setText(about.getString("website"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
