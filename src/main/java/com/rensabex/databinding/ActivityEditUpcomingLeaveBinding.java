/*
 * Turns the edit-upcoming-leave layout into an object whose final fields point at its child views,
 * so callers reach each widget without repeated lookups. The inflate overloads build the view tree
 * from R.layout.activity_edit_upcoming_leave and pass its root to bind. bind looks up every
 * required child by id, in field order. It then either hands them all to the private constructor
 * or throws on the first one that is absent. Once built, an instance never changes its references,
 * and getRoot exposes the CoordinatorLayout the whole tree hangs from.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.rensabex.R;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private,
 * so a returned binding has every field non-null.
 */
public final class ActivityEditUpcomingLeaveBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached through the getRoot override that
   * ViewBinding requires.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final CardView clAddLeaveForm;

  @NonNull
  public final CustomTextView ctCommentHeader;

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

  /**
   * A LinearLayout, unlike the CardView fields around it; bind's generic lookup assigns to this
   * type, so a view of another class under R.id.cvTimeAway fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout cvTimeAway;

  @NonNull
  public final AppCompatEditText etComment;

  @NonNull
  public final CustomTextView etDate;

  @NonNull
  public final CustomTextView etDropDownActiveLeave;

  @NonNull
  public final CustomTextView etEndTime;

  @NonNull
  public final CustomTextView etStartTime;

  /**
   * The Guideline and Barrier fields are ConstraintLayout helper views, but they are looked up and
   * required like the visible widgets, so removing one from the layout makes bind throw.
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
  public final Guideline guidelinedocEnd;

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

  @NonNull
  public final CustomTextView tvHeaderLeaveDate;

  /**
   * The only header typed as a plain TextView rather than CustomTextView; its lookup in bind uses
   * the same type, so the two must change together.
   */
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

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null; the
   * parameter order must match the argument list at the end of bind.
   */
  private ActivityEditUpcomingLeaveBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Barrier barrier,
      @NonNull AppCompatButton btnCancel, @NonNull CardView clAddLeaveForm,
      @NonNull CustomTextView ctCommentHeader, @NonNull CustomTextView ctFileCameroName,
      @NonNull CustomTextView ctFileDocName, @NonNull CustomTextView ctFullday,
      @NonNull CustomTextView ctHalfday, @NonNull CustomTextView ctLeaveRequest,
      @NonNull CustomTextView ctLeaveRequestdata, @NonNull CustomTextView ctLeaveRequesting,
      @NonNull CustomTextView ctLeaveRequestingdata, @NonNull CustomTextView ctShortTime,
      @NonNull CustomTextView ctSummaryHeader, @NonNull CardView cvActiveLeave,
      @NonNull CardView cvEndTime, @NonNull CardView cvLeaveDate, @NonNull CardView cvStartTime,
      @NonNull LinearLayout cvTimeAway, @NonNull AppCompatEditText etComment,
      @NonNull CustomTextView etDate, @NonNull CustomTextView etDropDownActiveLeave,
      @NonNull CustomTextView etEndTime, @NonNull CustomTextView etStartTime,
      @NonNull Guideline guideline2, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTop, @NonNull Guideline guidelinedocEnd,
      @NonNull ImageView ivClose, @NonNull ImageView ivUploadDoc, @NonNull ImageView ivcamero,
      @NonNull LinearLayout llLeaveRequest, @NonNull LinearLayout llLeaveRequesting,
      @NonNull Toolbar toolbar, @NonNull CustomTextView tvHeaderLeaveDate,
      @NonNull TextView tvHeaderNewRequest, @NonNull CustomTextView tvHeaderTimeAway,
      @NonNull CustomTextView tvHeaderTo, @NonNull CustomTextView tvHeaderUploaded,
      @NonNull CustomTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.barrier = barrier;
    this.btnCancel = btnCancel;
    this.clAddLeaveForm = clAddLeaveForm;
    this.ctCommentHeader = ctCommentHeader;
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
    this.etComment = etComment;
    this.etDate = etDate;
    this.etDropDownActiveLeave = etDropDownActiveLeave;
    this.etEndTime = etEndTime;
    this.etStartTime = etStartTime;
    this.guideline2 = guideline2;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.guidelinedocEnd = guidelinedocEnd;
    this.ivClose = ivClose;
    this.ivUploadDoc = ivUploadDoc;
    this.ivcamero = ivcamero;
    this.llLeaveRequest = llLeaveRequest;
    this.llLeaveRequesting = llLeaveRequesting;
    this.toolbar = toolbar;
    this.tvHeaderLeaveDate = tvHeaderLeaveDate;
    this.tvHeaderNewRequest = tvHeaderNewRequest;
    this.tvHeaderTimeAway = tvHeaderTimeAway;
    this.tvHeaderTo = tvHeaderTo;
    this.tvHeaderUploaded = tvHeaderUploaded;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  /**
   * Returns the same root on every call: the view inflate created, or the one handed to bind.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityEditUpcomingLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because the method then
   * calls addView on it.
   */
  @NonNull
  public static ActivityEditUpcomingLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while attachToRoot
    // false makes the returned view the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.activity_edit_upcoming_leave, parent, false);
    // Attaching is done by hand after inflating, so bind still receives the layout root and not
    // the container.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any required id, so nothing is returned for an
    // incomplete layout.
    return bind(root);
  }

  /**
   * Also works on a view tree inflated elsewhere, but rootView must be the layout's
   * CoordinatorLayout root, as the final cast requires.
   */
  @NonNull
  public static ActivityEditUpcomingLeaveBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found, which the code after the block reports.
    int id;
    // Labeled block used as a forward jump: any null lookup breaks out to the exception code
    // below, skipping the remaining lookups and the constructor call.
    missingId: {
      id = R.id.app_bar_layout;
      // ViewBindings.findChildViewById searches the views under the root, not the root itself, and
      // returns null when none has the id; the result is cast to the local's type, so a view of
      // the wrong class throws ClassCastException here before the null check.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.clAddLeaveForm;
      CardView clAddLeaveForm = ViewBindings.findChildViewById(rootView, id);
      if (clAddLeaveForm == null) {
        break missingId;
      }

      id = R.id.ctCommentHeader;
      CustomTextView ctCommentHeader = ViewBindings.findChildViewById(rootView, id);
      if (ctCommentHeader == null) {
        break missingId;
      }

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

      // Same pattern as every lookup: assign id first so a failed check leaves the right id behind
      // for the error message.
      id = R.id.cvTimeAway;
      LinearLayout cvTimeAway = ViewBindings.findChildViewById(rootView, id);
      if (cvTimeAway == null) {
        break missingId;
      }

      id = R.id.etComment;
      AppCompatEditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.etDate;
      CustomTextView etDate = ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.etDropDownActiveLeave;
      CustomTextView etDropDownActiveLeave = ViewBindings.findChildViewById(rootView, id);
      if (etDropDownActiveLeave == null) {
        break missingId;
      }

      id = R.id.etEndTime;
      CustomTextView etEndTime = ViewBindings.findChildViewById(rootView, id);
      if (etEndTime == null) {
        break missingId;
      }

      id = R.id.etStartTime;
      CustomTextView etStartTime = ViewBindings.findChildViewById(rootView, id);
      if (etStartTime == null) {
        break missingId;
      }

      // Lookups run in field order, so if both guideline2 and guidelineTop were missing, only
      // guideline2 would be reported, because the first break ends the search.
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

      id = R.id.guidelinedocEnd;
      Guideline guidelinedocEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelinedocEnd == null) {
        break missingId;
      }

      // The id is R.id.iv_close while the field is ivClose; renaming the id in the layout means
      // changing this line too.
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      // Last required lookup; getting past it means every lookup returned non-null.
      id = R.id.tvToolbarTitle;
      CustomTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root that is not a CoordinatorLayout
      // throws ClassCastException here rather than the missing-id error.
      return new ActivityEditUpcomingLeaveBinding((CoordinatorLayout) rootView, appBarLayout,
          barrier, btnCancel, clAddLeaveForm, ctCommentHeader, ctFileCameroName, ctFileDocName,
          ctFullday, ctHalfday, ctLeaveRequest, ctLeaveRequestdata, ctLeaveRequesting,
          ctLeaveRequestingdata, ctShortTime, ctSummaryHeader, cvActiveLeave, cvEndTime, cvLeaveDate,
          cvStartTime, cvTimeAway, etComment, etDate, etDropDownActiveLeave, etEndTime, etStartTime,
          guideline2, guidelineBottom, guidelineEnd, guidelineStart, guidelineTop,
          guidelinedocEnd, ivClose, ivUploadDoc, ivcamero, llLeaveRequest, llLeaveRequesting,
          toolbar, tvHeaderLeaveDate, tvHeaderNewRequest, tvHeaderTimeAway, tvHeaderTo,
          tvHeaderUploaded, tvToolbarTitle);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name for a readable message, and throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means no caller ever receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
