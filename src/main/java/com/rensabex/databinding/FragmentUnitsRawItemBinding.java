/*
 * Gives typed access to the views of the fragment_units_raw_item layout, whose root must be a
 * CardView. Callers either inflate the layout through one of the two inflate methods or pass an
 * already inflated view to bind. Both routes end in bind, which looks up thirteen child views by
 * id and hands them to the private constructor. The resulting object only stores these references,
 * and getRoot returns the card, so it holds no state beyond the view tree it was built from.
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
import androidx.viewbinding.ViewBinding;

import com.rensabex.R;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class FragmentUnitsRawItemBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the root it receives to that class, so getRoot can return
   * the narrower type without a further cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivStarIcon;

  @NonNull
  public final ImageView ivUnitCompetent;

  @NonNull
  public final ImageView ivUnitCompleted;

  @NonNull
  public final ImageView ivUnitLogo;

  @NonNull
  public final LinearLayout llHeaderText;

  @NonNull
  public final LinearLayout llTopView;

  @NonNull
  public final CustomTextView tvCoursesPointsOne;

  @NonNull
  public final CustomTextView tvCoursesPointsTwo;

  @NonNull
  public final CustomTextView tvEndDate;

  @NonNull
  public final CustomTextView tvStartDate;

  @NonNull
  public final CustomTextView tvUnitName;

  @NonNull
  public final CustomTextView tvUnitStatusOne;

  @NonNull
  public final CustomTextView tvUnitStatusTwo;

  /**
   * Private, so instances come only from bind, which passes a view for every argument only after
   * each lookup has returned non-null.
   */
  private FragmentUnitsRawItemBinding(@NonNull CardView rootView, @NonNull ImageView ivStarIcon,
      @NonNull ImageView ivUnitCompetent, @NonNull ImageView ivUnitCompleted,
      @NonNull ImageView ivUnitLogo, @NonNull LinearLayout llHeaderText,
      @NonNull LinearLayout llTopView, @NonNull CustomTextView tvCoursesPointsOne,
      @NonNull CustomTextView tvCoursesPointsTwo, @NonNull CustomTextView tvEndDate,
      @NonNull CustomTextView tvStartDate, @NonNull CustomTextView tvUnitName,
      @NonNull CustomTextView tvUnitStatusOne, @NonNull CustomTextView tvUnitStatusTwo) {
    this.rootView = rootView;
    this.ivStarIcon = ivStarIcon;
    this.ivUnitCompetent = ivUnitCompetent;
    this.ivUnitCompleted = ivUnitCompleted;
    this.ivUnitLogo = ivUnitLogo;
    this.llHeaderText = llHeaderText;
    this.llTopView = llTopView;
    this.tvCoursesPointsOne = tvCoursesPointsOne;
    this.tvCoursesPointsTwo = tvCoursesPointsTwo;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
    this.tvUnitName = tvUnitName;
    this.tvUnitStatusOne = tvUnitStatusOne;
    this.tvUnitStatusTwo = tvUnitStatusTwo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnitsRawItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is built without layout params from any
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnitsRawItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is still passed so that, by
    // LayoutInflater's rules, the root gets layout params generated for that container, and the
    // value returned is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_units_raw_item, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Routing through bind means freshly inflated views and views inflated elsewhere pass the same
    // lookups and checks.
    return bind(root);
  }

  @NonNull
  public static FragmentUnitsRawItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookups run in a fixed order and stop at the first null. For example, if iv_star_icon
    // and iv_unit_competent are found but iv_unit_completed is not, id still holds
    // R.id.iv_unit_completed when the block is left, and only that view is named in the error,
    // even if later views are missing too.
    missingId: {
      id = R.id.iv_star_icon;
      // Each cast assumes the view with that id has the declared class; a different widget class
      // in the layout raises ClassCastException here instead of the missing-view error.
      ImageView ivStarIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStarIcon == null) {
        break missingId;
      }

      id = R.id.iv_unit_competent;
      ImageView ivUnitCompetent = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUnitCompetent == null) {
        break missingId;
      }

      id = R.id.iv_unit_completed;
      ImageView ivUnitCompleted = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUnitCompleted == null) {
        break missingId;
      }

      id = R.id.iv_unit_logo;
      ImageView ivUnitLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUnitLogo == null) {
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

      id = R.id.tv_courses_points_one;
      CustomTextView tvCoursesPointsOne = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCoursesPointsOne == null) {
        break missingId;
      }

      id = R.id.tv_courses_points_two;
      CustomTextView tvCoursesPointsTwo = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCoursesPointsTwo == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      CustomTextView tvEndDate = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      CustomTextView tvStartDate = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_unit_name;
      CustomTextView tvUnitName = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnitName == null) {
        break missingId;
      }

      id = R.id.tv_unit_status_one;
      CustomTextView tvUnitStatusOne = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnitStatusOne == null) {
        break missingId;
      }

      id = R.id.tv_unit_status_two;
      CustomTextView tvUnitStatusTwo = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnitStatusTwo == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root cast throws ClassCastException
      // if the bound view is not a CardView, a case the null checks above do not catch.
      return new FragmentUnitsRawItemBinding((CardView) rootView, ivStarIcon, ivUnitCompetent,
          ivUnitCompleted, ivUnitLogo, llHeaderText, llTopView, tvCoursesPointsOne,
          tvCoursesPointsTwo, tvEndDate, tvStartDate, tvUnitName, tvUnitStatusOne, tvUnitStatusTwo);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable; it throws Resources.NotFoundException if those resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
