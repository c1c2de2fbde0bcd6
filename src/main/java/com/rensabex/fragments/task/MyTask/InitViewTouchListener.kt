package com.rensabex.fragments.task.MyTask

import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

/** Never intercepts touches, so item views handle them themselves. */
class InitViewTouchListener : RecyclerView.SimpleOnItemTouchListener() {

    /**
     * Returning false leaves every gesture with the child views; the RecyclerView never takes them
     * over.
     */
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        return false
    }

}
