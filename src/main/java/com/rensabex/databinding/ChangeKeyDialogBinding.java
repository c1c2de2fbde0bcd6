/*
 * Binds the change key dialog layout, a LinearLayout root with cancel and change key CustomButtons
 * and an ImageView. bind finds btnCancel, btnChangeKey and iv_change_key in turn and throws a
 * NullPointerException naming the first one absent. Only after all three are found is the root
 * cast to LinearLayout and the binding built.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rensabex.R;
import com.rensabex.customview.CustomButton;

import androidx.viewbinding.ViewBindings;

public final class ChangeKeyDialogBinding {
  private final LinearLayout rootView;

  public final CustomButton btnCancel;

  public final CustomButton btnChangeKey;

  public final ImageView ivChangeKey;

  private ChangeKeyDialogBinding(LinearLayout rootView, CustomButton btnCancel,
      CustomButton btnChangeKey, ImageView ivChangeKey) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnChangeKey = btnChangeKey;
    this.ivChangeKey = ivChangeKey;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ChangeKeyDialogBinding bind(View rootView) {
    int id;
    missingId: {
      // If neither button is present, the error names btnCancel, since it is looked up first and
      // the block is left at once.
      id = R.id.btnCancel;
      CustomButton btnCancel = (CustomButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnChangeKey;
      CustomButton btnChangeKey = (CustomButton) ViewBindings.findChildViewById(rootView, id);
      if (btnChangeKey == null) {
        break missingId;
      }

      id = R.id.iv_change_key;
      ImageView ivChangeKey = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChangeKey == null) {
        break missingId;
      }

      return new ChangeKeyDialogBinding((LinearLayout) rootView, btnCancel, btnChangeKey,
          ivChangeKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ChangeKeyDialogBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  public static ChangeKeyDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.change_key_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
