/*
 * Holds typed references to the nineteen id-bearing views of the activity_rating layout, whose
 * root is a LinearLayout, so callers reach them through fields rather than repeated lookups. An
 * instance comes either from inflate, which builds the view tree and hands its root to bind, or
 * from bind directly on a tree inflated elsewhere. bind resolves every child view before the
 * private constructor runs, so an instance exists only when none is missing. Every field is final
 * and is set once, so a binding always points at the views of a single tree.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.rensabex.R;
import com.rensabex.customview.CustomButton;
import com.rensabex.customview.CustomEditText;
import com.rensabex.customview.CustomTextView;
import com.rensabex.customview.recyclerview.FilterRecyclerView;
import com.willy.ratingbar.ScaleRatingBar;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import androidx.viewbinding.ViewBindings;

public final class ActivityRatingBinding {
  /**
   * Root of the inflated layout. It is private and reached only through getRoot, which returns it
   * typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CustomButton btnComment;

  @NonNull
  public final CustomButton btnDiscard;

  @NonNull
  public final CustomEditText edtComment;

  @NonNull
  public final NestedScrollView nestedScrollview;

  /**
   * The five progress bars are separate fields, each filled by its own id lookup in bind. Nothing
   * here sets their values or styling.
   */
  @NonNull
  public final MaterialProgressBar progress1;

  @NonNull
  public final MaterialProgressBar progress2;

  @NonNull
  public final MaterialProgressBar progress3;

  @NonNull
  public final MaterialProgressBar progress4;

  @NonNull
  public final MaterialProgressBar progress5;

  @NonNull
  public final ScaleRatingBar rbOverallRating;

  @NonNull
  public final ScaleRatingBar rbUserRating;

  @NonNull
  public final FilterRecyclerView rvComments;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout toolbarContainer;

  @NonNull
  public final CustomTextView tvNoData;

  @NonNull
  public final CustomTextView tvOverallRating;

  @NonNull
  public final CustomTextView tvToolbarTitle;

  @NonNull
  public final CustomTextView tvTotalRating;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. The
   * constructor itself stores the references without further checks.
   */
  private ActivityRatingBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CustomButton btnComment,
      @NonNull CustomButton btnDiscard, @NonNull CustomEditText edtComment,
      @NonNull NestedScrollView nestedScrollview, @NonNull MaterialProgressBar progress1,
      @NonNull MaterialProgressBar progress2, @NonNull MaterialProgressBar progress3,
      @NonNull MaterialProgressBar progress4, @NonNull MaterialProgressBar progress5,
      @NonNull ScaleRatingBar rbOverallRating, @NonNull ScaleRatingBar rbUserRating,
      @NonNull FilterRecyclerView rvComments, @NonNull Toolbar toolbar,
      @NonNull FrameLayout toolbarContainer, @NonNull CustomTextView tvNoData,
      @NonNull CustomTextView tvOverallRating, @NonNull CustomTextView tvToolbarTitle,
      @NonNull CustomTextView tvTotalRating) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnComment = btnComment;
    this.btnDiscard = btnDiscard;
    this.edtComment = edtComment;
    this.nestedScrollview = nestedScrollview;
    this.progress1 = progress1;
    this.progress2 = progress2;
    this.progress3 = progress3;
    this.progress4 = progress4;
    this.progress5 = progress5;
    this.rbOverallRating = rbOverallRating;
    this.rbUserRating = rbUserRating;
    this.rvComments = rvComments;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.tvNoData = tvNoData;
    this.tvOverallRating = tvOverallRating;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvTotalRating = tvTotalRating;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static ActivityRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater so it can supply the root's layout params. The attach
   * flag given to the inflater is always false, and the explicit addView attaches the root only
   * when asked. A true attachToParent therefore needs a non-null parent for addView to be called
   * on.
   */
  @NonNull
  public static ActivityRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The attached and unattached paths both go through the same bind pass, so a missing id fails
    // here as well.
    return bind(root);
  }

  /**
   * Accepts any already inflated tree whose root is a LinearLayout holding all the listed ids. A
   * different root type passes every lookup but then fails the cast at construction with
   * ClassCastException.
   */
  @NonNull
  public static ActivityRatingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    // On success, the block exits through the return inside it, so the lines after the block run
    // only when a lookup has failed. Lookups run in alphabetical order of the field names, and
    // that order decides which id is reported when several are absent. For example, with both
    // toolbar and tv_no_data gone, toolbar is the one named.
    missingId: {
      id = R.id.app_bar_layout;
      // The search covers the views below rootView rather than only its direct children. The
      // generic result is assigned to the declared type, so a view of another class under this id
      // throws ClassCastException.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnComment;
      CustomButton btnComment = ViewBindings.findChildViewById(rootView, id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.btnDiscard;
      CustomButton btnDiscard = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscard == null) {
        break missingId;
      }

      id = R.id.edtComment;
      CustomEditText edtComment = ViewBindings.findChildViewById(rootView, id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.progress_1;
      MaterialProgressBar progress1 = ViewBindings.findChildViewById(rootView, id);
      if (progress1 == null) {
        break missingId;
      }

      id = R.id.progress_2;
      MaterialProgressBar progress2 = ViewBindings.findChildViewById(rootView, id);
      if (progress2 == null) {
        break missingId;
      }

      id = R.id.progress_3;
      MaterialProgressBar progress3 = ViewBindings.findChildViewById(rootView, id);
      if (progress3 == null) {
        break missingId;
      }

      id = R.id.progress_4;
      MaterialProgressBar progress4 = ViewBindings.findChildViewById(rootView, id);
      if (progress4 == null) {
        break missingId;
      }

      id = R.id.progress_5;
      MaterialProgressBar progress5 = ViewBindings.findChildViewById(rootView, id);
      if (progress5 == null) {
        break missingId;
      }

      id = R.id.rb_overall_rating;
      ScaleRatingBar rbOverallRating = ViewBindings.findChildViewById(rootView, id);
      if (rbOverallRating == null) {
        break missingId;
      }

      id = R.id.rb_user_rating;
      ScaleRatingBar rbUserRating = ViewBindings.findChildViewById(rootView, id);
      if (rbUserRating == null) {
        break missingId;
      }

      id = R.id.rv_comments;
      FilterRecyclerView rvComments = ViewBindings.findChildViewById(rootView, id);
      if (rvComments == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      FrameLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      CustomTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_overall_rating;
      CustomTextView tvOverallRating = ViewBindings.findChildViewById(rootView, id);
      if (tvOverallRating == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      CustomTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_rating;
      CustomTextView tvTotalRating = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRating == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeeded. Arguments must follow the constructor's
      // parameter order. Several share a type, such as the five progress bars or the two rating
      // bars, so a swap would still compile.
      return new ActivityRatingBinding((LinearLayout) rootView, appBarLayout, btnComment,
          btnDiscard, edtComment, nestedScrollview, progress1, progress2, progress3, progress4,
          progress5, rbOverallRating, rbUserRating, rvComments, toolbar, toolbarContainer, tvNoData,
          tvOverallRating, tvToolbarTitle, tvTotalRating);
    }
    // getResourceName returns the full package:type/entry form of the id that failed, which makes
    // the message name the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
