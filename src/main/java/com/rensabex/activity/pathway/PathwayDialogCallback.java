/*
 * Turns a dialog callback into a call to one of three NewPathwayActivity handlers. Each handler
 * gets the same step detail, activity and pathway, plus the object passed to invoke cast to
 * MaterialDialog. The kind picks the handler and never changes after construction; one constructor
 * sets it to 1, the other takes it as an argument.
 */
package com.rensabex.activity.pathway;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rensabex.model.learningportal.StepDetail;
import com.rensabex.model.pathway.Pathway;

import w7.l_2;

public final class PathwayDialogCallback implements l_2 {
    public final int kind;
    public final Pathway pathway;
    public final NewPathwayActivity activity;
    public final StepDetail detail;

    /**
     * Fixes kind 1, so invoke always goes to onStepDialogAction for objects built this way.
     */
    public PathwayDialogCallback(StepDetail stepDetail, NewPathwayActivity newPathwayActivity, Pathway pathway) {
        this.kind = 1;
        this.detail = stepDetail;
        this.activity = newPathwayActivity;
        this.pathway = pathway;
    }

    public PathwayDialogCallback(Pathway pathway, NewPathwayActivity newPathwayActivity, StepDetail stepDetail, int n) {
        this.kind = n;
        this.pathway = pathway;
        this.activity = newPathwayActivity;
        this.detail = stepDetail;
    }

    @Override
    public final Object invoke(Object object) {
        // Kind 0 leaves the switch and reaches onDownloadPathwayConfirmed, kind 1 reaches
        // onStepDialogAction, and any other value reaches onDownloadStepConfirmed. An argument
        // that is not a MaterialDialog throws ClassCastException.
        switch (this.kind) {
            default: {
                return NewPathwayActivity.onDownloadStepConfirmed(this.detail, this.activity, this.pathway, (MaterialDialog)object);
            }
            case 1: {
                StepDetail stepDetail = this.detail;
                NewPathwayActivity newPathwayActivity = this.activity;
                Pathway pathway = this.pathway;
                return NewPathwayActivity.onStepDialogAction(stepDetail, newPathwayActivity, pathway, (MaterialDialog)object);
            }
            case 0: 
        }
        return NewPathwayActivity.onDownloadPathwayConfirmed(this.detail, this.activity, this.pathway, (MaterialDialog)object);
    }
}
