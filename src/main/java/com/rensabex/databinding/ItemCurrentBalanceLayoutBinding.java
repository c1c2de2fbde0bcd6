/*
 * Wraps an inflated item_current_balance_layout view tree and keeps typed references to its views,
 * so callers skip repeated id lookups. Both inflate overloads end in bind. bind either returns a
 * fully populated binding or throws an exception that names the first required id it could not
 * find.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.rensabex.R;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class ItemCurrentBalanceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSubLeave;

  @NonNull
  public final Guideline guidelinePer;

  @NonNull
  public final Guideline guidelinefirst;

  @NonNull
  public final CustomTextView tvLeaveAvailablity;

  @NonNull
  public final CustomTextView tvLeavetype;

  /**
   * Private, so every instance comes from bind, after each required view has been found.
   */
  private ItemCurrentBalanceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSubLeave, @NonNull Guideline guidelinePer,
      @NonNull Guideline guidelinefirst, @NonNull CustomTextView tvLeaveAvailablity,
      @NonNull CustomTextView tvLeavetype) {
    this.rootView = rootView;
    this.clSubLeave = clSubLeave;
    this.guidelinePer = guidelinePer;
    this.guidelinefirst = guidelinefirst;
    this.tvLeaveAvailablity = tvLeaveAvailablity;
    this.tvLeavetype = tvLeavetype;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout object that bind also stores in clSubLeave.
    return rootView;
  }

  @NonNull
  public static ItemCurrentBalanceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The new root therefore gets no layout params from a container and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrentBalanceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent but is told not to attach, so it can build layout params from
    // parent and leave the attaching to the next step. This means a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_current_balance_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrentBalanceLayoutBinding bind(@NonNull View rootView) {
    // clSubLeave needs no lookup, because it is the root view itself cast to ConstraintLayout. A
    // root of any other type throws ClassCastException here.
    ConstraintLayout clSubLeave = (ConstraintLayout) rootView;

    int id;
    // id always holds the id of the lookup in progress, so a break leaves it on the first missing
    // view. For example, if guidelinePer is found but guidelinefirst is not, the block exits at
    // the second check with id equal to R.id.guidelinefirst.
    missingId: {
      id = R.id.guidelinePer;
      Guideline guidelinePer = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelinePer == null) {
        break missingId;
      }

      id = R.id.guidelinefirst;
      Guideline guidelinefirst = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelinefirst == null) {
        break missingId;
      }

      id = R.id.tvLeaveAvailablity;
      CustomTextView tvLeaveAvailablity = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveAvailablity == null) {
        break missingId;
      }

      id = R.id.tvLeavetype;
      CustomTextView tvLeavetype = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLeavetype == null) {
        break missingId;
      }

      return new ItemCurrentBalanceLayoutBinding((ConstraintLayout) rootView, clSubLeave,
          guidelinePer, guidelinefirst, tvLeaveAvailablity, tvLeavetype);
    }
    // Turns the numeric id into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
