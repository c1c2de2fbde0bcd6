/*
 * Wraps the edit profile layout, whose root is a FrameLayout, with no child views referenced;
 * inflate creates the view, optionally adds it to parent, and passes it to bind.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.rensabex.R;

public final class FragmentEditProfileBinding {
  private final FrameLayout rootView;

  private FragmentEditProfileBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentEditProfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentEditProfileBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentEditProfileBinding bind(View rootView) {
    // With no child lookups that could fail, a null root is rejected explicitly here; a root that
    // is not a FrameLayout instead fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentEditProfileBinding((FrameLayout) rootView);
  }
}
