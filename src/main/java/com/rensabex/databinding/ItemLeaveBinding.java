/*
 * Binds the item_leave layout, whose root is a CustomeLinearLayout, to an icon, a nested
 * CustomeLinearLayout and a message text view. Both inflate overloads end in bind, which checks
 * all three children before it builds the binding.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rensabex.R;
import com.rensabex.customview.CustomTextView;
import com.rensabex.customview.CustomeLinearLayout;

import androidx.viewbinding.ViewBindings;

public final class ItemLeaveBinding {
  private final CustomeLinearLayout rootView;

  public final ImageView ivIcon;

  /**
   * Has the root's type but comes from its own ID lookup, not from the root.
   */
  public final CustomeLinearLayout linearLeave;

  public final CustomTextView tvMessage;

  private ItemLeaveBinding(CustomeLinearLayout rootView, ImageView ivIcon,
      CustomeLinearLayout linearLeave, CustomTextView tvMessage) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.linearLeave = linearLeave;
    this.tvMessage = tvMessage;
  }

  public CustomeLinearLayout getRoot() {
    return rootView;
  }

  public static ItemLeaveBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because addView is called on it.
   */
  public static ItemLeaveBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so the returned view is the item root that bind expects.
    View root = inflater.inflate(R.layout.item_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemLeaveBinding bind(View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The first absent view ends the lookups; later IDs are never searched, and only that one
    // appears in the message.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.linear_leave;
      CustomeLinearLayout linearLeave = (CustomeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLeave == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      CustomTextView tvMessage = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a CustomeLinearLayout.
      return new ItemLeaveBinding((CustomeLinearLayout) rootView, ivIcon, linearLeave, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
