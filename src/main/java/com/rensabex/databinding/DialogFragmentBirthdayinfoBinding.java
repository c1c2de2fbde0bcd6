/*
 * Turns the birthday info dialog layout into one object holding its profile image and two text
 * views in final fields. inflate inflates the layout and passes the root to bind. bind finds the
 * three views by id in order and throws on the first one that is absent, so any binding it returns
 * has every field set.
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

public final class DialogFragmentBirthdayinfoBinding {
  private final LinearLayout rootView;

  public final CircularImageView ivProfilePic;

  public final CustomTextView tvMsg;

  public final CustomTextView tvName;

  /**
   * Only bind calls this, and only after all three lookups succeeded.
   */
  private DialogFragmentBirthdayinfoBinding(LinearLayout rootView, CircularImageView ivProfilePic,
      CustomTextView tvMsg, CustomTextView tvName) {
    this.rootView = rootView;
    this.ivProfilePic = ivProfilePic;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogFragmentBirthdayinfoBinding inflate(LayoutInflater inflater) {
    // Uses no parent, so the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  public static DialogFragmentBirthdayinfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by hand after inflation so that bind receives the layout root; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_birthdayinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogFragmentBirthdayinfoBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // If iv_profile_pic is found but tvMsg is not, id equals R.id.tvMsg when the block is left,
      // and tvName is never searched.
      id = R.id.iv_profile_pic;
      CircularImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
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

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogFragmentBirthdayinfoBinding((LinearLayout) rootView, ivProfilePic, tvMsg,
          tvName);
    }
    // The message carries the resource name of that id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
