/*
 * Binds the activity_manager_rating layout to typed fields. inflate builds the view tree from
 * R.layout.activity_manager_rating and passes its root to bind. bind finds twenty-four views by id
 * beneath that root, casts each one to its declared type and gives them all to the private
 * constructor. The binding keeps nothing but these final references, so callers reach the views
 * through the public fields and getRoot. If any lookup finds nothing, bind throws rather than
 * return a binding with a field unset.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

/**
 * Holds one final reference for each view that bind looks up, plus the layout root. The
 * constructor is private, so bind is the only way to get an instance.
 */
public final class ActivityManagerRatingBinding {
  /**
   * This is the root of the inflated tree. bind casts it to LinearLayout, so the layout's top
   * element must be a LinearLayout or bind throws ClassCastException after all lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final Toolbar customToolbar;

  @NonNull
  public final CardView cvUserRatingSummary;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RecyclerView drawerRecyclerView;

  @NonNull
  public final FrameLayout flHeaderMain;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView ivDrawerIcon;

  @NonNull
  public final RoundedImageView ivUserIcon;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final LinearLayout rlFooterMain;

  @NonNull
  public final CustomRecyclerView rvManagerRatingMainRecycler;

  @NonNull
  public final RecyclerView rvRatingIndicatorRecyclerView;

  @NonNull
  public final RecyclerView rvUserRatingSummary;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final AppCompatTextView tvApproveButton;

  @NonNull
  public final AppCompatTextView tvInitName;

  @NonNull
  public final AppCompatTextView tvNextButton;

  @NonNull
  public final AppCompatTextView tvPreviousButton;

  @NonNull
  public final AppCompatTextView tvRatingStepCount;

  @NonNull
  public final AppCompatTextView tvResetButton;

  @NonNull
  public final AppCompatTextView tvUserIdentity;

  @NonNull
  public final AppCompatTextView tvUserPosition;

  @NonNull
  public final AppCompatTextView tvUsername;

  private ActivityManagerRatingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull Toolbar customToolbar,
      @NonNull CardView cvUserRatingSummary, @NonNull DrawerLayout drawerLayout,
      @NonNull RecyclerView drawerRecyclerView, @NonNull FrameLayout flHeaderMain,
      @NonNull FrameLayout frameLayout, @NonNull AppCompatImageView ivDrawerIcon,
      @NonNull RoundedImageView ivUserIcon, @NonNull RelativeLayout rl,
      @NonNull LinearLayout rlFooterMain, @NonNull CustomRecyclerView rvManagerRatingMainRecycler,
      @NonNull RecyclerView rvRatingIndicatorRecyclerView, @NonNull RecyclerView rvUserRatingSummary,
      @NonNull AppCompatTextView toolbarTitle, @NonNull AppCompatTextView tvApproveButton,
      @NonNull AppCompatTextView tvInitName, @NonNull AppCompatTextView tvNextButton,
      @NonNull AppCompatTextView tvPreviousButton, @NonNull AppCompatTextView tvRatingStepCount,
      @NonNull AppCompatTextView tvResetButton, @NonNull AppCompatTextView tvUserIdentity,
      @NonNull AppCompatTextView tvUserPosition, @NonNull AppCompatTextView tvUsername) {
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
    this.rvManagerRatingMainRecycler = rvManagerRatingMainRecycler;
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
   * Returns the same view that bind received, typed as LinearLayout. The binding is not itself a
   * View, so callers use this to place the tree.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no LayoutParams from a container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static ActivityManagerRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it. With
   * attachToParent false, parent is only used for layout parameters.
   */
  @NonNull
  public static ActivityManagerRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. With true, LayoutInflater would return parent
    // instead of the new root, and bind would search the wrong view. parent still supplies
    // LayoutParams for the root here.
    View root = inflater.inflate(R.layout.activity_manager_rating, parent, false);
    // The root is added after inflation as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after attachment, so if a view is missing, the exception comes with the root
    // already inside parent.
    return bind(root);
  }

  /**
   * Expects a tree already built from this layout. Each view is searched for by id beneath
   * rootView, and the first id that finds nothing ends the search with an exception.
   */
  @NonNull
  public static ActivityManagerRatingBinding bind(@NonNull View rootView) {
    // Each lookup that finds nothing leaves the block with its id for the error below.
    int id;
    // The labeled block gives all lookups one shared failure path. Success returns from inside the
    // block, so the code after it runs only when some break left early.
    missingId: {
      id = R.id.back_button;
      // findChildViewById returns null when no descendant has the id. A view with the id but of
      // another class fails the cast here with ClassCastException and never reaches the null
      // check.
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

      id = R.id.rvManagerRatingMainRecycler;
      // This is the only lookup cast to the project's CustomRecyclerView. The other three recycler
      // lookups accept any RecyclerView, so this id must belong to that class or a subclass.
      CustomRecyclerView rvManagerRatingMainRecycler =
          (CustomRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvManagerRatingMainRecycler == null) {
        break missingId;
      }

      id = R.id.rvRatingIndicatorRecyclerView;
      RecyclerView rvRatingIndicatorRecyclerView =
          (RecyclerView) ViewBindings.findChildViewById(rootView, id);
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

      // The order of lookups decides what gets reported. If both tvApproveButton and tvUsername
      // are absent, the search stops at tvApproveButton, and only that name appears in the
      // message.
      id = R.id.tvUsername;
      AppCompatTextView tvUsername = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded. rootView is cast to LinearLayout
      // last, so a root of the wrong type surfaces only after every child was found.
      return new ActivityManagerRatingBinding((LinearLayout) rootView, backButton, customToolbar,
          cvUserRatingSummary, drawerLayout, drawerRecyclerView, flHeaderMain, frameLayout,
          ivDrawerIcon, ivUserIcon, rl, rlFooterMain, rvManagerRatingMainRecycler,
          rvRatingIndicatorRecyclerView, rvUserRatingSummary, toolbarTitle, tvApproveButton,
          tvInitName, tvNextButton, tvPreviousButton, tvRatingStepCount, tvResetButton, tvUserIdentity,
          tvUserPosition, tvUsername);
    }
    // Turns the numeric id into its resource name so the message names the view, for example
    // "com.rensabex:id/tvUsername". getResourceName throws Resources.NotFoundException if the id is
    // not in the resources of rootView.
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the value assigned just before the failed lookup. For example, it is R.id.rl
    // when rl is absent, so the message names exactly the view that stopped bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
