/*
 * Redeclares both parent methods unchanged, so any implementer also satisfies
 * BaseRecyclerListener.
 */
package com.rensabex.customview.recyclerview;

import android.view.View;

public interface BaseRecyclerListenerNew<T> extends BaseRecyclerListener<T>{
    @Override
    void onRecyclerItemClick(View view, int position, T item);
    @Override
    void showEmptyDataView(int emptyDataView);

}
