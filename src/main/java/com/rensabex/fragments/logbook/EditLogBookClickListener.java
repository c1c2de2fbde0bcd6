/*
 * Sends each click on an EditLogBookActivity view to one static handler, passing the activity and
 * the view. The selector fixed at construction chooses the handler.
 */
package com.rensabex.fragments.logbook;

import android.view.View;

public final class EditLogBookClickListener implements View.OnClickListener {
    public final int selector;
    public final EditLogBookActivity activity;

    @Override
    public final void onClick(View view) {
        // 0 maps to the fourth handler, 1 to the third, 2 to onInitViewClick, 3 to the second and
        // 4 to the first. 5 or any unlisted value opens the dialog handler. The order differs from
        // AddLogBookClickListener, so selector numbers carry different meanings in the two
        // classes.
        switch (this.selector) {
            case 0:
                EditLogBookActivity.onLogbookFourthClick(this.activity, view);
                return;
            case 1:
                EditLogBookActivity.onLogbookThirdClick(this.activity, view);
                return;
            case 2:
                EditLogBookActivity.onInitViewClick(this.activity, view);
                return;
            case 3:
                EditLogBookActivity.onLogbookSecondClick(this.activity, view);
                return;
            case 4:
                EditLogBookActivity.onLogbookFirstClick(this.activity, view);
                return;
            default:
                EditLogBookActivity.onShowDialogClick(this.activity, view);
                return;
        }
    }

    public EditLogBookClickListener(EditLogBookActivity editLogBookActivity, int i) {
        this.selector = i;
        this.activity = editLogBookActivity;
    }
}
