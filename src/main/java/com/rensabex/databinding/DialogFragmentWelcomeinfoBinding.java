/*
 * Turns the welcome info dialog layout into one object with final fields for its container, two
 * images and two text views. inflate inflates the layout and then calls bind. bind looks up the
 * five views by id in a fixed order and throws on the first one that is missing, so a returned
 * binding has every field set. The root must be a LinearLayout for the final cast to succeed.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rensabex.R;
import com.rensabex.customview.CustomTextView;
import com.rensabex.customview.CustomeLinearLayout;

import androidx.viewbinding.ViewBindings;

public final class DialogFragmentWelcomeinfoBinding {
  private final LinearLayout rootView;

  /**
   * Typed as the project's CustomeLinearLayout, so the view in the layout under this id must be
   * that class, since the lookup result is assigned to it.
   */
  public final CustomeLinearLayout content;

  public final ImageView ivDismiss;

  public final ImageView ivTypeIcon;

  public final CustomTextView tvMessage;

  public final CustomTextView tvMsg;

  /**
   * Private; bind is the only caller, and it calls this only after all five lookups succeeded.
   */
  private DialogFragmentWelcomeinfoBinding(LinearLayout rootView, CustomeLinearLayout content,
      ImageView ivDismiss, ImageView ivTypeIcon, CustomTextView tvMessage, CustomTextView tvMsg) {
    this.rootView = rootView;
    this.content = content;
    this.ivDismiss = ivDismiss;
    this.ivTypeIcon = ivTypeIcon;
    this.tvMessage = tvMessage;
    this.tvMsg = tvMsg;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogFragmentWelcomeinfoBinding inflate(LayoutInflater inflater) {
    // No parent is passed, so the root is returned detached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  public static DialogFragmentWelcomeinfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so bind gets the layout root; when attachToParent is true, parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_fragment_welcomeinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogFragmentWelcomeinfoBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // If content and iv_dismiss are found but ivTypeIcon is missing, id holds R.id.ivTypeIcon at
      // the break, and the two text views are never looked up.
      id = R.id.content;
      CustomeLinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_dismiss;
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.ivTypeIcon;
      ImageView ivTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeIcon == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      CustomTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // tvMsg is a separate id from tvMessage above; both must be present, so removing either from
      // the layout makes bind throw.
      id = R.id.tvMsg;
      CustomTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      return new DialogFragmentWelcomeinfoBinding((LinearLayout) rootView, content, ivDismiss,
          ivTypeIcon, tvMessage, tvMsg);
    }
    // Resolves the failing id to its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
