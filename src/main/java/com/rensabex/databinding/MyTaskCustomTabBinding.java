/*
 * Binds a my_task_custom_tab layout whose root is a CustomTextView. bind does no child lookups: it
 * null-checks the root, casts it, and stores it as both rootView and tab.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensabex.R;
import com.rensabex.customview.CustomTextView;

public final class MyTaskCustomTabBinding implements ViewBinding {
  @NonNull
  private final CustomTextView rootView;

  @NonNull
  public final CustomTextView tab;

  private MyTaskCustomTabBinding(@NonNull CustomTextView rootView, @NonNull CustomTextView tab) {
    this.rootView = rootView;
    this.tab = tab;
  }

  @Override
  @NonNull
  public CustomTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTaskCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTaskCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the CustomTextView itself is returned; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.my_task_custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTaskCustomTabBinding bind(@NonNull View rootView) {
    // Gives a NullPointerException with the message "rootView" on null input, since the NonNull
    // annotation does not block a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tab is the same object as getRoot(); a root of any other class throws ClassCastException
    // here.
    CustomTextView tab = (CustomTextView) rootView;

    return new MyTaskCustomTabBinding((CustomTextView) rootView, tab);
  }
}
