/*
 * Binds the nav_header_home layout, a RelativeLayout root containing a company logo image. inflate
 * loads the tree, and bind checks for the logo by id. It returns a two-field holder, or throws
 * with the logo's resource name.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensabex.R;

import androidx.viewbinding.ViewBindings;

public final class NavHeaderHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCompanyLogo;

  private NavHeaderHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCompanyLogo) {
    this.rootView = rootView;
    this.ivCompanyLogo = ivCompanyLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent, so the root's XML layout params are not applied
    // until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_header_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_company_logo;
      // The logo must be a descendant of the root. The root itself is never matched by this
      // lookup.
      ImageView ivCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyLogo == null) {
        break missingId;
      }

      // The root is cast only after the logo is found, so a missing logo is reported before a
      // wrong root type would be.
      return new NavHeaderHomeBinding((RelativeLayout) rootView, ivCompanyLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
