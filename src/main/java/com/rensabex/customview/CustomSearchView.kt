/*
 * A search view that, when inflated with attributes, puts the fontType typeface on its inner query
 * text field and makes itself non-focusable.
 */
package com.rensabex.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.SearchView
import android.widget.TextView

import com.rensabex.R

class CustomSearchView : SearchView{
    private var mTypefaceCode: Int = 0


    constructor(context: Context):super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (attrs != null)
        {
            val a = context.obtainStyledAttributes(attrs, R.styleable.FontTextView)
            mTypefaceCode = a.getInt(R.styleable.FontTextView_fontType, -1)
            // The typeface goes on the framework's inner query TextView, found below by resolving
            // its id name at runtime, since SearchView itself has no typeface.
            val tf = TypefaceCache.get(context.assets, mTypefaceCode)
            (this.findViewById(this.context.resources.getIdentifier("android:id/search_src_text", null, null)) as TextView).typeface = tf
            this.isFocusable = false
            a.recycle()
        }
    }

}
