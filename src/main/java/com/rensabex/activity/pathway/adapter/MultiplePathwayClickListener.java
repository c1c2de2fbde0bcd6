/*
 * Routes a click on a MultiplePathwayAdapter row to one of seven static handlers for system movie,
 * zip folder and other-step actions. Each handler receives the adapter, pathway, position, row
 * holder and clicked view, and the kind fixed at construction decides which one runs. The two
 * constructors differ only in whether the adapter or the pathway comes first, so either order
 * builds the same object.
 */
package com.rensabex.activity.pathway.adapter;

import android.view.View;

import com.rensabex.model.pathway.Pathway;

public final class MultiplePathwayClickListener implements View.OnClickListener {
    public final int kind;
    public final Pathway pathway;
    public final MultiplePathwayAdapter adapter;
    /**
     * Position captured at construction and passed as is, even if the row later moves.
     */
    public final int position;
    /**
     * Row holder passed unchanged to the chosen handler.
     */
    public final MultiplePathwayAdapter.ItemViewHolder holder;

    /**
     * Adapter comes first; n is the position and n2 is the kind.
     */
    public MultiplePathwayClickListener(MultiplePathwayAdapter multiplePathwayAdapter, Pathway pathway, int n, MultiplePathwayAdapter.ItemViewHolder itemViewHolder, int n2) {
        this.kind = n2;
        this.adapter = multiplePathwayAdapter;
        this.pathway = pathway;
        this.position = n;
        this.holder = itemViewHolder;
    }

    /**
     * Pathway comes first; apart from that it matches the constructor above and assigns the same
     * fields.
     */
    public MultiplePathwayClickListener(Pathway pathway, MultiplePathwayAdapter multiplePathwayAdapter, int n, MultiplePathwayAdapter.ItemViewHolder itemViewHolder, int n2) {
        this.kind = n2;
        this.pathway = pathway;
        this.adapter = multiplePathwayAdapter;
        this.position = n;
        this.holder = itemViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // 0 onOtherStepTap, 1 onSystemMovieDownloadClick, 2 onSystemMovieTap, 3
        // onZipFolderWebClick, 4 onZipFolderOpenClick, 5 onOtherStepClick; any other value, for
        // example 6, reaches onOtherStepOpenTap.
        switch (this.kind) {
            case 0: {
                MultiplePathwayAdapter multiplePathwayAdapter = this.adapter;
                Pathway pathway = this.pathway;
                int n = this.position;
                MultiplePathwayAdapter.ItemViewHolder itemViewHolder = this.holder;
                MultiplePathwayAdapter.onOtherStepTap(multiplePathwayAdapter, pathway, n, itemViewHolder, view);
                return;
            }
            case 1: {
                MultiplePathwayAdapter multiplePathwayAdapter = this.adapter;
                Pathway pathway = this.pathway;
                int n = this.position;
                MultiplePathwayAdapter.ItemViewHolder itemViewHolder = this.holder;
                MultiplePathwayAdapter.onSystemMovieDownloadClick(multiplePathwayAdapter, pathway, n, itemViewHolder, view);
                return;
            }
            case 2: {
                MultiplePathwayAdapter multiplePathwayAdapter = this.adapter;
                Pathway pathway = this.pathway;
                int n = this.position;
                MultiplePathwayAdapter.ItemViewHolder itemViewHolder = this.holder;
                MultiplePathwayAdapter.onSystemMovieTap(multiplePathwayAdapter, pathway, n, itemViewHolder, view);
                return;
            }
            case 3: {
                MultiplePathwayAdapter multiplePathwayAdapter = this.adapter;
                Pathway pathway = this.pathway;
                int n = this.position;
                MultiplePathwayAdapter.ItemViewHolder itemViewHolder = this.holder;
                MultiplePathwayAdapter.onZipFolderWebClick(multiplePathwayAdapter, pathway, n, itemViewHolder, view);
                return;
            }
            case 4: {
                MultiplePathwayAdapter multiplePathwayAdapter = this.adapter;
                Pathway pathway = this.pathway;
                int n = this.position;
                MultiplePathwayAdapter.ItemViewHolder itemViewHolder = this.holder;
                MultiplePathwayAdapter.onZipFolderOpenClick(multiplePathwayAdapter, pathway, n, itemViewHolder, view);
                return;
            }
            case 5: {
                MultiplePathwayAdapter multiplePathwayAdapter = this.adapter;
                Pathway pathway = this.pathway;
                int n = this.position;
                MultiplePathwayAdapter.ItemViewHolder itemViewHolder = this.holder;
                MultiplePathwayAdapter.onOtherStepClick(multiplePathwayAdapter, pathway, n, itemViewHolder, view);
                return;
            }
            default: {
                MultiplePathwayAdapter multiplePathwayAdapter = this.adapter;
                Pathway pathway = this.pathway;
                int n = this.position;
                MultiplePathwayAdapter.ItemViewHolder itemViewHolder = this.holder;
                MultiplePathwayAdapter.onOtherStepOpenTap(multiplePathwayAdapter, pathway, n, itemViewHolder, view);
            }
        }
    }
}
