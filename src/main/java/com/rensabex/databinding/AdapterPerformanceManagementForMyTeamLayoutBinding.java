/*
 * Gives typed access to the views of the adapter_performance_management_for_my_team_layout layout.
 * Each inflate overload inflates that layout and hands the root to bind. bind looks up each
 * required child by id, starting with appCompatTextView, and stops at the first one that is
 * missing. In that case it throws a NullPointerException carrying the missing id's resource name.
 * Only a complete set of views reaches the private constructor. The result holds final references,
 * and both root accessors return the same LinearLayout.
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

public final class AdapterPerformanceManagementForMyTeamLayoutBinding {
  /**
   * The layout root, exposed through getRoot and getRootLayout only.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its id is the first one bind checks, so if this view is missing, it is the one reported, even
   * if other views are missing too.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final CardView cardViewListItem;

  @NonNull
  public final ConstraintLayout clCloseArrow;

  @NonNull
  public final AppCompatImageView ivArrowDown;

  @NonNull
  public final AppCompatImageView ivArrowUP;

  @NonNull
  public final AppCompatImageView ivLabelBg;

  /**
   * The same object as rootView, because bind fills it by casting the root instead of by an id
   * lookup.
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
  public final AppCompatTextView tvReviewCount;

  @NonNull
  public final AppCompatTextView tvSummaryCount;

  @NonNull
  public final CustomTextView tvTitleArrowUP;

  /**
   * Only bind calls this constructor, and it does so only after all of its lookups have returned
   * views.
   */
  private AdapterPerformanceManagementForMyTeamLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView appCompatTextView, @NonNull CardView cardViewListItem,
      @NonNull ConstraintLayout clCloseArrow, @NonNull AppCompatImageView ivArrowDown,
      @NonNull AppCompatImageView ivArrowUP, @NonNull AppCompatImageView ivLabelBg,
      @NonNull LinearLayout llRootView, @NonNull LinearLayout llSubTitleMain,
      @NonNull RecyclerView rvSubReviews, @NonNull AppCompatTextView tvCheckInAndRatingDueBy,
      @NonNull AppCompatTextView tvDateOfReview, @NonNull AppCompatTextView tvDueBy,
      @NonNull AppCompatTextView tvReviewCount, @NonNull AppCompatTextView tvSummaryCount,
      @NonNull CustomTextView tvTitleArrowUP) {
    this.rootView = rootView;
    this.appCompatTextView = appCompatTextView;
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
    this.tvReviewCount = tvReviewCount;
    this.tvSummaryCount = tvSummaryCount;
    this.tvTitleArrowUP = tvTitleArrowUP;
  }

  /**
   * Delegates to getRootLayout, so both accessors return the same object.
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
   * With no parent, the inflated root stays detached and gets no parent layout params.
   */
  @NonNull
  public static AdapterPerformanceManagementForMyTeamLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated with attachToRoot false so that a given parent can still shape its layout
   * params; it joins the parent below only when attachToParent is true.
   */
  @NonNull
  public static AdapterPerformanceManagementForMyTeamLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_performance_management_for_my_team_layout, parent, false);
    // This addView call throws NullPointerException if attachToParent is true but parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose root is a LinearLayout and whose subtree holds every id checked below,
   * whether or not it came from inflate.
   */
  @NonNull
  public static AdapterPerformanceManagementForMyTeamLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // A null from any lookup breaks out of this labelled block, so the constructor is reached only
    // when every view was found.
    missingId: {
      id = R.id.appCompatTextView;
      // If the view under this id is not an AppCompatTextView, the cast throws ClassCastException
      // instead of the missing-view exception.
      AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.cardViewListItem;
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

      // The root is cast directly, so a root that is not a LinearLayout fails here with
      // ClassCastException, after the earlier lookups have already succeeded.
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

      id = R.id.tvReviewCount;
      AppCompatTextView tvReviewCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReviewCount == null) {
        break missingId;
      }

      id = R.id.tvSummaryCount;
      AppCompatTextView tvSummaryCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryCount == null) {
        break missingId;
      }

      id = R.id.tvTitleArrowUP;
      CustomTextView tvTitleArrowUP = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleArrowUP == null) {
        break missingId;
      }

      // rootView is passed as both the private root and llRootView, so both fields point to one
      // layout.
      return new AdapterPerformanceManagementForMyTeamLayoutBinding((LinearLayout) rootView,
          appCompatTextView, cardViewListItem, clCloseArrow, ivArrowDown, ivArrowUP, ivLabelBg,
          llRootView, llSubTitleMain, rvSubReviews, tvCheckInAndRatingDueBy, tvDateOfReview, tvDueBy,
          tvReviewCount, tvSummaryCount, tvTitleArrowUP);
    }
    // id holds whichever lookup failed last; for example, if the first eleven views exist but
    // tvSummaryCount does not, R.id.tvSummaryCount is resolved to its resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers either get a binding with every view present or no binding at
    // all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
