/*
 * Lets a RecyclerView's rows be dragged up, down, start or end, with swiping disabled because the
 * swipe flags are 0. Each drag step is passed to activity.onItemMoved. The dragged row is enlarged
 * and faded while held, and restored when released.
 */
package com.rensabex.fragments.task.MyTask

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class AddNewTaskActivityItemTouchCallback(private val activity: AddNewTaskActivity) : ItemTouchHelper.SimpleCallback(
    ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END, 0) {

    /**
     * Returning true tells ItemTouchHelper that the move was applied, so a long drag calls this
     * once for each row passed.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        activity.onItemMoved(viewHolder.absoluteAdapterPosition, target.absoluteAdapterPosition)
        return true
    }

    /**
     * Left empty because, with no swipe directions, ItemTouchHelper does not trigger swipes.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        viewHolder.itemView.scaleY = 1f
        viewHolder.itemView.alpha = 1f
    }

    /**
     * The drag look (1.3 times the height, 0.7 alpha) is undone in clearView, which resets both
     * values to 1.
     */
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            viewHolder?.itemView?.scaleY = 1.3f
            viewHolder?.itemView?.alpha = 0.7f
        }
    }
}
