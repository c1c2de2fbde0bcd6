package com.rensabex.activity.home;

import com.shehabic.droppy.DroppyMenuPopup;

import tasks.FailureListener;

/**
 * Stateless adapter serving two interfaces. A task failure is forwarded to the deep-link failure
 * handler, and a popup-menu dismissal calls NewHomeActivity.noOp.
 */
public final class HomeTaskCallback implements FailureListener, DroppyMenuPopup.OnDismissCallback {
    public HomeTaskCallback() {
    }

    @Override
    public void onFailure(Exception exc) {
        NewHomeActivity$getDeepLink$1.hideLoadingOnDeepLinkFailure(exc);
    }

    @Override
    public void call() {
        NewHomeActivity.noOp();
    }
}
