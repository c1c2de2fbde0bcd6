/*
 * Binds a one-item layout with a LinearLayout root to its single text view. inflate creates the
 * tree and passes it to bind, and bind can also take a tree inflated elsewhere. bind returns only
 * when the text view is found; otherwise it throws with that view's resource name.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.rensabex.R;

import androidx.viewbinding.ViewBindings;

public final class IcRoleItemListLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvRole;

  private IcRoleItemListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvRole) {
    this.rootView = rootView;
    this.tvRole = tvRole;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IcRoleItemListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the parent only provides layout params, then attaches by hand if
   * requested; parent must not be null when attachToParent is true.
   */
  @NonNull
  public static IcRoleItemListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ic_role_item_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcRoleItemListLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // With only one lookup, the break always reports R.id.tvRole, and only when that view is
    // absent from the tree under rootView.
    missingId: {
      id = R.id.tvRole;
      AppCompatTextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a LinearLayout.
      return new IcRoleItemListLayoutBinding((LinearLayout) rootView, tvRole);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
