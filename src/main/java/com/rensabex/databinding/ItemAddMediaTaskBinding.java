/*
 * Binds the item_add_media_task layout, a ConstraintLayout with a delete ImageView and a
 * CustomTextView, to typed final fields. Both inflate overloads end in bind. bind looks up both
 * children by id and returns a binding only when both exist; otherwise it throws with the name of
 * the first one missing.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensabex.R;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class ItemAddMediaTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMediaDelet;

  @NonNull
  public final CustomTextView tvMediaName;

  /**
   * Private, so a binding only comes from bind with both views already checked for null.
   */
  private ItemAddMediaTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMediaDelet, @NonNull CustomTextView tvMediaName) {
    this.rootView = rootView;
    this.ivMediaDelet = ivMediaDelet;
    this.tvMediaName = tvMediaName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddMediaTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddMediaTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for its layout params but never attached by the inflater; the
    // branch below does the adding. The parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_add_media_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddMediaTaskBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // The lookup order sets which id is reported. If both views are missing, the error names
    // iv_media_delet because its check runs and breaks first.
    missingId: {
      id = R.id.iv_media_delet;
      ImageView ivMediaDelet = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMediaDelet == null) {
        break missingId;
      }

      id = R.id.tv_media_name;
      CustomTextView tvMediaName = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMediaName == null) {
        break missingId;
      }

      return new ItemAddMediaTaskBinding((ConstraintLayout) rootView, ivMediaDelet, tvMediaName);
    }
    // getResourceName turns the integer id into a package:type/entry name, so the message ends in
    // id/tv_media_name when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
