/*
 * Binds the progress_dialog layout, a LinearLayout root containing an AVLoadingIndicatorView. bind
 * locates the indicator by id and returns a holder, or throws with the indicator's resource name
 * when the view is missing.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensabex.R;
import com.wang.avi.AVLoadingIndicatorView;

import androidx.viewbinding.ViewBindings;

public final class ProgressDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView CropProgressBar;

  private ProgressDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AVLoadingIndicatorView CropProgressBar) {
    this.rootView = rootView;
    this.CropProgressBar = CropProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so the caller's attachToParent flag alone decides
    // whether the root is added to parent.
    View root = inflater.inflate(R.layout.progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.CropProgressBar;
      // The indicator is searched among the root's descendants, never the root itself, so it must
      // be nested inside the LinearLayout.
      AVLoadingIndicatorView CropProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (CropProgressBar == null) {
        break missingId;
      }

      return new ProgressDialogBinding((LinearLayout) rootView, CropProgressBar);
    }
    // Only the CropProgressBar lookup can fail, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
