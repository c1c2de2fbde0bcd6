// Stand-in for com.google.android.libraries.places (Place), which is not served here; only the members the app calls.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** A place known by its coordinates; its address is the coordinates written as "lat, lng" (no geocoding here). */
public final class Place {

    public enum Field {
        ADDRESS_COMPONENTS, DISPLAY_NAME, LOCATION, VIEWPORT
    }

    private final String displayName;
    private final LatLng location;

    public Place(String displayName, LatLng location) {
        this.displayName = displayName;
        this.location = location;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getFormattedAddress() {
        return String.format(Locale.US, "%.6f, %.6f", location.latitude, location.longitude);
    }

    public List<String> getAttributions() {
        return Collections.emptyList();
    }

    public LatLng getLocation() {
        return location;
    }
}
