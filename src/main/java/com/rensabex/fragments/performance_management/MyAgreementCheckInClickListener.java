/*
 * Click listener bound to one MyAgreementCheckInActivity that forwards the activity and the
 * clicked view to one of seven activity statics chosen by kind.
 */
package com.rensabex.fragments.performance_management;

import android.view.View;

public final class MyAgreementCheckInClickListener implements View.OnClickListener {
    public final int kind;
    public final MyAgreementCheckInActivity activity;

    public MyAgreementCheckInClickListener(MyAgreementCheckInActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The numbering differs from the manager check-in listener. Next and previous are kinds 3
        // and 4 and editing the last comment is kind 5, while kind 6 or any value outside 0 to 5
        // calls onCancelEditClicked, so callers must use this class's own numbers.
        switch (kind) {
            case 0:
                MyAgreementCheckInActivity.onCloseButtonClicked(activity, view);
                break;
            case 1:
                MyAgreementCheckInActivity.onBackButtonClicked(activity, view);
                break;
            case 2:
                MyAgreementCheckInActivity.onDrawerIconClicked(activity, view);
                break;
            case 3:
                MyAgreementCheckInActivity.onNextButtonClicked(activity, view);
                break;
            case 4:
                MyAgreementCheckInActivity.onPreviousButtonClicked(activity, view);
                break;
            case 5:
                MyAgreementCheckInActivity.onEditLastCommentClicked(activity, view);
                break;
            default:
                MyAgreementCheckInActivity.onCancelEditClicked(activity, view);
                break;
        }
    }
}
