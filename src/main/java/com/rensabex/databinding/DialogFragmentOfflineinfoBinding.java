/*
 * Turns the offline info dialog layout into one object holding its image and three text views in
 * final fields. Both inflate overloads lead to bind. bind finds each view by id in a fixed order,
 * throws on the first missing one, and otherwise casts the root to LinearLayout for the private
 * constructor. A binding that is returned therefore never has a null field.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.rensabex.R;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class DialogFragmentOfflineinfoBinding {
  private final LinearLayout rootView;

  public final AppCompatImageView ivInsufficientStorage;

  public final CustomTextView tvClose;

  public final CustomTextView tvMsg;

  public final CustomTextView tvName;

  /**
   * Reached only from bind, so every argument has already been checked to be non-null.
   */
  private DialogFragmentOfflineinfoBinding(LinearLayout rootView,
      AppCompatImageView ivInsufficientStorage, CustomTextView tvClose, CustomTextView tvMsg,
      CustomTextView tvName) {
    this.rootView = rootView;
    this.ivInsufficientStorage = ivInsufficientStorage;
    this.tvClose = tvClose;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is neither attached nor given layout params from a parent.
   */
  public static DialogFragmentOfflineinfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogFragmentOfflineinfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attach is always false here so the method keeps hold of the root; when attachToParent is
    // true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_fragment_offlineinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view throws even though the root may already
    // be in parent.
    return bind(root);
  }

  public static DialogFragmentOfflineinfoBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Order matters for the error message: if iv_insufficient_storage and tvClose exist but
      // tvMsg does not, the exception names tvMsg, and tvName is not checked.
      id = R.id.iv_insufficient_storage;
      AppCompatImageView ivInsufficientStorage = ViewBindings.findChildViewById(rootView, id);
      if (ivInsufficientStorage == null) {
        break missingId;
      }

      id = R.id.tvClose;
      CustomTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      CustomTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvName;
      CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The unchecked cast assumes the layout root is a LinearLayout; otherwise it throws
      // ClassCastException.
      return new DialogFragmentOfflineinfoBinding((LinearLayout) rootView, ivInsufficientStorage,
          tvClose, tvMsg, tvName);
    }
    // Converts the int id into its resource name, so the exception message identifies the missing
    // view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
