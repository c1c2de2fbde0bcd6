/*
 * Binds the views of the activity_add_request_leave layout to typed public fields, so callers
 * reach them without their own lookups. Either inflate overload builds the view tree and passes it
 * to bind. bind resolves each required descendant by ID and calls the private constructor only
 * when all of them are found. One absent view aborts binding with a NullPointerException naming
 * its resource. After construction the references never change, and no other state is kept.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.rensabex.R;
import com.rensabex.customview.CustomEditText;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

/**
 * bind is the only path to the private constructor, and it returns only after every lookup
 * succeeds. So each public field is non-null and refers to a view in the tree returned by
 * getRoot().
 */
public final class ActivityAddRequestLeaveBinding implements ViewBinding {
  /**
   * Held as the concrete CoordinatorLayout so getRoot() can return that type without a cast; bind
   * casts the root view to it, so a layout with another root type fails with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Barrier is a ConstraintLayout helper that positions other views rather than drawing content,
   * yet it is still a required child: deleting its ID from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final CardView clAddLeaveForm;

  /**
   * The same object as rootView: bind casts the root rather than looking it up, so this field and
   * getRoot() are interchangeable.
   */
  @NonNull
  public final CoordinatorLayout clmain;

  @NonNull
  public final CustomTextView ctFileCameroName;

  @NonNull
  public final CustomTextView ctFileDocName;

  @NonNull
  public final CustomTextView ctFullday;

  @NonNull
  public final CustomTextView ctHalfday;

  @NonNull
  public final CustomTextView ctLeaveRequest;

  @NonNull
  public final CustomTextView ctLeaveRequestdata;

  @NonNull
  public final CustomTextView ctLeaveRequesting;

  @NonNull
  public final CustomTextView ctLeaveRequestingdata;

  @NonNull
  public final CustomTextView ctShortTime;

  @NonNull
  public final CustomTextView ctSummaryHeader;

  @NonNull
  public final CardView cvActiveLeave;

  @NonNull
  public final CardView cvEndTime;

  @NonNull
  public final CardView cvLeaveDate;

  @NonNull
  public final CardView cvStartTime;

  @NonNull
  public final LinearLayout cvTimeAway;

  @NonNull
  public final CustomEditText etDate;

  /**
   * Typed as Spinner despite the et prefix; the declared type here and in bind must match the view
   * class used in the layout.
   */
  @NonNull
  public final Spinner etDropDownActiveLeave;

  @NonNull
  public final CustomEditText etEndTime;

  @NonNull
  public final CustomEditText etStartTime;

  /**
   * Guidelines are invisible ConstraintLayout anchors; like every field here they are required, so
   * removing any of these IDs from the layout makes bind fail.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivUploadDoc;

  @NonNull
  public final ImageView ivcamero;

  @NonNull
  public final LinearLayout llLeaveRequest;

  @NonNull
  public final LinearLayout llLeaveRequesting;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Plain TextView, unlike the CustomTextView headers around it, so only TextView methods are
   * available on it without a cast.
   */
  @NonNull
  public final TextView tvHeaderActiveLeave;

  @NonNull
  public final CustomTextView tvHeaderLeaveDate;

  @NonNull
  public final TextView tvHeaderNewRequest;

  @NonNull
  public final CustomTextView tvHeaderTimeAway;

  @NonNull
  public final CustomTextView tvHeaderTo;

  @NonNull
  public final CustomTextView tvHeaderUploaded;

  @NonNull
  public final CustomTextView tvToolbarTitle;

  private ActivityAddRequestLeaveBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Barrier barrier,
      @NonNull AppCompatButton btnSubmit, @NonNull CardView clAddLeaveForm,
      @NonNull CoordinatorLayout clmain, @NonNull CustomTextView ctFileCameroName,
      @NonNull CustomTextView ctFileDocName, @NonNull CustomTextView ctFullday,
      @NonNull CustomTextView ctHalfday, @NonNull CustomTextView ctLeaveRequest,
      @NonNull CustomTextView ctLeaveRequestdata, @NonNull CustomTextView ctLeaveRequesting,
      @NonNull CustomTextView ctLeaveRequestingdata, @NonNull CustomTextView ctShortTime,
      @NonNull CustomTextView ctSummaryHeader, @NonNull CardView cvActiveLeave,
      @NonNull CardView cvEndTime, @NonNull CardView cvLeaveDate, @NonNull CardView cvStartTime,
      @NonNull LinearLayout cvTimeAway, @NonNull CustomEditText etDate,
      @NonNull Spinner etDropDownActiveLeave, @NonNull CustomEditText etEndTime,
      @NonNull CustomEditText etStartTime, @NonNull Guideline guideline2,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop, @NonNull ImageView ivClose,
      @NonNull ImageView ivUploadDoc, @NonNull ImageView ivcamero,
      @NonNull LinearLayout llLeaveRequest, @NonNull LinearLayout llLeaveRequesting,
      @NonNull Toolbar toolbar, @NonNull TextView tvHeaderActiveLeave,
      @NonNull CustomTextView tvHeaderLeaveDate, @NonNull TextView tvHeaderNewRequest,
      @NonNull CustomTextView tvHeaderTimeAway, @NonNull CustomTextView tvHeaderTo,
      @NonNull CustomTextView tvHeaderUploaded, @NonNull CustomTextView tvToolbarTitle) {
    // Plain reference assignments; no view is changed, so creating the binding has no visible
    // effect on the UI.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.barrier = barrier;
    this.btnSubmit = btnSubmit;
    this.clAddLeaveForm = clAddLeaveForm;
    this.clmain = clmain;
    this.ctFileCameroName = ctFileCameroName;
    this.ctFileDocName = ctFileDocName;
    this.ctFullday = ctFullday;
    this.ctHalfday = ctHalfday;
    this.ctLeaveRequest = ctLeaveRequest;
    this.ctLeaveRequestdata = ctLeaveRequestdata;
    this.ctLeaveRequesting = ctLeaveRequesting;
    this.ctLeaveRequestingdata = ctLeaveRequestingdata;
    this.ctShortTime = ctShortTime;
    this.ctSummaryHeader = ctSummaryHeader;
    this.cvActiveLeave = cvActiveLeave;
    this.cvEndTime = cvEndTime;
    this.cvLeaveDate = cvLeaveDate;
    this.cvStartTime = cvStartTime;
    this.cvTimeAway = cvTimeAway;
    this.etDate = etDate;
    this.etDropDownActiveLeave = etDropDownActiveLeave;
    this.etEndTime = etEndTime;
    this.etStartTime = etStartTime;
    this.guideline2 = guideline2;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.ivClose = ivClose;
    this.ivUploadDoc = ivUploadDoc;
    this.ivcamero = ivcamero;
    this.llLeaveRequest = llLeaveRequest;
    this.llLeaveRequesting = llLeaveRequesting;
    this.toolbar = toolbar;
    this.tvHeaderActiveLeave = tvHeaderActiveLeave;
    this.tvHeaderLeaveDate = tvHeaderLeaveDate;
    this.tvHeaderNewRequest = tvHeaderNewRequest;
    this.tvHeaderTimeAway = tvHeaderTimeAway;
    this.tvHeaderTo = tvHeaderTo;
    this.tvHeaderUploaded = tvHeaderUploaded;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  /**
   * Covariant override of ViewBinding.getRoot(), returning the concrete CoordinatorLayout instead
   * of View; callers that only need a View still get one through the interface.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to derive layout params from, so the root's layout_
   * attributes from the XML are not applied to it and the tree stays detached.
   */
  @NonNull
  public static ActivityAddRequestLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since the attach branch calls addView on
   * it.
   */
  @NonNull
  public static ActivityAddRequestLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params of parent's type without
    // attaching. Attaching separately below keeps root as the layout's own root, whereas inflating
    // with true would return parent instead.
    View root = inflater.inflate(R.layout.activity_add_request_leave, parent, false);
    if (attachToParent) {
      // addView with no index appends root after parent's existing children, keeping the layout
      // params set during inflation.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing the exception is thrown with
    // root already added to parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree of this layout; rootView must be a CoordinatorLayout whose
   * descendants include a view for every ID looked up below.
   */
  @NonNull
  public static ActivityAddRequestLeaveBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block
    // and its ID is reported below.
    int id;
    // Labels and variables have separate namespaces, so this label does not clash with the String
    // missingId after the block; the block ends in a return, so that code runs only after a break.
    missingId: {
      // Lookup order decides which ID is reported when several are absent: with both btnSubmit and
      // etDate gone, the break at btnSubmit happens first and the message names btnSubmit.
      id = R.id.app_bar_layout;
      // findChildViewById returns its result through a generic type, so if the layout's view class
      // is not assignable to the declared type the failure here is a ClassCastException, not the
      // missing-view NullPointerException.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // clAddLeaveForm is a CardView found by lookup among the descendants, unlike clmain below,
      // which needs none.
      id = R.id.clAddLeaveForm;
      CardView clAddLeaveForm = ViewBindings.findChildViewById(rootView, id);
      if (clAddLeaveForm == null) {
        break missingId;
      }

      // findChildViewById searches only the children's subtrees and never matches the root itself,
      // so the root is cast directly; it is the same object later passed as rootView to the
      // constructor.
      CoordinatorLayout clmain = (CoordinatorLayout) rootView;

      id = R.id.ctFileCameroName;
      CustomTextView ctFileCameroName = ViewBindings.findChildViewById(rootView, id);
      if (ctFileCameroName == null) {
        break missingId;
      }

      id = R.id.ctFileDocName;
      CustomTextView ctFileDocName = ViewBindings.findChildViewById(rootView, id);
      if (ctFileDocName == null) {
        break missingId;
      }

      id = R.id.ctFullday;
      CustomTextView ctFullday = ViewBindings.findChildViewById(rootView, id);
      if (ctFullday == null) {
        break missingId;
      }

      id = R.id.ctHalfday;
      CustomTextView ctHalfday = ViewBindings.findChildViewById(rootView, id);
      if (ctHalfday == null) {
        break missingId;
      }

      id = R.id.ctLeaveRequest;
      CustomTextView ctLeaveRequest = ViewBindings.findChildViewById(rootView, id);
      if (ctLeaveRequest == null) {
        break missingId;
      }

      id = R.id.ctLeaveRequestdata;
      CustomTextView ctLeaveRequestdata = ViewBindings.findChildViewById(rootView, id);
      if (ctLeaveRequestdata == null) {
        break missingId;
      }

      id = R.id.ctLeaveRequesting;
      CustomTextView ctLeaveRequesting = ViewBindings.findChildViewById(rootView, id);
      if (ctLeaveRequesting == null) {
        break missingId;
      }

      id = R.id.ctLeaveRequestingdata;
      CustomTextView ctLeaveRequestingdata = ViewBindings.findChildViewById(rootView, id);
      if (ctLeaveRequestingdata == null) {
        break missingId;
      }

      id = R.id.ctShortTime;
      CustomTextView ctShortTime = ViewBindings.findChildViewById(rootView, id);
      if (ctShortTime == null) {
        break missingId;
      }

      id = R.id.ctSummaryHeader;
      CustomTextView ctSummaryHeader = ViewBindings.findChildViewById(rootView, id);
      if (ctSummaryHeader == null) {
        break missingId;
      }

      id = R.id.cvActiveLeave;
      CardView cvActiveLeave = ViewBindings.findChildViewById(rootView, id);
      if (cvActiveLeave == null) {
        break missingId;
      }

      id = R.id.cvEndTime;
      CardView cvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (cvEndTime == null) {
        break missingId;
      }

      id = R.id.cvLeaveDate;
      CardView cvLeaveDate = ViewBindings.findChildViewById(rootView, id);
      if (cvLeaveDate == null) {
        break missingId;
      }

      id = R.id.cvStartTime;
      CardView cvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (cvStartTime == null) {
        break missingId;
      }

      id = R.id.cvTimeAway;
      LinearLayout cvTimeAway = ViewBindings.findChildViewById(rootView, id);
      if (cvTimeAway == null) {
        break missingId;
      }

      id = R.id.etDate;
      CustomEditText etDate = ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.etDropDownActiveLeave;
      Spinner etDropDownActiveLeave = ViewBindings.findChildViewById(rootView, id);
      if (etDropDownActiveLeave == null) {
        break missingId;
      }

      id = R.id.etEndTime;
      CustomEditText etEndTime = ViewBindings.findChildViewById(rootView, id);
      if (etEndTime == null) {
        break missingId;
      }

      id = R.id.etStartTime;
      CustomEditText etStartTime = ViewBindings.findChildViewById(rootView, id);
      if (etStartTime == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivUploadDoc;
      ImageView ivUploadDoc = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadDoc == null) {
        break missingId;
      }

      id = R.id.ivcamero;
      ImageView ivcamero = ViewBindings.findChildViewById(rootView, id);
      if (ivcamero == null) {
        break missingId;
      }

      id = R.id.llLeaveRequest;
      LinearLayout llLeaveRequest = ViewBindings.findChildViewById(rootView, id);
      if (llLeaveRequest == null) {
        break missingId;
      }

      id = R.id.llLeaveRequesting;
      LinearLayout llLeaveRequesting = ViewBindings.findChildViewById(rootView, id);
      if (llLeaveRequesting == null) {
        break missingId;
      }

      // This is the AppCompat Toolbar class, so the layout must use that class or a subclass for
      // this assignment to succeed.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvHeaderActiveLeave;
      TextView tvHeaderActiveLeave = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderActiveLeave == null) {
        break missingId;
      }

      id = R.id.tvHeaderLeaveDate;
      CustomTextView tvHeaderLeaveDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderLeaveDate == null) {
        break missingId;
      }

      id = R.id.tvHeaderNewRequest;
      TextView tvHeaderNewRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderNewRequest == null) {
        break missingId;
      }

      id = R.id.tvHeaderTimeAway;
      CustomTextView tvHeaderTimeAway = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTimeAway == null) {
        break missingId;
      }

      id = R.id.tvHeaderTo;
      CustomTextView tvHeaderTo = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTo == null) {
        break missingId;
      }

      id = R.id.tvHeaderUploaded;
      CustomTextView tvHeaderUploaded = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderUploaded == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      CustomTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Argument order mirrors the constructor's parameter list exactly; long runs share a type
      // (the CustomTextView and Guideline groups), so a transposed pair would still compile and
      // bind views to the wrong fields.
      return new ActivityAddRequestLeaveBinding((CoordinatorLayout) rootView, appBarLayout, barrier,
          btnSubmit, clAddLeaveForm, clmain, ctFileCameroName, ctFileDocName, ctFullday, ctHalfday,
          ctLeaveRequest, ctLeaveRequestdata, ctLeaveRequesting, ctLeaveRequestingdata,
          ctShortTime, ctSummaryHeader, cvActiveLeave, cvEndTime, cvLeaveDate, cvStartTime,
          cvTimeAway, etDate, etDropDownActiveLeave, etEndTime, etStartTime, guideline2,
          guidelineBottom, guidelineEnd, guidelineStart, guidelineTop, ivClose, ivUploadDoc,
          ivcamero, llLeaveRequest, llLeaveRequesting, toolbar, tvHeaderActiveLeave,
          tvHeaderLeaveDate, tvHeaderNewRequest, tvHeaderTimeAway, tvHeaderTo, tvHeaderUploaded,
          tvToolbarTitle);
    }
    // Only reached by a break, so id holds the ID whose lookup returned null; getResourceName
    // gives the package:type/entry form, so a missing btnSubmit reads as something like
    // <package>:id/btnSubmit.
    String missingId = rootView.getResources().getResourceName(id);
    // No partially built binding escapes: the caller gets either a binding with every field set or
    // this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
