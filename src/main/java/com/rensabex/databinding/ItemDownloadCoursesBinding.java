/*
 * Wraps an inflated item_download_courses view tree, a FrameLayout root holding a card with image,
 * title, favourite and share icons, rating and progress views, and exposes each as a typed final
 * field. Callers either inflate a new tree through one of the inflate overloads, both of which end
 * in bind, or pass an existing root straight to bind. bind checks the required child ids one by
 * one, in a fixed order. It returns a binding only when all of them are present, and otherwise
 * throws naming the first absent id.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rensabex.R;
import com.rensabex.customview.AspectRatioImageView;
import com.rensabex.customview.CustomTextView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import androidx.viewbinding.ViewBindings;

public final class ItemDownloadCoursesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FloatingActionButton fabDownload;

  @NonNull
  public final AspectRatioImageView itemImage;

  @NonNull
  public final CustomTextView itemTitle;

  @NonNull
  public final ImageView ivFav;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout linearRating;

  @NonNull
  public final MaterialProgressBar progressPathway;

  @NonNull
  public final RelativeLayout relativePathwaydata;

  @NonNull
  public final CustomTextView tvCompleted;

  @NonNull
  public final CustomTextView tvRating;

  /**
   * Private, so instances exist only after bind has resolved every one of the eleven child views.
   */
  private ItemDownloadCoursesBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull FloatingActionButton fabDownload, @NonNull AspectRatioImageView itemImage,
      @NonNull CustomTextView itemTitle, @NonNull ImageView ivFav, @NonNull ImageView ivShare,
      @NonNull LinearLayout linearRating, @NonNull MaterialProgressBar progressPathway,
      @NonNull RelativeLayout relativePathwaydata, @NonNull CustomTextView tvCompleted,
      @NonNull CustomTextView tvRating) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.fabDownload = fabDownload;
    this.itemImage = itemImage;
    this.itemTitle = itemTitle;
    this.ivFav = ivFav;
    this.ivShare = ivShare;
    this.linearRating = linearRating;
    this.progressPathway = progressPathway;
    this.relativePathwaydata = relativePathwaydata;
    this.tvCompleted = tvCompleted;
    this.tvRating = tvRating;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The FrameLayout that bind received and cast; it is the top of the whole item tree.
    return rootView;
  }

  @NonNull
  public static ItemDownloadCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: no container layout params are applied and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Hands parent to the inflater but with attach set to false, so layout params come from parent
    // while attaching is left to the following step. When attachToParent is true, parent must
    // therefore be non-null.
    View root = inflater.inflate(R.layout.item_download_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadCoursesBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a check breaks out of this block id names
    // exactly the view that was missing. Later ids are never examined, so the error reports only
    // the first gap in this order.
    missingId: {
      id = R.id.cardView;
      // findChildViewById searches beneath rootView, not rootView itself. Each cast assumes the
      // layout declares that id with this view type; a mismatch surfaces as ClassCastException
      // rather than as the missing-id error.
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.fab_download;
      // This id is bound as a FloatingActionButton, so the layout entry for fab_download must be
      // one.
      FloatingActionButton fabDownload = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabDownload == null) {
        break missingId;
      }

      id = R.id.itemImage;
      // Looked up as the custom AspectRatioImageView type, not a plain ImageView.
      AspectRatioImageView itemImage = (AspectRatioImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      CustomTextView itemTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.iv_fav;
      ImageView ivFav = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFav == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.linear_rating;
      LinearLayout linearRating = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearRating == null) {
        break missingId;
      }

      id = R.id.progressPathway;
      MaterialProgressBar progressPathway = (MaterialProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressPathway == null) {
        break missingId;
      }

      id = R.id.relative_pathwaydata;
      RelativeLayout relativePathwaydata = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativePathwaydata == null) {
        break missingId;
      }

      id = R.id.tv_completed;
      CustomTextView tvCompleted = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCompleted == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      CustomTextView tvRating = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all child lookups have succeeded. A root
      // of another type still fails with ClassCastException at this point.
      return new ItemDownloadCoursesBinding((FrameLayout) rootView, cardView, fabDownload,
          itemImage, itemTitle, ivFav, ivShare, linearRating, progressPathway, relativePathwaydata,
          tvCompleted, tvRating);
    }
    // Resolves the last assigned id to its resource name so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
