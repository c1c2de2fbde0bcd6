/*
 * Sends a click to MultiplePathwayAdapter's header or footer handler with the held row holder;
 * kind 0 selects onShowHeaderClick and any other value selects onShowFooterClick.
 */
package com.rensabex.activity.pathway.adapter;

import android.view.View;

public final class ItemViewHolderClickListener implements View.OnClickListener {
    public final int kind;
    public final MultiplePathwayAdapter.ItemViewHolder holder;

    public ItemViewHolderClickListener(MultiplePathwayAdapter.ItemViewHolder itemViewHolder, int n) {
        this.kind = n;
        this.holder = itemViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                MultiplePathwayAdapter.onShowHeaderClick(this.holder, view);
                return;
            }
            default: {
                MultiplePathwayAdapter.onShowFooterClick(this.holder, view);
            }
        }
    }
}
