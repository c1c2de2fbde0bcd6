/*
 * Wraps the views of the fragment_learning_portal layout in typed fields so that calling code can
 * use them directly. inflate creates the view tree and passes its root to bind. bind resolves each
 * required child by id in declaration order and calls the private constructor only once all of
 * them are present. A missing child makes bind throw with the id's name, so no binding with an
 * unset field is ever returned.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rensabex.R;
import com.rensabex.customview.CustomTextView;
import com.rensabex.customview.CustomeLinearLayout;
import com.rensabex.customview.recyclerview.FilterRecyclerView;

import androidx.viewbinding.ViewBindings;

public final class FragmentLearningPortalBinding {
  /**
   * Private and returned through getRoot; it is the object given to bind, cast to RelativeLayout,
   * so a layout with another root class fails in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final, written once by the constructor, and non-null, since bind
   * gives up before construction if any lookup returns null.
   */
  @NonNull
  public final FloatingActionButton fabRefresh;

  @NonNull
  public final ImageView ivArrowUp;

  @NonNull
  public final ImageView ivConnectionImage;

  @NonNull
  public final ImageView ivDropdown;

  @NonNull
  public final ImageView ivNoCourses;

  @NonNull
  public final ImageView ivNoFavourite;

  @NonNull
  public final ImageView ivNoTraining;

  @NonNull
  public final LinearLayout linearCategory;

  @NonNull
  public final CustomeLinearLayout linearFilter;

  @NonNull
  public final LinearLayout linearNoConnection;

  @NonNull
  public final LinearLayout linearNoCourse;

  @NonNull
  public final LinearLayout linearNoDownload;

  @NonNull
  public final LinearLayout linearNoFav;

  @NonNull
  public final LinearLayout linearNoTraining;

  @NonNull
  public final LinearLayout llChooseCategory;

  /**
   * Looked up under R.id.recyclerView, the same constant the home binding uses; ids are searched
   * only within the tree passed to bind, so sharing the constant between layouts does not mix
   * their views.
   */
  @NonNull
  public final FilterRecyclerView recyclerView;

  /**
   * The view at R.id.swipeContainer must be a SwipeRefreshLayout or a subclass; any other class
   * ends in a ClassCastException in bind.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final CustomTextView tvDownloadMsg;

  @NonNull
  public final CustomTextView tvMsg;

  @NonNull
  public final CustomTextView tvType;

  /**
   * Only bind calls this, after checking every argument, so the constructor does no validation of
   * its own.
   */
  private FragmentLearningPortalBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabRefresh, @NonNull ImageView ivArrowUp,
      @NonNull ImageView ivConnectionImage, @NonNull ImageView ivDropdown,
      @NonNull ImageView ivNoCourses, @NonNull ImageView ivNoFavourite,
      @NonNull ImageView ivNoTraining, @NonNull LinearLayout linearCategory,
      @NonNull CustomeLinearLayout linearFilter, @NonNull LinearLayout linearNoConnection,
      @NonNull LinearLayout linearNoCourse, @NonNull LinearLayout linearNoDownload,
      @NonNull LinearLayout linearNoFav, @NonNull LinearLayout linearNoTraining,
      @NonNull LinearLayout llChooseCategory, @NonNull FilterRecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull CustomTextView tvDownloadMsg,
      @NonNull CustomTextView tvMsg, @NonNull CustomTextView tvType) {
    this.rootView = rootView;
    this.fabRefresh = fabRefresh;
    this.ivArrowUp = ivArrowUp;
    this.ivConnectionImage = ivConnectionImage;
    this.ivDropdown = ivDropdown;
    this.ivNoCourses = ivNoCourses;
    this.ivNoFavourite = ivNoFavourite;
    this.ivNoTraining = ivNoTraining;
    this.linearCategory = linearCategory;
    this.linearFilter = linearFilter;
    this.linearNoConnection = linearNoConnection;
    this.linearNoCourse = linearNoCourse;
    this.linearNoDownload = linearNoDownload;
    this.linearNoFav = linearNoFav;
    this.linearNoTraining = linearNoTraining;
    this.llChooseCategory = llChooseCategory;
    this.recyclerView = recyclerView;
    this.swipeContainer = swipeContainer;
    this.tvDownloadMsg = tvDownloadMsg;
    this.tvMsg = tvMsg;
    this.tvType = tvType;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root gets no layout params from a container
   * and stays detached.
   */
  @NonNull
  public static FragmentLearningPortalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it directly
   * with addView.
   */
  @NonNull
  public static FragmentLearningPortalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root instead of parent; parent
    // only shapes the layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_learning_portal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree already inflated from this layout. Each id below must resolve to a view of
   * the cast class, or the cast throws ClassCastException rather than taking the error path.
   */
  @NonNull
  public static FragmentLearningPortalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block is the only route to the exception, and a full pass returns from
    // inside it, so id holds the last id tried whenever the throw runs.
    missingId: {
      id = R.id.fab_refresh;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view carries the id.
      FloatingActionButton fabRefresh = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabRefresh == null) {
        break missingId;
      }

      id = R.id.iv_arrow_up;
      ImageView ivArrowUp = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrowUp == null) {
        break missingId;
      }

      id = R.id.iv_connection_image;
      // Checks run strictly in sequence: if fab_refresh and iv_arrow_up exist but
      // iv_connection_image does not, the block exits here, and later ids such as tv_type are
      // never looked up or reported.
      ImageView ivConnectionImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivConnectionImage == null) {
        break missingId;
      }

      id = R.id.iv_dropdown;
      ImageView ivDropdown = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDropdown == null) {
        break missingId;
      }

      id = R.id.iv_no_courses;
      ImageView ivNoCourses = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNoCourses == null) {
        break missingId;
      }

      id = R.id.iv_no_favourite;
      ImageView ivNoFavourite = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNoFavourite == null) {
        break missingId;
      }

      id = R.id.iv_no_training;
      ImageView ivNoTraining = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNoTraining == null) {
        break missingId;
      }

      id = R.id.linear_category;
      LinearLayout linearCategory = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearCategory == null) {
        break missingId;
      }

      id = R.id.linear_filter;
      CustomeLinearLayout linearFilter = (CustomeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearFilter == null) {
        break missingId;
      }

      id = R.id.linear_no_connection;
      LinearLayout linearNoConnection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearNoConnection == null) {
        break missingId;
      }

      id = R.id.linear_no_course;
      LinearLayout linearNoCourse = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearNoCourse == null) {
        break missingId;
      }

      id = R.id.linear_no_download;
      LinearLayout linearNoDownload = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearNoDownload == null) {
        break missingId;
      }

      id = R.id.linear_no_fav;
      LinearLayout linearNoFav = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearNoFav == null) {
        break missingId;
      }

      id = R.id.linear_no_training;
      LinearLayout linearNoTraining = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearNoTraining == null) {
        break missingId;
      }

      id = R.id.ll_choose_category;
      LinearLayout llChooseCategory = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llChooseCategory == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      FilterRecyclerView recyclerView = (FilterRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tv_download_msg;
      CustomTextView tvDownloadMsg = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadMsg == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      CustomTextView tvMsg = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_type;
      CustomTextView tvType = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new FragmentLearningPortalBinding((RelativeLayout) rootView, fabRefresh, ivArrowUp,
          ivConnectionImage, ivDropdown, ivNoCourses, ivNoFavourite, ivNoTraining, linearCategory,
          linearFilter, linearNoConnection, linearNoCourse, linearNoDownload, linearNoFav,
          linearNoTraining, llChooseCategory, recyclerView, swipeContainer, tvDownloadMsg, tvMsg,
          tvType);
    }
    // Turns the failing numeric id into its resource name, for example one ending in
    // id/iv_connection_image in the case above, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
