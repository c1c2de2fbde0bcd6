/*
 * Wraps the change-password screen layout, giving typed access to its three password fields, their
 * input wrappers, the submit button and the logo. The inflate overloads build the layout and then
 * call bind, or a caller can call bind on an existing root. bind resolves the views in a fixed
 * order, stops at the first one missing and throws with its resource name. The layout root is
 * stored twice: once as the private rootView and once as the public mainBg.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.rensabex.R;
import com.rensabex.customview.CustomButton;
import com.rensabex.customview.CustomEditText;
import com.rensabex.customview.CustomeLinearLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivityChangePasswordBinding {
  /**
   * Layout root returned by getRoot. It is the same object as mainBg.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomButton btnChangePassword;

  @NonNull
  public final CustomEditText edtConfirmPasssword;

  @NonNull
  public final CustomEditText edtNewPasssword;

  @NonNull
  public final CustomEditText edtOldpassword;

  @NonNull
  public final ImageView ivCompanyLogo;

  @NonNull
  public final CustomeLinearLayout linearLayout;

  /**
   * Not looked up by ID. bind fills it by casting the root itself, so it always refers to the same
   * FrameLayout as rootView.
   */
  @NonNull
  public final FrameLayout mainBg;

  @NonNull
  public final TextInputLayout txtInputConfirmpassword;

  @NonNull
  public final TextInputLayout txtInputNewpassword;

  @NonNull
  public final TextInputLayout txtInputOldpassword;

  private ActivityChangePasswordBinding(@NonNull FrameLayout rootView,
      @NonNull CustomButton btnChangePassword, @NonNull CustomEditText edtConfirmPasssword,
      @NonNull CustomEditText edtNewPasssword, @NonNull CustomEditText edtOldpassword,
      @NonNull ImageView ivCompanyLogo, @NonNull CustomeLinearLayout linearLayout,
      @NonNull FrameLayout mainBg, @NonNull TextInputLayout txtInputConfirmpassword,
      @NonNull TextInputLayout txtInputNewpassword, @NonNull TextInputLayout txtInputOldpassword) {
    this.rootView = rootView;
    this.btnChangePassword = btnChangePassword;
    this.edtConfirmPasssword = edtConfirmPasssword;
    this.edtNewPasssword = edtNewPasssword;
    this.edtOldpassword = edtOldpassword;
    this.ivCompanyLogo = ivCompanyLogo;
    this.linearLayout = linearLayout;
    this.mainBg = mainBg;
    this.txtInputConfirmpassword = txtInputConfirmpassword;
    this.txtInputNewpassword = txtInputNewpassword;
    this.txtInputOldpassword = txtInputOldpassword;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null because addView is called on it. The
   * inflater gets the parent only to resolve layout parameters.
   */
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout and must contain a view for each ID below. Lookups stop at the
   * first missing ID.
   */
  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnChangePassword;
      CustomButton btnChangePassword = (CustomButton) ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.edtConfirmPasssword;
      CustomEditText edtConfirmPasssword = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtConfirmPasssword == null) {
        break missingId;
      }

      id = R.id.edtNewPasssword;
      CustomEditText edtNewPasssword = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtNewPasssword == null) {
        break missingId;
      }

      id = R.id.edtOldpassword;
      CustomEditText edtOldpassword = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtOldpassword == null) {
        break missingId;
      }

      id = R.id.iv_company_logo;
      ImageView ivCompanyLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyLogo == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      CustomeLinearLayout linearLayout = (CustomeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // No null check is needed because the root was passed in as non-null. This cast runs before
      // the last three lookups, so a root of the wrong type throws ClassCastException here even if
      // those IDs are also missing.
      FrameLayout mainBg = (FrameLayout) rootView;

      id = R.id.txt_input_confirmpassword;
      TextInputLayout txtInputConfirmpassword = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (txtInputConfirmpassword == null) {
        break missingId;
      }

      id = R.id.txt_input_newpassword;
      TextInputLayout txtInputNewpassword = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (txtInputNewpassword == null) {
        break missingId;
      }

      id = R.id.txt_input_oldpassword;
      TextInputLayout txtInputOldpassword = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (txtInputOldpassword == null) {
        break missingId;
      }

      // rootView and mainBg receive the same cast object, so changes made through either field act
      // on one view.
      return new ActivityChangePasswordBinding((FrameLayout) rootView, btnChangePassword,
          edtConfirmPasssword, edtNewPasssword, edtOldpassword, ivCompanyLogo, linearLayout, mainBg,
          txtInputConfirmpassword, txtInputNewpassword, txtInputOldpassword);
    }
    // The variable id holds the last ID tried, which is the one whose lookup returned null. For
    // example, if txt_input_newpassword is absent, the message names that resource in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
