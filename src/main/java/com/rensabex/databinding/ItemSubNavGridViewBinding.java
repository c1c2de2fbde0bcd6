/*
 * Binds the item_sub_nav_grid_view cell, a LinearLayout root holding a FrameLayout, an icon and a
 * title. bind uses the root itself for clHandleView and looks up the other three children by ID.
 * It throws a NullPointerException with the resource name of the first child missing.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rensabex.R;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class ItemSubNavGridViewBinding {
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind assigns the root here instead of finding a child.
   */
  public final LinearLayout clHandleView;

  public final FrameLayout flNotifymenu;

  public final ImageView ivNavMenuIcon;

  public final CustomTextView tvNavMenuTitle;

  private ItemSubNavGridViewBinding(LinearLayout rootView,
      LinearLayout clHandleView, FrameLayout flNotifymenu,
      ImageView ivNavMenuIcon, CustomTextView tvNavMenuTitle) {
    this.rootView = rootView;
    this.clHandleView = clHandleView;
    this.flNotifymenu = flNotifymenu;
    this.ivNavMenuIcon = ivNavMenuIcon;
    this.tvNavMenuTitle = tvNavMenuTitle;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemSubNavGridViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSubNavGridViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the addView below does that. parent must therefore be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_sub_nav_grid_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSubNavGridViewBinding bind(View rootView) {
    // Look up each required child; stop at the first missing one and report its ID.
    int id;
    missingId: {
      // Taken directly from the root, so it needs no null check and cannot be reported as missing.
      // The cast fails with ClassCastException if the root is not a LinearLayout.
      LinearLayout clHandleView = (LinearLayout) rootView;

      // fl_notifymenu is checked first, so its name is the one reported when it and later children
      // are all absent.
      id = R.id.fl_notifymenu;
      FrameLayout flNotifymenu = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flNotifymenu == null) {
        break missingId;
      }

      id = R.id.ivNavMenuIcon;
      ImageView ivNavMenuIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNavMenuIcon == null) {
        break missingId;
      }

      id = R.id.tvNavMenuTitle;
      CustomTextView tvNavMenuTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNavMenuTitle == null) {
        break missingId;
      }

      return new ItemSubNavGridViewBinding((LinearLayout) rootView, clHandleView, flNotifymenu,
          ivNavMenuIcon, tvNavMenuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
