/*
 * Binds the calendar picker and the leave request activity so the picker's two buttons can share
 * one listener type. There is no kind parameter: calling the picker-first constructor makes kind
 * 0, which clears the date, and the activity-first one makes kind 1, which applies the selected
 * dates. Each handler gets the picker, activity and clicked view.
 */
package com.rensabex.fragments.leave;

import android.view.View;

import com.rensabex.custom_calendar.CalendarPicker;

public final class AddRequestLeaveCalendarClickListener implements View.OnClickListener {
    public final int kind;
    public final CalendarPicker picker;
    public final AddRequestLeaveActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AddRequestLeaveActivity.onClearDateClicked(this.picker, this.activity, view);
                return;
            default:
                AddRequestLeaveActivity.onDatesSelected(this.picker, this.activity, view);
                return;
        }
    }

    /**
     * Picker then activity gives kind 0, the clear-date action.
     */
    public AddRequestLeaveCalendarClickListener(CalendarPicker calendarPicker, AddRequestLeaveActivity addRequestLeaveActivity) {
        this.kind = 0;
        this.picker = calendarPicker;
        this.activity = addRequestLeaveActivity;
    }

    /**
     * Activity then picker gives kind 1, the dates-selected action.
     */
    public AddRequestLeaveCalendarClickListener(AddRequestLeaveActivity addRequestLeaveActivity, CalendarPicker calendarPicker) {
        this.kind = 1;
        this.activity = addRequestLeaveActivity;
        this.picker = calendarPicker;
    }
}
