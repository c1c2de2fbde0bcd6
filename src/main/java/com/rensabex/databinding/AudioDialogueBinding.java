/*
 * Binds the audio_dialogue layout to its title text and two LinearLayout rows, looking each up
 * once in bind and failing with the first missing id.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.rensabex.R;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class AudioDialogueBinding {
  private final LinearLayout rootView;

  /**
   * Held as a LinearLayout, so the view under tv_filepicker must be one, or bind throws
   * ClassCastException.
   */
  public final LinearLayout tvFilepicker;

  public final LinearLayout tvRecord;

  public final CustomTextView tvTitle;

  private AudioDialogueBinding(LinearLayout rootView,
      LinearLayout tvFilepicker, LinearLayout tvRecord,
      CustomTextView tvTitle) {
    this.rootView = rootView;
    this.tvFilepicker = tvFilepicker;
    this.tvRecord = tvRecord;
    this.tvTitle = tvTitle;
  }

  public View getRoot() {
    return getRootLayout();
  }

  public LinearLayout getRootLayout() {
    return rootView;
  }

  public static AudioDialogueBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false, so bind receives the layout root. A true attachToParent needs a
   * non-null parent.
   */
  public static AudioDialogueBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.audio_dialogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AudioDialogueBinding bind(View rootView) {
    int id;
    // id always holds the most recent lookup, so a break reports exactly the child that was not
    // found.
    missingId: {
      id = R.id.tv_filepicker;
      LinearLayout tvFilepicker = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tvFilepicker == null) {
        break missingId;
      }

      id = R.id.tv_record;
      LinearLayout tvRecord = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextView tvTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root must be a LinearLayout.
      return new AudioDialogueBinding((LinearLayout) rootView, tvFilepicker, tvRecord, tvTitle);
    }
    // Resolves the id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
