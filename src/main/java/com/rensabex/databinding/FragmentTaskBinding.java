/*
 * Holds typed references to three children of the fragment_task layout, whose root is a
 * FrameLayout: a SwipeRefreshLayout, a Material TabLayout and the project's NonSwipeableViewPager.
 * Both inflate methods end in bind, which looks the three up in order and throws, naming the first
 * one missing.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.rensabex.R;
import com.rensabex.utils.NonSwipeableViewPager;

import androidx.viewbinding.ViewBindings;

@SuppressWarnings("PMD")
public final class FragmentTaskBinding {
  /**
   * Comes from casting the view bind receives, so the layout root must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Typed as the project class, so the view_pager element must be a NonSwipeableViewPager or bind
   * throws a ClassCastException.
   */
  @NonNull
  public final NonSwipeableViewPager viewPager;

  private FragmentTaskBinding(@NonNull FrameLayout rootView,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TabLayout tabLayout,
      @NonNull NonSwipeableViewPager viewPager) {
    this.rootView = rootView;
    this.swipeContainer = swipeContainer;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False here makes the inflater return the layout root, which bind needs; attaching follows
    // separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With swipeContainer present but tab_layout absent, the break leaves id at R.id.tab_layout
    // and view_pager is never looked up.
    missingId: {
      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NonSwipeableViewPager viewPager = (NonSwipeableViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentTaskBinding((FrameLayout) rootView, swipeContainer, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
