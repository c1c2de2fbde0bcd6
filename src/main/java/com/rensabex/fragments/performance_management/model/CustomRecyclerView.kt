package com.rensabex.fragments.performance_management.model

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView that ignores all touch events
 * @param context Context
 * @param attributeSet AttributeSet, null when created programmatically
 * @param defStyle Int default style, 0 when not given
 */
class CustomRecyclerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attributeSet, defStyle) {

    /**
     * Intercept the touch event and return false
     * @param e MotionEvent
     * @return Boolean
     * */
    override fun onInterceptTouchEvent(e: MotionEvent) = false

    /**
     * Do not handle the touch event and return false
     * @param e MotionEvent
     * @return Boolean
     * */
    override fun onTouchEvent(e: MotionEvent) = false
}
