/*
 * Serves two roles for the leave request activity: a(obj) casts its argument to a_2 and passes it
 * to onChooseFileResult, and the popup menu's dismiss callback calls clearWindowFlags.
 */
package com.rensabex.fragments.leave;

import com.shehabic.droppy.DroppyMenuPopup;

import f.a_2;
import f.b_2;

public final class AddRequestLeaveMenuListener implements b_2, DroppyMenuPopup.OnDismissCallback {
    public final AddRequestLeaveActivity activity;

    @Override
    public void a(Object obj) {
        AddRequestLeaveActivity.onChooseFileResult(this.activity, (a_2) obj);
    }

    @Override
    public void call() {
        AddRequestLeaveActivity.clearWindowFlags(this.activity);
    }

    public AddRequestLeaveMenuListener(AddRequestLeaveActivity addRequestLeaveActivity) {
        this.activity = addRequestLeaveActivity;
    }
}
