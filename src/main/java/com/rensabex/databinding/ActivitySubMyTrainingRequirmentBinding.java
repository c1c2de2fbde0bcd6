/*
 * Gives typed, non-null access to the views of the activity_sub_my_training_requirment layout,
 * using the same seven view ids, classes and field names as the sub-category binding, including
 * rvElearning. Either inflate overload inflates the layout and calls bind. bind fetches each child
 * by id, in order, and constructs the instance only if none is missing.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.rensabex.R;
import com.rensabex.customview.CustomTextView;
import com.rensabex.customview.recyclerview.FilterRecyclerView;

import androidx.viewbinding.ViewBindings;

public final class ActivitySubMyTrainingRequirmentBinding {
  /**
   * Returned by getRoot; bind guarantees it is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FilterRecyclerView rvElearning;

  @NonNull
  public final MaterialSearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout toolbarContainer;

  @NonNull
  public final CustomTextView tvNoData;

  @NonNull
  public final CustomTextView tvToolbarTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivitySubMyTrainingRequirmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FilterRecyclerView rvElearning,
      @NonNull MaterialSearchView searchView, @NonNull Toolbar toolbar,
      @NonNull FrameLayout toolbarContainer, @NonNull CustomTextView tvNoData,
      @NonNull CustomTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.rvElearning = rvElearning;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.tvNoData = tvNoData;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubMyTrainingRequirmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubMyTrainingRequirmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater derive layout params from it
    // without adding the view, so the explicit addView below does the only attachment.
    View root = inflater.inflate(R.layout.activity_sub_my_training_requirment, parent, false);
    // Here parent must not be null, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubMyTrainingRequirmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every null lookup breaks out of this block past the return, so the throw below sees id as
    // the first id that failed; a layout missing only tvToolbarTitle passes six lookups and
    // reports that last id.
    missingId: {
      id = R.id.app_bar_layout;
      // The casts assume each id names a view of the declared class; a mismatch throws
      // ClassCastException instead of the missing-view exception.
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.rv_elearning;
      FilterRecyclerView rvElearning = (FilterRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvElearning == null) {
        break missingId;
      }

      id = R.id.search_view;
      MaterialSearchView searchView = (MaterialSearchView) ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      FrameLayout toolbarContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      CustomTextView tvNoData = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      CustomTextView tvToolbarTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new ActivitySubMyTrainingRequirmentBinding((LinearLayout) rootView, appBarLayout,
          rvElearning, searchView, toolbar, toolbarContainer, tvNoData, tvToolbarTitle);
    }
    // Turns the failing numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
