/*
 * Callbacks for LogBookFragment. a(Object) routes results to location-update, permission or scroll
 * handlers according to the selector. onFailure forwards any exception to the location-settings
 * failure handler, whatever the selector.
 */
package com.rensabex.fragments.logbook;

import f.a_2;
import f.b_2;

import y4.f_2;

public final class LogBookFragmentCallbacks implements b_2, f_2 {
    public final int selector;
    public final LogBookFragment fragment;

    @Override
    public void a(Object obj) {
        // Only selector 1 expects a Boolean, while 0, 2 and the default cast to a_2. Giving a
        // Boolean to those, or an a_2 to 1, throws ClassCastException. Any value above 2 reaches
        // onScrollToBottomResult.
        switch (this.selector) {
            case 0:
                LogBookFragment.onStartLocationUpdatesResult(this.fragment, (a_2) obj);
                return;
            case 1:
                LogBookFragment.onShowDialogPermissionResult(this.fragment, (Boolean) obj);
                return;
            case 2:
                LogBookFragment.onPermissionResult(this.fragment, (a_2) obj);
                return;
            default:
                LogBookFragment.onScrollToBottomResult(this.fragment, (a_2) obj);
                return;
        }
    }

    @Override
    public void onFailure(Exception exc) {
        LogBookFragment.onLocationSettingsFailure(this.fragment, exc);
    }

    public LogBookFragmentCallbacks(LogBookFragment logBookFragment, int i) {
        this.selector = i;
        this.fragment = logBookFragment;
    }
}
