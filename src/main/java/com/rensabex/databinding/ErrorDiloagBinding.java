/*
 * Wraps the card-rooted error layout and keeps direct references to its OK button and error text.
 * Both inflate overloads end in bind, which finds each child once by id and throws if one is
 * absent, so the public fields are always set.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.rensabex.R;
import com.rensabex.customview.CustomButton;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class ErrorDiloagBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CustomButton btnOk;

  @NonNull
  public final CustomTextView tvError;

  private ErrorDiloagBinding(@NonNull CardView rootView, @NonNull CustomButton btnOk,
      @NonNull CustomTextView tvError) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tvError = tvError;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorDiloagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorDiloagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, which would then return the parent instead of the
    // new root; parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.error_diloag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorDiloagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_ok;
      CustomButton btnOk = (CustomButton) ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tv_error;
      CustomTextView tvError = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a CardView.
      return new ErrorDiloagBinding((CardView) rootView, btnOk, tvError);
    }
    // id still holds the failed lookup, because each step assigns it first; its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
