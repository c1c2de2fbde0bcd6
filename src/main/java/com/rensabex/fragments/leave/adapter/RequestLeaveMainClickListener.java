/*
 * Routes a click on a leave-request row to one of two static handlers on
 * RequestManagerLeaveMainAdapter, passing the row's holder and the clicked view. The selector
 * fixed at construction chooses the handler.
 */
package com.rensabex.fragments.leave.adapter;

import android.view.View;

public final class RequestLeaveMainClickListener implements View.OnClickListener {
    public final int selector;
    public final RequestLeaveMainViewHolder holder;

    @Override
    public final void onClick(View view) {
        // Selector 0 reaches onHolderFirstClick, and any other value, such as 1 or -1, falls to
        // onHolderSecondClick.
        switch (this.selector) {
            case 0:
                RequestManagerLeaveMainAdapter.onHolderFirstClick(this.holder, view);
                return;
            default:
                RequestManagerLeaveMainAdapter.onHolderSecondClick(this.holder, view);
                return;
        }
    }

    public RequestLeaveMainClickListener(RequestLeaveMainViewHolder requestLeaveMainViewHolder, int i) {
        this.selector = i;
        this.holder = requestLeaveMainViewHolder;
    }
}
