/*
 * Wraps the monthly-calendar screen layout and exposes its views as typed fields, so callers avoid
 * repeated lookups. Callers obtain an instance through either inflate overload, which builds the
 * layout and then calls bind, or by calling bind directly on a root that has already been
 * inflated. bind looks up every required view under the root in a fixed order and passes all of
 * them to the private constructor. If any lookup fails, bind throws instead of returning a partly
 * filled object.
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

import com.applandeo.materialcalendarview.CalendarView;
import com.google.android.material.appbar.AppBarLayout;
import com.rensabex.R;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivityCalendarViewMonthlyBinding {
  /**
   * Root of the inflated layout. It is private and reached only through getRoot, and it is typed
   * ConstraintLayout because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field holds a view found under the root by its layout ID. Each is set once in the
   * constructor and is non-null after bind returns.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CalendarView calendraView;

  @NonNull
  public final ConstraintLayout clTopMain;

  @NonNull
  public final CardView clcalendarLeave;

  @NonNull
  public final CustomTextView ctMycalendra;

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

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llCalendarMonthMenu;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomTextView tvToolbarTitle;

  private ActivityCalendarViewMonthlyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CalendarView calendraView,
      @NonNull ConstraintLayout clTopMain, @NonNull CardView clcalendarLeave,
      @NonNull CustomTextView ctMycalendra, @NonNull CustomTextView ctcalendar,
      @NonNull CustomTextView ctmonthcalendra, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTop, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayout llCalendarMonthMenu, @NonNull Toolbar toolbar,
      @NonNull CustomTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.calendraView = calendraView;
    this.clTopMain = clTopMain;
    this.clcalendarLeave = clcalendarLeave;
    this.ctMycalendra = ctMycalendra;
    this.ctcalendar = ctcalendar;
    this.ctmonthcalendra = ctmonthcalendra;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.ivClose = ivClose;
    this.llCalendarMonthMenu = llCalendarMonthMenu;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  /**
   * Returns the same view that was handed to bind; when reached through inflate, that is the
   * freshly inflated layout root.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach, so the inflated root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityCalendarViewMonthlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so the root's layout parameters can be resolved
   * against it, and attachment is left to addView below. The parent must therefore be non-null
   * whenever attachToParent is true.
   */
  @NonNull
  public static ActivityCalendarViewMonthlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_calendar_view_monthly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must contain a view for each ID checked below, and the root itself must be a
   * ConstraintLayout, or the cast in the final return fails.
   */
  @NonNull
  public static ActivityCalendarViewMonthlyBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block. The variable id still holds the ID
    // that failed, so the code after the block can report it by name.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.calendra_view;
      CalendarView calendraView = (CalendarView) ViewBindings.findChildViewById(rootView, id);
      if (calendraView == null) {
        break missingId;
      }

      id = R.id.clTopMain;
      ConstraintLayout clTopMain = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTopMain == null) {
        break missingId;
      }

      id = R.id.clcalendarLeave;
      CardView clcalendarLeave = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (clcalendarLeave == null) {
        break missingId;
      }

      id = R.id.ctMycalendra;
      CustomTextView ctMycalendra = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (ctMycalendra == null) {
        break missingId;
      }

      id = R.id.ctcalendar;
      CustomTextView ctcalendar = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (ctcalendar == null) {
        break missingId;
      }

      id = R.id.ctmonthcalendra;
      CustomTextView ctmonthcalendra = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (ctmonthcalendra == null) {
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
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llCalendarMonthMenu;
      LinearLayout llCalendarMonthMenu = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCalendarMonthMenu == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      CustomTextView tvToolbarTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, so a root of any other type surfaces as a
      // ClassCastException, not as a missing-ID error.
      return new ActivityCalendarViewMonthlyBinding((ConstraintLayout) rootView, appBarLayout,
          calendraView, clTopMain, clcalendarLeave, ctMycalendra, ctcalendar, ctmonthcalendra,
          guidelineBottom, guidelineEnd, guidelineStart, guidelineTop, ivClose, llCalendarMonthMenu,
          toolbar, tvToolbarTitle);
    }
    // For example, if clTopMain is absent, the first two lookups succeed, the third breaks with id
    // set to R.id.clTopMain, and the message ends with its full resource name in package:id/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
