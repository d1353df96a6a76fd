/*
 * Gives typed access to the activity_main layout, whose root is a DrawerLayout holding an included
 * app bar and a NavigationView. bind finds the app bar view, wraps it in its own AppBarBinding,
 * and requires nav_view, throwing with the resource name of the first missing ID.
 */
package com.norlevia.proapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.norlevia.proapp.R;

public final class MainBinding {
  private final DrawerLayout rootView;

  public final AppBarBinding appBar;

  /**
   * Same object as rootView, since bind takes it from the root rather than by lookup.
   */
  public final DrawerLayout drawerLayout;

  private MainBinding(DrawerLayout rootView, AppBarBinding appBar,
      DrawerLayout drawerLayout, NavigationView navView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.drawerLayout = drawerLayout;
  }

  public DrawerLayout getRoot() {
    return rootView;
  }

  public static MainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }
      // Built right after appbar is found, so any failure inside it happens before nav_view is
      // checked.
      AppBarBinding appBar = AppBarBinding.bind(appbar);

      // No ID lookup or null check is needed because the root itself is the drawer, so id is not
      // updated here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // nav_view must exist for bind to succeed, though the binding keeps no field for it.
      id = R.id.nav_view;
      NavigationView navView = rootView.findViewById(R.id.nav_view);
      if (navView == null) {
        break missingId;
      }

      return new MainBinding((DrawerLayout) rootView, appBar, drawerLayout, navView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
