/*
 * Routes clicks on the leave balance screen to one of four static CurrentBalanceLeaveActivity
 * handlers by the kind fixed at construction, each getting the activity and clicked view.
 */
package com.rensabex.fragments.leave;

import android.view.View;

public final class CurrentBalanceLeaveClickListener implements View.OnClickListener {
    public final int kind;
    public final CurrentBalanceLeaveActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CurrentBalanceLeaveActivity.onCloseClicked(this.activity, view);
                return;
            case 1:
                CurrentBalanceLeaveActivity.onExpandArrowClicked(this.activity, view);
                return;
            case 2:
                CurrentBalanceLeaveActivity.onCollapseArrowClicked(this.activity, view);
                return;
            // Kind 3 and any value outside 0 to 2 show the info.
            default:
                CurrentBalanceLeaveActivity.onInfoClicked(this.activity, view);
                return;
        }
    }

    public CurrentBalanceLeaveClickListener(CurrentBalanceLeaveActivity currentBalanceLeaveActivity, int kind) {
        this.kind = kind;
        this.activity = currentBalanceLeaveActivity;
    }
}
