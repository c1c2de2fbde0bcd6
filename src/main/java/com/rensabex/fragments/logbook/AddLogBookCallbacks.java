/*
 * Serves AddLogBookActivity for two callback shapes. a(Object) casts its argument to a_2 and
 * passes it to the signature or edit-map result handler, while b(LatLng) forwards an autocomplete
 * place.
 */
package com.rensabex.fragments.logbook;

import com.google.android.gms.maps.model.LatLng;

import f.a_2;
import f.b_2;

import r4.c_2;

public final class AddLogBookCallbacks implements b_2, c_2 {
    public final int selector;
    public final AddLogBookActivity activity;

    @Override
    public void a(Object obj) {
        // Selector 0 picks onSignatureResult and any other value picks onEditMapResult. b never
        // reads the selector.
        switch (this.selector) {
            case 0:
                AddLogBookActivity.onSignatureResult(this.activity, (a_2) obj);
                return;
            default:
                AddLogBookActivity.onEditMapResult(this.activity, (a_2) obj);
                return;
        }
    }

    @Override
    public void b(LatLng latLng) {
        AddLogBookActivity.onAutocompletePlaceSelected(this.activity, latLng);
    }

    public AddLogBookCallbacks(AddLogBookActivity addLogBookActivity, int i) {
        this.selector = i;
        this.activity = addLogBookActivity;
    }
}
