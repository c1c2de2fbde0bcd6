package com.rensabex.fragments.performance_management.adapter;

import android.view.View;

/**
 * Kind 0 collapses the sub-reviews and any other kind expands them.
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
                PerformanceManagementAdapter.collapseSubReviews(holder, view);
                break;
            default:
                PerformanceManagementAdapter.expandSubReviews(holder, view);
                break;
        }
    }
}
