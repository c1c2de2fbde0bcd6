/*
 * Holds typed references into the activity_home layout: the DrawerLayout root, a nested binding
 * for the included app bar, a NavigationView and a RecyclerView. bind looks each one up in a fixed
 * order and stops at the first absent ID, so a tree missing several views reports only the
 * earliest. inflate only builds the tree and delegates to bind.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.rensabex.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityHomeBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Not a raw view but the binding of the included app bar layout, so that layout's own views are
   * reached one level deeper, through this field.
   */
  @NonNull
  public final AppBarHomeBinding appBarHome;

  /**
   * Refers to the same object as rootView, since bind gets it by casting the root rather than by
   * searching for it.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final RecyclerView rvNavItem;

  private ActivityHomeBinding(@NonNull DrawerLayout rootView, @NonNull AppBarHomeBinding appBarHome,
      @NonNull DrawerLayout drawerLayout, @NonNull NavigationView navView,
      @NonNull RecyclerView rvNavItem) {
    this.rootView = rootView;
    this.appBarHome = appBarHome;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
    this.rvNavItem = rvNavItem;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // A missing view stores its ID and breaks out to the exception below.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants and returns null when none carries the
      // ID, which is what the null checks in this block rely on.
      View appBarHome = ViewBindings.findChildViewById(rootView, R.id.appBarHome);
      if (appBarHome == null) {
        id = R.id.appBarHome;
        break missingId;
      }
      AppBarHomeBinding binding_appBarHome = AppBarHomeBinding.bind(appBarHome);

      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      NavigationView navView = (NavigationView) ViewBindings.findChildViewById(rootView, R.id.nav_view);
      if (navView == null) {
        id = R.id.nav_view;
        break missingId;
      }

      RecyclerView rvNavItem = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_nav_item);
      if (rvNavItem == null) {
        id = R.id.rv_nav_item;
        break missingId;
      }

      return new ActivityHomeBinding((DrawerLayout) rootView, binding_appBarHome, drawerLayout,
          navView, rvNavItem);
    }
    // getResourceName turns the stored integer ID back into its package:type/name form, so the
    // message names, for example, id/nav_view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
