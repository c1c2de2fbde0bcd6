// Stand-in for com.google.android.libraries.places (AutocompleteActivityMode), which is not served here; only the members the app calls.
package com.google.android.libraries.places.widget.model;

/** How the place search screen is shown. */
public enum AutocompleteActivityMode {
    /**
     * The Places SDK also has FULLSCREEN, which this stub lacks.
     */
    OVERLAY
}
