/*
 * Wraps the view_summary_new_raw_item layout in typed fields: a Guideline, two arrow images, two
 * arrow LinearLayouts, a RecyclerView and six CustomTextViews, plus the root LinearLayout. Both
 * inflate overloads inflate the layout and pass the root to bind. bind searches for each child by
 * id in a fixed order and builds the binding through the private constructor. The first id that
 * cannot be found stops the search, and bind throws a NullPointerException naming that resource.
 * The root LinearLayout is reachable both through getRoot and through the public llRootview field,
 * because bind passes the same object for both.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rensabex.R;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class ViewSummaryNewRawItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivUpArrow;

  @NonNull
  public final LinearLayout llDownArrow;

  /**
   * Same object as rootView; bind takes it from the root itself rather than from an id lookup.
   */
  @NonNull
  public final LinearLayout llRootview;

  @NonNull
  public final LinearLayout llUpArrow;

  @NonNull
  public final RecyclerView rvAddResEndPathway;

  @NonNull
  public final CustomTextView tvCountResourse;

  @NonNull
  public final CustomTextView tvDateTime;

  @NonNull
  public final CustomTextView tvStatus;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvUpCountResourse;

  @NonNull
  public final CustomTextView tvUpStatus;

  /**
   * Takes the root twice, once as rootView and once as llRootview, so callers can use either name.
   */
  private ViewSummaryNewRawItemBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline guideline2, @NonNull ImageView ivArrow, @NonNull ImageView ivUpArrow,
      @NonNull LinearLayout llDownArrow, @NonNull LinearLayout llRootview,
      @NonNull LinearLayout llUpArrow, @NonNull RecyclerView rvAddResEndPathway,
      @NonNull CustomTextView tvCountResourse, @NonNull CustomTextView tvDateTime,
      @NonNull CustomTextView tvStatus, @NonNull CustomTextView tvTitle,
      @NonNull CustomTextView tvUpCountResourse, @NonNull CustomTextView tvUpStatus) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.ivArrow = ivArrow;
    this.ivUpArrow = ivUpArrow;
    this.llDownArrow = llDownArrow;
    this.llRootview = llRootview;
    this.llUpArrow = llUpArrow;
    this.rvAddResEndPathway = rvAddResEndPathway;
    this.tvCountResourse = tvCountResourse;
    this.tvDateTime = tvDateTime;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvUpCountResourse = tvUpCountResourse;
    this.tvUpStatus = tvUpStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSummaryNewRawItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSummaryNewRawItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent false only skips layout params from a parent. A true flag
    // needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.view_summary_new_raw_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSummaryNewRawItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Leaving the block by break means the lookup whose id was just assigned returned null; a
    // normal finish always returns from inside it.
    missingId: {
      // The order of lookups decides which id is reported when several views are missing. For
      // example, with both iv_arrow and tv_title absent, the error names iv_arrow, because it is
      // checked first.
      id = R.id.guideline2;
      Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_up_arrow;
      ImageView ivUpArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUpArrow == null) {
        break missingId;
      }

      id = R.id.ll_down_arrow;
      LinearLayout llDownArrow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDownArrow == null) {
        break missingId;
      }

      // This step does no search and cannot fail, because ll_rootview is the root itself. Its cast
      // to LinearLayout throws ClassCastException if the layout root is of another type.
      LinearLayout llRootview = (LinearLayout) rootView;

      // Reassigning id only for the searched views keeps id pointing at the last searched view,
      // ll_down_arrow, across the root cast step.
      id = R.id.ll_up_arrow;
      LinearLayout llUpArrow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llUpArrow == null) {
        break missingId;
      }

      id = R.id.rv_add_res_end_pathway;
      RecyclerView rvAddResEndPathway = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvAddResEndPathway == null) {
        break missingId;
      }

      id = R.id.tv_count_resourse;
      CustomTextView tvCountResourse = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCountResourse == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      CustomTextView tvDateTime = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_status;
      CustomTextView tvStatus = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextView tvTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_up_count_resourse;
      CustomTextView tvUpCountResourse = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUpCountResourse == null) {
        break missingId;
      }

      id = R.id.tv_up_status;
      CustomTextView tvUpStatus = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUpStatus == null) {
        break missingId;
      }

      // llRootview is passed in both the rootView and llRootview slots, so getRoot and the public
      // field return the same view.
      return new ViewSummaryNewRawItemBinding(llRootview, guideline2, ivArrow,
          ivUpArrow, llDownArrow, llRootview, llUpArrow, rvAddResEndPathway, tvCountResourse,
          tvDateTime, tvStatus, tvTitle, tvUpCountResourse, tvUpStatus);
    }
    // Looks up the resource entry for the numeric id so the exception message reads as a view name
    // and not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
