/*
 * Gives typed access to the activity_scratch layout, exposing a banner, a code text, a play
 * button, a ScratchCard view and an overlay view. inflate builds the tree and passes it to bind,
 * which checks ten IDs in a fixed order. On the first absent ID it throws with that ID's resource
 * name; otherwise the private constructor stores the exposed views in final fields.
 */
package com.norlevia.proapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norlevia.proapp.R;
import com.norlevia.proapp.ScratchCard;

public final class ScratchBinding {
  private final ConstraintLayout rootView;

  public final RelativeLayout banner;

  /**
   * Bound to R.id.codeTxt.
   */
  public final TextView codeText;

  /**
   * Bound to R.id.play.
   */
  public final Button playButton;

  /**
   * Typed as the app's own ScratchCard class, so the layout element under R.id.scratchCard must be
   * that type.
   */
  public final ScratchCard scratchCard;

  /**
   * Bound to the generic R.id.view.
   */
  public final View overlayView;

  /**
   * back, limitLayout, scrathLayout, spinVideoPoint and text1 must exist for bind to succeed,
   * though only the fields listed above are kept.
   */
  private ScratchBinding(ConstraintLayout rootView, RelativeLayout banner,
      ImageView back, TextView codeText, LinearLayout limitLayout,
      Button playButton, ScratchCard scratchCard, CardView scrathLayout,
      TextView spinVideoPoint, TextView text1, View overlayView) {
    this.rootView = rootView;
    this.banner = banner;
    this.codeText = codeText;
    this.playButton = playButton;
    this.scratchCard = scratchCard;
    this.overlayView = overlayView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ScratchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScratchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; when attachToParent is true the view is added below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_scratch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScratchBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // id is set before each lookup; if BANNER and back are found but codeTxt is null, the break
      // leaves id as R.id.codeTxt.
      id = R.id.BANNER;
      RelativeLayout banner = rootView.findViewById(R.id.BANNER);
      if (banner == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(R.id.back);
      if (back == null) {
        break missingId;
      }

      id = R.id.codeTxt;
      TextView codeText = rootView.findViewById(R.id.codeTxt);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.limit_layout;
      LinearLayout limitLayout = rootView.findViewById(R.id.limit_layout);
      if (limitLayout == null) {
        break missingId;
      }

      id = R.id.play;
      Button playButton = rootView.findViewById(R.id.play);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.scratchCard;
      ScratchCard scratchCard = rootView.findViewById(R.id.scratchCard);
      if (scratchCard == null) {
        break missingId;
      }

      id = R.id.scrath_layout;
      CardView scrathLayout = rootView.findViewById(R.id.scrath_layout);
      if (scrathLayout == null) {
        break missingId;
      }

      id = R.id.spinvideopoint;
      TextView spinVideoPoint = rootView.findViewById(R.id.spinvideopoint);
      if (spinVideoPoint == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(R.id.text1);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.view;
      View overlayView = rootView.findViewById(R.id.view);
      if (overlayView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout, or it throws ClassCastException.
      return new ScratchBinding((ConstraintLayout) rootView, banner, back, codeText, limitLayout,
          playButton, scratchCard, scrathLayout, spinVideoPoint, text1, overlayView);
    }
    // Throwing here means no binding is returned with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
