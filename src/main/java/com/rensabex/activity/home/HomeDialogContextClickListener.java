/*
 * Forwards a click, together with a dialog and a Context, to one of two sync handlers. Kind 0 goes
 * to the handler on NewHomeActivity and every other kind to the one on Constant.Companion.
 */
package com.rensabex.activity.home;

import android.content.Context;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rensabex.utils.Constant;

public final class HomeDialogContextClickListener implements View.OnClickListener {
    public final int kind;
    public final MaterialDialog dialog;
    public final Context context;

    public HomeDialogContextClickListener(MaterialDialog dialog, Context context, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        // The stored Context is passed through unchanged, so the handler gets whatever Context the
        // creator supplied.
        switch (this.kind) {
            case 0:
                NewHomeActivity.onSyncNowClicked(this.dialog, this.context, view);
                return;
            default:
                Constant.Companion.onSyncNowClicked(this.dialog, this.context, view);
                return;
        }
    }
}
