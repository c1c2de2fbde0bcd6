/*
 * Binds the home content layout, whose root FrameLayout is also exposed as the container field.
 * bind therefore makes no child lookups and only checks the root for null and casts it.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.rensabex.R;

public final class ContentHomeBinding {
  private final FrameLayout rootView;

  public final FrameLayout container;

  private ContentHomeBinding(FrameLayout rootView, FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static ContentHomeBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same view is passed twice, so getRoot() and container always return one object, and
    // views added to container become children of the root.
    return new ContentHomeBinding((FrameLayout) rootView, (FrameLayout) rootView);
  }

  public static ContentHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ContentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
