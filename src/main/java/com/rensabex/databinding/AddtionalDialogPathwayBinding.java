/*
 * Binds the addtional_dialog_pathway layout, whose root is a ConstraintLayout, to its children: a
 * checkbox, a menu container, two icon images, an appcompat SearchView, a RecyclerView, a text
 * view and a plain View. Inflation always goes through bind. bind looks up the eight children in
 * order and either builds the holder or reports the first missing id.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.rensabex.R;

import androidx.viewbinding.ViewBindings;

public final class AddtionalDialogPathwayBinding {
  private final ConstraintLayout rootView;

  public final CheckBox cbAllResources;

  public final ConstraintLayout clMenu;

  public final ImageView icDownload;

  public final ImageView icSortAlphanumeric;

  public final SearchView ivSearch;

  public final RecyclerView rvAdditionaldate;

  public final AppCompatTextView tvLessonnote;

  /**
   * Typed as a plain View, so bind accepts any view class under R.id.view without a cast.
   */
  public final View view;

  private AddtionalDialogPathwayBinding(ConstraintLayout rootView,
      CheckBox cbAllResources, ConstraintLayout clMenu,
      ImageView icDownload, ImageView icSortAlphanumeric,
      SearchView ivSearch, RecyclerView rvAdditionaldate,
      AppCompatTextView tvLessonnote, View view) {
    this.rootView = rootView;
    this.cbAllResources = cbAllResources;
    this.clMenu = clMenu;
    this.icDownload = icDownload;
    this.icSortAlphanumeric = icSortAlphanumeric;
    this.ivSearch = ivSearch;
    this.rvAdditionaldate = rvAdditionaldate;
    this.tvLessonnote = tvLessonnote;
    this.view = view;
  }

  public View getRoot() {
    return getRootLayout();
  }

  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  public static AddtionalDialogPathwayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AddtionalDialogPathwayBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root itself. If attaching was
    // requested, it is done by hand afterwards.
    View root = inflater.inflate(R.layout.addtional_dialog_pathway, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AddtionalDialogPathwayBinding bind(View rootView) {
    int id;
    // On a break, id still names the lookup that returned null, and the code after the block turns
    // it into the exception message.
    missingId: {
      id = R.id.cb_all_resources;
      CheckBox cbAllResources = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbAllResources == null) {
        break missingId;
      }

      id = R.id.cl_menu;
      ConstraintLayout clMenu = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clMenu == null) {
        break missingId;
      }

      id = R.id.ic_download;
      ImageView icDownload = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icDownload == null) {
        break missingId;
      }

      id = R.id.ic_sort_alphanumeric;
      ImageView icSortAlphanumeric = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icSortAlphanumeric == null) {
        break missingId;
      }

      id = R.id.iv_search;
      // This is androidx.appcompat's SearchView, not android.widget.SearchView, so the cast fails
      // if the layout uses the framework class.
      SearchView ivSearch = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rv_additionaldate;
      RecyclerView rvAdditionaldate = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvAdditionaldate == null) {
        break missingId;
      }

      id = R.id.tv_lessonnote;
      AppCompatTextView tvLessonnote = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLessonnote == null) {
        break missingId;
      }

      id = R.id.view;
      // The only lookup without a cast; it can fail only by being absent.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new AddtionalDialogPathwayBinding((ConstraintLayout) rootView, cbAllResources,
          clMenu, icDownload, icSortAlphanumeric, ivSearch, rvAdditionaldate, tvLessonnote, view);
    }
    // Resolves the id to its full resource name, for example one ending in "id/rv_additionaldate",
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
