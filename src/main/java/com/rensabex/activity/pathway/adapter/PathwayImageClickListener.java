/*
 * Click listener for system movie cards. It forwards the pathway, adapter, position and image view
 * captured at construction, along with the clicked view, to a static handler on
 * PathwayCardPagerAdapter.
 */
package com.rensabex.activity.pathway.adapter;

import android.view.View;
import android.widget.ImageView;

import com.rensabex.model.pathway.Pathway;

public final class PathwayImageClickListener implements View.OnClickListener {

    public final PathwayCardPagerAdapter adapter;
    public final Pathway pathway;
    public final int position;
    public final ImageView imageView;
    public final int mode;

    public PathwayImageClickListener(Pathway pathway, PathwayCardPagerAdapter adapter, int position, ImageView imageView, int mode) {
        this.mode = mode;
        this.pathway = pathway;
        this.adapter = adapter;
        this.position = position;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View v) {
        // Mode 0 selects the movie handler and every other value selects the movie-image handler.
        // Both receive identical arguments, so the only difference is which handler runs.
        switch (this.mode) {
            case 0:
                PathwayCardPagerAdapter.onSystemMovieClick(pathway, adapter, position, imageView, v);
                break;
            default:
                PathwayCardPagerAdapter.onSystemMovieImageClick(pathway, adapter, position, imageView, v);
                break;
        }
    }
}
