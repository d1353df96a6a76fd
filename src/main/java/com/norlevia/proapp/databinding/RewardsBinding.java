/*
 * Wraps the inflated fragment_rewards tree and exposes the empty-state text, the progress bar and
 * the RecyclerView of rewards as final fields. Loading, empty and filled states can all be driven
 * from this one object.
 */
package com.norlevia.proapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norlevia.proapp.R;

/**
 * Holds the views of fragment_rewards.
 */
public final class RewardsBinding {
  private final LinearLayout rootView;

  public final TextView emptyView;

  public final ProgressBar progressBar;

  public final RecyclerView rewardList;

  private RewardsBinding(LinearLayout rootView, TextView emptyView, ProgressBar progressBar, RecyclerView rewardList) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.progressBar = progressBar;
    this.rewardList = rewardList;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static RewardsBinding inflate(LayoutInflater inflater) {
    // Built without a parent and left unattached.
    return bind(inflater.inflate(R.layout.fragment_rewards, null, false));
  }

  /**
   * Lookups go emptyView, then progressBar, then rewardList. The first null one ends the block,
   * and its resource entry name, for example that of R.id.rewardList, goes into the
   * NullPointerException message.
   */
  public static RewardsBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.emptyView;
      TextView emptyView = rootView.findViewById(R.id.emptyView);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rewardList;
      RecyclerView rewardList = rootView.findViewById(R.id.rewardList);
      if (rewardList == null) {
        break missingId;
      }

      return new RewardsBinding((LinearLayout) rootView, emptyView, progressBar, rewardList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
