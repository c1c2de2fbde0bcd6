/*
 * Wraps the ic_new_role_item_list_layout resource, a LinearLayout root with one text view, tvRole.
 * inflate creates the tree and bind resolves tvRole by ID. An instance is returned only when
 * tvRole is present; otherwise bind throws with its resource name.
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

public final class IcNewRoleItemListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvRole;

  private IcNewRoleItemListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvRole) {
    this.rootView = rootView;
    this.tvRole = tvRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IcNewRoleItemListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcNewRoleItemListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the caller relies on the branch below. With true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.ic_new_role_item_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcNewRoleItemListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, id is always tvRole when the exception is thrown.
    missingId: {
      id = R.id.tvRole;
      AppCompatTextView tvRole = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      return new IcNewRoleItemListLayoutBinding((LinearLayout) rootView, tvRole);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
