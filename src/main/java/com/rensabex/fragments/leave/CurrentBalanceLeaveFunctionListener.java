/*
 * Forwards invoke to one of two static CurrentBalanceLeaveActivity handlers by kind and returns
 * its result. Kind 0 casts the argument to w_2; any other kind casts it to MaterialDialog, so a
 * mismatched argument throws ClassCastException.
 */
package com.rensabex.fragments.leave;

import com.afollestad.materialdialogs.MaterialDialog;

import d.w_2;

import w7.l_2;

public final class CurrentBalanceLeaveFunctionListener implements l_2 {
    public final int kind;
    public final CurrentBalanceLeaveActivity activity;

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return CurrentBalanceLeaveActivity.handleBackPressed(this.activity, (w_2) obj);
            // Any kind except 0 is treated as the info dialog action.
            default:
                return CurrentBalanceLeaveActivity.onInfoDialogAction(this.activity, (MaterialDialog) obj);
        }
    }

    public CurrentBalanceLeaveFunctionListener(CurrentBalanceLeaveActivity currentBalanceLeaveActivity, int kind) {
        this.kind = kind;
        this.activity = currentBalanceLeaveActivity;
    }
}
