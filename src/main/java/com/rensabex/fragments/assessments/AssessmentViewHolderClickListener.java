package com.rensabex.fragments.assessments;

import android.view.View;

/**
 * One listener class serves a row's two arrows as AssessmentsAdapter's do; kind picks the handler, 0
 * for clOpenArrow's and any other value for clCloseArrow's.
 */
public final class AssessmentViewHolderClickListener implements View.OnClickListener {
    public final int kind;
    public final AssessmentsAdapter.AssessmentViewHolder holder;

    @Override
    public final void onClick(View view) {
        // Every kind other than 0 falls to the default branch, so an unexpected kind still runs
        // the close-arrow handler.
        switch (this.kind) {
            case 0:
                this.holder.getClOpenArrow().setVisibility(View.GONE);
                this.holder.getClCloseArrow().setVisibility(View.VISIBLE);
                return;
            default:
                this.holder.getClOpenArrow().setVisibility(View.VISIBLE);
                this.holder.getClCloseArrow().setVisibility(View.GONE);
                return;
        }
    }

    public AssessmentViewHolderClickListener(AssessmentsAdapter.AssessmentViewHolder assessmentViewHolder, int kind) {
        this.kind = kind;
        this.holder = assessmentViewHolder;
    }
}
