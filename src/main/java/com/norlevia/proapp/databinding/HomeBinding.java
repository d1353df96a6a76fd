/*
 * Wraps the inflated fragment_home tree, whose root is a NestedScrollView, and exposes its
 * greeting text, banner holder and ExpandableGridView as final fields. inflate builds the tree,
 * and bind checks the views and collects them.
 */
package com.norlevia.proapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.norlevia.proapp.ExpandableGridView;
import com.norlevia.proapp.R;

/**
 * Holds the views of fragment_home: the greeting, the banner container and the offer grid.
 */
public final class HomeBinding {
  private final NestedScrollView rootView;

  public final RelativeLayout adContainer;

  public final ExpandableGridView offerGrid;

  public final TextView userName;

  private HomeBinding(NestedScrollView rootView, RelativeLayout adContainer, ExpandableGridView offerGrid, TextView userName) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.offerGrid = offerGrid;
    this.userName = userName;
  }

  public NestedScrollView getRoot() {
    return rootView;
  }

  public static HomeBinding inflate(LayoutInflater inflater) {
    // The tree is built without a parent and is not attached, so the caller decides where it goes.
    return bind(inflater.inflate(R.layout.fragment_home, null, false));
  }

  /**
   * The offer grid is assigned to the app's own ExpandableGridView type, so a plain GridView under
   * that id would fail with ClassCastException instead of the missing-view message. A root that is
   * not a NestedScrollView fails the cast on return.
   */
  public static HomeBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.adContainer;
      RelativeLayout adContainer = rootView.findViewById(R.id.adContainer);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.offerGrid;
      ExpandableGridView offerGrid = rootView.findViewById(R.id.offerGrid);
      if (offerGrid == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(R.id.userName);
      if (userName == null) {
        break missingId;
      }

      return new HomeBinding((NestedScrollView) rootView, adContainer, offerGrid, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
