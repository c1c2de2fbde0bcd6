/*
 * Inflates layout_sub_assessments, a LinearLayout root holding two text views for an assessment
 * name and a completion date. The root is also exposed as llSubAssessments, so that field and
 * getRoot() are the same object. bind requires the name view and then the date view, and throws on
 * the first one missing. Only a successful bind reaches the private constructor.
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

public final class LayoutSubAssessmentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSubAssessments;

  @NonNull
  public final CustomTextView tvAssessmentsName;

  @NonNull
  public final CustomTextView tvCompletionDate;

  private LayoutSubAssessmentsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSubAssessments, @NonNull CustomTextView tvAssessmentsName,
      @NonNull CustomTextView tvCompletionDate) {
    this.rootView = rootView;
    this.llSubAssessments = llSubAssessments;
    this.tvAssessmentsName = tvAssessmentsName;
    this.tvCompletionDate = tvCompletionDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubAssessmentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubAssessmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sub_assessments, parent, false);
    // Attaching is done here, not by the inflater; a null parent with attachToParent true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubAssessmentsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is taken as llSubAssessments without a lookup, so it cannot be reported missing.
      // This cast runs before the lookups, so a root that is not a LinearLayout fails first with
      // ClassCastException.
      LinearLayout llSubAssessments = (LinearLayout) rootView;

      id = R.id.tvAssessmentsName;
      CustomTextView tvAssessmentsName = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAssessmentsName == null) {
        break missingId;
      }

      id = R.id.tvCompletionDate;
      CustomTextView tvCompletionDate = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCompletionDate == null) {
        break missingId;
      }

      return new LayoutSubAssessmentsBinding((LinearLayout) rootView, llSubAssessments,
          tvAssessmentsName, tvCompletionDate);
    }
    // For example, with tvAssessmentsName present but tvCompletionDate absent, id is
    // R.id.tvCompletionDate, and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
