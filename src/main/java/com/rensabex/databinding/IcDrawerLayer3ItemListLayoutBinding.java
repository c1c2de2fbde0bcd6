/*
 * Binds ic_drawer_layer_3_item_list_layout, a LinearLayout root with a single AppCompatTextView
 * exposed as tvChildItem. Both inflate variants hand the root to bind, which throws a
 * NullPointerException naming the id if that text view is absent.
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

public final class IcDrawerLayer3ItemListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvChildItem;

  private IcDrawerLayer3ItemListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvChildItem) {
    this.rootView = rootView;
    this.tvChildItem = tvChildItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IcDrawerLayer3ItemListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root is created detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcDrawerLayer3ItemListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the optional attach below keeps the returned root as the
    // layout's own view.
    View root = inflater.inflate(R.layout.ic_drawer_layer_3_item_list_layout, parent, false);
    if (attachToParent) {
      // This call needs parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcDrawerLayer3ItemListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // With one required view, the labelled block either returns a binding or is left with this
      // id set for the message.
      id = R.id.tvChildItem;
      AppCompatTextView tvChildItem = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChildItem == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new IcDrawerLayer3ItemListLayoutBinding((LinearLayout) rootView, tvChildItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
