// Stand-in for com.google.android.libraries.places (PlaceLikelihood), which is not served here; only the members the app calls.
package com.google.android.libraries.places.api.model;

/** A candidate place for the device's position with how likely the device is there. */
public final class PlaceLikelihood {

    private final Place place;
    private final double likelihood;

    public PlaceLikelihood(Place place, double likelihood) {
        this.place = place;
        this.likelihood = likelihood;
    }

    public Place getPlace() {
        return place;
    }

    public double getLikelihood() {
        return likelihood;
    }
}
