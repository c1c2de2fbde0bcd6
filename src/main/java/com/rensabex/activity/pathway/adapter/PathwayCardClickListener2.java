/*
 * Click listener that routes a tap to one of two static handlers on PathwayCardPagerAdapter,
 * passing along the adapter it was built with and the clicked view.
 */
package com.rensabex.activity.pathway.adapter;

import android.view.View;

public final class PathwayCardClickListener2 implements View.OnClickListener {

    public final int mode;
    public final PathwayCardPagerAdapter adapter;

    public PathwayCardClickListener2(PathwayCardPagerAdapter adapter, int mode) {
        this.mode = mode;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                PathwayCardPagerAdapter.onEndOfPathwayClick(adapter, v);
                break;
            // Every mode other than 0 binds the card, so mode 1 and unexpected values behave
            // alike.
            default:
                PathwayCardPagerAdapter.bindCard(adapter, v);
                break;
        }
    }
}
