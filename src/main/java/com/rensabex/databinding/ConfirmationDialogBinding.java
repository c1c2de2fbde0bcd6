/*
 * Binds the confirmation dialog layout, a ConstraintLayout root holding one CustomTextView for the
 * message. bind needs only the tv_msg view. If that view is missing, the NullPointerException
 * names it, and if the root is not a ConstraintLayout, the cast throws ClassCastException.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rensabex.R;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class ConfirmationDialogBinding {
  private final ConstraintLayout rootView;

  public final CustomTextView tvMsg;

  private ConfirmationDialogBinding(ConstraintLayout rootView, CustomTextView tvMsg) {
    this.rootView = rootView;
    this.tvMsg = tvMsg;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ConfirmationDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_msg;
      CustomTextView tvMsg = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      return new ConfirmationDialogBinding((ConstraintLayout) rootView, tvMsg);
    }
    // Reached only when tv_msg is not found under rootView. getResourceName turns the numeric id
    // back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ConfirmationDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ConfirmationDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.confirmation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
