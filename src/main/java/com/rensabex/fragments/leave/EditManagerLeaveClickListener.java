/*
 * Routes clicks to one of two static EditManagerLeaveActivity handlers by kind: 0 dismisses the
 * cancel dialog, any other kind closes.
 */
package com.rensabex.fragments.leave;

import android.view.View;

public final class EditManagerLeaveClickListener implements View.OnClickListener {
    public final int kind;
    public final EditManagerLeaveActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                EditManagerLeaveActivity.dismissCancelDialog(this.activity, view);
                return;
            // Unmatched kinds default to the close action, not the dialog dismissal.
            default:
                EditManagerLeaveActivity.onCloseClicked(this.activity, view);
                return;
        }
    }

    public EditManagerLeaveClickListener(EditManagerLeaveActivity editManagerLeaveActivity, int kind) {
        this.kind = kind;
        this.activity = editManagerLeaveActivity;
    }
}
