/*
 * Click listener that forwards each home-screen click to one of eight handlers, chosen by the kind
 * fixed at construction. It passes along the owning activity and the clicked view.
 */
package com.rensabex.activity.home;

import android.view.View;

public final class HomeActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final NewHomeActivity activity;

    public HomeActivityClickListener(NewHomeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 6 map in order to NewHomeActivity handlers. Any other value, negatives
        // included, falls through to the handler in NewHomeActivity$onCreate$4, so an unexpected
        // kind is not rejected.
        switch (this.kind) {
            case 0:
                NewHomeActivity.onNotificationClicked(this.activity, view);
                return;
            case 1:
                NewHomeActivity.onProfileMenuClicked(this.activity, view);
                return;
            case 2:
                NewHomeActivity.onMenuIconClicked(this.activity, view);
                return;
            case 3:
                NewHomeActivity.onSubmenuClicked(this.activity, view);
                return;
            case 4:
                NewHomeActivity.onDrawerToggleClicked(this.activity, view);
                return;
            case 5:
                NewHomeActivity.onKeyChangeMenuClicked(this.activity, view);
                return;
            case 6:
                NewHomeActivity.showOfflineText(this.activity, view);
                return;
            default:
                NewHomeActivity$onCreate$4.showOfflineText(this.activity, view);
                return;
        }
    }
}
