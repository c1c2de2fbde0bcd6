/*
 * Wraps the ic_drawer_item_layout layout, a LinearLayout root holding one RecyclerView that is
 * exposed as rvPrimaryGoals. Inflating and binding both go through bind, which throws a
 * NullPointerException naming the id when the list is not found.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rensabex.R;

import androidx.viewbinding.ViewBindings;

public final class IcDrawerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPrimaryGoals;

  private IcDrawerItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPrimaryGoals) {
    this.rootView = rootView;
    this.rvPrimaryGoals = rvPrimaryGoals;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IcDrawerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and false, so the view is built without container
    // layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcDrawerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ic_drawer_item_layout, parent, false);
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcDrawerItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // With only one required view, the block either returns a binding or is left with this id
      // still set.
      id = R.id.rvPrimaryGoals;
      RecyclerView rvPrimaryGoals = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvPrimaryGoals == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other class makes this cast throw.
      return new IcDrawerItemLayoutBinding((LinearLayout) rootView, rvPrimaryGoals);
    }
    // The id is resolved to its resource name only on failure, so successful binds do no name
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
