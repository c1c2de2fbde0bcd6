/*
 * Binds ic_drawer_layer_2_item_list_layout, a LinearLayout root with a RecyclerView named rvChild
 * and an AppCompatTextView. Every path ends in bind, which looks up the two children in order and
 * either builds the binding or throws naming the first missing id.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rensabex.R;

import androidx.viewbinding.ViewBindings;

public final class IcDrawerLayer2ItemListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvChild;

  @NonNull
  public final AppCompatTextView tvChildOfSubParent;

  private IcDrawerLayer2ItemListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvChild, @NonNull AppCompatTextView tvChildOfSubParent) {
    this.rootView = rootView;
    this.rvChild = rvChild;
    this.tvChildOfSubParent = tvChildOfSubParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IcDrawerLayer2ItemListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcDrawerLayer2ItemListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. The parent, if given, only shapes the layout
    // params, and the root is added afterwards when requested.
    View root = inflater.inflate(R.layout.ic_drawer_layer_2_item_list_layout, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcDrawerLayer2ItemListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // rvChild is resolved before tvChildOfSubParent, so with both missing, rvChild is the one
      // reported.
      id = R.id.rvChild;
      RecyclerView rvChild = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvChild == null) {
        break missingId;
      }

      id = R.id.tvChildOfSubParent;
      // The cast assumes the found view is an AppCompatTextView; any other class throws
      // ClassCastException instead of the missing-view error.
      AppCompatTextView tvChildOfSubParent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChildOfSubParent == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new IcDrawerLayer2ItemListLayoutBinding((LinearLayout) rootView, rvChild,
          tvChildOfSubParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
