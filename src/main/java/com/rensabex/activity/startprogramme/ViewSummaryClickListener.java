package com.rensabex.activity.startprogramme;

import android.view.View;

/**
 * Toggles a summary row's resources; mode 0 collapses and any other value expands.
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
                ViewSummaryNewAdapter.collapseResources(holder, v);
                break;
            default:
                ViewSummaryNewAdapter.expandResources(holder, v);
                break;
        }
    }
}
