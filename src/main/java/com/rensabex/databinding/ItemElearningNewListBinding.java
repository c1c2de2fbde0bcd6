/*
 * Wraps an inflated item_elearning_new_list view tree, a FrameLayout item containing a card with
 * image, overlay, banner, tag frames, rating bar, comment and rating texts, a category row and a
 * progress bar. It exposes each of these as a typed final field. Creation always goes through
 * bind, either directly or after one of the inflate overloads. bind looks up twenty-two child ids
 * in a fixed order and builds the binding only if all are present. On the first absent id it stops
 * and throws an exception naming that id, so later views are never checked.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.rensabex.R;
import com.rensabex.customview.CustomTextView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import androidx.viewbinding.ViewBindings;

public final class ItemElearningNewListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CustomTextView ctComments;

  @NonNull
  public final AppCompatButton ctCustomTagLine;

  @NonNull
  public final CustomTextView ctRating;

  @NonNull
  public final ImageView fabDownload;

  @NonNull
  public final FrameLayout flNewTag;

  @NonNull
  public final FrameLayout frameNewTag;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final CustomTextView itemTitle;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivFav;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout linearRating;

  @NonNull
  public final LinearLayout llOpenCategory;

  @NonNull
  public final ImageView overlapImage;

  @NonNull
  public final MaterialProgressBar progressPathway;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RelativeLayout relativePathwaydata;

  @NonNull
  public final RelativeLayout rrInner;

  @NonNull
  public final CustomTextView tvBannerText;

  @NonNull
  public final CustomTextView tvRating;

  @NonNull
  public final CustomTextView tvSchemaInfo;

  /**
   * Private, with every argument required, so the only way to get an instance is through bind
   * after all twenty-two children have been resolved.
   */
  private ItemElearningNewListBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull CustomTextView ctComments, @NonNull AppCompatButton ctCustomTagLine,
      @NonNull CustomTextView ctRating, @NonNull ImageView fabDownload,
      @NonNull FrameLayout flNewTag, @NonNull FrameLayout frameNewTag, @NonNull ImageView itemImage,
      @NonNull CustomTextView itemTitle, @NonNull ImageView ivBanner, @NonNull ImageView ivFav,
      @NonNull ImageView ivShare, @NonNull LinearLayout linearRating,
      @NonNull LinearLayout llOpenCategory, @NonNull ImageView overlapImage,
      @NonNull MaterialProgressBar progressPathway, @NonNull RatingBar ratingBar,
      @NonNull RelativeLayout relativePathwaydata, @NonNull RelativeLayout rrInner,
      @NonNull CustomTextView tvBannerText, @NonNull CustomTextView tvRating,
      @NonNull CustomTextView tvSchemaInfo) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ctComments = ctComments;
    this.ctCustomTagLine = ctCustomTagLine;
    this.ctRating = ctRating;
    this.fabDownload = fabDownload;
    this.flNewTag = flNewTag;
    this.frameNewTag = frameNewTag;
    this.itemImage = itemImage;
    this.itemTitle = itemTitle;
    this.ivBanner = ivBanner;
    this.ivFav = ivFav;
    this.ivShare = ivShare;
    this.linearRating = linearRating;
    this.llOpenCategory = llOpenCategory;
    this.overlapImage = overlapImage;
    this.progressPathway = progressPathway;
    this.ratingBar = ratingBar;
    this.relativePathwaydata = relativePathwaydata;
    this.rrInner = rrInner;
    this.tvBannerText = tvBannerText;
    this.tvRating = tvRating;
    this.tvSchemaInfo = tvSchemaInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root that bind cast and stored; every bound field lies inside this
    // tree.
    return rootView;
  }

  @NonNull
  public static ItemElearningNewListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemElearningNewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create matching layout params; attach is false and
    // the optional addView below does the attaching. That step requires parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_elearning_new_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Routing through bind gives freshly inflated and pre-inflated views the same required-view
    // checks.
    return bind(root);
  }

  @NonNull
  public static ItemElearningNewListBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten at the start of each step, so after any break it identifies exactly the
    // view that failed. For example, if the first four lookups succeed and fl_new_tag is absent,
    // the block exits on the sixth lookup with id equal to R.id.fl_new_tag. The remaining sixteen
    // ids are not searched.
    missingId: {
      id = R.id.cardView;
      // Lookups run over rootView's descendants. The cast on each line assumes the declared view
      // type, and a wrong type throws ClassCastException rather than the missing-id error.
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ct_comments;
      CustomTextView ctComments = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (ctComments == null) {
        break missingId;
      }

      id = R.id.ct_custom_tagLine;
      // ct_custom_tagLine is bound as an AppCompatButton even though its neighbours are text
      // views, so the layout must declare a button or a subclass of it.
      AppCompatButton ctCustomTagLine = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (ctCustomTagLine == null) {
        break missingId;
      }

      id = R.id.ct_rating;
      CustomTextView ctRating = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (ctRating == null) {
        break missingId;
      }

      id = R.id.fab_download;
      // fab_download is resolved as a plain ImageView here, so any ImageView subclass with this id
      // passes the cast.
      ImageView fabDownload = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fabDownload == null) {
        break missingId;
      }

      id = R.id.fl_new_tag;
      // Two separate FrameLayout ids are required, fl_new_tag and frame_new_tag. Each must be
      // present or bind fails.
      FrameLayout flNewTag = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flNewTag == null) {
        break missingId;
      }

      id = R.id.frame_new_tag;
      FrameLayout frameNewTag = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameNewTag == null) {
        break missingId;
      }

      id = R.id.itemImage;
      ImageView itemImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      CustomTextView itemTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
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

      id = R.id.ll_openCategory;
      LinearLayout llOpenCategory = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOpenCategory == null) {
        break missingId;
      }

      id = R.id.overlapImage;
      ImageView overlapImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (overlapImage == null) {
        break missingId;
      }

      id = R.id.progressPathway;
      MaterialProgressBar progressPathway = (MaterialProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressPathway == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      // Cast to the platform RatingBar widget.
      RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.relative_pathwaydata;
      RelativeLayout relativePathwaydata = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativePathwaydata == null) {
        break missingId;
      }

      id = R.id.rr_inner;
      RelativeLayout rrInner = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rrInner == null) {
        break missingId;
      }

      id = R.id.tv_banner_text;
      CustomTextView tvBannerText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBannerText == null) {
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

      // The root FrameLayout cast happens only after all child checks pass; a root of another type
      // throws ClassCastException here.
      return new ItemElearningNewListBinding((FrameLayout) rootView, cardView, ctComments,
          ctCustomTagLine, ctRating, fabDownload, flNewTag, frameNewTag, itemImage, itemTitle,
          ivBanner, ivFav, ivShare, linearRating, llOpenCategory, overlapImage, progressPathway,
          ratingBar, relativePathwaydata, rrInner, tvBannerText, tvRating, tvSchemaInfo);
    }
    // Converts the id recorded by the failed step into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
