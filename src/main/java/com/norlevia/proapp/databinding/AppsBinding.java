/*
 * Wraps the inflated fragment_apps tree so callers reach its four required child views through
 * final fields instead of repeated lookups. inflate creates the tree and hands it to bind, which
 * is the only place instances are made.
 */
package com.norlevia.proapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norlevia.proapp.R;

/**
 * Holds the views of fragment_apps: the list of promoted apps, its progress and error views and the banner.
 */
public final class AppsBinding {
  private final LinearLayout rootView;

  public final RelativeLayout bannerContainer;

  public final TextView errorView;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  private AppsBinding(LinearLayout rootView, RelativeLayout bannerContainer, TextView errorView, ProgressBar progressBar, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppsBinding inflate(LayoutInflater inflater) {
    // Passing a null parent means the XML root's layout parameters take effect only once the
    // caller adds the view to a parent. The false flag leaves the tree unattached.
    return bind(inflater.inflate(R.layout.fragment_apps, null, false));
  }

  /**
   * Accepts any view whose tree holds the four ids. The root itself is cast to LinearLayout, so a
   * root of another type fails with ClassCastException rather than with the missing-view error.
   */
  public static AppsBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // For example, if bannerContainer is found but errorView is not, id still holds R.id.errorView
    // when the break fires. The message then names errorView, and progressBar and recyclerView are
    // never looked up.
    missingId: {
      id = R.id.bannerContainer;
      RelativeLayout bannerContainer = rootView.findViewById(R.id.bannerContainer);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.errorView;
      TextView errorView = rootView.findViewById(R.id.errorView);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      return new AppsBinding((LinearLayout) rootView, bannerContainer, errorView, progressBar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
