/*
 * Gives typed access to the activity_otp_verification layout, exposing the pin entry view and the
 * verify button. inflate builds the tree and passes it to bind, which checks five IDs in a fixed
 * order and throws on the first absent one; otherwise it builds the binding.
 */
package com.norlevia.proapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.norlevia.proapp.R;

public final class OtpVerificationBinding {
  private final ConstraintLayout rootView;

  /**
   * Bound to R.id.txt_pin_entry.
   */
  public final PinEntryEditText pinEntry;

  /**
   * Bound to R.id.verify.
   */
  public final Button verifyButton;

  /**
   * back, text1 and txtStatement must exist for bind to succeed, but only pinEntry and
   * verifyButton are kept.
   */
  private OtpVerificationBinding(ConstraintLayout rootView, ImageView back,
      TextView text1, PinEntryEditText pinEntry, TextView txtStatement,
      Button verifyButton) {
    this.rootView = rootView;
    this.pinEntry = pinEntry;
    this.verifyButton = verifyButton;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static OtpVerificationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OtpVerificationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_otp_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OtpVerificationBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // For example, if back and text1 are found but txt_pin_entry is null, the break leaves id as
      // R.id.txt_pin_entry.
      id = R.id.back;
      ImageView back = rootView.findViewById(R.id.back);
      if (back == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(R.id.text1);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.txt_pin_entry;
      PinEntryEditText pinEntry = rootView.findViewById(R.id.txt_pin_entry);
      if (pinEntry == null) {
        break missingId;
      }

      id = R.id.txtStatement;
      TextView txtStatement = rootView.findViewById(R.id.txtStatement);
      if (txtStatement == null) {
        break missingId;
      }

      id = R.id.verify;
      Button verifyButton = rootView.findViewById(R.id.verify);
      if (verifyButton == null) {
        break missingId;
      }

      return new OtpVerificationBinding((ConstraintLayout) rootView, back, text1, pinEntry,
          txtStatement, verifyButton);
    }
    // The thrown message carries the resource name of the one missing ID; later IDs are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
