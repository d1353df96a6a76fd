package com.norlevia.proapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norlevia.proapp.R;

/**
 * Holds the views of app_bar, included in activity_main as R.id.appbar: the drawer button and the
 * fragment container.
 */
public final class AppBarBinding {
  private final LinearLayout rootView;

  public final FrameLayout container;

  public final ImageView menu;

  private AppBarBinding(LinearLayout rootView, FrameLayout container, ImageView menu) {
    this.rootView = rootView;
    this.container = container;
    this.menu = menu;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppBarBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.app_bar, null, false));
  }

  public static AppBarBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = rootView.findViewById(R.id.menu);
      if (menu == null) {
        break missingId;
      }

      return new AppBarBinding((LinearLayout) rootView, container, menu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
