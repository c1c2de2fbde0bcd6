/*
 * Drives the monthly calendar's buttons: kind 0 finishes the activity, kind 1 opens a leave list
 * and any other kind opens the leave calendar view. Both navigation branches read isManager at
 * click time, so a role change is seen on the next click.
 */
package com.rensabex.fragments.leave;

import android.content.Intent;
import android.view.View;

public final class CalendarViewMonthlyClickListener implements View.OnClickListener {
    public final int kind;
    public final CalendarViewMonthlyActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.finish();
                return;
            // Managers get the request list, others their upcoming leave list; both start from
            // this activity.
            case 1:
                this.activity.startActivity(new Intent(this.activity, this.activity.isManager()
                        ? RequestLeaveListManagerActivity.class : UpComingLeaveListActivity.class));
                return;
            // The manager flag travels as the IS_MANAGER extra so the opened calendar can tell the
            // role.
            default:
                Intent intent = new Intent(this.activity, CalendarViewLeaveActivity.class);
                intent.putExtra("IS_MANAGER", this.activity.isManager());
                this.activity.startActivity(intent);
                return;
        }
    }

    public CalendarViewMonthlyClickListener(CalendarViewMonthlyActivity calendarViewMonthlyActivity, int kind) {
        this.kind = kind;
        this.activity = calendarViewMonthlyActivity;
    }
}
