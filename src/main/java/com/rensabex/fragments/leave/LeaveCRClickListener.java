/*
 * Routes clicks to one of two static LeaveCRFragment handlers by kind: 0 opens the calendar menu,
 * any other kind the upcoming leave list.
 */
package com.rensabex.fragments.leave;

import android.view.View;

public final class LeaveCRClickListener implements View.OnClickListener {
    public final int kind;
    public final LeaveCRFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                LeaveCRFragment.onCalendarMenuClick(this.fragment, view);
                return;
            default:
                LeaveCRFragment.onUpcomingLeaveClick(this.fragment, view);
                return;
        }
    }

    public LeaveCRClickListener(LeaveCRFragment leaveCRFragment, int kind) {
        this.kind = kind;
        this.fragment = leaveCRFragment;
    }
}
