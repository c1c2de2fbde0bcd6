/*
 * A check box that, when inflated with attributes, applies a TypefaceCache font from the fontType
 * code (default -1) and, outside the layout editor, tints its box according to its checked state.
 */
package com.rensabex.customview

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatCheckBox

import com.rensabex.utils.DownloadHelper
import com.rensabex.R
import com.rensabex.preferences.PreferenceHelper

class CustomCheckbox : AppCompatCheckBox {

    constructor(context: Context?) : super(context!!)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.FontTextView)
            val typechecbox = a.getInt(R.styleable.FontTextView_fontType, -1)
            val tf = TypefaceCache.get(context.assets, typechecbox)
            this.typeface = tf
            a.recycle()
            if (!isInEditMode){
                setCheckBoxColor(this@CustomCheckbox,context)
            }
        }
    }

    /**
     * Builds the tint from the context's graytext color and DownloadHelper's primary color; a null
     * context fails at the non-null assertion.
     */
    fun setCheckBoxColor(checkbox: AppCompatCheckBox?,context: Context?) {
        val checkStates = arrayOf(
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_checked)
        )
        val checkColors = intArrayOf(
            context!!.getColor(R.color.graytext),
            DownloadHelper.getPrimaryColor(PreferenceHelper)
        )
        val myCheckColorList = ColorStateList(checkStates, checkColors)
        // An unchecked box matches the first row and gets graytext; a checked box gets the primary
        // color.
        buttonTintList = myCheckColorList
    }
}
