/*
 * Adapts the w7.l_2 callback to one of two screen handlers, picked by the kind fixed at
 * construction, and passes on both the stored dialog and the dialog that invoke receives.
 */
package com.rensabex.activity.login;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rensabex.activity.rating.RatingActivity;

import w7.l_2;

public final class LoginDialogCallback implements l_2 {
    public final int kind;
    public final MaterialDialog dialog;

    public LoginDialogCallback(MaterialDialog materialDialog, int n) {
        this.kind = n;
        this.dialog = materialDialog;
    }

    @Override
    public final Object invoke(Object object) {
        // Kind 0 goes to LoginActivity; every other value falls out of the empty default to the
        // RatingActivity handler below.
        switch (this.kind) {
            case 0: {
                return LoginActivity.dismissOfflineInfoDialog(this.dialog, (MaterialDialog)object);
            }
            default: 
        }
        return RatingActivity.onDiscardDismissed(this.dialog, (MaterialDialog)object);
    }
}
