/*
 * Redeem screen. redeem accepts digits only and shows the blocking LoadingDialog. It builds a
 * withdraw URL from the saved user_id and the amount, with the saved token as the Authorization
 * value. Both methods of its anonymous a hide the dialog first. The d method shows the backend's
 * data text in a dialog whose button just closes it.
 */
package com.norlevia.proapp;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import h.d.a.g.a;
import h.d.a.g.d.b;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawActivity extends AppCompatActivity {

    EditText amountInput;
    LoadingDialog loadingDialog;

    public void back(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        amountInput = findViewById(R.id.amount);
        loadingDialog = new LoadingDialog(this);
        findViewById(R.id.redeem).setOnClickListener(this::redeem);
    }

    // Asks the backend to redeem the points typed in; it checks the balance and its answer is shown.
    private void redeem(View view) {
        String amount = amountInput.getText().toString().trim();
        // At least one digit and nothing else: "250" passes; "", "-5" and "2.5" are refused; "007"
        // passes unchanged.
        if (!amount.matches("[0-9]+")) {
            AppUtils.showToast(this, "Enter the points to redeem");
            return;
        }
        // The user cannot cancel it, so both methods of the anonymous a hide it.
        loadingDialog.showLoading();
        b withdrawRequest = new b(this);
        withdrawRequest.n("application/json");
        // An empty string goes out when no token is saved, as after logout blanks it.
        withdrawRequest.c("Authorization", PrefManager.getString("token", this));
        withdrawRequest.r(AppUtils.getBaseUrl("") + "api/v1/withdraw/" + PrefManager.getString("user_id", this) + "/" + amount);
        withdrawRequest.i(String.class, new a<String>() {
            @Override
            public void a(int statusCode, String result, Map<String, String> headers, boolean isFromCache, long cacheAge, String message) {
                loadingDialog.hideLoading();
                AppUtils.showToast(WithdrawActivity.this, "Try Again Later");
            }

            @Override
            public void d(int statusCode, String result, Map<String, String> headers, boolean isFromCache, long cacheAge, String message) {
                loadingDialog.hideLoading();
                try {
                    // The "close" action means the button only dismisses, unlike "restart", which
                    // recreates the screen.
                    AppUtils.showDialog(WithdrawActivity.this, new JSONObject(result).getString("data"), "show", "close");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
