/*
 * Inflates the item_sub_upcoming_leave_list_layout layout and exposes its ConstraintLayout root, a
 * guideline and two text views for a leave date and a reason. bind requires the three children by
 * id, in that order, and throws on the first one that is missing. The root itself is also
 * published as clSubLeave, so clSubLeave and getRoot() return the same object.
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

public final class ItemSubUpcomingLeaveListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSubLeave;

  @NonNull
  public final Guideline guidelinePer;

  @NonNull
  public final CustomTextView tvDateLeave;

  @NonNull
  public final CustomTextView tvLeaveReason;

  private ItemSubUpcomingLeaveListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSubLeave, @NonNull Guideline guidelinePer,
      @NonNull CustomTextView tvDateLeave, @NonNull CustomTextView tvLeaveReason) {
    this.rootView = rootView;
    this.clSubLeave = clSubLeave;
    this.guidelinePer = guidelinePer;
    this.tvDateLeave = tvDateLeave;
    this.tvLeaveReason = tvLeaveReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubUpcomingLeaveListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubUpcomingLeaveListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sub_upcoming_leave_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubUpcomingLeaveListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root becomes clSubLeave without a lookup, so it can never be reported missing. This
      // cast runs before any child lookup, so a root that is not a ConstraintLayout fails first
      // with ClassCastException.
      ConstraintLayout clSubLeave = (ConstraintLayout) rootView;

      id = R.id.guidelinePer;
      // The Guideline is a child view with its own id, so it is required and looked up just like
      // the text views.
      Guideline guidelinePer = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelinePer == null) {
        break missingId;
      }

      id = R.id.tvDateLeave;
      CustomTextView tvDateLeave = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateLeave == null) {
        break missingId;
      }

      id = R.id.tvLeaveReason;
      CustomTextView tvLeaveReason = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveReason == null) {
        break missingId;
      }

      return new ItemSubUpcomingLeaveListLayoutBinding((ConstraintLayout) rootView, clSubLeave,
          guidelinePer, tvDateLeave, tvLeaveReason);
    }
    // For example, a layout that has guidelinePer and tvDateLeave but no tvLeaveReason ends here
    // with id set to R.id.tvLeaveReason, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
