/*
 * Holds typed references to the twelve child views of the item_elearning_programm layout, whose
 * root is a FrameLayout. Callers either inflate the layout with one of the two inflate methods,
 * which both end in bind, or pass an already inflated root straight to bind. bind looks up every
 * required child once and throws if any is absent, so every field of a binding that exists is
 * non-null.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rensabex.R;
import com.rensabex.customview.AspectRatioImageView;
import com.rensabex.customview.CustomTextView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import androidx.viewbinding.ViewBindings;

public final class ItemElearningProgrammBinding {
  /**
   * The inflated root itself; unlike the child fields it can only be reached through getRoot.
   */
  private final FrameLayout rootView;

  public final CardView cardView;

  public final FloatingActionButton fabDownload;

  public final AspectRatioImageView itemImage;

  public final CustomTextView itemTitle;

  public final ImageView ivFav;

  public final ImageView ivShare;

  public final LinearLayout linearRating;

  public final MaterialProgressBar progressPathway;

  public final RelativeLayout relativePathwaydata;

  public final CustomTextView tvCompleted;

  public final CustomTextView tvRating;

  public final CustomTextView tvSchemaInfo;

  private ItemElearningProgrammBinding(FrameLayout rootView, CardView cardView,
      FloatingActionButton fabDownload, AspectRatioImageView itemImage, CustomTextView itemTitle,
      ImageView ivFav, ImageView ivShare, LinearLayout linearRating,
      MaterialProgressBar progressPathway, RelativeLayout relativePathwaydata,
      CustomTextView tvCompleted, CustomTextView tvRating, CustomTextView tvSchemaInfo) {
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
    this.tvSchemaInfo = tvSchemaInfo;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and false, so nothing is attached and no
   * parent supplies layout parameters.
   */
  public static ItemElearningProgrammBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemElearningProgrammBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the item's own root rather than the parent,
    // which is what bind needs; a non-null parent still supplies layout parameters, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.item_elearning_programm, parent, false);
    // With attachToParent true the parent must be non-null, or addView is called on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first absent view, so only that view is named in
   * the exception. For example, if cardView is found but fab_download is not, id still holds
   * R.id.fab_download at the break and the message names that resource.
   */
  public static ItemElearningProgrammBinding bind(View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Every break happens after id is set, which lets the code after the block read it; a break
    // placed before the first assignment would not compile, because id would not be definitely
    // assigned.
    missingId: {
      id = R.id.cardView;
      // The cast relies on the layout: a view with this ID but another class throws
      // ClassCastException rather than the missing-view error.
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.fab_download;
      FloatingActionButton fabDownload = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabDownload == null) {
        break missingId;
      }

      id = R.id.itemImage;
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

      id = R.id.tvSchemaInfo;
      CustomTextView tvSchemaInfo = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSchemaInfo == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root must be a FrameLayout or this
      // cast throws.
      return new ItemElearningProgrammBinding((FrameLayout) rootView, cardView, fabDownload,
          itemImage, itemTitle, ivFav, ivShare, linearRating, progressPathway, relativePathwaydata,
          tvCompleted, tvRating, tvSchemaInfo);
    }
    // Turns the numeric ID left in id into its resource name, so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
