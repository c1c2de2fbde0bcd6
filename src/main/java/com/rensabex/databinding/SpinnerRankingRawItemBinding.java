/*
 * Has the same single-view shape as the leader board item: spinner_ranking_raw_item has a
 * CustomTextView root, and bind stores that one view as both rootView and text1.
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
 * LeaderBoard Ranking Item
 */
public final class SpinnerRankingRawItemBinding {
  @NonNull
  private final CustomTextView rootView;

  @NonNull
  public final CustomTextView text1;

  private SpinnerRankingRawItemBinding(@NonNull CustomTextView rootView,
      @NonNull CustomTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public CustomTextView getRootView() {
    return rootView;
  }

  @NonNull
  public static SpinnerRankingRawItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerRankingRawItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent controls only the addView call below; the inflater never attaches, so parent
    // may be null when attachToParent is false.
    View root = inflater.inflate(R.layout.spinner_ranking_raw_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerRankingRawItemBinding bind(@NonNull View rootView) {
    // Explicit check so that a null root fails here with the message rootView, rather than a null
    // being stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Requires the inflated root to be a CustomTextView; any other type throws ClassCastException.
    CustomTextView text1 = (CustomTextView) rootView;

    return new SpinnerRankingRawItemBinding((CustomTextView) rootView, text1);
  }
}
