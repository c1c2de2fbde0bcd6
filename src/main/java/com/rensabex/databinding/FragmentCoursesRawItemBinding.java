/*
 * Wraps an inflated course item layout whose root is a CardView, keeping typed references to
 * thirteen child views: image views, two linear layouts and custom text views. Either inflate
 * overload inflates the layout and hands its root to bind. bind looks up each child by ID and
 * calls the private constructor only after all of them are found, so a caller never gets an
 * instance with a missing field. getRoot returns the card so it can be added to a list or another
 * parent view.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.rensabex.R;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private; each one holds nothing but
 * the view references set once at construction.
 */
public final class FragmentCoursesRawItemBinding {
  /**
   * Held privately and exposed through getRoot; bind casts the given view to CardView, so a layout
   * with a different root type fails there with a ClassCastException.
   */
  private final CardView rootView;

  public final ImageView ivCoursesLogo;

  public final ImageView ivCoursesStatusOne;

  public final ImageView ivCoursesStatusTwo;

  public final ImageView ivStarIcon;

  public final LinearLayout llHeaderText;

  public final LinearLayout llTopView;

  public final CustomTextView tvCoursesName;

  public final CustomTextView tvCoursesPointsOne;

  public final CustomTextView tvCoursesPointsTwo;

  public final CustomTextView tvCoursesStatusOne;

  public final CustomTextView tvCoursesStatusTwo;

  public final CustomTextView tvEndDate;

  public final CustomTextView tvStartDate;

  /**
   * Only called by bind after every lookup has succeeded, so all public fields are non-null when
   * the instance is returned.
   */
  private FragmentCoursesRawItemBinding(CardView rootView,
      ImageView ivCoursesLogo, ImageView ivCoursesStatusOne,
      ImageView ivCoursesStatusTwo, ImageView ivStarIcon,
      LinearLayout llHeaderText, LinearLayout llTopView,
      CustomTextView tvCoursesName, CustomTextView tvCoursesPointsOne,
      CustomTextView tvCoursesPointsTwo, CustomTextView tvCoursesStatusOne,
      CustomTextView tvCoursesStatusTwo, CustomTextView tvEndDate,
      CustomTextView tvStartDate) {
    this.rootView = rootView;
    this.ivCoursesLogo = ivCoursesLogo;
    this.ivCoursesStatusOne = ivCoursesStatusOne;
    this.ivCoursesStatusTwo = ivCoursesStatusTwo;
    this.ivStarIcon = ivStarIcon;
    this.llHeaderText = llHeaderText;
    this.llTopView = llTopView;
    this.tvCoursesName = tvCoursesName;
    this.tvCoursesPointsOne = tvCoursesPointsOne;
    this.tvCoursesPointsTwo = tvCoursesPointsTwo;
    this.tvCoursesStatusOne = tvCoursesStatusOne;
    this.tvCoursesStatusTwo = tvCoursesStatusTwo;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
  }

  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a container and is not
   * attached anywhere.
   */
  public static FragmentCoursesRawItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCoursesRawItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand afterwards, so parent still supplies
    // layout params while bind receives the item root rather than the parent; with attachToParent
    // true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_courses_raw_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCoursesRawItemBinding bind(View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Each step stores the ID before searching, so a break leaves id naming the view that failed.
    // If the logo is found but iv_courses_status_one is absent, id keeps that second ID and the
    // message reports it; the lookups after it never run.
    missingId: {
      id = R.id.iv_courses_logo;
      ImageView ivCoursesLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCoursesLogo == null) {
        break missingId;
      }

      id = R.id.iv_courses_status_one;
      ImageView ivCoursesStatusOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCoursesStatusOne == null) {
        break missingId;
      }

      id = R.id.iv_courses_status_two;
      ImageView ivCoursesStatusTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCoursesStatusTwo == null) {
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

      id = R.id.tv_courses_name;
      CustomTextView tvCoursesName = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCoursesName == null) {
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

      id = R.id.tv_courses_status_one;
      CustomTextView tvCoursesStatusOne = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCoursesStatusOne == null) {
        break missingId;
      }

      id = R.id.tv_courses_status_two;
      CustomTextView tvCoursesStatusTwo = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCoursesStatusTwo == null) {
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

      // Reached only when all thirteen lookups returned non-null.
      return new FragmentCoursesRawItemBinding((CardView) rootView, ivCoursesLogo,
          ivCoursesStatusOne, ivCoursesStatusTwo, ivStarIcon, llHeaderText, llTopView,
          tvCoursesName, tvCoursesPointsOne, tvCoursesPointsTwo, tvCoursesStatusOne,
          tvCoursesStatusTwo, tvEndDate, tvStartDate);
    }
    // getResourceName returns the fully qualified name (package, type and entry) of the failing ID
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
