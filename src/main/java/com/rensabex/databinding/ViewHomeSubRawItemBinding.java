/*
 * Binds view_home_sub_raw_item, a LinearLayout root holding three CustomTextViews and an
 * ImageView. Both inflate overloads end in bind. bind searches the root for the four children in a
 * fixed order. It either constructs the holder with all of them or throws a NullPointerException
 * naming the first missing id. The fields are final and set once, so a holder always refers to the
 * views it was bound with.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensabex.R;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

/**
 * View Home Sub Raw Item
 */
public final class ViewHomeSubRawItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView ctNewTagTab;

  @NonNull
  public final ImageView ivWarring;

  @NonNull
  public final CustomTextView tvSubStatus;

  @NonNull
  public final CustomTextView tvSubTitle;

  private ViewHomeSubRawItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView ctNewTagTab, @NonNull ImageView ivWarring,
      @NonNull CustomTextView tvSubStatus, @NonNull CustomTextView tvSubTitle) {
    this.rootView = rootView;
    this.ctNewTagTab = ctNewTagTab;
    this.ivWarring = ivWarring;
    this.tvSubStatus = tvSubStatus;
    this.tvSubTitle = tvSubTitle;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ViewHomeSubRawItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeSubRawItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets the LinearLayout root; when attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.view_home_sub_raw_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeSubRawItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // This is the first lookup: if ct_new_tag_tab is absent, no other view is searched and the
      // message names it.
      id = R.id.ct_new_tag_tab;
      CustomTextView ctNewTagTab = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (ctNewTagTab == null) {
        break missingId;
      }

      id = R.id.iv_warring;
      ImageView ivWarring = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWarring == null) {
        break missingId;
      }

      id = R.id.tv_sub_status;
      CustomTextView tvSubStatus = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubStatus == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      CustomTextView tvSubTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the cast requires the root to be a
      // LinearLayout.
      return new ViewHomeSubRawItemBinding((LinearLayout) rootView, ctNewTagTab, ivWarring,
          tvSubStatus, tvSubTitle);
    }
    // Runs only after a break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
