/*
 * Binds a dialog, a list position and the fragment so that a button inside that dialog can report
 * back which item it was opened for. On click, kind 0 runs the return handler and any other kind
 * the continue handler, each receiving the stored position unchanged along with the dialog.
 */
package com.rensabex.fragments.learningportal;

import android.app.Dialog;
import android.view.View;

public final class LearningPortalDismissClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;
    public final LearningPortalFragmentNew fragment;
    public final int position;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                LearningPortalFragmentNew.onReturnDialogClick(this.dialog, this.position, this.fragment, view);
                return;
            default:
                LearningPortalFragmentNew.onContinueDialogClick(this.dialog, this.position, this.fragment, view);
                return;
        }
    }

    public LearningPortalDismissClickListener(Dialog dialog, int position, LearningPortalFragmentNew learningPortalFragmentNew, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.position = position;
        this.fragment = learningPortalFragmentNew;
    }
}
