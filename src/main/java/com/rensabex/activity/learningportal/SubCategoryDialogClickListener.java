/*
 * Click listener for a dialog shown by SubCategoryLearningActivity, carrying the dialog, an item
 * position and the activity. Kind 0 runs onReturnClick and any other kind runs onContinueClick,
 * each receiving all three values plus the clicked view.
 */
package com.rensabex.activity.learningportal;

import android.app.Dialog;
import android.view.View;

public final class SubCategoryDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;
    public final int position;
    public final SubCategoryLearningActivity activity;

    public SubCategoryDialogClickListener(Dialog dialog, int position, SubCategoryLearningActivity activity, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SubCategoryLearningActivity.onReturnClick(this.dialog, this.position, this.activity, view);
                return;
            default:
                SubCategoryLearningActivity.onContinueClick(this.dialog, this.position, this.activity, view);
                return;
        }
    }
}
