/*
 * Wraps the view tree inflated from the fragment_my_details layout and keeps typed references to
 * twenty-five descendant views plus the CoordinatorLayout root, so callers reach each widget
 * without repeated id lookups. Control runs from either inflate overload into LayoutInflater,
 * optionally onto a parent, and then into bind. bind resolves every id in a fixed order and calls
 * the private constructor only after all of them succeed. A caller therefore receives either a
 * binding with every field set or an exception naming the first id that could not be found.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.rensabex.R;
import com.rensabex.customview.CustomButton;
import com.rensabex.customview.CustomEditText;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and assigned once in the constructor, so a binding keeps pointing at the
 * same view objects for its whole life.
 */
public final class FragmentMyDetailsBinding {
    /**
     * Kept private and exposed only through getRoot. It is the same view that was handed to bind,
     * cast to CoordinatorLayout.
     */
    private final CoordinatorLayout rootView;
    public final AppBarLayout appBarLayout;
    public final AppCompatButton btnCancel;
    public final AppCompatButton btnCancelDup;
    /**
     * Unlike the other three buttons, this one is typed CustomButton, so bind casts it to that
     * class. If the layout tag for this id changes, this type and the cast in bind must change
     * with it.
     */
    public final CustomButton btnSave;
    public final AppCompatButton btnSaveDup;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final CustomEditText edtEmail;
    public final CustomEditText edtGender;
    public final CustomEditText edtcellnumber;
    public final CustomEditText edtfirstname;
    public final CustomEditText edtsurname;
    public final ImageView ivCameraIcon;
    public final ImageView ivDrawerMenu;
    public final AppCompatImageView ivProfileBg;
    public final CircularImageView ivProfilePicture;
    public final ImageView ivSyncIcon;
    public final AppCompatImageView ivTransparentLayer;
    public final NestedScrollView scroll;
    public final Toolbar toolbar;
    public final CustomTextView tvParentHeading;
    public final TextInputLayout txtCellNumber;
    public final TextInputLayout txtEmail;
    public final TextInputLayout txtInputFirstname;
    public final TextInputLayout txtInputGender;
    public final TextInputLayout txtLastFirstname;
    /**
     * Only bind calls this, and only after every lookup has returned a non-null view, so none of
     * these fields is ever null. The constructor itself does no checking.
     */
    private FragmentMyDetailsBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout,
            AppCompatButton btnCancel, AppCompatButton btnCancelDup, CustomButton btnSave,
            AppCompatButton btnSaveDup, CollapsingToolbarLayout collapsingToolbar,
            CustomEditText edtEmail, CustomEditText edtGender, CustomEditText edtcellnumber,
            CustomEditText edtfirstname, CustomEditText edtsurname, ImageView ivCameraIcon,
            ImageView ivDrawerMenu, AppCompatImageView ivProfileBg, CircularImageView ivProfilePicture,
            ImageView ivSyncIcon, AppCompatImageView ivTransparentLayer, NestedScrollView scroll,
            Toolbar toolbar, CustomTextView tvParentHeading, TextInputLayout txtCellNumber, TextInputLayout txtEmail,
            TextInputLayout txtInputFirstname, TextInputLayout txtInputGender,
            TextInputLayout txtLastFirstname) {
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
        this.ivCameraIcon = ivCameraIcon;
        this.ivDrawerMenu = ivDrawerMenu;
        this.ivProfileBg = ivProfileBg;
        this.ivProfilePicture = ivProfilePicture;
        this.ivSyncIcon = ivSyncIcon;
        this.ivTransparentLayer = ivTransparentLayer;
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
     * Returns the top of the inflated tree, which is the view to attach or show as content. The
     * other fields are all descendants of it.
     */
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. Because there is no parent to generate layout
     * params, LayoutInflater drops the root's layout_ attributes from the XML.
     */
    public static FragmentMyDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMyDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always asked not to attach, even when attachToParent is true. Passing
        // parent still lets it build matching layout params. With attach set, inflate would return
        // the parent rather than the new root, and bind would then search the wrong tree.
        View root = inflater.inflate(R.layout.fragment_my_details, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind sees the same inflated root whether or not it was just added to a parent.
        return bind(root);
    }

    /**
     * Accepts any already-inflated view, but the lookups and casts below assume its tree came from
     * fragment_my_details. A view found under a listed id with a different class causes a
     * ClassCastException rather than the missing-view error.
     */
    public static FragmentMyDetailsBinding bind(View rootView) {
        int id;
        // Each step stores the id before its lookup. A break therefore leaves id holding the first
        // view that was not found. The successful path returns from inside the block, so the code
        // after the block runs only on a miss.
        missingId: {
            id = R.id.app_bar_layout;
            // ViewBindings.findChildViewById searches the children of rootView, not rootView
            // itself, and returns null when nothing carries the id.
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
            CustomButton btnSave = (CustomButton) ViewBindings.findChildViewById(rootView, id);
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
            // The lookup order only decides which id is reported when several are absent. For
            // example, if both iv_camera_icon and toolbar are missing, the break happens here
            // first, so the error names iv_camera_icon.
            id = R.id.iv_camera_icon;
            ImageView ivCameraIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCameraIcon == null) {
                break missingId;
            }
            id = R.id.iv_drawer_menu;
            ImageView ivDrawerMenu = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDrawerMenu == null) {
                break missingId;
            }
            id = R.id.iv_profile_bg;
            AppCompatImageView ivProfileBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivProfileBg == null) {
                break missingId;
            }
            id = R.id.iv_profile_picture;
            CircularImageView ivProfilePicture = (CircularImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivProfilePicture == null) {
                break missingId;
            }
            id = R.id.iv_sync_icon;
            ImageView ivSyncIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSyncIcon == null) {
                break missingId;
            }
            id = R.id.iv_transparent_layer;
            AppCompatImageView ivTransparentLayer = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTransparentLayer == null) {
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
            // Reached only when all twenty-five lookups succeed. The root is cast last, so a root
            // that is not a CoordinatorLayout fails with a ClassCastException even though every
            // child was found.
            return new FragmentMyDetailsBinding((CoordinatorLayout) rootView, appBarLayout, btnCancel,
                    btnCancelDup, btnSave, btnSaveDup, collapsingToolbar, edtEmail, edtGender,
                    edtcellnumber, edtfirstname, edtsurname, ivCameraIcon, ivDrawerMenu, ivProfileBg,
                    ivProfilePicture, ivSyncIcon, ivTransparentLayer, scroll, toolbar, tvParentHeading,
                    txtCellNumber, txtEmail, txtInputFirstname, txtInputGender, txtLastFirstname);
        }
        // getResourceName turns the stored int into the full name in package:type/entry form,
        // which makes the message readable. The local variable shares the label's name, which Java
        // allows because labels and variables live in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so no caller can hold a binding with absent fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
