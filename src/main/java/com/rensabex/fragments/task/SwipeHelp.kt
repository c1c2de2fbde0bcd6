/*
 * Lets a subclass describe, through instantiateUnderlayButton, fixed-width buttons that a left
 * swipe uncovers. Taps on them are routed back with the row's adapter position. While the row
 * moves, onChildDraw asks the subclass for buttons each frame, paints them from the right edge
 * inward, and stops the row once all of them show. When the swipe completes, onSwiped records the
 * row in swipedPos, keeps its buttons and gives them click regions. The list's touch listener then
 * checks the next finger lift against those regions and closes the row with recoverSwipedItem.
 */
package com.rensabex.fragments.task

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Swipe a row to the left to reveal the buttons that instantiateUnderlayButton puts under it;
 * a tap on a revealed button calls its listener with the row's position. It attaches itself to
 * the given list when created. With disabled true, rows do not swipe.
 */
abstract class SwipeHelp(
    context: Context,
    private val recyclerView: RecyclerView,
    private val disabled: Boolean
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    /**
     * Width of each button: 80 dp in pixels, so 220 px at density 2.75.
     */
    private val buttonWidth = (context.resources.displayMetrics.density * 80).toInt()
    private val buttons = mutableListOf<UnderlayButton>()
    /**
     * Adapter position of the open row, or -1 when no row is open.
     */
    private var swipedPos = -1

    /**
     * The listener ignores everything except a finger lift while a row is open. Returning false
     * lets the list handle the event as usual.
     */
    @SuppressLint("ClickableViewAccessibility")
    private val onTouchListener = View.OnTouchListener { _, e ->
        if (swipedPos < 0 || e.action != MotionEvent.ACTION_UP) return@OnTouchListener false
        // Copied because recoverSwipedItem resets swipedPos to -1.
        val pos = swipedPos
        if (buttons.any { it.onClick(e.x, e.y, pos) }) {
            recoverSwipedItem()
            return@OnTouchListener true
        }
        // A tap anywhere else closes the revealed row again.
        recoverSwipedItem()
        false
    }

    init {
        // setOnTouchListener replaces any touch listener set on the list before.
        recyclerView.setOnTouchListener(onTouchListener)
        ItemTouchHelper(this).attachToRecyclerView(recyclerView)
    }

    abstract fun instantiateUnderlayButton(
        viewHolder: RecyclerView.ViewHolder?,
        underlayButtons: MutableList<UnderlayButton>?
    )

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    /**
     * 0 means no swipe direction, so a disabled helper lets no row move.
     */
    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        if (disabled) 0 else super.getSwipeDirs(recyclerView, viewHolder)

    /**
     * The row must travel 30% of its width before the swipe counts.
     */
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float = 0.3f

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val pos = viewHolder.absoluteAdapterPosition
        // A different open row is closed first, so at most one row has live buttons.
        if (swipedPos != pos && swipedPos >= 0) recoverSwipedItem()
        swipedPos = pos
        buttons.clear()
        // Buttons are rebuilt for this row, then placeButtons gives them click regions measured
        // from its right edge.
        instantiateUnderlayButton(viewHolder, buttons)
        placeButtons(viewHolder.itemView)
    }

    override fun onChildDraw(
        c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        var translationX = dX
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0) {
            val list = mutableListOf<UnderlayButton>()
            // Buttons for this frame go into a separate list, so drawing neither clears nor grows
            // the open row's buttons.
            instantiateUnderlayButton(viewHolder, list)
            val item = viewHolder.itemView
            // Travel is capped at the buttons' total width: two 220 px buttons stop the row at
            // -440.
            translationX = maxOf(dX, -(list.size * buttonWidth).toFloat())
            var right = item.right.toFloat()
            for (button in list) {
                // The first button in the list sits at the right edge, and each next one to its
                // left.
                val rect = RectF(right - buttonWidth, item.top.toFloat(), right, item.bottom.toFloat())
                button.draw(c, rect)
                right -= buttonWidth
            }
        }
        super.onChildDraw(c, recyclerView, viewHolder, translationX, dY, actionState, isCurrentlyActive)
    }

    private fun placeButtons(item: View) {
        var right = item.right.toFloat()
        for (button in buttons) {
            button.clickRegion = RectF(right - buttonWidth, item.top.toFloat(), right, item.bottom.toFloat())
            right -= buttonWidth
        }
    }

    private fun recoverSwipedItem() {
        val pos = swipedPos
        swipedPos = -1
        buttons.clear()
        // The adapter is asked to rebind the row. With no adapter, nothing is redrawn.
        if (pos >= 0) recyclerView.adapter?.notifyItemChanged(pos)
    }

    /** One button under a swiped row: its icon, its background colour and what a tap does. */
    class UnderlayButton(
        private val drawable: Drawable?,
        private val color: Int,
        private val clickListener: UnderlayButtonClickListener
    ) {
        internal var clickRegion: RectF? = null

        internal fun onClick(x: Float, y: Float, pos: Int): Boolean {
            // A button has no region until placeButtons or draw sets one, and cannot be tapped
            // before then.
            if (clickRegion?.contains(x, y) != true) return false
            clickListener.onClick(pos)
            return true
        }

        internal fun draw(c: Canvas, rect: RectF) {
            val paint = Paint()
            paint.color = color
            c.drawRect(rect, paint)
            drawable?.let {
                // The icon's side is half the shorter side of the rect: 220 × 150 gives a 75 px
                // square, centred.
                val size = minOf(rect.width(), rect.height()).toInt() / 2
                val left = (rect.centerX() - size / 2).toInt()
                val top = (rect.centerY() - size / 2).toInt()
                it.setBounds(left, top, left + size, top + size)
                it.draw(c)
            }
            // Drawing moves the click region to where the button was last painted.
            clickRegion = rect
        }
    }

    fun interface UnderlayButtonClickListener {
        fun onClick(pos: Int)
    }
}
