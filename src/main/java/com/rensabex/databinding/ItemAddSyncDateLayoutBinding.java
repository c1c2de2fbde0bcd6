/*
 * Binds the item_add_sync_date_layout layout, with a RelativeLayout root, to typed final fields: a
 * RecyclerView, a text view and two plain Views. Both inflate overloads end in bind. bind looks up
 * all four children by id in a fixed order and returns a fully filled binding, or throws with the
 * name of the first id it could not find.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rensabex.R;

import androidx.viewbinding.ViewBindings;

public final class ItemAddSyncDateLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvAddResIn;

  @NonNull
  public final AppCompatTextView tvAddResDate;

  /**
   * Held as a plain View, like viewSync, so bind accepts any widget type under this id.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final View viewSync;

  /**
   * Private; reached only from bind once all four children have been found.
   */
  private ItemAddSyncDateLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvAddResIn, @NonNull AppCompatTextView tvAddResDate,
      @NonNull View view2, @NonNull View viewSync) {
    this.rootView = rootView;
    this.rvAddResIn = rvAddResIn;
    this.tvAddResDate = tvAddResDate;
    this.view2 = view2;
    this.viewSync = viewSync;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddSyncDateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddSyncDateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout params but not attached by the inflater; the branch
    // below adds it, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_add_sync_date_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddSyncDateLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // The lookups run in this order and stop at the first missing one. For example, with
    // rv_add_res_in present but tv_add_res_date absent, id is R.id.tv_add_res_date at the break,
    // and view_2 and view_sync are never checked.
    missingId: {
      id = R.id.rv_add_res_in;
      RecyclerView rvAddResIn = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvAddResIn == null) {
        break missingId;
      }

      id = R.id.tv_add_res_date;
      AppCompatTextView tvAddResDate =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddResDate == null) {
        break missingId;
      }

      id = R.id.view_2;
      // No cast, because the field type is View.
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_sync;
      View viewSync = ViewBindings.findChildViewById(rootView, id);
      if (viewSync == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout; this is checked only after
      // all four lookups succeed.
      return new ItemAddSyncDateLayoutBinding((RelativeLayout) rootView, rvAddResIn, tvAddResDate,
          view2, viewSync);
    }
    // id still holds the value from the check that broke out, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
