/*
 * Offsets every cell so that the gaps between columns and at both outer edges are equal. Every
 * cell also gets the same top and bottom offset.
 */
package com.rensabex.fragments.task.MyTask

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps in a grid of spanCount columns: spacing between columns, verticalSpacing between rows.
 */
class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val verticalSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val column = parent.getChildAdapterPosition(view) % spanCount
        // With spanCount 3 and spacing 30, columns 0, 1 and 2 get left/right offsets of 30/10,
        // 20/20 and 10/30. Every gap and edge is then 30.
        outRect.left = spacing - column * spacing / spanCount
        outRect.right = (column + 1) * spacing / spanCount
        outRect.top = verticalSpacing
        outRect.bottom = verticalSpacing
    }
}
