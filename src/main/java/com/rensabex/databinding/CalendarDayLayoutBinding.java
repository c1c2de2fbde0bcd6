/*
 * Binds the calendar_day_layout layout, a ConstraintLayout root with one TextView under
 * calendarDayText. Callers reach that text through a typed field instead of a search, and bind
 * fails with an exception naming the id if it is absent.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rensabex.R;

import androidx.viewbinding.ViewBindings;

public final class CalendarDayLayoutBinding {
  private final ConstraintLayout rootView;

  public final TextView calendarDayText;

  private CalendarDayLayoutBinding(ConstraintLayout rootView,
      TextView calendarDayText) {
    this.rootView = rootView;
    this.calendarDayText = calendarDayText;
  }

  public View getRoot() {
    return getRootLayout();
  }

  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  /**
   * Inflates detached; the caller attaches the root later.
   */
  public static CalendarDayLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CalendarDayLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies LayoutParams for the root. The root is added below if
    // requested, never during inflation.
    View root = inflater.inflate(R.layout.calendar_day_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CalendarDayLayoutBinding bind(View rootView) {
    int id;
    // With a single lookup, the only id this block can report missing is calendarDayText.
    missingId: {
      id = R.id.calendarDayText;
      TextView calendarDayText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (calendarDayText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new CalendarDayLayoutBinding((ConstraintLayout) rootView, calendarDayText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
