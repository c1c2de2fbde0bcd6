/*
 * Routes clicks to one of two static CalendarViewLeaveActivity handlers by kind: 0 closes, any
 * other kind opens the yearly calendar.
 */
package com.rensabex.fragments.leave;

import android.view.View;

public final class CalendarViewLeaveClickListener implements View.OnClickListener {
    public final int kind;
    public final CalendarViewLeaveActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CalendarViewLeaveActivity.onCloseClick(this.activity, view);
                return;
            default:
                CalendarViewLeaveActivity.onYearlyCalendarClick(this.activity, view);
                return;
        }
    }

    public CalendarViewLeaveClickListener(CalendarViewLeaveActivity calendarViewLeaveActivity, int kind) {
        this.kind = kind;
        this.activity = calendarViewLeaveActivity;
    }
}
