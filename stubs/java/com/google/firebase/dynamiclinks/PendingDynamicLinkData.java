// Stand-in for com.google.firebase:firebase-dynamic-links (PendingDynamicLinkData), which is not served here; only the members the app calls.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

/** The deep link an opened dynamic link carries. */
public class PendingDynamicLinkData {

    private final Uri link;

    PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    public Uri getLink() {
        return link;
    }
}
