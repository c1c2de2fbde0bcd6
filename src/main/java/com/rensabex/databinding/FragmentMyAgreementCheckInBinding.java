/*
 * Binds the views of the fragment_my_agreement_check_in layout to typed final fields, so callers
 * can reach each widget without looking it up themselves. Callers get an instance only through
 * inflate or bind. inflate builds the view tree and passes its root to bind. bind finds every
 * required child by ID, then either hands all of them to the private constructor or throws. The
 * object holds references only, with no listeners or state of its own, so its fields are valid as
 * long as the inflated tree they came from.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.rensabex.R;
import com.rensabex.fragments.performance_management.model.CustomRecyclerView;

import androidx.viewbinding.ViewBindings;

public final class FragmentMyAgreementCheckInBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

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
  public final RelativeLayout rlFooterMain;

  @NonNull
  public final CustomRecyclerView rvEmployeeCheckInMainRecycler;

  @NonNull
  public final RecyclerView rvIndicatorRecyclerView;

  @NonNull
  public final AppCompatTextView tvCheckInStepCount;

  @NonNull
  public final AppCompatTextView tvInitName;

  @NonNull
  public final AppCompatTextView tvLastCommentEdit;

  @NonNull
  public final AppCompatTextView tvNextButton;

  @NonNull
  public final AppCompatTextView tvPreviousButton;

  @NonNull
  public final AppCompatTextView tvUserIdentity;

  @NonNull
  public final AppCompatTextView tvUserPosition;

  @NonNull
  public final AppCompatTextView tvUsername;

  /**
   * The constructor is private so that the lookups and null checks in bind cannot be bypassed.
   * Each argument is stored exactly as given, matching the order in which bind passes them.
   */
  private FragmentMyAgreementCheckInBinding(@NonNull RelativeLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout flHeaderMain,
      @NonNull FrameLayout frameLayout, @NonNull AppCompatImageView ivDrawerIcon,
      @NonNull RoundedImageView ivUserIcon, @NonNull RelativeLayout rl,
      @NonNull RelativeLayout rlFooterMain,
      @NonNull CustomRecyclerView rvEmployeeCheckInMainRecycler,
      @NonNull RecyclerView rvIndicatorRecyclerView, @NonNull AppCompatTextView tvCheckInStepCount,
      @NonNull AppCompatTextView tvInitName, @NonNull AppCompatTextView tvLastCommentEdit,
      @NonNull AppCompatTextView tvNextButton, @NonNull AppCompatTextView tvPreviousButton,
      @NonNull AppCompatTextView tvUserIdentity, @NonNull AppCompatTextView tvUserPosition,
      @NonNull AppCompatTextView tvUsername) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.flHeaderMain = flHeaderMain;
    this.frameLayout = frameLayout;
    this.ivDrawerIcon = ivDrawerIcon;
    this.ivUserIcon = ivUserIcon;
    this.rl = rl;
    this.rlFooterMain = rlFooterMain;
    this.rvEmployeeCheckInMainRecycler = rvEmployeeCheckInMainRecycler;
    this.rvIndicatorRecyclerView = rvIndicatorRecyclerView;
    this.tvCheckInStepCount = tvCheckInStepCount;
    this.tvInitName = tvInitName;
    this.tvLastCommentEdit = tvLastCommentEdit;
    this.tvNextButton = tvNextButton;
    this.tvPreviousButton = tvPreviousButton;
    this.tvUserIdentity = tvUserIdentity;
    this.tvUserPosition = tvUserPosition;
    this.tvUsername = tvUsername;
  }

  /**
   * Returns the same view that was passed to bind, already typed as RelativeLayout. This is the
   * view to place in a hierarchy or to use as a fragment's content.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This field is assigned only in the constructor. It is declared after getRoot, but Java field
   * order does not affect when it is set.
   */
  private final RelativeLayout rootView;

  @NonNull
  public static FragmentMyAgreementCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAgreementCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root rather than parent, while a
    // non-null parent still supplies layout params. Attaching is done separately below, so bind
    // always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_my_agreement_check_in, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAgreementCheckInBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup a single exit. Any break skips the return and
    // lands on the throw after the block, with id still holding the ID that was just tried.
    missingId: {
      id = R.id.drawer_layout;
      // ViewBindings.findChildViewById is searched from rootView for each ID in turn. The checks run in
      // the order below, so when several views are missing, only the first one in this order is
      // reported.
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.flHeaderMain;
      FrameLayout flHeaderMain = ViewBindings.findChildViewById(rootView, id);
      if (flHeaderMain == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ivDrawerIcon;
      AppCompatImageView ivDrawerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawerIcon == null) {
        break missingId;
      }

      id = R.id.ivUserIcon;
      RoundedImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rlFooterMain;
      RelativeLayout rlFooterMain = ViewBindings.findChildViewById(rootView, id);
      if (rlFooterMain == null) {
        break missingId;
      }

      id = R.id.rvEmployeeCheckInMainRecycler;
      CustomRecyclerView rvEmployeeCheckInMainRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvEmployeeCheckInMainRecycler == null) {
        break missingId;
      }

      id = R.id.rvIndicatorRecyclerView;
      RecyclerView rvIndicatorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rvIndicatorRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvCheckInStepCount;
      AppCompatTextView tvCheckInStepCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInStepCount == null) {
        break missingId;
      }

      id = R.id.tvInitName;
      AppCompatTextView tvInitName = ViewBindings.findChildViewById(rootView, id);
      if (tvInitName == null) {
        break missingId;
      }

      id = R.id.tvLastCommentEdit;
      AppCompatTextView tvLastCommentEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvLastCommentEdit == null) {
        break missingId;
      }

      id = R.id.tvNextButton;
      AppCompatTextView tvNextButton = ViewBindings.findChildViewById(rootView, id);
      if (tvNextButton == null) {
        break missingId;
      }

      id = R.id.tvPreviousButton;
      AppCompatTextView tvPreviousButton = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousButton == null) {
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

      // This is reached only when all seventeen lookups succeeded. The cast throws
      // ClassCastException if rootView is not a RelativeLayout, which is separate from the
      // missing-view error below.
      return new FragmentMyAgreementCheckInBinding((RelativeLayout) rootView, drawerLayout,
          flHeaderMain, frameLayout, ivDrawerIcon, ivUserIcon, rl, rlFooterMain,
          rvEmployeeCheckInMainRecycler, rvIndicatorRecyclerView, tvCheckInStepCount, tvInitName,
          tvLastCommentEdit, tvNextButton, tvPreviousButton, tvUserIdentity, tvUserPosition,
          tvUsername);
    }
    // Turns the failing ID into its full resource name in package:type/entry form. For example, if
    // drawer_layout is absent, the message ends in "id/drawer_layout", which points straight at
    // the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
