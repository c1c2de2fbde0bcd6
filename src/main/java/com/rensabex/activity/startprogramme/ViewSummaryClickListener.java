/*
 * Flips the arrow and resource-list visibility of one summary row held by a ViewSummaryNewAdapter
 * view holder.
 */
package com.rensabex.activity.startprogramme;

import android.view.View;

/**
 * Toggles a summary row's resources as ViewSummaryNewAdapter's arrows do; mode 0 collapses and any
 * other value expands.
 */
public final class ViewSummaryClickListener implements View.OnClickListener {

    public final ViewSummaryNewAdapter.MyViewHolder holder;
    public final int mode;

    public ViewSummaryClickListener(ViewSummaryNewAdapter.MyViewHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // Collapsing shows the up arrow in place of the down arrow and removes the list
                // with GONE, so the list takes no layout space.
                holder.getLlDownArrow().setVisibility(View.GONE);
                holder.getLlUpArrow().setVisibility(View.VISIBLE);
                holder.getRvAddResEndPathway().setVisibility(View.GONE);
                break;
            default:
                // Expanding hides the up arrow, shows the list and leaves the down arrow visible
                // beside it.
                holder.getLlUpArrow().setVisibility(View.GONE);
                holder.getRvAddResEndPathway().setVisibility(View.VISIBLE);
                holder.getLlDownArrow().setVisibility(View.VISIBLE);
                break;
        }
    }
}
