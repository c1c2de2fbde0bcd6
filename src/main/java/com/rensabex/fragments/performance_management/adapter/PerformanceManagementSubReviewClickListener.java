/*
 * Click handler for a sub-review row that, when clicked, fetches the item at its stored position
 * from the adapter's agreement review data. It passes the view, position and item to the adapter's
 * click listener: checkInClick for kind 0, or ratingClick for any other kind.
 */
package com.rensabex.fragments.performance_management.adapter;

import android.view.View;

public final class PerformanceManagementSubReviewClickListener implements View.OnClickListener {
    public final int kind;
    public final PerformanceManagementSubReviewDataAdapter adapter;
    public final int position;

    public PerformanceManagementSubReviewClickListener(PerformanceManagementSubReviewDataAdapter adapter,
        int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                adapter.getClickListener().checkInClick(view, position, adapter.getMyAgreementReviewListData().get(position));
                break;
            default:
                adapter.getClickListener().ratingClick(view, position, adapter.getMyAgreementReviewListData().get(position));
                break;
        }
    }
}
