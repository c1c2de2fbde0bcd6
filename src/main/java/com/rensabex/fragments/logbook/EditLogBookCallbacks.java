/*
 * Bridges callbacks to EditLogBookActivity. a(Object) casts its argument to a_2 and picks the
 * signature or edit-map handler by selector, while b(LatLng) forwards an autocomplete place for
 * any selector.
 */
package com.rensabex.fragments.logbook;

import com.google.android.gms.maps.model.LatLng;

import f.a_2;
import f.b_2;

import r4.c_2;

public final class EditLogBookCallbacks implements c_2, b_2 {
    public final int selector;
    public final EditLogBookActivity activity;

    @Override
    public void a(Object obj) {
        // Unlike AddLogBookCallbacks, here 1 selects the signature handler, and 0 and every other
        // value go to onEditMapResult.
        switch (this.selector) {
            case 1:
                EditLogBookActivity.onSignatureResult(this.activity, (a_2) obj);
                return;
            default:
                EditLogBookActivity.onEditMapResult(this.activity, (a_2) obj);
                return;
        }
    }

    @Override
    public void b(LatLng latLng) {
        EditLogBookActivity.onAutocompletePlaceSelected(this.activity, latLng);
    }

    public EditLogBookCallbacks(EditLogBookActivity editLogBookActivity, int i) {
        this.selector = i;
        this.activity = editLogBookActivity;
    }
}
