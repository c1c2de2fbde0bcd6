/*
 * Forwards a click on an upcoming-leave row to the adapter's companion, together with the holder
 * captured at construction and the clicked view. A selector of 0 collapses the item, and any other
 * value expands it, so a mistyped selector expands rather than failing.
 */
package com.rensabex.fragments.leave.adapter;

import android.view.View;

public final class UpComingLeaveMainClickListener implements View.OnClickListener {
    public final int selector;
    public final UpComingLeaveMainViewHolder holder;

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                UpComingLeaveMainAdapter.Companion.collapseItem(this.holder, view);
                return;
            default:
                UpComingLeaveMainAdapter.Companion.expandItem(this.holder, view);
                return;
        }
    }

    public UpComingLeaveMainClickListener(UpComingLeaveMainViewHolder upComingLeaveMainViewHolder, int i) {
        this.selector = i;
        this.holder = upComingLeaveMainViewHolder;
    }
}
