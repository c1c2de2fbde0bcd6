/*
 * Sizes an image view so its measured height comes only from the width spec, at two thirds of it;
 * the parent's height spec is ignored.
 */
package com.rensabex.customview

import android.content.Context
import android.util.AttributeSet

/*
* 2:3 ratio for Image view
*/
class AspectRatioImageView : androidx.appcompat.widget.AppCompatImageView {

    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?): super(context!!, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defaultStyleAttr: Int) : super(context!!, attrs, defaultStyleAttr) 

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        val width = MeasureSpec.getSize(widthMeasureSpec)
        val ratio = 3
        val mul = 2
        // The division runs first and truncates, so a width of 100 gives 100 / 3 = 33, then 66.
        setMeasuredDimension(width, width / ratio * mul)
    }
}
