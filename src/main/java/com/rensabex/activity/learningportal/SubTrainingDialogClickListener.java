/*
 * Click listener for download confirmation dialogs in SubMyTrainingRequirementActivityNew. It
 * holds the dialog, the activity, a NodeDetail, a position and a string, and which handler runs
 * depends only on which constructor built it.
 */
package com.rensabex.activity.learningportal;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rensabex.model.learningportal.NodeDetail;

public final class SubTrainingDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final MaterialDialog dialog;
    public final SubMyTrainingRequirementActivityNew activity;
    public final NodeDetail nodeDetail;
    public final int position;
    public final String value;

    /**
     * The order dialog, activity, node, position, value sets kind 1, which runs
     * onDownloadConfirmClick.
     */
    public SubTrainingDialogClickListener(MaterialDialog dialog, SubMyTrainingRequirementActivityNew activity, NodeDetail nodeDetail, int position, String value) {
        this.kind = 1;
        this.dialog = dialog;
        this.activity = activity;
        this.nodeDetail = nodeDetail;
        this.position = position;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SubMyTrainingRequirementActivityNew.onRemoveDownloadConfirmClick(this.dialog, this.activity, this.nodeDetail, this.position, this.value, view);
                return;
            default:
                SubMyTrainingRequirementActivityNew.onDownloadConfirmClick(this.dialog, this.activity, this.nodeDetail, this.position, this.value, view);
                return;
        }
    }

    /**
     * The order dialog, node, value, activity, position sets kind 0, which runs
     * onRemoveDownloadConfirmClick. Both handlers receive the same five values in one fixed order,
     * whichever constructor was used.
     */
    public SubTrainingDialogClickListener(MaterialDialog dialog, NodeDetail nodeDetail, String value, SubMyTrainingRequirementActivityNew activity, int position) {
        this.kind = 0;
        this.dialog = dialog;
        this.nodeDetail = nodeDetail;
        this.value = value;
        this.activity = activity;
        this.position = position;
    }
}
