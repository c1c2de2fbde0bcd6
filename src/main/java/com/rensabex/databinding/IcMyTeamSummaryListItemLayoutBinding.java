/*
 * Wraps the ic_my_team_summary_list_item_layout resource, a LinearLayout root with a
 * RelativeLayout container and two text views for a count and a summary text. inflate builds the
 * tree and hands it to bind, which resolves rlSecondLayout, tvSummaryCount and tvSummaryText in
 * that order. The binding is created only when all three are found.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.rensabex.R;

import androidx.viewbinding.ViewBindings;

public final class IcMyTeamSummaryListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the text fields, this one is typed as a RelativeLayout. The view carrying this ID must
   * be a RelativeLayout or the cast in bind fails.
   */
  @NonNull
  public final RelativeLayout rlSecondLayout;

  @NonNull
  public final AppCompatTextView tvSummaryCount;

  @NonNull
  public final AppCompatTextView tvSummaryText;

  private IcMyTeamSummaryListItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlSecondLayout, @NonNull AppCompatTextView tvSummaryCount,
      @NonNull AppCompatTextView tvSummaryText) {
    this.rootView = rootView;
    this.rlSecondLayout = rlSecondLayout;
    this.tvSummaryCount = tvSummaryCount;
    this.tvSummaryText = tvSummaryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IcMyTeamSummaryListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcMyTeamSummaryListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the explicit addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ic_my_team_summary_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcMyTeamSummaryListItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // rlSecondLayout is checked first. If it is absent, the text views are never looked up and the
    // exception names rlSecondLayout.
    missingId: {
      id = R.id.rlSecondLayout;
      RelativeLayout rlSecondLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlSecondLayout == null) {
        break missingId;
      }

      id = R.id.tvSummaryCount;
      AppCompatTextView tvSummaryCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryCount == null) {
        break missingId;
      }

      id = R.id.tvSummaryText;
      AppCompatTextView tvSummaryText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout while rlSecondLayout keeps its RelativeLayout type. A
      // mismatch in either place throws ClassCastException.
      return new IcMyTeamSummaryListItemLayoutBinding((LinearLayout) rootView, rlSecondLayout,
          tvSummaryCount, tvSummaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
