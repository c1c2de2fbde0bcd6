/*
 * Paints the area a notification row uncovers while it is dragged left: a red strip as wide as the
 * drag, with the delete icon near the right edge. The icon is skipped when its drawable can't be
 * loaded. onMove refuses reordering, and the subclass's onSwiped removes the row. The superclass
 * still gets the unchanged dX, so the row slides over the strip.
 */
package com.rensabex.fragments.notification

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.R

/**
 * Swipe a notification row to the left to dismiss it: while it moves, a red strip with the delete
 * icon shows behind it; the subclass's onSwiped removes the row.
 */
abstract class SwipeToDeleteCallback(context: Context) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    private val background = ColorDrawable(ContextCompat.getColor(context, R.color.red))
    private val deleteIcon = ContextCompat.getDrawable(context, R.drawable.delete)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val item = viewHolder.itemView
        if (dX < 0) {
            // dX is negative, so the strip starts at right + dX: a row whose right edge is at
            // 1080, dragged by -300, gets a strip from 780 to 1080.
            background.setBounds(item.right + dX.toInt(), item.top, item.right, item.bottom)
            background.draw(c)
            deleteIcon?.let { icon ->
                val margin = (item.height - icon.intrinsicHeight) / 2
                val top = item.top + margin
                icon.setBounds(item.right - margin - icon.intrinsicWidth, top, item.right - margin, top + icon.intrinsicHeight)
                icon.draw(c)
            }
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
