/*
 * Binds the views of the activity_calendar_view_leave layout to typed public fields. Either
 * inflate overload builds the tree and passes it to bind. bind resolves each required descendant
 * by ID and calls the private constructor only when all are found; one absent view aborts with a
 * NullPointerException naming it. The root is a ConstraintLayout and, unlike the other binding,
 * has no separate public field, so getRoot() is the only way to reach it.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.rensabex.R;
import com.rensabex.customview.CustomTextView;
import com.rensabex.utils.latestCalendar.CalendarViewNew;

import androidx.viewbinding.ViewBindings;

public final class ActivityCalendarViewLeaveBinding implements ViewBinding {
  /**
   * Held as ConstraintLayout so getRoot() returns the concrete type; the cast to it happens only
   * at the end of bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * CalendarViewNew is a project widget; the layout must use that class or a subclass, otherwise
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CalendarViewNew calNew;

  /**
   * Found among the descendants, so it is a different view from rootView even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout clTopMain;

  @NonNull
  public final CardView clcalendarLeaveyearly;

  @NonNull
  public final CustomTextView ctcalendar;

  @NonNull
  public final CustomTextView ctmonthcalendra;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * Typed AppCompatImageView here, while the other binding types its iv_close view as ImageView;
   * each type must match its own layout.
   */
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llYearlyCalendarmenu;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomTextView tvToolbarTitle;

  /**
   * Reached only from bind after every lookup succeeds, so each field is non-null.
   */
  private ActivityCalendarViewLeaveBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CalendarViewNew calNew,
      @NonNull ConstraintLayout clTopMain, @NonNull CardView clcalendarLeaveyearly,
      @NonNull CustomTextView ctcalendar, @NonNull CustomTextView ctmonthcalendra,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayout llYearlyCalendarmenu,
      @NonNull Toolbar toolbar, @NonNull CustomTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.calNew = calNew;
    this.clTopMain = clTopMain;
    this.clcalendarLeaveyearly = clcalendarLeaveyearly;
    this.ctcalendar = ctcalendar;
    this.ctmonthcalendra = ctmonthcalendra;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.ivClose = ivClose;
    this.llYearlyCalendarmenu = llYearlyCalendarmenu;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from the inflater and stays detached.
   */
  @NonNull
  public static ActivityCalendarViewLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarViewLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root rather than parent, so bind always sees that
    // root; parent still supplies the layout params type.
    View root = inflater.inflate(R.layout.activity_calendar_view_leave, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must have a descendant for every ID looked up below; the root itself is never matched
   * by findChildViewById.
   */
  @NonNull
  public static ActivityCalendarViewLeaveBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block
    // and its ID is reported below.
    int id;
    missingId: {
      // The earliest missing ID in this order is reported: if calNew and toolbar are both absent,
      // the break at calNew comes first and the message names calNew.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.calNew;
      CalendarViewNew calNew = ViewBindings.findChildViewById(rootView, id);
      if (calNew == null) {
        break missingId;
      }

      id = R.id.clTopMain;
      ConstraintLayout clTopMain = ViewBindings.findChildViewById(rootView, id);
      if (clTopMain == null) {
        break missingId;
      }

      id = R.id.clcalendarLeaveyearly;
      CardView clcalendarLeaveyearly = ViewBindings.findChildViewById(rootView, id);
      if (clcalendarLeaveyearly == null) {
        break missingId;
      }

      id = R.id.ctcalendar;
      CustomTextView ctcalendar = ViewBindings.findChildViewById(rootView, id);
      if (ctcalendar == null) {
        break missingId;
      }

      id = R.id.ctmonthcalendra;
      CustomTextView ctmonthcalendra = ViewBindings.findChildViewById(rootView, id);
      if (ctmonthcalendra == null) {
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
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llYearlyCalendarmenu;
      LinearLayout llYearlyCalendarmenu = ViewBindings.findChildViewById(rootView, id);
      if (llYearlyCalendarmenu == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      CustomTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a layout whose root is not a
      // ConstraintLayout fails with ClassCastException instead of the missing-view message.
      return new ActivityCalendarViewLeaveBinding((ConstraintLayout) rootView, appBarLayout,
          calNew, clTopMain, clcalendarLeaveyearly, ctcalendar, ctmonthcalendra, guidelineBottom,
          guidelineEnd, guidelineStart, guidelineTop, ivClose, llYearlyCalendarmenu, toolbar,
          tvToolbarTitle);
    }
    // Only reached by a break, so id holds the ID whose lookup returned null; getResourceName
    // turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // On failure no binding is returned, so a caller never holds one with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
