/*
 * Binds a review-row layout with a LinearLayout root to typed references for twenty child views:
 * two image views, six RelativeLayouts, a nested RecyclerView, ten text views and a plain View.
 * inflate creates the tree from the layout resource and hands it to bind, while bind also accepts
 * a tree the caller inflated. Each child is looked up by id in a fixed order, and the private
 * constructor runs only once all of them are found, so no public field of a returned instance is
 * null. If a child is absent, bind throws instead of returning, naming the first id it failed to
 * find.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.rensabex.R;

import androidx.viewbinding.ViewBindings;

public final class IcPerformanceManagementSubReviewItemLayoutBinding {
  /**
   * Private, and exposed through getRoot. It holds the root that bind cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCheckInIcon;

  @NonNull
  public final AppCompatImageView ivRatingIcon;

  @NonNull
  public final RelativeLayout rlCheckIn;

  @NonNull
  public final RelativeLayout rlMain;

  /**
   * Every view that has a separate "Rating" variant, such as rlMain and rlMainRating or tvManager
   * and tvManagerRating, uses its own id. Both views of each pair must be present in the layout
   * for bind to succeed.
   */
  @NonNull
  public final RelativeLayout rlMainRating;

  @NonNull
  public final RelativeLayout rlMyAgreementItemListMain;

  @NonNull
  public final RelativeLayout rlMyAgreementItemListMainRating;

  @NonNull
  public final RelativeLayout rlRating;

  /**
   * A RecyclerView nested in the row. The binding stores only the reference; no adapter or layout
   * manager is set here.
   */
  @NonNull
  public final RecyclerView rvMyAgreementSummaryList;

  @NonNull
  public final AppCompatTextView tvCheckInText;

  @NonNull
  public final AppCompatTextView tvManager;

  @NonNull
  public final AppCompatTextView tvManagerHandQueryText;

  @NonNull
  public final AppCompatTextView tvManagerHandQueryTextRating;

  @NonNull
  public final AppCompatTextView tvManagerRating;

  @NonNull
  public final AppCompatTextView tvRatingText;

  @NonNull
  public final AppCompatTextView tvYou;

  @NonNull
  public final AppCompatTextView tvYouRating;

  @NonNull
  public final AppCompatTextView tvYourHandQueryText;

  @NonNull
  public final AppCompatTextView tvYourHandQueryTextRating;

  /**
   * Declared as a plain View, so a view of any class with the viewLine id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Called only from bind, after each of the twenty lookups has returned a view. The arguments are
   * stored as given, with no further checks.
   */
  private IcPerformanceManagementSubReviewItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivCheckInIcon, @NonNull AppCompatImageView ivRatingIcon,
      @NonNull RelativeLayout rlCheckIn, @NonNull RelativeLayout rlMain,
      @NonNull RelativeLayout rlMainRating, @NonNull RelativeLayout rlMyAgreementItemListMain,
      @NonNull RelativeLayout rlMyAgreementItemListMainRating, @NonNull RelativeLayout rlRating,
      @NonNull RecyclerView rvMyAgreementSummaryList, @NonNull AppCompatTextView tvCheckInText,
      @NonNull AppCompatTextView tvManager, @NonNull AppCompatTextView tvManagerHandQueryText,
      @NonNull AppCompatTextView tvManagerHandQueryTextRating,
      @NonNull AppCompatTextView tvManagerRating, @NonNull AppCompatTextView tvRatingText,
      @NonNull AppCompatTextView tvYou, @NonNull AppCompatTextView tvYouRating,
      @NonNull AppCompatTextView tvYourHandQueryText,
      @NonNull AppCompatTextView tvYourHandQueryTextRating, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivCheckInIcon = ivCheckInIcon;
    this.ivRatingIcon = ivRatingIcon;
    this.rlCheckIn = rlCheckIn;
    this.rlMain = rlMain;
    this.rlMainRating = rlMainRating;
    this.rlMyAgreementItemListMain = rlMyAgreementItemListMain;
    this.rlMyAgreementItemListMainRating = rlMyAgreementItemListMainRating;
    this.rlRating = rlRating;
    this.rvMyAgreementSummaryList = rvMyAgreementSummaryList;
    this.tvCheckInText = tvCheckInText;
    this.tvManager = tvManager;
    this.tvManagerHandQueryText = tvManagerHandQueryText;
    this.tvManagerHandQueryTextRating = tvManagerHandQueryTextRating;
    this.tvManagerRating = tvManagerRating;
    this.tvRatingText = tvRatingText;
    this.tvYou = tvYou;
    this.tvYouRating = tvYouRating;
    this.tvYourHandQueryText = tvYourHandQueryText;
    this.tvYourHandQueryTextRating = tvYourHandQueryTextRating;
    this.viewLine = viewLine;
  }

  /**
   * Returns the root passed to bind, which is the view to attach or display for this row.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses the three-argument form with no parent and attachToParent false, leaving the root without
   * layout params from a container.
   */
  @NonNull
  public static IcPerformanceManagementSubReviewItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false lets the parent shape the layout params without attaching
   * the view; attaching happens afterwards by hand if requested. parent must be non-null when
   * attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static IcPerformanceManagementSubReviewItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ic_performance_management_sub_review_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcPerformanceManagementSubReviewItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run top to bottom and break at the first null, and id always holds the id currently
    // being searched. For example, if every view through tvYou is found but tvYouRating is not, id
    // equals R.id.tvYouRating at the break, and tvYourHandQueryText, tvYourHandQueryTextRating and
    // viewLine are never looked up.
    missingId: {
      id = R.id.ivCheckInIcon;
      // The generic result of findChildViewById is cast on assignment, so a view of the wrong
      // class under this id throws ClassCastException rather than reaching the missing-id path.
      AppCompatImageView ivCheckInIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckInIcon == null) {
        break missingId;
      }

      id = R.id.ivRatingIcon;
      AppCompatImageView ivRatingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRatingIcon == null) {
        break missingId;
      }

      id = R.id.rlCheckIn;
      RelativeLayout rlCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckIn == null) {
        break missingId;
      }

      id = R.id.rlMain;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.rlMainRating;
      RelativeLayout rlMainRating = ViewBindings.findChildViewById(rootView, id);
      if (rlMainRating == null) {
        break missingId;
      }

      id = R.id.rlMyAgreementItemListMain;
      RelativeLayout rlMyAgreementItemListMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMyAgreementItemListMain == null) {
        break missingId;
      }

      id = R.id.rlMyAgreementItemListMainRating;
      RelativeLayout rlMyAgreementItemListMainRating = ViewBindings.findChildViewById(rootView, id);
      if (rlMyAgreementItemListMainRating == null) {
        break missingId;
      }

      id = R.id.rlRating;
      RelativeLayout rlRating = ViewBindings.findChildViewById(rootView, id);
      if (rlRating == null) {
        break missingId;
      }

      id = R.id.rvMyAgreementSummaryList;
      RecyclerView rvMyAgreementSummaryList = ViewBindings.findChildViewById(rootView, id);
      if (rvMyAgreementSummaryList == null) {
        break missingId;
      }

      id = R.id.tvCheckInText;
      AppCompatTextView tvCheckInText = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInText == null) {
        break missingId;
      }

      id = R.id.tvManager;
      AppCompatTextView tvManager = ViewBindings.findChildViewById(rootView, id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.tvManagerHandQueryText;
      AppCompatTextView tvManagerHandQueryText = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerHandQueryText == null) {
        break missingId;
      }

      id = R.id.tvManagerHandQueryTextRating;
      AppCompatTextView tvManagerHandQueryTextRating = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerHandQueryTextRating == null) {
        break missingId;
      }

      id = R.id.tvManagerRating;
      AppCompatTextView tvManagerRating = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerRating == null) {
        break missingId;
      }

      id = R.id.tvRatingText;
      AppCompatTextView tvRatingText = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingText == null) {
        break missingId;
      }

      id = R.id.tvYou;
      AppCompatTextView tvYou = ViewBindings.findChildViewById(rootView, id);
      if (tvYou == null) {
        break missingId;
      }

      id = R.id.tvYouRating;
      AppCompatTextView tvYouRating = ViewBindings.findChildViewById(rootView, id);
      if (tvYouRating == null) {
        break missingId;
      }

      id = R.id.tvYourHandQueryText;
      AppCompatTextView tvYourHandQueryText = ViewBindings.findChildViewById(rootView, id);
      if (tvYourHandQueryText == null) {
        break missingId;
      }

      id = R.id.tvYourHandQueryTextRating;
      AppCompatTextView tvYourHandQueryTextRating = ViewBindings.findChildViewById(rootView, id);
      if (tvYourHandQueryTextRating == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the supplied root is of
      // another class, so bind expects this layout's own root view.
      return new IcPerformanceManagementSubReviewItemLayoutBinding((LinearLayout) rootView,
          ivCheckInIcon, ivRatingIcon, rlCheckIn, rlMain, rlMainRating, rlMyAgreementItemListMain,
          rlMyAgreementItemListMainRating, rlRating, rvMyAgreementSummaryList, tvCheckInText,
          tvManager, tvManagerHandQueryText, tvManagerHandQueryTextRating, tvManagerRating,
          tvRatingText, tvYou, tvYouRating, tvYourHandQueryText, tvYourHandQueryTextRating,
          viewLine);
    }
    // getResourceName converts the int id into its "package:id/name" form; in the tvYouRating
    // example, the text ends with ":id/tvYouRating".
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view leads to this same NullPointerException, so a caller never receives a
    // binding with some views unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
