/*
 * Wraps the activity_fullscreen_video layout so callers reach its root LinearLayout and its single
 * VideoView through typed fields. Callers either inflate the layout, which then runs bind, or pass
 * an already inflated tree straight to bind. bind is the only caller of the private constructor,
 * so every instance holds a view that was actually found.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensabex.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityFullscreenVideoBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VideoView videoview;

  private ActivityFullscreenVideoBinding(@NonNull LinearLayout rootView,
      @NonNull VideoView videoview) {
    this.rootView = rootView;
    this.videoview = videoview;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullscreenVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullscreenVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; attaching is left
    // to the next step, and a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_fullscreen_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullscreenVideoBinding bind(@NonNull View rootView) {
    // A missing view stores its ID and breaks out to the exception below.
    int id;
    missingId: {
      VideoView videoview = (VideoView) ViewBindings.findChildViewById(rootView, R.id.videoview);
      if (videoview == null) {
        id = R.id.videoview;
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityFullscreenVideoBinding((LinearLayout) rootView, videoview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
