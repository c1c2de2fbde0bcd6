/*
 * Binds the item_intro layout to typed view references. inflate turns the layout resource into a
 * view tree. bind searches that tree for each required child by its resource ID and casts it to
 * the expected widget class. The private constructor then stores the root and every found view in
 * final fields. Both inflate overloads end in bind, so a binding built from a LayoutInflater and
 * one built from an already inflated view are checked the same way. If a lookup returns null, bind
 * throws rather than returning a partly filled binding, so no binding object ever exists with a
 * missing view.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rensabex.R;
import com.rensabex.customview.CustomButton;
import com.rensabex.customview.CustomCheckbox;
import com.rensabex.customview.CustomTextView;
import com.rensabex.customview.CustomeLinearLayout;
import com.rensabex.customview.recyclerview.FilterRecyclerView;
import com.rensabex.smartwebview.VideoEnabledWebView;
import com.willy.ratingbar.ScaleRatingBar;

import im.delight.android.webview.AdvancedWebView;

import net.cachapa.expandablelayout.ExpandableLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Gives direct access to the views of the item_intro layout.
 */
public final class ItemIntroBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot. bind casts the view it
   * receives to LinearLayout, so the layout's top element must be a LinearLayout; otherwise bind
   * fails with a ClassCastException after all child lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field from here on is final and is assigned once in the constructor. bind reaches
   * the constructor only after every lookup returned a view, so none of these fields is null on a
   * returned binding. Field names are camel-case forms of the layout IDs: card_certificate becomes
   * cardCertificate, while an ID already in camel case, such as CLscrollView, keeps its spelling.
   */
  @NonNull
  public final ScrollView CLscrollView;

  @NonNull
  public final CardView cardCertificate;

  @NonNull
  public final CardView cardContinueLearning;

  @NonNull
  public final CardView cardDownload;

  @NonNull
  public final CardView cardLink;

  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final CustomButton cbNextCourse;

  @NonNull
  public final CustomTextView ctNoClassFound;

  @NonNull
  public final ProgressBar downloadProgressBar;

  /**
   * Typed as the ExpandableLayout from the net.cachapa library. bind only finds it and sets no
   * expanded state, so whatever state the layout XML declares is what a new binding starts with.
   */
  @NonNull
  public final ExpandableLayout expandableLayout;

  /**
   * This is the first of five FloatingActionButton fields ending at fabPending;
   * icAdditionalResource further down is a sixth. Each is looked up separately in bind, and a
   * missing one stops binding at its own ID.
   */
  @NonNull
  public final FloatingActionButton fabComplated;

  @NonNull
  public final FloatingActionButton fabDue;

  @NonNull
  public final FloatingActionButton fabFail;

  @NonNull
  public final FloatingActionButton fabLock;

  @NonNull
  public final FloatingActionButton fabPending;

  /**
   * Typed LinearLayout, unlike the FrameLayout fields that follow. The cast in bind follows this
   * declared type, so the layout element with ID fl_class must be a LinearLayout or a subclass of
   * it.
   */
  @NonNull
  public final LinearLayout flClass;

  @NonNull
  public final FrameLayout flMain;

  /**
   * The field and its ID keep the layout's spelling, fl_mutlipath, so any search for this view by
   * ID must use that exact form.
   */
  @NonNull
  public final FrameLayout flMutlipath;

  @NonNull
  public final FrameLayout frameAccept;

  /**
   * A ConstraintLayout Guideline is a layout helper that draws nothing, yet bind requires it like
   * any other child and throws if the guideline2 ID is absent.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final FloatingActionButton icAdditionalResource;

  @NonNull
  public final ImageView ivAlertIcon;

  @NonNull
  public final ImageView ivCertificate;

  @NonNull
  public final ImageView ivConnector;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivLink;

  @NonNull
  public final ImageView ivLinkImg;

  @NonNull
  public final ImageView ivLlImage;

  /**
   * Despite the iv prefix, this field is a plain WebView, and bind casts the iv_ll_text_body
   * element to WebView. Changing that element to an image view in the layout would therefore break
   * binding.
   */
  @NonNull
  public final WebView ivLlTextBody;

  @NonNull
  public final CustomTextView ivLlTextHeader;

  @NonNull
  public final ImageView ivPathwayComplated;

  @NonNull
  public final ImageView ivPlayDownload;

  @NonNull
  public final ImageView ivScormStatus;

  @NonNull
  public final ImageView ivWarringInfo;

  /**
   * The linear fields use two types. Most are CustomeLinearLayout, but linearDownloadProgress,
   * linearNoContent, linearNote and linearWarringRed are plain LinearLayout. Changing an element's
   * class in the layout means changing its type here, in the constructor and in bind together.
   */
  @NonNull
  public final CustomeLinearLayout linearAcceptance;

  @NonNull
  public final CustomeLinearLayout linearCertificate;

  @NonNull
  public final CustomeLinearLayout linearConnector;

  @NonNull
  public final CustomeLinearLayout linearDownload;

  @NonNull
  public final LinearLayout linearDownloadProgress;

  @NonNull
  public final CustomeLinearLayout linearEnd;

  @NonNull
  public final CustomeLinearLayout linearImage;

  @NonNull
  public final CustomeLinearLayout linearLink;

  @NonNull
  public final LinearLayout linearNoContent;

  @NonNull
  public final LinearLayout linearNote;

  @NonNull
  public final CustomeLinearLayout linearVideo;

  @NonNull
  public final LinearLayout linearWarringRed;

  @NonNull
  public final CustomeLinearLayout linearZip;

  /**
   * Its ID, linerScormStatus, is used unchanged, so the field name matches the layout ID character
   * for character.
   */
  @NonNull
  public final CustomeLinearLayout linerScormStatus;

  @NonNull
  public final LinearLayout llComplated;

  /**
   * Typed ImageView whatever the name suggests; bind casts the ll_videoView element to ImageView.
   */
  @NonNull
  public final ImageView llVideoView;

  /**
   * Bound from the all-lowercase ID llcertificatenofound, while the next field comes from
   * llcertificste_found. The two IDs have different forms, and each must match its layout entry
   * exactly for R.id to resolve.
   */
  @NonNull
  public final LinearLayout llcertificatenofound;

  @NonNull
  public final LinearLayout llcertificsteFound;

  @NonNull
  public final LinearLayout llwebviewviedoclass;

  /**
   * Typed as ScaleRatingBar from the com.willy.ratingbar library. Like every field here, it is
   * found and stored but not configured by this class.
   */
  @NonNull
  public final ScaleRatingBar pathwayRating;

  @NonNull
  public final RelativeLayout relConnecter;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout rlScormStatus;

  /**
   * bind only finds the RecyclerView instances. It sets no adapter or layout manager, and a
   * RecyclerView shows no items until both are attached.
   */
  @NonNull
  public final RecyclerView rvEndViewSummary;

  @NonNull
  public final RecyclerView rvMultipathway;

  /**
   * Typed FilterRecyclerView rather than RecyclerView. The cast in bind requires the
   * rv_prerequisite element to be that class or a subclass of it.
   */
  @NonNull
  public final FilterRecyclerView rvPrerequisite;

  @NonNull
  public final CustomTextView summaryMsg;

  /**
   * Named like a text view but typed CustomCheckbox; bind casts the tv_acceptance element to that
   * class.
   */
  @NonNull
  public final CustomCheckbox tvAcceptance;

  @NonNull
  public final CustomTextView tvBtnTitle;

  @NonNull
  public final CustomTextView tvCompleteMsg;

  @NonNull
  public final CustomTextView tvDownload;

  @NonNull
  public final CustomTextView tvDownloadPercentage;

  @NonNull
  public final CustomTextView tvDownloadStatus;

  @NonNull
  public final CustomTextView tvGenerateCertificate;

  @NonNull
  public final CustomTextView tvMoveRating;

  @NonNull
  public final CustomTextView tvMsg;

  @NonNull
  public final CustomTextView tvMsgConnector;

  @NonNull
  public final CustomTextView tvMsgTwo;

  @NonNull
  public final CustomTextView tvMsgwarringDate;

  @NonNull
  public final CustomTextView tvScormStatus;

  @NonNull
  public final CustomTextView tvStatusDate;

  /**
   * Two web views are bound with different classes: webView as the AdvancedWebView from the
   * im.delight library and wvSmartview as VideoEnabledWebView. Binding finds them in the inflated
   * tree and does not configure them, load content into them or release them.
   */
  @NonNull
  public final AdvancedWebView webView;

  @NonNull
  public final VideoEnabledWebView wvSmartview;

  /**
   * Private, so instances come only from bind, which passes a found view for every argument.
   * Parameters follow the field order, and bind passes its locals by position. Many parameters
   * share a type, such as the long run of CustomTextView near the end, so swapping two of them
   * would still compile while storing each view in the other's field.
   */
  private ItemIntroBinding(@NonNull LinearLayout rootView, @NonNull ScrollView CLscrollView,
      @NonNull CardView cardCertificate, @NonNull CardView cardContinueLearning,
      @NonNull CardView cardDownload, @NonNull CardView cardLink, @NonNull LinearLayout cardView,
      @NonNull CustomButton cbNextCourse, @NonNull CustomTextView ctNoClassFound,
      @NonNull ProgressBar downloadProgressBar, @NonNull ExpandableLayout expandableLayout,
      @NonNull FloatingActionButton fabComplated, @NonNull FloatingActionButton fabDue,
      @NonNull FloatingActionButton fabFail, @NonNull FloatingActionButton fabLock,
      @NonNull FloatingActionButton fabPending, @NonNull LinearLayout flClass,
      @NonNull FrameLayout flMain, @NonNull FrameLayout flMutlipath, @NonNull FrameLayout frameAccept,
      @NonNull Guideline guideline2, @NonNull FloatingActionButton icAdditionalResource,
      @NonNull ImageView ivAlertIcon, @NonNull ImageView ivCertificate,
      @NonNull ImageView ivConnector, @NonNull ImageView ivDown, @NonNull ImageView ivDownload,
      @NonNull ImageView ivInfo, @NonNull ImageView ivLink, @NonNull ImageView ivLinkImg,
      @NonNull ImageView ivLlImage, @NonNull WebView ivLlTextBody,
      @NonNull CustomTextView ivLlTextHeader, @NonNull ImageView ivPathwayComplated,
      @NonNull ImageView ivPlayDownload, @NonNull ImageView ivScormStatus,
      @NonNull ImageView ivWarringInfo, @NonNull CustomeLinearLayout linearAcceptance,
      @NonNull CustomeLinearLayout linearCertificate, @NonNull CustomeLinearLayout linearConnector,
      @NonNull CustomeLinearLayout linearDownload, @NonNull LinearLayout linearDownloadProgress,
      @NonNull CustomeLinearLayout linearEnd, @NonNull CustomeLinearLayout linearImage,
      @NonNull CustomeLinearLayout linearLink, @NonNull LinearLayout linearNoContent,
      @NonNull LinearLayout linearNote, @NonNull CustomeLinearLayout linearVideo,
      @NonNull LinearLayout linearWarringRed, @NonNull CustomeLinearLayout linearZip,
      @NonNull CustomeLinearLayout linerScormStatus, @NonNull LinearLayout llComplated,
      @NonNull ImageView llVideoView, @NonNull LinearLayout llcertificatenofound,
      @NonNull LinearLayout llcertificsteFound, @NonNull LinearLayout llwebviewviedoclass,
      @NonNull ScaleRatingBar pathwayRating, @NonNull RelativeLayout relConnecter,
      @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout rlScormStatus,
      @NonNull RecyclerView rvEndViewSummary, @NonNull RecyclerView rvMultipathway,
      @NonNull FilterRecyclerView rvPrerequisite, @NonNull CustomTextView summaryMsg,
      @NonNull CustomCheckbox tvAcceptance, @NonNull CustomTextView tvBtnTitle,
      @NonNull CustomTextView tvCompleteMsg, @NonNull CustomTextView tvDownload,
      @NonNull CustomTextView tvDownloadPercentage, @NonNull CustomTextView tvDownloadStatus,
      @NonNull CustomTextView tvGenerateCertificate, @NonNull CustomTextView tvMoveRating,
      @NonNull CustomTextView tvMsg, @NonNull CustomTextView tvMsgConnector,
      @NonNull CustomTextView tvMsgTwo, @NonNull CustomTextView tvMsgwarringDate,
      @NonNull CustomTextView tvScormStatus, @NonNull CustomTextView tvStatusDate,
      @NonNull AdvancedWebView webView, @NonNull VideoEnabledWebView wvSmartview) {
    // Each assignment copies a reference only; no view is cloned. The fields therefore point at
    // the same live views that hang under rootView.
    this.rootView = rootView;
    this.CLscrollView = CLscrollView;
    this.cardCertificate = cardCertificate;
    this.cardContinueLearning = cardContinueLearning;
    this.cardDownload = cardDownload;
    this.cardLink = cardLink;
    this.cardView = cardView;
    this.cbNextCourse = cbNextCourse;
    this.ctNoClassFound = ctNoClassFound;
    this.downloadProgressBar = downloadProgressBar;
    this.expandableLayout = expandableLayout;
    this.fabComplated = fabComplated;
    this.fabDue = fabDue;
    this.fabFail = fabFail;
    this.fabLock = fabLock;
    this.fabPending = fabPending;
    this.flClass = flClass;
    this.flMain = flMain;
    this.flMutlipath = flMutlipath;
    this.frameAccept = frameAccept;
    this.guideline2 = guideline2;
    this.icAdditionalResource = icAdditionalResource;
    this.ivAlertIcon = ivAlertIcon;
    this.ivCertificate = ivCertificate;
    this.ivConnector = ivConnector;
    this.ivDown = ivDown;
    this.ivDownload = ivDownload;
    this.ivInfo = ivInfo;
    this.ivLink = ivLink;
    this.ivLinkImg = ivLinkImg;
    this.ivLlImage = ivLlImage;
    this.ivLlTextBody = ivLlTextBody;
    this.ivLlTextHeader = ivLlTextHeader;
    this.ivPathwayComplated = ivPathwayComplated;
    this.ivPlayDownload = ivPlayDownload;
    this.ivScormStatus = ivScormStatus;
    this.ivWarringInfo = ivWarringInfo;
    this.linearAcceptance = linearAcceptance;
    this.linearCertificate = linearCertificate;
    this.linearConnector = linearConnector;
    this.linearDownload = linearDownload;
    this.linearDownloadProgress = linearDownloadProgress;
    this.linearEnd = linearEnd;
    this.linearImage = linearImage;
    this.linearLink = linearLink;
    this.linearNoContent = linearNoContent;
    this.linearNote = linearNote;
    this.linearVideo = linearVideo;
    this.linearWarringRed = linearWarringRed;
    this.linearZip = linearZip;
    this.linerScormStatus = linerScormStatus;
    this.llComplated = llComplated;
    this.llVideoView = llVideoView;
    this.llcertificatenofound = llcertificatenofound;
    this.llcertificsteFound = llcertificsteFound;
    this.llwebviewviedoclass = llwebviewviedoclass;
    this.pathwayRating = pathwayRating;
    this.relConnecter = relConnecter;
    this.relativeLayout = relativeLayout;
    this.rlScormStatus = rlScormStatus;
    this.rvEndViewSummary = rvEndViewSummary;
    this.rvMultipathway = rvMultipathway;
    this.rvPrerequisite = rvPrerequisite;
    this.summaryMsg = summaryMsg;
    this.tvAcceptance = tvAcceptance;
    this.tvBtnTitle = tvBtnTitle;
    this.tvCompleteMsg = tvCompleteMsg;
    this.tvDownload = tvDownload;
    this.tvDownloadPercentage = tvDownloadPercentage;
    this.tvDownloadStatus = tvDownloadStatus;
    this.tvGenerateCertificate = tvGenerateCertificate;
    this.tvMoveRating = tvMoveRating;
    this.tvMsg = tvMsg;
    this.tvMsgConnector = tvMsgConnector;
    this.tvMsgTwo = tvMsgTwo;
    this.tvMsgwarringDate = tvMsgwarringDate;
    this.tvScormStatus = tvScormStatus;
    this.tvStatusDate = tvStatusDate;
    this.webView = webView;
    this.wvSmartview = wvSmartview;
  }

  /**
   * Returns the same LinearLayout that bind received, on every call. After inflate, this is the
   * freshly inflated layout root, not the parent passed to inflate.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With no parent, the layout_ attributes on the
   * layout's root element are not resolved against any container, so use the three-argument form
   * when the parent is known.
   */
  @NonNull
  public static ItemIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so that inflate can build layout parameters for the root from its XML
    // layout_ attributes, but attachToRoot is always false here. Attaching is done separately
    // below because inflate returns the parent, not the layout root, when it attaches, and bind
    // needs the layout root.
    View root = inflater.inflate(R.layout.item_intro, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when attachToParent is true the views are already in the
    // parent's hierarchy during lookup. If bind then throws, the inflated root stays attached to
    // the parent.
    return bind(root);
  }

  /**
   * Accepts any view, usually one inflated from item_intro, and builds the binding without
   * inflating anything. Lookups run in a fixed order that follows the field order. When several
   * views are absent, the exception names only the earliest one in that order; for example,
   * CLscrollView is reported before card_certificate.
   */
  @NonNull
  public static ItemIntroBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one ends the lookup with an exception.
    int id;
    // The labeled block lets each failed check jump past the return to the error code below with a
    // single break. The block cannot finish normally because it ends in a return. id is declared
    // before the block and reassigned just before each lookup, so after a break it still holds the
    // ID that was not found.
    missingId: {
      // findChildViewById searches the views under rootView for the ID and returns null when none
      // matches. The result is cast at once, so a view that has the right ID but the wrong class
      // throws ClassCastException and never reaches the null check.
      id = R.id.CLscrollView;
      ScrollView CLscrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (CLscrollView == null) {
        break missingId;
      }

      id = R.id.card_certificate;
      CardView cardCertificate = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardCertificate == null) {
        break missingId;
      }

      id = R.id.card_continue_learning;
      CardView cardContinueLearning = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardContinueLearning == null) {
        break missingId;
      }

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

      // Despite its name, this lookup expects a LinearLayout, not a CardView like the four card_
      // lookups before it.
      id = R.id.cardView;
      LinearLayout cardView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cb_next_course;
      CustomButton cbNextCourse = (CustomButton) ViewBindings.findChildViewById(rootView, id);
      if (cbNextCourse == null) {
        break missingId;
      }

      id = R.id.ct_no_class_found;
      CustomTextView ctNoClassFound = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (ctNoClassFound == null) {
        break missingId;
      }

      id = R.id.download_progress_bar;
      ProgressBar downloadProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressBar == null) {
        break missingId;
      }

      id = R.id.expandable_layout;
      ExpandableLayout expandableLayout = (ExpandableLayout) ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.fab_complated;
      FloatingActionButton fabComplated = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabComplated == null) {
        break missingId;
      }

      id = R.id.fab_due;
      FloatingActionButton fabDue = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabDue == null) {
        break missingId;
      }

      id = R.id.fab_fail;
      FloatingActionButton fabFail = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabFail == null) {
        break missingId;
      }

      id = R.id.fab_lock;
      FloatingActionButton fabLock = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabLock == null) {
        break missingId;
      }

      id = R.id.fab_pending;
      FloatingActionButton fabPending = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabPending == null) {
        break missingId;
      }

      id = R.id.fl_class;
      LinearLayout flClass = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (flClass == null) {
        break missingId;
      }

      id = R.id.fl_main;
      FrameLayout flMain = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flMain == null) {
        break missingId;
      }

      id = R.id.fl_mutlipath;
      FrameLayout flMutlipath = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flMutlipath == null) {
        break missingId;
      }

      id = R.id.frame_accept;
      FrameLayout frameAccept = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameAccept == null) {
        break missingId;
      }

      // The Guideline is checked like every other view, so removing it from the layout makes bind
      // throw with guideline2 in the message.
      id = R.id.guideline2;
      Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.ic_additionalResource;
      FloatingActionButton icAdditionalResource = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (icAdditionalResource == null) {
        break missingId;
      }

      id = R.id.iv_alert_icon;
      ImageView ivAlertIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAlertIcon == null) {
        break missingId;
      }

      id = R.id.iv_certificate;
      ImageView ivCertificate = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCertificate == null) {
        break missingId;
      }

      id = R.id.iv_connector;
      ImageView ivConnector = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivConnector == null) {
        break missingId;
      }

      id = R.id.iv_down;
      ImageView ivDown = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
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

      // Cast to WebView; the iv_ll_text_body element must be a WebView or a subclass of it, even
      // though the ID begins with iv.
      id = R.id.iv_ll_text_body;
      WebView ivLlTextBody = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (ivLlTextBody == null) {
        break missingId;
      }

      id = R.id.iv_ll_text_header;
      CustomTextView ivLlTextHeader = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (ivLlTextHeader == null) {
        break missingId;
      }

      id = R.id.iv_pathway_complated;
      ImageView ivPathwayComplated = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPathwayComplated == null) {
        break missingId;
      }

      id = R.id.iv_play_download;
      ImageView ivPlayDownload = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlayDownload == null) {
        break missingId;
      }

      // ivScormStatus, and later linerScormStatus, rlScormStatus and tvScormStatus, use camel-case
      // IDs where most others use underscores. Each R.id name must match its layout ID exactly for
      // this code to compile.
      id = R.id.ivScormStatus;
      ImageView ivScormStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivScormStatus == null) {
        break missingId;
      }

      id = R.id.iv_warring_info;
      ImageView ivWarringInfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWarringInfo == null) {
        break missingId;
      }

      id = R.id.linear_acceptance;
      CustomeLinearLayout linearAcceptance = (CustomeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearAcceptance == null) {
        break missingId;
      }

      id = R.id.linear_certificate;
      CustomeLinearLayout linearCertificate = (CustomeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearCertificate == null) {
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

      id = R.id.linear_download_progress;
      LinearLayout linearDownloadProgress = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearDownloadProgress == null) {
        break missingId;
      }

      id = R.id.linear_end;
      CustomeLinearLayout linearEnd = (CustomeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearEnd == null) {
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

      id = R.id.linear_no_content;
      LinearLayout linearNoContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearNoContent == null) {
        break missingId;
      }

      id = R.id.linear_note;
      LinearLayout linearNote = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearNote == null) {
        break missingId;
      }

      id = R.id.linear_video;
      CustomeLinearLayout linearVideo = (CustomeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearVideo == null) {
        break missingId;
      }

      id = R.id.linear_warring_red;
      LinearLayout linearWarringRed = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearWarringRed == null) {
        break missingId;
      }

      id = R.id.linear_zip;
      CustomeLinearLayout linearZip = (CustomeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearZip == null) {
        break missingId;
      }

      id = R.id.linerScormStatus;
      CustomeLinearLayout linerScormStatus = (CustomeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linerScormStatus == null) {
        break missingId;
      }

      id = R.id.ll_complated;
      LinearLayout llComplated = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llComplated == null) {
        break missingId;
      }

      // The ll_videoView element is cast to ImageView, so it must be an image view in the layout
      // whatever its ID says.
      id = R.id.ll_videoView;
      ImageView llVideoView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (llVideoView == null) {
        break missingId;
      }

      id = R.id.llcertificatenofound;
      LinearLayout llcertificatenofound = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llcertificatenofound == null) {
        break missingId;
      }

      id = R.id.llcertificste_found;
      LinearLayout llcertificsteFound = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llcertificsteFound == null) {
        break missingId;
      }

      id = R.id.llwebviewviedoclass;
      LinearLayout llwebviewviedoclass = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llwebviewviedoclass == null) {
        break missingId;
      }

      id = R.id.pathway_rating;
      ScaleRatingBar pathwayRating = (ScaleRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (pathwayRating == null) {
        break missingId;
      }

      id = R.id.rel_connecter;
      RelativeLayout relConnecter = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relConnecter == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rlScormStatus;
      RelativeLayout rlScormStatus = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlScormStatus == null) {
        break missingId;
      }

      id = R.id.rv_end_view_summary;
      RecyclerView rvEndViewSummary = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvEndViewSummary == null) {
        break missingId;
      }

      id = R.id.rv_multipathway;
      RecyclerView rvMultipathway = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMultipathway == null) {
        break missingId;
      }

      id = R.id.rv_prerequisite;
      FilterRecyclerView rvPrerequisite = (FilterRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvPrerequisite == null) {
        break missingId;
      }

      id = R.id.summary_msg;
      CustomTextView summaryMsg = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryMsg == null) {
        break missingId;
      }

      // The tv_acceptance element is cast to CustomCheckbox, not to a text view class.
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

      id = R.id.tv_complete_msg;
      CustomTextView tvCompleteMsg = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteMsg == null) {
        break missingId;
      }

      id = R.id.tv_download;
      CustomTextView tvDownload = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_download_percentage;
      CustomTextView tvDownloadPercentage = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadPercentage == null) {
        break missingId;
      }

      id = R.id.tv_download_status;
      CustomTextView tvDownloadStatus = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadStatus == null) {
        break missingId;
      }

      id = R.id.tv_generate_certificate;
      CustomTextView tvGenerateCertificate = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGenerateCertificate == null) {
        break missingId;
      }

      id = R.id.tv_move_rating;
      CustomTextView tvMoveRating = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMoveRating == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      CustomTextView tvMsg = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_msg_connector;
      CustomTextView tvMsgConnector = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMsgConnector == null) {
        break missingId;
      }

      id = R.id.tv_msg_two;
      CustomTextView tvMsgTwo = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTwo == null) {
        break missingId;
      }

      id = R.id.tv_msgwarring_date;
      CustomTextView tvMsgwarringDate = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMsgwarringDate == null) {
        break missingId;
      }

      id = R.id.tvScormStatus;
      CustomTextView tvScormStatus = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScormStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_date;
      CustomTextView tvStatusDate = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDate == null) {
        break missingId;
      }

      // AdvancedWebView is looked up like any other view. Binding does not call any of its setup
      // or lifecycle methods, so the caller must make those calls itself.
      id = R.id.webView;
      AdvancedWebView webView = (AdvancedWebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // This is the last required view. Passing this check means all lookups succeeded, and
      // control falls through to the constructor call.
      id = R.id.wv_smartview;
      VideoEnabledWebView wvSmartview = (VideoEnabledWebView) ViewBindings.findChildViewById(rootView, id);
      if (wvSmartview == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after every child was found. A wrong root type
      // therefore shows up as a ClassCastException rather than as the missing-view message. The
      // arguments are listed in the constructor's parameter order, which must stay aligned with
      // it.
      return new ItemIntroBinding((LinearLayout) rootView, CLscrollView, cardCertificate,
          cardContinueLearning, cardDownload, cardLink, cardView, cbNextCourse, ctNoClassFound,
          downloadProgressBar, expandableLayout, fabComplated, fabDue, fabFail, fabLock, fabPending,
          flClass, flMain, flMutlipath, frameAccept, guideline2, icAdditionalResource, ivAlertIcon,
          ivCertificate, ivConnector, ivDown, ivDownload, ivInfo, ivLink, ivLinkImg, ivLlImage,
          ivLlTextBody, ivLlTextHeader, ivPathwayComplated, ivPlayDownload, ivScormStatus,
          ivWarringInfo, linearAcceptance, linearCertificate, linearConnector, linearDownload,
          linearDownloadProgress, linearEnd, linearImage, linearLink, linearNoContent, linearNote,
          linearVideo, linearWarringRed, linearZip, linerScormStatus, llComplated, llVideoView,
          llcertificatenofound, llcertificsteFound, llwebviewviedoclass, pathwayRating, relConnecter,
          relativeLayout, rlScormStatus, rvEndViewSummary, rvMultipathway, rvPrerequisite,
          summaryMsg, tvAcceptance, tvBtnTitle, tvCompleteMsg, tvDownload, tvDownloadPercentage,
          tvDownloadStatus, tvGenerateCertificate, tvMoveRating, tvMsg, tvMsgConnector, tvMsgTwo,
          tvMsgwarringDate, tvScormStatus, tvStatusDate, webView, wvSmartview);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full name in the
    // form package:type/entry, so a missing wv_smartview gives a message ending in id/wv_smartview
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null. It either returns a complete binding or fails with this
    // NullPointerException for a missing view, or with a ClassCastException when a found view has
    // the wrong class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
