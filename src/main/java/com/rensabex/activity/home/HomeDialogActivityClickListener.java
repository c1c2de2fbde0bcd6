/*
 * Click listener pairing a MaterialDialog with the home activity. The constructor overload used to
 * build it fixes which of two handlers runs, so callers choose the behavior by argument order.
 */
package com.rensabex.activity.home;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

public final class HomeDialogActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final MaterialDialog dialog;
    public final NewHomeActivity activity;

    /**
     * Putting the dialog first sets kind 1, which dispatches to onDialogActionClicked.
     */
    public HomeDialogActivityClickListener(MaterialDialog dialog, NewHomeActivity activity) {
        this.kind = 1;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                NewHomeActivity.onConfirmDialogClicked(this.dialog, this.activity, view);
                return;
            default:
                NewHomeActivity.onDialogActionClicked(this.dialog, this.activity, view);
                return;
        }
    }

    /**
     * Putting the activity first sets kind 0, which dispatches to onConfirmDialogClicked.
     */
    public HomeDialogActivityClickListener(NewHomeActivity activity, MaterialDialog dialog) {
        this.kind = 0;
        this.activity = activity;
        this.dialog = dialog;
    }
}
