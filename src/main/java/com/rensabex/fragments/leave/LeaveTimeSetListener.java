/*
 * Passes a picked time to one of three static handlers, choosing by kind: kinds 0 and 1 set the
 * start and end time on AddRequestLeaveActivity, and any other kind goes to DialogUtil. The target
 * is held as a plain Object and cast per branch, so it must match the kind's expected type.
 */
package com.rensabex.fragments.leave;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.rensabex.customview.dialog.DialogUtil;

public final class LeaveTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        switch (this.kind) {
            case 0:
                AddRequestLeaveActivity.onStartTimeSet((AddRequestLeaveActivity) this.target, timePicker, hourOfDay, minute);
                return;
            case 1:
                AddRequestLeaveActivity.onEndTimeSet((AddRequestLeaveActivity) this.target, timePicker, hourOfDay, minute);
                return;
            // Here the target must be a DialogUtil.OnAppTimeChangeListener, not the activity, and
            // the hour and minute pass through unchanged.
            default:
                DialogUtil.onAppTimeSet((DialogUtil.OnAppTimeChangeListener) this.target, timePicker, hourOfDay, minute);
                return;
        }
    }

    public LeaveTimeSetListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }
}
