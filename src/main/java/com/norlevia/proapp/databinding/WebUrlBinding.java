/*
 * Gives typed access to the activity_weburl layout, exposing a banner, a no-data text, a progress
 * bar and a RecyclerView. inflate builds the tree and passes it to bind, which checks six IDs in a
 * fixed order and throws with the resource name of the first one that is absent.
 */
package com.norlevia.proapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norlevia.proapp.R;

public final class WebUrlBinding {
  private final ConstraintLayout rootView;

  public final RelativeLayout banner;

  /**
   * Bound to R.id.nodata.
   */
  public final TextView noData;

  /**
   * Bound to R.id.pb.
   */
  public final ProgressBar progressBar;

  /**
   * Bound to R.id.recyclerview.
   */
  public final RecyclerView recyclerView;

  /**
   * back and text1 must exist for bind to succeed but are not kept as fields.
   */
  private WebUrlBinding(ConstraintLayout rootView, RelativeLayout banner,
      ImageView back, TextView noData, ProgressBar progressBar,
      RecyclerView recyclerView, TextView text1) {
    this.rootView = rootView;
    this.banner = banner;
    this.noData = noData;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static WebUrlBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WebUrlBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_weburl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WebUrlBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // For example, if BANNER and back are found but nodata is null, the break leaves id as
      // R.id.nodata.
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

      id = R.id.nodata;
      TextView noData = rootView.findViewById(R.id.nodata);
      if (noData == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar progressBar = rootView.findViewById(R.id.pb);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerview);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(R.id.text1);
      if (text1 == null) {
        break missingId;
      }

      return new WebUrlBinding((ConstraintLayout) rootView, banner, back, noData, progressBar,
          recyclerView, text1);
    }
    // Throwing here means no binding is returned with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
