/*
 * Gives typed access to the views of the
 * adapter_performance_management_for_my_agreement_main_layout layout. The inflate overloads build
 * the view tree, and bind then finds each required child by id in a fixed sequence. The private
 * constructor runs only when every lookup succeeds. Otherwise bind throws a NullPointerException
 * naming the first id it could not find. The stored references are final, and getRoot and
 * getRootLayout both return the root LinearLayout.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.rensabex.R;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class AdapterPerformanceManagementForMyAgreementMainLayoutBinding {
  /**
   * The layout root, reached from outside only through the two root accessors.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewListItem;

  @NonNull
  public final ConstraintLayout clCloseArrow;

  /**
   * The arrow views here are declared as AppCompatImageView, so bind's casts need views of that
   * class under these ids.
   */
  @NonNull
  public final AppCompatImageView ivArrowDown;

  @NonNull
  public final AppCompatImageView ivArrowUP;

  @NonNull
  public final AppCompatImageView ivLabelBg;

  /**
   * Holds the root itself: bind sets it by casting rootView, not by looking up an id.
   */
  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final LinearLayout llSubTitleMain;

  @NonNull
  public final RecyclerView rvSubReviews;

  @NonNull
  public final AppCompatTextView tvCheckInAndRatingDueBy;

  @NonNull
  public final AppCompatTextView tvDateOfReview;

  @NonNull
  public final AppCompatTextView tvDueBy;

  @NonNull
  public final CustomTextView tvTitleArrowUP;

  /**
   * Private, so every instance comes from bind after each of its lookups returned a view.
   */
  private AdapterPerformanceManagementForMyAgreementMainLayoutBinding(
      @NonNull LinearLayout rootView, @NonNull CardView cardViewListItem,
      @NonNull ConstraintLayout clCloseArrow, @NonNull AppCompatImageView ivArrowDown,
      @NonNull AppCompatImageView ivArrowUP, @NonNull AppCompatImageView ivLabelBg,
      @NonNull LinearLayout llRootView, @NonNull LinearLayout llSubTitleMain,
      @NonNull RecyclerView rvSubReviews, @NonNull AppCompatTextView tvCheckInAndRatingDueBy,
      @NonNull AppCompatTextView tvDateOfReview, @NonNull AppCompatTextView tvDueBy,
      @NonNull CustomTextView tvTitleArrowUP) {
    this.rootView = rootView;
    this.cardViewListItem = cardViewListItem;
    this.clCloseArrow = clCloseArrow;
    this.ivArrowDown = ivArrowDown;
    this.ivArrowUP = ivArrowUP;
    this.ivLabelBg = ivLabelBg;
    this.llRootView = llRootView;
    this.llSubTitleMain = llSubTitleMain;
    this.rvSubReviews = rvSubReviews;
    this.tvCheckInAndRatingDueBy = tvCheckInAndRatingDueBy;
    this.tvDateOfReview = tvDateOfReview;
    this.tvDueBy = tvDueBy;
    this.tvTitleArrowUP = tvTitleArrowUP;
  }

  /**
   * Returns the same object as getRootLayout, typed only as View.
   */
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is left detached and gets no parent-derived layout
   * params.
   */
  @NonNull
  public static AdapterPerformanceManagementForMyAgreementMainLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false in the inflate call, so a given parent only supplies layout params, and
   * the view is added to it below only when attachToParent is true.
   */
  @NonNull
  public static AdapterPerformanceManagementForMyAgreementMainLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_performance_management_for_my_agreement_main_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or this addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also binds a view inflated elsewhere, as long as its root is a LinearLayout and every id below
   * exists beneath it.
   */
  @NonNull
  public static AdapterPerformanceManagementForMyAgreementMainLayoutBinding bind(
      @NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // A null result from any lookup breaks out of this block, skips the constructor and falls
    // through to the exception.
    missingId: {
      id = R.id.cardViewListItem;
      // A view found under this id but of another class throws ClassCastException here instead of
      // being reported as missing.
      CardView cardViewListItem = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewListItem == null) {
        break missingId;
      }

      id = R.id.clCloseArrow;
      ConstraintLayout clCloseArrow = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clCloseArrow == null) {
        break missingId;
      }

      id = R.id.ivArrowDown;
      AppCompatImageView ivArrowDown = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDown == null) {
        break missingId;
      }

      id = R.id.ivArrowUP;
      AppCompatImageView ivArrowUP = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrowUP == null) {
        break missingId;
      }

      id = R.id.ivLabelBg;
      AppCompatImageView ivLabelBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLabelBg == null) {
        break missingId;
      }

      // The root is cast directly, so a root that is not a LinearLayout throws ClassCastException,
      // but only once the earlier lookups have passed.
      LinearLayout llRootView = (LinearLayout) rootView;

      id = R.id.llSubTitleMain;
      LinearLayout llSubTitleMain = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSubTitleMain == null) {
        break missingId;
      }

      id = R.id.rvSubReviews;
      RecyclerView rvSubReviews = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSubReviews == null) {
        break missingId;
      }

      id = R.id.tvCheckInAndRatingDueBy;
      AppCompatTextView tvCheckInAndRatingDueBy = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInAndRatingDueBy == null) {
        break missingId;
      }

      id = R.id.tvDateOfReview;
      AppCompatTextView tvDateOfReview = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateOfReview == null) {
        break missingId;
      }

      id = R.id.tvDueBy;
      AppCompatTextView tvDueBy = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDueBy == null) {
        break missingId;
      }

      id = R.id.tvTitleArrowUP;
      CustomTextView tvTitleArrowUP = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleArrowUP == null) {
        break missingId;
      }

      // rootView fills both the private root and llRootView, so the two fields refer to one
      // layout.
      return new AdapterPerformanceManagementForMyAgreementMainLayoutBinding(
          (LinearLayout) rootView, cardViewListItem, clCloseArrow, ivArrowDown, ivArrowUP, ivLabelBg,
          llRootView, llSubTitleMain, rvSubReviews, tvCheckInAndRatingDueBy, tvDateOfReview, tvDueBy,
          tvTitleArrowUP);
    }
    // id is left at the lookup that failed; for example, if tvDueBy is absent while all earlier
    // views exist, R.id.tvDueBy is turned into its resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception stops bind, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
