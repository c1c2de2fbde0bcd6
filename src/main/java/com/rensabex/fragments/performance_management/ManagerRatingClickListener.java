/*
 * Click listener bound to one ManagerRatingActivity that routes the activity and the clicked view
 * to one of six activity statics by kind: back, drawer icon, next, approve, reset and previous.
 */
package com.rensabex.fragments.performance_management;

import android.view.View;

public final class ManagerRatingClickListener implements View.OnClickListener {
    public final int kind;
    public final ManagerRatingActivity activity;

    public ManagerRatingClickListener(ManagerRatingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The numbering differs from the check-in listener: here kind 2 is next and kind 5 is
        // previous, and any value outside 0 to 4 also reaches onPreviousClicked.
        switch (kind) {
            case 0:
                ManagerRatingActivity.onBackButtonClicked(activity, view);
                break;
            case 1:
                ManagerRatingActivity.onDrawerIconClicked(activity, view);
                break;
            case 2:
                ManagerRatingActivity.onNextClicked(activity, view);
                break;
            case 3:
                ManagerRatingActivity.onApproveClicked(activity, view);
                break;
            case 4:
                ManagerRatingActivity.onResetClicked(activity, view);
                break;
            default:
                ManagerRatingActivity.onPreviousClicked(activity, view);
                break;
        }
    }
}
