/*
 * Turns the filter dialog layout into one object with a typed field for each view it needs, so
 * callers do not look views up by id themselves. Both inflate overloads end in bind. bind searches
 * for thirteen child views by id in a fixed order, casts the root to LinearLayout and passes
 * everything to the private constructor. Every field is final and set once, so a binding keeps
 * pointing at the same views. If the layout lacks any listed id, bind throws an exception naming
 * that id rather than returning a binding with a null field.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.rensabex.R;
import com.rensabex.customview.CustomButton;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class DialogFilterTasksModuleLayoutBinding {
  /**
   * Private and exposed only through getRoot; it is the same view that was passed to bind, cast to
   * LinearLayout.
   */
  private final LinearLayout rootView;

  public final CustomButton btnApply;

  public final Button btnClear;

  public final ConstraintLayout clColor;

  public final CustomTextView ctColor;

  public final CustomTextView ctProgress;

  public final Guideline guideline;

  public final ImageView ivCloseColor;

  public final ImageView ivOptionColor;

  public final LinearLayout llComplete;

  public final AppCompatSeekBar progress;

  public final RecyclerView rvColor;

  public final SwitchCompat scCompleted;

  public final AppCompatTextView tvCountProgress;

  /**
   * Private, so bind is the only way to create an instance. bind calls it only after every lookup
   * returned a non-null view, so no field is ever null.
   */
  private DialogFilterTasksModuleLayoutBinding(LinearLayout rootView, CustomButton btnApply,
      Button btnClear, ConstraintLayout clColor, CustomTextView ctColor, CustomTextView ctProgress,
      Guideline guideline, ImageView ivCloseColor, ImageView ivOptionColor, LinearLayout llComplete,
      AppCompatSeekBar progress, RecyclerView rvColor, SwitchCompat scCompleted,
      AppCompatTextView tvCountProgress) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnClear = btnClear;
    this.clColor = clColor;
    this.ctColor = ctColor;
    this.ctProgress = ctProgress;
    this.guideline = guideline;
    this.ivCloseColor = ivCloseColor;
    this.ivOptionColor = ivOptionColor;
    this.llComplete = llComplete;
    this.progress = progress;
    this.rvColor = rvColor;
    this.scCompleted = scCompleted;
    this.tvCountProgress = tvCountProgress;
  }

  /**
   * Returns the top of the view tree; every view held in the public fields sits somewhere below
   * it.
   */
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the root is not added anywhere and gets no layout params
   * from a parent; placing it is left to the caller.
   */
  public static DialogFilterTasksModuleLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogFilterTasksModuleLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true, so this method
    // gets the layout root itself and can bind it. Passing parent still lets the inflater build
    // layout params for the root. When attachToParent is true, parent must be non-null, because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_filter_tasks_module_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view still throws even though the root may already
    // be attached to parent.
    return bind(root);
  }

  /**
   * Also works on a root inflated some other way, as long as it is a LinearLayout holding every id
   * below.
   */
  public static DialogFilterTasksModuleLayoutBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first null. For example, if btn_apply and
      // btn_clear are found but cl_color is not, id holds R.id.cl_color when the block is left,
      // and none of the later ids are searched.
      id = R.id.btn_apply;
      CustomButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.cl_color;
      ConstraintLayout clColor = ViewBindings.findChildViewById(rootView, id);
      if (clColor == null) {
        break missingId;
      }

      id = R.id.ct_color;
      CustomTextView ctColor = ViewBindings.findChildViewById(rootView, id);
      if (ctColor == null) {
        break missingId;
      }

      id = R.id.ct_progress;
      CustomTextView ctProgress = ViewBindings.findChildViewById(rootView, id);
      if (ctProgress == null) {
        break missingId;
      }

      id = R.id.guideline;
      // The Guideline only helps position views inside a ConstraintLayout, yet it is required like
      // any other view, so removing it from the layout makes bind throw.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_close_color;
      ImageView ivCloseColor = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseColor == null) {
        break missingId;
      }

      id = R.id.iv_option_color;
      ImageView ivOptionColor = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionColor == null) {
        break missingId;
      }

      id = R.id.ll_complete;
      LinearLayout llComplete = ViewBindings.findChildViewById(rootView, id);
      if (llComplete == null) {
        break missingId;
      }

      id = R.id.progress;
      AppCompatSeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rv_color;
      RecyclerView rvColor = ViewBindings.findChildViewById(rootView, id);
      if (rvColor == null) {
        break missingId;
      }

      id = R.id.sc_completed;
      SwitchCompat scCompleted = ViewBindings.findChildViewById(rootView, id);
      if (scCompleted == null) {
        break missingId;
      }

      id = R.id.tvCountProgress;
      AppCompatTextView tvCountProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvCountProgress == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a LinearLayout; it is
      // reached only after all thirteen lookups succeed.
      return new DialogFilterTasksModuleLayoutBinding((LinearLayout) rootView, btnApply, btnClear,
          clColor, ctColor, ctProgress, guideline, ivCloseColor, ivOptionColor, llComplete, progress,
          rvColor, scCompleted, tvCountProgress);
    }
    // getResourceName turns the int id into its package:type/entry form, ending in id/cl_color in
    // the example above, so the message names the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
