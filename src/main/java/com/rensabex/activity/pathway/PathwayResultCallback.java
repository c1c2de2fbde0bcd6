/*
 * Passes an incoming result, cast to f.a_2, to one of three NewPathwayActivity result handlers
 * chosen by the kind fixed at construction.
 */
package com.rensabex.activity.pathway;

public final class PathwayResultCallback
implements f.b_2 {
    public final int kind;
    public final NewPathwayActivity activity;

    public PathwayResultCallback(NewPathwayActivity newPathwayActivity, int n) {
        this.kind = n;
        this.activity = newPathwayActivity;
    }

    @Override
    public final void a(Object object) {
        // Kind 0 falls out to onWebScormResult and kind 1 goes to onVideoResult; every other value
        // goes to onWebResult.
        switch (this.kind) {
            default: {
                NewPathwayActivity.onWebResult(this.activity, (f.a_2)object);
                return;
            }
            case 1: {
                NewPathwayActivity.onVideoResult(this.activity, (f.a_2)object);
                return;
            }
            case 0: 
        }
        NewPathwayActivity.onWebScormResult(this.activity, (f.a_2)object);
    }
}
