/*
 * Binds spinner_leader_board_raw_item, a layout made of a single CustomTextView root, to a holder
 * whose text1 field is that same root view.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensabex.R;
import com.rensabex.customview.CustomTextView;

/**
 * LeaderBoard Drop down Item
 */
public final class SpinnerLeaderBoardRawItemBinding {
  @NonNull
  private final CustomTextView rootView;

  /**
   * LeaderBoard Drop down Value
   */
  @NonNull
  public final CustomTextView text1;

  private SpinnerLeaderBoardRawItemBinding(@NonNull CustomTextView rootView,
      @NonNull CustomTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  /**
   * Returns the root typed as CustomTextView, while getRoot gives the same object typed as View.
   */
  @NonNull
  public CustomTextView getRootView() {
    return rootView;
  }

  @NonNull
  public static SpinnerLeaderBoardRawItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerLeaderBoardRawItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done after inflation, so the view passed to bind is always the CustomTextView
    // and never parent; parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.spinner_leader_board_raw_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerLeaderBoardRawItemBinding bind(@NonNull View rootView) {
    // Throws with the message rootView on a null argument, before the cast below is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than searched, so a layout root of any other type throws
    // ClassCastException.
    CustomTextView text1 = (CustomTextView) rootView;

    return new SpinnerLeaderBoardRawItemBinding((CustomTextView) rootView, text1);
  }
}
