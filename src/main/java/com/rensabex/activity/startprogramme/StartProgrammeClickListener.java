/*
 * Click listener for the new-tab start programme fragment. It forwards the fragment and the
 * clicked view to one of six static handlers: down and up pairs for the overview and summary
 * cards, plus two for the card description.
 */
package com.rensabex.activity.startprogramme;

import android.view.View;

public final class StartProgrammeClickListener implements View.OnClickListener {

    public final StartProgrammesNewTabFragment fragment;
    public final int mode;

    public StartProgrammeClickListener(StartProgrammesNewTabFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Modes 0 and 1 select the overview down and up handlers, 2 and 3 the summary ones, and 4
        // the card description up handler.
        switch (mode) {
            case 0:
                StartProgrammesNewTabFragment.onCvOverviewDownClick(fragment, v);
                break;
            case 1:
                StartProgrammesNewTabFragment.onCvOverviewUpClick(fragment, v);
                break;
            case 2:
                StartProgrammesNewTabFragment.onCvSummaryDownClick(fragment, v);
                break;
            case 3:
                StartProgrammesNewTabFragment.onCvSummaryUpClick(fragment, v);
                break;
            case 4:
                StartProgrammesNewTabFragment.onCardDescriptionUpClick(fragment, v);
                break;
            // Mode 5 and any unexpected value call the plain card description handler.
            default:
                StartProgrammesNewTabFragment.onCardDescriptionClick(fragment, v);
                break;
        }
    }
}
