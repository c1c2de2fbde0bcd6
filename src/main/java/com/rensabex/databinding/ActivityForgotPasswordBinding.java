/*
 * Binds the forgot-password layout's views to final fields. inflate builds the tree from
 * R.layout.activity_forgot_password and hands its root to bind, which fetches each required child
 * by id and throws NullPointerException naming the first one missing. Unlike the other fields,
 * mainBg is not looked up but is the LinearLayout root itself, so mainBg and getRoot() return the
 * same object.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.rensabex.R;
import com.rensabex.customview.CustomButton;
import com.rensabex.customview.CustomEditText;
import com.rensabex.customview.CustomTextView;
import com.rensabex.customview.CustomeLinearLayout;

import im.delight.android.webview.AdvancedWebView;

import androidx.viewbinding.ViewBindings;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CustomButton btnSend;

  @NonNull
  public final CustomEditText edtUsername;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CustomeLinearLayout linearLayout;

  /**
   * Same object as rootView: bind assigns the root directly, because findChildViewById only
   * searches views beneath the root and could never return it.
   */
  @NonNull
  public final LinearLayout mainBg;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomTextView tvToolbarTitle;

  @NonNull
  public final TextInputLayout txtInputFirstname;

  @NonNull
  public final AdvancedWebView webView;

  private ActivityForgotPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CustomButton btnSend,
      @NonNull CustomEditText edtUsername, @NonNull ImageView ivClose,
      @NonNull CustomeLinearLayout linearLayout, @NonNull LinearLayout mainBg, @NonNull Toolbar toolbar,
      @NonNull CustomTextView tvToolbarTitle, @NonNull TextInputLayout txtInputFirstname,
      @NonNull AdvancedWebView webView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnSend = btnSend;
    this.edtUsername = edtUsername;
    this.ivClose = ivClose;
    this.linearLayout = linearLayout;
    this.mainBg = mainBg;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
    this.txtInputFirstname = txtInputFirstname;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is then called on it.
   */
  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives the layout root rather than parent; attaching
    // happens by hand below.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block, leaving id set to the missing view's id for the
    // message after it.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnSend;
      CustomButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edtUsername;
      CustomEditText edtUsername = ViewBindings.findChildViewById(rootView, id);
      if (edtUsername == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The lookup assigns to CustomeLinearLayout, so a view of another class under
      // R.id.linear_layout throws ClassCastException here.
      id = R.id.linear_layout;
      CustomeLinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The root layout itself serves as the main background view.
      LinearLayout mainBg = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      CustomTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.txt_input_firstname;
      TextInputLayout txtInputFirstname = ViewBindings.findChildViewById(rootView, id);
      if (txtInputFirstname == null) {
        break missingId;
      }

      // Required like every other view here, so a layout without R.id.webView makes bind throw.
      id = R.id.webView;
      AdvancedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootView was already cast to LinearLayout for mainBg, so a wrong root type fails before
      // the toolbar lookup and never reaches this line.
      return new ActivityForgotPasswordBinding((LinearLayout) rootView, appBarLayout, btnSend,
          edtUsername, ivClose, linearLayout, mainBg, toolbar, tvToolbarTitle, txtInputFirstname,
          webView);
    }
    // Reached only through a break; reports the name of the id that was last assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
