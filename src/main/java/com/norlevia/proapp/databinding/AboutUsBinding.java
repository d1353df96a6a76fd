/*
 * Gives typed access to the views of the activity_aboutus layout so callers need no lookups of
 * their own. Either inflate overload builds the view tree and passes its root to bind. bind
 * resolves each required ID and returns a binding whose fields point into that tree, or throws
 * naming the first ID it could not find. Every field is final and set once in the private
 * constructor, and getRoot returns the root for setContentView or for adding to a container.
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
import androidx.core.widget.NestedScrollView;

import com.norlevia.proapp.R;

public final class AboutUsBinding {
  /**
   * Root of the inflated tree; bind casts the view it is given to ConstraintLayout, so a root of
   * any other type fails there with ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final RelativeLayout banner;

  public final TextView company;

  public final TextView desc;

  public final View line1;

  public final View line2;

  public final View line3;

  public final View line4;

  public final View lineTop;

  /**
   * Comes from R.id.pb, just as banner comes from R.id.BANNER and scrollView from R.id.scroll, so
   * field names do not always match layout IDs.
   */
  public final ProgressBar progressBar;

  public final NestedScrollView scrollView;

  public final TextView website;

  /**
   * Receives every view bind checked but keeps only those that have fields; app, back and text1
   * must exist for bind to succeed.
   */
  private AboutUsBinding(ConstraintLayout rootView, RelativeLayout banner,
      TextView app, ImageView back, TextView company,
      TextView desc, View line1, View line2, View line3,
      View line4, View lineTop, ProgressBar progressBar,
      NestedScrollView scrollView, TextView text1, TextView website) {
    this.rootView = rootView;
    this.banner = banner;
    this.company = company;
    this.desc = desc;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.lineTop = lineTop;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.website = website;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AboutUsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AboutUsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater take layout params from it
    // without adding the view. The add is done explicitly below, so attachToParent true with a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_aboutus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AboutUsBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // id is set before each lookup so the code after the labeled block knows which view failed;
      // if BANNER is found but app is null, the break leaves id equal to R.id.app.
      id = R.id.BANNER;
      RelativeLayout banner = rootView.findViewById(R.id.BANNER);
      if (banner == null) {
        break missingId;
      }

      id = R.id.app;
      TextView app = rootView.findViewById(R.id.app);
      if (app == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(R.id.back);
      if (back == null) {
        break missingId;
      }

      id = R.id.company;
      TextView company = rootView.findViewById(R.id.company);
      if (company == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(R.id.desc);
      if (desc == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(R.id.line1);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(R.id.line2);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(R.id.line3);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = rootView.findViewById(R.id.line4);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.lineTop;
      View lineTop = rootView.findViewById(R.id.lineTop);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar progressBar = rootView.findViewById(R.id.pb);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scrollView = rootView.findViewById(R.id.scroll);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(R.id.text1);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.website;
      TextView website = rootView.findViewById(R.id.website);
      if (website == null) {
        break missingId;
      }

      return new AboutUsBinding((ConstraintLayout) rootView, banner, app, back, company, desc,
          line1, line2, line3, line4, lineTop, progressBar, scrollView, text1, website);
    }
    // getResourceName turns the int ID into its readable resource name, so the error says which
    // view is missing instead of a binding being returned with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
