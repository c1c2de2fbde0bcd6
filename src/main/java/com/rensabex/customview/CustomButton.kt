/*
 * Styles a button when it is inflated, using its XML attributes and android:tag. The constructor
 * reads a font code from the FontTextView styleable and applies the typeface from TypefaceCache.
 * Outside the layout editor, it then compares the tag case-insensitively with several string
 * resources to choose a text color and a pressed/unpressed background tint. Colors come from hex
 * strings held by the PreferenceHelper singleton, from DownloadHelper.getPrimaryColor, or from
 * color resources, so the preferences must be loaded before any styled button is inflated.
 */
package com.rensabex.customview

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton

import com.rensabex.utils.DownloadHelper
import com.rensabex.R
import com.rensabex.preferences.PreferenceHelper

class CustomButton : AppCompatButton {
    /**
     * Font code from fontType, 2 when the attribute is missing; it is only read inside the
     * constructor.
     */
    private var mTypefaceCode: Int = 0

    /**
     * A button built in code without attributes keeps the default font and colors; a null context
     * fails at the non-null assertion.
     */
    constructor(context: Context?) : super(context!!)

    @SuppressLint("NewApi", "RestrictedApi")
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.FontTextView)
            mTypefaceCode = a.getInt(R.styleable.FontTextView_fontType, 2)
            val tf = TypefaceCache.get(context.assets, mTypefaceCode)
            this.typeface = tf
            a.recycle()
            if (!isInEditMode) {
                // Row order matters: a ColorStateList returns the color of the first row whose
                // states match, so pressed is tested before not-pressed, and each color array
                // below lists the pressed color first.
                val states = arrayOf(
                    intArrayOf(android.R.attr.state_pressed),
                    intArrayOf(-android.R.attr.state_pressed)
                )
                // The tag comes from android:tag, which the superclass constructor has already
                // read from attrs, so it can be tested here.
                if (this.tag!=null){
                    if (this.tag.toString().equals(context.getString(R.string.primarycolor), true)) {
                        // Each preference value is a color string; a null value fails at !! and an
                        // unparsable one makes Color.parseColor throw, which aborts inflation.
                        setTextColor(Color.parseColor(PreferenceHelper.instance!!.primaryColor!!))
                        val colors = intArrayOf(
                            Color.parseColor(PreferenceHelper.instance!!.mainBackgroundColor!!),
                            Color.parseColor(PreferenceHelper.instance!!.mainBackgroundColor!!)
                        )
                        // Both entries are equal, so pressing does not change the tint.
                        backgroundTintList = ColorStateList(states, colors)
                    } else if (this.tag.toString()
                            .equals(context.getString(R.string.mainbackgroundcolor), true)
                    ) {
                        setTextColor(Color.parseColor(PreferenceHelper.instance!!.mainBackgroundColor!!))
                        // Pressed shows the stored primary color string; unpressed shows whatever
                        // DownloadHelper.getPrimaryColor returns.
                        val colors = intArrayOf(
                            Color.parseColor(PreferenceHelper.instance!!.primaryColor!!),
                            DownloadHelper.getPrimaryColor(PreferenceHelper)
                        )
                        backgroundTintList = ColorStateList(states, colors)
                    } else if (this.tag.toString()
                            .equals(context.getString(R.string.secondarybackgroundcolor), true)
                    ) {
                        setTextColor(Color.parseColor(PreferenceHelper.instance!!.secondaryBackgroundColor!!))
                        val colors = intArrayOf(
                            Color.parseColor(PreferenceHelper.instance!!.primaryColor!!),
                            DownloadHelper.getPrimaryColor(
                                PreferenceHelper
                            )
                        )
                        backgroundTintList = ColorStateList(states, colors)
                    } else if (this.tag.toString()
                            .equals(context.getString(R.string.transperentcolor), true)
                    ) {
                        setTextColor(context.getColor(R.color.black54))
                        // No tint is set here; the background drawable itself is replaced by a
                        // transparent color.
                        setBackgroundColor(context.getColor(android.R.color.transparent))
                    } else if (this.tag.toString().equals(context.getString(R.string.redcolor), true)
                    ) {
                        setTextColor(context.getColor(R.color.white))
                        val colors = intArrayOf(
                            context.getColor(R.color.red),
                            context.getColor(R.color.red)
                        )
                        backgroundTintList = ColorStateList(states, colors)
                    } else if (this.tag.toString().equals(context.getString(R.string.orangecolor), true)
                    ) {
                        setTextColor(context.getColor(R.color.white))
                        val colors = intArrayOf(
                            context.getColor(R.color.orange),
                            context.getColor(R.color.orange)
                        )
                        backgroundTintList = ColorStateList(states, colors)
                    }else if (this.tag.toString().equals(context.getString(R.string.gray), true)
                    ) {
                        // Only the text color changes; the background keeps the theme's default
                        // look.
                        setTextColor(context.getColor(R.color.black54))

                    } else {
                        // A tag that matches none of the resources gets the same styling as a
                        // button with no tag.
                        setTextColor(context.getColor(R.color.white))
                        val colors = intArrayOf(
                            DownloadHelper.getPrimaryColor(PreferenceHelper),
                            DownloadHelper.getPrimaryColor(PreferenceHelper)
                        )
                        backgroundTintList = ColorStateList(states, colors)
                    }
                }else{
                    // Untagged buttons get white text on the DownloadHelper primary color in both
                    // states.
                    setTextColor(context.getColor(R.color.white))
                    val colors = intArrayOf(
                        DownloadHelper.getPrimaryColor(PreferenceHelper),
                        DownloadHelper.getPrimaryColor(PreferenceHelper)
                    )
                    backgroundTintList = ColorStateList(states, colors)
                }
            }
        }
    }
}
