/*
 * Receives a picked time and forwards the picker and both ints to onTimePicked. Selector 0 sends
 * them to AddLogBookActivity and any other value to EditLogBookActivity. The stored BaseActivity
 * must match that choice, or the cast throws ClassCastException.
 */
package com.rensabex.fragments.logbook;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.rensabex.activity.BaseActivity;

public final class LogBookTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final int selector;
    public final BaseActivity activity;

    @Override
    public final void onTimeSet(TimePicker timePicker, int i, int i2) {
        switch (this.selector) {
            case 0:
                AddLogBookActivity.onTimePicked((AddLogBookActivity) this.activity, timePicker, i, i2);
                return;
            default:
                EditLogBookActivity.onTimePicked((EditLogBookActivity) this.activity, timePicker, i, i2);
                return;
        }
    }

    public LogBookTimeSetListener(BaseActivity baseActivity, int i) {
        this.selector = i;
        this.activity = baseActivity;
    }
}
