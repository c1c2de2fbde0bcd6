/*
 * GridLayout that removes and re-adds its children before every layout pass. Visible children take
 * the first cells in their original order, and gone ones follow. The mChild array is rebuilt from
 * the current children each pass and holds the same view objects that are added back.
 */
package com.rensabex.activity.home

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.GridLayout

class vsGridLayout : GridLayout {
    var mChild: Array<View?>? = null

    // Re-adds the children so that gone views are placed after all other views.
    private fun arrangeElements() {
        val count = childCount
        // Children are copied out first because removeAllViews detaches them and getChildAt could
        // no longer reach them.
        mChild = arrayOfNulls<View>(count)
        for (i in 0 until childCount) {
            mChild!![i] = getChildAt(i)
        }
        removeAllViews()
        // First pass: with children A(gone), B and C, this adds B then C.
        for (i in mChild!!.indices) {
            if (mChild!![i]?.visibility != View.GONE) {
                addView(mChild!![i])
            }
        }
        // Second pass: continuing that example, A is appended last, giving B, C, A.
        for (i in mChild!!.indices) {
            if (mChild!![i] != null && mChild!![i]!!.visibility == View.GONE) {
                addView(mChild!![i])
            }
        }
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
    }

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0) {}
    constructor(context: Context?) : this(context, null) {}

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Reordering happens before super.onLayout, so the grid positions children in their new
        // order.
        arrangeElements()
        super.onLayout(changed, left, top, right, bottom)
    }
}
