/*
 * Binds ic_my_agreement_check_in_summary_layout, a LinearLayout root with three AppCompatTextViews
 * for a count, a description and a title. The inflate methods inflate without attaching,
 * optionally add the root to the parent, and then call bind. bind looks up the three text views in
 * a fixed order and either builds the binding or throws naming the first id that is missing.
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

public final class IcMyAgreementCheckInSummaryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvSummaryCountText;

  @NonNull
  public final AppCompatTextView tvSummaryDesc;

  @NonNull
  public final AppCompatTextView tvSummaryTitle;

  private IcMyAgreementCheckInSummaryLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvSummaryCountText, @NonNull AppCompatTextView tvSummaryDesc,
      @NonNull AppCompatTextView tvSummaryTitle) {
    this.rootView = rootView;
    this.tvSummaryCountText = tvSummaryCountText;
    this.tvSummaryDesc = tvSummaryDesc;
    this.tvSummaryTitle = tvSummaryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IcMyAgreementCheckInSummaryLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcMyAgreementCheckInSummaryLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent, if any, only supplies layout params, so
    // the returned value is the layout root.
    View root = inflater.inflate(R.layout.ic_my_agreement_check_in_summary_layout, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, and parent must then be non-null, since addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcMyAgreementCheckInSummaryLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookup order is count text, description, title. For example, if tvSummaryCountText is
      // found but tvSummaryDesc is not, id holds R.id.tvSummaryDesc when the block is left, and
      // the title is never searched.
      id = R.id.tvSummaryCountText;
      AppCompatTextView tvSummaryCountText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryCountText == null) {
        break missingId;
      }

      id = R.id.tvSummaryDesc;
      AppCompatTextView tvSummaryDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryDesc == null) {
        break missingId;
      }

      id = R.id.tvSummaryTitle;
      // Each of these casts expects an AppCompatTextView; a different class under the id throws
      // ClassCastException rather than the missing-view error.
      AppCompatTextView tvSummaryTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryTitle == null) {
        break missingId;
      }

      // Reached only after all three views were found; the root must be a LinearLayout, or the
      // cast throws.
      return new IcMyAgreementCheckInSummaryLayoutBinding((LinearLayout) rootView,
          tvSummaryCountText, tvSummaryDesc, tvSummaryTitle);
    }
    // getResourceName throws Resources.NotFoundException for an id these resources do not define;
    // otherwise the message names the missing view in full.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
