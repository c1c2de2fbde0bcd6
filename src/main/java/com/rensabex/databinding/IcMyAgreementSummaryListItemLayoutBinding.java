/*
 * Wraps the ic_my_agreement_summary_list_item_layout resource, a LinearLayout root with five text
 * views. Judging by their IDs, these are labels and counts for check-ins and scores plus a summary
 * text. bind resolves all five by ID in declaration order and creates the binding only when every
 * one is found. The inflate overloads only create the view tree and hand it to bind, so both entry
 * points share the same checks.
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

public final class IcMyAgreementSummaryListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvCheckInText;

  @NonNull
  public final AppCompatTextView tvScoreText;

  /**
   * tvSummaryCheckInCount and tvSummaryScoreCount are separate views from the tvCheckInText and
   * tvScoreText labels. Callers must write to the right one of each pair.
   */
  @NonNull
  public final AppCompatTextView tvSummaryCheckInCount;

  @NonNull
  public final AppCompatTextView tvSummaryScoreCount;

  @NonNull
  public final AppCompatTextView tvSummaryText;

  private IcMyAgreementSummaryListItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvCheckInText, @NonNull AppCompatTextView tvScoreText,
      @NonNull AppCompatTextView tvSummaryCheckInCount,
      @NonNull AppCompatTextView tvSummaryScoreCount, @NonNull AppCompatTextView tvSummaryText) {
    this.rootView = rootView;
    this.tvCheckInText = tvCheckInText;
    this.tvScoreText = tvScoreText;
    this.tvSummaryCheckInCount = tvSummaryCheckInCount;
    this.tvSummaryScoreCount = tvSummaryScoreCount;
    this.tvSummaryText = tvSummaryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IcMyAgreementSummaryListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcMyAgreementSummaryListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled manually after inflation. A null parent combined with true throws
    // at addView.
    View root = inflater.inflate(R.layout.ic_my_agreement_summary_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcMyAgreementSummaryListItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order tvCheckInText, tvScoreText, tvSummaryCheckInCount,
    // tvSummaryScoreCount, tvSummaryText, each setting id first. For example, if only the last two
    // are missing, the loop breaks at tvSummaryScoreCount and tvSummaryText is never checked.
    missingId: {
      id = R.id.tvCheckInText;
      AppCompatTextView tvCheckInText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInText == null) {
        break missingId;
      }

      id = R.id.tvScoreText;
      AppCompatTextView tvScoreText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScoreText == null) {
        break missingId;
      }

      id = R.id.tvSummaryCheckInCount;
      AppCompatTextView tvSummaryCheckInCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryCheckInCount == null) {
        break missingId;
      }

      id = R.id.tvSummaryScoreCount;
      AppCompatTextView tvSummaryScoreCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryScoreCount == null) {
        break missingId;
      }

      id = R.id.tvSummaryText;
      AppCompatTextView tvSummaryText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryText == null) {
        break missingId;
      }

      // All five references are non-null at this point, which keeps the @NonNull fields truthful.
      return new IcMyAgreementSummaryListItemLayoutBinding((LinearLayout) rootView, tvCheckInText,
          tvScoreText, tvSummaryCheckInCount, tvSummaryScoreCount, tvSummaryText);
    }
    // The message carries only the first missing ID, because bind stops at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
