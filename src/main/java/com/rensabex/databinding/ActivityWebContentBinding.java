/*
 * Gives typed, non-null access to the five child views of the activity_web_content layout, rooted
 * in a CoordinatorLayout. Either inflate overload ends in bind, which fetches each view by id in
 * order and constructs the instance only when all five are found, otherwise throwing with the
 * first missing id.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.rensabex.R;
import com.rensabex.customview.CustomTextView;
import com.rensabex.utils.NestedWebView;

import androidx.viewbinding.ViewBindings;

public final class ActivityWebContentBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Bound to R.id.appbar, not the app_bar_layout id the other bindings here use, so the field is
   * named appbar.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomTextView tvToolbarTitle;

  @NonNull
  public final NestedWebView webView;

  private ActivityWebContentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView ivClose, @NonNull Toolbar toolbar,
      @NonNull CustomTextView tvToolbarTitle, @NonNull NestedWebView webView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.ivClose = ivClose;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
    this.webView = webView;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; attachment happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null lookup breaks past the return to the throw with id at the failed lookup; if webView
    // alone were missing, four lookups would pass and webView would be named.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      CustomTextView tvToolbarTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      NestedWebView webView = (NestedWebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout or this cast throws ClassCastException.
      return new ActivityWebContentBinding((CoordinatorLayout) rootView, appbar, ivClose, toolbar,
          tvToolbarTitle, webView);
    }
    // getResourceName renders the failed id as its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
