/*
 * Callback contract through which pathway views report user actions to whoever implements it, such
 * as downloads, step selection, video taps, step completion, rating changes and navigation
 * requests.
 */
package com.rensabex.activity.pathway.interfaces;

import android.view.View;

import com.rensabex.customview.CustomTextView;
import com.rensabex.model.pathway.Pathway;
import com.rensabex.model.rating.RatingRequest;

public interface OnPathWayItemClick {
    void onDownloadContent(Pathway pathway, int position, View view);

    void onWebStepSelected(Pathway pathway, int position, CustomTextView target);

    void onVedioClick(Pathway pathway, int position);

    void onStepCompleted(Pathway pathway, int position);

    /**
     * Receives a ready-built RatingRequest rather than the pathway, unlike the step callbacks
     * above it.
     */
    void onRatingChange(RatingRequest ratingRequest, int position);

    void onLearningPortalClick();

    void onScormSelection(Pathway pathway, int position);

    void onPathwayConnector(String str);

    void onViewSummary();
}
