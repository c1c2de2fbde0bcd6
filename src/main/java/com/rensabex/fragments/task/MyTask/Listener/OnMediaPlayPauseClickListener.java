/*
 * Generic callback that receives a view, its position and the typed item.
 */
package com.rensabex.fragments.task.MyTask.Listener;

import android.view.View;

public interface OnMediaPlayPauseClickListener<T> {
    void onMediaPlayPause(View view, int position, T item);
}
