/*
 * Routes clicks to one of two static EditUpcomingLeaveActivity handlers by kind: 0 dismisses the
 * cancel dialog, any other kind closes.
 */
package com.rensabex.fragments.leave;

import android.view.View;

public final class EditUpcomingLeaveClickListener implements View.OnClickListener {
    public final int kind;
    public final EditUpcomingLeaveActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                EditUpcomingLeaveActivity.dismissCancelDialog(this.activity, view);
                return;
            // Unmatched kinds default to the close action, not the dialog dismissal.
            default:
                EditUpcomingLeaveActivity.onCloseClick(this.activity, view);
                return;
        }
    }

    public EditUpcomingLeaveClickListener(EditUpcomingLeaveActivity editUpcomingLeaveActivity, int kind) {
        this.kind = kind;
        this.activity = editUpcomingLeaveActivity;
    }
}
