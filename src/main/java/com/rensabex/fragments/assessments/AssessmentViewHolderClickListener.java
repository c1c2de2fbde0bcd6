package com.rensabex.fragments.assessments;

import android.view.View;

/**
 * One listener class serves two click targets; kind picks the handler, 0 for the assessment itself
 * and any other value for its action.
 */
public final class AssessmentViewHolderClickListener implements View.OnClickListener {
    public final int kind;
    public final AssessmentsAdapter.AssessmentViewHolder holder;

    @Override
    public final void onClick(View view) {
        // Every kind other than 0 falls to the default branch, so an unexpected kind still runs
        // the action handler.
        switch (this.kind) {
            case 0:
                AssessmentsAdapter.onAssessmentClick(this.holder, view);
                return;
            default:
                AssessmentsAdapter.onAssessmentActionClick(this.holder, view);
                return;
        }
    }

    public AssessmentViewHolderClickListener(AssessmentsAdapter.AssessmentViewHolder assessmentViewHolder, int kind) {
        this.kind = kind;
        this.holder = assessmentViewHolder;
    }
}
