/*
 * Scroll-change listener that passes its owner to either RatingActivity's or HomeFragment's
 * bottom-of-scroll handler, depending on mode.
 */
package com.rensabex.activity.rating;

import android.view.ViewTreeObserver;

import com.rensabex.fragments.home.HomeFragment;

public final class RatingScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    /**
     * Typed as Object so one class can serve both screens. It must be a RatingActivity when mode
     * is 0 and a HomeFragment otherwise, or the cast throws ClassCastException on the first scroll
     * change.
     */
    public final Object owner;
    public final int mode;

    public RatingScrollListener(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onScrollChanged() {
        switch (mode) {
            case 0:
                RatingActivity.onScrolledToBottom((RatingActivity) owner);
                break;
            default:
                HomeFragment.onScrollToBottom((HomeFragment) owner);
                break;
        }
    }
}
