/*
 * Gives typed access to the activity_front_signup layout: the sign-up inputs, a button, the
 * message and title texts, and two LinearLayout sections. inflate builds the tree and passes it to
 * bind, which checks thirteen IDs in a fixed order, including a PinEntryEditText under
 * txt_pin_entry. It throws on the first absent ID and otherwise builds the binding with final
 * fields.
 */
package com.norlevia.proapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.google.android.material.textfield.TextInputEditText;
import com.norlevia.proapp.R;
import com.ornach.nobobutton.NoboButton;

public final class FrontSignupBinding {
  private final ConstraintLayout rootView;

  /**
   * Bound to R.id.btn.
   */
  public final NoboButton button;

  public final TextInputEditText email;

  public final LinearLayout loginContent;

  /**
   * Bound to R.id.msg.
   */
  public final TextView message;

  public final LinearLayout otp;

  /**
   * Bound to R.id.passwordText, not R.id.password.
   */
  public final TextInputEditText password;

  public final TextInputEditText phone;

  public final TextInputEditText refer;

  /**
   * Bound to R.id.titleText.
   */
  public final TextView title;

  public final TextInputEditText username;

  /**
   * linerlayout, createAccountText and txtPinEntry must all exist for bind to succeed, but the
   * constructor keeps only the views that have fields.
   */
  private FrontSignupBinding(ConstraintLayout rootView, NoboButton button,
      TextView createAccountText, TextInputEditText email,
      LinearLayout linerlayout, LinearLayout loginContent,
      TextView message, LinearLayout otp, TextInputEditText password,
      TextInputEditText phone, TextInputEditText refer, TextView title,
      PinEntryEditText txtPinEntry, TextInputEditText username) {
    this.rootView = rootView;
    this.button = button;
    this.email = email;
    this.loginContent = loginContent;
    this.message = message;
    this.otp = otp;
    this.password = password;
    this.phone = phone;
    this.refer = refer;
    this.title = title;
    this.username = username;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FrontSignupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FrontSignupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true the view is added
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_front_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FrontSignupBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it names the failed view; if btn and
      // createAccountText are found but email is null, id ends as R.id.email.
      id = R.id.btn;
      NoboButton button = rootView.findViewById(R.id.btn);
      if (button == null) {
        break missingId;
      }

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

      id = R.id.linerlayout;
      LinearLayout linerlayout = rootView.findViewById(R.id.linerlayout);
      if (linerlayout == null) {
        break missingId;
      }

      // Bound to R.id.login_content; the field name differs from the ID.
      id = R.id.login_content;
      LinearLayout loginContent = rootView.findViewById(R.id.login_content);
      if (loginContent == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView message = rootView.findViewById(R.id.msg);
      if (message == null) {
        break missingId;
      }

      id = R.id.otp;
      LinearLayout otp = rootView.findViewById(R.id.otp);
      if (otp == null) {
        break missingId;
      }

      id = R.id.passwordText;
      TextInputEditText password = rootView.findViewById(R.id.passwordText);
      if (password == null) {
        break missingId;
      }

      id = R.id.phone;
      TextInputEditText phone = rootView.findViewById(R.id.phone);
      if (phone == null) {
        break missingId;
      }

      id = R.id.refer;
      TextInputEditText refer = rootView.findViewById(R.id.refer);
      if (refer == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView title = rootView.findViewById(R.id.titleText);
      if (title == null) {
        break missingId;
      }

      // The pin entry view is required here even though this binding exposes no field for it.
      id = R.id.txt_pin_entry;
      PinEntryEditText txtPinEntry = rootView.findViewById(R.id.txt_pin_entry);
      if (txtPinEntry == null) {
        break missingId;
      }

      id = R.id.username;
      TextInputEditText username = rootView.findViewById(R.id.username);
      if (username == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with ClassCastException if the layout's root is of
      // another type.
      return new FrontSignupBinding((ConstraintLayout) rootView, button, createAccountText, email,
          linerlayout, loginContent, message, otp, password, phone, refer, title, txtPinEntry,
          username);
    }
    // getResourceName makes the message readable, and throwing here means a partial binding is
    // never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
