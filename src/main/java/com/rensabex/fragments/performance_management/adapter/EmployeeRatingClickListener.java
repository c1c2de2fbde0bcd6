package com.rensabex.fragments.performance_management.adapter;

import android.view.View;

/**
 * Kind 0 expands the rating section; any other kind collapses it.
 */
public final class EmployeeRatingClickListener implements View.OnClickListener {
    public final int kind;
    public final EmployeeRatingRecyclerAdapter.ViewHolder holder;

    public EmployeeRatingClickListener(EmployeeRatingRecyclerAdapter.ViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                EmployeeRatingRecyclerAdapter.expandSection(holder, view);
                break;
            default:
                EmployeeRatingRecyclerAdapter.collapseSection(holder, view);
                break;
        }
    }
}
