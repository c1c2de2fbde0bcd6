/*
 * Binds the app_bar_home layout, rooted in a CoordinatorLayout, to its children: the app bar,
 * toolbar and toolbar container, a title text, three ImageViews and two MaterialSearchView
 * instances. The inflate overloads build the tree and pass it to bind, which finds all nine
 * children in order before creating the immutable holder. Any absent child aborts binding with an
 * exception naming its id.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.rensabex.R;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class AppBarHomeBinding {
  private final CoordinatorLayout rootView;

  public final AppBarLayout appBarLayout;

  public final ImageView ivMenu;

  public final ImageView ivNotifymenu;

  public final ImageView ivSort;

  /**
   * searchView and searchView21 are separate views under different ids, and bind requires both to
   * exist.
   */
  public final MaterialSearchView searchView;

  public final MaterialSearchView searchView21;

  public final Toolbar toolbar;

  public final FrameLayout toolbarContainer;

  public final CustomTextView tvToolbarTitle;

  private AppBarHomeBinding(CoordinatorLayout rootView,
      AppBarLayout appBarLayout, ImageView ivMenu, ImageView ivNotifymenu,
      ImageView ivSort, MaterialSearchView searchView,
      MaterialSearchView searchView21, Toolbar toolbar,
      FrameLayout toolbarContainer, CustomTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ivMenu = ivMenu;
    this.ivNotifymenu = ivNotifymenu;
    this.ivSort = ivSort;
    this.searchView = searchView;
    this.searchView21 = searchView21;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  /**
   * Returns the same CoordinatorLayout as getRootLayout, widened to View.
   */
  public View getRoot() {
    return getRootLayout();
  }

  public CoordinatorLayout getRootLayout() {
    return rootView;
  }

  public static AppBarHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppBarHomeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the root, not the parent, is returned and handed to bind.
    View root = inflater.inflate(R.layout.app_bar_home, parent, false);
    // Throws a NullPointerException if parent is null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppBarHomeBinding bind(View rootView) {
    int id;
    // Lookups run in a fixed order and id is reassigned before each one, so a break leaves the
    // first missing id in it. For example, with no toolbar, toolbar_container and tvToolbarTitle
    // are never searched.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_notifymenu;
      ImageView ivNotifymenu = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNotifymenu == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.search_view;
      // The view is found anywhere below rootView, not only among its direct children, as long as
      // the id matches.
      MaterialSearchView searchView = (MaterialSearchView) ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.search_view_21;
      MaterialSearchView searchView21 = (MaterialSearchView) ViewBindings.findChildViewById(rootView, id);
      if (searchView21 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      FrameLayout toolbarContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      CustomTextView tvToolbarTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Casts the root to CoordinatorLayout; a root of a different class throws
      // ClassCastException.
      return new AppBarHomeBinding((CoordinatorLayout) rootView, appBarLayout, ivMenu,
          ivNotifymenu, ivSort, searchView, searchView21, toolbar, toolbarContainer,
          tvToolbarTitle);
    }
    // getResourceName yields the full name, such as one ending in "id/search_view_21", for the
    // error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
