/*
 * Touch listener that forwards events to one of two static handlers on PathwayCardPagerAdapter. It
 * returns that handler's boolean, which tells Android whether the touch was consumed.
 */
package com.rensabex.activity.pathway.adapter;

import android.view.MotionEvent;
import android.view.View;

public final class PathwayTouchListener implements View.OnTouchListener {

    public final int mode;

    public PathwayTouchListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (mode) {
            case 0:
                return PathwayCardPagerAdapter.onLinkItemTouch(v, event);
            // Any mode but 0 is sent to the web view handler.
            default:
                return PathwayCardPagerAdapter.onWebViewTouch(v, event);
        }
    }
}
