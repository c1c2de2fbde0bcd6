/*
 * Asked to begin dragging the given RecyclerView view holder.
 */
package com.rensabex.activity.home;

import androidx.recyclerview.widget.RecyclerView;

public interface OnStartDragListener {

    void onStartDrag(RecyclerView.ViewHolder viewHolder);

}
