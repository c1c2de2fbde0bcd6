/*
 * Binds the dialog_submit layout: two AppCompatButtons, two ConstraintLayout Guidelines and a
 * CustomTextView, all found under a LinearLayout root. inflate creates the views and then
 * delegates to bind. bind looks up each child by id in declaration order and builds the binding
 * only when all five exist, otherwise it throws.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.rensabex.R;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class DialogSubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btncancel;

  @NonNull
  public final AppCompatButton btnsubmit;

  /**
   * Guidelines count as required views too, so removing either from the layout makes bind throw
   * even though nothing visible depends on it here.
   */
  @NonNull
  public final Guideline guidelinePer;

  @NonNull
  public final Guideline guidelinePerNo;

  @NonNull
  public final CustomTextView tvSubmitNote;

  private DialogSubmitBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btncancel, @NonNull AppCompatButton btnsubmit,
      @NonNull Guideline guidelinePer, @NonNull Guideline guidelinePerNo,
      @NonNull CustomTextView tvSubmitNote) {
    this.rootView = rootView;
    this.btncancel = btncancel;
    this.btnsubmit = btnsubmit;
    this.guidelinePer = guidelinePer;
    this.guidelinePerNo = guidelinePerNo;
    this.tvSubmitNote = tvSubmitNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the root's layout attributes become LayoutParams for it; attaching
    // is left to the step below.
    View root = inflater.inflate(R.layout.dialog_submit, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubmitBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // On a null lookup the block is left early and id identifies which view was missing, which the
    // code after the block reports.
    missingId: {
      id = R.id.btncancel;
      AppCompatButton btncancel = ViewBindings.findChildViewById(rootView, id);
      if (btncancel == null) {
        break missingId;
      }

      id = R.id.btnsubmit;
      AppCompatButton btnsubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnsubmit == null) {
        break missingId;
      }

      id = R.id.guidelinePer;
      Guideline guidelinePer = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePer == null) {
        break missingId;
      }

      id = R.id.guidelinePerNo;
      Guideline guidelinePerNo = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePerNo == null) {
        break missingId;
      }

      id = R.id.tvSubmitNote;
      CustomTextView tvSubmitNote = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitNote == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if the layout root is some other
      // view type.
      return new DialogSubmitBinding((LinearLayout) rootView, btncancel, btnsubmit, guidelinePer,
          guidelinePerNo, tvSubmitNote);
    }
    // If, say, btnsubmit is absent, the exception message ends with the resource name
    // id/btnsubmit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
