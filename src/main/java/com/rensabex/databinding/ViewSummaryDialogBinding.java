/*
 * Binds view_summary_dialog, whose LinearLayout root holds one RecyclerView exposed as
 * rvViewSummary. The layout can be inflated here or an existing root bound.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.rensabex.R;

import androidx.viewbinding.ViewBindings;

public final class ViewSummaryDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvViewSummary;

  private ViewSummaryDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvViewSummary) {
    this.rootView = rootView;
    this.rvViewSummary = rvViewSummary;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ViewSummaryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSummaryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the layout root. It is added to
    // parent below only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_summary_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSummaryDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A single lookup. If rv_view_summary is absent, the block breaks and the exception names that
    // id.
    missingId: {
      id = R.id.rv_view_summary;
      RecyclerView rvViewSummary = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvViewSummary == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. The RecyclerView is handed over without an
      // adapter or layout manager being set here.
      return new ViewSummaryDialogBinding((LinearLayout) rootView, rvViewSummary);
    }
    // Reached only on a failed lookup, with id still set to R.id.rv_view_summary.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
