/*
 * Holds typed references to the two children of the fragment_surveys layout, whose root is a
 * LinearLayout: a RecyclerView and a text view named for the no-surveys case. Both inflate methods
 * end in bind, which finds the two children in order and throws, naming the first one missing.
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

@SuppressWarnings("PMD")
public final class FragmentSurveysBinding {
  /**
   * bind casts its view to LinearLayout, so a different root type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSurveys;

  @NonNull
  public final CustomTextView tvSurveysNoFound;

  private FragmentSurveysBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvSurveys,
      @NonNull CustomTextView tvSurveysNoFound) {
    this.rootView = rootView;
    this.rvSurveys = rvSurveys;
    this.tvSurveysNoFound = tvSurveysNoFound;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveysBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_surveys, parent, false);
    // Attaching happens here rather than in the inflater so bind receives the layout root; a true
    // flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveysBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If rvSurveys is missing the block exits with id still R.id.rvSurveys and tvSurveysNoFound is
    // never looked up.
    missingId: {
      id = R.id.rvSurveys;
      RecyclerView rvSurveys = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSurveys == null) {
        break missingId;
      }

      id = R.id.tvSurveysNoFound;
      CustomTextView tvSurveysNoFound = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSurveysNoFound == null) {
        break missingId;
      }

      return new FragmentSurveysBinding((LinearLayout) rootView, rvSurveys, tvSurveysNoFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
