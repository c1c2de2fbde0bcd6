/*
 * Holds typed references to the seven day TextViews of the calendar days bar layout, found under a
 * given root view. inflate puts the layout's views straight into the required parent and then
 * calls bind on that parent, so the parent becomes the binding's root. bind looks each id up in a
 * fixed order, day_1 through day_7. It stops at the first id that is absent and reports that id's
 * resource name in a NullPointerException.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rensabex.R;

import androidx.viewbinding.ViewBindings;

public final class CalendarDaysBarViewBinding {
  /**
   * The view bind was called with. After inflate, this is the parent that was passed in, not a
   * view created from the layout.
   */
  private final View rootView;

  public final TextView day1;

  public final TextView day2;

  public final TextView day3;

  public final TextView day4;

  public final TextView day5;

  public final TextView day6;

  public final TextView day7;

  private CalendarDaysBarViewBinding(View rootView, TextView day1, TextView day2, TextView day3,
      TextView day4, TextView day5, TextView day6, TextView day7) {
    this.rootView = rootView;
    this.day1 = day1;
    this.day2 = day2;
    this.day3 = day3;
    this.day4 = day4;
    this.day5 = day5;
    this.day6 = day6;
    this.day7 = day7;
  }

  public View getRoot() {
    return rootView;
  }

  public static CalendarDaysBarViewBinding bind(View rootView) {
    // Holds the id currently being looked up, so that when a lookup fails, the code after the
    // labelled block can name the missing view.
    int id;
    missingId: {
      id = R.id.day_1;
      TextView day1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (day1 == null) {
        break missingId;
      }

      id = R.id.day_2;
      TextView day2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (day2 == null) {
        break missingId;
      }

      id = R.id.day_3;
      TextView day3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (day3 == null) {
        break missingId;
      }

      id = R.id.day_4;
      TextView day4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (day4 == null) {
        break missingId;
      }

      id = R.id.day_5;
      TextView day5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (day5 == null) {
        break missingId;
      }

      id = R.id.day_6;
      TextView day6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (day6 == null) {
        break missingId;
      }

      id = R.id.day_7;
      TextView day7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (day7 == null) {
        break missingId;
      }

      return new CalendarDaysBarViewBinding(rootView, day1, day2, day3, day4, day5, day6, day7);
    }
    // Reached only through break. For example, if day_1 through day_3 are found but day_4 is not,
    // id still holds R.id.day_4 and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CalendarDaysBarViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // A parent is required because the layout's views are inflated into it and then looked up from
    // it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the two-argument inflate attaches the inflated views to it,
    // which is why bind searches parent rather than a returned view.
    inflater.inflate(R.layout.calendar_days_bar_view, parent);
    return bind(parent);
  }
}
