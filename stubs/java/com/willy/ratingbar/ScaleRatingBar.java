// Stand-in for com.github.ome450901:SimpleRatingBar (ScaleRatingBar), which is not served here; only the members the app calls.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

/** The rating bar the layouts use; all behaviour is in BaseRatingBar. */
public class ScaleRatingBar extends BaseRatingBar {

    /**
     * The library's ScaleRatingBar animates each star's scale when the rating changes. This stub
     * changes the stars without animation.
     */
    public ScaleRatingBar(Context context) {
        super(context);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
