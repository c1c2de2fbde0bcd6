/*
 * Binds ic_indicator_list_layout, a RelativeLayout root with two child views, indicatorNormal and
 * indicatorZoom, both kept as plain View. Both inflate methods pass the root to bind, which finds
 * the two children in order and throws naming the first one that is missing.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensabex.R;

import androidx.viewbinding.ViewBindings;

public final class IcIndicatorListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so bind accepts any widget class under this id, and callers get only View
   * methods without casting.
   */
  @NonNull
  public final View indicatorNormal;

  @NonNull
  public final View indicatorZoom;

  private IcIndicatorListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull View indicatorNormal, @NonNull View indicatorZoom) {
    this.rootView = rootView;
    this.indicatorNormal = indicatorNormal;
    this.indicatorZoom = indicatorZoom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IcIndicatorListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcIndicatorListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching is done separately so the returned root
    // is the RelativeLayout itself.
    View root = inflater.inflate(R.layout.ic_indicator_list_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcIndicatorListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.indicatorNormal;
      // No cast is applied, so the only failure for this view is absence, which leaves the block
      // with this id.
      View indicatorNormal = ViewBindings.findChildViewById(rootView, id);
      if (indicatorNormal == null) {
        break missingId;
      }

      id = R.id.indicatorZoom;
      View indicatorZoom = ViewBindings.findChildViewById(rootView, id);
      if (indicatorZoom == null) {
        break missingId;
      }

      // Both children were found; the root cast still throws ClassCastException if the bound view
      // is not a RelativeLayout.
      return new IcIndicatorListLayoutBinding((RelativeLayout) rootView, indicatorNormal,
          indicatorZoom);
    }
    // The exception message carries the full resource name of whichever indicator id was missing
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
