/*
 * Holds typed references to five children of the fragment_units layout, whose root is a
 * FrameLayout: a RecyclerView, a SwipeRefreshLayout, and an image, layout and message view named
 * for the no-units case. Both inflate methods end in bind, which finds the children in a fixed
 * order and throws, naming the first one it could not find.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rensabex.R;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

@SuppressWarnings("PMD")
public final class FragmentUnitsBinding {
  /**
   * bind casts its argument to FrameLayout, so the layout root must be one or binding fails with a
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivNoUnits;

  @NonNull
  public final LinearLayout linearNoUnits;

  @NonNull
  public final RecyclerView rvUnits;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final CustomTextView tvMsg;

  private FragmentUnitsBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivNoUnits,
      @NonNull LinearLayout linearNoUnits, @NonNull RecyclerView rvUnits,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull CustomTextView tvMsg) {
    this.rootView = rootView;
    this.ivNoUnits = ivNoUnits;
    this.linearNoUnits = linearNoUnits;
    this.rvUnits = rvUnits;
    this.swipeContainer = swipeContainer;
    this.tvMsg = tvMsg;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means no container layout parameters for the root and no attachment.
   */
  @NonNull
  public static FragmentUnitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout parameters; attaching is left to the next step so the inflater
    // returns the layout root that bind expects. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_units, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnitsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null lookup breaks here to the error path with id unchanged; if both rv_units and tvMsg
    // were missing, rv_units would be named because it is looked up first.
    missingId: {
      id = R.id.iv_no_units;
      ImageView ivNoUnits = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNoUnits == null) {
        break missingId;
      }

      id = R.id.linear_no_units;
      LinearLayout linearNoUnits = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearNoUnits == null) {
        break missingId;
      }

      id = R.id.rv_units;
      RecyclerView rvUnits = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvUnits == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      CustomTextView tvMsg = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      return new FragmentUnitsBinding((FrameLayout) rootView, ivNoUnits, linearNoUnits, rvUnits,
          swipeContainer, tvMsg);
    }
    // Resolves id to its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
