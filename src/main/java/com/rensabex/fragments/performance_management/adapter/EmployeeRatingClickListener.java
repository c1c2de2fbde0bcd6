/*
 * Click handler for an employee rating row that swaps which arrow is visible and shows or hides
 * the key performance area and perspective sections together, using the holder given at
 * construction. Hidden views use GONE, so they give up their layout space.
 */
package com.rensabex.fragments.performance_management.adapter;

import android.view.View;

/**
 * Kind 0 expands the rating section and any other kind collapses it, as EmployeeRatingRecyclerAdapter's
 * arrows do.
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
                // Each branch leaves exactly one arrow visible, so the arrow shown always matches
                // whether the sections are open.
                holder.getIvArrowUP().setVisibility(View.VISIBLE);
                holder.getIvArrowDown().setVisibility(View.GONE);
                holder.getLlKeyPerArea().setVisibility(View.VISIBLE);
                holder.getLlPerspective().setVisibility(View.VISIBLE);
                break;
            default:
                holder.getIvArrowUP().setVisibility(View.GONE);
                holder.getIvArrowDown().setVisibility(View.VISIBLE);
                holder.getLlKeyPerArea().setVisibility(View.GONE);
                holder.getLlPerspective().setVisibility(View.GONE);
                break;
        }
    }
}
