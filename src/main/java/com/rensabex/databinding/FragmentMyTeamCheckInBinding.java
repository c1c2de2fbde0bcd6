/*
 * Binds the team check-in layout: it inflates or accepts a view tree whose root is a
 * RelativeLayout and exposes seventeen required descendants as final public fields. Control always
 * ends in bind. Bind looks up each child in a fixed order, casts it to the field's type, and
 * either builds the object or throws naming the first id it could not find. The constructor is
 * private, so no instance can exist with a child left unset. Callers keep the returned object and
 * reach the views through its fields and getRoot.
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

public final class FragmentMyTeamCheckInBinding implements ViewBinding {
  /**
   * Holds the view passed to bind after a cast to RelativeLayout, so the top element of the layout
   * must be that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up as a descendant, not as the root, so the DrawerLayout sits somewhere inside the
   * RelativeLayout root.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout flHeaderMain;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView ivDrawerIcon;

  /**
   * Typed with the RoundedImageView library class, so the layout must declare that class or a
   * subclass for bind's cast to succeed.
   */
  @NonNull
  public final RoundedImageView ivUserIcon;

  @NonNull
  public final FrameLayout leftDrawer;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final LinearLayout rlFooterMain;

  @NonNull
  public final RecyclerView rvIndicatorRecyclerView;

  /**
   * Declared as the project's CustomRecyclerView rather than a plain RecyclerView, so a plain
   * RecyclerView under this id would make bind throw ClassCastException.
   */
  @NonNull
  public final CustomRecyclerView rvManagerCheckInMainRecycler;

  @NonNull
  public final AppCompatTextView tvCheckInStepCount;

  @NonNull
  public final AppCompatTextView tvNextButton;

  @NonNull
  public final AppCompatTextView tvPreviousButton;

  @NonNull
  public final AppCompatTextView tvResetButton;

  @NonNull
  public final AppCompatTextView tvUserIdentity;

  @NonNull
  public final AppCompatTextView tvUserPosition;

  @NonNull
  public final AppCompatTextView tvUsername;

  private FragmentMyTeamCheckInBinding(@NonNull RelativeLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout flHeaderMain,
      @NonNull FrameLayout frameLayout, @NonNull AppCompatImageView ivDrawerIcon,
      @NonNull RoundedImageView ivUserIcon, @NonNull FrameLayout leftDrawer,
      @NonNull RelativeLayout rl, @NonNull LinearLayout rlFooterMain,
      @NonNull RecyclerView rvIndicatorRecyclerView,
      @NonNull CustomRecyclerView rvManagerCheckInMainRecycler,
      @NonNull AppCompatTextView tvCheckInStepCount, @NonNull AppCompatTextView tvNextButton,
      @NonNull AppCompatTextView tvPreviousButton, @NonNull AppCompatTextView tvResetButton,
      @NonNull AppCompatTextView tvUserIdentity, @NonNull AppCompatTextView tvUserPosition,
      @NonNull AppCompatTextView tvUsername) {
    // Stores references without checking them; the non-null guarantee comes entirely from bind's
    // checks before this call.
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.flHeaderMain = flHeaderMain;
    this.frameLayout = frameLayout;
    this.ivDrawerIcon = ivDrawerIcon;
    this.ivUserIcon = ivUserIcon;
    this.leftDrawer = leftDrawer;
    this.rl = rl;
    this.rlFooterMain = rlFooterMain;
    this.rvIndicatorRecyclerView = rvIndicatorRecyclerView;
    this.rvManagerCheckInMainRecycler = rvManagerCheckInMainRecycler;
    this.tvCheckInStepCount = tvCheckInStepCount;
    this.tvNextButton = tvNextButton;
    this.tvPreviousButton = tvPreviousButton;
    this.tvResetButton = tvResetButton;
    this.tvUserIdentity = tvUserIdentity;
    this.tvUserPosition = tvUserPosition;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Gives back the stored root, which is the very view passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentMyTeamCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTeamCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching even when a parent is given, so the
    // parent only shapes layout params here.
    View root = inflater.inflate(R.layout.fragment_my_team_check_in, parent, false);
    // addView on a null parent throws NullPointerException, so a true flag needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyTeamCheckInBinding bind(@NonNull View view) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    // Each step sets id before the lookup, so breaking out carries the id that failed. Falling off
    // the block happens only through a break.
    missingId: {
      id = R.id.drawer_layout;
      // findChildViewById looks only beneath view, never at view itself. If no descendant carries
      // the id, it returns null and the next line breaks out.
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

      id = R.id.rvIndicatorRecyclerView;
      RecyclerView rvIndicatorRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (rvIndicatorRecyclerView == null) {
        break missingId;
      }

      id = R.id.rvManagerCheckInMainRecycler;
      // The cast runs before the null check. A view that exists under this id but has the wrong
      // class fails with ClassCastException, not the missing-view message.
      CustomRecyclerView rvManagerCheckInMainRecycler = (CustomRecyclerView) ViewBindings.findChildViewById(view, id);
      if (rvManagerCheckInMainRecycler == null) {
        break missingId;
      }

      id = R.id.tvCheckInStepCount;
      AppCompatTextView tvCheckInStepCount = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (tvCheckInStepCount == null) {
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

      // Reached only after all seventeen lookups returned non-null. The root cast is the last step
      // that can still fail.
      return new FragmentMyTeamCheckInBinding((RelativeLayout) view, drawerLayout, flHeaderMain,
          frameLayout, ivDrawerIcon, ivUserIcon, leftDrawer, rl, rlFooterMain,
          rvIndicatorRecyclerView, rvManagerCheckInMainRecycler, tvCheckInStepCount, tvNextButton,
          tvPreviousButton, tvResetButton, tvUserIdentity, tvUserPosition, tvUsername);
    }
    // With both ivUserIcon and tvUsername absent, the fifth check breaks first, so only
    // ivUserIcon's name appears. getResourceName yields the package:type/entry form.
    String missingId = view.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never holds a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
