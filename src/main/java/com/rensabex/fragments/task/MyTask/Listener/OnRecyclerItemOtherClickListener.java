/*
 * Generic callback that receives a view, its position and the typed item through onItemClicks.
 */
package com.rensabex.fragments.task.MyTask.Listener;

import android.view.View;

public interface OnRecyclerItemOtherClickListener<T> {
    void onItemClicks(View view, int position, T item);
}
