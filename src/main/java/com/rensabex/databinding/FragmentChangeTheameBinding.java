/*
 * Wraps the fragment_change_theame layout: a FrameLayout root holding three CustomEditText fields,
 * three TextInputLayout wrappers and a CustomButton named save. inflate creates the tree, and bind
 * finds all seven views by id, in declaration order, before building the binding through the
 * private constructor. If a lookup returns null, bind stops and throws a NullPointerException with
 * that id's resource name, so callers get either every view or none.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.rensabex.R;
import com.rensabex.customview.CustomButton;
import com.rensabex.customview.CustomEditText;

import androidx.viewbinding.ViewBindings;

/**
 * Field names follow the layout ids, with underscores turned into camel case. For example,
 * txt_input_mainbg becomes txtInputMainbg and edtSecondarycolor keeps its spelling, so renaming an
 * id in the layout renames the field here.
 */
public final class FragmentChangeTheameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomEditText edtMainBackground;

  @NonNull
  public final CustomEditText edtPrimaryColor;

  @NonNull
  public final CustomEditText edtSecondarycolor;

  @NonNull
  public final CustomButton save;

  @NonNull
  public final TextInputLayout txtInputMainbg;

  @NonNull
  public final TextInputLayout txtInputPrimary;

  @NonNull
  public final TextInputLayout txtInputSecondarycolor;

  /**
   * Reached only through bind; it does no checks of its own, and every argument was already
   * null-checked there.
   */
  private FragmentChangeTheameBinding(@NonNull FrameLayout rootView,
      @NonNull CustomEditText edtMainBackground, @NonNull CustomEditText edtPrimaryColor,
      @NonNull CustomEditText edtSecondarycolor, @NonNull CustomButton save,
      @NonNull TextInputLayout txtInputMainbg, @NonNull TextInputLayout txtInputPrimary,
      @NonNull TextInputLayout txtInputSecondarycolor) {
    this.rootView = rootView;
    this.edtMainBackground = edtMainBackground;
    this.edtPrimaryColor = edtPrimaryColor;
    this.edtSecondarycolor = edtSecondarycolor;
    this.save = save;
    this.txtInputMainbg = txtInputMainbg;
    this.txtInputPrimary = txtInputPrimary;
    this.txtInputSecondarycolor = txtInputSecondarycolor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeTheameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller must place getRoot in a hierarchy
    // before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeTheameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the FrameLayout root rather than parent, then
    // adds it to parent by hand if asked. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_change_theame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeTheameBinding bind(@NonNull View rootView) {
    int id;
    // The three edit texts are looked up before the TextInputLayouts. A layout missing both
    // edtMainBackground and txt_input_mainbg therefore reports edtMainBackground.
    missingId: {
      id = R.id.edtMainBackground;
      CustomEditText edtMainBackground = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtMainBackground == null) {
        break missingId;
      }

      id = R.id.edtPrimaryColor;
      CustomEditText edtPrimaryColor = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtPrimaryColor == null) {
        break missingId;
      }

      id = R.id.edtSecondarycolor;
      CustomEditText edtSecondarycolor = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtSecondarycolor == null) {
        break missingId;
      }

      id = R.id.save;
      CustomButton save = (CustomButton) ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.txt_input_mainbg;
      TextInputLayout txtInputMainbg = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (txtInputMainbg == null) {
        break missingId;
      }

      id = R.id.txt_input_primary;
      TextInputLayout txtInputPrimary = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (txtInputPrimary == null) {
        break missingId;
      }

      id = R.id.txt_input_secondarycolor;
      TextInputLayout txtInputSecondarycolor = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (txtInputSecondarycolor == null) {
        break missingId;
      }

      // Reached after seven non-null lookups. rootView must be a FrameLayout or this cast throws
      // ClassCastException.
      return new FragmentChangeTheameBinding((FrameLayout) rootView, edtMainBackground,
          edtPrimaryColor, edtSecondarycolor, save, txtInputMainbg, txtInputPrimary,
          txtInputSecondarycolor);
    }
    // Turns the failing numeric id into its package:type/entry resource name, so the error names
    // the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
