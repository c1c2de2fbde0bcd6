/*
 * Binds a my_achievements_custom_tab layout whose root is itself a CustomTextView, so bind needs
 * no child lookups. It checks the root for null, casts it, and stores the same object as both
 * rootView and tab.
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

public final class MyAchievementsCustomTabBinding implements ViewBinding {
  @NonNull
  private final CustomTextView rootView;

  @NonNull
  public final CustomTextView tab;

  private MyAchievementsCustomTabBinding(@NonNull CustomTextView rootView,
      @NonNull CustomTextView tab) {
    this.rootView = rootView;
    this.tab = tab;
  }

  @Override
  @NonNull
  public CustomTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAchievementsCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAchievementsCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the CustomTextView itself; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.my_achievements_custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAchievementsCustomTabBinding bind(@NonNull View rootView) {
    // Throws a NullPointerException with the message "rootView" on null input, because the NonNull
    // annotation alone does not stop a null argument at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tab and getRoot() are the same object; a root of any other class throws ClassCastException
    // here.
    CustomTextView tab = (CustomTextView) rootView;

    return new MyAchievementsCustomTabBinding((CustomTextView) rootView, tab);
  }
}
