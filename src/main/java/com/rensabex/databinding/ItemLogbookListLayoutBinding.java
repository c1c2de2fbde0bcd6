/*
 * Binds the item_logbook_list_layout layout, whose root is a ConstraintLayout, to a guideline, two
 * text views and clSubLogbook, which is the root itself. Both inflate overloads end in bind, which
 * throws a NullPointerException naming the first absent child.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.rensabex.R;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class ItemLogbookListLayoutBinding {
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root without an ID lookup.
   */
  public final ConstraintLayout clSubLogbook;

  public final Guideline guidelinePer;

  public final CustomTextView tvPlace;

  public final CustomTextView tvTime;

  private ItemLogbookListLayoutBinding(ConstraintLayout rootView, ConstraintLayout clSubLogbook,
      Guideline guidelinePer, CustomTextView tvPlace, CustomTextView tvTime) {
    this.rootView = rootView;
    this.clSubLogbook = clSubLogbook;
    this.guidelinePer = guidelinePer;
    this.tvPlace = tvPlace;
    this.tvTime = tvTime;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemLogbookListLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemLogbookListLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Not attached while inflating, so bind gets the item root; attaching happens just below, and
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_logbook_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemLogbookListLayoutBinding bind(View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // Runs before id is first assigned, which works only because this step cannot break out; a
      // break added above the first id assignment would leave id unassigned and fail to compile.
      ConstraintLayout clSubLogbook = (ConstraintLayout) rootView;

      // Lookups stop at the first absent view, so the exception names only that one.
      id = R.id.guidelinePer;
      Guideline guidelinePer = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelinePer == null) {
        break missingId;
      }

      id = R.id.tvPlace;
      CustomTextView tvPlace = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tvTime;
      CustomTextView tvTime = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemLogbookListLayoutBinding((ConstraintLayout) rootView, clSubLogbook,
          guidelinePer, tvPlace, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
