/*
 * Gives typed access to the children of adapter_upcoming_leave_list_layout: a card, two arrow
 * header rows, up and down arrow images, a label background, two status texts and a nested
 * RecyclerView. The inflate overloads create the tree and always finish in bind, which searches
 * each child once and builds an immutable holder through the private constructor. Its fields and
 * lookup order match AdapterRequestLeaveListManagerLayoutBinding; only the layout resource
 * differs.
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

public final class AdapterUpcomingLeaveListLayoutBinding {
  /**
   * Same object as llRootView. It is kept private and exposed through getRootLayout and, as a
   * plain View, through getRoot.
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

  private AdapterUpcomingLeaveListLayoutBinding(LinearLayout rootView,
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

  public static AdapterUpcomingLeaveListLayoutBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  public static AdapterUpcomingLeaveListLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because LayoutInflater would otherwise
    // return the parent rather than the layout root that bind needs.
    View root = inflater.inflate(R.layout.adapter_upcoming_leave_list_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; a null one throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterUpcomingLeaveListLayoutBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the child that was
    // not found, so only the first absence is reported.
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

      // Every cast assumes the view with this id has the stated class. A view of another class
      // under the same id throws ClassCastException rather than the missing-view message.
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

      // Reachable only when all nine lookups succeeded, so no field of the new object is null.
      return new AdapterUpcomingLeaveListLayoutBinding((LinearLayout) rootView, cardViewListItem,
          clCloseArrow, clOpenArrow, ivArrowDown, ivArrowUP, ivLabelBg, llRootView,
          rvSubUpComingList, tvLeaveStatus, tvLeaveStatusArrowUP);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException so callers never get a partly bound holder. The message
    // ends with the resolved id name, for example "id/ivArrowUP".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
