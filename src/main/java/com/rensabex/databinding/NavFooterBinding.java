/*
 * Binds the nav_footer layout, whose RelativeLayout root contains a circular profile picture. bind
 * looks up only the picture by id. The footer container is the root itself, so it needs no lookup
 * and cannot be reported missing.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.rensabex.R;

import androidx.viewbinding.ViewBindings;

public final class NavFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircularImageView ivProfilePicture;

  /**
   * This is the same object as rootView and getRoot, so changes made through either reference
   * affect the single root view.
   */
  @NonNull
  public final RelativeLayout rlNavFooter;

  private NavFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularImageView ivProfilePicture, @NonNull RelativeLayout rlNavFooter) {
    this.rootView = rootView;
    this.ivProfilePicture = ivProfilePicture;
    this.rlNavFooter = rlNavFooter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavFooterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ivProfile_picture;
      CircularImageView ivProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicture == null) {
        break missingId;
      }

      // The root is used as the footer without a lookup. A root of any other type fails this cast
      // with ClassCastException rather than producing the missing-view error below.
      RelativeLayout rlNavFooter = (RelativeLayout) rootView;

      return new NavFooterBinding((RelativeLayout) rootView, ivProfilePicture, rlNavFooter);
    }
    // Only the ivProfile_picture lookup can break out, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
