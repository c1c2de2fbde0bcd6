/*
 * Click handler for a manager check-in row that passes its holder and the clicked view to
 * ManagerCheckInRecyclerAdapter.expandDetails for kind 0, or to collapseDetails for any other
 * kind. It is distinct from the same-named activity listener in the parent package.
 */
package com.rensabex.fragments.performance_management.adapter;

import android.view.View;

public final class ManagerCheckInClickListener implements View.OnClickListener {
    public final int kind;
    public final ManagerCheckInRecyclerAdapter.ViewHolder holder;

    public ManagerCheckInClickListener(ManagerCheckInRecyclerAdapter.ViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ManagerCheckInRecyclerAdapter.expandDetails(holder, view);
                break;
            default:
                ManagerCheckInRecyclerAdapter.collapseDetails(holder, view);
                break;
        }
    }
}
