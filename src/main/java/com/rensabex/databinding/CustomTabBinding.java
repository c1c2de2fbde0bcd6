/*
 * Binds the custom_tab layout to a tab label, a tag text and four image views. The inflate
 * overloads create the tree and hand the LinearLayout root to bind, which looks up six ids in a
 * fixed order. The first missing id ends the search and is reported in a NullPointerException, so
 * a returned binding always has all six fields set.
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

public final class CustomTabBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView ctNewTagTab;

  @NonNull
  public final ImageView ivCurrent;

  @NonNull
  public final ImageView ivCurrentPoint;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivWarring;

  @NonNull
  public final CustomTextView tab;

  private CustomTabBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView ctNewTagTab,
      @NonNull ImageView ivCurrent, @NonNull ImageView ivCurrentPoint, @NonNull ImageView ivStatus,
      @NonNull ImageView ivWarring, @NonNull CustomTextView tab) {
    this.rootView = rootView;
    this.ctNewTagTab = ctNewTagTab;
    this.ivCurrent = ivCurrent;
    this.ivCurrentPoint = ivCurrentPoint;
    this.ivStatus = ivStatus;
    this.ivWarring = ivWarring;
    this.tab = tab;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses parent only for layout params. When attachToParent is true, the root is added
   * to parent, which must then be non-null. bind still runs afterwards, so a missing view throws
   * after the root is attached.
   */
  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is ct_new_tag_tab, iv_current, iv_current_point, iv_status, iv_warring, tab. For
   * instance, with iv_status absent, the three earlier lookups succeed, id is R.id.iv_status at
   * the break, and iv_warring and tab are skipped.
   */
  @NonNull
  public static CustomTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ct_new_tag_tab;
      CustomTextView ctNewTagTab = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (ctNewTagTab == null) {
        break missingId;
      }

      id = R.id.iv_current;
      ImageView ivCurrent = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCurrent == null) {
        break missingId;
      }

      id = R.id.iv_current_point;
      ImageView ivCurrentPoint = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentPoint == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_warring;
      ImageView ivWarring = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWarring == null) {
        break missingId;
      }

      id = R.id.tab;
      CustomTextView tab = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed. A root that is not a LinearLayout makes the cast
      // throw ClassCastException.
      return new CustomTabBinding((LinearLayout) rootView, ctNewTagTab, ivCurrent, ivCurrentPoint,
          ivStatus, ivWarring, tab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
