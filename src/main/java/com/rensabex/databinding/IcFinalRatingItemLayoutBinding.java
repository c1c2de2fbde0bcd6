/*
 * Binds ic_final_rating_item_layout, a LinearLayout root with one AppCompatTextView exposed as
 * tvSelfRatingItemText. All inflation goes through bind, which returns a binding when that view is
 * found and otherwise throws a NullPointerException naming the id.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.rensabex.R;

import androidx.viewbinding.ViewBindings;

public final class IcFinalRatingItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvSelfRatingItemText;

  private IcFinalRatingItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvSelfRatingItemText) {
    this.rootView = rootView;
    this.tvSelfRatingItemText = tvSelfRatingItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IcFinalRatingItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment give a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcFinalRatingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Passing parent only supplies layout params, and the root is
    // added below if requested.
    View root = inflater.inflate(R.layout.ic_final_rating_item_layout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcFinalRatingItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The only required view, so the block either builds the binding or is left with this id.
      id = R.id.tvSelfRatingItemText;
      AppCompatTextView tvSelfRatingItemText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelfRatingItemText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a LinearLayout.
      return new IcFinalRatingItemLayoutBinding((LinearLayout) rootView, tvSelfRatingItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
