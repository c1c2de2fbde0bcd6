/*
 * Single-argument function whose target type depends on the selector. With 0 and 1 the target is
 * treated as an AddLogBookActivity, for location updates and GPS dialog results. Any other value
 * treats the target as a MaterialDialog for LogBookFragment's image-crop dialog callback.
 */
package com.rensabex.fragments.logbook;

import android.location.Location;

import com.afollestad.materialdialogs.MaterialDialog;

import d.w_2;

import w7.l_2;

public final class AddLogBookFunction implements l_2 {
    public final int selector;
    public final Object target;

    @Override
    public final Object invoke(Object obj) {
        // The casts must agree with the selector, because a mismatched target or argument throws
        // ClassCastException when invoke runs. Whatever the chosen handler returns is passed back
        // unchanged.
        switch (this.selector) {
            case 0:
                return AddLogBookActivity.onLocationUpdate((AddLogBookActivity) this.target, (Location) obj);
            case 1:
                return AddLogBookActivity.onGpsDialogResult((AddLogBookActivity) this.target, (w_2) obj);
            default:
                return LogBookFragment.onImageCropDialogCallback((MaterialDialog) this.target, (MaterialDialog) obj);
        }
    }

    public AddLogBookFunction(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }
}
