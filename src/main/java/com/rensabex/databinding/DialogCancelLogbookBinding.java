/*
 * Wraps the dialog_cancel_logbook layout, whose root is a LinearLayout, and exposes its two
 * AppCompatButtons, two Guidelines and a CustomTextView as public final fields. Every instance is
 * built through bind, so every binding returned has all five children present. A missing child
 * ends in a NullPointerException that carries the resource name of the absent id.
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

import com.rensabex.R;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class DialogCancelLogbookBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNo;

  @NonNull
  public final AppCompatButton btnYes;

  @NonNull
  public final Guideline guidelinePer;

  @NonNull
  public final Guideline guidelinePerNo;

  @NonNull
  public final CustomTextView tvDeleteNote;

  /**
   * Instances come only from bind, which passes in views it has already found.
   */
  private DialogCancelLogbookBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNo, @NonNull AppCompatButton btnYes,
      @NonNull Guideline guidelinePer, @NonNull Guideline guidelinePerNo,
      @NonNull CustomTextView tvDeleteNote) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.guidelinePer = guidelinePer;
    this.guidelinePerNo = guidelinePerNo;
    this.tvDeleteNote = tvDeleteNote;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelLogbookBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the root with no container layout params and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelLogbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added to parent by hand below.
    // That step requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_cancel_logbook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelLogbookBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run btnNo, btnYes, guidelinePer, guidelinePerNo, tvDeleteNote and stop at the first
    // gap. With btnYes missing, id is R.id.btnYes when control reaches the throw, and the later
    // views are never looked up.
    missingId: {
      id = R.id.btnNo;
      AppCompatButton btnNo = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      AppCompatButton btnYes = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.guidelinePer;
      Guideline guidelinePer = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelinePer == null) {
        break missingId;
      }

      id = R.id.guidelinePerNo;
      Guideline guidelinePerNo = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelinePerNo == null) {
        break missingId;
      }

      id = R.id.tvDeleteNote;
      CustomTextView tvDeleteNote = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteNote == null) {
        break missingId;
      }

      // rootView must be a LinearLayout here, or the cast throws ClassCastException.
      return new DialogCancelLogbookBinding((LinearLayout) rootView, btnNo, btnYes, guidelinePer,
          guidelinePerNo, tvDeleteNote);
    }
    // Runs only after a break, when id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
