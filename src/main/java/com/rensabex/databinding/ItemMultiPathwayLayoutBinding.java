/*
 * Holds typed references to the views of the item_multi_pathway_layout resource, whose root is a
 * LinearLayout. Both inflate methods build the view tree and pass it to bind. bind looks up each
 * of the 31 child views by id in a fixed order and stops at the first one that is absent. The
 * private constructor runs only when every lookup succeeds, so an instance never holds a null view
 * field. Callers reach the top view through getRoot and the children through the public final
 * fields.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.rensabex.R;
import com.rensabex.customview.CustomCheckbox;
import com.rensabex.customview.CustomTextView;
import com.rensabex.customview.CustomeLinearLayout;

import im.delight.android.webview.AdvancedWebView;

import androidx.viewbinding.ViewBindings;

/**
 * Instances cannot change: each reference is assigned once in the constructor, and bind is the
 * only place that calls it.
 */
public final class ItemMultiPathwayLayoutBinding {
  /**
   * Kept private and typed as LinearLayout; bind casts the given root to this type, so a root of
   * any other class fails with a ClassCastException before an instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every child field's type must match the class of the view with that id in the layout, because
   * bind casts each lookup result to the field's type.
   */
  @NonNull
  public final CardView cardDownload;

  @NonNull
  public final CardView cardLink;

  @NonNull
  public final CardView cvFooter;

  @NonNull
  public final CardView cvHeader;

  @NonNull
  public final CardView cvHeader2;

  @NonNull
  public final FrameLayout frameAccept;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivLink;

  @NonNull
  public final ImageView ivLinkImg;

  @NonNull
  public final ImageView ivLlImage;

  @NonNull
  public final ImageView ivPlayDownload;

  @NonNull
  public final CustomeLinearLayout linearAcceptance;

  @NonNull
  public final CustomeLinearLayout linearConnector;

  @NonNull
  public final CustomeLinearLayout linearDownload;

  @NonNull
  public final CustomeLinearLayout linearImage;

  @NonNull
  public final CustomeLinearLayout linearLink;

  @NonNull
  public final CustomeLinearLayout linearVideo;

  @NonNull
  public final CustomeLinearLayout linearZip;

  @NonNull
  public final CustomeLinearLayout llFooterMutli;

  @NonNull
  public final CustomeLinearLayout llHeaderMutlipath;

  @NonNull
  public final CustomeLinearLayout llHeaderMutlipath2;

  /**
   * Despite the ll prefix this field is an ImageView, so the ll_videoView view in the layout must
   * be an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView llVideoView;

  /**
   * Typed CustomCheckbox although its name starts with tv; the cast in bind decides which class is
   * required, not the name.
   */
  @NonNull
  public final CustomCheckbox tvAcceptance;

  @NonNull
  public final CustomTextView tvBtnTitle;

  @NonNull
  public final CustomTextView tvDateFile;

  @NonNull
  public final CustomTextView tvDateFile2;

  @NonNull
  public final CustomTextView tvDownload;

  @NonNull
  public final CustomTextView tvFileTitle;

  @NonNull
  public final CustomTextView tvTitleFile;

  @NonNull
  public final CustomTextView tvTitleFile2;

  /**
   * Typed as AdvancedWebView from the im.delight library, so the view with the webView id must be
   * that class or a subclass of it.
   */
  @NonNull
  public final AdvancedWebView webView;

  /**
   * Parameters are positional, and many share a type, such as the seven CustomeLinearLayout ones.
   * Their order must match the argument list in bind, since swapped views of the same type would
   * compile and bind to the wrong fields without any error.
   */
  private ItemMultiPathwayLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardDownload, @NonNull CardView cardLink, @NonNull CardView cvFooter,
      @NonNull CardView cvHeader, @NonNull CardView cvHeader2, @NonNull FrameLayout frameAccept,
      @NonNull ImageView ivDownload, @NonNull ImageView ivLink, @NonNull ImageView ivLinkImg,
      @NonNull ImageView ivLlImage, @NonNull ImageView ivPlayDownload,
      @NonNull CustomeLinearLayout linearAcceptance, @NonNull CustomeLinearLayout linearConnector,
      @NonNull CustomeLinearLayout linearDownload, @NonNull CustomeLinearLayout linearImage,
      @NonNull CustomeLinearLayout linearLink, @NonNull CustomeLinearLayout linearVideo,
      @NonNull CustomeLinearLayout linearZip, @NonNull CustomeLinearLayout llFooterMutli,
      @NonNull CustomeLinearLayout llHeaderMutlipath,
      @NonNull CustomeLinearLayout llHeaderMutlipath2, @NonNull ImageView llVideoView,
      @NonNull CustomCheckbox tvAcceptance, @NonNull CustomTextView tvBtnTitle,
      @NonNull CustomTextView tvDateFile, @NonNull CustomTextView tvDateFile2,
      @NonNull CustomTextView tvDownload, @NonNull CustomTextView tvFileTitle,
      @NonNull CustomTextView tvTitleFile, @NonNull CustomTextView tvTitleFile2,
      @NonNull AdvancedWebView webView) {
    this.rootView = rootView;
    this.cardDownload = cardDownload;
    this.cardLink = cardLink;
    this.cvFooter = cvFooter;
    this.cvHeader = cvHeader;
    this.cvHeader2 = cvHeader2;
    this.frameAccept = frameAccept;
    this.ivDownload = ivDownload;
    this.ivLink = ivLink;
    this.ivLinkImg = ivLinkImg;
    this.ivLlImage = ivLlImage;
    this.ivPlayDownload = ivPlayDownload;
    this.linearAcceptance = linearAcceptance;
    this.linearConnector = linearConnector;
    this.linearDownload = linearDownload;
    this.linearImage = linearImage;
    this.linearLink = linearLink;
    this.linearVideo = linearVideo;
    this.linearZip = linearZip;
    this.llFooterMutli = llFooterMutli;
    this.llHeaderMutlipath = llHeaderMutlipath;
    this.llHeaderMutlipath2 = llHeaderMutlipath2;
    this.llVideoView = llVideoView;
    this.tvAcceptance = tvAcceptance;
    this.tvBtnTitle = tvBtnTitle;
    this.tvDateFile = tvDateFile;
    this.tvDateFile2 = tvDateFile2;
    this.tvDownload = tvDownload;
    this.tvFileTitle = tvFileTitle;
    this.tvTitleFile = tvTitleFile;
    this.tvTitleFile2 = tvTitleFile2;
    this.webView = webView;
  }

  /**
   * Returns the root that bind received, either a view passed in directly or the tree built by
   * inflate.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater creates no LayoutParams for the root, so layout_* attributes on
   * the root element are not applied until the view is later added to a parent.
   */
  @NonNull
  public static ItemMultiPathwayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiPathwayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout's own root rather than the parent. A
    // non-null parent is still used to build matching LayoutParams, and attaching is then done by
    // hand with addView.
    View root = inflater.inflate(R.layout.item_multi_pathway_layout, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if an id is missing the exception is thrown while
    // the root is already attached to parent.
    return bind(root);
  }

  /**
   * Accepts any view, including one inflated elsewhere, and checks it against this layout's ids.
   * findChildViewById searches the views below rootView. A found view of the wrong class throws
   * ClassCastException at the cast, while a null result breaks out of the labelled block.
   */
  @NonNull
  public static ItemMultiPathwayLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the block and set before each lookup, so after a break it still holds the
    // id that was not found.
    int id;
    // The labelled block lets any failed lookup jump to the error path with one break. The block
    // ends in a return, so the code after it runs only through a break.
    missingId: {
      // Lookups run in field order, and only the first missing id is reported. For example, if
      // card_download and card_link are found but cv_footer is absent, the break leaves id equal
      // to R.id.cv_footer. The message then names cv_footer even if later ids are missing too.
      id = R.id.card_download;
      CardView cardDownload = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardDownload == null) {
        break missingId;
      }

      id = R.id.card_link;
      CardView cardLink = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardLink == null) {
        break missingId;
      }

      id = R.id.cv_footer;
      CardView cvFooter = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvFooter == null) {
        break missingId;
      }

      id = R.id.cv_header;
      CardView cvHeader = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvHeader == null) {
        break missingId;
      }

      id = R.id.cv_header_2;
      CardView cvHeader2 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvHeader2 == null) {
        break missingId;
      }

      id = R.id.frame_accept;
      FrameLayout frameAccept = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameAccept == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_link;
      ImageView ivLink = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLink == null) {
        break missingId;
      }

      id = R.id.iv_link_img;
      ImageView ivLinkImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLinkImg == null) {
        break missingId;
      }

      id = R.id.iv_ll_image;
      ImageView ivLlImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLlImage == null) {
        break missingId;
      }

      id = R.id.iv_play_download;
      ImageView ivPlayDownload = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlayDownload == null) {
        break missingId;
      }

      id = R.id.linear_acceptance;
      CustomeLinearLayout linearAcceptance = (CustomeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearAcceptance == null) {
        break missingId;
      }

      id = R.id.linear_connector;
      CustomeLinearLayout linearConnector = (CustomeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearConnector == null) {
        break missingId;
      }

      id = R.id.linear_download;
      CustomeLinearLayout linearDownload = (CustomeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearDownload == null) {
        break missingId;
      }

      id = R.id.linear_image;
      CustomeLinearLayout linearImage = (CustomeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearImage == null) {
        break missingId;
      }

      id = R.id.linear_link;
      CustomeLinearLayout linearLink = (CustomeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLink == null) {
        break missingId;
      }

      id = R.id.linear_video;
      CustomeLinearLayout linearVideo = (CustomeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearVideo == null) {
        break missingId;
      }

      id = R.id.linear_zip;
      CustomeLinearLayout linearZip = (CustomeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearZip == null) {
        break missingId;
      }

      id = R.id.ll_footer_mutli;
      CustomeLinearLayout llFooterMutli = (CustomeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFooterMutli == null) {
        break missingId;
      }

      id = R.id.ll_header_mutlipath;
      CustomeLinearLayout llHeaderMutlipath = (CustomeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llHeaderMutlipath == null) {
        break missingId;
      }

      id = R.id.ll_header_mutlipath_2;
      CustomeLinearLayout llHeaderMutlipath2 = (CustomeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llHeaderMutlipath2 == null) {
        break missingId;
      }

      // The resource id is spelled ll_videoView, with mixed case, and must match the layout
      // exactly.
      id = R.id.ll_videoView;
      ImageView llVideoView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (llVideoView == null) {
        break missingId;
      }

      id = R.id.tv_acceptance;
      CustomCheckbox tvAcceptance = (CustomCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptance == null) {
        break missingId;
      }

      id = R.id.tv_btn_title;
      CustomTextView tvBtnTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtnTitle == null) {
        break missingId;
      }

      id = R.id.tv_date_file;
      CustomTextView tvDateFile = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateFile == null) {
        break missingId;
      }

      id = R.id.tv_date_file_2;
      CustomTextView tvDateFile2 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateFile2 == null) {
        break missingId;
      }

      id = R.id.tv_download;
      CustomTextView tvDownload = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_file_title;
      CustomTextView tvFileTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFileTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_file;
      CustomTextView tvTitleFile = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFile == null) {
        break missingId;
      }

      id = R.id.tv_title_file_2;
      CustomTextView tvTitleFile2 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFile2 == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all 31 children were found.
      id = R.id.webView;
      AdvancedWebView webView = (AdvancedWebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout throws ClassCastException
      // after all child lookups have passed.
      return new ItemMultiPathwayLayoutBinding((LinearLayout) rootView, cardDownload, cardLink,
          cvFooter, cvHeader, cvHeader2, frameAccept, ivDownload, ivLink, ivLinkImg, ivLlImage,
          ivPlayDownload, linearAcceptance, linearConnector, linearDownload, linearImage, linearLink,
          linearVideo, linearZip, llFooterMutli, llHeaderMutlipath, llHeaderMutlipath2, llVideoView,
          tvAcceptance, tvBtnTitle, tvDateFile, tvDateFile2, tvDownload, tvFileTitle, tvTitleFile,
          tvTitleFile2, webView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
