/*
 * Binds fragment_courses: a FrameLayout root with a SwipeRefreshLayout, a RecyclerView, a
 * LinearLayout, an ImageView and a CustomTextView, each fetched once by id in bind. Both inflate
 * overloads end in bind, which throws a NullPointerException naming the first of the five ids it
 * cannot find.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.rensabex.R;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class FragmentCoursesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivNoCourses;

  @NonNull
  public final LinearLayout linearNoCourse;

  @NonNull
  public final RecyclerView rvCourses;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Resolved from R.id.tvMsg, the same id name FragmentBadgesBinding uses. Each binding searches
   * only its own tree, so the two fields point at different views.
   */
  @NonNull
  public final CustomTextView tvMsg;

  private FragmentCoursesBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivNoCourses,
      @NonNull LinearLayout linearNoCourse, @NonNull RecyclerView rvCourses,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull CustomTextView tvMsg) {
    this.rootView = rootView;
    this.ivNoCourses = ivNoCourses;
    this.linearNoCourse = linearNoCourse;
    this.rvCourses = rvCourses;
    this.swipeContainer = swipeContainer;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that bind receives the FrameLayout root and not parent. Attaching happens
    // below only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoursesBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the most recent lookup. For example, with swipeContainer absent,
    // three lookups succeed, the fourth breaks out, and the message carries swipeContainer's
    // resource name.
    missingId: {
      id = R.id.iv_no_courses;
      ImageView ivNoCourses = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNoCourses == null) {
        break missingId;
      }

      id = R.id.linear_no_course;
      LinearLayout linearNoCourse = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearNoCourse == null) {
        break missingId;
      }

      id = R.id.rv_courses;
      RecyclerView rvCourses = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCourses == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      CustomTextView tvMsg = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // Reached only after all five lookups returned views; rootView must be a FrameLayout or this
      // cast throws ClassCastException.
      return new FragmentCoursesBinding((FrameLayout) rootView, ivNoCourses, linearNoCourse,
          rvCourses, swipeContainer, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
