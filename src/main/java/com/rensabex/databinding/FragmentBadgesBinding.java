/*
 * Inflates the fragment_badges layout and gives typed references to its root FrameLayout and
 * eighteen views inside it, so callers use fields instead of repeated lookups. Both inflate
 * overloads end in bind. bind looks up every required id in a fixed order and builds the object
 * through the private constructor only when all of them are found. The first id that cannot be
 * found stops the lookups and is reported by resource name in a NullPointerException, so a
 * returned binding never holds a null view. Every field is final and assigned once, so a binding
 * stays tied to the one view tree it was built from.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rensabex.R;
import com.rensabex.customview.CustomTextView;
import com.rensabex.customview.CustomeLinearLayout;

import net.cachapa.expandablelayout.ExpandableLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Implementing ViewBinding lets generic code call getRoot without knowing the concrete layout;
 * here the root's static type is narrowed to FrameLayout.
 */
public final class FragmentBadgesBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the given view to FrameLayout, so a tree whose top
   * element is another class fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public view field from here down is non-null after construction, because bind throws
   * before reaching the constructor if any lookup returns null.
   */
  @NonNull
  public final ExpandableLayout badgesExpandableLayout;

  @NonNull
  public final CardView cvArrowDown;

  @NonNull
  public final CardView cvArrowUp;

  @NonNull
  public final AppCompatImageView ivBadgeArrow;

  @NonNull
  public final AppCompatImageView ivBadgeArrowDown;

  @NonNull
  public final ImageView ivBadgeLogo;

  @NonNull
  public final ImageView ivConnectionImage;

  @NonNull
  public final AppCompatImageView ivNoBadges;

  @NonNull
  public final LinearLayout linearNoBadge;

  @NonNull
  public final LinearLayout linearNoConnection;

  @NonNull
  public final CustomeLinearLayout llBadgesView;

  @NonNull
  public final CustomeLinearLayout llBadgesViewDown;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final RelativeLayout relMasterInfo;

  @NonNull
  public final RecyclerView rvMyBadges;

  @NonNull
  public final CustomTextView tvBadgeLevel;

  @NonNull
  public final CustomTextView tvMsg;

  @NonNull
  public final CustomTextView tvTraningLevelTitle;

  /**
   * Private so that instances come only from bind; it stores its arguments without checking them
   * and relies on bind's null checks.
   */
  private FragmentBadgesBinding(@NonNull FrameLayout rootView,
      @NonNull ExpandableLayout badgesExpandableLayout, @NonNull CardView cvArrowDown,
      @NonNull CardView cvArrowUp, @NonNull AppCompatImageView ivBadgeArrow,
      @NonNull AppCompatImageView ivBadgeArrowDown, @NonNull ImageView ivBadgeLogo,
      @NonNull ImageView ivConnectionImage, @NonNull AppCompatImageView ivNoBadges,
      @NonNull LinearLayout linearNoBadge, @NonNull LinearLayout linearNoConnection,
      @NonNull CustomeLinearLayout llBadgesView, @NonNull CustomeLinearLayout llBadgesViewDown,
      @NonNull NestedScrollView nestedScrollview, @NonNull RelativeLayout relMasterInfo,
      @NonNull RecyclerView rvMyBadges, @NonNull CustomTextView tvBadgeLevel,
      @NonNull CustomTextView tvMsg, @NonNull CustomTextView tvTraningLevelTitle) {
    this.rootView = rootView;
    this.badgesExpandableLayout = badgesExpandableLayout;
    this.cvArrowDown = cvArrowDown;
    this.cvArrowUp = cvArrowUp;
    this.ivBadgeArrow = ivBadgeArrow;
    this.ivBadgeArrowDown = ivBadgeArrowDown;
    this.ivBadgeLogo = ivBadgeLogo;
    this.ivConnectionImage = ivConnectionImage;
    this.ivNoBadges = ivNoBadges;
    this.linearNoBadge = linearNoBadge;
    this.linearNoConnection = linearNoConnection;
    this.llBadgesView = llBadgesView;
    this.llBadgesViewDown = llBadgesViewDown;
    this.nestedScrollview = nestedScrollview;
    this.relMasterInfo = relMasterInfo;
    this.rvMyBadges = rvMyBadges;
    this.tvBadgeLevel = tvBadgeLevel;
    this.tvMsg = tvMsg;
    this.tvTraningLevelTitle = tvTraningLevelTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the very view object bind received, so changes made through it show in the displayed
    // tree.
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With no parent, LayoutInflater has nothing to build
   * the root's layout parameters from, and the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentBadgesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, otherwise parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentBadgesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below. With true, LayoutInflater returns the parent
    // rather than the new root, and bind needs the root; passing parent still lets the root's
    // layout parameters be made for that parent.
    View root = inflater.inflate(R.layout.fragment_badges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated fragment_badges tree, not only one made by inflate. Each
   * successful lookup moves on to the next id, and a null breaks out of the labeled block to the
   * throw.
   */
  @NonNull
  public static FragmentBadgesBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the id of the failed lookup is still readable
    // after the break.
    int id;
    missingId: {
      id = R.id.badges_expandable_layout;
      // A view that has a matching id but a different class fails this cast with
      // ClassCastException rather than the missing-view error.
      ExpandableLayout badgesExpandableLayout = (ExpandableLayout) ViewBindings.findChildViewById(rootView, id);
      if (badgesExpandableLayout == null) {
        break missingId;
      }

      id = R.id.cvArrowDown;
      CardView cvArrowDown = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvArrowDown == null) {
        break missingId;
      }

      id = R.id.cvArrowUp;
      CardView cvArrowUp = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvArrowUp == null) {
        break missingId;
      }

      id = R.id.iv_badge_arrow;
      AppCompatImageView ivBadgeArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeArrow == null) {
        break missingId;
      }

      id = R.id.iv_badge_arrow_down;
      AppCompatImageView ivBadgeArrowDown = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeArrowDown == null) {
        break missingId;
      }

      id = R.id.iv_badge_logo;
      ImageView ivBadgeLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeLogo == null) {
        break missingId;
      }

      id = R.id.iv_connection_image;
      ImageView ivConnectionImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivConnectionImage == null) {
        break missingId;
      }

      id = R.id.iv_no_badges;
      AppCompatImageView ivNoBadges = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNoBadges == null) {
        break missingId;
      }

      id = R.id.linear_no_badge;
      LinearLayout linearNoBadge = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearNoBadge == null) {
        break missingId;
      }

      id = R.id.linear_no_connection;
      LinearLayout linearNoConnection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearNoConnection == null) {
        break missingId;
      }

      id = R.id.ll_badges_view;
      CustomeLinearLayout llBadgesView = (CustomeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBadgesView == null) {
        break missingId;
      }

      id = R.id.ll_badges_view_down;
      CustomeLinearLayout llBadgesViewDown = (CustomeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBadgesViewDown == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollview = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.rel_master_info;
      RelativeLayout relMasterInfo = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relMasterInfo == null) {
        break missingId;
      }

      id = R.id.rv_my_badges;
      RecyclerView rvMyBadges = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMyBadges == null) {
        break missingId;
      }

      id = R.id.tv_badge_level;
      CustomTextView tvBadgeLevel = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeLevel == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      CustomTextView tvMsg = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_traning_level_title;
      CustomTextView tvTraningLevelTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTraningLevelTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null views.
      return new FragmentBadgesBinding((FrameLayout) rootView, badgesExpandableLayout, cvArrowDown,
          cvArrowUp, ivBadgeArrow, ivBadgeArrowDown, ivBadgeLogo, ivConnectionImage, ivNoBadges,
          linearNoBadge, linearNoConnection, llBadgesView, llBadgesViewDown, nestedScrollview,
          relMasterInfo, rvMyBadges, tvBadgeLevel, tvMsg, tvTraningLevelTitle);
    }
    // Example: if iv_badge_logo is absent, the first five lookups succeed and the sixth returns
    // null. id then holds R.id.iv_badge_logo, and getResourceName gives the package:type/entry
    // form ending in id/iv_badge_logo for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
