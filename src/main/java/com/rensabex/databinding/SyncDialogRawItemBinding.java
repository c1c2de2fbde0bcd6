/*
 * Binds one sync_dialog_raw_item row: a RelativeLayout root holding an ImageView and two
 * CustomTextViews. bind resolves the three children in order and returns a holder of final fields,
 * or throws naming the first missing id. Here the root is cast to RelativeLayout rather than
 * LinearLayout, so the row layout's root must be of that type.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensabex.R;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class SyncDialogRawItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivUpDownArrow;

  @NonNull
  public final CustomTextView syncTypeName;

  @NonNull
  public final CustomTextView syncTypeSize;

  private SyncDialogRawItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivUpDownArrow, @NonNull CustomTextView syncTypeName,
      @NonNull CustomTextView syncTypeSize) {
    this.rootView = rootView;
    this.ivUpDownArrow = ivUpDownArrow;
    this.syncTypeName = syncTypeName;
    this.syncTypeSize = syncTypeSize;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static SyncDialogRawItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyncDialogRawItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the optional addView keeps the layout root as the value handed
    // to bind.
    View root = inflater.inflate(R.layout.sync_dialog_raw_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyncDialogRawItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Order matters only for the error report. With the arrow present and sync_type_name absent,
      // the block breaks at the second lookup and the message names sync_type_name.
      id = R.id.iv_up_down_arrow;
      ImageView ivUpDownArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUpDownArrow == null) {
        break missingId;
      }

      id = R.id.sync_type_name;
      CustomTextView syncTypeName = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (syncTypeName == null) {
        break missingId;
      }

      id = R.id.sync_type_size;
      CustomTextView syncTypeSize = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (syncTypeSize == null) {
        break missingId;
      }

      // All three children were found. The root is cast to RelativeLayout, and any other root type
      // throws ClassCastException.
      return new SyncDialogRawItemBinding((RelativeLayout) rootView, ivUpDownArrow, syncTypeName,
          syncTypeSize);
    }
    // id holds the failed lookup because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
