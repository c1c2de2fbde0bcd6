/*
 * Click listener bound to one MyAgreementRatingActivity. onClick forwards the activity and the
 * clicked view to a static picked by kind, in the same order as the manager rating listener: back,
 * drawer icon, next, approve, reset, then previous. Previous is used for kind 5 and for any value
 * outside 0 to 4, which is not rejected.
 */
package com.rensabex.fragments.performance_management;

import android.view.View;

public final class MyAgreementRatingClickListener implements View.OnClickListener {
    public final int kind;
    public final MyAgreementRatingActivity activity;

    public MyAgreementRatingClickListener(MyAgreementRatingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                MyAgreementRatingActivity.onBackButtonClick(activity, view);
                break;
            case 1:
                MyAgreementRatingActivity.onDrawerIconClick(activity, view);
                break;
            case 2:
                MyAgreementRatingActivity.onNextClick(activity, view);
                break;
            case 3:
                MyAgreementRatingActivity.onApproveClick(activity, view);
                break;
            case 4:
                MyAgreementRatingActivity.onResetClick(activity, view);
                break;
            default:
                MyAgreementRatingActivity.onPreviousClick(activity, view);
                break;
        }
    }
}
