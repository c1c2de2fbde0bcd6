/*
 * Maps a dialog callback onto one of three PathwayActivity download-content handlers. Each handler
 * gets the stored step detail, activity and pathway, plus the object passed to invoke cast to
 * MaterialDialog. The kind set at construction decides which handler runs.
 */
package com.rensabex.activity.pathway;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rensabex.model.learningportal.StepDetail;
import com.rensabex.model.pathway.Pathway;

import w7.l_2;

public final class PathwayDialogHandler implements l_2 {
    public final int kind;
    public final Pathway pathway;
    public final PathwayActivity activity;
    public final StepDetail detail;

    public PathwayDialogHandler(Pathway pathway, PathwayActivity pathwayActivity, StepDetail stepDetail, int n) {
        this.kind = n;
        this.pathway = pathway;
        this.activity = pathwayActivity;
        this.detail = stepDetail;
    }

    /**
     * Fixes kind 0, so invoke reaches onDownloadContentStepZero. The arguments come in a different
     * order from the four-argument constructor, but they fill the same fields.
     */
    public PathwayDialogHandler(StepDetail stepDetail, PathwayActivity pathwayActivity, Pathway pathway) {
        this.kind = 0;
        this.detail = stepDetail;
        this.activity = pathwayActivity;
        this.pathway = pathway;
    }

    @Override
    public final Object invoke(Object object) {
        // Kind 0 exits the switch to onDownloadContentStepZero, kind 1 goes to StepOne, and any
        // other value goes to StepTwo.
        switch (this.kind) {
            default: {
                StepDetail stepDetail = this.detail;
                PathwayActivity pathwayActivity = this.activity;
                Pathway pathway = this.pathway;
                return PathwayActivity.onDownloadContentStepTwo(stepDetail, pathwayActivity, pathway, (MaterialDialog)object);
            }
            case 1: {
                return PathwayActivity.onDownloadContentStepOne(this.detail, this.activity, this.pathway, (MaterialDialog)object);
            }
            case 0: 
        }
        return PathwayActivity.onDownloadContentStepZero(this.detail, this.activity, this.pathway, (MaterialDialog)object);
    }
}
