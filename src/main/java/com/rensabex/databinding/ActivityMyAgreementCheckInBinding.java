/*
 * Gives typed access to the views of the activity_my_agreement_check_in layout. inflate builds the
 * view tree from that layout and hands its root to bind. bind looks up each required child by id
 * and stops at the first one that is absent; if all are found, it passes them to the private
 * constructor. Because that constructor is reached only from bind, every public view field of a
 * built binding is non-null and never reassigned. getRoot returns the same LinearLayout the
 * lookups started from.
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

public final class ActivityMyAgreementCheckInBinding {
  /**
   * Exposed only through getRoot. It is the object bind received, cast to LinearLayout, so a root
   * of any other class makes bind throw ClassCastException.
   */
  private final LinearLayout rootView;

  public final AppCompatImageView backButton;

  public final Toolbar customToolbar;

  public final CardView cvMyAgreementCheckInSummary;

  public final DrawerLayout drawerLayout;

  public final RecyclerView drawerRecyclerView;

  public final FrameLayout flHeaderMain;

  public final FrameLayout frameLayout;

  public final AppCompatImageView ivDrawerIcon;

  public final RoundedImageView ivUserIcon;

  public final RelativeLayout rl;

  /**
   * Typed as LinearLayout, so the view carrying this id must be a LinearLayout or subclass. Any
   * other class makes the cast in bind throw ClassCastException instead of the missing-view
   * NullPointerException.
   */
  public final LinearLayout rlFooterMain;

  public final RecyclerView rvCheckInSummary;

  /**
   * Declared with the project's CustomRecyclerView class rather than RecyclerView, so the layout
   * must use that class for this id or the cast in bind fails.
   */
  public final CustomRecyclerView rvEmployeeCheckInMainRecycler;

  public final RecyclerView rvRatingIndicatorRecyclerView;

  public final AppCompatTextView toolbarTitle;

  public final AppCompatTextView tvCancelEditComment;

  public final AppCompatTextView tvCheckInStepCount;

  public final AppCompatTextView tvCheckInTotalCount;

  public final AppCompatTextView tvCloseButton;

  public final AppCompatTextView tvEditLastComment;

  public final AppCompatTextView tvInitName;

  public final AppCompatTextView tvNextButton;

  public final AppCompatTextView tvPreviousButton;

  public final AppCompatTextView tvUserIdentity;

  public final AppCompatTextView tvUserPosition;

  public final AppCompatTextView tvUsername;

  /**
   * Called only from bind, and only after every lookup returned non-null, which is what lets
   * callers read the public fields without null checks. Arguments are matched by position, so
   * adding a view means changing the parameter list, the assignments and the call in bind
   * together.
   */
  private ActivityMyAgreementCheckInBinding(LinearLayout rootView,
      AppCompatImageView backButton, Toolbar customToolbar,
      CardView cvMyAgreementCheckInSummary, DrawerLayout drawerLayout,
      RecyclerView drawerRecyclerView, FrameLayout flHeaderMain,
      FrameLayout frameLayout, AppCompatImageView ivDrawerIcon,
      RoundedImageView ivUserIcon, RelativeLayout rl,
      LinearLayout rlFooterMain, RecyclerView rvCheckInSummary,
      CustomRecyclerView rvEmployeeCheckInMainRecycler,
      RecyclerView rvRatingIndicatorRecyclerView, AppCompatTextView toolbarTitle,
      AppCompatTextView tvCancelEditComment, AppCompatTextView tvCheckInStepCount,
      AppCompatTextView tvCheckInTotalCount, AppCompatTextView tvCloseButton,
      AppCompatTextView tvEditLastComment, AppCompatTextView tvInitName,
      AppCompatTextView tvNextButton, AppCompatTextView tvPreviousButton,
      AppCompatTextView tvUserIdentity, AppCompatTextView tvUserPosition,
      AppCompatTextView tvUsername) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.customToolbar = customToolbar;
    this.cvMyAgreementCheckInSummary = cvMyAgreementCheckInSummary;
    this.drawerLayout = drawerLayout;
    this.drawerRecyclerView = drawerRecyclerView;
    this.flHeaderMain = flHeaderMain;
    this.frameLayout = frameLayout;
    this.ivDrawerIcon = ivDrawerIcon;
    this.ivUserIcon = ivUserIcon;
    this.rl = rl;
    this.rlFooterMain = rlFooterMain;
    this.rvCheckInSummary = rvCheckInSummary;
    this.rvEmployeeCheckInMainRecycler = rvEmployeeCheckInMainRecycler;
    this.rvRatingIndicatorRecyclerView = rvRatingIndicatorRecyclerView;
    this.toolbarTitle = toolbarTitle;
    this.tvCancelEditComment = tvCancelEditComment;
    this.tvCheckInStepCount = tvCheckInStepCount;
    this.tvCheckInTotalCount = tvCheckInTotalCount;
    this.tvCloseButton = tvCloseButton;
    this.tvEditLastComment = tvEditLastComment;
    this.tvInitName = tvInitName;
    this.tvNextButton = tvNextButton;
    this.tvPreviousButton = tvPreviousButton;
    this.tvUserIdentity = tvUserIdentity;
    this.tvUserPosition = tvUserPosition;
    this.tvUsername = tvUsername;
  }

  /**
   * Returns the view bind started from, not a child found by id. For an inflated binding it is the
   * top of the tree that inflate created.
   */
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing no parent and false: the tree is built without a parent's layout parameters
   * and is not attached anywhere.
   */
  public static ActivityMyAgreementCheckInBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMyAgreementCheckInBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent, when given, only supplies layout
    // parameters for the root. LayoutInflater returns the parent instead of the new root when it
    // attaches itself, so attaching by hand below keeps the layout root as what bind receives.
    View root = inflater.inflate(R.layout.activity_my_agreement_check_in, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it. The
    // one-argument overload passes a null parent and gets by only because it also passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a layout missing a required view throws with the tree already
    // added to parent.
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order, so when several are absent the exception names the first one
   * in that order. For example, with both tvNextButton and tvUsername gone, the message reports
   * the tvNextButton id. A view of the wrong class under an id throws ClassCastException from its
   * cast instead.
   */
  public static ActivityMyAgreementCheckInBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is declared outside the labeled block so that its last value is still in scope after a
    // break. The views found so far are locals of the block and are dropped.
    missingId: {
      id = R.id.back_button;
      // ViewBindings.findChildViewById searches below rootView, not rootView itself, and returns
      // null when nothing matches. Each following null check tests for that.
      AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.custom_toolbar;
      Toolbar customToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.cvMyAgreementCheckInSummary;
      CardView cvMyAgreementCheckInSummary = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvMyAgreementCheckInSummary == null) {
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

      id = R.id.rvCheckInSummary;
      RecyclerView rvCheckInSummary = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCheckInSummary == null) {
        break missingId;
      }

      id = R.id.rvEmployeeCheckInMainRecycler;
      CustomRecyclerView rvEmployeeCheckInMainRecycler = (CustomRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvEmployeeCheckInMainRecycler == null) {
        break missingId;
      }

      id = R.id.rvRatingIndicatorRecyclerView;
      RecyclerView rvRatingIndicatorRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvRatingIndicatorRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvCancelEditComment;
      AppCompatTextView tvCancelEditComment = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancelEditComment == null) {
        break missingId;
      }

      id = R.id.tvCheckInStepCount;
      AppCompatTextView tvCheckInStepCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInStepCount == null) {
        break missingId;
      }

      id = R.id.tvCheckInTotalCount;
      AppCompatTextView tvCheckInTotalCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInTotalCount == null) {
        break missingId;
      }

      id = R.id.tvCloseButton;
      AppCompatTextView tvCloseButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCloseButton == null) {
        break missingId;
      }

      id = R.id.tvEditLastComment;
      AppCompatTextView tvEditLastComment = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEditLastComment == null) {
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

      // Reached only when every lookup succeeded. The root is cast to LinearLayout here, after all
      // child lookups, so a root of the wrong class is reported only once every child is present.
      return new ActivityMyAgreementCheckInBinding((LinearLayout) rootView, backButton, customToolbar,
          cvMyAgreementCheckInSummary, drawerLayout, drawerRecyclerView, flHeaderMain, frameLayout,
          ivDrawerIcon, ivUserIcon, rl, rlFooterMain, rvCheckInSummary, rvEmployeeCheckInMainRecycler,
          rvRatingIndicatorRecyclerView, toolbarTitle, tvCancelEditComment, tvCheckInStepCount,
          tvCheckInTotalCount, tvCloseButton, tvEditLastComment, tvInitName, tvNextButton,
          tvPreviousButton, tvUserIdentity, tvUserPosition, tvUsername);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id cannot be resolved in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is how a caller learns that the layout lacks a required view.
    // Nothing in this class catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
