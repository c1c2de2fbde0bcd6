/*
 * Submit-button listener for LogBookFragment dialogs, carrying the dialog, the fragment and an
 * AddLogBookRequest. It passes all three, plus the clicked view, to one of two static handlers.
 */
package com.rensabex.fragments.logbook;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rensabex.model.Logbook.Request.AddLogBookRequest;

public final class LogBookSubmitClickListener implements View.OnClickListener {
    public final int selector;
    public final MaterialDialog dialog;
    public final LogBookFragment fragment;
    public final AddLogBookRequest request;

    /**
     * Argument order decides the behaviour. Putting the dialog first sets selector 0, the
     * show-dialog submit path.
     */
    public LogBookSubmitClickListener(MaterialDialog materialDialog, LogBookFragment logBookFragment, AddLogBookRequest addLogBookRequest) {
        this.selector = 0;
        this.dialog = materialDialog;
        this.fragment = logBookFragment;
        this.request = addLogBookRequest;
    }

    @Override
    public final void onClick(View view) {
        // Both branches pass the same three fields, and only the handler differs.
        switch (this.selector) {
            case 0:
                LogBookFragment.onShowDialogSubmitClick(this.dialog, this.fragment, this.request, view);
                return;
            default:
                LogBookFragment.onGpsOffDialogSubmitClick(this.dialog, this.fragment, this.request, view);
                return;
        }
    }

    /**
     * Fragment first and dialog last sets selector 1, so clicks go to the GPS-off dialog handler.
     * Calling the other constructor with the same objects changes which handler runs.
     */
    public LogBookSubmitClickListener(LogBookFragment logBookFragment, AddLogBookRequest addLogBookRequest, MaterialDialog materialDialog) {
        this.selector = 1;
        this.fragment = logBookFragment;
        this.request = addLogBookRequest;
        this.dialog = materialDialog;
    }
}
