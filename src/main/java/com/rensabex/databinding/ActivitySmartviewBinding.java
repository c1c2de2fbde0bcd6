/*
 * Binds the activity_smartview layout, whose LinearLayout root holds a toolbar, a progress bar,
 * two web views and two RelativeLayout containers. Callers get an instance from inflate, which
 * inflates and then delegates to bind, or from bind on an existing tree. bind resolves all nine
 * child ids in alphabetical field order. It then builds the binding, or throws with the resource
 * name of the first missing id, so no instance has an absent view.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.rensabex.R;
import com.rensabex.customview.CustomTextView;
import com.rensabex.smartwebview.VideoEnabledWebView;

import androidx.viewbinding.ViewBindings;

public final class ActivitySmartviewBinding {
  /**
   * Outer view of the layout, returned by getRoot and obtained by casting the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar mswProgress;

  /**
   * Typed as the project's VideoEnabledWebView, while printView is a plain WebView. Both must
   * exist for bind to succeed.
   */
  @NonNull
  public final VideoEnabledWebView mswView;

  /**
   * nonVideoLayout and videoLayout share the RelativeLayout type, and each is looked up under its
   * own id.
   */
  @NonNull
  public final RelativeLayout nonVideoLayout;

  @NonNull
  public final WebView printView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomTextView tvToolbarTitle;

  @NonNull
  public final RelativeLayout videoLayout;

  /**
   * Only bind reaches this, with every argument already checked for null.
   */
  private ActivitySmartviewBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView ivClose,
      @NonNull ProgressBar mswProgress, @NonNull VideoEnabledWebView mswView,
      @NonNull RelativeLayout nonVideoLayout, @NonNull WebView printView, @NonNull Toolbar toolbar,
      @NonNull CustomTextView tvToolbarTitle, @NonNull RelativeLayout videoLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ivClose = ivClose;
    this.mswProgress = mswProgress;
    this.mswView = mswView;
    this.nonVideoLayout = nonVideoLayout;
    this.printView = printView;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
    this.videoLayout = videoLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false for attaching, so the parent only shapes the root's layout
   * params. The addView call attaches it when attachToParent is true, which needs a non-null
   * parent.
   */
  @NonNull
  public static ActivitySmartviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_smartview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    // Because the order is alphabetical, a layout missing both msw_view and videoLayout reports
    // msw_view. The lines after the block run only after a break.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.msw_progress;
      ProgressBar mswProgress = ViewBindings.findChildViewById(rootView, id);
      if (mswProgress == null) {
        break missingId;
      }

      id = R.id.msw_view;
      VideoEnabledWebView mswView = ViewBindings.findChildViewById(rootView, id);
      if (mswView == null) {
        break missingId;
      }

      id = R.id.nonVideoLayout;
      RelativeLayout nonVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (nonVideoLayout == null) {
        break missingId;
      }

      id = R.id.print_view;
      // The result is assigned to WebView, so any WebView subclass under print_view is accepted.
      WebView printView = ViewBindings.findChildViewById(rootView, id);
      if (printView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      CustomTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      RelativeLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // nonVideoLayout and videoLayout are both RelativeLayout, so swapping them in this argument
      // list would compile, and the argument order must stay aligned with the constructor's.
      return new ActivitySmartviewBinding((LinearLayout) rootView, appBarLayout, ivClose,
          mswProgress, mswView, nonVideoLayout, printView, toolbar, tvToolbarTitle, videoLayout);
    }
    // getResourceName turns the failing id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
