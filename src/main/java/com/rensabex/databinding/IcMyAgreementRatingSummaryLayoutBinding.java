/*
 * Wraps the ic_my_agreement_rating_summary_layout resource, a LinearLayout root with a summary
 * title and a count text view. The inflate methods create the view tree and pass it to bind, which
 * resolves both children by ID and builds the binding. Callers then set text through the public
 * fields and place getRoot in the screen.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.rensabex.R;

import androidx.viewbinding.ViewBindings;

public final class IcMyAgreementRatingSummaryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvSummaryCountText;

  @NonNull
  public final AppCompatTextView tvSummaryTitle;

  private IcMyAgreementRatingSummaryLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvSummaryCountText, @NonNull AppCompatTextView tvSummaryTitle) {
    this.rootView = rootView;
    this.tvSummaryCountText = tvSummaryCountText;
    this.tvSummaryTitle = tvSummaryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IcMyAgreementRatingSummaryLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcMyAgreementRatingSummaryLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params during inflation; attaching happens
    // explicitly afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.ic_my_agreement_rating_summary_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcMyAgreementRatingSummaryLayoutBinding bind(@NonNull View rootView) {
    int id;
    // tvSummaryCountText is checked before tvSummaryTitle. id always holds the ID of the lookup
    // that failed.
    missingId: {
      id = R.id.tvSummaryCountText;
      AppCompatTextView tvSummaryCountText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryCountText == null) {
        break missingId;
      }

      id = R.id.tvSummaryTitle;
      AppCompatTextView tvSummaryTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryTitle == null) {
        break missingId;
      }

      // Reached only when both lookups returned views.
      return new IcMyAgreementRatingSummaryLayoutBinding((LinearLayout) rootView, tvSummaryCountText,
          tvSummaryTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the exception
    // message names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
