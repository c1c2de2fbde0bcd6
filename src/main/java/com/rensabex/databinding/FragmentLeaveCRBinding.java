/*
 * Binds the fragment_leave_c_r layout to typed fields. inflate turns the layout resource into a
 * view tree, and bind walks that tree once, looking up 36 required children by id. The private
 * constructor then stores those children together with the NestedScrollView root. Callers reach
 * the root through getRoot() and each child through the public final fields, with no further id
 * lookups. The constructor is reached only through bind, so an instance exists only when every
 * listed child was found with the expected class; otherwise bind throws before any object is
 * built.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.applandeo.materialcalendarview.CalendarView;
import com.rensabex.R;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class FragmentLeaveCRBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The Barrier and Guideline fields hold ConstraintLayout helper views that draw nothing. They
   * are still looked up and required like every other child, so removing one from the layout makes
   * bind throw even if no code reads the field.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierManger;

  @NonNull
  public final AppCompatButton btnMangerDashbroad;

  @NonNull
  public final AppCompatButton btnRequestLeave;

  /**
   * Looked up under R.id.calendra_view, so the id and the field name are spelled differently, and
   * a search of the layout for calendraView finds nothing.
   */
  @NonNull
  public final CalendarView calendraView;

  @NonNull
  public final CardView clCurrentBalance;

  @NonNull
  public final ConstraintLayout clCurrentleaveBalance;

  @NonNull
  public final CardView clRequestLeaveManager;

  @NonNull
  public final ConstraintLayout clTopMain;

  @NonNull
  public final CardView clUpcomingLeave;

  @NonNull
  public final CardView clUpcomingLeaveManager;

  @NonNull
  public final CardView clcalendarLeave;

  /**
   * Every CustomTextView field is typed to the app's own view class. The cast in bind therefore
   * needs that class, or a subclass, at each of these ids, and a plain TextView there throws
   * ClassCastException.
   */
  @NonNull
  public final CustomTextView ctAnnualLeave;

  @NonNull
  public final CustomTextView ctCurrentBalanceTitle;

  @NonNull
  public final CustomTextView ctDateLeave;

  @NonNull
  public final CustomTextView ctDateLeaveManager;

  @NonNull
  public final CustomTextView ctDaysLeave;

  @NonNull
  public final CustomTextView ctMycalendra;

  @NonNull
  public final CustomTextView ctNewLeaveManager;

  @NonNull
  public final CustomTextView ctRequestPendingStatus;

  @NonNull
  public final CustomTextView ctRequestTodayTitleManager;

  @NonNull
  public final CustomTextView ctUpcomingBalanceTitle;

  @NonNull
  public final CustomTextView ctUpcomingBalanceTitleManager;

  @NonNull
  public final CustomTextView ctUpcomingLeaveStatus;

  @NonNull
  public final CustomTextView ctUpcomingTotalEmployeeManager;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * ImageView casts accept any subclass, so an inflated AppCompatImageView at these ids also
   * passes.
   */
  @NonNull
  public final ImageView ivCalendraIcon;

  @NonNull
  public final ImageView ivCalendraIconManger;

  @NonNull
  public final ImageView ivGreendot;

  @NonNull
  public final ImageView ivGreendotManager;

  @NonNull
  public final ImageView ivReddotManager;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCalendramenu;

  private FragmentLeaveCRBinding(@NonNull NestedScrollView rootView, @NonNull Barrier barrier,
      @NonNull Barrier barrierManger, @NonNull AppCompatButton btnMangerDashbroad,
      @NonNull AppCompatButton btnRequestLeave, @NonNull CalendarView calendraView,
      @NonNull CardView clCurrentBalance, @NonNull ConstraintLayout clCurrentleaveBalance,
      @NonNull CardView clRequestLeaveManager, @NonNull ConstraintLayout clTopMain,
      @NonNull CardView clUpcomingLeave, @NonNull CardView clUpcomingLeaveManager,
      @NonNull CardView clcalendarLeave, @NonNull CustomTextView ctAnnualLeave,
      @NonNull CustomTextView ctCurrentBalanceTitle, @NonNull CustomTextView ctDateLeave,
      @NonNull CustomTextView ctDateLeaveManager, @NonNull CustomTextView ctDaysLeave,
      @NonNull CustomTextView ctMycalendra, @NonNull CustomTextView ctNewLeaveManager,
      @NonNull CustomTextView ctRequestPendingStatus,
      @NonNull CustomTextView ctRequestTodayTitleManager,
      @NonNull CustomTextView ctUpcomingBalanceTitle,
      @NonNull CustomTextView ctUpcomingBalanceTitleManager,
      @NonNull CustomTextView ctUpcomingLeaveStatus,
      @NonNull CustomTextView ctUpcomingTotalEmployeeManager,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull ImageView ivCalendraIcon, @NonNull ImageView ivCalendraIconManger,
      @NonNull ImageView ivGreendot, @NonNull ImageView ivGreendotManager,
      @NonNull ImageView ivReddotManager, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llCalendramenu) {
    // Plain assignments: each field refers to the very view instance bind found, not a copy, so
    // changes made through a field act on the view on screen.
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrierManger = barrierManger;
    this.btnMangerDashbroad = btnMangerDashbroad;
    this.btnRequestLeave = btnRequestLeave;
    this.calendraView = calendraView;
    this.clCurrentBalance = clCurrentBalance;
    this.clCurrentleaveBalance = clCurrentleaveBalance;
    this.clRequestLeaveManager = clRequestLeaveManager;
    this.clTopMain = clTopMain;
    this.clUpcomingLeave = clUpcomingLeave;
    this.clUpcomingLeaveManager = clUpcomingLeaveManager;
    this.clcalendarLeave = clcalendarLeave;
    this.ctAnnualLeave = ctAnnualLeave;
    this.ctCurrentBalanceTitle = ctCurrentBalanceTitle;
    this.ctDateLeave = ctDateLeave;
    this.ctDateLeaveManager = ctDateLeaveManager;
    this.ctDaysLeave = ctDaysLeave;
    this.ctMycalendra = ctMycalendra;
    this.ctNewLeaveManager = ctNewLeaveManager;
    this.ctRequestPendingStatus = ctRequestPendingStatus;
    this.ctRequestTodayTitleManager = ctRequestTodayTitleManager;
    this.ctUpcomingBalanceTitle = ctUpcomingBalanceTitle;
    this.ctUpcomingBalanceTitleManager = ctUpcomingBalanceTitleManager;
    this.ctUpcomingLeaveStatus = ctUpcomingLeaveStatus;
    this.ctUpcomingTotalEmployeeManager = ctUpcomingTotalEmployeeManager;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.ivCalendraIcon = ivCalendraIcon;
    this.ivCalendraIconManger = ivCalendraIconManger;
    this.ivGreendot = ivGreendot;
    this.ivGreendotManager = ivGreendotManager;
    this.ivReddotManager = ivReddotManager;
    this.llBottom = llBottom;
    this.llCalendramenu = llCalendramenu;
  }

  /**
   * Returns the stored root with its concrete NestedScrollView type, so callers can use scroll
   * methods without a cast.
   */
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a detached inflate. With no parent, the inflater has no container from which to
   * build LayoutParams, so the root's own layout attributes are not applied until something adds
   * it to a container.
   */
  @NonNull
  public static FragmentLeaveCRBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it. Passing
   * null with true ends in a NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static FragmentLeaveCRBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root LayoutParams that match that container, while false keeps
    // inflate returning the inflated root rather than the parent. bind therefore always casts and
    // searches the layout's own top view.
    View root = inflater.inflate(R.layout.fragment_leave_c_r, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing, the root may already sit inside the
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentLeaveCRBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // The labeled block is the single exit for failure. Each failed check breaks out of it,
    // skipping the return, and control falls to the exception below with id still holding the last
    // id tried.
    missingId: {
      // id is set before each lookup, so at a break it names the view that was not found. For
      // example, if ctDaysLeave is absent, the 16 earlier lookups succeed, id becomes
      // R.id.ctDaysLeave, the lookup returns null, and the break carries that value.
      id = R.id.barrier;
      // findChildViewById searches the descendants of rootView, not the root itself, and yields
      // null when none carries the id. The cast applies first, so a view found under the id but of
      // another class throws ClassCastException instead of reaching the null check.
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrierManger;
      Barrier barrierManger = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierManger == null) {
        break missingId;
      }

      id = R.id.btnMangerDashbroad;
      AppCompatButton btnMangerDashbroad = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnMangerDashbroad == null) {
        break missingId;
      }

      id = R.id.btnRequestLeave;
      AppCompatButton btnRequestLeave = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnRequestLeave == null) {
        break missingId;
      }

      id = R.id.calendra_view;
      CalendarView calendraView = (CalendarView) ViewBindings.findChildViewById(rootView, id);
      if (calendraView == null) {
        break missingId;
      }

      // Checks run in field order, so when several views are missing only the earliest in this
      // sequence is reported. Supplying that one can then expose the next.
      id = R.id.clCurrentBalance;
      CardView clCurrentBalance = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (clCurrentBalance == null) {
        break missingId;
      }

      id = R.id.clCurrentleaveBalance;
      ConstraintLayout clCurrentleaveBalance = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clCurrentleaveBalance == null) {
        break missingId;
      }

      id = R.id.clRequestLeaveManager;
      CardView clRequestLeaveManager = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (clRequestLeaveManager == null) {
        break missingId;
      }

      id = R.id.clTopMain;
      ConstraintLayout clTopMain = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTopMain == null) {
        break missingId;
      }

      id = R.id.clUpcomingLeave;
      CardView clUpcomingLeave = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (clUpcomingLeave == null) {
        break missingId;
      }

      id = R.id.clUpcomingLeaveManager;
      CardView clUpcomingLeaveManager = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (clUpcomingLeaveManager == null) {
        break missingId;
      }

      id = R.id.clcalendarLeave;
      CardView clcalendarLeave = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (clcalendarLeave == null) {
        break missingId;
      }

      id = R.id.ctAnnualLeave;
      CustomTextView ctAnnualLeave = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (ctAnnualLeave == null) {
        break missingId;
      }

      id = R.id.ctCurrentBalanceTitle;
      CustomTextView ctCurrentBalanceTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (ctCurrentBalanceTitle == null) {
        break missingId;
      }

      id = R.id.ctDateLeave;
      CustomTextView ctDateLeave = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (ctDateLeave == null) {
        break missingId;
      }

      id = R.id.ctDateLeaveManager;
      CustomTextView ctDateLeaveManager = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (ctDateLeaveManager == null) {
        break missingId;
      }

      id = R.id.ctDaysLeave;
      CustomTextView ctDaysLeave = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (ctDaysLeave == null) {
        break missingId;
      }

      id = R.id.ctMycalendra;
      CustomTextView ctMycalendra = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (ctMycalendra == null) {
        break missingId;
      }

      id = R.id.ctNewLeaveManager;
      CustomTextView ctNewLeaveManager = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (ctNewLeaveManager == null) {
        break missingId;
      }

      id = R.id.ctRequestPendingStatus;
      CustomTextView ctRequestPendingStatus = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (ctRequestPendingStatus == null) {
        break missingId;
      }

      id = R.id.ctRequestTodayTitleManager;
      CustomTextView ctRequestTodayTitleManager = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (ctRequestTodayTitleManager == null) {
        break missingId;
      }

      id = R.id.ctUpcomingBalanceTitle;
      CustomTextView ctUpcomingBalanceTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (ctUpcomingBalanceTitle == null) {
        break missingId;
      }

      id = R.id.ctUpcomingBalanceTitleManager;
      CustomTextView ctUpcomingBalanceTitleManager = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (ctUpcomingBalanceTitleManager == null) {
        break missingId;
      }

      id = R.id.ctUpcomingLeaveStatus;
      CustomTextView ctUpcomingLeaveStatus = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (ctUpcomingLeaveStatus == null) {
        break missingId;
      }

      id = R.id.ctUpcomingTotalEmployeeManager;
      CustomTextView ctUpcomingTotalEmployeeManager = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (ctUpcomingTotalEmployeeManager == null) {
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

      id = R.id.ivCalendraIcon;
      ImageView ivCalendraIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCalendraIcon == null) {
        break missingId;
      }

      id = R.id.ivCalendraIconManger;
      ImageView ivCalendraIconManger = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCalendraIconManger == null) {
        break missingId;
      }

      id = R.id.ivGreendot;
      ImageView ivGreendot = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGreendot == null) {
        break missingId;
      }

      id = R.id.ivGreendotManager;
      ImageView ivGreendotManager = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGreendotManager == null) {
        break missingId;
      }

      id = R.id.ivReddotManager;
      ImageView ivReddotManager = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivReddotManager == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // Last check: reaching the return below means all 36 lookups succeeded.
      id = R.id.llCalendramenu;
      LinearLayout llCalendramenu = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCalendramenu == null) {
        break missingId;
      }

      // The root is cast only here, after every child has passed. A root of the wrong class is
      // therefore reported as ClassCastException, not through the missing-view message.
      return new FragmentLeaveCRBinding((NestedScrollView) rootView, barrier, barrierManger,
          btnMangerDashbroad, btnRequestLeave, calendraView, clCurrentBalance,
          clCurrentleaveBalance, clRequestLeaveManager, clTopMain, clUpcomingLeave,
          clUpcomingLeaveManager, clcalendarLeave, ctAnnualLeave, ctCurrentBalanceTitle,
          ctDateLeave, ctDateLeaveManager, ctDaysLeave, ctMycalendra, ctNewLeaveManager,
          ctRequestPendingStatus, ctRequestTodayTitleManager, ctUpcomingBalanceTitle,
          ctUpcomingBalanceTitleManager, ctUpcomingLeaveStatus, ctUpcomingTotalEmployeeManager,
          guidelineBottom, guidelineEnd, guidelineStart, guidelineTop, ivCalendraIcon,
          ivCalendraIconManger, ivGreendot, ivGreendotManager, ivReddotManager, llBottom,
          llCalendramenu);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view as written in the layout. In the case traced above, the name would end in
    // id/ctDaysLeave.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor the inflate overloads declare it, and
    // callers are not forced to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
