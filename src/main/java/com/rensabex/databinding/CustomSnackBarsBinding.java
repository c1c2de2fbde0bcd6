/*
 * Binds the custom_snack_bars layout, whose root is a RelativeLayout, to two text views. inflate
 * builds the tree and passes the root to bind. bind requires btn_cancel and then tv_message, and
 * throws a NullPointerException naming the first id not found.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensabex.R;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class CustomSnackBarsBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as CustomTextView here. bind casts the found view to that type, so the btn_cancel view
   * in this layout must be one.
   */
  @NonNull
  public final CustomTextView btnCancel;

  @NonNull
  public final CustomTextView tvMessage;

  private CustomSnackBarsBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView btnCancel, @NonNull CustomTextView tvMessage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSnackBarsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since the root is then added to it.
   */
  @NonNull
  public static CustomSnackBarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_snack_bars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSnackBarsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      CustomTextView btnCancel = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.tv_message;
      CustomTextView tvMessage = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Reached only when both ids resolve. rootView must be a RelativeLayout, unlike the
      // LinearLayout roots of the other snack bar bindings.
      return new CustomSnackBarsBinding((RelativeLayout) rootView, btnCancel, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
