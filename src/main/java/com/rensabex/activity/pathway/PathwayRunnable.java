/*
 * Runs one of two NewPathwayActivity steps on the held activity, selected by the kind given at
 * construction.
 */
package com.rensabex.activity.pathway;

public final class PathwayRunnable
implements Runnable {
    public final int kind;
    public final NewPathwayActivity activity;

    public PathwayRunnable(NewPathwayActivity newPathwayActivity, int n) {
        this.kind = n;
        this.activity = newPathwayActivity;
    }

    @Override
    public final void run() {
        // Kind 0 runs runOnCreateDelayed. Kind 1 and every other value both call
        // hideDownloadLoading, so the separate case 1 behaves like the default.
        switch (this.kind) {
            default: {
                NewPathwayActivity.hideDownloadLoading(this.activity);
                return;
            }
            case 1: {
                NewPathwayActivity.hideDownloadLoading(this.activity);
                return;
            }
            case 0: 
        }
        NewPathwayActivity.runOnCreateDelayed(this.activity);
    }
}
