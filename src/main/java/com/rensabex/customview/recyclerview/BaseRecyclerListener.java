/*
 * Callback pair: an item click with its view, position and value, plus an empty-data signal.
 */
package com.rensabex.customview.recyclerview;

import android.view.View;

public interface BaseRecyclerListener<T> {
    void onRecyclerItemClick(View view, int position, T item);
    void showEmptyDataView(int emptyDataView);

}
