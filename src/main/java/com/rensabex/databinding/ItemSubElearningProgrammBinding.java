/*
 * Binds the item_sub_elearning_programm card: a FrameLayout root plus eleven child views,
 * including a FloatingActionButton, a rating container and a progress bar. Both inflate overloads
 * end in bind, which resolves each child by ID in a fixed sequence and only then calls the private
 * constructor, so every public field of a returned instance is non-null. The first absent child
 * aborts binding with a NullPointerException carrying its resource name.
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

public final class ItemSubElearningProgrammBinding {
  /**
   * Private root reference, exposed through getRoot. It is the same view that bind received.
   */
  private final FrameLayout rootView;

  /**
   * The public view fields are final and assigned once, each from a lookup that bind has already
   * checked for null.
   */
  public final CardView cardView;

  /**
   * bind casts the view found under fab_download to FloatingActionButton. The layout's view for
   * that ID must therefore be one, or ClassCastException follows.
   */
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

  /**
   * Private, leaving bind as the only source of instances. It copies the references without
   * checking them.
   */
  private ItemSubElearningProgrammBinding(FrameLayout rootView,
      CardView cardView, FloatingActionButton fabDownload,
      AspectRatioImageView itemImage, CustomTextView itemTitle,
      ImageView ivFav, ImageView ivShare, LinearLayout linearRating,
      MaterialProgressBar progressPathway, RelativeLayout relativePathwaydata,
      CustomTextView tvCompleted, CustomTextView tvRating) {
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

  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach, so the returned root is detached and its layout parameters
   * are not generated from any container.
   */
  public static ItemSubElearningProgrammBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach. When attachToParent is true, the root is added with
   * addView afterwards, which needs a non-null parent.
   */
  public static ItemSubElearningProgrammBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sub_elearning_programm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSubElearningProgrammBinding bind(View rootView) {
    // Look up each required child; stop at the first missing one and report its ID.
    int id;
    // id is reassigned before every lookup, so when a break leaves this block it still holds the
    // ID of the child that was not found.
    missingId: {
      // Order matters for error reporting. If both linear_rating and tv_completed were absent, the
      // break at linear_rating would come first and only that name would appear in the message.
      id = R.id.cardView;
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

      // Only reached when all eleven lookups returned views. The root is cast to FrameLayout here,
      // so a root of another type fails with ClassCastException.
      return new ItemSubElearningProgrammBinding((FrameLayout) rootView, cardView, fabDownload,
          itemImage, itemTitle, ivFav, ivShare, linearRating, progressPathway, relativePathwaydata,
          tvCompleted, tvRating);
    }
    // The numeric ID is converted to its resource name through the root's Resources before the
    // exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
