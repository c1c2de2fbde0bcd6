/*
 * Captures everything a download dialog's button needs, meaning the dialog, fragment, node detail,
 * index and text, and on click passes them to one of two static handlers. There is no kind
 * parameter: which constructor is called decides the kind, and the two differ only in the order of
 * their arguments.
 */
package com.rensabex.fragments.learningportal;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rensabex.model.learningportal.NodeDetail;

public final class LearningPortalNodeClickListener implements View.OnClickListener {
    public final int kind;
    public final MaterialDialog dialog;
    public final int index;
    public final String text;
    public final NodeDetail nodeDetail;
    public final LearningPortalFragmentNew fragment;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                LearningPortalFragmentNew.removeDownloadDialog2(this.dialog, this.fragment, this.nodeDetail, this.index, this.text, view);
                return;
            default:
                LearningPortalFragmentNew.onDownloadPathwayConfirm(this.dialog, this.fragment, this.nodeDetail, this.index, this.text, view);
                return;
        }
    }

    /**
     * Parameter order dialog, detail, text, fragment, index selects kind 0, the
     * removeDownloadDialog2 path; mixing up the two constructors at a call site silently swaps the
     * action.
     */
    public LearningPortalNodeClickListener(MaterialDialog materialDialog, NodeDetail detail, String text, LearningPortalFragmentNew learningPortalFragmentNew, int index) {
        this.kind = 0;
        this.dialog = materialDialog;
        this.nodeDetail = detail;
        this.text = text;
        this.fragment = learningPortalFragmentNew;
        this.index = index;
    }

    /**
     * Parameter order dialog, fragment, detail, index, text selects kind 1, the pathway confirm
     * path; both handlers then receive the stored values in the same order regardless of which
     * constructor was used.
     */
    public LearningPortalNodeClickListener(MaterialDialog materialDialog, LearningPortalFragmentNew learningPortalFragmentNew, NodeDetail detail, int index, String text) {
        this.kind = 1;
        this.dialog = materialDialog;
        this.fragment = learningPortalFragmentNew;
        this.nodeDetail = detail;
        this.index = index;
        this.text = text;
    }
}
