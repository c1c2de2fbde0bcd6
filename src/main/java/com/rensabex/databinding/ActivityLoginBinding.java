/*
 * Gives typed access to the views of activity_login, whose root is a ScrollView: three
 * CustomEditText inputs with TextInputLayout wrappers, a CustomButton, two CustomTextViews, a logo
 * and two containers. bind resolves twelve descendants by ID, takes the root itself as mainBg, and
 * constructs the instance only after every lookup has succeeded. inflate inflates the layout and
 * then calls bind. An absent ID ends binding with a NullPointerException naming that ID, and a
 * view of the wrong class ends it with a ClassCastException.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.rensabex.R;
import com.rensabex.customview.CustomButton;
import com.rensabex.customview.CustomEditText;
import com.rensabex.customview.CustomTextView;
import com.rensabex.customview.CustomeLinearLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivityLoginBinding {
  /**
   * Returned by getRoot; the same object is also exposed as mainBg.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButton btnLogin;

  @NonNull
  public final CustomEditText edtCompanyKey;

  /**
   * The field name keeps the triple s of its layout ID edtPasssword, so code that refers to it
   * must use that spelling.
   */
  @NonNull
  public final CustomEditText edtPasssword;

  @NonNull
  public final CustomEditText edtUsername;

  @NonNull
  public final FrameLayout frm;

  @NonNull
  public final ImageView ivCompanyLogo;

  /**
   * Typed as CustomeLinearLayout, the app's own class with its name as it stands; the view under
   * linear_layout must be an instance of it.
   */
  @NonNull
  public final CustomeLinearLayout linearLayout;

  /**
   * Public alias of the root ScrollView, set by casting rootView in bind rather than by a lookup,
   * so it can never be the missing view.
   */
  @NonNull
  public final ScrollView mainBg;

  @NonNull
  public final CustomTextView tvDevelopment;

  @NonNull
  public final CustomTextView tvForgotPassword;

  @NonNull
  public final TextInputLayout txtInputCompanyKey;

  @NonNull
  public final TextInputLayout txtInputFirstname;

  @NonNull
  public final TextInputLayout txtInputPassword;

  private ActivityLoginBinding(@NonNull ScrollView rootView, @NonNull CustomButton btnLogin,
      @NonNull CustomEditText edtCompanyKey, @NonNull CustomEditText edtPasssword,
      @NonNull CustomEditText edtUsername, @NonNull FrameLayout frm,
      @NonNull ImageView ivCompanyLogo, @NonNull CustomeLinearLayout linearLayout,
      @NonNull ScrollView mainBg, @NonNull CustomTextView tvDevelopment,
      @NonNull CustomTextView tvForgotPassword, @NonNull TextInputLayout txtInputCompanyKey,
      @NonNull TextInputLayout txtInputFirstname, @NonNull TextInputLayout txtInputPassword) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.edtCompanyKey = edtCompanyKey;
    this.edtPasssword = edtPasssword;
    this.edtUsername = edtUsername;
    this.frm = frm;
    this.ivCompanyLogo = ivCompanyLogo;
    this.linearLayout = linearLayout;
    this.mainBg = mainBg;
    this.tvDevelopment = tvDevelopment;
    this.tvForgotPassword = tvForgotPassword;
    this.txtInputCompanyKey = txtInputCompanyKey;
    this.txtInputFirstname = txtInputFirstname;
    this.txtInputPassword = txtInputPassword;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument overload inflates without a parent, so the root gets no layout params from
    // a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view stores its ID and breaks out to the exception below.
    int id;
    missingId: {
      // Lookups run in field order, so if both btnLogin and edtCompanyKey were absent, the message
      // would name btnLogin only.
      CustomButton btnLogin = (CustomButton) ViewBindings.findChildViewById(rootView, R.id.btnLogin);
      if (btnLogin == null) {
        id = R.id.btnLogin;
        break missingId;
      }

      CustomEditText edtCompanyKey = (CustomEditText) ViewBindings.findChildViewById(rootView, R.id.edtCompanyKey);
      if (edtCompanyKey == null) {
        id = R.id.edtCompanyKey;
        break missingId;
      }

      CustomEditText edtPasssword = (CustomEditText) ViewBindings.findChildViewById(rootView, R.id.edtPasssword);
      if (edtPasssword == null) {
        id = R.id.edtPasssword;
        break missingId;
      }

      CustomEditText edtUsername = (CustomEditText) ViewBindings.findChildViewById(rootView, R.id.edtUsername);
      if (edtUsername == null) {
        id = R.id.edtUsername;
        break missingId;
      }

      FrameLayout frm = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frm);
      if (frm == null) {
        id = R.id.frm;
        break missingId;
      }

      ImageView ivCompanyLogo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_company_logo);
      if (ivCompanyLogo == null) {
        id = R.id.iv_company_logo;
        break missingId;
      }

      CustomeLinearLayout linearLayout = (CustomeLinearLayout) ViewBindings.findChildViewById(rootView, R.id.linear_layout);
      if (linearLayout == null) {
        id = R.id.linear_layout;
        break missingId;
      }

      // No null check is needed because the root arrives non-null; the cast throws
      // ClassCastException if the bound root is not a ScrollView.
      ScrollView mainBg = (ScrollView) rootView;

      CustomTextView tvDevelopment = (CustomTextView) ViewBindings.findChildViewById(rootView, R.id.tvDevelopment);
      if (tvDevelopment == null) {
        id = R.id.tvDevelopment;
        break missingId;
      }

      CustomTextView tvForgotPassword = (CustomTextView) ViewBindings.findChildViewById(rootView, R.id.tvForgotPassword);
      if (tvForgotPassword == null) {
        id = R.id.tvForgotPassword;
        break missingId;
      }

      // The capital K in txt_input_CompanyKey is part of the ID and must match the layout exactly.
      TextInputLayout txtInputCompanyKey = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.txt_input_CompanyKey);
      if (txtInputCompanyKey == null) {
        id = R.id.txt_input_CompanyKey;
        break missingId;
      }

      TextInputLayout txtInputFirstname = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.txt_input_firstname);
      if (txtInputFirstname == null) {
        id = R.id.txt_input_firstname;
        break missingId;
      }

      TextInputLayout txtInputPassword = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.txt_input_password);
      if (txtInputPassword == null) {
        id = R.id.txt_input_password;
        break missingId;
      }

      // The root is passed twice, once as rootView and once as mainBg, so both fields refer to the
      // same ScrollView.
      return new ActivityLoginBinding((ScrollView) rootView, btnLogin, edtCompanyKey, edtPasssword,
          edtUsername, frm, ivCompanyLogo, linearLayout, mainBg, tvDevelopment, tvForgotPassword,
          txtInputCompanyKey, txtInputFirstname, txtInputPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // String.concat joins the fixed prefix and the resource name, so a missing frm, for example,
    // yields a message ending in id/frm.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
