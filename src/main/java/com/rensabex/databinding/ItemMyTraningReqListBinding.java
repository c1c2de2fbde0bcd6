/*
 * Holds typed references to the views of the item_my_traning_req_list layout, whose root is a
 * FrameLayout. inflate builds the tree and hands it to bind. bind looks up the eight child views
 * by id in a fixed order and throws at the first missing one, so a returned instance holds no null
 * fields. getRoot and the public final fields give access to the views.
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
import com.rensabex.customview.CustomTextView;
import com.rensabex.customview.CustomeLinearLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Each field is set once by the private constructor, which only bind calls.
 */
public final class ItemMyTraningReqListBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * A FloatingActionButton from the Material Components library; the fab_download view must be
   * that class or a subclass of it for the cast in bind to succeed.
   */
  @NonNull
  public final FloatingActionButton fabDownload;

  @NonNull
  public final FrameLayout frameTag;

  /**
   * A plain ImageView here, so any ImageView subclass with the itemImage id is accepted.
   */
  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final CustomTextView itemTitle;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final CustomeLinearLayout llItem;

  @NonNull
  public final CustomTextView tvBannerText;

  /**
   * Arguments are positional; itemImage and ivBanner share a type, as do itemTitle and
   * tvBannerText, so a swapped order would compile and bind the wrong views without any error.
   */
  private ItemMyTraningReqListBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull FloatingActionButton fabDownload, @NonNull FrameLayout frameTag,
      @NonNull ImageView itemImage, @NonNull CustomTextView itemTitle, @NonNull ImageView ivBanner,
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
  public static ItemMyTraningReqListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyTraningReqListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the layout's own root is returned; the parent only supplies LayoutParams,
    // and attaching happens below.
    View root = inflater.inflate(R.layout.item_my_traning_req_list, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyTraningReqListBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      // This layout's card is found through the camel-case id cardView. For example, if cardView
      // is present but fab_download is absent, id stays R.id.fab_download and the exception names
      // it.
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

      id = R.id.frame_tag;
      FrameLayout frameTag = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameTag == null) {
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

      // The root cast to FrameLayout happens only after all eight lookups pass, and any other root
      // class throws ClassCastException here.
      return new ItemMyTraningReqListBinding((FrameLayout) rootView, cardView, fabDownload,
          frameTag, itemImage, itemTitle, ivBanner, llItem, tvBannerText);
    }
    // Reached only through a break; the numeric id becomes its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
