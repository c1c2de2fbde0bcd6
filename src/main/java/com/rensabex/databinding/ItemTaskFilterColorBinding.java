/*
 * Inflates item_task_filter_color, whose LinearLayout root holds one ImageView exposed as
 * ivChooseColor. It looks up the same iv_choose_color id as the task color item but inflates a
 * different layout resource. bind returns an instance only when the image is found and throws
 * otherwise.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensabex.R;

import androidx.viewbinding.ViewBindings;

public final class ItemTaskFilterColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChooseColor;

  private ItemTaskFilterColorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChooseColor) {
    this.rootView = rootView;
    this.ivChooseColor = ivChooseColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskFilterColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskFilterColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches only if asked; attachToParent true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_task_filter_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskFilterColorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.iv_choose_color;
      ImageView ivChooseColor = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChooseColor == null) {
        break missingId;
      }

      // The root cast happens after the lookup, so a wrong root type surfaces as
      // ClassCastException, not as a missing view.
      return new ItemTaskFilterColorBinding((LinearLayout) rootView, ivChooseColor);
    }
    // Only iv_choose_color is checked, so this message can name nothing else.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
