/*
 * Sign-in screen. login trims the email, refuses empty fields, and builds a login URL with each
 * field Uri-encoded as its own path segment. The d method of its anonymous a hands the response
 * text to openSession, which OtpVerification uses as well. openSession either shows the refusal
 * text, or stores every field of the data object in preferences and replaces the current screen
 * with MainActivity.
 */
package com.norlevia.proapp;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.norlevia.proapp.databinding.FrontLoginBinding;

import h.d.a.g.a;
import h.d.a.g.d.b;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FrontLogin extends AppCompatActivity {

    FrontLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FrontLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    public void login(View view) {
        String email = binding.email.getText().toString().trim();
        // The password is not trimmed, so leading or trailing spaces stay part of it.
        String password = binding.password.getText().toString();
        if (email.isEmpty() || password.isEmpty()) {
            AppUtils.showToast(this, "Enter your email and password");
            return;
        }
        b loginRequest = new b(this);
        loginRequest.n("application/json");
        loginRequest.r(AppUtils.getBaseUrl("") + "api/v1/login/" + Uri.encode(email) + "/" + Uri.encode(password));
        loginRequest.i(String.class, new a<String>() {
            @Override
            public void a(int statusCode, String result, Map<String, String> headers, boolean isFromCache, long cacheAge, String message) {
                AppUtils.showToast(FrontLogin.this, "Try Again Later");
            }

            @Override
            public void d(int statusCode, String result, Map<String, String> headers, boolean isFromCache, long cacheAge, String message) {
                openSession(FrontLogin.this, result);
            }
        });
    }

    public void createAccount(View view) {
        startActivity(new Intent(this, FrontSignup.class));
    }

    // Saves everything a signed-in answer holds (token, user_id, name, email, phone, referid, the wheel's
    // positions and colour) under the backend's keys and opens the main screen; a refusal is told.
    static void openSession(Activity activity, String result) {
        try {
            JSONObject answer = new JSONObject(result);
            // Any success value other than 1 counts as a refusal, and data is then read as a
            // message string.
            if (answer.getInt("success") != 1) {
                AppUtils.showToast(activity, answer.getString("data"));
                return;
            }
            JSONObject session = answer.getJSONObject("data");
            // Every key in data is stored under its own name, whatever keys arrive; getString
            // stores numbers as their text.
            for (Iterator<String> keys = session.keys(); keys.hasNext(); ) {
                String key = keys.next();
                PrefManager.setString(key, session.getString(key), activity);
            }
            activity.startActivity(new Intent(activity, MainActivity.class));
            // finish removes the calling screen (this one or OtpVerification), so back from
            // MainActivity does not return to it.
            activity.finish();
        } catch (JSONException e) {
            // Malformed JSON, or a missing success or data key, ends here: the trace is printed
            // and the user stays on the current screen.
            e.printStackTrace();
        }
    }
}
