/*
 * Serves MapsActivityCurrentPlace through three callbacks. a(Object) handles GPS-dialog or
 * permission results, b(LatLng) handles a selected place, and onComplete handles task completions.
 * One selector steers both a and onComplete, each with its own test, and b ignores it.
 */
package com.rensabex.fragments.logbook;

import com.google.android.gms.maps.model.LatLng;

import f.a_2;
import f.b_2;

import r4.c_2;

import y4.e_2;

import y4.k_2;

public final class MapsPlaceCallbacks implements c_2, b_2, e_2 {
    public final int selector;
    public final MapsActivityCurrentPlace place;

    @Override
    public void a(Object obj) {
        // Only 1 reaches onGpsDialogResult with an a_2. 0, 3 and every other value cast the
        // argument to Boolean for the permission result.
        switch (this.selector) {
            case 1:
                MapsActivityCurrentPlace.onGpsDialogResult(this.place, (a_2) obj);
                return;
            default:
                MapsActivityCurrentPlace.onLocationPermissionResult(this.place, (Boolean) obj);
                return;
        }
    }

    @Override
    public void b(LatLng latLng) {
        MapsActivityCurrentPlace.onPlaceSelected(this.place, latLng);
    }

    @Override
    public void onComplete(k_2 task) {
        // Only 3 reaches onCurrentPlaceComplete, while 1 and every other value go to
        // onLocationSettingsComplete.
        switch (this.selector) {
            case 3:
                MapsActivityCurrentPlace.onCurrentPlaceComplete(this.place, task);
                return;
            default:
                MapsActivityCurrentPlace.onLocationSettingsComplete(this.place, task);
                return;
        }
    }

    public MapsPlaceCallbacks(MapsActivityCurrentPlace mapsActivityCurrentPlace, int i) {
        this.selector = i;
        this.place = mapsActivityCurrentPlace;
    }
}
