/*
 * Wraps the logout dialog layout. Either inflate overload builds the view tree and passes it to
 * bind, which finds two buttons, one image and two text views and stores them as final fields of
 * one object. bind throws at the first required view it cannot find, so a returned binding never
 * holds a null field.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rensabex.R;
import com.rensabex.customview.CustomButton;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class LogoutDialogBinding {
  private final LinearLayout rootView;

  public final CustomButton btnCancel;

  public final CustomButton btnLogout;

  public final ImageView ivLogout;

  public final CustomTextView tvLogoutUsername;

  public final CustomTextView tvLogoutmsg;

  /**
   * Both buttons and both text views share a type, so argument order alone decides which field
   * receives which view.
   */
  private LogoutDialogBinding(LinearLayout rootView, CustomButton btnCancel,
      CustomButton btnLogout, ImageView ivLogout,
      CustomTextView tvLogoutUsername, CustomTextView tvLogoutmsg) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnLogout = btnLogout;
    this.ivLogout = ivLogout;
    this.tvLogoutUsername = tvLogoutUsername;
    this.tvLogoutmsg = tvLogoutmsg;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static LogoutDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LogoutDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies the layout params, and false defers attaching to the addView below.
    // attachToParent set to true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.logout_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LogoutDialogBinding bind(View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnCancel;
      CustomButton btnCancel = (CustomButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      CustomButton btnLogout = (CustomButton) ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      // The resource id uses underscores while the field is camel case. The error message reports
      // the resource name, so it names iv_logout.
      id = R.id.iv_logout;
      ImageView ivLogout = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogout == null) {
        break missingId;
      }

      id = R.id.tvLogoutUsername;
      CustomTextView tvLogoutUsername = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLogoutUsername == null) {
        break missingId;
      }

      id = R.id.tvLogoutmsg;
      CustomTextView tvLogoutmsg = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLogoutmsg == null) {
        break missingId;
      }

      // The root is cast without a check, after all lookups have passed; a root that is not a
      // LinearLayout throws ClassCastException here instead of the missing-view error.
      return new LogoutDialogBinding((LinearLayout) rootView, btnCancel, btnLogout, ivLogout,
          tvLogoutUsername, tvLogoutmsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
