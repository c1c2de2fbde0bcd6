/*
 * Click dispatcher over an untyped target. Selector 0 casts the target to LogBookFragment and runs
 * onInitViewClick, and any other value casts it to MapsActivityCurrentPlace for the current-place
 * handler. If target and selector disagree, the cast fails at click time.
 */
package com.rensabex.fragments.logbook;

import android.view.View;

public final class LogBookClickListener implements View.OnClickListener {
    public final int selector;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                LogBookFragment.onInitViewClick((LogBookFragment) this.target, view);
                return;
            default:
                MapsActivityCurrentPlace.onShowCurrentPlaceClick((MapsActivityCurrentPlace) this.target, view);
                return;
        }
    }

    public LogBookClickListener(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }
}
