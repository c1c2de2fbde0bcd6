/*
 * A text view that styles itself when inflated, using its XML attributes and android:tag. The
 * attribute constructor applies the typeface for the fontType code from TypefaceCache. Outside the
 * layout editor, it then picks a text color by comparing the tag case-insensitively with string
 * resources: three colors come from strings stored in PreferenceHelper, and one comes from the
 * white resource.
 */
package com.rensabex.customview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.rensabex.R
import com.rensabex.preferences.PreferenceHelper

class CustomTextView : AppCompatTextView {
    constructor(context: Context?):super(context!!)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (attrs != null) {
            // A zero default style attribute and resource mean only the XML attributes and the
            // theme supply fontType, which is -1 when absent.
            val a = context.obtainStyledAttributes(attrs, R.styleable.FontTextView, 0, 0)
            val typetextview = a.getInt(R.styleable.FontTextView_fontType, -1)
            val tf = TypefaceCache.get(context.assets, typetextview)
            this.typeface = tf
            a.recycle()
            if (!isInEditMode) {
                if (this.tag!=null){
                    if (this.tag.toString().equals(context.getString(R.string.primarycolor), true)) {
                        setTextColor(Color.parseColor(PreferenceHelper.instance!!.primaryColor!!))
                    } else if (this.tag.toString()
                            .equals(context.getString(R.string.mainbackgroundcolor), true)
                    ) {
                        setTextColor(Color.parseColor(PreferenceHelper.instance!!.mainBackgroundColor!!))
                    } else if (this.tag.toString()
                            .equals(context.getString(R.string.secondarybackgroundcolor), true)
                    ) {
                        setTextColor(Color.parseColor(PreferenceHelper.instance!!.secondaryBackgroundColor!!))
                    }else if (this.tag.toString()
                            .equals(context.getString(R.string.white), true)
                    ) {
                        setTextColor(context.getColor(R.color.white))
                    }else {
                        // Any other tag falls back to black; with no tag, the text color is left
                        // as the theme sets it.
                        setTextColor(context.getColor(R.color.black))
                    }
                }

            }
        }

        }
}
