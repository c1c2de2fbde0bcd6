/*
 * Binds the item_sub_request__manager_leave_list_layout row: a LinearLayout root holding four
 * CustomTextViews and a CircularImageView. Both inflate overloads hand the inflated root to bind.
 * bind reuses the root as clSubLeave, looks up the five children by ID in a fixed order, and
 * builds the binding only when all are found. The first absent child ends binding with a
 * NullPointerException naming its resource.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.rensabex.R;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class ItemSubRequestManagerLeaveListLayoutBinding {
  /**
   * Private root, returned by getRoot. It is the same object as clSubLeave.
   */
  private final LinearLayout rootView;

  /**
   * Every public view field is final and set by the private constructor. bind calls that
   * constructor only after each lookup has returned a non-null view.
   */
  public final LinearLayout clSubLeave;

  public final CustomTextView ctEmployeeLeaveDate;

  public final CustomTextView ctEmployeeLeaveStatus;

  public final CustomTextView ctEmployeeName;

  public final CustomTextView ctEmployeeNumber;

  public final CircularImageView ivEmployeeProfile;

  private ItemSubRequestManagerLeaveListLayoutBinding(LinearLayout rootView,
      LinearLayout clSubLeave, CustomTextView ctEmployeeLeaveDate,
      CustomTextView ctEmployeeLeaveStatus, CustomTextView ctEmployeeName,
      CustomTextView ctEmployeeNumber, CircularImageView ivEmployeeProfile) {
    this.rootView = rootView;
    this.clSubLeave = clSubLeave;
    this.ctEmployeeLeaveDate = ctEmployeeLeaveDate;
    this.ctEmployeeLeaveStatus = ctEmployeeLeaveStatus;
    this.ctEmployeeName = ctEmployeeName;
    this.ctEmployeeNumber = ctEmployeeNumber;
    this.ivEmployeeProfile = ivEmployeeProfile;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemSubRequestManagerLeaveListLayoutBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSubRequestManagerLeaveListLayoutBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the addView below does. That call needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sub_request__manager_leave_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSubRequestManagerLeaveListLayoutBinding bind(View rootView) {
    // Look up each required child; stop at the first missing one and report its ID.
    int id;
    missingId: {
      // Assigned from the root rather than looked up, so no null check is needed and this can
      // never be the ID in the error message.
      LinearLayout clSubLeave = (LinearLayout) rootView;

      // Lookups stop at the first null. For example, if ctEmployeeName and ivEmployeeProfile were
      // both missing, the message would name ctEmployeeName.
      id = R.id.ctEmployeeLeaveDate;
      CustomTextView ctEmployeeLeaveDate = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (ctEmployeeLeaveDate == null) {
        break missingId;
      }

      id = R.id.ctEmployeeLeaveStatus;
      CustomTextView ctEmployeeLeaveStatus = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (ctEmployeeLeaveStatus == null) {
        break missingId;
      }

      id = R.id.ctEmployeeName;
      CustomTextView ctEmployeeName = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (ctEmployeeName == null) {
        break missingId;
      }

      id = R.id.ctEmployeeNumber;
      CustomTextView ctEmployeeNumber = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (ctEmployeeNumber == null) {
        break missingId;
      }

      id = R.id.ivEmployeeProfile;
      CircularImageView ivEmployeeProfile = (CircularImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEmployeeProfile == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. rootView and clSubLeave are passed here as
      // the same object.
      return new ItemSubRequestManagerLeaveListLayoutBinding((LinearLayout) rootView, clSubLeave,
          ctEmployeeLeaveDate, ctEmployeeLeaveStatus, ctEmployeeName, ctEmployeeNumber,
          ivEmployeeProfile);
    }
    // The failing ID is resolved to its resource name through the root's Resources to build the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
