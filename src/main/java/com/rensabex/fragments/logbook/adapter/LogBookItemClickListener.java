/*
 * Click handler for a log book list row that forwards the row's holder and the clicked view to
 * AddLogBookListAdapter.showCloseArrow for kind 0 or to showOpenArrow for any other kind, fixed at
 * construction.
 */
package com.rensabex.fragments.logbook.adapter;

import android.view.View;

public final class LogBookItemClickListener implements View.OnClickListener {
    public final int kind;
    public final LogBookListViewHolder holder;

    public LogBookItemClickListener(LogBookListViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                AddLogBookListAdapter.showCloseArrow(holder, view);
                break;
            default:
                AddLogBookListAdapter.showOpenArrow(holder, view);
                break;
        }
    }
}
