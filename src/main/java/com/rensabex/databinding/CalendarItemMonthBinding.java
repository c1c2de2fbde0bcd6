/*
 * Wraps a layout whose root view is itself a TextView, so bind makes no child lookups and only
 * checks the root for null and casts it. A root of any other type makes the cast throw
 * ClassCastException.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rensabex.R;

public final class CalendarItemMonthBinding {
  private final TextView rootView;

  private CalendarItemMonthBinding(TextView rootView) {
    this.rootView = rootView;
  }

  public TextView getRoot() {
    return rootView;
  }

  public static CalendarItemMonthBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CalendarItemMonthBinding((TextView) rootView);
  }

  public static CalendarItemMonthBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CalendarItemMonthBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout parameters. The
    // view is attached below only when asked, and attachToParent true with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.calendar_item_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
