/*
 * Wraps the item_new_elearning_programm layout as typed, non-null references to its root
 * FrameLayout and nineteen child views. Callers either inflate the layout through one of the
 * inflate overloads, which always end in bind, or pass an already inflated view straight to bind.
 * bind resolves every child by ID, and it calls the private constructor only after all nineteen
 * are found, so no instance ever holds a null view reference. A missing child surfaces as a
 * NullPointerException naming its resource.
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

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.rensabex.R;
import com.rensabex.customview.AspectRatioImageView;
import com.rensabex.customview.CustomTextView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import androidx.viewbinding.ViewBindings;

public final class ItemNewElearningProgrammBinding {
  /**
   * Root of the inflated layout, kept private and handed out only through getRoot. It is typed as
   * FrameLayout because bind casts the root to that type.
   */
  private final FrameLayout rootView;

  /**
   * Each public view field is final and set once by the constructor. bind reaches the constructor
   * only after a non-null lookup for each field, so callers can use these views without null
   * checks.
   */
  public final CardView cardView;

  public final CustomTextView ctComments;

  public final AppCompatButton ctCustomTagLine;

  public final CustomTextView ctRating;

  public final ImageView fabDownload;

  public final FrameLayout flNewTag;

  public final FrameLayout frameNewTag;

  public final AspectRatioImageView itemImage;

  public final CustomTextView itemTitle;

  public final ImageView ivBanner;

  public final ImageView ivFav;

  public final ImageView ivShare;

  public final LinearLayout llOpenCategory;

  public final ImageView overlapImage;

  public final MaterialProgressBar progressPathway;

  public final RatingBar ratingBar;

  public final RelativeLayout relativePathwaydata;

  public final CustomTextView tvBannerText;

  public final CustomTextView tvSchemaInfo;

  /**
   * Private, so bind is the only way to obtain an instance. It stores the references as given and
   * performs no checks of its own.
   */
  private ItemNewElearningProgrammBinding(FrameLayout rootView, CardView cardView,
      CustomTextView ctComments, AppCompatButton ctCustomTagLine,
      CustomTextView ctRating, ImageView fabDownload,
      FrameLayout flNewTag, FrameLayout frameNewTag,
      AspectRatioImageView itemImage, CustomTextView itemTitle,
      ImageView ivBanner, ImageView ivFav, ImageView ivShare,
      LinearLayout llOpenCategory, ImageView overlapImage,
      MaterialProgressBar progressPathway, RatingBar ratingBar,
      RelativeLayout relativePathwaydata, CustomTextView tvBannerText,
      CustomTextView tvSchemaInfo) {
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
    this.llOpenCategory = llOpenCategory;
    this.overlapImage = overlapImage;
    this.progressPathway = progressPathway;
    this.ratingBar = ratingBar;
    this.relativePathwaydata = relativePathwaydata;
    this.tvBannerText = tvBannerText;
    this.tvSchemaInfo = tvSchemaInfo;
  }

  /**
   * Returns the same root view object that was passed to bind. For the inflate overloads, that is
   * the freshly inflated layout, already added to the parent if requested.
   */
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root's layout parameters are not generated from
   * any container and the root is left detached. The caller must add getRoot() to a hierarchy
   * itself.
   */
  public static ItemNewElearningProgrammBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater but always with attach false, so the parent only supplies layout
   * parameters for the root while the attach step is done here by addView. parent must be non-null
   * when attachToParent is true, because addView is called on it.
   */
  public static ItemNewElearningProgrammBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_new_elearning_programm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so the returned object wraps the same root view that now
    // sits in parent.
    return bind(root);
  }

  public static ItemNewElearningProgrammBinding bind(View rootView) {
    // Look up each required child; stop at the first missing one and report its ID.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call. id is
    // assigned before each lookup, so after a break it still holds the ID whose child came back
    // null.
    missingId: {
      // Lookups run in a fixed order, and only the first missing one is reported. For example, if
      // both ct_rating and tv_banner_text were absent, the break at ct_rating happens first and
      // the message names ct_rating.
      id = R.id.cardView;
      // findChildViewById searches beneath rootView. The cast to CardView assumes the view with
      // this ID has that type, and it throws ClassCastException otherwise.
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
      ImageView fabDownload = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fabDownload == null) {
        break missingId;
      }

      id = R.id.fl_new_tag;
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
      AspectRatioImageView itemImage = (AspectRatioImageView) ViewBindings.findChildViewById(rootView, id);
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
      RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.relative_pathwaydata;
      RelativeLayout relativePathwaydata = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativePathwaydata == null) {
        break missingId;
      }

      id = R.id.tv_banner_text;
      CustomTextView tvBannerText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBannerText == null) {
        break missingId;
      }

      id = R.id.tvSchemaInfo;
      CustomTextView tvSchemaInfo = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSchemaInfo == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. rootView is cast to FrameLayout here, so
      // a root of any other type throws ClassCastException even though every child was found.
      return new ItemNewElearningProgrammBinding((FrameLayout) rootView, cardView, ctComments,
          ctCustomTagLine, ctRating, fabDownload, flNewTag, frameNewTag, itemImage, itemTitle,
          ivBanner, ivFav, ivShare, llOpenCategory, overlapImage, progressPathway, ratingBar,
          relativePathwaydata, tvBannerText, tvSchemaInfo);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, using the
    // root's Resources. The NullPointerException then propagates to whoever called bind or
    // inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
