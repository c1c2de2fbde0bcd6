/*
 * Holds typed references to five children of the fragment_qualifications layout, whose root is a
 * FrameLayout: a list, a swipe-refresh container, and an image, layout and message view named for
 * the no-qualifications case. Both inflate methods end in bind, which finds each child in a fixed
 * order and throws, naming the first one it could not find.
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

import com.rensabex.R;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

@SuppressWarnings("PMD")
public final class FragmentQualificationsBinding {
  /**
   * Cast from the view given to bind, so the layout's root must be a FrameLayout or bind fails
   * with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivNoQualification;

  @NonNull
  public final LinearLayout linearNoQualifications;

  @NonNull
  public final RecyclerView rvQualifications;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final CustomTextView tvMsg;

  private FragmentQualificationsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivNoQualification, @NonNull LinearLayout linearNoQualifications,
      @NonNull RecyclerView rvQualifications, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull CustomTextView tvMsg) {
    this.rootView = rootView;
    this.ivNoQualification = ivNoQualification;
    this.linearNoQualifications = linearNoQualifications;
    this.rvQualifications = rvQualifications;
    this.swipeContainer = swipeContainer;
    this.tvMsg = tvMsg;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQualificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQualificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is deferred so bind gets the
    // layout's root, since an attaching inflater would return the parent. attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_qualifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQualificationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A missing view breaks out of this block with id left at that view's id; with tvMsg alone
    // absent, the message names tvMsg.
    missingId: {
      id = R.id.iv_no_qualification;
      ImageView ivNoQualification = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNoQualification == null) {
        break missingId;
      }

      id = R.id.linear_no_qualifications;
      LinearLayout linearNoQualifications = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearNoQualifications == null) {
        break missingId;
      }

      id = R.id.rv_qualifications;
      RecyclerView rvQualifications = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvQualifications == null) {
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

      // Reached only when all five lookups succeeded.
      return new FragmentQualificationsBinding((FrameLayout) rootView, ivNoQualification,
          linearNoQualifications, rvQualifications, swipeContainer, tvMsg);
    }
    // Converts the id to its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
