/*
 * Holds the views of sync_dialog: a LinearLayout root with a CustomButton, a plain Button, an
 * ImageView, a RecyclerView and a CustomTextView. Callers either inflate the layout or pass an
 * existing root to bind. bind finds the five children in a fixed order; the first absent id stops
 * the search and is reported in a NullPointerException. Nothing here sets an adapter or layout
 * manager on the RecyclerView, so the caller must configure it before it shows any rows.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.rensabex.R;
import com.rensabex.customview.CustomButton;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class SyncDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton btnCancel;

  /**
   * Typed as a plain Button, unlike btnCancel, so a CustomButton cast would fail on this view.
   */
  @NonNull
  public final Button btnSyncNow;

  @NonNull
  public final ImageView ivSync;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final CustomTextView tvSizeContent;

  private SyncDialogBinding(@NonNull LinearLayout rootView, @NonNull CustomButton btnCancel,
      @NonNull Button btnSyncNow, @NonNull ImageView ivSync, @NonNull RecyclerView rvContent,
      @NonNull CustomTextView tvSizeContent) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSyncNow = btnSyncNow;
    this.ivSync = ivSync;
    this.rvContent = rvContent;
    this.tvSizeContent = tvSizeContent;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static SyncDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyncDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the LinearLayout root; the optional addView
    // below requires a non-null parent.
    View root = inflater.inflate(R.layout.sync_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyncDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btnCancel;
      CustomButton btnCancel = (CustomButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // Lookups follow field order. If btnCancel is found but this view is not, the block breaks
      // here and the error names btn_SyncNow.
      id = R.id.btn_SyncNow;
      Button btnSyncNow = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSyncNow == null) {
        break missingId;
      }

      id = R.id.iv_sync;
      ImageView ivSync = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSync == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_size_content;
      CustomTextView tvSizeContent = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSizeContent == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the root must be a LinearLayout for the
      // cast.
      return new SyncDialogBinding((LinearLayout) rootView, btnCancel, btnSyncNow, ivSync,
          rvContent, tvSizeContent);
    }
    // Runs only after a break. getResourceName turns the failing id held in id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
