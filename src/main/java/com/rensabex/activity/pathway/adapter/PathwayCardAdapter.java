/*
 * Declares what a card pager must expose, namely a card by position, a base elevation and a card
 * count, plus a constant that must stay equal in the interface and its Companion.
 */
package com.rensabex.activity.pathway.adapter;

import androidx.cardview.widget.CardView;

public interface PathwayCardAdapter {
    int MAX_ELEVATION_FACTOR = 6;
    // Kotlin-style companion accessor
    Companion Companion = PathwayCardAdapter.Companion.$$INSTANCE;

    public CardView getCardViewAt(int position);

    public float getBaseElevation();

    public int getCountCard();

    public static final class Companion {
        public static final int MAX_ELEVATION_FACTOR = 6;
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
