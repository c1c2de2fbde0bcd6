/*
 * Inflates item_task_step_list_view_layout and exposes a nested ConstraintLayout, a checkbox, and
 * the root again under the name substep. bind looks up cb_layout and then cb_task_step, throwing
 * on the first one missing, and only then takes the root as substep. Because substep is the root
 * itself, substep and getRoot() always return the same object.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensabex.R;

import androidx.viewbinding.ViewBindings;

public final class ItemTaskStepListViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cbLayout;

  @NonNull
  public final AppCompatCheckBox cbTaskStep;

  @NonNull
  public final ConstraintLayout substep;

  private ItemTaskStepListViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cbLayout, @NonNull AppCompatCheckBox cbTaskStep,
      @NonNull ConstraintLayout substep) {
    this.rootView = rootView;
    this.cbLayout = cbLayout;
    this.cbTaskStep = cbTaskStep;
    this.substep = substep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskStepListViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the root's XML layout params are not applied without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskStepListViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_step_list_view_layout, parent, false);
    // Attaching is done here, after inflation, and needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskStepListViewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cb_layout;
      // cb_layout is searched for among the root's descendants, so it is a separate view from the
      // root.
      ConstraintLayout cbLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cbLayout == null) {
        break missingId;
      }

      id = R.id.cb_task_step;
      AppCompatCheckBox cbTaskStep = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbTaskStep == null) {
        break missingId;
      }

      // substep needs no lookup and cannot be missing. This cast, like the one in the constructor
      // call, throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout substep = (ConstraintLayout) rootView;

      return new ItemTaskStepListViewLayoutBinding((ConstraintLayout) rootView, cbLayout,
          cbTaskStep, substep);
    }
    // For example, if cb_layout exists but cb_task_step does not, id holds R.id.cb_task_step, and
    // that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
