/*
 * Gives typed access to the eight id-bearing child views of the
 * activity_request_manager_leave_list layout, whose root is a CoordinatorLayout. inflate builds
 * the tree and passes its root to bind. bind looks up each id in turn and constructs the binding
 * only when all are present; otherwise it throws with the name of the first absent id. All fields
 * are final, so an instance always refers to the views of one inflated tree.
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

public final class ActivityRequestManagerLeaveListBinding {
  /**
   * The layout's outer view, reached through getRoot. It is never looked up by id, only cast from
   * the view handed to bind.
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
  public final RecyclerView rvRequestList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvNoLogbookData;

  @NonNull
  public final CustomTextView tvToolbarTitle;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private ActivityRequestManagerLeaveListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView ivClose,
      @NonNull ImageView ivNoLogbookData, @NonNull LinearLayout llNoLeaveData,
      @NonNull RecyclerView rvRequestList, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvNoLogbookData, @NonNull CustomTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ivClose = ivClose;
    this.ivNoLogbookData = ivNoLogbookData;
    this.llNoLeaveData = llNoLeaveData;
    this.rvRequestList = rvRequestList;
    this.toolbar = toolbar;
    this.tvNoLogbookData = tvNoLogbookData;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, leaving placement to the caller.
   */
  @NonNull
  public static ActivityRequestManagerLeaveListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation, because the inflater's attach flag is
   * always false. The explicit addView then attaches the root when attachToParent is true, which
   * requires parent to be non-null.
   */
  @NonNull
  public static ActivityRequestManagerLeaveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_request_manager_leave_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a tree inflated by other code, as long as its root is a CoordinatorLayout and all
   * eight ids exist beneath it.
   */
  @NonNull
  public static ActivityRequestManagerLeaveListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    // Lookups follow alphabetical field order, so with both iv_close and toolbar missing the error
    // names iv_close. The error lines after the block run only when a break leaves it.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivNoLogbookData;
      ImageView ivNoLogbookData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoLogbookData == null) {
        break missingId;
      }

      id = R.id.llNoLeaveData;
      LinearLayout llNoLeaveData = ViewBindings.findChildViewById(rootView, id);
      if (llNoLeaveData == null) {
        break missingId;
      }

      id = R.id.rvRequestList;
      RecyclerView rvRequestList = ViewBindings.findChildViewById(rootView, id);
      if (rvRequestList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvNoLogbookData;
      AppCompatTextView tvNoLogbookData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLogbookData == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      CustomTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // ivNoLogbookData and ivClose share the ImageView type, so their argument order must match
      // the constructor's; a swap would compile.
      return new ActivityRequestManagerLeaveListBinding((CoordinatorLayout) rootView, appBarLayout,
          ivClose, ivNoLogbookData, llNoLeaveData, rvRequestList, toolbar, tvNoLogbookData,
          tvToolbarTitle);
    }
    // The message carries the full resource name of the id that was being looked up when the break
    // happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
