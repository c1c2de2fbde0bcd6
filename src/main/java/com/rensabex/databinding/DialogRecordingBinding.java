/*
 * Binds the dialog_recording layout to typed fields: three FloatingActionButtons and two TextViews
 * under a ConstraintLayout root. inflate creates the tree and bind resolves each child by id, then
 * passes them to the private constructor. Any absent child stops binding with a
 * NullPointerException naming its resource.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rensabex.R;

import androidx.viewbinding.ViewBindings;

public final class DialogRecordingBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to it; getRoot returns this instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton flPause;

  @NonNull
  public final FloatingActionButton flStart;

  @NonNull
  public final FloatingActionButton flStop;

  @NonNull
  public final TextView recordingTextView;

  @NonNull
  public final TextView timeTextView;

  private DialogRecordingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton flPause, @NonNull FloatingActionButton flStart,
      @NonNull FloatingActionButton flStop, @NonNull TextView recordingTextView,
      @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.flPause = flPause;
    this.flStart = flStart;
    this.flStop = flStop;
    this.recordingTextView = recordingTextView;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false means no container-specific LayoutParams are built from the
    // root's attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below so the call returns the inflated root, not parent, while
    // parent still shapes its LayoutParams.
    View root = inflater.inflate(R.layout.dialog_recording, parent, false);
    // parent must be non-null whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // The lookups run pause, start, stop, then the two text views; a layout missing several of
    // them reports only the first in this order.
    missingId: {
      id = R.id.fl_pause;
      FloatingActionButton flPause = ViewBindings.findChildViewById(rootView, id);
      if (flPause == null) {
        break missingId;
      }

      id = R.id.fl_start;
      FloatingActionButton flStart = ViewBindings.findChildViewById(rootView, id);
      if (flStart == null) {
        break missingId;
      }

      id = R.id.fl_stop;
      FloatingActionButton flStop = ViewBindings.findChildViewById(rootView, id);
      if (flStop == null) {
        break missingId;
      }

      id = R.id.recordingTextView;
      TextView recordingTextView = ViewBindings.findChildViewById(rootView, id);
      if (recordingTextView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // Resource ids such as fl_pause become camelCase fields such as flPause; a root of any other
      // type than ConstraintLayout throws ClassCastException.
      return new DialogRecordingBinding((ConstraintLayout) rootView, flPause, flStart, flStop,
          recordingTextView, timeTextView);
    }
    // getResourceName turns the numeric id into a readable package:id/name string, for example one
    // ending in id/fl_stop when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
