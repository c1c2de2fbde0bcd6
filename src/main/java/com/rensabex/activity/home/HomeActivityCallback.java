/*
 * Routes one value-taking callback to one of three NewHomeActivity handlers, picked by the kind
 * fixed at construction. The argument is cast to the type that handler expects.
 */
package com.rensabex.activity.home;

import androidx.lifecycle.LiveData;

import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import checkin.CheckInResult;

import functions.ValueFunction;

public final class HomeActivityCallback implements ValueFunction {
    public final int kind;
    public final NewHomeActivity activity;

    public HomeActivityCallback(NewHomeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 takes dynamic-link data and kind 1 a LiveData. Any other kind takes a
        // CheckInResult. An argument of the wrong type throws ClassCastException here, not in the
        // handler.
        switch (this.kind) {
            case 0:
                return NewHomeActivity$getDeepLink$1.handleDynamicLink(this.activity, (PendingDynamicLinkData) obj);
            case 1:
                return NewHomeActivity.observeMyDetails(this.activity, (LiveData) obj);
            default:
                return NewHomeActivity.handleBackPressCallback(this.activity, (CheckInResult) obj);
        }
    }
}
