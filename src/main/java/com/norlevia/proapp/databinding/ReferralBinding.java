/*
 * Wraps the inflated fragment_referral tree and hands out its banner holder, the code text and the
 * copy and share buttons as final fields, so click handlers can be attached without further
 * lookups. inflate feeds a new tree to bind, which validates it.
 */
package com.norlevia.proapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlevia.proapp.R;

/**
 * Holds the views of fragment_referral.
 */
public final class ReferralBinding {
  private final LinearLayout rootView;

  public final RelativeLayout adContainer;

  public final Button copyButton;

  public final TextView referralCode;

  public final Button shareButton;

  private ReferralBinding(LinearLayout rootView, RelativeLayout adContainer, Button copyButton, TextView referralCode, Button shareButton) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.copyButton = copyButton;
    this.referralCode = referralCode;
    this.shareButton = shareButton;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ReferralBinding inflate(LayoutInflater inflater) {
    // No parent is given and the tree is not attached; the caller adds getRoot to its own
    // container.
    return bind(inflater.inflate(R.layout.fragment_referral, null, false));
  }

  /**
   * copyButton and shareButton are assigned as Button, so a view of another class under either id
   * fails with ClassCastException instead of the missing-view message. The root must also be a
   * LinearLayout for the final cast.
   */
  public static ReferralBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.adContainer;
      RelativeLayout adContainer = rootView.findViewById(R.id.adContainer);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.copyButton;
      Button copyButton = rootView.findViewById(R.id.copyButton);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.referralCode;
      TextView referralCode = rootView.findViewById(R.id.referralCode);
      if (referralCode == null) {
        break missingId;
      }

      id = R.id.shareButton;
      Button shareButton = rootView.findViewById(R.id.shareButton);
      if (shareButton == null) {
        break missingId;
      }

      return new ReferralBinding((LinearLayout) rootView, adContainer, copyButton, referralCode, shareButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
