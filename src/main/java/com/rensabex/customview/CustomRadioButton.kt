/*
 * A radio button whose attribute constructor looks up a typeface from TypefaceCache by the
 * fontType code, -1 when absent, and applies it; built without attributes, it keeps the default
 * font.
 */
package com.rensabex.customview

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatRadioButton

import com.rensabex.R

/**
 * It is a custom RadioButton which applies the font given by the fontType attribute
 */
class CustomRadioButton : AppCompatRadioButton {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.FontTextView)
            val typeradiobutton = a.getInt(R.styleable.FontTextView_fontType, -1)
            val tf = TypefaceCache.get(context.assets, typeradiobutton)
            this.typeface = tf
            a.recycle()
        }
    }



}
