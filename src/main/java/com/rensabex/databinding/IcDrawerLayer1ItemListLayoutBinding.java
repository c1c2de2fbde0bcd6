/*
 * Binds ic_drawer_layer_1_item_list_layout, a LinearLayout root containing a RecyclerView and an
 * AppCompatTextView. Both inflate paths inflate without attaching, optionally add the view to the
 * parent, and then call bind. bind checks rvChildOfSubItem before tvChildOfMainParent and throws
 * on the first one that is missing.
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

public final class IcDrawerLayer1ItemListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvChildOfSubItem;

  @NonNull
  public final AppCompatTextView tvChildOfMainParent;

  private IcDrawerLayer1ItemListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvChildOfSubItem, @NonNull AppCompatTextView tvChildOfMainParent) {
    this.rootView = rootView;
    this.rvChildOfSubItem = rvChildOfSubItem;
    this.tvChildOfMainParent = tvChildOfMainParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IcDrawerLayer1ItemListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so no container layout params are applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcDrawerLayer1ItemListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for that container while still
    // returning the root itself.
    View root = inflater.inflate(R.layout.ic_drawer_layer_1_item_list_layout, parent, false);
    // A null parent is acceptable only while attachToParent is false; otherwise addView
    // dereferences it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcDrawerLayer1ItemListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The RecyclerView is checked first; if both views are absent, the error names
      // rvChildOfSubItem.
      id = R.id.rvChildOfSubItem;
      RecyclerView rvChildOfSubItem = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvChildOfSubItem == null) {
        break missingId;
      }

      id = R.id.tvChildOfMainParent;
      AppCompatTextView tvChildOfMainParent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChildOfMainParent == null) {
        break missingId;
      }

      // Built only after both lookups succeeded; a root that is not a LinearLayout makes the cast
      // throw ClassCastException.
      return new IcDrawerLayer1ItemListLayoutBinding((LinearLayout) rootView, rvChildOfSubItem,
          tvChildOfMainParent);
    }
    // The message carries the full resource name of the id held when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
