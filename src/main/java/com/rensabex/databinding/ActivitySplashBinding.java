/*
 * Binds the activity_splash layout, whose root is a FrameLayout holding a logo image and a
 * project-specific linear layout. bind resolves the two child ids and takes the root itself as
 * mainBg. inflate only builds the tree and hands the root to bind.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensabex.R;
import com.rensabex.customview.CustomeLinearLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivitySplashBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAppLogo;

  @NonNull
  public final CustomeLinearLayout linearLayout;

  /**
   * Refers to the same object as rootView, so the root is reachable both through this field and
   * through getRoot.
   */
  @NonNull
  public final FrameLayout mainBg;

  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAppLogo,
      @NonNull CustomeLinearLayout linearLayout, @NonNull FrameLayout mainBg) {
    this.rootView = rootView;
    this.ivAppLogo = ivAppLogo;
    this.linearLayout = linearLayout;
    this.mainBg = mainBg;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since the root is added with addView rather
   * than by the inflater.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    // iv_app_logo is looked up before linear_layout, so it is the one reported when both are
    // missing.
    missingId: {
      id = R.id.iv_app_logo;
      ImageView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      CustomeLinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The root is not searched for by id because the child lookup does not match the root
      // itself. Instead it is cast directly, and a non-FrameLayout root throws ClassCastException
      // here.
      FrameLayout mainBg = (FrameLayout) rootView;

      // The same root object is passed twice, once as rootView and once as mainBg.
      return new ActivitySplashBinding((FrameLayout) rootView, ivAppLogo, linearLayout, mainBg);
    }
    // Reached only after a break, with id holding the child id whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
