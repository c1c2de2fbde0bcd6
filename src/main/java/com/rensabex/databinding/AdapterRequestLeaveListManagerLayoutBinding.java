/*
 * Binds the adapter_request_leave_list_manager_layout view tree to typed, final fields, so callers
 * read each child directly instead of searching for it. Both inflate overloads create the tree and
 * pass its root to bind. bind finds every child once, in a fixed order, and hands them to the
 * private constructor. Either every child is found and an object is returned, or an exception
 * names the first missing id.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.rensabex.R;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class AdapterRequestLeaveListManagerLayoutBinding {
  /**
   * Root of the tree. getRoot and getRootLayout return it, and bind also stores the same object in
   * llRootView.
   */
  private final LinearLayout rootView;

  public final CardView cardViewListItem;

  public final ConstraintLayout clCloseArrow;

  public final ConstraintLayout clOpenArrow;

  public final ImageView ivArrowDown;

  public final ImageView ivArrowUP;

  public final AppCompatImageView ivLabelBg;

  public final LinearLayout llRootView;

  public final RecyclerView rvSubUpComingList;

  public final CustomTextView tvLeaveStatus;

  public final CustomTextView tvLeaveStatusArrowUP;

  /**
   * Private, so instances exist only through bind, which has already checked every argument for
   * null.
   */
  private AdapterRequestLeaveListManagerLayoutBinding(LinearLayout rootView,
      CardView cardViewListItem, ConstraintLayout clCloseArrow,
      ConstraintLayout clOpenArrow, ImageView ivArrowDown,
      ImageView ivArrowUP, AppCompatImageView ivLabelBg,
      LinearLayout llRootView, RecyclerView rvSubUpComingList,
      CustomTextView tvLeaveStatus, CustomTextView tvLeaveStatusArrowUP) {
    this.rootView = rootView;
    this.cardViewListItem = cardViewListItem;
    this.clCloseArrow = clCloseArrow;
    this.clOpenArrow = clOpenArrow;
    this.ivArrowDown = ivArrowDown;
    this.ivArrowUP = ivArrowUP;
    this.ivLabelBg = ivLabelBg;
    this.llRootView = llRootView;
    this.rvSubUpComingList = rvSubUpComingList;
    this.tvLeaveStatus = tvLeaveStatus;
    this.tvLeaveStatusArrowUP = tvLeaveStatusArrowUP;
  }

  public View getRoot() {
    return getRootLayout();
  }

  public LinearLayout getRootLayout() {
    return rootView;
  }

  public static AdapterRequestLeaveListManagerLayoutBinding inflate(
      LayoutInflater inflater) {
    // With a null parent the inflater cannot build LayoutParams, so the root's own layout_
    // attributes are dropped until the caller attaches it somewhere.
    return inflate(inflater, null, false);
  }

  public static AdapterRequestLeaveListManagerLayoutBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is given only so LayoutParams can be built for the root. attachToRoot stays
    // false, and any adding is done by hand below.
    View root = inflater.inflate(R.layout.adapter_request_leave_list_manager_layout, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterRequestLeaveListManagerLayoutBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so a break out of this block leaves it holding the id of the
    // first child found missing. For example, if clCloseArrow is absent, nothing after it is
    // searched.
    missingId: {
      id = R.id.cardViewListItem;
      CardView cardViewListItem = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewListItem == null) {
        break missingId;
      }

      id = R.id.clCloseArrow;
      ConstraintLayout clCloseArrow = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clCloseArrow == null) {
        break missingId;
      }

      id = R.id.clOpenArrow;
      ConstraintLayout clOpenArrow = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clOpenArrow == null) {
        break missingId;
      }

      id = R.id.ivArrowDown;
      ImageView ivArrowDown = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDown == null) {
        break missingId;
      }

      id = R.id.ivArrowUP;
      ImageView ivArrowUP = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrowUP == null) {
        break missingId;
      }

      id = R.id.ivLabelBg;
      AppCompatImageView ivLabelBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLabelBg == null) {
        break missingId;
      }

      // The root view itself serves as llRootView
      LinearLayout llRootView = (LinearLayout) rootView;

      id = R.id.rvSubUpComingList;
      RecyclerView rvSubUpComingList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSubUpComingList == null) {
        break missingId;
      }

      id = R.id.tvLeaveStatus;
      CustomTextView tvLeaveStatus = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveStatus == null) {
        break missingId;
      }

      id = R.id.tvLeaveStatusArrowUP;
      CustomTextView tvLeaveStatusArrowUP = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveStatusArrowUP == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here and for llRootView above, so a root of any other
      // class throws ClassCastException.
      return new AdapterRequestLeaveListManagerLayoutBinding((LinearLayout) rootView,
          cardViewListItem, clCloseArrow, clOpenArrow, ivArrowDown, ivArrowUP, ivLabelBg,
          llRootView, rvSubUpComingList, tvLeaveStatus, tvLeaveStatusArrowUP);
    }
    // Turns the numeric id into its package:type/entry name, so the message ends like
    // ":id/tvLeaveStatus".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
