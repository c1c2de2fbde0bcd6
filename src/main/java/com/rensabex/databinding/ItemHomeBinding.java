/*
 * Binds the item_home layout, whose root is a CustomeLinearLayout, to three typed child fields.
 * inflate creates the view and can attach it, then hands it to bind, which throws a
 * NullPointerException if any child is absent.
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

public final class ItemHomeBinding {
  private final CustomeLinearLayout rootView;

  public final ImageView ivTypeIcon;

  /**
   * Declared as a plain View, so bind stores whatever view has this ID without a cast.
   */
  public final View pendingView;

  public final CustomTextView tvMessage;

  private ItemHomeBinding(CustomeLinearLayout rootView, ImageView ivTypeIcon, View pendingView,
      CustomTextView tvMessage) {
    this.rootView = rootView;
    this.ivTypeIcon = ivTypeIcon;
    this.pendingView = pendingView;
    this.tvMessage = tvMessage;
  }

  public CustomeLinearLayout getRoot() {
    return rootView;
  }

  public static ItemHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by hand after inflating so that bind gets the item root and not the
    // parent; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemHomeBinding bind(View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups run in order and stop at the first absent view, which is the only one named in the
    // exception.
    missingId: {
      id = R.id.ivTypeIcon;
      ImageView ivTypeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTypeIcon == null) {
        break missingId;
      }

      id = R.id.pending_view;
      View pendingView = ViewBindings.findChildViewById(rootView, id);
      if (pendingView == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      CustomTextView tvMessage = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a CustomeLinearLayout.
      return new ItemHomeBinding((CustomeLinearLayout) rootView, ivTypeIcon, pendingView, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
