/*
 * Binds a dialog layout with a LinearLayout root to its single ImageView. inflate builds the tree
 * from the layout resource and passes it to bind, and bind also accepts a tree inflated by the
 * caller. An instance is returned only when the image view is found; otherwise bind throws with
 * that view's resource name.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensabex.R;

import androidx.viewbinding.ViewBindings;

public final class InsufficiatStorageDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivInsufficiatStorage;

  private InsufficiatStorageDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivInsufficiatStorage) {
    this.rootView = rootView;
    this.ivInsufficiatStorage = ivInsufficiatStorage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsufficiatStorageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsufficiatStorageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, then attaches by hand if asked; parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.insufficiat_storage_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsufficiatStorageDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The resource id uses underscores while the field name is camel-cased, so a missing view is
      // reported in the message under the name iv_insufficiat_storage.
      id = R.id.iv_insufficiat_storage;
      ImageView ivInsufficiatStorage = ViewBindings.findChildViewById(rootView, id);
      if (ivInsufficiatStorage == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a LinearLayout, so only this
      // layout's own root should be passed in.
      return new InsufficiatStorageDialogBinding((LinearLayout) rootView, ivInsufficiatStorage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
