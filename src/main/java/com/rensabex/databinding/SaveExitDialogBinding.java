/*
 * Holds the views of the save_exit_dialog layout: a LinearLayout root with two CustomButtons, an
 * ImageView and a CustomTextView. Both inflate overloads funnel into bind. bind resolves the four
 * children by id in declaration order, then either builds the holder or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensabex.R;
import com.rensabex.customview.CustomButton;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class SaveExitDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton btnCancel;

  @NonNull
  public final CustomButton btnSaveExit;

  @NonNull
  public final ImageView ivExitLearningPortal;

  @NonNull
  public final CustomTextView tvTitle;

  private SaveExitDialogBinding(@NonNull LinearLayout rootView, @NonNull CustomButton btnCancel,
      @NonNull CustomButton btnSaveExit, @NonNull ImageView ivExitLearningPortal,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSaveExit = btnSaveExit;
    this.ivExitLearningPortal = ivExitLearningPortal;
    this.tvTitle = tvTitle;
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
  public static SaveExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The view is added to parent afterwards, so
    // the value given to bind is the layout root itself rather than parent.
    View root = inflater.inflate(R.layout.save_exit_dialog, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveExitDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btnCancel;
      CustomButton btnCancel = (CustomButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSaveExit;
      CustomButton btnSaveExit = (CustomButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSaveExit == null) {
        break missingId;
      }

      id = R.id.iv_exit_learning_portal;
      ImageView ivExitLearningPortal = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivExitLearningPortal == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four lookups succeeded by this point, so every field is non-null. The root must be a
      // LinearLayout for the cast to pass.
      return new SaveExitDialogBinding((LinearLayout) rootView, btnCancel, btnSaveExit,
          ivExitLearningPortal, tvTitle);
    }
    // id still holds the lookup that failed. For example, it is R.id.iv_exit_learning_portal when
    // both buttons exist but the image does not. getResourceName turns it into the readable name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
