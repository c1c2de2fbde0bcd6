/*
 * Binds the custom_snack_bar layout to a cancel button, a message view and a background view. bind
 * requires btn_cancel and tv_message and throws a NullPointerException naming the first that is
 * absent; the background needs no lookup. inflate creates the tree and hands its root to bind.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensabex.R;
import com.rensabex.customview.CustomButton;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class CustomSnackBarBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton btnCancel;

  /**
   * Same instance as the root returned by getRoot, so changes made through either reference apply
   * to the same view.
   */
  @NonNull
  public final LinearLayout rlbackground;

  @NonNull
  public final CustomTextView tvMessage;

  private CustomSnackBarBinding(@NonNull LinearLayout rootView, @NonNull CustomButton btnCancel,
      @NonNull LinearLayout rlbackground, @NonNull CustomTextView tvMessage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.rlbackground = rlbackground;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSnackBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSnackBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_snack_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSnackBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      CustomButton btnCancel = (CustomButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // The root layout itself serves as the background view.
      LinearLayout rlbackground = (LinearLayout) rootView;

      // No lookup ran for the background, so id still held R.id.btn_cancel until this
      // reassignment. It must be set before tv_message is searched, or the error would name the
      // wrong view.
      id = R.id.tv_message;
      CustomTextView tvMessage = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout both for the background and for the root field. A root of
      // another type throws ClassCastException at the first of these casts.
      return new CustomSnackBarBinding((LinearLayout) rootView, btnCancel, rlbackground, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
