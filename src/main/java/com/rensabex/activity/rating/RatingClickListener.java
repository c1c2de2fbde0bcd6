/*
 * Click listener for RatingActivity that forwards the activity and the clicked view to its comment
 * handler for mode 0, and to its discard handler for every other mode.
 */
package com.rensabex.activity.rating;

import android.view.View;

public final class RatingClickListener implements View.OnClickListener {

    public final RatingActivity activity;
    public final int mode;

    public RatingClickListener(RatingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                RatingActivity.onCommentClicked(activity, v);
                break;
            default:
                RatingActivity.onDiscardClicked(activity, v);
                break;
        }
    }
}
