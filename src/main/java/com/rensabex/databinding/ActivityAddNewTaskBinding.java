/*
 * Gives typed access to every view in the layout R.layout.activity_add_new_task, so callers do not
 * need to look each one up by hard-coded id. Callers start from one of the two inflate methods or
 * from bind. Both inflate methods inflate the layout and pass its root to bind. bind then looks up
 * each required view by id under that root, casts it to its declared type and passes it to the
 * private constructor, which stores it in a final field. If any required id has no view, bind
 * stops at that id and throws a NullPointerException that names the missing resource, so a binding
 * object never holds a null view.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.rensabex.R;
import com.rensabex.customview.CustomEditText;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Instances exist only through bind, since the constructor is private, and each instance belongs
 * to the one view tree it was bound to. A second tree inflated from the same layout needs its own
 * binding.
 */
public final class ActivityAddNewTaskBinding {
  /**
   * The layout root that bind received, kept as the concrete CoordinatorLayout. It is private and
   * exposed only through getRoot and getRootLayout, which both return this same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public view field below is assigned once in the constructor and never reassigned. It
   * points at the view bind found under the root for the matching R.id, so it reflects the live
   * view tree of the inflated layout and not a copy.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Typed as a plain Button, while btnSubmit and btncancel below are AppCompatButton. bind casts
   * to exactly these types, so changing a view's element type in the layout means changing the
   * field type too, or bind throws ClassCastException.
   */
  @NonNull
  public final Button btDoneStep;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatButton btncancel;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout cvAdvancOption;

  @NonNull
  public final ConstraintLayout cvAdvancOptionTt;

  /**
   * The CustomEditText fields are found by snake_case ids turned into camelCase names, for example
   * R.id.et_add_step_task becomes etAddStepTask.
   */
  @NonNull
  public final CustomEditText etAddStepTask;

  @NonNull
  public final CustomEditText etTaskAdd;

  @NonNull
  public final CustomEditText etTaskComment;

  @NonNull
  public final CustomEditText etTaskDesc;

  /**
   * Declared as CustomTextView, not CustomEditText, even though its name has the same et prefix as
   * the editable fields around it. The layout element with id et_task_due_date must therefore be a
   * CustomTextView or a subclass of it for the cast in bind to succeed.
   */
  @NonNull
  public final CustomTextView etTaskDueDate;

  @NonNull
  public final CustomEditText etTaskHour;

  @NonNull
  public final CustomEditText etTaskHourLimit;

  @NonNull
  public final CustomEditText etTaskHourLimitEnd;

  @NonNull
  public final CustomEditText etTaskLocation;

  /**
   * This field and the four numbered fields after it are all CustomTextView. Their names come from
   * ids such as R.id.et_task_mints_15, whose trailing number stays as a suffix, so
   * et_task_mints_60 maps to etTaskMints60.
   */
  @NonNull
  public final CustomTextView etTaskMints;

  @NonNull
  public final CustomTextView etTaskMints15;

  @NonNull
  public final CustomTextView etTaskMints30;

  @NonNull
  public final CustomTextView etTaskMints45;

  @NonNull
  public final CustomTextView etTaskMints60;

  /**
   * Unlike etTaskMints above, the two limit fields are CustomEditText. The type follows each
   * element in the layout, not the shared name prefix.
   */
  @NonNull
  public final CustomEditText etTaskMintsLimit;

  @NonNull
  public final CustomEditText etTaskMintsLimitEnd;

  /**
   * A Spinner despite its et prefix, found under R.id.et_task_repeat. Code that uses it must work
   * with Spinner methods, not text-field methods.
   */
  @NonNull
  public final Spinner etTaskRepeat;

  /**
   * Bound to the id R.id.guidelineAdvanceBottom_, the one with a trailing underscore, and not to
   * R.id.guidelineAdvanceBottom. When two ids differ only by that underscore, the underscore id
   * takes the plain field name and the plain id gets the suffix 1. The same rule applies to the
   * End, Start and Top pairs below.
   */
  @NonNull
  public final Guideline guidelineAdvanceBottom;

  /**
   * Bound to the plain id R.id.guidelineAdvanceBottom. Swapping this field with
   * guidelineAdvanceBottom would point code at the other guideline, because the two names look
   * alike but stand for different ids.
   */
  @NonNull
  public final Guideline guidelineAdvanceBottom1;

  @NonNull
  public final Guideline guidelineAdvanceEnd;

  @NonNull
  public final Guideline guidelineAdvanceEnd1;

  @NonNull
  public final Guideline guidelineAdvanceStart;

  @NonNull
  public final Guideline guidelineAdvanceStart1;

  @NonNull
  public final Guideline guidelineAdvanceTop;

  @NonNull
  public final Guideline guidelineAdvanceTop1;

  /**
   * These four guidelines have no underscore twin, so each maps straight to the id of the same
   * name, for example R.id.guidelineBottom.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView ivAssignDropdown;

  /**
   * Typed with the CircularImageView class from the com.mikhaellopez library, so the layout
   * element under R.id.iv_assign_image must be that view or a subclass of it.
   */
  @NonNull
  public final CircularImageView ivAssignImage;

  @NonNull
  public final ImageView ivCardAdvUp;

  @NonNull
  public final ImageView ivCardAdvUpTt;

  /**
   * Found under R.id.ivClear, a camelCase id that is used as it stands, unlike the snake_case ids
   * such as R.id.iv_close below.
   */
  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMicVoice;

  @NonNull
  public final ImageView ivTaskCamera;

  @NonNull
  public final ImageView ivTaskFile;

  @NonNull
  public final ImageView ivTaskVideo;

  /**
   * The four NestedScrollView fields are bound by their own ids, and are separate from the three
   * RecyclerView fields that follow. Each list and its scroll container must be looked up on its
   * own.
   */
  @NonNull
  public final NestedScrollView nsAddTask;

  @NonNull
  public final NestedScrollView nsListAudio;

  @NonNull
  public final NestedScrollView nsListMedia;

  @NonNull
  public final NestedScrollView nsListStep;

  @NonNull
  public final RecyclerView rvTaskAudio;

  @NonNull
  public final RecyclerView rvTaskMedia;

  @NonNull
  public final RecyclerView rvTaskStep;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The CustomTextView fields from here on map snake_case ids to camelCase names, with the
   * exceptions noted on tvHours1, tvHoursDotsLimit1 and tvMinute1.
   */
  @NonNull
  public final CustomTextView tvAnd;

  @NonNull
  public final CustomTextView tvAssignName;

  @NonNull
  public final CustomTextView tvAssignTt;

  @NonNull
  public final CustomTextView tvHours;

  /**
   * Bound to R.id.tv_hours_, with a trailing underscore, while tvHours above is bound to
   * R.id.tv_hours. tvHoursDotsLimit1 and tvMinute1 follow the same pattern with
   * tv_hours_dots_limit_ and tv_minute_.
   */
  @NonNull
  public final CustomTextView tvHours1;

  @NonNull
  public final CustomTextView tvHoursDots;

  @NonNull
  public final CustomTextView tvHoursDotsLimit;

  @NonNull
  public final CustomTextView tvHoursDotsLimit1;

  @NonNull
  public final CustomTextView tvMediaAdd;

  @NonNull
  public final CustomTextView tvMinute;

  @NonNull
  public final CustomTextView tvMinute1;

  /**
   * These two fields are AppCompatTextView rather than CustomTextView, so their layout elements
   * must be of that type for bind's casts to succeed.
   */
  @NonNull
  public final AppCompatTextView tvTaskAdvacTt;

  @NonNull
  public final AppCompatTextView tvTaskAdvacTtTt;

  @NonNull
  public final CustomTextView tvTaskColour;

  @NonNull
  public final CustomTextView tvTaskColourTt;

  @NonNull
  public final CustomTextView tvTaskComment;

  @NonNull
  public final CustomTextView tvTaskCommentTt;

  @NonNull
  public final CustomTextView tvTaskComplete;

  @NonNull
  public final CustomTextView tvTaskDescTt;

  @NonNull
  public final CustomTextView tvTaskDueDateTt;

  @NonNull
  public final CustomTextView tvTaskEstimateTimeTt;

  @NonNull
  public final CustomTextView tvTaskLocationTt;

  @NonNull
  public final CustomTextView tvTaskMediaTt;

  @NonNull
  public final CustomTextView tvTaskRepeatTt;

  @NonNull
  public final CustomTextView tvTaskStepTt;

  @NonNull
  public final CustomTextView tvTaskTt;

  @NonNull
  public final CustomTextView tvTimeComplete;

  /**
   * Found under the camelCase id R.id.tvToolbarTitle, which is separate from the toolbar field
   * above it.
   */
  @NonNull
  public final CustomTextView tvToolbarTitle;

  /**
   * The five view fields at the end are typed only as View. bind stores them without a cast, so
   * any element type in the layout is accepted under these ids.
   */
  @NonNull
  public final View viewAssign;

  @NonNull
  public final View viewColour;

  @NonNull
  public final View viewDueDate;

  @NonNull
  public final View viewDuration;

  @NonNull
  public final View viewRepeat;

  /**
   * Only stores what bind has already found and checked, and performs no lookup of its own. The
   * order of the parameters must match the argument order in bind's return statement exactly.
   * Because many parameters share a type, for example the eight Advance guidelines, a mistake in
   * that order would still compile but would wire fields to the wrong views.
   */
  private ActivityAddNewTaskBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btDoneStep,
      @NonNull AppCompatButton btnSubmit, @NonNull AppCompatButton btncancel,
      @NonNull ConstraintLayout clMain, @NonNull ConstraintLayout cvAdvancOption,
      @NonNull ConstraintLayout cvAdvancOptionTt, @NonNull CustomEditText etAddStepTask,
      @NonNull CustomEditText etTaskAdd, @NonNull CustomEditText etTaskComment,
      @NonNull CustomEditText etTaskDesc, @NonNull CustomTextView etTaskDueDate,
      @NonNull CustomEditText etTaskHour, @NonNull CustomEditText etTaskHourLimit,
      @NonNull CustomEditText etTaskHourLimitEnd, @NonNull CustomEditText etTaskLocation,
      @NonNull CustomTextView etTaskMints, @NonNull CustomTextView etTaskMints15,
      @NonNull CustomTextView etTaskMints30, @NonNull CustomTextView etTaskMints45,
      @NonNull CustomTextView etTaskMints60, @NonNull CustomEditText etTaskMintsLimit,
      @NonNull CustomEditText etTaskMintsLimitEnd, @NonNull Spinner etTaskRepeat,
      @NonNull Guideline guidelineAdvanceBottom, @NonNull Guideline guidelineAdvanceBottom1,
      @NonNull Guideline guidelineAdvanceEnd, @NonNull Guideline guidelineAdvanceEnd1,
      @NonNull Guideline guidelineAdvanceStart, @NonNull Guideline guidelineAdvanceStart1,
      @NonNull Guideline guidelineAdvanceTop, @NonNull Guideline guidelineAdvanceTop1,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull ImageView ivAssignDropdown, @NonNull CircularImageView ivAssignImage,
      @NonNull ImageView ivCardAdvUp, @NonNull ImageView ivCardAdvUpTt,
      @NonNull ImageView ivClear, @NonNull ImageView ivClose, @NonNull ImageView ivMicVoice,
      @NonNull ImageView ivTaskCamera, @NonNull ImageView ivTaskFile,
      @NonNull ImageView ivTaskVideo, @NonNull NestedScrollView nsAddTask,
      @NonNull NestedScrollView nsListAudio, @NonNull NestedScrollView nsListMedia,
      @NonNull NestedScrollView nsListStep, @NonNull RecyclerView rvTaskAudio,
      @NonNull RecyclerView rvTaskMedia, @NonNull RecyclerView rvTaskStep,
      @NonNull Toolbar toolbar, @NonNull CustomTextView tvAnd, @NonNull CustomTextView tvAssignName,
      @NonNull CustomTextView tvAssignTt, @NonNull CustomTextView tvHours,
      @NonNull CustomTextView tvHours1, @NonNull CustomTextView tvHoursDots,
      @NonNull CustomTextView tvHoursDotsLimit, @NonNull CustomTextView tvHoursDotsLimit1,
      @NonNull CustomTextView tvMediaAdd, @NonNull CustomTextView tvMinute,
      @NonNull CustomTextView tvMinute1, @NonNull AppCompatTextView tvTaskAdvacTt,
      @NonNull AppCompatTextView tvTaskAdvacTtTt, @NonNull CustomTextView tvTaskColour,
      @NonNull CustomTextView tvTaskColourTt, @NonNull CustomTextView tvTaskComment,
      @NonNull CustomTextView tvTaskCommentTt, @NonNull CustomTextView tvTaskComplete,
      @NonNull CustomTextView tvTaskDescTt, @NonNull CustomTextView tvTaskDueDateTt,
      @NonNull CustomTextView tvTaskEstimateTimeTt, @NonNull CustomTextView tvTaskLocationTt,
      @NonNull CustomTextView tvTaskMediaTt, @NonNull CustomTextView tvTaskRepeatTt,
      @NonNull CustomTextView tvTaskStepTt, @NonNull CustomTextView tvTaskTt,
      @NonNull CustomTextView tvTimeComplete, @NonNull CustomTextView tvToolbarTitle,
      @NonNull View viewAssign, @NonNull View viewColour, @NonNull View viewDueDate,
      @NonNull View viewDuration, @NonNull View viewRepeat) {
    // The root is stored first and kept private. Every later assignment copies one parameter into
    // the public final field of the same name.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btDoneStep = btDoneStep;
    this.btnSubmit = btnSubmit;
    this.btncancel = btncancel;
    this.clMain = clMain;
    this.cvAdvancOption = cvAdvancOption;
    this.cvAdvancOptionTt = cvAdvancOptionTt;
    this.etAddStepTask = etAddStepTask;
    this.etTaskAdd = etTaskAdd;
    this.etTaskComment = etTaskComment;
    this.etTaskDesc = etTaskDesc;
    this.etTaskDueDate = etTaskDueDate;
    this.etTaskHour = etTaskHour;
    this.etTaskHourLimit = etTaskHourLimit;
    this.etTaskHourLimitEnd = etTaskHourLimitEnd;
    this.etTaskLocation = etTaskLocation;
    this.etTaskMints = etTaskMints;
    this.etTaskMints15 = etTaskMints15;
    this.etTaskMints30 = etTaskMints30;
    this.etTaskMints45 = etTaskMints45;
    this.etTaskMints60 = etTaskMints60;
    this.etTaskMintsLimit = etTaskMintsLimit;
    this.etTaskMintsLimitEnd = etTaskMintsLimitEnd;
    this.etTaskRepeat = etTaskRepeat;
    this.guidelineAdvanceBottom = guidelineAdvanceBottom;
    this.guidelineAdvanceBottom1 = guidelineAdvanceBottom1;
    this.guidelineAdvanceEnd = guidelineAdvanceEnd;
    this.guidelineAdvanceEnd1 = guidelineAdvanceEnd1;
    this.guidelineAdvanceStart = guidelineAdvanceStart;
    this.guidelineAdvanceStart1 = guidelineAdvanceStart1;
    this.guidelineAdvanceTop = guidelineAdvanceTop;
    this.guidelineAdvanceTop1 = guidelineAdvanceTop1;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.ivAssignDropdown = ivAssignDropdown;
    this.ivAssignImage = ivAssignImage;
    this.ivCardAdvUp = ivCardAdvUp;
    this.ivCardAdvUpTt = ivCardAdvUpTt;
    this.ivClear = ivClear;
    this.ivClose = ivClose;
    this.ivMicVoice = ivMicVoice;
    this.ivTaskCamera = ivTaskCamera;
    this.ivTaskFile = ivTaskFile;
    this.ivTaskVideo = ivTaskVideo;
    this.nsAddTask = nsAddTask;
    this.nsListAudio = nsListAudio;
    this.nsListMedia = nsListMedia;
    this.nsListStep = nsListStep;
    this.rvTaskAudio = rvTaskAudio;
    this.rvTaskMedia = rvTaskMedia;
    this.rvTaskStep = rvTaskStep;
    this.toolbar = toolbar;
    this.tvAnd = tvAnd;
    this.tvAssignName = tvAssignName;
    this.tvAssignTt = tvAssignTt;
    this.tvHours = tvHours;
    this.tvHours1 = tvHours1;
    this.tvHoursDots = tvHoursDots;
    this.tvHoursDotsLimit = tvHoursDotsLimit;
    this.tvHoursDotsLimit1 = tvHoursDotsLimit1;
    this.tvMediaAdd = tvMediaAdd;
    this.tvMinute = tvMinute;
    this.tvMinute1 = tvMinute1;
    this.tvTaskAdvacTt = tvTaskAdvacTt;
    this.tvTaskAdvacTtTt = tvTaskAdvacTtTt;
    this.tvTaskColour = tvTaskColour;
    this.tvTaskColourTt = tvTaskColourTt;
    this.tvTaskComment = tvTaskComment;
    this.tvTaskCommentTt = tvTaskCommentTt;
    this.tvTaskComplete = tvTaskComplete;
    this.tvTaskDescTt = tvTaskDescTt;
    this.tvTaskDueDateTt = tvTaskDueDateTt;
    this.tvTaskEstimateTimeTt = tvTaskEstimateTimeTt;
    this.tvTaskLocationTt = tvTaskLocationTt;
    this.tvTaskMediaTt = tvTaskMediaTt;
    this.tvTaskRepeatTt = tvTaskRepeatTt;
    this.tvTaskStepTt = tvTaskStepTt;
    this.tvTaskTt = tvTaskTt;
    this.tvTimeComplete = tvTimeComplete;
    this.tvToolbarTitle = tvToolbarTitle;
    this.viewAssign = viewAssign;
    this.viewColour = viewColour;
    this.viewDueDate = viewDueDate;
    this.viewDuration = viewDuration;
    this.viewRepeat = viewRepeat;
  }

  /**
   * Returns the same object as getRootLayout, typed only as View. Callers that just need a view
   * for setContentView or similar can use this one.
   */
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  /**
   * Returns the root as a CoordinatorLayout. The cast for this happened once in bind, so this
   * getter never fails at runtime.
   */
  @NonNull
  public CoordinatorLayout getRootLayout() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attaching. The layout is inflated standalone and
   * the caller decides where its root goes, for example by passing getRoot to an activity's
   * content.
   */
  @NonNull
  public static ActivityAddNewTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one call. If attachToParent is true, parent must be
   * non-null, because the code calls parent.addView directly. With attachToParent false, parent
   * may be null and is only used for inflating.
   */
  @NonNull
  public static ActivityAddNewTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false, so LayoutInflater returns the new layout
    // root itself and not the parent. bind needs that root, and attaching is done by hand on the
    // next lines.
    View root = inflater.inflate(R.layout.activity_add_new_task, parent, false);
    // Attaching after inflating still places the root in parent, and the value passed to bind
    // stays the inflated root. With attachToRoot true, LayoutInflater would have returned parent
    // instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every lookup and type check happens in bind, so an inflated layout that lacks a required id
    // fails here with the NullPointerException thrown at the end of bind.
    return bind(root);
  }

  /**
   * Searches under rootView for each required id in a fixed order, stopping at the first one that
   * is missing. Only the first missing id is reported, even if several are absent. A view that has
   * the right id but the wrong class makes a cast fail with ClassCastException instead. A root
   * that is not a CoordinatorLayout is caught only at the final cast, after every lookup has
   * passed.
   */
  @NonNull
  public static ActivityAddNewTaskBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. It is declared outside the labelled block so that,
    // after a break, the code below the block can still read which id failed.
    int id;
    // The labelled block lets each failed lookup leave with break missingId and skip the return.
    // The code can only reach the lines after the block through such a break, because the block
    // otherwise ends in a return.
    missingId: {
      // Each step sets id before searching, so that id always holds the id of the view that was
      // not found. For example, if R.id.btnSubmit is absent, the break happens while id still
      // equals R.id.btnSubmit, and that id's name appears in the exception.
      id = R.id.app_bar_layout;
      // ViewBindings.findChildViewById searches the views inside rootView and returns null when
      // nothing carries the id. The cast to AppBarLayout runs before the null check, but casting
      // null is allowed, so a missing view gives null here and not an exception.
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      // Each view in this layout is required. A single missing id sends control to the error path,
      // and no partly filled binding is ever built.
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btDoneStep;
      Button btDoneStep = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btDoneStep == null) {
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

      id = R.id.cv_advanc_option;
      ConstraintLayout cvAdvancOption = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cvAdvancOption == null) {
        break missingId;
      }

      id = R.id.cv_advanc_option_tt;
      ConstraintLayout cvAdvancOptionTt = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cvAdvancOptionTt == null) {
        break missingId;
      }

      id = R.id.et_add_step_task;
      CustomEditText etAddStepTask = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (etAddStepTask == null) {
        break missingId;
      }

      id = R.id.et_task_add;
      CustomEditText etTaskAdd = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (etTaskAdd == null) {
        break missingId;
      }

      id = R.id.et_task_comment;
      CustomEditText etTaskComment = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (etTaskComment == null) {
        break missingId;
      }

      id = R.id.et_task_desc;
      CustomEditText etTaskDesc = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (etTaskDesc == null) {
        break missingId;
      }

      id = R.id.et_task_due_date;
      CustomTextView etTaskDueDate = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (etTaskDueDate == null) {
        break missingId;
      }

      id = R.id.et_task_hour;
      CustomEditText etTaskHour = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (etTaskHour == null) {
        break missingId;
      }

      id = R.id.et_task_hour_limit;
      CustomEditText etTaskHourLimit = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (etTaskHourLimit == null) {
        break missingId;
      }

      id = R.id.et_task_hour_limit_end;
      CustomEditText etTaskHourLimitEnd = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (etTaskHourLimitEnd == null) {
        break missingId;
      }

      id = R.id.et_task_location;
      CustomEditText etTaskLocation = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (etTaskLocation == null) {
        break missingId;
      }

      id = R.id.et_task_mints;
      CustomTextView etTaskMints = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (etTaskMints == null) {
        break missingId;
      }

      id = R.id.et_task_mints_15;
      CustomTextView etTaskMints15 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (etTaskMints15 == null) {
        break missingId;
      }

      id = R.id.et_task_mints_30;
      CustomTextView etTaskMints30 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (etTaskMints30 == null) {
        break missingId;
      }

      id = R.id.et_task_mints_45;
      CustomTextView etTaskMints45 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (etTaskMints45 == null) {
        break missingId;
      }

      id = R.id.et_task_mints_60;
      CustomTextView etTaskMints60 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (etTaskMints60 == null) {
        break missingId;
      }

      id = R.id.et_task_mints_limit;
      CustomEditText etTaskMintsLimit = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (etTaskMintsLimit == null) {
        break missingId;
      }

      id = R.id.et_task_mints_limit_end;
      CustomEditText etTaskMintsLimitEnd = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (etTaskMintsLimitEnd == null) {
        break missingId;
      }

      id = R.id.et_task_repeat;
      Spinner etTaskRepeat = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (etTaskRepeat == null) {
        break missingId;
      }

      // Looks up the underscore id R.id.guidelineAdvanceBottom_ for the field
      // guidelineAdvanceBottom. The next step looks up the plain id R.id.guidelineAdvanceBottom
      // for guidelineAdvanceBottom1.
      id = R.id.guidelineAdvanceBottom_;
      Guideline guidelineAdvanceBottom = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineAdvanceBottom == null) {
        break missingId;
      }

      // The plain-id twin goes into the local with the suffix 1. The constructor call at the end
      // passes both locals in this same order.
      id = R.id.guidelineAdvanceBottom;
      Guideline guidelineAdvanceBottom1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineAdvanceBottom1 == null) {
        break missingId;
      }

      id = R.id.guidelineAdvanceEnd_;
      Guideline guidelineAdvanceEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineAdvanceEnd == null) {
        break missingId;
      }

      id = R.id.guidelineAdvanceEnd;
      Guideline guidelineAdvanceEnd1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineAdvanceEnd1 == null) {
        break missingId;
      }

      id = R.id.guidelineAdvanceStart_;
      Guideline guidelineAdvanceStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineAdvanceStart == null) {
        break missingId;
      }

      id = R.id.guidelineAdvanceStart;
      Guideline guidelineAdvanceStart1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineAdvanceStart1 == null) {
        break missingId;
      }

      id = R.id.guidelineAdvanceTop_;
      Guideline guidelineAdvanceTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineAdvanceTop == null) {
        break missingId;
      }

      id = R.id.guidelineAdvanceTop;
      Guideline guidelineAdvanceTop1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineAdvanceTop1 == null) {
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

      id = R.id.iv_assign_dropdown;
      ImageView ivAssignDropdown = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAssignDropdown == null) {
        break missingId;
      }

      id = R.id.iv_assign_image;
      // Cast to the library CircularImageView type. A plain ImageView under this id would pass the
      // null check and then fail this cast with ClassCastException.
      CircularImageView ivAssignImage = (CircularImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAssignImage == null) {
        break missingId;
      }

      id = R.id.iv_card_adv_up;
      ImageView ivCardAdvUp = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCardAdvUp == null) {
        break missingId;
      }

      id = R.id.iv_card_adv_up_tt;
      ImageView ivCardAdvUpTt = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCardAdvUpTt == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_mic_voice;
      ImageView ivMicVoice = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMicVoice == null) {
        break missingId;
      }

      id = R.id.iv_task_camera;
      ImageView ivTaskCamera = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTaskCamera == null) {
        break missingId;
      }

      id = R.id.iv_task_file;
      ImageView ivTaskFile = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTaskFile == null) {
        break missingId;
      }

      id = R.id.iv_task_video;
      ImageView ivTaskVideo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTaskVideo == null) {
        break missingId;
      }

      id = R.id.nsAddTask;
      NestedScrollView nsAddTask = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nsAddTask == null) {
        break missingId;
      }

      id = R.id.ns_list_audio;
      NestedScrollView nsListAudio = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nsListAudio == null) {
        break missingId;
      }

      id = R.id.ns_list_media;
      NestedScrollView nsListMedia = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nsListMedia == null) {
        break missingId;
      }

      id = R.id.ns_list_step;
      NestedScrollView nsListStep = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nsListStep == null) {
        break missingId;
      }

      id = R.id.rv_task_audio;
      RecyclerView rvTaskAudio = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTaskAudio == null) {
        break missingId;
      }

      id = R.id.rv_task_media;
      RecyclerView rvTaskMedia = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTaskMedia == null) {
        break missingId;
      }

      id = R.id.rv_task_step;
      RecyclerView rvTaskStep = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTaskStep == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_and;
      CustomTextView tvAnd = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAnd == null) {
        break missingId;
      }

      id = R.id.tv_assign_name;
      CustomTextView tvAssignName = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAssignName == null) {
        break missingId;
      }

      id = R.id.tv_assign_tt;
      CustomTextView tvAssignTt = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAssignTt == null) {
        break missingId;
      }

      id = R.id.tv_hours;
      CustomTextView tvHours = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
        break missingId;
      }

      // The underscore id R.id.tv_hours_ goes into tvHours1, while R.id.tv_hours above went into
      // tvHours. A mix-up between the two ids here would bind each field to the other's view.
      id = R.id.tv_hours_;
      CustomTextView tvHours1 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHours1 == null) {
        break missingId;
      }

      id = R.id.tv_hours_dots;
      CustomTextView tvHoursDots = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHoursDots == null) {
        break missingId;
      }

      id = R.id.tv_hours_dots_limit;
      CustomTextView tvHoursDotsLimit = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHoursDotsLimit == null) {
        break missingId;
      }

      id = R.id.tv_hours_dots_limit_;
      CustomTextView tvHoursDotsLimit1 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHoursDotsLimit1 == null) {
        break missingId;
      }

      id = R.id.tv_media_add;
      CustomTextView tvMediaAdd = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMediaAdd == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      CustomTextView tvMinute = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_minute_;
      CustomTextView tvMinute1 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMinute1 == null) {
        break missingId;
      }

      id = R.id.tv_task_advac_tt;
      AppCompatTextView tvTaskAdvacTt = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTaskAdvacTt == null) {
        break missingId;
      }

      id = R.id.tv_task_advac_tt_tt;
      AppCompatTextView tvTaskAdvacTtTt = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTaskAdvacTtTt == null) {
        break missingId;
      }

      id = R.id.tv_task_colour;
      CustomTextView tvTaskColour = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTaskColour == null) {
        break missingId;
      }

      id = R.id.tv_task_colour_tt;
      CustomTextView tvTaskColourTt = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTaskColourTt == null) {
        break missingId;
      }

      id = R.id.tv_task_comment;
      CustomTextView tvTaskComment = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTaskComment == null) {
        break missingId;
      }

      id = R.id.tv_task_comment_tt;
      CustomTextView tvTaskCommentTt = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTaskCommentTt == null) {
        break missingId;
      }

      id = R.id.tv_task_complete;
      CustomTextView tvTaskComplete = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTaskComplete == null) {
        break missingId;
      }

      id = R.id.tv_task_desc_tt;
      CustomTextView tvTaskDescTt = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDescTt == null) {
        break missingId;
      }

      id = R.id.tv_task_due_date_tt;
      CustomTextView tvTaskDueDateTt = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDueDateTt == null) {
        break missingId;
      }

      id = R.id.tv_task_estimate_time_tt;
      CustomTextView tvTaskEstimateTimeTt = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTaskEstimateTimeTt == null) {
        break missingId;
      }

      id = R.id.tv_task_location_tt;
      CustomTextView tvTaskLocationTt = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTaskLocationTt == null) {
        break missingId;
      }

      id = R.id.tv_task_media_tt;
      CustomTextView tvTaskMediaTt = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTaskMediaTt == null) {
        break missingId;
      }

      id = R.id.tv_task_repeat_tt;
      CustomTextView tvTaskRepeatTt = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTaskRepeatTt == null) {
        break missingId;
      }

      id = R.id.tv_task_step_tt;
      CustomTextView tvTaskStepTt = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTaskStepTt == null) {
        break missingId;
      }

      id = R.id.tv_task_tt;
      CustomTextView tvTaskTt = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTt == null) {
        break missingId;
      }

      id = R.id.tv_time_complete;
      CustomTextView tvTimeComplete = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeComplete == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      CustomTextView tvToolbarTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // No cast is made for the five plain View lookups, so only a missing id can make these steps
      // fail.
      id = R.id.view_assign;
      View viewAssign = ViewBindings.findChildViewById(rootView, id);
      if (viewAssign == null) {
        break missingId;
      }

      id = R.id.view_colour;
      View viewColour = ViewBindings.findChildViewById(rootView, id);
      if (viewColour == null) {
        break missingId;
      }

      id = R.id.view_due_date;
      View viewDueDate = ViewBindings.findChildViewById(rootView, id);
      if (viewDueDate == null) {
        break missingId;
      }

      id = R.id.view_duration;
      View viewDuration = ViewBindings.findChildViewById(rootView, id);
      if (viewDuration == null) {
        break missingId;
      }

      // This is the last required id. Reaching the return below means all ids were found, each
      // under its declared type.
      id = R.id.view_repeat;
      View viewRepeat = ViewBindings.findChildViewById(rootView, id);
      if (viewRepeat == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only here, after every child lookup has succeeded. A
      // layout whose root is a different class therefore passes all the id checks and then fails
      // with ClassCastException on this line.
      return new ActivityAddNewTaskBinding((CoordinatorLayout) rootView, appBarLayout, btDoneStep,
          btnSubmit, btncancel, clMain, cvAdvancOption, cvAdvancOptionTt, etAddStepTask, etTaskAdd,
          etTaskComment, etTaskDesc, etTaskDueDate, etTaskHour, etTaskHourLimit, etTaskHourLimitEnd,
          etTaskLocation, etTaskMints, etTaskMints15, etTaskMints30, etTaskMints45, etTaskMints60,
          etTaskMintsLimit, etTaskMintsLimitEnd, etTaskRepeat, guidelineAdvanceBottom,
          guidelineAdvanceBottom1, guidelineAdvanceEnd, guidelineAdvanceEnd1, guidelineAdvanceStart,
          guidelineAdvanceStart1, guidelineAdvanceTop, guidelineAdvanceTop1, guidelineBottom,
          guidelineEnd, guidelineStart, guidelineTop, ivAssignDropdown, ivAssignImage, ivCardAdvUp,
          ivCardAdvUpTt, ivClear, ivClose, ivMicVoice, ivTaskCamera, ivTaskFile, ivTaskVideo,
          nsAddTask, nsListAudio, nsListMedia, nsListStep, rvTaskAudio, rvTaskMedia, rvTaskStep,
          toolbar, tvAnd, tvAssignName, tvAssignTt, tvHours, tvHours1, tvHoursDots,
          tvHoursDotsLimit, tvHoursDotsLimit1, tvMediaAdd, tvMinute, tvMinute1, tvTaskAdvacTt,
          tvTaskAdvacTtTt, tvTaskColour, tvTaskColourTt, tvTaskComment, tvTaskCommentTt,
          tvTaskComplete, tvTaskDescTt, tvTaskDueDateTt, tvTaskEstimateTimeTt, tvTaskLocationTt,
          tvTaskMediaTt, tvTaskRepeatTt, tvTaskStepTt, tvTaskTt, tvTimeComplete, tvToolbarTitle,
          viewAssign, viewColour, viewDueDate, viewDuration, viewRepeat);
    }
    // Only reached through a break, with id still set to the lookup that failed. getResourceName
    // turns that integer into its full resource name in package:type/entry form, which makes the
    // failing id readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException whose message ends with the
    // resource name. For example, a layout without R.id.toolbar fails with a message naming that
    // toolbar id, and no binding object is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
