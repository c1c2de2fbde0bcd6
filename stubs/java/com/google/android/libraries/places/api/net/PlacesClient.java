// Stand-in for com.google.android.libraries.places (PlacesClient), which is not served here; only the members the app calls.
package com.google.android.libraries.places.api.net;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.PlaceLikelihood;
import java.util.Collections;

/** Answers "where am I" from the newest last-known location of the device's location providers. */
public class PlacesClient {

    private final Context context;

    public PlacesClient(Context context) {
        this.context = context;
    }

    public Task<FindCurrentPlaceResponse> findCurrentPlace(FindCurrentPlaceRequest request) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
        if (newest == null) {
            return Tasks.forException(new IllegalStateException("The device location is not known"));
        }
        // The request's fields are ignored, and one place named "Current location" with likelihood
        // 1.0 comes from the newest fix, unlike the Places SDK, which looks up nearby places.
        Place place = new Place("Current location", new LatLng(newest.getLatitude(), newest.getLongitude()));
        return Tasks.forResult(new FindCurrentPlaceResponse(Collections.singletonList(new PlaceLikelihood(place, 1.0))));
    }
}
