/*
 * Holds direct references to the views of the activity_add_log_book layout so that callers look
 * each one up only once. inflate builds the layout from R.layout.activity_add_log_book, optionally
 * attaches it to a parent, and hands the root to bind. bind finds each listed child by id in a
 * fixed order. On the first absent one it throws a NullPointerException naming that id's resource;
 * otherwise it passes all views to the private constructor. Every field is therefore non-null once
 * an instance exists, and getRoot returns the CoordinatorLayout that bind was given.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.rensabex.R;
import com.rensabex.customview.CustomEditText;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

import se.warting.signatureview.views.SignaturePad;

/**
 * Instances come only from bind, since the constructor is private; the public final fields are set
 * once and never reassigned.
 */
public final class ActivityAddLogBookBinding {
  /**
   * Typed CoordinatorLayout because bind casts its argument to that class; a layout with another
   * root type makes bind throw ClassCastException after all child lookups succeed.
   */
  private final CoordinatorLayout rootView;

  public final AppBarLayout appBarLayout;

  /**
   * Barriers and guidelines are ConstraintLayout helpers that draw nothing, yet bind still
   * requires them, so deleting one from the layout makes bind throw.
   */
  public final Barrier barrier1;

  public final Barrier barrier2;

  public final AppCompatButton btnDelete;

  public final AppCompatButton btnSubmit;

  public final AppCompatButton btncancel;

  public final ConstraintLayout clMain;

  public final CustomEditText etDate;

  public final CustomEditText etDescription;

  public final CustomEditText etDistance;

  public final Spinner etDropDownPlace;

  public final CustomEditText etLocation;

  public final CustomEditText etTime;

  public final Guideline guideline2;

  public final Guideline guidelineBottom;

  public final Guideline guidelineEnd;

  public final Guideline guidelineStart;

  public final Guideline guidelineTop;

  public final ImageView ivClose;

  public final ImageButton ivLocation;

  public final ImageView ivLogBookFile;

  public final ImageView ivLogBookVideo;

  public final ImageView ivLogbookCamera;

  public final AppCompatImageView ivSignDelet;

  public final LinearLayout llLocation;

  public final NestedScrollView nsListMEdia;

  public final NestedScrollView nvScroll;

  /**
   * bind only finds this RecyclerView and sets no adapter or layout manager on it, so the owner
   * must set them.
   */
  public final RecyclerView rvMediaFiles;

  /**
   * SignaturePad comes from the se.warting.signatureview library; bind casts to it, so the layout
   * must declare that class or a subclass.
   */
  public final SignaturePad signatureView;

  public final Spinner spDistanceDropDown;

  public final Toolbar toolbar;

  public final CustomTextView tvHeader;

  public final CustomTextView tvHeaderDate;

  public final CustomTextView tvHeaderDesc;

  public final CustomTextView tvHeaderLocation;

  public final CustomTextView tvHeaderMedia;

  public final CustomTextView tvHeaderPlace;

  public final CustomTextView tvHeaderSignature;

  public final CustomTextView tvHeaderTime;

  public final CustomTextView tvHeaderdistance;

  public final CustomTextView tvMediaAdd;

  public final CustomTextView tvToolbarTitle;

  /**
   * Plain View type, so bind accepts any view with this id without a cast.
   */
  public final View viewDropDownPlace;

  /**
   * Arguments are positional and many share a type, such as the many CustomTextView ones; swapping
   * two in the call from bind still compiles but wires the wrong views. Adding a view means
   * changing this parameter list, the assignments and that call together, in the same order.
   */
  private ActivityAddLogBookBinding(CoordinatorLayout rootView,
      AppBarLayout appBarLayout, Barrier barrier1, Barrier barrier2,
      AppCompatButton btnDelete, AppCompatButton btnSubmit,
      AppCompatButton btncancel, ConstraintLayout clMain,
      CustomEditText etDate, CustomEditText etDescription,
      CustomEditText etDistance, Spinner etDropDownPlace,
      CustomEditText etLocation, CustomEditText etTime,
      Guideline guideline2, Guideline guidelineBottom,
      Guideline guidelineEnd, Guideline guidelineStart,
      Guideline guidelineTop, ImageView ivClose, ImageButton ivLocation,
      ImageView ivLogBookFile, ImageView ivLogBookVideo,
      ImageView ivLogbookCamera, AppCompatImageView ivSignDelet,
      LinearLayout llLocation, NestedScrollView nsListMEdia,
      NestedScrollView nvScroll, RecyclerView rvMediaFiles,
      SignaturePad signatureView, Spinner spDistanceDropDown,
      Toolbar toolbar, CustomTextView tvHeader,
      CustomTextView tvHeaderDate, CustomTextView tvHeaderDesc,
      CustomTextView tvHeaderLocation, CustomTextView tvHeaderMedia,
      CustomTextView tvHeaderPlace, CustomTextView tvHeaderSignature,
      CustomTextView tvHeaderTime, CustomTextView tvHeaderdistance,
      CustomTextView tvMediaAdd, CustomTextView tvToolbarTitle,
      View viewDropDownPlace) {
    // No null checks here; values are non-null only because bind rejects every missing view before
    // calling.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.barrier1 = barrier1;
    this.barrier2 = barrier2;
    this.btnDelete = btnDelete;
    this.btnSubmit = btnSubmit;
    this.btncancel = btncancel;
    this.clMain = clMain;
    this.etDate = etDate;
    this.etDescription = etDescription;
    this.etDistance = etDistance;
    this.etDropDownPlace = etDropDownPlace;
    this.etLocation = etLocation;
    this.etTime = etTime;
    this.guideline2 = guideline2;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.ivClose = ivClose;
    this.ivLocation = ivLocation;
    this.ivLogBookFile = ivLogBookFile;
    this.ivLogBookVideo = ivLogBookVideo;
    this.ivLogbookCamera = ivLogbookCamera;
    this.ivSignDelet = ivSignDelet;
    this.llLocation = llLocation;
    this.nsListMEdia = nsListMEdia;
    this.nvScroll = nvScroll;
    this.rvMediaFiles = rvMediaFiles;
    this.signatureView = signatureView;
    this.spDistanceDropDown = spDistanceDropDown;
    this.toolbar = toolbar;
    this.tvHeader = tvHeader;
    this.tvHeaderDate = tvHeaderDate;
    this.tvHeaderDesc = tvHeaderDesc;
    this.tvHeaderLocation = tvHeaderLocation;
    this.tvHeaderMedia = tvHeaderMedia;
    this.tvHeaderPlace = tvHeaderPlace;
    this.tvHeaderSignature = tvHeaderSignature;
    this.tvHeaderTime = tvHeaderTime;
    this.tvHeaderdistance = tvHeaderdistance;
    this.tvMediaAdd = tvMediaAdd;
    this.tvToolbarTitle = tvToolbarTitle;
    this.viewDropDownPlace = viewDropDownPlace;
  }

  /**
   * Returns the view bind received; after inflate with attachToParent true, it is already a child
   * of that parent.
   */
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the inflater has no parent to build the root's layout
   * parameters from, and the root's layout_ attributes from the XML are not applied.
   */
  public static ActivityAddLogBookBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAddLogBookBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false here even when attachToParent is true, because an inflater told to
    // attach returns the parent instead of the inflated view, and bind needs the layout's own
    // root. The parent is still passed so that the root's layout parameters are generated from it.
    View root = inflater.inflate(R.layout.activity_add_log_book, parent, false);
    // parent must be non-null when attachToParent is true, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing the exception is thrown while
    // root already sits in parent.
    return bind(root);
  }

  /**
   * Works on any already-built view tree, not only one from inflate. Lookups go through
   * ViewBindings.findChildViewById, which searches below rootView; rootView itself must be a
   * CoordinatorLayout for the final cast.
   */
  public static ActivityAddLogBookBinding bind(View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Each break leaves this labeled block and skips the return, landing at the throw with id
    // still set to the lookup that failed. Lookups run in this fixed order, so only the first
    // missing view is reported: if both btnSubmit and toolbar are absent, the message names
    // btnSubmit, because its id is checked earlier.
    missingId: {
      // Resource ids mostly match field names, but app_bar_layout and iv_close map to appBarLayout
      // and ivClose, so renaming an id in XML means editing its reference here as well.
      id = R.id.app_bar_layout;
      // The cast runs before the null test: a view that exists under this id but has another class
      // throws ClassCastException rather than the missing-view message.
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.barrier1;
      Barrier barrier1 = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      AppCompatButton btnDelete = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btncancel;
      AppCompatButton btncancel = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btncancel == null) {
        break missingId;
      }

      id = R.id.clMain;
      ConstraintLayout clMain = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      // etDate, etDescription, etDistance, etLocation and etTime all cast to CustomEditText, so
      // the layout must use that class or a subclass for each.
      id = R.id.etDate;
      CustomEditText etDate = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.etDescription;
      CustomEditText etDescription = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etDistance;
      CustomEditText etDistance = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (etDistance == null) {
        break missingId;
      }

      // Cast to Spinner, like spDistanceDropDown below, so the layout must declare a Spinner or
      // subclass under this id.
      id = R.id.etDropDownPlace;
      Spinner etDropDownPlace = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (etDropDownPlace == null) {
        break missingId;
      }

      id = R.id.etLocation;
      CustomEditText etLocation = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.etTime;
      CustomEditText etTime = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (etTime == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guidelineBottom;
      Guideline guidelineBottom = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // ivLocation must be an ImageButton, while the other icons only need ImageView.
      id = R.id.ivLocation;
      ImageButton ivLocation = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ivLogBookFile;
      ImageView ivLogBookFile = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogBookFile == null) {
        break missingId;
      }

      id = R.id.ivLogBookVideo;
      ImageView ivLogBookVideo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogBookVideo == null) {
        break missingId;
      }

      id = R.id.ivLogbookCamera;
      ImageView ivLogbookCamera = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogbookCamera == null) {
        break missingId;
      }

      // Requires AppCompatImageView or a subclass; a plain ImageView under this id fails the cast.
      id = R.id.ivSignDelet;
      AppCompatImageView ivSignDelet = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSignDelet == null) {
        break missingId;
      }

      id = R.id.llLocation;
      LinearLayout llLocation = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.nsListMEdia;
      NestedScrollView nsListMEdia = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nsListMEdia == null) {
        break missingId;
      }

      id = R.id.nvScroll;
      NestedScrollView nvScroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nvScroll == null) {
        break missingId;
      }

      id = R.id.rvMediaFiles;
      RecyclerView rvMediaFiles = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMediaFiles == null) {
        break missingId;
      }

      id = R.id.signatureView;
      SignaturePad signatureView = (SignaturePad) ViewBindings.findChildViewById(rootView, id);
      if (signatureView == null) {
        break missingId;
      }

      id = R.id.spDistanceDropDown;
      Spinner spDistanceDropDown = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spDistanceDropDown == null) {
        break missingId;
      }

      // This is the androidx.appcompat Toolbar; a platform android.widget.Toolbar in the layout
      // would fail this cast.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All header and title labels cast to CustomTextView, so a plain TextView under any of these
      // ids fails the cast.
      id = R.id.tvHeader;
      CustomTextView tvHeader = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvHeaderDate;
      CustomTextView tvHeaderDate = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderDate == null) {
        break missingId;
      }

      id = R.id.tvHeaderDesc;
      CustomTextView tvHeaderDesc = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderDesc == null) {
        break missingId;
      }

      id = R.id.tvHeaderLocation;
      CustomTextView tvHeaderLocation = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderLocation == null) {
        break missingId;
      }

      id = R.id.tvHeaderMedia;
      CustomTextView tvHeaderMedia = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderMedia == null) {
        break missingId;
      }

      id = R.id.tvHeaderPlace;
      CustomTextView tvHeaderPlace = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderPlace == null) {
        break missingId;
      }

      id = R.id.tvHeaderSignature;
      CustomTextView tvHeaderSignature = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderSignature == null) {
        break missingId;
      }

      id = R.id.tvHeaderTime;
      CustomTextView tvHeaderTime = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTime == null) {
        break missingId;
      }

      id = R.id.tvHeaderdistance;
      CustomTextView tvHeaderdistance = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderdistance == null) {
        break missingId;
      }

      id = R.id.tvMediaAdd;
      CustomTextView tvMediaAdd = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMediaAdd == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      CustomTextView tvToolbarTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Last lookup, and the only one without a cast, so any view class under this id is accepted.
      id = R.id.viewDropDownPlace;
      View viewDropDownPlace = ViewBindings.findChildViewById(rootView, id);
      if (viewDropDownPlace == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The root is cast here, after the children, so
      // a missing child is reported before a wrong root type; argument order must match the
      // constructor exactly.
      return new ActivityAddLogBookBinding((CoordinatorLayout) rootView, appBarLayout, barrier1,
          barrier2, btnDelete, btnSubmit, btncancel, clMain, etDate, etDescription, etDistance,
          etDropDownPlace, etLocation, etTime, guideline2, guidelineBottom, guidelineEnd,
          guidelineStart, guidelineTop, ivClose, ivLocation, ivLogBookFile, ivLogBookVideo,
          ivLogbookCamera, ivSignDelet, llLocation, nsListMEdia, nvScroll, rvMediaFiles,
          signatureView, spDistanceDropDown, toolbar, tvHeader, tvHeaderDate, tvHeaderDesc,
          tvHeaderLocation, tvHeaderMedia, tvHeaderPlace, tvHeaderSignature, tvHeaderTime,
          tvHeaderdistance, tvMediaAdd, tvToolbarTitle, viewDropDownPlace);
    }
    // Reached only through a break, so id is the one whose lookup returned null; getResourceName
    // yields its full name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is an error rather than a null field, which keeps every field of a returned
    // binding non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
