/*
 * Binds the custom_offline_snack_bar layout, exposing its icon and message text as typed fields.
 * The inflate overloads create the tree and pass the root to bind. bind requires iv_download_icon
 * and then tv_message, and throws a NullPointerException naming the first one absent.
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

public final class CustomOfflineSnackBarBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDownloadIcon;

  @NonNull
  public final CustomTextView tvMessage;

  private CustomOfflineSnackBarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDownloadIcon, @NonNull CustomTextView tvMessage) {
    this.rootView = rootView;
    this.ivDownloadIcon = ivDownloadIcon;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomOfflineSnackBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent only for layout params, then adds the root when attachToParent is
   * true. In that case parent must not be null.
   */
  @NonNull
  public static CustomOfflineSnackBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_offline_snack_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomOfflineSnackBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_download_icon;
      ImageView ivDownloadIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadIcon == null) {
        break missingId;
      }

      id = R.id.tv_message;
      CustomTextView tvMessage = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Reached only when both views exist. The root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new CustomOfflineSnackBarBinding((LinearLayout) rootView, ivDownloadIcon, tvMessage);
    }
    // id still holds the last value assigned, so a missing tv_message is reported even though the
    // icon was found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
