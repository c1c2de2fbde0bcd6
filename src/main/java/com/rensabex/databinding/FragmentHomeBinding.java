/*
 * Holds typed references to the views of the fragment_home layout so that calling code can reach
 * them without repeated lookups. The inflate methods build the view tree from the layout resource
 * and pass its root to bind. bind finds each required child by id in a fixed order and only then
 * calls the private constructor. If any child is absent, bind throws before a binding exists, so
 * every public field of a returned instance is set and non-null. Instances keep no other state,
 * and each call to inflate creates a new tree.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.rensabex.R;
import com.rensabex.customview.CustomTextView;
import com.rensabex.customview.CustomeLinearLayout;
import com.rensabex.customview.recyclerview.FilterRecyclerView;

import net.cachapa.expandablelayout.ExpandableLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentHomeBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that was passed to bind,
   * cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Like every public view field here, this is assigned once in the constructor and is never null,
   * because bind will not construct the binding when the lookup for its id comes back empty.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView cacheImage;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final ImageView ivArrowRotate;

  @NonNull
  public final ImageView ivDrawerMenu;

  @NonNull
  public final AppCompatImageView ivProfileBg;

  @NonNull
  public final CircularImageView ivProfilePicture;

  @NonNull
  public final ImageView ivSyncIcon;

  @NonNull
  public final AppCompatImageView ivTransparentLayer;

  @NonNull
  public final CustomeLinearLayout linearList;

  /**
   * recyclerView and recyclerViewLeave share the FilterRecyclerView type but are looked up under
   * different ids, recyclerView and recyclerView_leave, so they refer to two separate views.
   */
  @NonNull
  public final FilterRecyclerView recyclerView;

  @NonNull
  public final FilterRecyclerView recyclerViewLeave;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomTextView tvAccountSyncMsg;

  @NonNull
  public final CustomTextView tvCollapstitle;

  @NonNull
  public final CustomTextView tvParentHeading;

  @NonNull
  public final CustomTextView tvRetrivingNotification;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself just stores the references.
   */
  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView cacheImage, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ExpandableLayout expandableLayout, @NonNull ImageView ivArrowRotate,
      @NonNull ImageView ivDrawerMenu, @NonNull AppCompatImageView ivProfileBg,
      @NonNull CircularImageView ivProfilePicture, @NonNull ImageView ivSyncIcon,
      @NonNull AppCompatImageView ivTransparentLayer, @NonNull CustomeLinearLayout linearList,
      @NonNull FilterRecyclerView recyclerView, @NonNull FilterRecyclerView recyclerViewLeave,
      @NonNull NestedScrollView scroll, @NonNull Toolbar toolbar,
      @NonNull CustomTextView tvAccountSyncMsg, @NonNull CustomTextView tvCollapstitle,
      @NonNull CustomTextView tvParentHeading, @NonNull CustomTextView tvRetrivingNotification) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cacheImage = cacheImage;
    this.collapsingToolbar = collapsingToolbar;
    this.expandableLayout = expandableLayout;
    this.ivArrowRotate = ivArrowRotate;
    this.ivDrawerMenu = ivDrawerMenu;
    this.ivProfileBg = ivProfileBg;
    this.ivProfilePicture = ivProfilePicture;
    this.ivSyncIcon = ivSyncIcon;
    this.ivTransparentLayer = ivTransparentLayer;
    this.linearList = linearList;
    this.recyclerView = recyclerView;
    this.recyclerViewLeave = recyclerViewLeave;
    this.scroll = scroll;
    this.toolbar = toolbar;
    this.tvAccountSyncMsg = tvAccountSyncMsg;
    this.tvCollapstitle = tvCollapstitle;
    this.tvParentHeading = tvParentHeading;
    this.tvRetrivingNotification = tvRetrivingNotification;
  }

  /**
   * Returns the top of the bound tree; every field above refers to a view found beneath it.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): no parent is used, so the root gets no layout
   * params from a container and stays detached.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it directly
   * with addView.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent; parent, when given, only supplies layout params, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any tree already inflated from this layout, not only one made by inflate. Each id
   * below must resolve to a view of the cast class and the root must be a CoordinatorLayout, or a
   * cast throws ClassCastException instead of reaching the error path.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block gives failures a single exit: a null lookup breaks to the code after the
    // block with the failing id still in id, while full success returns from inside the block and
    // never reaches the throw.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById searches the views beneath rootView, not rootView itself, and a null
      // result means no view there carries the id.
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cache_image;
      // Lookups stop at the first miss: if app_bar_layout is found but cache_image is not, id is
      // R.id.cache_image at the break, the remaining ids are never checked, and the message names
      // cache_image alone.
      ImageView cacheImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cacheImage == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.expandable_layout;
      ExpandableLayout expandableLayout = (ExpandableLayout) ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.iv_arrow_rotate;
      ImageView ivArrowRotate = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRotate == null) {
        break missingId;
      }

      id = R.id.iv_drawer_menu;
      ImageView ivDrawerMenu = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDrawerMenu == null) {
        break missingId;
      }

      id = R.id.iv_profile_bg;
      AppCompatImageView ivProfileBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProfileBg == null) {
        break missingId;
      }

      id = R.id.iv_profile_picture;
      CircularImageView ivProfilePicture = (CircularImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicture == null) {
        break missingId;
      }

      id = R.id.iv_sync_icon;
      ImageView ivSyncIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSyncIcon == null) {
        break missingId;
      }

      id = R.id.iv_transparent_layer;
      AppCompatImageView ivTransparentLayer = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTransparentLayer == null) {
        break missingId;
      }

      id = R.id.linear_list;
      CustomeLinearLayout linearList = (CustomeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearList == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      FilterRecyclerView recyclerView = (FilterRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView_leave;
      FilterRecyclerView recyclerViewLeave = (FilterRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLeave == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_account_sync_msg;
      CustomTextView tvAccountSyncMsg = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAccountSyncMsg == null) {
        break missingId;
      }

      id = R.id.tv_collapstitle;
      CustomTextView tvCollapstitle = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCollapstitle == null) {
        break missingId;
      }

      id = R.id.tv_parent_heading;
      CustomTextView tvParentHeading = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvParentHeading == null) {
        break missingId;
      }

      id = R.id.tvRetrivingNotification;
      CustomTextView tvRetrivingNotification = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRetrivingNotification == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root is cast here, after the children,
      // so a wrong root class shows up only once all children exist.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, appBarLayout, cacheImage,
          collapsingToolbar, expandableLayout, ivArrowRotate, ivDrawerMenu, ivProfileBg,
          ivProfilePicture, ivSyncIcon, ivTransparentLayer, linearList, recyclerView,
          recyclerViewLeave, scroll, toolbar, tvAccountSyncMsg, tvCollapstitle, tvParentHeading,
          tvRetrivingNotification);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, for example one
    // ending in id/cache_image in the case above, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is thrown rather than null being returned, so callers never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
