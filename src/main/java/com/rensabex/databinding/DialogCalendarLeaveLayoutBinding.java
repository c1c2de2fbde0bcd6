/*
 * Binds the three views of the dialog_calendar_leave_layout layout, a CalendarPicker and two
 * Buttons, to final fields under a ConstraintLayout root. Both inflate overloads hand the inflated
 * root to bind. bind looks up calendarPicker, getClearButton and getDateRangeButton in that order
 * and throws a NullPointerException naming the first id it cannot find.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rensabex.R;
import com.rensabex.custom_calendar.CalendarPicker;

import androidx.viewbinding.ViewBindings;

public final class DialogCalendarLeaveLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarPicker calendarPicker;

  @NonNull
  public final Button getClearButton;

  @NonNull
  public final Button getDateRangeButton;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private DialogCalendarLeaveLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarPicker calendarPicker, @NonNull Button getClearButton,
      @NonNull Button getDateRangeButton) {
    this.rootView = rootView;
    this.calendarPicker = calendarPicker;
    this.getClearButton = getClearButton;
    this.getDateRangeButton = getDateRangeButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalendarLeaveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarLeaveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take its layout params from parent.
    // Attaching is handled separately below.
    View root = inflater.inflate(R.layout.dialog_calendar_leave_layout, parent, false);
    // addView is called on parent directly, so a true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarLeaveLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it. For
    // example, a layout lacking both buttons reports getClearButton, because it is checked before
    // getDateRangeButton.
    missingId: {
      id = R.id.calendarPicker;
      CalendarPicker calendarPicker = (CalendarPicker) ViewBindings.findChildViewById(rootView, id);
      if (calendarPicker == null) {
        break missingId;
      }

      id = R.id.getClearButton;
      Button getClearButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (getClearButton == null) {
        break missingId;
      }

      id = R.id.getDateRangeButton;
      Button getDateRangeButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (getDateRangeButton == null) {
        break missingId;
      }

      // The ConstraintLayout cast fails with a ClassCastException if bind is given a root of
      // another type.
      return new DialogCalendarLeaveLayoutBinding((ConstraintLayout) rootView, calendarPicker,
          getClearButton, getDateRangeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
