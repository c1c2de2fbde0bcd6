/*
 * Binds the view tree of the fragment_my_profile_layout layout and exposes twenty-three descendant
 * views plus a CoordinatorLayout root as typed public fields. Each inflate overload inflates the
 * layout without attaching it, adds it to the parent only when asked, and passes the root to bind.
 * bind looks up each id in turn and builds the object only when none is missing. A missing view
 * ends the call with a NullPointerException that names the first absent id, so a half-filled
 * binding never reaches a caller.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.rensabex.R;
import com.rensabex.customview.CustomEditText;
import com.rensabex.customview.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

/**
 * Immutable holder: all references are final and fixed at construction.
 */
public final class FragmentMyProfileLayoutBinding {

  /**
   * Returned by getRoot. This is the exact view given to bind, narrowed to CoordinatorLayout.
   */
  @NonNull private final CoordinatorLayout rootView;

  @NonNull public final AppBarLayout appBarLayout;

  @NonNull public final AppCompatButton btnCancel;

  @NonNull public final AppCompatButton btnCancelDup;

  /**
   * Here btnSave is a plain AppCompatButton, the same type as the other buttons in this binding,
   * and bind casts it accordingly.
   */
  @NonNull public final AppCompatButton btnSave;

  @NonNull public final AppCompatButton btnSaveDup;

  @NonNull public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull public final CustomEditText edtEmail;

  @NonNull public final CustomEditText edtGender;

  @NonNull public final CustomEditText edtcellnumber;

  @NonNull public final CustomEditText edtfirstname;

  @NonNull public final CustomEditText edtsurname;

  @NonNull public final ImageView ivDrawerMenu;

  @NonNull public final CircleImageView ivMyProfilePicture;

  /**
   * Typed RelativeLayout despite its name, matching the cast in bind. Calling ImageView methods on
   * it would not compile.
   */
  @NonNull public final RelativeLayout ivProfileEdit;

  @NonNull public final LinearLayout llBtnAll;

  @NonNull public final NestedScrollView scroll;

  @NonNull public final Toolbar toolbar;

  @NonNull public final CustomTextView tvParentHeading;

  @NonNull public final TextInputLayout txtCellNumber;

  @NonNull public final TextInputLayout txtEmail;

  @NonNull public final TextInputLayout txtInputFirstname;

  @NonNull public final TextInputLayout txtInputGender;

  @NonNull public final TextInputLayout txtLastFirstname;

  private FragmentMyProfileLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnCancelDup, @NonNull AppCompatButton btnSave,
      @NonNull AppCompatButton btnSaveDup, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CustomEditText edtEmail, @NonNull CustomEditText edtGender,
      @NonNull CustomEditText edtcellnumber, @NonNull CustomEditText edtfirstname,
      @NonNull CustomEditText edtsurname, @NonNull ImageView ivDrawerMenu,
      @NonNull CircleImageView ivMyProfilePicture, @NonNull RelativeLayout ivProfileEdit,
      @NonNull LinearLayout llBtnAll, @NonNull NestedScrollView scroll, @NonNull Toolbar toolbar,
      @NonNull CustomTextView tvParentHeading, @NonNull TextInputLayout txtCellNumber,
      @NonNull TextInputLayout txtEmail, @NonNull TextInputLayout txtInputFirstname,
      @NonNull TextInputLayout txtInputGender, @NonNull TextInputLayout txtLastFirstname) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnCancel = btnCancel;
    this.btnCancelDup = btnCancelDup;
    this.btnSave = btnSave;
    this.btnSaveDup = btnSaveDup;
    this.collapsingToolbar = collapsingToolbar;
    this.edtEmail = edtEmail;
    this.edtGender = edtGender;
    this.edtcellnumber = edtcellnumber;
    this.edtfirstname = edtfirstname;
    this.edtsurname = edtsurname;
    this.ivDrawerMenu = ivDrawerMenu;
    this.ivMyProfilePicture = ivMyProfilePicture;
    this.ivProfileEdit = ivProfileEdit;
    this.llBtnAll = llBtnAll;
    this.scroll = scroll;
    this.toolbar = toolbar;
    this.tvParentHeading = tvParentHeading;
    this.txtCellNumber = txtCellNumber;
    this.txtEmail = txtEmail;
    this.txtInputFirstname = txtInputFirstname;
    this.txtInputGender = txtInputGender;
    this.txtLastFirstname = txtLastFirstname;
  }

  /**
   * Gives the root of the inflated hierarchy. Every other field lives somewhere beneath it.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment. Root layout_ attributes in the XML are therefore not
   * applied, since LayoutInflater needs a parent to create layout params.
   */
  @NonNull
  public static FragmentMyProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false yields layout params suited to parent while still
    // returning the inflated root itself. Attaching through the inflater would return parent
    // instead, and bind would then look up ids from the wrong view.
    View root = inflater.inflate(R.layout.fragment_my_profile_layout, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView, so parent
    // is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree built by any means, as long as it carries these ids with these view classes. A
   * class mismatch surfaces as a ClassCastException at the matching cast.
   */
  @NonNull
  public static FragmentMyProfileLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup leave the block at once. Because id is written before each
    // lookup, its value on exit identifies the view that was absent.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById looks through the children of rootView and yields null when the id is
      // not found there.
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatButton btnCancel = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCancelDup;
      AppCompatButton btnCancelDup = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCancelDup == null) {
        break missingId;
      }

      id = R.id.btnSave;
      AppCompatButton btnSave = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnSaveDup;
      AppCompatButton btnSaveDup = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSaveDup == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      CustomEditText edtEmail = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtGender;
      CustomEditText edtGender = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtGender == null) {
        break missingId;
      }

      id = R.id.edtcellnumber;
      CustomEditText edtcellnumber = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtcellnumber == null) {
        break missingId;
      }

      id = R.id.edtfirstname;
      CustomEditText edtfirstname = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtfirstname == null) {
        break missingId;
      }

      id = R.id.edtsurname;
      CustomEditText edtsurname = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtsurname == null) {
        break missingId;
      }

      id = R.id.iv_drawer_menu;
      ImageView ivDrawerMenu = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDrawerMenu == null) {
        break missingId;
      }

      id = R.id.iv_my_profile_picture;
      CircleImageView ivMyProfilePicture = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMyProfilePicture == null) {
        break missingId;
      }

      // Worked case: if ll_btn_all and scroll were both missing but everything before them
      // existed, the break would come at ll_btn_all, and only that id would appear in the message.
      id = R.id.iv_Profile_edit;
      RelativeLayout ivProfileEdit = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (ivProfileEdit == null) {
        break missingId;
      }

      id = R.id.ll_btn_all;
      LinearLayout llBtnAll = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBtnAll == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_parent_heading;
      CustomTextView tvParentHeading = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvParentHeading == null) {
        break missingId;
      }

      id = R.id.txt_cell_number;
      TextInputLayout txtCellNumber = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (txtCellNumber == null) {
        break missingId;
      }

      id = R.id.txt_email;
      TextInputLayout txtEmail = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_input_firstname;
      TextInputLayout txtInputFirstname = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (txtInputFirstname == null) {
        break missingId;
      }

      id = R.id.txt_input_gender;
      TextInputLayout txtInputGender = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (txtInputGender == null) {
        break missingId;
      }

      id = R.id.txt_last_firstname;
      TextInputLayout txtLastFirstname = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (txtLastFirstname == null) {
        break missingId;
      }

      // Runs only after all twenty-three lookups pass. The CoordinatorLayout cast on rootView
      // comes last, so a root of another class fails here.
      return new FragmentMyProfileLayoutBinding((CoordinatorLayout) rootView, appBarLayout,
          btnCancel, btnCancelDup, btnSave, btnSaveDup, collapsingToolbar, edtEmail, edtGender,
          edtcellnumber, edtfirstname, edtsurname, ivDrawerMenu, ivMyProfilePicture, ivProfileEdit,
          llBtnAll, scroll, toolbar, tvParentHeading, txtCellNumber, txtEmail, txtInputFirstname,
          txtInputGender, txtLastFirstname);
    }
    // Converts the numeric id into its package:type/entry resource name for the message. The
    // variable may reuse the label's name because Java keeps labels and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view by exception, so callers never receive a binding with an absent
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
