package com.rensabex.fragments.leave;

import android.view.View;

/**
 * Listener for the monthly calendar; kind 0 finishes the activity, 1 opens the leave list, any
 * other value opens the leave calendar.
 */
public final class CalendarViewMonthlyClickListener implements View.OnClickListener {
    public final int kind;
    public final CalendarViewMonthlyActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CalendarViewMonthlyActivity.finishActivity(this.activity, view);
                return;
            case 1:
                CalendarViewMonthlyActivity.openLeaveList(this.activity, view);
                return;
            default:
                CalendarViewMonthlyActivity.openLeaveCalendar(this.activity, view);
                return;
        }
    }

    public CalendarViewMonthlyClickListener(CalendarViewMonthlyActivity calendarViewMonthlyActivity, int kind) {
        this.kind = kind;
        this.activity = calendarViewMonthlyActivity;
    }
}
