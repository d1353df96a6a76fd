/*
 * Gives typed access to the activity_spin layout but exposes only the banner and the root. bind
 * still requires eight IDs, including a LuckyWheelView under luckyWheel and a CoordinatorLayout
 * under layoutspin. It checks them in a fixed order and throws on the first absent one, so a
 * layout lacking any of them cannot be bound.
 */
package com.norlevia.proapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.norlevia.proapp.R;

import rubikstudio.library.LuckyWheelView;

public final class SpinBinding {
  private final ConstraintLayout rootView;

  /**
   * Bound to R.id.BANNER; it is the only view besides the root that this binding keeps.
   */
  public final RelativeLayout banner;

  /**
   * Takes every view bind checked, but stores only rootView and banner.
   */
  private SpinBinding(ConstraintLayout rootView, RelativeLayout banner,
      RelativeLayout Relativespin, ImageView back,
      CoordinatorLayout layoutspin, LuckyWheelView luckyWheel,
      Button play, TextView spinvideopoint, TextView text1) {
    this.rootView = rootView;
    this.banner = banner;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SpinBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SpinBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true, the parent must be non-null, since addView is called on it below.
    View root = inflater.inflate(R.layout.activity_spin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SpinBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // id is set before each lookup; if BANNER is found but Relativespin is null, the break
      // leaves id as R.id.Relativespin.
      id = R.id.BANNER;
      RelativeLayout banner = rootView.findViewById(R.id.BANNER);
      if (banner == null) {
        break missingId;
      }

      id = R.id.Relativespin;
      RelativeLayout Relativespin = rootView.findViewById(R.id.Relativespin);
      if (Relativespin == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(R.id.back);
      if (back == null) {
        break missingId;
      }

      id = R.id.layoutspin;
      CoordinatorLayout layoutspin = rootView.findViewById(R.id.layoutspin);
      if (layoutspin == null) {
        break missingId;
      }

      // The view under this ID must be a LuckyWheelView.
      id = R.id.luckyWheel;
      LuckyWheelView luckyWheel = rootView.findViewById(R.id.luckyWheel);
      if (luckyWheel == null) {
        break missingId;
      }

      id = R.id.play;
      Button play = rootView.findViewById(R.id.play);
      if (play == null) {
        break missingId;
      }

      id = R.id.spinvideopoint;
      TextView spinvideopoint = rootView.findViewById(R.id.spinvideopoint);
      if (spinvideopoint == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(R.id.text1);
      if (text1 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with ClassCastException if the layout's root is another
      // type.
      return new SpinBinding((ConstraintLayout) rootView, banner, Relativespin, back, layoutspin,
          luckyWheel, play, spinvideopoint, text1);
    }
    // Only the first missing ID is named, because the lookups stop at the first break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
