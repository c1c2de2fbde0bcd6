/*
 * Binds the custom_spinner_item layout, a ConstraintLayout holding one text view. With a single
 * required view, bind checks it directly instead of using a labeled block. It throws a
 * NullPointerException with the id's resource name when the view is absent.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rensabex.R;

import androidx.viewbinding.ViewBindings;

public final class CustomSpinnerItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvlogLocationName;

  private CustomSpinnerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvlogLocationName) {
    this.rootView = rootView;
    this.tvlogLocationName = tvlogLocationName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached root with no parent layout params.
   */
  @NonNull
  public static CustomSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent for layout params only, and adds the root afterwards when attachToParent
   * is true, which needs a non-null parent.
   */
  @NonNull
  public static CustomSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSpinnerItemBinding bind(@NonNull View rootView) {
    int id = R.id.tvlogLocationName;
    AppCompatTextView tvlogLocationName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
    if (tvlogLocationName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout; any other type makes this cast throw
    // ClassCastException.
    return new CustomSpinnerItemBinding((ConstraintLayout) rootView, tvlogLocationName);
  }
}
