/*
 * Binds the fragment_leaderboard layout. inflate builds the tree and passes its root to bind,
 * which looks up the non-video container and the web view by id and constructs the binding only if
 * both exist. The root must be a FrameLayout and each child must be of its cast class, or the
 * casts throw.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensabex.R;
import com.rensabex.smartwebview.VideoEnabledWebView;

import androidx.viewbinding.ViewBindings;

public final class FragmentLeaderboardBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout nonVideoLayout;

  @NonNull
  public final VideoEnabledWebView webView;

  private FragmentLeaderboardBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout nonVideoLayout, @NonNull VideoEnabledWebView webView) {
    this.rootView = rootView;
    this.nonVideoLayout = nonVideoLayout;
    this.webView = webView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that parent only supplies layout params; when attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaderboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // nonVideoLayout is checked first, so if both views are missing the exception names
    // nonVideoLayout rather than webView.
    missingId: {
      id = R.id.nonVideoLayout;
      RelativeLayout nonVideoLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (nonVideoLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      VideoEnabledWebView webView = (VideoEnabledWebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentLeaderboardBinding((FrameLayout) rootView, nonVideoLayout, webView);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
