/*
 * A toggle button measured as a square whose side is the width spec's size. Its font is chosen by
 * the fontType attribute of the FontTextView styleable and loaded through TypefaceCache.
 */
package com.rensabex.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.rensabex.R
import androidx.appcompat.widget.AppCompatToggleButton

class SquareToggleButton : AppCompatToggleButton {
    private var mTypefaceCode = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val size = View.MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(size, size)
    }

    /**
     * Built without attributes, the button keeps its default typeface.
     */
    constructor(context: Context) : super(context, null) {

    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (attrs != null) {
            val attributes = context.obtainStyledAttributes(
                attrs, R.styleable.FontTextView)
            // A missing fontType gives -1, which TypefaceCache maps to the regular font. recycle
            // releases the TypedArray once the value has been read.
            mTypefaceCode = attributes.getInt(R.styleable.FontTextView_fontType, -1)
            typeface = TypefaceCache.get(
                context.assets,
                mTypefaceCode
            )
            attributes.recycle()
        }

    }
}
