/*
 * Click handler for a performance management row that shows one arrow, hides the other and sets
 * the nested sub-review list's visibility to match, acting on the holder given at construction.
 */
package com.rensabex.fragments.performance_management.adapter;

import android.view.View;

/**
 * Kind 0 collapses the sub-reviews and any other kind expands them, as PerformanceManagementAdapter's
 * arrows do.
 */
public final class PerformanceManagementClickListener implements View.OnClickListener {
    public final int kind;
    public final PerformanceManagementAdapter.PerformanceManagementViewHolder holder;

    public PerformanceManagementClickListener(PerformanceManagementAdapter.PerformanceManagementViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // The order is the reverse of the employee row listeners: here kind 0 closes the
                // row, so the down arrow appears while the sub-review list is GONE and takes no
                // space.
                holder.getIvArrowDown().setVisibility(View.VISIBLE);
                holder.getIvArrowUP().setVisibility(View.GONE);
                holder.getRvSubReviews().setVisibility(View.GONE);
                break;
            default:
                holder.getIvArrowDown().setVisibility(View.GONE);
                holder.getIvArrowUP().setVisibility(View.VISIBLE);
                holder.getRvSubReviews().setVisibility(View.VISIBLE);
                break;
        }
    }
}
