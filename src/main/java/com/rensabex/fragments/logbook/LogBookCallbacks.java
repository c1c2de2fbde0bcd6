/*
 * Shared callback whose target is typed only as Object. onSuccess casts the target according to
 * the selector and passes it to a location-success handler. b(LatLng) treats the target as a
 * MapsActivity and sets a marker.
 */
package com.rensabex.fragments.logbook;

import com.google.android.gms.maps.model.LatLng;

import y4.g_2;

import r4.c_2;

public final class LogBookCallbacks implements g_2, c_2 {
    public final int selector;
    public final Object target;

    @Override
    public void onSuccess(Object obj) {
        // 0 expects an AddLogBookFunction and 1 an EditLogBookFunction. 2 and every other value
        // expect a LogBookFragmentFunction, with only 2 reaching the second-success handler. A
        // target of another type throws ClassCastException here.
        switch (this.selector) {
            case 0:
                AddLogBookActivity.onLocationSuccess((AddLogBookFunction) this.target, obj);
                return;
            case 1:
                EditLogBookActivity.onLocationSuccess((EditLogBookFunction) this.target, obj);
                return;
            case 2:
                LogBookFragment.onDetectLocationSecondSuccess((LogBookFragmentFunction) this.target, obj);
                return;
            default:
                LogBookFragment.onDetectLocationFirstSuccess((LogBookFragmentFunction) this.target, obj);
                return;
        }
    }

    @Override
    public void b(LatLng latLng) {
        // This cast ignores the selector, so only instances built with a MapsActivity target can
        // accept this call.
        MapsActivity.onSetMarker((MapsActivity) this.target, latLng);
    }

    public LogBookCallbacks(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }
}
