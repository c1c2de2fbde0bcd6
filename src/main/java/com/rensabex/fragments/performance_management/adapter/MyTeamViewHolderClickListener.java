/*
 * Click handler for a team row that passes its MyTeamViewHolder and the clicked view to
 * MyTeamMainAdapter.collapseSubReviews for kind 0 and to expandSubReviews for any other kind, so
 * the two arrows use opposite kinds.
 */
package com.rensabex.fragments.performance_management.adapter;

import android.view.View;

public final class MyTeamViewHolderClickListener implements View.OnClickListener {
    public final int kind;
    public final MyTeamMainAdapter.MyTeamViewHolder holder;

    public MyTeamViewHolderClickListener(MyTeamMainAdapter.MyTeamViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                MyTeamMainAdapter.collapseSubReviews(holder, view);
                break;
            default:
                MyTeamMainAdapter.expandSubReviews(holder, view);
                break;
        }
    }
}
