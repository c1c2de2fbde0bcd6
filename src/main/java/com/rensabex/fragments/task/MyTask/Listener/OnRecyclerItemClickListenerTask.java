/*
 * Generic click callback that receives a view, its position and the typed item.
 */
package com.rensabex.fragments.task.MyTask.Listener;

import android.view.View;

public interface OnRecyclerItemClickListenerTask<T> {
    void onItemClick(View view, int position, T item);
}
