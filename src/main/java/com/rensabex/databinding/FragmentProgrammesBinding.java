/*
 * Collects the views of the programmes layout into typed fields: a FrameLayout root with a
 * SwipeRefreshLayout, a RecyclerView, an image, a layout and a text view among its descendants.
 * inflate builds R.layout.fragment_programmes and calls bind. bind finds all five children by ID
 * in order and throws a NullPointerException naming the first absent one, so a returned binding
 * has no null fields.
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

public final class FragmentProgrammesBinding {
  /**
   * Private root, returned unchanged by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivNoProgrammes;

  @NonNull
  public final LinearLayout linearNoProgrammes;

  @NonNull
  public final RecyclerView rvProgrammes;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final CustomTextView tvMsg;

  /**
   * Private, so instances come only from bind.
   */
  private FragmentProgrammesBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivNoProgrammes,
      @NonNull LinearLayout linearNoProgrammes, @NonNull RecyclerView rvProgrammes,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull CustomTextView tvMsg) {
    this.rootView = rootView;
    this.ivNoProgrammes = ivNoProgrammes;
    this.linearNoProgrammes = linearNoProgrammes;
    this.rvProgrammes = rvProgrammes;
    this.swipeContainer = swipeContainer;
    this.tvMsg = tvMsg;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgrammesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgrammesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned View is always the layout root. Attaching,
    // when asked for, is done by hand below.
    View root = inflater.inflate(R.layout.fragment_programmes, parent, false);
    // When attachToParent is true with a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgrammesBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.iv_no_programmes;
      ImageView ivNoProgrammes = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNoProgrammes == null) {
        break missingId;
      }

      id = R.id.linear_no_programmes;
      LinearLayout linearNoProgrammes = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearNoProgrammes == null) {
        break missingId;
      }

      id = R.id.rv_programmes;
      RecyclerView rvProgrammes = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvProgrammes == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      // The SwipeRefreshLayout class comes from androidx, and the cast fails with
      // ClassCastException if the layout uses a different class under this ID.
      SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      CustomTextView tvMsg = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // Returned only when all five lookups succeeded.
      return new FragmentProgrammesBinding((FrameLayout) rootView, ivNoProgrammes,
          linearNoProgrammes, rvProgrammes, swipeContainer, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first missing view in lookup order. For example, rv_programmes is reported when
    // the image and layout IDs checked before it were found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
