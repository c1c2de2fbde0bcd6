/*
 * Single-argument function for EditLogBookActivity. Selector 0 casts the argument to Location and
 * hands it to onLocationUpdate, and any other value casts it to w_2 for the GPS dialog result. The
 * handler's return value is passed straight through.
 */
package com.rensabex.fragments.logbook;

import android.location.Location;

import d.w_2;

import w7.l_2;

public final class EditLogBookFunction implements l_2 {
    public final int selector;
    public final EditLogBookActivity activity;

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return EditLogBookActivity.onLocationUpdate(this.activity, (Location) obj);
            default:
                return EditLogBookActivity.onGpsDialogResult(this.activity, (w_2) obj);
        }
    }

    public EditLogBookFunction(EditLogBookActivity editLogBookActivity, int i) {
        this.selector = i;
        this.activity = editLogBookActivity;
    }
}
