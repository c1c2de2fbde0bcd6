/*
 * Stateless focus listener that forwards each focus change, with the view and its focus flag, to
 * LogBookFragment.onDialogFocusChange.
 */
package com.rensabex.fragments.logbook;

import android.view.View;

public final class LogBookFocusListener implements View.OnFocusChangeListener {
    @Override
    public final void onFocusChange(View view, boolean z) {
        LogBookFragment.onDialogFocusChange(view, z);
    }

}
