package com.rensabex.activity.home

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Lets the home grid's tiles be reordered by long-press drag: each step of a drag is handed to the
 * adapter's onItemMove, and the dragged tile is highlighted through its ItemTouchHelperViewHolder.
 * In a list (not a grid) a row can also be swiped away, which the adapter's onItemDismiss handles.
 */
class SimpleItemTouchHelperCallback(private val adapter: ItemTouchHelperAdapter?) : ItemTouchHelper.Callback() {

    override fun isLongPressDragEnabled(): Boolean = true

    override fun isItemViewSwipeEnabled(): Boolean = true

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // In a grid a tile can be dragged in all four directions. Swipe flags of 0 disable swiping
        // even though isItemViewSwipeEnabled is true.
        return if (recyclerView.layoutManager is GridLayoutManager) {
            val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            makeMovementFlags(dragFlags, 0)
        } else {
            makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, ItemTouchHelper.START or ItemTouchHelper.END)
        }
    }

    override fun onMove(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Tiles only swap with tiles of the same view type. Returning false leaves the dragged
        // tile in its place.
        if (source.itemViewType != target.itemViewType) return false
        return adapter?.onItemMove(source.bindingAdapterPosition, target.bindingAdapterPosition) ?: false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        adapter?.onItemDismiss(viewHolder.bindingAdapterPosition)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder is ItemTouchHelperViewHolder) {
            viewHolder.onItemSelected()
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // Called when a drag or swipe ends; it removes the highlight that onSelectedChanged set.
        super.clearView(recyclerView, viewHolder)
        if (viewHolder is ItemTouchHelperViewHolder) viewHolder.onItemClear()
    }
}
