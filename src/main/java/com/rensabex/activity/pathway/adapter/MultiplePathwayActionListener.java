/*
 * Routes a click on a MultiplePathwayAdapter row to one of eight static handlers of that adapter,
 * covering learning guide, document and zip folder actions. Every handler gets the same pathway,
 * adapter, position and clicked view; only the kind set at construction changes which one runs.
 */
package com.rensabex.activity.pathway.adapter;

import android.view.View;

import com.rensabex.model.pathway.Pathway;

public final class MultiplePathwayActionListener implements View.OnClickListener {
    public final int kind;
    public final Pathway pathway;
    public final MultiplePathwayAdapter adapter;
    /**
     * Row position captured when the listener is built. If the list shifts later, the handler
     * still receives this original value.
     */
    public final int position;

    /**
     * The third argument is the position and the fourth is the kind, so (p, a, 3, 1) stores
     * position 3 and calls onLearningGuideDownloadClick.
     */
    public MultiplePathwayActionListener(Pathway pathway, MultiplePathwayAdapter multiplePathwayAdapter, int n, int n2) {
        this.kind = n2;
        this.pathway = pathway;
        this.adapter = multiplePathwayAdapter;
        this.position = n;
    }

    @Override
    public final void onClick(View view) {
        // 0 onLearningGuideOpenClick, 1 onLearningGuideDownloadClick, 2
        // onLearningGuideDownloadTap, 3 onDocumentFileClick, 4 onDocumentOpenClick, 5
        // onDocumentContentClick, 6 onDocumentDownloadClick; any other value, such as 7, goes to
        // onZipFolderDownloadClick.
        switch (this.kind) {
            case 0: {
                Pathway pathway = this.pathway;
                MultiplePathwayAdapter multiplePathwayAdapter = this.adapter;
                int n = this.position;
                MultiplePathwayAdapter.onLearningGuideOpenClick(pathway, multiplePathwayAdapter, n, view);
                return;
            }
            case 1: {
                Pathway pathway = this.pathway;
                MultiplePathwayAdapter multiplePathwayAdapter = this.adapter;
                int n = this.position;
                MultiplePathwayAdapter.onLearningGuideDownloadClick(pathway, multiplePathwayAdapter, n, view);
                return;
            }
            case 2: {
                Pathway pathway = this.pathway;
                MultiplePathwayAdapter multiplePathwayAdapter = this.adapter;
                int n = this.position;
                MultiplePathwayAdapter.onLearningGuideDownloadTap(pathway, multiplePathwayAdapter, n, view);
                return;
            }
            case 3: {
                Pathway pathway = this.pathway;
                MultiplePathwayAdapter multiplePathwayAdapter = this.adapter;
                int n = this.position;
                MultiplePathwayAdapter.onDocumentFileClick(pathway, multiplePathwayAdapter, n, view);
                return;
            }
            case 4: {
                Pathway pathway = this.pathway;
                MultiplePathwayAdapter multiplePathwayAdapter = this.adapter;
                int n = this.position;
                MultiplePathwayAdapter.onDocumentOpenClick(pathway, multiplePathwayAdapter, n, view);
                return;
            }
            case 5: {
                Pathway pathway = this.pathway;
                MultiplePathwayAdapter multiplePathwayAdapter = this.adapter;
                int n = this.position;
                MultiplePathwayAdapter.onDocumentContentClick(pathway, multiplePathwayAdapter, n, view);
                return;
            }
            case 6: {
                Pathway pathway = this.pathway;
                MultiplePathwayAdapter multiplePathwayAdapter = this.adapter;
                int n = this.position;
                MultiplePathwayAdapter.onDocumentDownloadClick(pathway, multiplePathwayAdapter, n, view);
                return;
            }
            default: {
                Pathway pathway = this.pathway;
                MultiplePathwayAdapter multiplePathwayAdapter = this.adapter;
                int n = this.position;
                MultiplePathwayAdapter.onZipFolderDownloadClick(pathway, multiplePathwayAdapter, n, view);
            }
        }
    }
}
