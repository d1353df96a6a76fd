/*
 * Sign-up screen. signup trims the name, email and phone and requires all four fields. It puts
 * them, plus the optional referral code, into a signup URL with each value Uri-encoded. The d
 * method of its anonymous a shows the backend's data text in the message view. When success is 1
 * it opens OtpVerification with the returned user_id as an extra, which that screen uses to build
 * its verify URL.
 */
package com.norlevia.proapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.norlevia.proapp.databinding.FrontSignupBinding;

import h.d.a.g.a;
import h.d.a.g.d.b;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FrontSignup extends AppCompatActivity {

    FrontSignupBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FrontSignupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Wired in code, which lets signup stay private.
        binding.button.setOnClickListener(this::signup);
    }

    private void signup(View view) {
        String username = binding.username.getText().toString().trim();
        String email = binding.email.getText().toString().trim();
        String phone = binding.phone.getText().toString().trim();
        String password = binding.password.getText().toString();
        // The referral code is not checked; an empty one becomes an empty last segment, so the URL
        // ends in "/".
        if (username.isEmpty() || email.isEmpty() || phone.isEmpty() || password.isEmpty()) {
            binding.message.setText("Fill in your name, email, phone and password");
            return;
        }
        b signupRequest = new b(this);
        signupRequest.n("application/json");
        signupRequest.r(AppUtils.getBaseUrl("") + "api/v1/signup/" + Uri.encode(username) + "/" + Uri.encode(email)
                + "/" + Uri.encode(phone) + "/" + Uri.encode(password) + "/" + Uri.encode(binding.refer.getText().toString().trim()));
        signupRequest.i(String.class, new a<String>() {
            @Override
            public void a(int statusCode, String result, Map<String, String> headers, boolean isFromCache, long cacheAge, String message) {
                binding.message.setText("Try Again Later");
            }

            @Override
            public void d(int statusCode, String result, Map<String, String> headers, boolean isFromCache, long cacheAge, String message) {
                try {
                    JSONObject answer = new JSONObject(result);
                    // The text is set before the success test, so the backend's message shows
                    // whether it accepted or refused.
                    binding.message.setText(answer.getString("data"));
                    if (answer.getInt("success") == 1) {
                        // This screen is not finished, so back from OtpVerification returns here
                        // with the fields as typed.
                        startActivity(new Intent(FrontSignup.this, OtpVerification.class)
                                .putExtra("user_id", answer.getString("user_id")));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
