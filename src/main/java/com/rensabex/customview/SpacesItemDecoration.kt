/*
 * A RecyclerView decoration that puts a fixed gap around items, chosen for each item from its
 * layout position. A listOrGrid of 2 selects two-column grid spacing. Any other value selects list
 * spacing, which is vertical by default and horizontal when the three-argument constructor passes
 * true.
 */
package com.rensabex.customview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacesItemDecoration : RecyclerView.ItemDecoration {
    /**
     * *In case of List customView set orientation isHorizontal= true to get horizontal list
     * *set orientation isHorizontal= false to get vertical list [Default is false]
     */
    private var isHorizontal = false
    private val space: Int
    private val listOrGrid: Int

    constructor(space: Int, listOrGrid: Int) {
        this.space = space
        this.listOrGrid = listOrGrid
    }

    constructor(space: Int, listOrGrid: Int, horizontal: Boolean) {
        this.space = space
        this.listOrGrid = listOrGrid
        isHorizontal = horizontal
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        if (listOrGrid == 2) {   //Grid
            outRect.left = space
            outRect.bottom = space
            // Positions 0 and 1 form the first grid row, so only they get a top gap. Later rows
            // are separated by the bottom gap of the row above.
            if (parent.getChildLayoutPosition(view) == 0 || parent.getChildLayoutPosition(view) == 1)
                outRect.top = space
            else
                outRect.top = 0

            // Even positions get no right gap and odd ones do. With space 8, item 0 is left 8,
            // right 0, and item 1 is left 8, right 8.
            if (parent.getChildLayoutPosition(view) % 2 == 0) outRect.right = 0 else outRect.right =
                space
        } else {   //List
            // Only the first item has a left gap, so neighbours are separated once, by the right
            // gap of the earlier item.
            if (isHorizontal) {  //Horizontal
                outRect.top = space
                outRect.bottom = space
                outRect.right = space
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.left = space
                } else {
                    outRect.left = 0
                }
            } else {  //Vertical
                outRect.left = space
                outRect.bottom = space
                outRect.right = space
                // Likewise, only the first item has a top gap, and each item's bottom gap spaces
                // it from the next.
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.top = space
                } else {
                    outRect.top = 0
                }
            }
        }
    }
}
