/*
 * Click listener for a dialog in SubMyTrainingRequirementActivityNew, carrying the dialog, an item
 * position and the activity. Kind 0 runs onReturnClick and any other kind runs onContinueClick,
 * each receiving all three values plus the clicked view.
 */
package com.rensabex.activity.learningportal;

import android.app.Dialog;
import android.view.View;

public final class SubTrainingRequirementClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;
    public final int position;
    public final SubMyTrainingRequirementActivityNew activity;

    public SubTrainingRequirementClickListener(Dialog dialog, int position, SubMyTrainingRequirementActivityNew activity, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SubMyTrainingRequirementActivityNew.onReturnClick(this.dialog, this.position, this.activity, view);
                return;
            default:
                SubMyTrainingRequirementActivityNew.onContinueClick(this.dialog, this.position, this.activity, view);
                return;
        }
    }
}
