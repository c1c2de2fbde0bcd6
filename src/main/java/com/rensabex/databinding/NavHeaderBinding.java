/*
 * Binds the nav_header layout: a ConstraintLayout root holding close, logo and sub-menu icons.
 * bind first casts the root to serve as the header container, then finds the three icons in order.
 * It returns a holder once all are present, or throws with the first id it could not find.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensabex.R;

import androidx.viewbinding.ViewBindings;

public final class NavHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView; the layout root is also exposed as the header.
   */
  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView ivNavClose;

  @NonNull
  public final ImageView ivNavLogo;

  @NonNull
  public final ImageView ivSubMenu;

  private NavHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clHeader,
      @NonNull ImageView ivNavClose, @NonNull ImageView ivNavLogo, @NonNull ImageView ivSubMenu) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.ivNavClose = ivNavClose;
    this.ivNavLogo = ivNavLogo;
    this.ivSubMenu = ivSubMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // This cast assigns no id. Java accepts the read of id after the block only because every
      // break follows an assignment. A root that is not a ConstraintLayout fails here with
      // ClassCastException before any lookup runs.
      ConstraintLayout clHeader = (ConstraintLayout) rootView;

      id = R.id.ivNavClose;
      // The lookup searches only below the root, so the close icon must be a descendant of the
      // header, not the header itself.
      ImageView ivNavClose = ViewBindings.findChildViewById(rootView, id);
      if (ivNavClose == null) {
        break missingId;
      }

      id = R.id.ivNavLogo;
      ImageView ivNavLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivNavLogo == null) {
        break missingId;
      }

      id = R.id.ivSubMenu;
      ImageView ivSubMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivSubMenu == null) {
        break missingId;
      }

      return new NavHeaderBinding((ConstraintLayout) rootView, clHeader, ivNavClose, ivNavLogo,
          ivSubMenu);
    }
    // id holds the icon id whose lookup returned null, which is the first absent icon in the order
    // close, logo, sub-menu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
