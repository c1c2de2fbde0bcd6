/*
 * Binds the item_add_step_task layout to typed final fields: a ConstraintLayout root, which is
 * also exposed as clTaskstep, a delete ImageView and a CustomTextView. Both inflate overloads end
 * in bind. bind casts the root, looks up the two children by id, and returns a fully filled
 * binding or throws with the first missing id's name.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensabex.R;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class ItemAddStepTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as the root; bind assigns it from the root view, not from a lookup, so it can
   * never be missing.
   */
  @NonNull
  public final ConstraintLayout clTaskstep;

  @NonNull
  public final ImageView ivStepDelet;

  @NonNull
  public final CustomTextView tvStepName;

  /**
   * Private; rootView and clTaskstep are always passed the same object by bind.
   */
  private ItemAddStepTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTaskstep, @NonNull ImageView ivStepDelet,
      @NonNull CustomTextView tvStepName) {
    this.rootView = rootView;
    this.clTaskstep = clTaskstep;
    this.ivStepDelet = ivStepDelet;
    this.tvStepName = tvStepName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddStepTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddStepTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params; attachment happens in the branch below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_add_step_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddStepTaskBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // This cast runs first, so a root of the wrong type fails with ClassCastException before any
      // missing-view check.
      ConstraintLayout clTaskstep = (ConstraintLayout) rootView;

      id = R.id.iv_step_delet;
      ImageView ivStepDelet = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStepDelet == null) {
        break missingId;
      }

      // Reached only if iv_step_delet was found, so a missing tv_step_name is reported only when
      // the delete icon exists.
      id = R.id.tv_step_name;
      CustomTextView tvStepName = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStepName == null) {
        break missingId;
      }

      return new ItemAddStepTaskBinding((ConstraintLayout) rootView, clTaskstep, ivStepDelet,
          tvStepName);
    }
    // id holds the failed lookup's id, for example R.id.tv_step_name, and getResourceName turns it
    // into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
