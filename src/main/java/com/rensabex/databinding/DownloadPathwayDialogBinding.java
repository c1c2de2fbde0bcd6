/*
 * Binds the download_pathway_dialog layout: two CustomButtons, an ImageView and two
 * CustomTextViews under a LinearLayout root. Callers inflate the layout or pass an existing root
 * to bind. bind checks every child in a fixed order and then calls the private constructor, which
 * only stores the references.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensabex.R;
import com.rensabex.customview.CustomButton;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class DownloadPathwayDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names follow the layout ids, so btnCancel matches id btnCancel while iv_download_pathway
   * becomes ivDownloadPathway.
   */
  @NonNull
  public final CustomButton btnCancel;

  @NonNull
  public final CustomButton btnDownload;

  @NonNull
  public final ImageView ivDownloadPathway;

  @NonNull
  public final CustomTextView pathwayTitle;

  @NonNull
  public final CustomTextView tvSize;

  private DownloadPathwayDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton btnCancel, @NonNull CustomButton btnDownload,
      @NonNull ImageView ivDownloadPathway, @NonNull CustomTextView pathwayTitle,
      @NonNull CustomTextView tvSize) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDownload = btnDownload;
    this.ivDownloadPathway = ivDownloadPathway;
    this.pathwayTitle = pathwayTitle;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadPathwayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout attributes yield no LayoutParams until the view is placed
    // in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadPathwayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the inflated root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.download_pathway_dialog, parent, false);
    // parent cannot be null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadPathwayDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Buttons are checked before the image and text views; the first one absent decides the error.
    missingId: {
      id = R.id.btnCancel;
      CustomButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      CustomButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.iv_download_pathway;
      ImageView ivDownloadPathway = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadPathway == null) {
        break missingId;
      }

      id = R.id.pathway_title;
      CustomTextView pathwayTitle = ViewBindings.findChildViewById(rootView, id);
      if (pathwayTitle == null) {
        break missingId;
      }

      id = R.id.tv_size;
      CustomTextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new DownloadPathwayDialogBinding((LinearLayout) rootView, btnCancel, btnDownload,
          ivDownloadPathway, pathwayTitle, tvSize);
    }
    // Converts id into its full resource name, for example one ending in id/tv_size, so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
