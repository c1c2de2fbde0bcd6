/*
 * Click handler for a manager rating row that forwards its holder and the clicked view to
 * ManagerRatingRecyclerAdapter.expandDetails for kind 0 and to collapseDetails for every other
 * kind, so the expand and collapse controls need one instance each.
 */
package com.rensabex.fragments.performance_management.adapter;

import android.view.View;

public final class ManagerRatingClickListener implements View.OnClickListener {
    public final int kind;
    public final ManagerRatingRecyclerAdapter.ViewHolder holder;

    public ManagerRatingClickListener(ManagerRatingRecyclerAdapter.ViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ManagerRatingRecyclerAdapter.expandDetails(holder, view);
                break;
            default:
                ManagerRatingRecyclerAdapter.collapseDetails(holder, view);
                break;
        }
    }
}
