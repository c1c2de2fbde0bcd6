/*
 * Routes a click on a PathwayCardPagerAdapter card to one of eight static handlers of that
 * adapter, covering learning guide, link, document and zip folder actions. All handlers get the
 * same pathway, adapter, position and clicked view; the kind given at construction picks which one
 * runs.
 */
package com.rensabex.activity.pathway.adapter;

import android.view.View;

import com.rensabex.model.pathway.Pathway;

public final class PathwayCardClickListener implements View.OnClickListener {
    public final int kind;
    public final Pathway pathway;
    public final PathwayCardPagerAdapter adapter;
    /**
     * Card position captured at construction and passed on unchanged.
     */
    public final int position;

    /**
     * Arguments are adapter, position, kind and pathway, so (a, 2, 5, p) stores position 2 and
     * calls onDocumentClick.
     */
    public PathwayCardClickListener(PathwayCardPagerAdapter pathwayCardPagerAdapter, int n, int n2, Pathway pathway) {
        this.kind = n2;
        this.pathway = pathway;
        this.adapter = pathwayCardPagerAdapter;
        this.position = n;
    }

    @Override
    public final void onClick(View view) {
        // 0 onLearningGuideClick, 1 onLearningGuideLinkClick, 2 onLinkItemDocumentClick, 3
        // openLinkItemDocument, 4 onDocumentLinkClick, 5 onDocumentClick, 6 onZipFolderOpen; any
        // other value, such as 7, goes to onLearningGuideItemClick.
        switch (this.kind) {
            case 0: {
                Pathway pathway = this.pathway;
                PathwayCardPagerAdapter pathwayCardPagerAdapter = this.adapter;
                int n = this.position;
                PathwayCardPagerAdapter.onLearningGuideClick(pathway, pathwayCardPagerAdapter, n, view);
                return;
            }
            case 1: {
                Pathway pathway = this.pathway;
                PathwayCardPagerAdapter pathwayCardPagerAdapter = this.adapter;
                int n = this.position;
                PathwayCardPagerAdapter.onLearningGuideLinkClick(pathway, pathwayCardPagerAdapter, n, view);
                return;
            }
            case 2: {
                Pathway pathway = this.pathway;
                PathwayCardPagerAdapter pathwayCardPagerAdapter = this.adapter;
                int n = this.position;
                PathwayCardPagerAdapter.onLinkItemDocumentClick(pathway, pathwayCardPagerAdapter, n, view);
                return;
            }
            case 3: {
                Pathway pathway = this.pathway;
                PathwayCardPagerAdapter pathwayCardPagerAdapter = this.adapter;
                int n = this.position;
                PathwayCardPagerAdapter.openLinkItemDocument(pathway, pathwayCardPagerAdapter, n, view);
                return;
            }
            case 4: {
                Pathway pathway = this.pathway;
                PathwayCardPagerAdapter pathwayCardPagerAdapter = this.adapter;
                int n = this.position;
                PathwayCardPagerAdapter.onDocumentLinkClick(pathway, pathwayCardPagerAdapter, n, view);
                return;
            }
            case 5: {
                Pathway pathway = this.pathway;
                PathwayCardPagerAdapter pathwayCardPagerAdapter = this.adapter;
                int n = this.position;
                PathwayCardPagerAdapter.onDocumentClick(pathway, pathwayCardPagerAdapter, n, view);
                return;
            }
            case 6: {
                Pathway pathway = this.pathway;
                PathwayCardPagerAdapter pathwayCardPagerAdapter = this.adapter;
                int n = this.position;
                PathwayCardPagerAdapter.onZipFolderOpen(pathway, pathwayCardPagerAdapter, n, view);
                return;
            }
            default: {
                Pathway pathway = this.pathway;
                PathwayCardPagerAdapter pathwayCardPagerAdapter = this.adapter;
                int n = this.position;
                PathwayCardPagerAdapter.onLearningGuideItemClick(pathway, pathwayCardPagerAdapter, n, view);
            }
        }
    }
}
