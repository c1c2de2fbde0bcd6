/*
 * Click listener bound to one NotificationFragment that forwards the fragment and the clicked view
 * to a fragment static chosen by kind. Kind 0 toggles and kind 1 resets the service request, kind
 * 2 toggles the useful info, and kind 3 or any other value resets it.
 */
package com.rensabex.fragments.notification;

import android.view.View;

public final class NotificationClickListener implements View.OnClickListener {
    public final int kind;
    public final NotificationFragment fragment;

    public NotificationClickListener(NotificationFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                NotificationFragment.toggleServiceRequest(fragment, view);
                break;
            case 1:
                NotificationFragment.resetServiceRequest(fragment, view);
                break;
            case 2:
                NotificationFragment.toggleUsefulInfo(fragment, view);
                break;
            default:
                NotificationFragment.resetUsefulInfo(fragment, view);
                break;
        }
    }
}
