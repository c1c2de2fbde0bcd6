/*
 * Binds the next_course_dialog_layout layout, a LinearLayout root around one RecyclerView. inflate
 * loads the tree, and bind finds the list by id. It returns a holder exposing it as rvNextCourse,
 * or throws if the list is absent.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rensabex.R;

import androidx.viewbinding.ViewBindings;

public final class NextCourseDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvNextCourse;

  private NextCourseDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvNextCourse) {
    this.rootView = rootView;
    this.rvNextCourse = rvNextCourse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NextCourseDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextCourseDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so root is the LinearLayout that bind casts.
    View root = inflater.inflate(R.layout.next_course_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextCourseDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.rv_next_course;
      // The local is a RecyclerView, so a view of another class under rv_next_course fails here
      // with ClassCastException instead of the missing-view message.
      RecyclerView rvNextCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvNextCourse == null) {
        break missingId;
      }

      return new NextCourseDialogLayoutBinding((LinearLayout) rootView, rvNextCourse);
    }
    // There is only one lookup, so reaching this line means rv_next_course was absent, and the
    // message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
