/*
 * Binds the spinner_drop_down_item_list layout, whose root is itself a CheckedTextView with no
 * child views to search.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensabex.R;

/**
 * This is a drop down Item view
 */
public final class SpinnerDropDownItemListBinding {
  @NonNull
  private final CheckedTextView rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the root to both fields; changes
   * made through either field affect the one view.
   */
  @NonNull
  public final CheckedTextView text1;

  private SpinnerDropDownItemListBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public CheckedTextView getRootView() {
    return rootView;
  }

  @NonNull
  public static SpinnerDropDownItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerDropDownItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_drop_down_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflater does not attach, so the value passed here is always the CheckedTextView root,
    // whether or not it was added to parent.
    return bind(root);
  }

  @NonNull
  public static SpinnerDropDownItemListBinding bind(@NonNull View rootView) {
    // The NonNull annotation does not stop a null at run time, so this check throws with the
    // message rootView before any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed: the root is cast straight to CheckedTextView, and a root of any other
    // type throws ClassCastException.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new SpinnerDropDownItemListBinding((CheckedTextView) rootView, text1);
  }
}
