/*
 * Carries a fragment and the MaterialDialog it opened, and on click passes both plus the clicked
 * view to one of two static filter-dialog handlers chosen by kind. The dialog is passed along so
 * the handler can act on that same dialog.
 */
package com.rensabex.fragments.learningportal;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

public final class LearningPortalDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final MaterialDialog dialog;
    public final LearningPortalFragmentNew fragment;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                LearningPortalFragmentNew.onFilterDialogEighthClick(this.fragment, this.dialog, view);
                return;
            // Every kind except 0 is taken as the confirm action.
            default:
                LearningPortalFragmentNew.onFilterDialogConfirm(this.fragment, this.dialog, view);
                return;
        }
    }

    public LearningPortalDialogClickListener(LearningPortalFragmentNew learningPortalFragmentNew, MaterialDialog materialDialog, int kind) {
        this.kind = kind;
        this.fragment = learningPortalFragmentNew;
        this.dialog = materialDialog;
    }
}
