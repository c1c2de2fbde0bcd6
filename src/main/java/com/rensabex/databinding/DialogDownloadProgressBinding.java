/*
 * Binds the dialog_download_progress layout, a LinearLayout root holding a ProgressBar and three
 * CustomTextViews, to final fields. inflate builds the tree and calls bind. bind resolves the ids
 * progress_bar, tv_download_percentage, tv_download_size and tv_download_title into the fields
 * progressBar, tvDownloadPercentage, tvDownloadSize and tvDownloadTitle. If any id is absent, bind
 * throws a NullPointerException with its resource name.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensabex.R;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class DialogDownloadProgressBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomTextView tvDownloadPercentage;

  @NonNull
  public final CustomTextView tvDownloadSize;

  @NonNull
  public final CustomTextView tvDownloadTitle;

  /**
   * Only bind constructs instances, passing views it has already found.
   */
  private DialogDownloadProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull CustomTextView tvDownloadPercentage,
      @NonNull CustomTextView tvDownloadSize, @NonNull CustomTextView tvDownloadTitle) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvDownloadPercentage = tvDownloadPercentage;
    this.tvDownloadSize = tvDownloadSize;
    this.tvDownloadTitle = tvDownloadTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params while attach stays false. The addView below attaches
    // it when requested, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_download_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadProgressBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Field names differ from the underscore ids, so renaming an id in the layout means changing
    // the matching R.id reference here. Each lookup records id first, so a break reports it: with
    // tv_download_size missing, the third lookup breaks and the message names tv_download_size.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_download_percentage;
      CustomTextView tvDownloadPercentage = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadPercentage == null) {
        break missingId;
      }

      id = R.id.tv_download_size;
      CustomTextView tvDownloadSize = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadSize == null) {
        break missingId;
      }

      id = R.id.tv_download_title;
      CustomTextView tvDownloadTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadTitle == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if bind is given a different
      // view type.
      return new DialogDownloadProgressBinding((LinearLayout) rootView, progressBar,
          tvDownloadPercentage, tvDownloadSize, tvDownloadTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
