/*
 * Click handler for one sub-review row of a team review list. It looks up the row's item in the
 * adapter's data and reports it, with the clicked view and the position, to the adapter's click
 * listener.
 */
package com.rensabex.fragments.performance_management.adapter;

import android.view.View;

public final class MyTeamSubReviewClickListener implements View.OnClickListener {
    public final int kind;
    public final MyTeamSubReviewListAdapter adapter;
    public final int position;

    public MyTeamSubReviewClickListener(MyTeamSubReviewListAdapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 opens check-in, kind 1 rating, and any other kind final rating, which reports
        // ratingClick as the adapter's final-rating box does.
        switch (kind) {
            case 0:
                // The item is fetched at click time using the position captured at construction,
                // so if the data changes after binding, the item reported is whatever the list
                // holds at that index now.
                adapter.getClickListener().checkInClick(view, position, adapter.getMyTeamReviewListData().get(position));
                break;
            case 1:
                adapter.getClickListener().ratingClick(view, position, adapter.getMyTeamReviewListData().get(position));
                break;
            default:
                adapter.getClickListener().ratingClick(view, position, adapter.getMyTeamReviewListData().get(position));
                break;
        }
    }
}
