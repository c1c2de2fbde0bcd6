/*
 * Holds typed references to the views of the item_my_traning_requirments layout, whose root is a
 * FrameLayout. It has the same eight fields as ItemMyTraningReqListBinding, but itemImage is typed
 * AspectRatioImageView and the card id is card_view. inflate builds the tree and delegates to
 * bind. bind checks each id in order and throws at the first missing one, so a returned instance
 * holds no null fields.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rensabex.R;
import com.rensabex.customview.AspectRatioImageView;
import com.rensabex.customview.CustomTextView;
import com.rensabex.customview.CustomeLinearLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Each field is assigned once in the private constructor, which only bind calls.
 */
public final class ItemMyTraningRequirmentsBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FloatingActionButton fabDownload;

  @NonNull
  public final FrameLayout frameTag;

  /**
   * Typed AspectRatioImageView, so the itemImage view in this layout must be that class or a
   * subclass of it; a plain ImageView fails the cast in bind.
   */
  @NonNull
  public final AspectRatioImageView itemImage;

  @NonNull
  public final CustomTextView itemTitle;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final CustomeLinearLayout llItem;

  @NonNull
  public final CustomTextView tvBannerText;

  /**
   * Arguments are positional; itemTitle and tvBannerText share a type, so a swapped order would
   * compile and bind the wrong text views without any error.
   */
  private ItemMyTraningRequirmentsBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardView, @NonNull FloatingActionButton fabDownload,
      @NonNull FrameLayout frameTag, @NonNull AspectRatioImageView itemImage,
      @NonNull CustomTextView itemTitle, @NonNull ImageView ivBanner,
      @NonNull CustomeLinearLayout llItem, @NonNull CustomTextView tvBannerText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.fabDownload = fabDownload;
    this.frameTag = frameTag;
    this.itemImage = itemImage;
    this.itemTitle = itemTitle;
    this.ivBanner = ivBanner;
    this.llItem = llItem;
    this.tvBannerText = tvBannerText;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyTraningRequirmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyTraningRequirmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the layout's own root comes back; the parent only supplies LayoutParams, and
    // addView attaches it afterwards.
    View root = inflater.inflate(R.layout.item_my_traning_requirments, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing id throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemMyTraningRequirmentsBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still names the view that was not found.
    int id;
    missingId: {
      // This layout uses the snake-case id card_view. If the card is found but fab_download is
      // absent, id stays R.id.fab_download and only that id is reported.
      id = R.id.card_view;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.fab_download;
      FloatingActionButton fabDownload = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabDownload == null) {
        break missingId;
      }

      id = R.id.frame_tag;
      FrameLayout frameTag = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameTag == null) {
        break missingId;
      }

      // Cast to AspectRatioImageView; a view of another class with this id throws
      // ClassCastException rather than breaking out of the block.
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

      id = R.id.ll_item;
      CustomeLinearLayout llItem = (CustomeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tv_banner_text;
      CustomTextView tvBannerText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBannerText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all eight children are found.
      return new ItemMyTraningRequirmentsBinding((FrameLayout) rootView, cardView, fabDownload,
          frameTag, itemImage, itemTitle, ivBanner, llItem, tvBannerText);
    }
    // getResourceName gives the readable package:type/entry name of the id that caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
