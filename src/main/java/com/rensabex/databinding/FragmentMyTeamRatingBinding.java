/*
 * Binds the team rating layout, exposing eighteen required descendants of a RelativeLayout root as
 * final typed fields. The two inflate methods only produce a view tree and hand it to bind. Bind
 * does all lookups in a fixed sequence and creates the object through the private constructor once
 * every child is found. A single missing id aborts the whole bind with its resource name. The
 * result is therefore all-or-nothing: either every field refers to a live view or no instance is
 * returned.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.rensabex.R;
import com.rensabex.fragments.performance_management.model.CustomRecyclerView;

import androidx.viewbinding.ViewBindings;

public final class FragmentMyTeamRatingBinding implements ViewBinding {
  /**
   * Filled by casting bind's argument, so a layout whose top element is not a RelativeLayout makes
   * bind throw ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout flHeaderMain;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView ivDrawerIcon;

  /**
   * Must be a RoundedImageView from its library in the layout; a plain ImageView under this id
   * would fail the cast in bind.
   */
  @NonNull
  public final RoundedImageView ivUserIcon;

  @NonNull
  public final FrameLayout leftDrawer;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final LinearLayout rlFooterMain;

  /**
   * Uses the project's CustomRecyclerView type, while rvRatingIndicatorRecyclerView is a plain
   * RecyclerView. Swapping the two classes in the layout would break bind's casts.
   */
  @NonNull
  public final CustomRecyclerView rvManagerRatingMainRecycler;

  @NonNull
  public final RecyclerView rvRatingIndicatorRecyclerView;

  /**
   * The approve control appears only in this binding's field set, so the rating layout must
   * declare tvApproveButton or bind fails.
   */
  @NonNull
  public final AppCompatTextView tvApproveButton;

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

  private FragmentMyTeamRatingBinding(@NonNull RelativeLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout flHeaderMain,
      @NonNull FrameLayout frameLayout, @NonNull AppCompatImageView ivDrawerIcon,
      @NonNull RoundedImageView ivUserIcon, @NonNull FrameLayout leftDrawer,
      @NonNull RelativeLayout rl, @NonNull LinearLayout rlFooterMain,
      @NonNull CustomRecyclerView rvManagerRatingMainRecycler,
      @NonNull RecyclerView rvRatingIndicatorRecyclerView,
      @NonNull AppCompatTextView tvApproveButton, @NonNull AppCompatTextView tvNextButton,
      @NonNull AppCompatTextView tvPreviousButton, @NonNull AppCompatTextView tvRatingStepCount,
      @NonNull AppCompatTextView tvResetButton, @NonNull AppCompatTextView tvUserIdentity,
      @NonNull AppCompatTextView tvUserPosition, @NonNull AppCompatTextView tvUsername) {
    // Assigns references as given; nothing here rechecks for null, because bind has already done
    // so for each argument.
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.flHeaderMain = flHeaderMain;
    this.frameLayout = frameLayout;
    this.ivDrawerIcon = ivDrawerIcon;
    this.ivUserIcon = ivUserIcon;
    this.leftDrawer = leftDrawer;
    this.rl = rl;
    this.rlFooterMain = rlFooterMain;
    this.rvManagerRatingMainRecycler = rvManagerRatingMainRecycler;
    this.rvRatingIndicatorRecyclerView = rvRatingIndicatorRecyclerView;
    this.tvApproveButton = tvApproveButton;
    this.tvNextButton = tvNextButton;
    this.tvPreviousButton = tvPreviousButton;
    this.tvRatingStepCount = tvRatingStepCount;
    this.tvResetButton = tvResetButton;
    this.tvUserIdentity = tvUserIdentity;
    this.tvUserPosition = tvUserPosition;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Always the same root view that bind was given, with no copy and no fresh lookup.
    return rootView;
  }

  @NonNull
  public static FragmentMyTeamRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no layout params come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTeamRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. A non-null parent is used here only to derive the
    // root's layout params.
    View root = inflater.inflate(R.layout.fragment_my_team_rating, parent, false);
    // The caller must supply a non-null parent with a true flag, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyTeamRatingBinding bind(@NonNull View view) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    // Works as a jump target: a null lookup breaks to the code after the block with id set to the
    // failing id, while success returns from inside.
    missingId: {
      id = R.id.drawer_layout;
      // findChildViewById scans the descendants of view, excluding view itself, and returns null
      // when none has the id.
      DrawerLayout drawerLayout = (DrawerLayout) ViewBindings.findChildViewById(view, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.flHeaderMain;
      FrameLayout flHeaderMain = (FrameLayout) ViewBindings.findChildViewById(view, id);
      if (flHeaderMain == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ivDrawerIcon;
      AppCompatImageView ivDrawerIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (ivDrawerIcon == null) {
        break missingId;
      }

      id = R.id.ivUserIcon;
      RoundedImageView ivUserIcon = (RoundedImageView) ViewBindings.findChildViewById(view, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.left_drawer;
      FrameLayout leftDrawer = (FrameLayout) ViewBindings.findChildViewById(view, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = (RelativeLayout) ViewBindings.findChildViewById(view, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rlFooterMain;
      LinearLayout rlFooterMain = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (rlFooterMain == null) {
        break missingId;
      }

      id = R.id.rvManagerRatingMainRecycler;
      // A view under this id that is not a CustomRecyclerView fails at this cast with
      // ClassCastException before the null check can run.
      CustomRecyclerView rvManagerRatingMainRecycler = (CustomRecyclerView) ViewBindings.findChildViewById(view, id);
      if (rvManagerRatingMainRecycler == null) {
        break missingId;
      }

      id = R.id.rvRatingIndicatorRecyclerView;
      RecyclerView rvRatingIndicatorRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (rvRatingIndicatorRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvApproveButton;
      AppCompatTextView tvApproveButton = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (tvApproveButton == null) {
        break missingId;
      }

      id = R.id.tvNextButton;
      AppCompatTextView tvNextButton = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (tvNextButton == null) {
        break missingId;
      }

      id = R.id.tvPreviousButton;
      AppCompatTextView tvPreviousButton = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (tvPreviousButton == null) {
        break missingId;
      }

      id = R.id.tvRatingStepCount;
      AppCompatTextView tvRatingStepCount = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (tvRatingStepCount == null) {
        break missingId;
      }

      id = R.id.tvResetButton;
      AppCompatTextView tvResetButton = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (tvResetButton == null) {
        break missingId;
      }

      id = R.id.tvUserIdentity;
      AppCompatTextView tvUserIdentity = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (tvUserIdentity == null) {
        break missingId;
      }

      id = R.id.tvUserPosition;
      AppCompatTextView tvUserPosition = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (tvUserPosition == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      AppCompatTextView tvUsername = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Every one of the eighteen lookups has succeeded by now, so each constructor argument is
      // non-null. The root cast can still fail.
      return new FragmentMyTeamRatingBinding((RelativeLayout) view, drawerLayout, flHeaderMain,
          frameLayout, ivDrawerIcon, ivUserIcon, leftDrawer, rl, rlFooterMain,
          rvManagerRatingMainRecycler, rvRatingIndicatorRecyclerView, tvApproveButton, tvNextButton,
          tvPreviousButton, tvRatingStepCount, tvResetButton, tvUserIdentity, tvUserPosition,
          tvUsername);
    }
    // Only the first failure in check order is reported. If tvApproveButton and tvUsername are
    // both missing, the eleventh check breaks first, so tvApproveButton alone is named, in
    // package:type/entry form.
    String missingId = view.getResources().getResourceName(id);
    // Reported as NullPointerException with the resolved name appended, and no binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
