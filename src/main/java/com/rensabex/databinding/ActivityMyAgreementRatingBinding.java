/*
 * Gives typed access to the views of the activity_my_agreement_rating layout. inflate creates the
 * tree and passes its root to bind, which resolves each required child by id in a set order and
 * aborts at the first one not found. If all resolve, they go to the private constructor, so each
 * public field of a returned binding holds a non-null view for its whole life. getRoot hands back
 * the LinearLayout root that bind was given.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.rensabex.R;
import com.rensabex.fragments.performance_management.model.CustomRecyclerView;

import androidx.viewbinding.ViewBindings;

public final class ActivityMyAgreementRatingBinding {
  /**
   * Same object that was passed to bind, cast to LinearLayout. getRoot is its only reader.
   */
  private final LinearLayout rootView;

  public final AppCompatImageView backButton;

  public final Toolbar customToolbar;

  public final CardView cvUserRatingSummary;

  public final DrawerLayout drawerLayout;

  public final RecyclerView drawerRecyclerView;

  public final FrameLayout flHeaderMain;

  public final FrameLayout frameLayout;

  public final AppCompatImageView ivDrawerIcon;

  public final RoundedImageView ivUserIcon;

  public final RelativeLayout rl;

  /**
   * Declared as LinearLayout, so the layout must put this id on a LinearLayout or subclass,
   * otherwise bind fails with ClassCastException.
   */
  public final LinearLayout rlFooterMain;

  /**
   * Uses the project's CustomRecyclerView type, so a plain RecyclerView under this id fails the
   * cast in bind.
   */
  public final CustomRecyclerView rvEmployeeRatingMainRecycler;

  public final RecyclerView rvRatingIndicatorRecyclerView;

  public final RecyclerView rvUserRatingSummary;

  public final AppCompatTextView toolbarTitle;

  public final AppCompatTextView tvApproveButton;

  public final AppCompatTextView tvInitName;

  public final AppCompatTextView tvNextButton;

  public final AppCompatTextView tvPreviousButton;

  public final AppCompatTextView tvRatingStepCount;

  public final AppCompatTextView tvResetButton;

  public final AppCompatTextView tvUserIdentity;

  public final AppCompatTextView tvUserPosition;

  public final AppCompatTextView tvUsername;

  /**
   * Private, and invoked only at the end of bind once no lookup returned null, which guarantees
   * the non-null fields. Parameters map to fields by position. Inserting a view requires editing
   * this signature, the assignments and the call in bind in step.
   */
  private ActivityMyAgreementRatingBinding(LinearLayout rootView,
      AppCompatImageView backButton, Toolbar customToolbar,
      CardView cvUserRatingSummary, DrawerLayout drawerLayout,
      RecyclerView drawerRecyclerView, FrameLayout flHeaderMain,
      FrameLayout frameLayout, AppCompatImageView ivDrawerIcon,
      RoundedImageView ivUserIcon, RelativeLayout rl,
      LinearLayout rlFooterMain, CustomRecyclerView rvEmployeeRatingMainRecycler,
      RecyclerView rvRatingIndicatorRecyclerView, RecyclerView rvUserRatingSummary,
      AppCompatTextView toolbarTitle, AppCompatTextView tvApproveButton,
      AppCompatTextView tvInitName, AppCompatTextView tvNextButton,
      AppCompatTextView tvPreviousButton, AppCompatTextView tvRatingStepCount,
      AppCompatTextView tvResetButton, AppCompatTextView tvUserIdentity,
      AppCompatTextView tvUserPosition, AppCompatTextView tvUsername) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.customToolbar = customToolbar;
    this.cvUserRatingSummary = cvUserRatingSummary;
    this.drawerLayout = drawerLayout;
    this.drawerRecyclerView = drawerRecyclerView;
    this.flHeaderMain = flHeaderMain;
    this.frameLayout = frameLayout;
    this.ivDrawerIcon = ivDrawerIcon;
    this.ivUserIcon = ivUserIcon;
    this.rl = rl;
    this.rlFooterMain = rlFooterMain;
    this.rvEmployeeRatingMainRecycler = rvEmployeeRatingMainRecycler;
    this.rvRatingIndicatorRecyclerView = rvRatingIndicatorRecyclerView;
    this.rvUserRatingSummary = rvUserRatingSummary;
    this.toolbarTitle = toolbarTitle;
    this.tvApproveButton = tvApproveButton;
    this.tvInitName = tvInitName;
    this.tvNextButton = tvNextButton;
    this.tvPreviousButton = tvPreviousButton;
    this.tvRatingStepCount = tvRatingStepCount;
    this.tvResetButton = tvResetButton;
    this.tvUserIdentity = tvUserIdentity;
    this.tvUserPosition = tvUserPosition;
    this.tvUsername = tvUsername;
  }

  /**
   * Gives back the view bind was called with, not a descendant.
   */
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the new tree is neither attached nor given a
   * parent's layout parameters.
   */
  public static ActivityMyAgreementRatingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMyAgreementRatingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching. With true it would return parent
    // rather than the layout root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_my_agreement_rating, parent, false);
    // A true attachToParent requires a non-null parent, because addView is invoked on it. The
    // one-argument overload avoids that only by passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after addView, so a missing view throws while the new tree already sits inside parent.
    return bind(root);
  }

  /**
   * Lookups run in a fixed sequence, and the first absent id ends the search. If tvApproveButton
   * and tvResetButton are both missing, the exception names tvApproveButton, since it is checked
   * earlier. A view whose class does not match its cast raises ClassCastException rather than the
   * missing-view error.
   */
  public static ActivityMyAgreementRatingBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id lives outside the labeled block so that the id that triggered the break is still readable
    // below. The views found before the break go out of scope.
    missingId: {
      id = R.id.back_button;
      // findChildViewById looks below rootView, not at rootView itself, and yields null when no
      // view has the id. That null is what each check catches.
      AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.custom_toolbar;
      Toolbar customToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.cvUserRatingSummary;
      CardView cvUserRatingSummary = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvUserRatingSummary == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = (DrawerLayout) ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.drawer_recycler_view;
      RecyclerView drawerRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (drawerRecyclerView == null) {
        break missingId;
      }

      id = R.id.flHeaderMain;
      FrameLayout flHeaderMain = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flHeaderMain == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ivDrawerIcon;
      AppCompatImageView ivDrawerIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDrawerIcon == null) {
        break missingId;
      }

      id = R.id.ivUserIcon;
      RoundedImageView ivUserIcon = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rlFooterMain;
      LinearLayout rlFooterMain = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlFooterMain == null) {
        break missingId;
      }

      id = R.id.rvEmployeeRatingMainRecycler;
      CustomRecyclerView rvEmployeeRatingMainRecycler = (CustomRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvEmployeeRatingMainRecycler == null) {
        break missingId;
      }

      id = R.id.rvRatingIndicatorRecyclerView;
      RecyclerView rvRatingIndicatorRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvRatingIndicatorRecyclerView == null) {
        break missingId;
      }

      id = R.id.rvUserRatingSummary;
      RecyclerView rvUserRatingSummary = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvUserRatingSummary == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvApproveButton;
      AppCompatTextView tvApproveButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvApproveButton == null) {
        break missingId;
      }

      id = R.id.tvInitName;
      AppCompatTextView tvInitName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInitName == null) {
        break missingId;
      }

      id = R.id.tvNextButton;
      AppCompatTextView tvNextButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNextButton == null) {
        break missingId;
      }

      id = R.id.tvPreviousButton;
      AppCompatTextView tvPreviousButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousButton == null) {
        break missingId;
      }

      id = R.id.tvRatingStepCount;
      AppCompatTextView tvRatingStepCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRatingStepCount == null) {
        break missingId;
      }

      id = R.id.tvResetButton;
      AppCompatTextView tvResetButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResetButton == null) {
        break missingId;
      }

      id = R.id.tvUserIdentity;
      AppCompatTextView tvUserIdentity = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserIdentity == null) {
        break missingId;
      }

      id = R.id.tvUserPosition;
      AppCompatTextView tvUserPosition = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserPosition == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      AppCompatTextView tvUsername = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Only reachable if all lookups succeeded. The cast of rootView to LinearLayout happens
      // here, so a root of another class is detected only after every child has been found.
      return new ActivityMyAgreementRatingBinding((LinearLayout) rootView, backButton,
          customToolbar, cvUserRatingSummary, drawerLayout, drawerRecyclerView, flHeaderMain,
          frameLayout, ivDrawerIcon, ivUserIcon, rl, rlFooterMain, rvEmployeeRatingMainRecycler,
          rvRatingIndicatorRecyclerView, rvUserRatingSummary, toolbarTitle, tvApproveButton, tvInitName,
          tvNextButton, tvPreviousButton, tvRatingStepCount, tvResetButton, tvUserIdentity,
          tvUserPosition, tvUsername);
    }
    // Resolves the numeric id to its package:type/entry name for the message. An id not present in
    // these resources makes getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
