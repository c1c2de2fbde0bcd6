/*
 * Binds the capture dialogue layout: a LinearLayout root with camera, gallery and remove rows,
 * each itself a LinearLayout, and a CustomTextView title. bind looks the four children up in the
 * order camera, gallery, remove, title, and stops with a NullPointerException that names the first
 * missing id. inflate builds the layout, optionally attaches it, and then binds it.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.rensabex.R;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class CaptureDialogueBinding {
  private final LinearLayout rootView;

  /**
   * The camera, gallery and remove fields are LinearLayouts, not text views. The casts in bind
   * throw ClassCastException if the layout declares another view type for these ids.
   */
  public final LinearLayout tvCamera;

  public final LinearLayout tvGallery;

  public final LinearLayout tvRemove;

  public final CustomTextView tvTitle;

  private CaptureDialogueBinding(LinearLayout rootView, LinearLayout tvCamera,
      LinearLayout tvGallery, LinearLayout tvRemove, CustomTextView tvTitle) {
    this.rootView = rootView;
    this.tvCamera = tvCamera;
    this.tvGallery = tvGallery;
    this.tvRemove = tvRemove;
    this.tvTitle = tvTitle;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static CaptureDialogueBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_camera;
      LinearLayout tvCamera = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tv_gallery;
      LinearLayout tvGallery = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tvGallery == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      LinearLayout tvRemove = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextView tvTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CaptureDialogueBinding((LinearLayout) rootView, tvCamera, tvGallery, tvRemove,
          tvTitle);
    }
    // The name comes from the app's resources. For example, it is the full resource name of
    // tv_remove when camera and gallery were found but the remove row was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CaptureDialogueBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CaptureDialogueBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.capture_dialogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
