/*
 * Binds the new calendar layout: a RelativeLayout root holding a DaysBarView, a RecyclerView and a
 * YearSelectionView. bind looks the three children up in that order and throws a
 * NullPointerException naming the first id it cannot find. The root cast requires the view passed
 * in to be a RelativeLayout. The inflate overloads create the layout, optionally add it to a
 * parent, and then bind it.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.rensabex.R;
import com.rensabex.utils.latestCalendar.DaysBarView;
import com.rensabex.utils.latestCalendar.YearSelectionView;

import androidx.viewbinding.ViewBindings;

public final class CalendarViewNewBinding {
  private final RelativeLayout rootView;

  public final DaysBarView calendarDaysBarView;

  public final RecyclerView calendarRecyclerView;

  public final YearSelectionView calendarYearSelectionView;

  private CalendarViewNewBinding(RelativeLayout rootView, DaysBarView calendarDaysBarView,
      RecyclerView calendarRecyclerView, YearSelectionView calendarYearSelectionView) {
    this.rootView = rootView;
    this.calendarDaysBarView = calendarDaysBarView;
    this.calendarRecyclerView = calendarRecyclerView;
    this.calendarYearSelectionView = calendarYearSelectionView;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static CalendarViewNewBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the id just tried, so the
    // message after the block names exactly that view.
    missingId: {
      id = R.id.calendar_days_bar_view;
      DaysBarView calendarDaysBarView = (DaysBarView) ViewBindings.findChildViewById(rootView, id);
      if (calendarDaysBarView == null) {
        break missingId;
      }

      id = R.id.calendar_recycler_view;
      RecyclerView calendarRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (calendarRecyclerView == null) {
        break missingId;
      }

      id = R.id.calendar_year_selection_view;
      YearSelectionView calendarYearSelectionView =
          (YearSelectionView) ViewBindings.findChildViewById(rootView, id);
      if (calendarYearSelectionView == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing child is reported
      // before a wrong root type could raise ClassCastException.
      return new CalendarViewNewBinding((RelativeLayout) rootView, calendarDaysBarView,
          calendarRecyclerView, calendarYearSelectionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CalendarViewNewBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere until the caller adds it.
    return inflate(inflater, null, false);
  }

  public static CalendarViewNewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_view_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
