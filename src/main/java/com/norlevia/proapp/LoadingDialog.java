/*
 * Wraps one ProgressDialog with a fixed wait message. Because it is not cancelable, back cannot
 * close it, so each showLoading needs a matching hideLoading.
 */
package com.norlevia.proapp;

import android.app.ProgressDialog;
import android.content.Context;

// The progress dialog shown while a request runs.
public class LoadingDialog {
    private final ProgressDialog dialog;

    public LoadingDialog(Context context) {
        dialog = new ProgressDialog(context);
        dialog.setMessage("Please wait...");
        dialog.setCancelable(false);
    }

    public void showLoading() {
        dialog.show();
    }

    public void hideLoading() {
        dialog.dismiss();
    }
}
