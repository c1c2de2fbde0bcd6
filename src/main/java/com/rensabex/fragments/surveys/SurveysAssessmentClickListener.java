package com.rensabex.fragments.surveys;

import android.view.View;

/**
 * Click listener for SurveysAssessmentClickListener.
 */
public final class SurveysAssessmentClickListener implements View.OnClickListener {

    /**
     * getReference to the mode.
     */
    public final int mMode;

    /**
     * getReference to the holder.
     */
    public final SurveysAdapter.AssessmentViewHolder mHolder;


    /**
     * Constructor for SurveysAssessmentClickListener.
     *
     * @param holder get value for holder.
     * @param mode   get value for mode.
     */
    public SurveysAssessmentClickListener(final SurveysAdapter.AssessmentViewHolder holder, final int mode) {
        this.mMode = mode;
        this.mHolder = holder;
    }

    @Override
    public void onClick(final View view) {
        // The mode picks the handler: 0 opens the assessment, and any other value, including
        // negatives, falls through to the row handler.
        switch (mMode) {
            case 0:
                // The holder is passed along with the clicked view, so one listener instance
                // serves a single row.
                SurveysAdapter.onAssessmentClick(mHolder, view);
                break;
            default:
                SurveysAdapter.onAssessmentRowClick(mHolder, view);
                break;
        }
    }
}
