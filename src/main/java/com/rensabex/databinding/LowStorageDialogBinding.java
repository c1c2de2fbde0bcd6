/*
 * Binds the low-storage dialog layout: bind finds its cancel button, download button and image by
 * id and stores them as final fields. inflate builds the tree from R.layout.low_storage_dialog and
 * hands it to bind, which throws if any of the three views is missing.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rensabex.R;
import com.rensabex.customview.CustomButton;

import androidx.viewbinding.ViewBindings;

public final class LowStorageDialogBinding {
  private final LinearLayout rootView;

  public final CustomButton btnCancel;

  public final CustomButton btnDownload;

  public final ImageView ivLowStorage;

  /**
   * btnCancel and btnDownload share a type, so swapping them in the call would compile yet wire
   * each field to the other button.
   */
  private LowStorageDialogBinding(LinearLayout rootView, CustomButton btnCancel,
      CustomButton btnDownload, ImageView ivLowStorage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDownload = btnDownload;
    this.ivLowStorage = ivLowStorage;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static LowStorageDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LowStorageDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.low_storage_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LowStorageDialogBinding bind(View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnCancel;
      CustomButton btnCancel = (CustomButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      CustomButton btnDownload = (CustomButton) ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.iv_low_storage;
      ImageView ivLowStorage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLowStorage == null) {
        break missingId;
      }

      return new LowStorageDialogBinding((LinearLayout) rootView, btnCancel, btnDownload,
          ivLowStorage);
    }
    // id holds the lookup that failed. If btnCancel is absent, the message names it and the two
    // later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
