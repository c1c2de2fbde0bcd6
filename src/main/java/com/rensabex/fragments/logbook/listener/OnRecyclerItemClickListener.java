/*
 * Generic row-click callback receiving the clicked view, its list position and item.
 */
package com.rensabex.fragments.logbook.listener;

import android.view.View;

public interface OnRecyclerItemClickListener<T> {
    void onItemClick(View view, int position, T clickedItem);
}
