/*
 * Routes a view click to one of two NewPathwayActivity handlers, keyed by the kind given at
 * construction, passing the held activity and the clicked view.
 */
package com.rensabex.activity.pathway;

import android.view.View;

public final class PathwayClickListener
implements View.OnClickListener {
    public final int kind;
    public final NewPathwayActivity activity;

    public PathwayClickListener(NewPathwayActivity newPathwayActivity, int n) {
        this.kind = n;
        this.activity = newPathwayActivity;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 falls through its empty case to initViewClickFirst after the switch; any other
        // value takes the default branch to initViewClickSecond.
        switch (this.kind) {
            default: {
                NewPathwayActivity.initViewClickSecond(this.activity, view);
                return;
            }
            case 0: 
        }
        NewPathwayActivity.initViewClickFirst(this.activity, view);
    }
}
