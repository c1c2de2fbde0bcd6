/*
 * Dispatches clicks on AddLogBookActivity's views to its static handlers. Each instance is tied to
 * one activity and to one handler, chosen by the selector given at construction.
 */
package com.rensabex.fragments.logbook;

import android.view.View;

public final class AddLogBookClickListener implements View.OnClickListener {
    public final int selector;
    public final AddLogBookActivity activity;

    @Override
    public final void onClick(View view) {
        // 0 maps to the fourth handler, 1 to find-location, 2 to the third and 3 to the second. 4,
        // or any other unlisted value, lands on onInitViewFirstClick, so a wrong selector runs
        // that handler instead of failing.
        switch (this.selector) {
            case 0:
                AddLogBookActivity.onInitViewFourthClick(this.activity, view);
                return;
            case 1:
                AddLogBookActivity.onFindLocationClick(this.activity, view);
                return;
            case 2:
                AddLogBookActivity.onInitViewThirdClick(this.activity, view);
                return;
            case 3:
                AddLogBookActivity.onInitViewSecondClick(this.activity, view);
                return;
            default:
                AddLogBookActivity.onInitViewFirstClick(this.activity, view);
                return;
        }
    }

    public AddLogBookClickListener(AddLogBookActivity addLogBookActivity, int i) {
        this.selector = i;
        this.activity = addLogBookActivity;
    }
}
