/*
 * Wraps the remove_this_download layout, a LinearLayout root holding two CustomButtons, an
 * ImageView and four CustomTextViews, and exposes each child as a final field. Both inflate
 * overloads end in bind, and callers can also pass an already inflated root to bind directly. bind
 * looks up the seven children by id in a fixed order. It builds the instance only when every one
 * is found; otherwise it throws, naming the first missing id. The fields are set once in the
 * private constructor and never change afterwards.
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
import com.rensabex.customview.CustomButton;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class RemoveThisDownloadBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton btnCancel;

  @NonNull
  public final CustomButton btnDelete;

  @NonNull
  public final CustomTextView ctNote;

  @NonNull
  public final CustomTextView ctNoteText;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final CustomTextView tvSize;

  private RemoveThisDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton btnCancel, @NonNull CustomButton btnDelete,
      @NonNull CustomTextView ctNote, @NonNull CustomTextView ctNoteText,
      @NonNull ImageView ivRemove, @NonNull CustomTextView tvName,
      @NonNull CustomTextView tvSize) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.ctNote = ctNote;
    this.ctNoteText = ctNoteText;
    this.ivRemove = ivRemove;
    this.tvName = tvName;
    this.tvSize = tvSize;
  }

  @NonNull
  public View getRoot() {
    // Returns the same LinearLayout as getRootView, typed as a plain View for callers that need no
    // more than that.
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static RemoveThisDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoveThisDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attachment happens by hand below. With
    // attachToRoot true, LayoutInflater would return the parent instead of the layout root, and
    // bind could not cast that to LinearLayout.
    View root = inflater.inflate(R.layout.remove_this_download, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the one-argument inflate
      // passes null with false, so it never reaches this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoveThisDownloadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btnCancel;
      CustomButton btnCancel = (CustomButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      CustomButton btnDelete = (CustomButton) ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.ct_note;
      CustomTextView ctNote = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (ctNote == null) {
        break missingId;
      }

      id = R.id.ct_note_text;
      CustomTextView ctNoteText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (ctNoteText == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      ImageView ivRemove = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.tv_name;
      CustomTextView tvName = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_Size;
      CustomTextView tvSize = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views. The cast requires the layout root to
      // be a LinearLayout, and any other root type throws ClassCastException.
      return new RemoveThisDownloadBinding((LinearLayout) rootView, btnCancel, btnDelete, ctNote,
          ctNoteText, ivRemove, tvName, tvSize);
    }
    // Reached only through a break, so id holds the first lookup that returned null. For example,
    // if btnCancel is found but btnDelete is absent, id is R.id.btnDelete and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
