/*
 * A ViewPager that can block paging in one horizontal direction or stop it entirely. Both touch
 * entry points check isSwipeAllowed before handing the event on. When it refuses, they return
 * false without calling the base class. The X of each ACTION_DOWN is kept as state and compared
 * with every later ACTION_MOVE of that gesture.
 */
package com.rensabex.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class CustomViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    private var initialXValue = 0f
    private var direction =
        SwipeDirection.ALL //in that direction you want to allow navigating pager

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (isSwipeAllowed(event)) {
            super.onInterceptTouchEvent(event)
        } else false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (isSwipeAllowed(event)) {
            super.onTouchEvent(event)
        } else false
    }

    private fun isSwipeAllowed(event: MotionEvent): Boolean {
        if (direction == SwipeDirection.ALL) return true
        if (direction == SwipeDirection.NONE) //disable any swipe
            return false
        // Only LEFT and RIGHT reach this point, and the start X is kept for later moves.
        if (event.action == MotionEvent.ACTION_DOWN) {
            initialXValue = event.x
            return true
        }
        if (event.action == MotionEvent.ACTION_MOVE) {
            try {
                val diffX = event.x - initialXValue
                // With a DOWN at x=100, a MOVE to x=140 gives diffX=40 and is refused under RIGHT,
                // while a MOVE to x=60 gives -40 and is refused under LEFT.
                if (diffX > 0 && direction === SwipeDirection.RIGHT) {
                    return false
                } else if (diffX < 0 && direction === SwipeDirection.LEFT) {
                    return false
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
        return true
    }

    fun setAllowedSwipeDirection(direction: SwipeDirection) {
        this.direction = direction
    }

    enum class SwipeDirection {
        ALL, LEFT, RIGHT, NONE
    }
}
