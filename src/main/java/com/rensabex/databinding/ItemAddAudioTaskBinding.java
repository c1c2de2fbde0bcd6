/*
 * Binds the item_add_audio_task layout to typed final fields: a ConstraintLayout root, two
 * ImageViews and a CustomTextView. Both inflate overloads end in bind, which looks up every child
 * by id. bind either returns a binding with every field filled or throws, so a returned instance
 * never holds a null view.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensabex.R;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class ItemAddAudioTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAudioDelet;

  @NonNull
  public final ImageView ivAudioPlay;

  @NonNull
  public final CustomTextView tvVoiceNote;

  /**
   * Private so instances are only built by bind, after it has checked each argument for null.
   */
  private ItemAddAudioTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAudioDelet, @NonNull ImageView ivAudioPlay,
      @NonNull CustomTextView tvVoiceNote) {
    this.rootView = rootView;
    this.ivAudioDelet = ivAudioDelet;
    this.ivAudioPlay = ivAudioPlay;
    this.tvVoiceNote = tvVoiceNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddAudioTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddAudioTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built; attachToParent is false here and
    // adding is done below, so attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.item_add_audio_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddAudioTaskBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block past the return, leaving id set to the id that
    // failed. For example, if iv_audio_delet is found but iv_audio_play is not, id is
    // R.id.iv_audio_play when the throw below runs.
    missingId: {
      id = R.id.iv_audio_delet;
      ImageView ivAudioDelet = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAudioDelet == null) {
        break missingId;
      }

      id = R.id.iv_audio_play;
      ImageView ivAudioPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAudioPlay == null) {
        break missingId;
      }

      id = R.id.tv_voice_note;
      CustomTextView tvVoiceNote = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceNote == null) {
        break missingId;
      }

      // Throws ClassCastException instead of the missing-view error if the root is not a
      // ConstraintLayout.
      return new ItemAddAudioTaskBinding((ConstraintLayout) rootView, ivAudioDelet, ivAudioPlay,
          tvVoiceNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
