/*
 * Holds ready references to the views of the activity_edit_manager_leave layout, so callers do not
 * repeat view lookups. Either inflate overload builds the view tree and passes its root to bind.
 * bind looks up each ID in a fixed order and hands all found views to the private constructor,
 * which stores them in final fields. If any ID is absent, bind throws a NullPointerException
 * naming that ID instead of returning a partly filled binding. getRoot and getRootLayout both
 * return the same CoordinatorLayout root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.rensabex.R;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

/** This class creates instance of activity_edit_manager_leave.xml. */
public final class ActivityEditManagerLeaveBinding {

    /**
     * Outermost view of the layout, kept private and exposed through getRoot and getRootLayout;
     * bind casts the view it receives to this type.
     */
    @NonNull private final CoordinatorLayout rootView;

    /**
     * Each public view field is assigned once in the constructor and never reassigned, so callers
     * can read these directly for the binding's whole life. They can only be non-null, because
     * bind returns an instance only after every lookup succeeded.
     */
    @NonNull public final AppBarLayout appBarLayout;

    /**
     * The field's declared type must match the element in the XML; a mismatch surfaces in bind as
     * a ClassCastException at the lookup's assignment, not as the missing-ID error.
     */
    @NonNull public final Barrier barrier;

    /**
     * Several fields below share the CustomTextView type, so their order in the constructor and in
     * bind's final call must line up one to one.
     */
    @NonNull public final AppCompatButton btnSubmit;

    @NonNull public final CardView clAddLeaveForm;

    @NonNull public final ConstraintLayout clDecline;

    @NonNull public final ConstraintLayout clSubLeave;

    @NonNull public final CustomTextView ctCommentHeader;

    @NonNull public final CustomTextView ctDeclinedReason;

    @NonNull public final CustomTextView ctDeclinedReasonStatus;

    @NonNull public final CustomTextView ctEmployeeLeaveDate;

    @NonNull public final CustomTextView ctEmployeeLeaveStatus;

    @NonNull public final CustomTextView ctEmployeeName;

    @NonNull public final CustomTextView ctEmployeeNumber;

    @NonNull public final CustomTextView ctFileCameroName;

    @NonNull public final CustomTextView ctFileDocName;

    @NonNull public final CustomTextView ctFullday;

    @NonNull public final CustomTextView ctHalfday;

    @NonNull public final CustomTextView ctShortday;

    @NonNull public final CardView cvEndTime;

    @NonNull public final CardView cvStartTime;

    @NonNull public final LinearLayout cvTimeAway;

    @NonNull public final AppCompatEditText etComment;

    @NonNull public final CustomTextView etEndTime;

    @NonNull public final CustomTextView etStartTime;

    /**
     * Guideline fields are layout anchors found by the same required lookup as visible views, so
     * removing one from the XML makes bind throw even though nothing on screen reads it.
     */
    @NonNull public final Guideline guideline2;

    @NonNull public final Guideline guidelineBottom;

    @NonNull public final Guideline guidelineEnd;

    @NonNull public final Guideline guidelinePer;

    @NonNull public final Guideline guidelinePerSecond;

    @NonNull public final Guideline guidelineStart;

    @NonNull public final Guideline guidelineTop;

    @NonNull public final Guideline guidelinedecline;

    @NonNull public final Guideline guidelinedivide;

    @NonNull public final Guideline guidelinedocEnd;

    @NonNull public final ImageView ivClose;

    /**
     * Typed as the library's circular image view rather than ImageView, so only a layout element
     * of that class satisfies the lookup.
     */
    @NonNull public final CircularImageView ivEmployeeProfile;

    @NonNull public final ImageView ivUploadDoc;

    @NonNull public final ImageView ivcamero;

    @NonNull public final Toolbar toolbar;

    @NonNull public final CustomTextView tvFromDate;

    @NonNull public final CustomTextView tvHeaderLeaveAction;

    @NonNull public final CustomTextView tvHeaderLeaveBalance;

    @NonNull public final CustomTextView tvHeaderLeaveEndtime;

    @NonNull public final CustomTextView tvHeaderLeaveStartTime;

    /**
     * Unlike the neighbouring header fields, this one is a plain TextView, matching whatever
     * element the layout declares for this ID.
     */
    @NonNull public final TextView tvHeaderNewRequest;

    @NonNull public final CustomTextView tvHeaderTo;

    @NonNull public final CustomTextView tvHeaderUploaded;

    @NonNull public final CustomTextView tvToDate;

    /**
     * Last field, matching the last lookup in bind; adding a view means adding a field here, a
     * constructor parameter, an assignment and a lookup.
     */
    @NonNull public final CustomTextView tvToolbarTitle;

  /**
   * Private so that only bind can build an instance, which guarantees all arguments were checked
   * for null first. Parameters are positional: swapping two of the same type still compiles but
   * would wire the wrong views to the fields.
   */
  private ActivityEditManagerLeaveBinding(
          @NonNull CoordinatorLayout rootView,
          @NonNull AppBarLayout appBarLayout,
          @NonNull Barrier barrier,
          @NonNull AppCompatButton btnSubmit,
          @NonNull CardView clAddLeaveForm,
          @NonNull ConstraintLayout clDecline,
          @NonNull ConstraintLayout clSubLeave,
          @NonNull CustomTextView ctCommentHeader,
          @NonNull CustomTextView ctDeclinedReason,
          @NonNull CustomTextView ctDeclinedReasonStatus,
          @NonNull CustomTextView ctEmployeeLeaveDate,
          @NonNull CustomTextView ctEmployeeLeaveStatus,
          @NonNull CustomTextView ctEmployeeName,
          @NonNull CustomTextView ctEmployeeNumber,
          @NonNull CustomTextView ctFileCameroName,
          @NonNull CustomTextView ctFileDocName,
          @NonNull CustomTextView ctFullday,
          @NonNull CustomTextView ctHalfday,
          @NonNull CustomTextView ctShortday,
          @NonNull CardView cvEndTime,
          @NonNull CardView cvStartTime,
          @NonNull LinearLayout cvTimeAway,
          @NonNull AppCompatEditText etComment,
          @NonNull CustomTextView etEndTime,
          @NonNull CustomTextView etStartTime,
          @NonNull Guideline guideline2,
          @NonNull Guideline guidelineBottom,
          @NonNull Guideline guidelineEnd,
          @NonNull Guideline guidelinePer,
          @NonNull Guideline guidelinePerSecond,
          @NonNull Guideline guidelineStart,
          @NonNull Guideline guidelineTop,
          @NonNull Guideline guidelinedecline,
          @NonNull Guideline guidelinedivide,
          @NonNull Guideline guidelinedocEnd,
          @NonNull ImageView ivClose,
          @NonNull CircularImageView ivEmployeeProfile,
          @NonNull ImageView ivUploadDoc,
          @NonNull ImageView ivcamero,
          @NonNull Toolbar toolbar,
          @NonNull CustomTextView tvFromDate,
          @NonNull CustomTextView tvHeaderLeaveAction,
          @NonNull CustomTextView tvHeaderLeaveBalance,
          @NonNull CustomTextView tvHeaderLeaveEndtime,
          @NonNull CustomTextView tvHeaderLeaveStartTime,
          @NonNull TextView tvHeaderNewRequest,
          @NonNull CustomTextView tvHeaderTo,
          @NonNull CustomTextView tvHeaderUploaded,
          @NonNull CustomTextView tvToDate,
          @NonNull CustomTextView tvToolbarTitle) {
    // Plain field copies with no further checks; validation has already happened in bind.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.barrier = barrier;
    this.btnSubmit = btnSubmit;
    this.clAddLeaveForm = clAddLeaveForm;
    this.clDecline = clDecline;
    this.clSubLeave = clSubLeave;
    this.ctCommentHeader = ctCommentHeader;
    this.ctDeclinedReason = ctDeclinedReason;
    this.ctDeclinedReasonStatus = ctDeclinedReasonStatus;
    this.ctEmployeeLeaveDate = ctEmployeeLeaveDate;
    this.ctEmployeeLeaveStatus = ctEmployeeLeaveStatus;
    this.ctEmployeeName = ctEmployeeName;
    this.ctEmployeeNumber = ctEmployeeNumber;
    this.ctFileCameroName = ctFileCameroName;
    this.ctFileDocName = ctFileDocName;
    this.ctFullday = ctFullday;
    this.ctHalfday = ctHalfday;
    this.ctShortday = ctShortday;
    this.cvEndTime = cvEndTime;
    this.cvStartTime = cvStartTime;
    this.cvTimeAway = cvTimeAway;
    this.etComment = etComment;
    this.etEndTime = etEndTime;
    this.etStartTime = etStartTime;
    this.guideline2 = guideline2;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelinePer = guidelinePer;
    this.guidelinePerSecond = guidelinePerSecond;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.guidelinedecline = guidelinedecline;
    this.guidelinedivide = guidelinedivide;
    this.guidelinedocEnd = guidelinedocEnd;
    this.ivClose = ivClose;
    this.ivEmployeeProfile = ivEmployeeProfile;
    this.ivUploadDoc = ivUploadDoc;
    this.ivcamero = ivcamero;
    this.toolbar = toolbar;
    this.tvFromDate = tvFromDate;
    this.tvHeaderLeaveAction = tvHeaderLeaveAction;
    this.tvHeaderLeaveBalance = tvHeaderLeaveBalance;
    this.tvHeaderLeaveEndtime = tvHeaderLeaveEndtime;
    this.tvHeaderLeaveStartTime = tvHeaderLeaveStartTime;
    this.tvHeaderNewRequest = tvHeaderNewRequest;
    this.tvHeaderTo = tvHeaderTo;
    this.tvHeaderUploaded = tvHeaderUploaded;
    this.tvToDate = tvToDate;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  /**
   * Returns the root widened to View, the form that APIs such as setContentView take.
   */
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  /** Returns the root view with its concrete layout type. */
  @NonNull
  public CoordinatorLayout getRootLayout() {
    // Returns the stored root unchanged, so both getters give the same object on every call.
    return rootView;
  }

    /**
     * Method to create the instance for the activity_edit_manager_leave.xml.
     *
     * @param inflater {@link LayoutInflater}.
     * @return Instance of {@link ActivityEditManagerLeaveBinding}.
     */
  @NonNull
  public static ActivityEditManagerLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the tree is left detached and the
    // caller must attach it. Without a parent, the layout_ attributes on the XML root are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

    /**
     * Method to create the instance for the activity_edit_manager_leave.xml.
     *
     * @param inflater {@link LayoutInflater}.
     * @param parent {@link ViewGroup}.
     * @param attachToParent {@link Boolean}.
     * @return Instance of {@link ActivityEditManagerLeaveBinding}.
     */
  @NonNull
  public static ActivityEditManagerLeaveBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false even when attaching is wanted. Passing the parent
    // still lets the root get layout params suited to that parent, while false makes inflate
    // return the new root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_edit_manager_leave, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    if (attachToParent) {
      // Attaching by hand after inflation gives the same result as letting the inflater attach,
      // but keeps root pointing at the inflated view.
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing ID still throws even though the view was
    // already added to the parent.
    return bind(root);
  }

    /**
     * Method to get the view from the layout.
     *
     * @param rootView {@link View}.
     * @return Instance of {@link ActivityEditManagerLeaveBinding}.
     */
  @NonNull
  public static ActivityEditManagerLeaveBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed, which the error message below reports.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw, so the only normal exit
    // is the return at its end.
    missingId:
    {
      // Lookups search beneath rootView for each ID and return null when none matches. Found views
      // stay in local variables only, so a later failure discards them and no partial binding
      // escapes.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Example: if the layout lacked this ID, id would hold R.id.barrier at the break, and the
      // exception would name barrier even though app_bar_layout was already found.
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

      id = R.id.clAddLeaveForm;
      CardView clAddLeaveForm = ViewBindings.findChildViewById(rootView, id);
      if (clAddLeaveForm == null) {
        break missingId;
      }

      id = R.id.clDecline;
      ConstraintLayout clDecline = ViewBindings.findChildViewById(rootView, id);
      if (clDecline == null) {
        break missingId;
      }

      id = R.id.clSubLeave;
      ConstraintLayout clSubLeave = ViewBindings.findChildViewById(rootView, id);
      if (clSubLeave == null) {
        break missingId;
      }

      id = R.id.ctCommentHeader;
      CustomTextView ctCommentHeader = ViewBindings.findChildViewById(rootView, id);
      if (ctCommentHeader == null) {
        break missingId;
      }

      id = R.id.ctDeclinedReason;
      CustomTextView ctDeclinedReason = ViewBindings.findChildViewById(rootView, id);
      if (ctDeclinedReason == null) {
        break missingId;
      }

      id = R.id.ctDeclinedReasonStatus;
      CustomTextView ctDeclinedReasonStatus = ViewBindings.findChildViewById(rootView, id);
      if (ctDeclinedReasonStatus == null) {
        break missingId;
      }

      id = R.id.ctEmployeeLeaveDate;
      CustomTextView ctEmployeeLeaveDate = ViewBindings.findChildViewById(rootView, id);
      if (ctEmployeeLeaveDate == null) {
        break missingId;
      }

      id = R.id.ctEmployeeLeaveStatus;
      CustomTextView ctEmployeeLeaveStatus = ViewBindings.findChildViewById(rootView, id);
      if (ctEmployeeLeaveStatus == null) {
        break missingId;
      }

      id = R.id.ctEmployeeName;
      CustomTextView ctEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (ctEmployeeName == null) {
        break missingId;
      }

      id = R.id.ctEmployeeNumber;
      CustomTextView ctEmployeeNumber = ViewBindings.findChildViewById(rootView, id);
      if (ctEmployeeNumber == null) {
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

      // These sibling views are checked in sequence; the first one missing stops the search, so
      // any later missing IDs go unreported until that one is restored.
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

      id = R.id.ctShortday;
      CustomTextView ctShortday = ViewBindings.findChildViewById(rootView, id);
      if (ctShortday == null) {
        break missingId;
      }

      id = R.id.cvEndTime;
      CardView cvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (cvEndTime == null) {
        break missingId;
      }

      id = R.id.cvStartTime;
      CardView cvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (cvStartTime == null) {
        break missingId;
      }

      // Declared as LinearLayout, so the lookup's result must be that class or a subclass
      // regardless of the ID's prefix.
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

      // From here to guidelinedocEnd the lookups are for Guideline anchors, each required just
      // like the visible views.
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

      id = R.id.guidelinePer;
      Guideline guidelinePer = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePer == null) {
        break missingId;
      }

      id = R.id.guidelinePerSecond;
      Guideline guidelinePerSecond = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePerSecond == null) {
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

      id = R.id.guidelinedecline;
      Guideline guidelinedecline = ViewBindings.findChildViewById(rootView, id);
      if (guidelinedecline == null) {
        break missingId;
      }

      id = R.id.guidelinedivide;
      Guideline guidelinedivide = ViewBindings.findChildViewById(rootView, id);
      if (guidelinedivide == null) {
        break missingId;
      }

      id = R.id.guidelinedocEnd;
      Guideline guidelinedocEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelinedocEnd == null) {
        break missingId;
      }

      // The resource ID uses an underscore while the field is camelCase; the field name is derived
      // from the ID, so renaming the ID in XML changes both this constant and the field.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivEmployeeProfile;
      CircularImageView ivEmployeeProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivEmployeeProfile == null) {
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

      // Resolved as the AppCompat Toolbar class, so a platform Toolbar element under this ID would
      // fail the type check instead of binding.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvFromDate;
      CustomTextView tvFromDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = R.id.tvHeaderLeaveAction;
      CustomTextView tvHeaderLeaveAction = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderLeaveAction == null) {
        break missingId;
      }

      id = R.id.tvHeaderLeaveBalance;
      CustomTextView tvHeaderLeaveBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderLeaveBalance == null) {
        break missingId;
      }

      id = R.id.tvHeaderLeaveEndtime;
      CustomTextView tvHeaderLeaveEndtime = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderLeaveEndtime == null) {
        break missingId;
      }

      id = R.id.tvHeaderLeaveStartTime;
      CustomTextView tvHeaderLeaveStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderLeaveStartTime == null) {
        break missingId;
      }

      // Looked up as TextView, the type shared by the neighbouring CustomTextView lookups,
      // matching the field's declaration.
      id = R.id.tvHeaderNewRequest;
      TextView tvHeaderNewRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderNewRequest == null) {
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

      id = R.id.tvToDate;
      CustomTextView tvToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvToDate == null) {
        break missingId;
      }

      // Final check; passing it means all lookups above returned non-null, so the constructor call
      // below receives only found views.
      id = R.id.tvToolbarTitle;
      CustomTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here, after all child lookups have already succeeded.
      return new ActivityEditManagerLeaveBinding((CoordinatorLayout) rootView, appBarLayout,
          barrier, btnSubmit, clAddLeaveForm, clDecline, clSubLeave, ctCommentHeader,
          ctDeclinedReason, ctDeclinedReasonStatus, ctEmployeeLeaveDate, ctEmployeeLeaveStatus,
          ctEmployeeName, ctEmployeeNumber, ctFileCameroName, ctFileDocName, ctFullday, ctHalfday,
          ctShortday, cvEndTime, cvStartTime, cvTimeAway, etComment, etEndTime, etStartTime,
          guideline2, guidelineBottom, guidelineEnd, guidelinePer, guidelinePerSecond,
          guidelineStart, guidelineTop, guidelinedecline, guidelinedivide, guidelinedocEnd, ivClose,
          ivEmployeeProfile, ivUploadDoc, ivcamero, toolbar, tvFromDate, tvHeaderLeaveAction,
          tvHeaderLeaveBalance, tvHeaderLeaveEndtime, tvHeaderLeaveStartTime, tvHeaderNewRequest,
          tvHeaderTo, tvHeaderUploaded, tvToDate, tvToolbarTitle);
    }
    // Reached only through a break, so id is the ID of the first lookup that returned null.
    // getResourceName turns that integer into its full resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so callers see a missing view as a null failure, with the
    // offending ID's name appended to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
