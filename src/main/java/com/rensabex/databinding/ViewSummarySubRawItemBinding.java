/*
 * Wraps the view_summary_sub_raw_item layout in typed fields: a Guideline, three CustomTextViews
 * for title, status and date-time, and the root LinearLayout. The inflate overloads build the tree
 * from the layout and pass its root to bind, which fills the fields through the private
 * constructor. bind finds each child by id in a fixed order and throws a NullPointerException
 * naming the first view it cannot find. The root is exposed through both getRoot and the public
 * llSubRootview field, because bind passes the same object for both.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.rensabex.R;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class ViewSummarySubRawItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline guideline2;

  /**
   * Same object as rootView; it is never searched by id, so it cannot be the cause of a
   * missing-view error.
   */
  @NonNull
  public final LinearLayout llSubRootview;

  @NonNull
  public final CustomTextView tvSubDateTime;

  @NonNull
  public final CustomTextView tvSubStatus;

  @NonNull
  public final CustomTextView tvSubTitle;

  private ViewSummarySubRawItemBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline guideline2, @NonNull LinearLayout llSubRootview,
      @NonNull CustomTextView tvSubDateTime, @NonNull CustomTextView tvSubStatus,
      @NonNull CustomTextView tvSubTitle) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.llSubRootview = llSubRootview;
    this.tvSubDateTime = tvSubDateTime;
    this.tvSubStatus = tvSubStatus;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSummarySubRawItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSummarySubRawItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only when attachToParent is true, and then parent must be
    // non-null; a null parent with false is the standalone case.
    View root = inflater.inflate(R.layout.view_summary_sub_raw_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSummarySubRawItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every path through this block either returns a binding or breaks out with id set to the view
    // that was not found.
    missingId: {
      id = R.id.guideline2;
      Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      // The root cast cannot trigger the missing-view path; a root of another type throws
      // ClassCastException here instead.
      LinearLayout llSubRootview = (LinearLayout) rootView;

      // id still holds guideline2 until this reassignment, but the root cast step before it cannot
      // break out, so the error never reports the wrong view.
      id = R.id.tv_sub_date_time;
      CustomTextView tvSubDateTime = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubDateTime == null) {
        break missingId;
      }

      id = R.id.tv_sub_status;
      CustomTextView tvSubStatus = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubStatus == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      CustomTextView tvSubTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // llSubRootview fills both the rootView slot and the llSubRootview slot, so both names refer
      // to one view.
      return new ViewSummarySubRawItemBinding(llSubRootview, guideline2, llSubRootview,
          tvSubDateTime, tvSubStatus, tvSubTitle);
    }
    // The resource name for id makes the thrown message identify the specific view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
