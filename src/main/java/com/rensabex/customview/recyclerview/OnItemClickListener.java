/*
 * Item click callback whose arguments run view, item, position, unlike BaseRecyclerListener.
 */
package com.rensabex.customview.recyclerview;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClicked(View view, T item, int position);
}
