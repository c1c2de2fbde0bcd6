/*
 * Sends a click on the shared view to one of three static HomeFragment handlers, chosen by the
 * kind fixed at construction, passing the fragment and the clicked view.
 */
package com.rensabex.fragments.home;

import android.view.View;

public final class HomeFragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final HomeFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                HomeFragment.toggleExpandableLayout(this.fragment, view);
                return;
            case 1:
                HomeFragment.openDrawerMenu(this.fragment, view);
                return;
            // Every kind other than 0 and 1 runs the sync handler, so a stray kind never falls
            // through silently.
            default:
                HomeFragment.onSyncClick(this.fragment, view);
                return;
        }
    }

    public HomeFragmentClickListener(HomeFragment homeFragment, int kind) {
        this.kind = kind;
        this.fragment = homeFragment;
    }
}
