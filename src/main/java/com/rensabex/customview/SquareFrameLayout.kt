/*
 * A FrameLayout forced to be square, with its side taken from the size in the width measure spec.
 */
package com.rensabex.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class SquareFrameLayout : FrameLayout {

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The raw spec size is used rather than the measured width. With an AT_MOST width, this is
        // the largest size the parent allows, not the content width.
        val size = MeasureSpec.getSize(widthMeasureSpec)

        setMeasuredDimension(size, size)
    }
}
