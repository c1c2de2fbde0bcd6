/*
 * Supplies card views by position, with their count and base elevation.
 */
package com.rensabex.activity.pathway;

import androidx.cardview.widget.CardView;

interface PathwayCardAdapter {
    int MAX_ELEVATION_FACTOR = 6;

    float getBaseElevation();

    CardView getCardViewAt(int position);

    int getCount();
}
