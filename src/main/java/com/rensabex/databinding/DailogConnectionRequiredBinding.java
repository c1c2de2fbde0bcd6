/*
 * Binds the dailog_connection_required layout to one image view and two text views. inflate builds
 * the view tree and passes its root to bind, which requires iv_insufficient_storage, tvMsg and
 * tvName in that order. It builds the binding only if all three are present; otherwise it throws a
 * NullPointerException naming the first missing id.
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
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class DailogConnectionRequiredBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivInsufficientStorage;

  @NonNull
  public final CustomTextView tvMsg;

  @NonNull
  public final CustomTextView tvName;

  private DailogConnectionRequiredBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivInsufficientStorage, @NonNull CustomTextView tvMsg,
      @NonNull CustomTextView tvName) {
    this.rootView = rootView;
    this.ivInsufficientStorage = ivInsufficientStorage;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogConnectionRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation. The root is added to it only when
   * attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static DailogConnectionRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dailog_connection_required, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogConnectionRequiredBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_insufficient_storage;
      ImageView ivInsufficientStorage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivInsufficientStorage == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      CustomTextView tvMsg = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // If tvName is absent after the other two were found, id now holds R.id.tvName, so that is
      // the id reported.
      id = R.id.tvName;
      CustomTextView tvName = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all three views exist. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new DailogConnectionRequiredBinding((LinearLayout) rootView, ivInsufficientStorage,
          tvMsg, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
