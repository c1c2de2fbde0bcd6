/*
 * Binds the assessments fragment layout, a LinearLayout holding a RecyclerView and a text view, to
 * typed fields. Inflation through either overload ends in bind, which finds both children by id
 * and throws if one is missing, so the fields are never null.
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
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class FragmentAssessmentsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAssessments;

  @NonNull
  public final CustomTextView tvAssessmentFound;

  private FragmentAssessmentsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAssessments, @NonNull CustomTextView tvAssessmentFound) {
    this.rootView = rootView;
    this.rvAssessments = rvAssessments;
    this.tvAssessmentFound = tvAssessmentFound;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssessmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssessmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the new root rather than parent; parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_assessments, parent, false);
    // parent must be non-null here because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssessmentsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // rvAssessments is checked first, so if both children are absent the exception names
      // rvAssessments.
      id = R.id.rvAssessments;
      RecyclerView rvAssessments = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvAssessments == null) {
        break missingId;
      }

      id = R.id.tvAssessmentFound;
      CustomTextView tvAssessmentFound = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAssessmentFound == null) {
        break missingId;
      }

      return new FragmentAssessmentsBinding((LinearLayout) rootView, rvAssessments,
          tvAssessmentFound);
    }
    // Resolves the id of the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
