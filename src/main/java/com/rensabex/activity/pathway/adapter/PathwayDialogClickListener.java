/*
 * Click listener for the buttons of a pathway card dialog. It forwards the dialog, the item
 * position, the adapter and the clicked view to the return or continue handler on
 * PathwayCardPagerAdapter.
 */
package com.rensabex.activity.pathway.adapter;

import android.app.Dialog;
import android.view.View;

public final class PathwayDialogClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final int position;
    public final PathwayCardPagerAdapter adapter;
    public final int mode;

    public PathwayDialogClickListener(Dialog dialog, int position, PathwayCardPagerAdapter adapter, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                PathwayCardPagerAdapter.onReturnClick(dialog, position, adapter, v);
                break;
            // Any mode other than 0 is handled as continue.
            default:
                PathwayCardPagerAdapter.onContinueClick(dialog, position, adapter, v);
                break;
        }
    }
}
