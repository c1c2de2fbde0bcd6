/*
 * Dialog callback that hands a MaterialDialog to one of two download-confirmation handlers on
 * PathwayCardPagerAdapter, together with the pathway, adapter and step detail captured at
 * construction.
 */
package com.rensabex.activity.pathway.adapter;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rensabex.model.learningportal.StepDetail;
import com.rensabex.model.pathway.Pathway;

import functions.ValueFunction;

public final class PathwayDialogCallback implements ValueFunction {

    public final PathwayCardPagerAdapter adapter;
    public final Pathway pathway;
    public final StepDetail sDetail;
    public final int mode;

    public PathwayDialogCallback(Pathway pathway, PathwayCardPagerAdapter adapter, StepDetail sDetail, int mode) {
        this.mode = mode;
        this.pathway = pathway;
        this.adapter = adapter;
        this.sDetail = sDetail;
    }

    @Override
    public final Object invoke(Object dialog) {
        switch (this.mode) {
            case 0:
                return PathwayCardPagerAdapter.onDownloadDetailConfirm(pathway, adapter, sDetail, (MaterialDialog) dialog);
            // Every mode except 0 selects the step confirmation.
            default:
                return PathwayCardPagerAdapter.onDownloadStepConfirm(pathway, adapter, sDetail, (MaterialDialog) dialog);
        }
    }
}
