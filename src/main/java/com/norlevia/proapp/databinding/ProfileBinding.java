/*
 * Wraps the inflated fragment_profile tree and exposes its banner holder and the text views for
 * name, email and phone. bind is the only path to an instance, and it refuses a tree that lacks
 * any of the four ids.
 */
package com.norlevia.proapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlevia.proapp.R;

/**
 * Holds the views of fragment_profile.
 */
public final class ProfileBinding {
  private final LinearLayout rootView;

  public final RelativeLayout adContainer;

  public final TextView email;

  public final TextView name;

  public final TextView phone;

  private ProfileBinding(LinearLayout rootView, RelativeLayout adContainer, TextView email, TextView name, TextView phone) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.email = email;
    this.name = name;
    this.phone = phone;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ProfileBinding inflate(LayoutInflater inflater) {
    // Inflated without a parent and without attaching, so the XML root's layout parameters take
    // effect only once the caller adds the view somewhere.
    return bind(inflater.inflate(R.layout.fragment_profile, null, false));
  }

  /**
   * Views are checked in the order adContainer, email, name, phone. If both email and phone are
   * absent, only email is reported, because the search stops at the first gap.
   */
  public static ProfileBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.adContainer;
      RelativeLayout adContainer = rootView.findViewById(R.id.adContainer);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = rootView.findViewById(R.id.email);
      if (email == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = rootView.findViewById(R.id.phone);
      if (phone == null) {
        break missingId;
      }

      return new ProfileBinding((LinearLayout) rootView, adContainer, email, name, phone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
