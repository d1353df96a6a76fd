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

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void showLoading() {
        show();
    }

    public void hideLoading() {
        dismiss();
    }
}
