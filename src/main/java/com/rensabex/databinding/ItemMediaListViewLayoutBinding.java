/*
 * Binds the item_media_list_view_layout layout, whose root is a LinearLayout, to an icon view of
 * type MyTextViewFontAwesome and an AppCompatTextView name. inflate creates the view and can
 * attach it, then bind checks both children and throws if either is missing.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.rensabex.R;
import com.rensabex.customview.fontawesome.MyTextViewFontAwesome;

import androidx.viewbinding.ViewBindings;

public final class ItemMediaListViewLayoutBinding {
  private final LinearLayout rootView;

  public final MyTextViewFontAwesome tvMediaIcon;

  public final AppCompatTextView tvMediaName;

  private ItemMediaListViewLayoutBinding(LinearLayout rootView,
      MyTextViewFontAwesome tvMediaIcon, AppCompatTextView tvMediaName) {
    this.rootView = rootView;
    this.tvMediaIcon = tvMediaIcon;
    this.tvMediaName = tvMediaName;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemMediaListViewLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMediaListViewLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so bind receives the item root; with attachToParent true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.item_media_list_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMediaListViewLayoutBinding bind(View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // tv_media_icon is looked up first, so when both views are absent only tv_media_icon is
    // reported.
    missingId: {
      id = R.id.tv_media_icon;
      MyTextViewFontAwesome tvMediaIcon = (MyTextViewFontAwesome) ViewBindings.findChildViewById(rootView, id);
      if (tvMediaIcon == null) {
        break missingId;
      }

      id = R.id.tv_media_name;
      AppCompatTextView tvMediaName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMediaName == null) {
        break missingId;
      }

      return new ItemMediaListViewLayoutBinding((LinearLayout) rootView, tvMediaIcon, tvMediaName);
    }
    // Resolves the ID still held in id to its resource name so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
