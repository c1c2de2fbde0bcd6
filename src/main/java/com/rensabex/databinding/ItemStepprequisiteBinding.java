/*
 * Binds the item_stepprequisite row: a LinearLayout root with one ImageView and one
 * CustomTextView, reached through inflate or bind. bind accepts the row only when both children
 * are present; otherwise it throws a NullPointerException naming the missing resource.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rensabex.R;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class ItemStepprequisiteBinding {
  private final LinearLayout rootView;

  public final ImageView ivStatus;

  public final CustomTextView tvStep;

  private ItemStepprequisiteBinding(LinearLayout rootView, ImageView ivStatus,
      CustomTextView tvStep) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.tvStep = tvStep;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemStepprequisiteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemStepprequisiteBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. The root is added to parent below only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_stepprequisite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemStepprequisiteBinding bind(View rootView) {
    // Look up each required child; stop at the first missing one and report its ID.
    int id;
    missingId: {
      // iv_status is checked before tv_step, so if both are missing the error names iv_status.
      id = R.id.iv_status;
      ImageView ivStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_step;
      CustomTextView tvStep = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after both lookups have succeeded, and that
      // cast throws ClassCastException for any other root type.
      return new ItemStepprequisiteBinding((LinearLayout) rootView, ivStatus, tvStep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
