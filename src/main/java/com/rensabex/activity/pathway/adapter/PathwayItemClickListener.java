/*
 * Click listener shared by step rows of the pathway card pager. It keeps the adapter, the pathway,
 * the row position and a text view. On each click it forwards them, with the clicked view, to one
 * of seven static handlers on PathwayCardPagerAdapter chosen by mode. The two constructors store
 * the same fields and differ only in whether the adapter or the pathway comes first.
 */
package com.rensabex.activity.pathway.adapter;

import android.view.View;

import com.rensabex.customview.CustomTextView;
import com.rensabex.model.pathway.Pathway;

public final class PathwayItemClickListener implements View.OnClickListener {

    public final PathwayCardPagerAdapter adapter;
    public final Pathway pathway;
    public final int position;
    public final CustomTextView textView;
    public final int mode;

    public PathwayItemClickListener(PathwayCardPagerAdapter adapter, Pathway pathway, int position, CustomTextView textView, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.pathway = pathway;
        this.position = position;
        this.textView = textView;
    }

    @Override
    public final void onClick(View v) {
        // Modes 0 to 5 each name one handler, and every argument is passed unchanged. Handlers
        // therefore see the same pathway and position the row was bound with.
        switch (this.mode) {
            case 0:
                PathwayCardPagerAdapter.onZipFolderClick(adapter, pathway, position, textView, v);
                break;
            case 1:
                PathwayCardPagerAdapter.setLinkItemZipFolder2(adapter, pathway, position, textView, v);
                break;
            case 2:
                PathwayCardPagerAdapter.onCertificationPointClick(adapter, pathway, position, textView, v);
                break;
            case 3:
                PathwayCardPagerAdapter.onCertificationPointOpen(adapter, pathway, position, textView, v);
                break;
            case 4:
                PathwayCardPagerAdapter.onOtherStepClick(adapter, pathway, position, textView, v);
                break;
            case 5:
                PathwayCardPagerAdapter.onOtherStepsClick2(adapter, pathway, position, textView, v);
                break;
            // Mode 6 and any out-of-range value reach onOtherStepsClick.
            default:
                PathwayCardPagerAdapter.onOtherStepsClick(adapter, pathway, position, textView, v);
                break;
        }
    }

    /**
     * Takes the pathway before the adapter; the stored state and the click behaviour match the
     * first constructor exactly.
     */
    public PathwayItemClickListener(Pathway pathway, PathwayCardPagerAdapter adapter, int position, CustomTextView textView, int mode) {
        this.mode = mode;
        this.pathway = pathway;
        this.adapter = adapter;
        this.position = position;
        this.textView = textView;
    }
}
