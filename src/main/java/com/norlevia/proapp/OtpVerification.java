/*
 * Code check after sign-up. verify builds a verify URL from the user_id extra that FrontSignup
 * sets and from the entered code, trimmed and Uri-encoded. The d method of its anonymous a passes
 * the answer to FrontLogin.openSession, so a success answer stores the session and opens
 * MainActivity just as sign-in does.
 */
package com.norlevia.proapp;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.norlevia.proapp.databinding.OtpVerificationBinding;

import h.d.a.g.a;
import h.d.a.g.d.b;

import java.util.Map;

public class OtpVerification extends AppCompatActivity {

    OtpVerificationBinding binding;

    public void back(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = OtpVerificationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.verifyButton.setOnClickListener(this::verify);
    }

    // A right code activates the account and signs in as FrontLogin does; a wrong one is told.
    private void verify(View view) {
        b verifyRequest = new b(this);
        verifyRequest.n("application/json");
        // user_id is not encoded; without the extra, getStringExtra returns null, which
        // concatenation writes as "null". An empty code is not refused and leaves the URL ending
        // in "/".
        verifyRequest.r(AppUtils.getBaseUrl("") + "api/v1/verify/" + getIntent().getStringExtra("user_id") + "/"
                + Uri.encode(binding.pinEntry.getText().toString().trim()));
        verifyRequest.i(String.class, new a<String>() {
            @Override
            public void a(int statusCode, String result, Map<String, String> headers, boolean isFromCache, long cacheAge, String message) {
                AppUtils.showToast(OtpVerification.this, "Try Again Later");
            }

            @Override
            public void d(int statusCode, String result, Map<String, String> headers, boolean isFromCache, long cacheAge, String message) {
                FrontLogin.openSession(OtpVerification.this, result);
            }
        });
    }
}
