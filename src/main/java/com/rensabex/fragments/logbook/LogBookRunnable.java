/*
 * Deferred task holding a BaseActivity. When run, selector 0 casts the activity to
 * AddLogBookActivity for the location-settings success step. Other values cast it to
 * MapsActivityCurrentPlace to show the current place, and an activity of the wrong type throws
 * ClassCastException on run.
 */
package com.rensabex.fragments.logbook;

import com.rensabex.activity.BaseActivity;

public final class LogBookRunnable implements Runnable {
    public final int selector;
    public final BaseActivity activity;

    @Override
    public final void run() {
        switch (this.selector) {
            case 0:
                AddLogBookActivity.onLocationSettingsSuccess((AddLogBookActivity) this.activity);
                return;
            default:
                MapsActivityCurrentPlace.onShowCurrentPlace((MapsActivityCurrentPlace) this.activity);
                return;
        }
    }

    public LogBookRunnable(BaseActivity baseActivity, int i) {
        this.selector = i;
        this.activity = baseActivity;
    }
}
