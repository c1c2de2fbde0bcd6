/*
 * Binds the activity_new_map layout, whose ConstraintLayout root is the only view kept, since no
 * child views are looked up by id.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rensabex.R;

public final class ActivityNewMapBinding {
  private final ConstraintLayout rootView;

  private ActivityNewMapBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityNewMapBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityNewMapBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only a null root is rejected, with NullPointerException. A root that is not a ConstraintLayout
   * throws ClassCastException from the cast.
   */
  public static ActivityNewMapBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityNewMapBinding((ConstraintLayout) rootView);
  }
}
