/*
 * Click listener bound to one ManagerCheckInActivity. onClick passes the activity and the clicked
 * view to one of seven activity statics chosen by the kind given at construction: close, back,
 * drawer icon, edit last comment, cancel edit, next and previous.
 */
package com.rensabex.fragments.performance_management;

import android.view.View;

public final class ManagerCheckInClickListener implements View.OnClickListener {
    public final int kind;
    public final ManagerCheckInActivity activity;

    public ManagerCheckInClickListener(ManagerCheckInActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Kind 5 calls onNextClick, and kind 6, like any value outside 0 to 5, falls through to
        // onPreviousClick, so a bad kind acts as a previous click rather than failing.
        switch (kind) {
            case 0:
                ManagerCheckInActivity.onCloseClick(activity, view);
                break;
            case 1:
                ManagerCheckInActivity.onBackClick(activity, view);
                break;
            case 2:
                ManagerCheckInActivity.onDrawerIconClick(activity, view);
                break;
            case 3:
                ManagerCheckInActivity.onEditLastCommentClick(activity, view);
                break;
            case 4:
                ManagerCheckInActivity.onCancelEditClick(activity, view);
                break;
            case 5:
                ManagerCheckInActivity.onNextClick(activity, view);
                break;
            default:
                ManagerCheckInActivity.onPreviousClick(activity, view);
                break;
        }
    }
}
