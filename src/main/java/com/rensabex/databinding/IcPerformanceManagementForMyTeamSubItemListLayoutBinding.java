/*
 * Binds a list-row layout with a LinearLayout root to typed references for its nineteen child
 * views: image views, layout containers, text views, a nested RecyclerView and a plain View.
 * inflate builds the tree from the layout resource and passes it to bind, and bind can also be
 * called directly on a tree the caller inflated. bind looks up every child by id and calls the
 * private constructor only after all of them are found, so no public field of a returned instance
 * is null. When a child is missing, no instance is returned; an exception naming the first missing
 * id is thrown instead.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.rensabex.R;

import androidx.viewbinding.ViewBindings;

public final class IcPerformanceManagementForMyTeamSubItemListLayoutBinding {
  /**
   * Private, and exposed only through getRoot. bind casts the supplied root to LinearLayout before
   * storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCheckInIcon;

  @NonNull
  public final AppCompatImageView ivFinalRatingIcon;

  @NonNull
  public final AppCompatImageView ivRatingIcon;

  /**
   * Declared as RoundedImageView from the makeramen library, so the view carrying this id in the
   * layout must be of that class or a subclass of it.
   */
  @NonNull
  public final RoundedImageView ivUserIcon;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final RelativeLayout rlCheckIn;

  @NonNull
  public final RelativeLayout rlFinalRating;

  @NonNull
  public final RelativeLayout rlItemListMain;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlRating;

  /**
   * A RecyclerView nested inside the row. This class only stores the reference and sets neither an
   * adapter nor a layout manager on it.
   */
  @NonNull
  public final RecyclerView rvMyTeamSummaryList;

  @NonNull
  public final AppCompatTextView tvCheckInText;

  @NonNull
  public final AppCompatTextView tvFinalRatingText;

  @NonNull
  public final AppCompatTextView tvRatingText;

  @NonNull
  public final AppCompatTextView tvReviewCount;

  @NonNull
  public final AppCompatTextView tvUserIdentity;

  @NonNull
  public final AppCompatTextView tvUserPosition;

  @NonNull
  public final AppCompatTextView tvUsername;

  /**
   * Declared as a plain View, so a view of any class that carries the viewLine id is accepted.
   */
  @NonNull
  public final View viewLine;

  /**
   * Reached only from bind, after all nineteen lookups have succeeded. It stores the references
   * without checking them again.
   */
  private IcPerformanceManagementForMyTeamSubItemListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivCheckInIcon, @NonNull AppCompatImageView ivFinalRatingIcon,
      @NonNull AppCompatImageView ivRatingIcon, @NonNull RoundedImageView ivUserIcon,
      @NonNull LinearLayout llImage, @NonNull RelativeLayout rlCheckIn,
      @NonNull RelativeLayout rlFinalRating, @NonNull RelativeLayout rlItemListMain,
      @NonNull RelativeLayout rlMain, @NonNull RelativeLayout rlRating,
      @NonNull RecyclerView rvMyTeamSummaryList, @NonNull AppCompatTextView tvCheckInText,
      @NonNull AppCompatTextView tvFinalRatingText, @NonNull AppCompatTextView tvRatingText,
      @NonNull AppCompatTextView tvReviewCount, @NonNull AppCompatTextView tvUserIdentity,
      @NonNull AppCompatTextView tvUserPosition, @NonNull AppCompatTextView tvUsername,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivCheckInIcon = ivCheckInIcon;
    this.ivFinalRatingIcon = ivFinalRatingIcon;
    this.ivRatingIcon = ivRatingIcon;
    this.ivUserIcon = ivUserIcon;
    this.llImage = llImage;
    this.rlCheckIn = rlCheckIn;
    this.rlFinalRating = rlFinalRating;
    this.rlItemListMain = rlItemListMain;
    this.rlMain = rlMain;
    this.rlRating = rlRating;
    this.rvMyTeamSummaryList = rvMyTeamSummaryList;
    this.tvCheckInText = tvCheckInText;
    this.tvFinalRatingText = tvFinalRatingText;
    this.tvRatingText = tvRatingText;
    this.tvReviewCount = tvReviewCount;
    this.tvUserIdentity = tvUserIdentity;
    this.tvUserPosition = tvUserPosition;
    this.tvUsername = tvUsername;
    this.viewLine = viewLine;
  }

  /**
   * Returns the same root that bind received, so adding this view to a container shows the whole
   * bound tree.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the inflated root has no parent and
   * no layout params from one.
   */
  @NonNull
  public static IcPerformanceManagementForMyTeamSubItemListLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false keeps the root free, so it can be attached by hand below or
   * left for the caller. parent must be non-null whenever attachToParent is true, because addView
   * is then called on it.
   */
  @NonNull
  public static IcPerformanceManagementForMyTeamSubItemListLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ic_performance_management_for_my_team_sub_item_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcPerformanceManagementForMyTeamSubItemListLayoutBinding bind(
      @NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each step stores the id in id before its lookup and breaks out on null. The exception code
    // after the block therefore always sees the id of the first view that was not found, and no
    // later view is searched.
    missingId: {
      id = R.id.ivCheckInIcon;
      AppCompatImageView ivCheckInIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckInIcon == null) {
        break missingId;
      }

      id = R.id.ivFinalRatingIcon;
      AppCompatImageView ivFinalRatingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFinalRatingIcon == null) {
        break missingId;
      }

      id = R.id.ivRatingIcon;
      AppCompatImageView ivRatingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRatingIcon == null) {
        break missingId;
      }

      id = R.id.ivUserIcon;
      // findChildViewById is generic, so its result is cast on assignment. A view of another class
      // under this id throws ClassCastException here rather than taking the missing-id path.
      RoundedImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.llImage;
      LinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.rlCheckIn;
      RelativeLayout rlCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckIn == null) {
        break missingId;
      }

      id = R.id.rlFinalRating;
      RelativeLayout rlFinalRating = ViewBindings.findChildViewById(rootView, id);
      if (rlFinalRating == null) {
        break missingId;
      }

      id = R.id.rlItemListMain;
      RelativeLayout rlItemListMain = ViewBindings.findChildViewById(rootView, id);
      if (rlItemListMain == null) {
        break missingId;
      }

      id = R.id.rlMain;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.rlRating;
      RelativeLayout rlRating = ViewBindings.findChildViewById(rootView, id);
      if (rlRating == null) {
        break missingId;
      }

      id = R.id.rvMyTeamSummaryList;
      RecyclerView rvMyTeamSummaryList = ViewBindings.findChildViewById(rootView, id);
      if (rvMyTeamSummaryList == null) {
        break missingId;
      }

      id = R.id.tvCheckInText;
      AppCompatTextView tvCheckInText = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInText == null) {
        break missingId;
      }

      id = R.id.tvFinalRatingText;
      AppCompatTextView tvFinalRatingText = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalRatingText == null) {
        break missingId;
      }

      id = R.id.tvRatingText;
      AppCompatTextView tvRatingText = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingText == null) {
        break missingId;
      }

      id = R.id.tvReviewCount;
      AppCompatTextView tvReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewCount == null) {
        break missingId;
      }

      id = R.id.tvUserIdentity;
      AppCompatTextView tvUserIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvUserIdentity == null) {
        break missingId;
      }

      id = R.id.tvUserPosition;
      AppCompatTextView tvUserPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPosition == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      AppCompatTextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the supplied root to be a LinearLayout; any other class throws
      // ClassCastException.
      return new IcPerformanceManagementForMyTeamSubItemListLayoutBinding((LinearLayout) rootView,
          ivCheckInIcon, ivFinalRatingIcon, ivRatingIcon, ivUserIcon, llImage, rlCheckIn,
          rlFinalRating, rlItemListMain, rlMain, rlRating, rvMyTeamSummaryList, tvCheckInText,
          tvFinalRatingText, tvRatingText, tvReviewCount, tvUserIdentity, tvUserPosition, tvUsername,
          viewLine);
    }
    // getResourceName turns the numeric id into its full "package:id/name" form. For example, if
    // only tvUsername is absent, the message ends with ":id/tvUsername".
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing view ends here, so a caller gets either a fully populated binding or this
    // NullPointerException, never a partial result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
