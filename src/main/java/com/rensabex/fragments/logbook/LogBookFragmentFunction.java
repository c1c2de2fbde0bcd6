/*
 * Function for LogBookFragment. Selector 0 casts its argument to h_2 for
 * onLocationSettingsResponse, and any other value casts it to Location for onDetectLocationUpdate.
 * The handler's result is returned from invoke unchanged.
 */
package com.rensabex.fragments.logbook;

import android.location.Location;

import q4.h_2;

import w7.l_2;

public final class LogBookFragmentFunction implements l_2 {
    public final int selector;
    public final LogBookFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return LogBookFragment.onLocationSettingsResponse(this.fragment, (h_2) obj);
            default:
                return LogBookFragment.onDetectLocationUpdate(this.fragment, (Location) obj);
        }
    }

    public LogBookFragmentFunction(LogBookFragment logBookFragment, int i) {
        this.selector = i;
        this.fragment = logBookFragment;
    }
}
