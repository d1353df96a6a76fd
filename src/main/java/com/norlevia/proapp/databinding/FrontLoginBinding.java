/*
 * Gives typed access to the activity_front_login layout, exposing the email and password input
 * fields and the root. inflate builds the tree and hands it to bind, which checks seven IDs in a
 * fixed order and throws on the first absent one; otherwise it builds the binding.
 */
package com.norlevia.proapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.norlevia.proapp.R;

public final class FrontLoginBinding {
  /**
   * bind casts the given root to ConstraintLayout, so the layout's top element must be one.
   */
  private final ConstraintLayout rootView;

  public final TextInputEditText email;

  public final TextInputEditText password;

  /**
   * createAccountText, forgotPasswordText, icon, msg and titleText must be present for bind to
   * succeed, but only email and password are kept.
   */
  private FrontLoginBinding(ConstraintLayout rootView,
      TextView createAccountText, TextInputEditText email,
      TextView forgotPasswordText, ImageView icon, TextView msg,
      TextInputEditText password, TextView titleText) {
    this.rootView = rootView;
    this.email = email;
    this.password = password;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is neither attached nor given a container's layout params.
   */
  public static FrontLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FrontLoginBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_front_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FrontLoginBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // For example, if createAccountText is found but email is null, the break leaves id set to
      // R.id.email and that name goes into the message.
      id = R.id.createAccountText;
      TextView createAccountText = rootView.findViewById(R.id.createAccountText);
      if (createAccountText == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = rootView.findViewById(R.id.email);
      if (email == null) {
        break missingId;
      }

      id = R.id.forgotPasswordText;
      TextView forgotPasswordText = rootView.findViewById(R.id.forgotPasswordText);
      if (forgotPasswordText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(R.id.icon);
      if (icon == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = rootView.findViewById(R.id.msg);
      if (msg == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = rootView.findViewById(R.id.password);
      if (password == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(R.id.titleText);
      if (titleText == null) {
        break missingId;
      }

      return new FrontLoginBinding((ConstraintLayout) rootView, createAccountText, email,
          forgotPasswordText, icon, msg, password, titleText);
    }
    // Only the first missing ID is reported; later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
