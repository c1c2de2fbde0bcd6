/*
 * Wraps the view_summary_dialog_raw_item layout, a LinearLayout root holding one status ImageView
 * and three CustomTextViews, in typed fields so callers avoid repeated findViewById calls. Both
 * inflate overloads build the view tree from the layout and pass its root to bind. bind looks up
 * each child by id and builds the instance through the private constructor, so every public field
 * is non-null once an instance exists. If any of the four views is absent, bind throws a
 * NullPointerException naming that view's resource entry, and no binding is returned.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensabex.R;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class ViewSummaryDialogRawItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final CustomTextView tvDateTime;

  @NonNull
  public final CustomTextView tvStatus;

  @NonNull
  public final CustomTextView tvTitle;

  private ViewSummaryDialogRawItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStatus, @NonNull CustomTextView tvDateTime,
      @NonNull CustomTextView tvStatus, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.tvDateTime = tvDateTime;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSummaryDialogRawItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSummaryDialogRawItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply the layout params;
    // the view is added to parent separately and only when asked. A caller passing true must
    // therefore pass a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.view_summary_dialog_raw_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSummaryDialogRawItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The block ends either by returning the finished binding or by a break, so reaching the code
    // after it always means some lookup failed.
    missingId: {
      // Each lookup sets id before searching, so after a break id holds the view that was not
      // found; for example, if tv_status is absent, the throw reports tv_status, not tv_title.
      id = R.id.iv_status;
      ImageView ivStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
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

      // The root is cast to LinearLayout here; a layout with any other root type fails with
      // ClassCastException instead of the missing-view message.
      return new ViewSummaryDialogRawItemBinding((LinearLayout) rootView, ivStatus, tvDateTime,
          tvStatus, tvTitle);
    }
    // getResourceName turns the numeric id into its readable resource name, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
