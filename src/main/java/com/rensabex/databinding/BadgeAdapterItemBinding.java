/*
 * Binds the badge_adapter_item layout, a FrameLayout root with one ImageView under iv_badge. If
 * that image is absent, bind fails with a NullPointerException naming iv_badge.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.rensabex.R;

import androidx.viewbinding.ViewBindings;

public final class BadgeAdapterItemBinding {
  private final FrameLayout rootView;

  public final ImageView ivBadge;

  private BadgeAdapterItemBinding(FrameLayout rootView, ImageView ivBadge) {
    this.rootView = rootView;
    this.ivBadge = ivBadge;
  }

  public View getRoot() {
    return getRootLayout();
  }

  public FrameLayout getRootLayout() {
    return rootView;
  }

  public static BadgeAdapterItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BadgeAdapterItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the FrameLayout root itself reaches bind.
    View root = inflater.inflate(R.layout.badge_adapter_item, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BadgeAdapterItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_badge;
      // Searched only below rootView; the root itself cannot match iv_badge.
      ImageView ivBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new BadgeAdapterItemBinding((FrameLayout) rootView, ivBadge);
    }
    // With a single lookup, id can only be iv_badge here, and it is resolved to its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
