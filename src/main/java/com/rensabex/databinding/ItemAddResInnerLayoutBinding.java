/*
 * Binds the item_add_res_inner_layout layout to typed final fields. These are a checkbox, a nested
 * ConstraintLayout, a font-icon text view, three text views and a plain View, all under a
 * ConstraintLayout root. The inflate overloads end in bind. bind resolves six children by id and
 * reuses the root as clMain, then returns a fully filled binding or throws with the name of the
 * first missing id.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensabex.R;
import com.rensabex.customview.fontawesome.MyTextViewFontAwesome;

import androidx.viewbinding.ViewBindings;

public final class ItemAddResInnerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAddResFile;

  /**
   * Same object as the root: bind takes it from the root view rather than looking it up, so clMain
   * and getRoot() always return one instance.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clMainAddresource;

  @NonNull
  public final MyTextViewFontAwesome ivAddFileType;

  @NonNull
  public final AppCompatTextView tvAddResTitle;

  @NonNull
  public final AppCompatTextView tvExtension;

  @NonNull
  public final AppCompatTextView tvFileSize;

  /**
   * Held as a plain View, so bind accepts any view type under this id without a cast.
   */
  @NonNull
  public final View viewSize;

  /**
   * Private; each argument reaching it has already passed bind's null checks, and clMain is always
   * the rootView argument itself.
   */
  private ItemAddResInnerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbAddResFile, @NonNull ConstraintLayout clMain,
      @NonNull ConstraintLayout clMainAddresource, @NonNull MyTextViewFontAwesome ivAddFileType,
      @NonNull AppCompatTextView tvAddResTitle, @NonNull AppCompatTextView tvExtension,
      @NonNull AppCompatTextView tvFileSize, @NonNull View viewSize) {
    this.rootView = rootView;
    this.cbAddResFile = cbAddResFile;
    this.clMain = clMain;
    this.clMainAddresource = clMainAddresource;
    this.ivAddFileType = ivAddFileType;
    this.tvAddResTitle = tvAddResTitle;
    this.tvExtension = tvExtension;
    this.tvFileSize = tvFileSize;
    this.viewSize = viewSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddResInnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddResInnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it while leaving attachment to the
    // branch below. attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_add_res_inner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddResInnerLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in this fixed order, and the first null one decides the error. For example, if
    // tv_extension and tv_file_size are both missing, id is R.id.tv_extension at the break, and
    // only that name is reported.
    missingId: {
      id = R.id.cb_add_res_file;
      CheckBox cbAddResFile = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbAddResFile == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is the main layout. This cast and the one in
      // the return below both throw ClassCastException if the root is another type, before any
      // missing-view error can occur.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.cl_main_addresource;
      ConstraintLayout clMainAddresource =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clMainAddresource == null) {
        break missingId;
      }

      id = R.id.iv_add_file_type;
      MyTextViewFontAwesome ivAddFileType =
          (MyTextViewFontAwesome) ViewBindings.findChildViewById(rootView, id);
      if (ivAddFileType == null) {
        break missingId;
      }

      id = R.id.tv_add_res_title;
      AppCompatTextView tvAddResTitle =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddResTitle == null) {
        break missingId;
      }

      id = R.id.tv_extension;
      AppCompatTextView tvExtension = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExtension == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      AppCompatTextView tvFileSize = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.view_size;
      // No cast, because the field type is View.
      View viewSize = ViewBindings.findChildViewById(rootView, id);
      if (viewSize == null) {
        break missingId;
      }

      return new ItemAddResInnerLayoutBinding((ConstraintLayout) rootView, cbAddResFile, clMain,
          clMainAddresource, ivAddFileType, tvAddResTitle, tvExtension, tvFileSize, viewSize);
    }
    // The id still holds the value from the check that broke out, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
