package com.rensabex.fragments.surveys;

import android.view.View;

/**
 * Click listener for a survey row's arrows; it swaps them as SurveysAdapter's do.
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
        // The mode picks the handler: 0 is clOpenArrow's, and any other value, including
        // negatives, falls through to clCloseArrow's.
        switch (mMode) {
            case 0:
                // The listener holds its row's holder, so one listener instance serves a single row.
                mHolder.getClOpenArrow().setVisibility(View.GONE);
                mHolder.getClCloseArrow().setVisibility(View.VISIBLE);
                break;
            default:
                mHolder.getClOpenArrow().setVisibility(View.VISIBLE);
                mHolder.getClCloseArrow().setVisibility(View.GONE);
                break;
        }
    }
}
