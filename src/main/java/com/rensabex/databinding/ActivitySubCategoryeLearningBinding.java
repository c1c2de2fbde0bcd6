/*
 * Gives typed, non-null access to the views of the activity_sub_categorye_learning layout. Both
 * inflate overloads end in bind, and bind can also be called on a root inflated elsewhere. bind
 * looks up seven child views by id in a fixed order. It builds an instance through the private
 * constructor only when every lookup succeeds, and otherwise throws naming the first missing id.
 * All fields are final, so a binding keeps pointing at the views it was built with.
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

public final class ActivitySubCategoryeLearningBinding {
  /**
   * Private so the root is reached only through getRoot, typed as the LinearLayout that bind casts
   * it to.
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

  private ActivitySubCategoryeLearningBinding(@NonNull LinearLayout rootView,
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
  public static ActivitySubCategoryeLearningBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives the root no container layout params and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubCategoryeLearningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToRoot stays false so that attachment
    // happens solely through the addView call below.
    View root = inflater.inflate(R.layout.activity_sub_categorye_learning, parent, false);
    // A true attachToParent requires a non-null parent, because addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing, the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivitySubCategoryeLearningBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and reaching the throw
    // with id still set to the failed id; if both toolbar and tv_no_data were absent, toolbar is
    // checked first and is the one reported.
    missingId: {
      id = R.id.app_bar_layout;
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

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivitySubCategoryeLearningBinding((LinearLayout) rootView, appBarLayout,
          rvElearning, searchView, toolbar, toolbarContainer, tvNoData, tvToolbarTitle);
    }
    // getResourceName expands the numeric id into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
