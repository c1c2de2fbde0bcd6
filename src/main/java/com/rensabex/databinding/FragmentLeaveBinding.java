/*
 * Binds fragment_leave, whose root is a LinearLayout that the binding exposes twice, as getRoot()
 * and as VideoLayout. Only the web view is looked up by id, and bind throws if it is absent.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensabex.R;
import com.rensabex.smartwebview.VideoEnabledWebView;

import androidx.viewbinding.ViewBindings;

public final class FragmentLeaveBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout VideoLayout;

  @NonNull
  public final VideoEnabledWebView webView;

  private FragmentLeaveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout VideoLayout, @NonNull VideoEnabledWebView webView) {
    this.rootView = rootView;
    this.VideoLayout = VideoLayout;
    this.webView = webView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that parent only supplies layout params; attachToParent true requires a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaveBinding bind(@NonNull View rootView) {
    // The root view itself is the video layout; only the web view has to be looked up.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another class fails with ClassCastException
      // before the web view is searched for; VideoLayout and the root are the same object.
      LinearLayout videoLayout = (LinearLayout) rootView;

      id = R.id.webView;
      VideoEnabledWebView webView = (VideoEnabledWebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentLeaveBinding((LinearLayout) rootView, videoLayout, webView);
    }
    // Only reached when the webView lookup returned null, so the message always names webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
