/*
 * Gives typed, non-null access to eight child views of the activity_upcoming_manager_leave_list
 * layout, rooted in a CoordinatorLayout. Both inflate overloads inflate the layout and end in
 * bind. bind fetches each view by id in order and constructs the instance only when all eight
 * exist; otherwise it throws naming the first absent id. It shares ids such as iv_close,
 * ivNoLogbookData and llNoLeaveData with the upcoming leave list binding, but binds its list as
 * rvUpcomingManagerList.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.rensabex.R;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivityUpcomingManagerLeaveListBinding {
  /**
   * Reachable only through getRoot; the cast in bind fixes its type as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNoLogbookData;

  @NonNull
  public final LinearLayout llNoLeaveData;

  @NonNull
  public final RecyclerView rvUpcomingManagerList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvNoLogbookData;

  @NonNull
  public final CustomTextView tvToolbarTitle;

  /**
   * Private, so every instance comes from bind with all views already found.
   */
  private ActivityUpcomingManagerLeaveListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView ivClose,
      @NonNull ImageView ivNoLogbookData, @NonNull LinearLayout llNoLeaveData,
      @NonNull RecyclerView rvUpcomingManagerList, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvNoLogbookData, @NonNull CustomTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ivClose = ivClose;
    this.ivNoLogbookData = ivNoLogbookData;
    this.llNoLeaveData = llNoLeaveData;
    this.rvUpcomingManagerList = rvUpcomingManagerList;
    this.toolbar = toolbar;
    this.tvNoLogbookData = tvNoLogbookData;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpcomingManagerLeaveListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment leaves placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpcomingManagerLeaveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachToRoot is false, so the sole attachment is
    // the addView below.
    View root = inflater.inflate(R.layout.activity_upcoming_manager_leave_list, parent, false);
    // attachToParent true demands a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpcomingManagerLeaveListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each null result breaks past the return to the throw, with id left at the failed lookup; if
    // the layout lacked only tvNoLogbookData, six lookups would pass and the seventh id would be
    // reported.
    missingId: {
      id = R.id.app_bar_layout;
      // A view found under the right id but of another class fails the cast with
      // ClassCastException, not the missing-view exception.
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivNoLogbookData;
      ImageView ivNoLogbookData = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNoLogbookData == null) {
        break missingId;
      }

      id = R.id.llNoLeaveData;
      LinearLayout llNoLeaveData = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNoLeaveData == null) {
        break missingId;
      }

      id = R.id.rvUpcomingManagerList;
      RecyclerView rvUpcomingManagerList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvUpcomingManagerList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvNoLogbookData;
      AppCompatTextView tvNoLogbookData = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoLogbookData == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      CustomTextView tvToolbarTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new ActivityUpcomingManagerLeaveListBinding((CoordinatorLayout) rootView, appBarLayout,
          ivClose, ivNoLogbookData, llNoLeaveData, rvUpcomingManagerList, toolbar, tvNoLogbookData,
          tvToolbarTitle);
    }
    // Converts the failed numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
