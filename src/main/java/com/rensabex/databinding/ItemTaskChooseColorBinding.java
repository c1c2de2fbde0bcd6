/*
 * Inflates item_task_choose_color, a ConstraintLayout root holding a single RecyclerView, and
 * exposes that list as rvChooseColor. inflate always routes through bind. bind either finds the
 * RecyclerView or throws, so every constructed instance has both references.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rensabex.R;

import androidx.viewbinding.ViewBindings;

public final class ItemTaskChooseColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvChooseColor;

  private ItemTaskChooseColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvChooseColor) {
    this.rootView = rootView;
    this.rvChooseColor = rvChooseColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskChooseColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskChooseColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the optional addView below does the attaching, and
    // it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_task_choose_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskChooseColorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.rv_choose_color;
      RecyclerView rvChooseColor = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvChooseColor == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the lookup succeeds.
      return new ItemTaskChooseColorBinding((ConstraintLayout) rootView, rvChooseColor);
    }
    // Only rv_choose_color can be missing at this point, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
