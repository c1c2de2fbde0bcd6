/*
 * Binds ic_drawer_main_layer_item_list_layout, a LinearLayout root holding two RecyclerViews and a
 * header AppCompatTextView. Both inflate methods inflate without attaching, optionally add the
 * root to the parent, and then call bind. bind checks rvMainItem, rvSubDrawerItem and
 * tvMainParentHeader in that order and throws on the first one not found.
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

public final class IcDrawerMainLayerItemListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMainItem;

  @NonNull
  public final RecyclerView rvSubDrawerItem;

  @NonNull
  public final AppCompatTextView tvMainParentHeader;

  private IcDrawerMainLayerItemListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMainItem, @NonNull RecyclerView rvSubDrawerItem,
      @NonNull AppCompatTextView tvMainParentHeader) {
    this.rootView = rootView;
    this.rvMainItem = rvMainItem;
    this.rvSubDrawerItem = rvSubDrawerItem;
    this.tvMainParentHeader = tvMainParentHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IcDrawerMainLayerItemListLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, producing a detached root with no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcDrawerMainLayerItemListLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params here; attachment is handled
    // separately so the root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.ic_drawer_main_layer_item_list_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcDrawerMainLayerItemListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Order matters for the error: if, say, rvMainItem is found but rvSubDrawerItem is not, the
      // block is left with id set to R.id.rvSubDrawerItem, and tvMainParentHeader is never looked
      // up.
      id = R.id.rvMainItem;
      RecyclerView rvMainItem = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMainItem == null) {
        break missingId;
      }

      id = R.id.rvSubDrawerItem;
      RecyclerView rvSubDrawerItem = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSubDrawerItem == null) {
        break missingId;
      }

      id = R.id.tvMainParentHeader;
      // The cast requires the header view to be an AppCompatTextView; another class throws
      // ClassCastException.
      AppCompatTextView tvMainParentHeader = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMainParentHeader == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; a root that is not a LinearLayout
      // makes this cast throw.
      return new IcDrawerMainLayerItemListLayoutBinding((LinearLayout) rootView, rvMainItem,
          rvSubDrawerItem, tvMainParentHeader);
    }
    // The numeric id left by the block is turned into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
