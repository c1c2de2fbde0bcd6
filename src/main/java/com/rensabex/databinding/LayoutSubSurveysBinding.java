/*
 * Inflates layout_sub_surveys, a LinearLayout root holding two text views for a survey name and a
 * completion date. The root doubles as llSubSurveys, so that field and getRoot() return the same
 * object. bind looks up the date view first and then the name view, which is the reverse of the
 * assessments layout, and throws on the first one missing.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensabex.R;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class LayoutSubSurveysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSubSurveys;

  @NonNull
  public final CustomTextView tvCompletionDate;

  @NonNull
  public final CustomTextView tvSurveysName;

  private LayoutSubSurveysBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSubSurveys, @NonNull CustomTextView tvCompletionDate,
      @NonNull CustomTextView tvSurveysName) {
    this.rootView = rootView;
    this.llSubSurveys = llSubSurveys;
    this.tvCompletionDate = tvCompletionDate;
    this.tvSurveysName = tvSurveysName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubSurveysBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubSurveysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sub_surveys, parent, false);
    // Attaching happens here only on request and needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubSurveysBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // No lookup is needed for the root, and this early cast makes a root that is not a
      // LinearLayout fail before any child is checked.
      LinearLayout llSubSurveys = (LinearLayout) rootView;

      id = R.id.tvCompletionDate;
      CustomTextView tvCompletionDate = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCompletionDate == null) {
        break missingId;
      }

      id = R.id.tvSurveysName;
      CustomTextView tvSurveysName = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSurveysName == null) {
        break missingId;
      }

      return new LayoutSubSurveysBinding((LinearLayout) rootView, llSubSurveys, tvCompletionDate,
          tvSurveysName);
    }
    // Because tvCompletionDate is checked first, a layout missing both text views reports
    // tvCompletionDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
