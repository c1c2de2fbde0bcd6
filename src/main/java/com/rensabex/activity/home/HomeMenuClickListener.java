/*
 * Click listener holding one target, typed only as KeyEvent.Callback, and casting it by kind.
 * Kinds 0 to 2 treat it as a MaterialDialog to dismiss. Any other kind treats it as a DrawerLayout
 * to toggle.
 */
package com.rensabex.activity.home;

import android.view.KeyEvent;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.afollestad.materialdialogs.MaterialDialog;

public final class HomeMenuClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Shared slot for both target types. Its real class must match the kind, because a wrong
     * pairing throws ClassCastException on the first click.
     */
    public final KeyEvent.Callback target;

    public HomeMenuClickListener(KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.target = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                NewHomeActivity.dismissChangeKeyDialog((MaterialDialog) this.target, view);
                return;
            case 1:
                NewHomeActivity.dismissSyncDialog((MaterialDialog) this.target, view);
                return;
            case 2:
                NewHomeActivity.dismissLogoutDialog((MaterialDialog) this.target, view);
                return;
            default:
                NewHomeActivity.toggleDrawer((DrawerLayout) this.target, view);
                return;
        }
    }
}
