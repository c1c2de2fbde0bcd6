// Stand-in for com.google.firebase:firebase-dynamic-links (ShortDynamicLink), which is not served here; only the members the app calls.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

/** A built link and its preview link. */
public class ShortDynamicLink {

    /** Suffix kinds accepted by DynamicLink.Builder.buildShortDynamicLink. */
    public static final class Suffix {
        public static final int UNGUESSABLE = 1;
        public static final int SHORT = 2;

        private Suffix() {
        }
    }

    private final Uri shortLink;

    ShortDynamicLink(Uri shortLink) {
        this.shortLink = shortLink;
    }

    public Uri getShortLink() {
        return shortLink;
    }

    public Uri getPreviewLink() {
        return shortLink.buildUpon().appendQueryParameter("d", "1").build();
    }
}
