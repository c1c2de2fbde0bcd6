/*
 * Holds typed references to the thirteen child views of the fragment_programmes_raw_item layout,
 * whose root is a CardView, so callers reach each child through a final field instead of repeated
 * lookups. Both inflate methods end in bind, and callers that already have an inflated view can
 * call bind directly. bind finds every child in a fixed order and either builds the instance or
 * throws, naming the first child it could not find.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.rensabex.R;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

@SuppressWarnings("PMD")
public final class FragmentProgrammesRawItemBinding {
  /**
   * Exposed only through getRoot; bind casts the incoming view to CardView, so a layout with
   * another root type fails there with a ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivProgCompetent;

  @NonNull
  public final ImageView ivProgCompleted;

  @NonNull
  public final ImageView ivProgLogo;

  @NonNull
  public final ImageView ivStarIcon;

  @NonNull
  public final LinearLayout llHeaderText;

  @NonNull
  public final LinearLayout llTopView;

  @NonNull
  public final CustomTextView tvEndDate;

  @NonNull
  public final CustomTextView tvProgName;

  @NonNull
  public final CustomTextView tvProgPoints;

  @NonNull
  public final CustomTextView tvProgScore;

  @NonNull
  public final CustomTextView tvProgStatusOne;

  @NonNull
  public final CustomTextView tvProgStatusTwo;

  @NonNull
  public final CustomTextView tvStartDate;

  private FragmentProgrammesRawItemBinding(@NonNull CardView rootView,
      @NonNull ImageView ivProgCompetent, @NonNull ImageView ivProgCompleted,
      @NonNull ImageView ivProgLogo, @NonNull ImageView ivStarIcon,
      @NonNull LinearLayout llHeaderText, @NonNull LinearLayout llTopView,
      @NonNull CustomTextView tvEndDate, @NonNull CustomTextView tvProgName,
      @NonNull CustomTextView tvProgPoints, @NonNull CustomTextView tvProgScore,
      @NonNull CustomTextView tvProgStatusOne, @NonNull CustomTextView tvProgStatusTwo,
      @NonNull CustomTextView tvStartDate) {
    this.rootView = rootView;
    this.ivProgCompetent = ivProgCompetent;
    this.ivProgCompleted = ivProgCompleted;
    this.ivProgLogo = ivProgLogo;
    this.ivStarIcon = ivStarIcon;
    this.llHeaderText = llHeaderText;
    this.llTopView = llTopView;
    this.tvEndDate = tvEndDate;
    this.tvProgName = tvProgName;
    this.tvProgPoints = tvProgPoints;
    this.tvProgScore = tvProgScore;
    this.tvProgStatusOne = tvProgStatusOne;
    this.tvProgStatusTwo = tvProgStatusTwo;
    this.tvStartDate = tvStartDate;
  }

  /**
   * Returns the view bind received, which is what a caller adds to a hierarchy.
   */
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater builds no layout parameters for the root, and nothing is attached.
   */
  @NonNull
  public static FragmentProgrammesRawItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgrammesRawItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_programmes_raw_item, parent, false);
    // Attaching is done here, not by the inflater, because an inflater that attaches returns the
    // parent instead of the layout root, and bind needs the root. A true flag with a null parent
    // fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgrammesRawItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block to the code after it, where id still holds
    // the missing view's id.
    missingId: {
      // Lookups run top to bottom, so when several views are absent only the earliest is reported:
      // with iv_prog_completed and tv_end_date both missing, the message names iv_prog_completed.
      id = R.id.iv_prog_competent;
      ImageView ivProgCompetent = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProgCompetent == null) {
        break missingId;
      }

      id = R.id.iv_prog_completed;
      ImageView ivProgCompleted = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProgCompleted == null) {
        break missingId;
      }

      id = R.id.iv_prog_logo;
      ImageView ivProgLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProgLogo == null) {
        break missingId;
      }

      id = R.id.iv_star_icon;
      ImageView ivStarIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStarIcon == null) {
        break missingId;
      }

      id = R.id.ll_header_text;
      LinearLayout llHeaderText = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llHeaderText == null) {
        break missingId;
      }

      id = R.id.ll_top_view;
      LinearLayout llTopView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTopView == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      CustomTextView tvEndDate = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_prog_name;
      CustomTextView tvProgName = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgName == null) {
        break missingId;
      }

      id = R.id.tv_prog_points;
      CustomTextView tvProgPoints = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgPoints == null) {
        break missingId;
      }

      id = R.id.tv_prog_score;
      CustomTextView tvProgScore = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgScore == null) {
        break missingId;
      }

      id = R.id.tv_prog_status_one;
      CustomTextView tvProgStatusOne = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgStatusOne == null) {
        break missingId;
      }

      id = R.id.tv_prog_status_two;
      CustomTextView tvProgStatusTwo = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgStatusTwo == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      CustomTextView tvStartDate = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found their view.
      return new FragmentProgrammesRawItemBinding((CardView) rootView, ivProgCompetent,
          ivProgCompleted, ivProgLogo, ivStarIcon, llHeaderText, llTopView, tvEndDate, tvProgName,
          tvProgPoints, tvProgScore, tvProgStatusOne, tvProgStatusTwo, tvStartDate);
    }
    // getResourceName turns the numeric id into its package:id/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
