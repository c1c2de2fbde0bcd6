/*
 * Turns the location request dialog layout into one object with final fields for two buttons, two
 * guidelines and a text view. Both inflate overloads end in bind. bind looks up the five views by
 * id in order, throws on the first one that is missing, and casts the root to LinearLayout before
 * building the binding through the private constructor. A returned binding never has a null field.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;

import com.rensabex.R;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class DialogGetLocationBinding {
  private final LinearLayout rootView;

  public final AppCompatButton btnNoLocation;

  public final AppCompatButton btnSwitchOn;

  /**
   * The Guideline fields hold positioning helpers from a ConstraintLayout; they are bound like the
   * other views, so their ids must exist in the layout.
   */
  public final Guideline guidelinePer;

  public final Guideline guidelinePerNo;

  public final CustomTextView tvLocatopnPermission;

  /**
   * Only bind builds instances, and only after confirming all five views exist.
   */
  private DialogGetLocationBinding(LinearLayout rootView, AppCompatButton btnNoLocation,
      AppCompatButton btnSwitchOn, Guideline guidelinePer, Guideline guidelinePerNo,
      CustomTextView tvLocatopnPermission) {
    this.rootView = rootView;
    this.btnNoLocation = btnNoLocation;
    this.btnSwitchOn = btnSwitchOn;
    this.guidelinePer = guidelinePer;
    this.guidelinePerNo = guidelinePerNo;
    this.tvLocatopnPermission = tvLocatopnPermission;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogGetLocationBinding inflate(LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  public static DialogGetLocationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach set to false so the root itself comes back for bind. parent is still
    // passed so the inflater can build the root's layout params. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_get_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a root can be attached to parent and still fail to bind.
    return bind(root);
  }

  public static DialogGetLocationBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // If both buttons are found but guidelinePer is not, id holds R.id.guidelinePer at the
      // break, and guidelinePerNo and the text view are skipped.
      id = R.id.btnNoLocation;
      AppCompatButton btnNoLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnNoLocation == null) {
        break missingId;
      }

      id = R.id.btnSwitchOn;
      AppCompatButton btnSwitchOn = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchOn == null) {
        break missingId;
      }

      id = R.id.guidelinePer;
      Guideline guidelinePer = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePer == null) {
        break missingId;
      }

      id = R.id.guidelinePerNo;
      Guideline guidelinePerNo = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePerNo == null) {
        break missingId;
      }

      // The id is looked up exactly as spelled in R, and the field uses the same spelling, so
      // renaming the layout id means changing both here.
      id = R.id.tvLocatopnPermission;
      CustomTextView tvLocatopnPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvLocatopnPermission == null) {
        break missingId;
      }

      return new DialogGetLocationBinding((LinearLayout) rootView, btnNoLocation, btnSwitchOn,
          guidelinePer, guidelinePerNo, tvLocatopnPermission);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
