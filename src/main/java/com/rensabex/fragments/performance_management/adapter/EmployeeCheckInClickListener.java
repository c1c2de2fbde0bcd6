package com.rensabex.fragments.performance_management.adapter;

import android.view.View;

/**
 * Kind 0 expands the row details; any other kind collapses them.
 */
public final class EmployeeCheckInClickListener implements View.OnClickListener {
    public final int kind;
    public final EmployeeCheckInRecyclerAdapter.ViewHolder holder;

    public EmployeeCheckInClickListener(EmployeeCheckInRecyclerAdapter.ViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                EmployeeCheckInRecyclerAdapter.expandDetails(holder, view);
                break;
            default:
                EmployeeCheckInRecyclerAdapter.collapseDetails(holder, view);
                break;
        }
    }
}
