/*
 * A text input field that styles itself when inflated, using its XML attributes and android:tag.
 * Its only constructor takes attrs and applies the fontType typeface. For a tag matching one of
 * four string resources, it tints the cursor through setEditTextColor and sets a focus-dependent
 * background tint and a hint color. An unrecognized tag leaves all colors unchanged, and no tag
 * just sets black text. Preference colors are parsed from strings held by PreferenceHelper, so
 * that singleton must be populated first.
 */
package com.rensabex.customview

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.EditText
import android.widget.TextView

import androidx.annotation.ColorInt

import com.rensabex.utils.DownloadHelper
import com.google.android.material.textfield.TextInputEditText
import com.rensabex.R
import com.rensabex.preferences.PreferenceHelper

import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

import java.lang.reflect.Field

/**
 * It is a custom EditText which applies the font given by the fontType attribute
 */

@SuppressLint("CustomViewStyleable")
class CustomEditText : TextInputEditText {
    /**
     * Font code from fontType, -1 when the attribute is absent; it is only read in the
     * constructor.
     */
    private var mTypefaceCode: Int = 0

    @SuppressLint("NewApi", "RestrictedApi")
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.FontTextView)
            mTypefaceCode = a.getInt(R.styleable.FontTextView_fontType, -1)
            val tf = TypefaceCache.get(context.assets, mTypefaceCode)
            typeface = tf
            a.recycle()

            // A ColorStateList returns the color of its first matching row, so a focused field
            // takes the first color of each array below and an unfocused one takes the second.
            val states = arrayOf(
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(-android.R.attr.state_focused),
                intArrayOf(android.R.attr.state_enabled)
            )
            if (this.tag != null) {
                if (tag.toString().equals(context.getString(R.string.primarycolor), true)) {
                    // Passes this view so the reflected cursor drawable is tinted with the same
                    // color as the focused tint.
                    setEditTextColor(
                        Color.parseColor(PreferenceHelper.instance!!.primaryColor!!),
                        this
                    )
                    // Focused uses the stored primary color string; unfocused uses
                    // DownloadHelper.getPrimaryColor.
                    val colors = intArrayOf(
                        Color.parseColor(PreferenceHelper.instance!!.primaryColor!!),
                        DownloadHelper.getPrimaryColor(
                            PreferenceHelper
                        ),
                        DownloadHelper.getPrimaryColor(
                            PreferenceHelper
                        )
                    )
                    // Set through the AppCompat support property, which the RestrictedApi
                    // suppression on the constructor covers.
                    supportBackgroundTintList = ColorStateList(states, colors)
                    setHintTextColor(
                        Color.parseColor(
                            PreferenceHelper.instance!!.secondaryBackgroundColor!!
                        )
                    )
                } else if (tag.toString()
                        .equals(context.getString(R.string.mainbackgroundcolor), true)
                ) {
                    setEditTextColor(
                        Color.parseColor(PreferenceHelper.instance!!.mainBackgroundColor!!),
                        this
                    )
                    // When the field is unfocused, the underline takes a fixed color literal
                    // instead of the background color.
                    val colors = intArrayOf(
                        Color.parseColor(PreferenceHelper.instance!!.mainBackgroundColor!!),
                        Color.parseColor("#80FFFFFF"),
                        Color.parseColor(PreferenceHelper.instance!!.mainBackgroundColor!!)
                    )
                    supportBackgroundTintList = ColorStateList(states, colors)
                    setHintTextColor(
                        Color.parseColor(
                            PreferenceHelper.instance!!.secondaryBackgroundColor!!
                        )
                    )
                } else if (tag.toString()
                        .equals(context.getString(R.string.secondarybackgroundcolor), true)
                ) {
                    setEditTextColor(
                        Color.parseColor(
                            PreferenceHelper.instance!!.secondaryBackgroundColor!!
                        ), this
                    )
                    // All entries are equal, so focus does not change the tint.
                    val colors = intArrayOf(
                        Color.parseColor(PreferenceHelper.instance!!.secondaryBackgroundColor!!),
                        Color.parseColor(PreferenceHelper.instance!!.secondaryBackgroundColor!!),
                       Color.parseColor(PreferenceHelper.instance!!.secondaryBackgroundColor!!)
                    )
                    supportBackgroundTintList = ColorStateList(states, colors)
                    setHintTextColor(
                        Color.parseColor(
                            PreferenceHelper.instance!!.secondaryBackgroundColor!!
                        )
                    )
                } else if (tag.toString().equals(context.getString(R.string.white), true)) {
                    // The white branch uses only resource colors, so it needs no stored
                    // preferences.
                    setEditTextColor(context.getColor(R.color.white),this)
                    val colors = intArrayOf(
                        context.getColor(R.color.white),
                        context.getColor(R.color.white),
                        context.getColor(R.color.white)
                    )
                    supportBackgroundTintList = ColorStateList(states, colors)
                    setHintTextColor(context.getColor(R.color.white))
                }
            } else {
                // Without a tag, only the text color changes; the cursor, tint and hint keep their
                // defaults.
                setTextColor(context.getColor(R.color.black))
            }
        }
    }


    /**
     * Invoke this method to change the cursor color and cursor drawable color.
     */
    @SuppressLint("DiscouragedPrivateApi", "SoonBlockedPrivateApi")
    fun setEditTextColor(@ColorInt textCursorHandleColor: Int, editText: EditText) {
        // Reaches TextView and Editor internals through reflection. If a field is missing, the
        // resource id yields no drawable, or access is refused, the exception is printed and the
        // cursor keeps its previous look.
        try {
            val drawables: Array<Drawable?> = arrayOfNulls(2)
            val cursorDrawableRes: Field =
                TextView::class.java.getDeclaredField("mCursorDrawableRes")
            cursorDrawableRes.setAccessible(true)
            // Reads the resource id of the cursor drawable the text view was configured with.
            val mCursorDrawableRes: Int = cursorDrawableRes.getInt(editText)
            val editorField: Field = TextView::class.java.getDeclaredField("mEditor")
            editorField.setAccessible(true)
            val editor = editorField.get(editText)
            val drawable = editText.context.getDrawable(mCursorDrawableRes)
            // Both slots reference one drawable object, so the single color filter below tints
            // both.
            drawables[0] = drawable
            drawables[1] = drawable
            // SRC_ATOP keeps the drawable's shape and alpha and paints it in the given color.
            drawable!!.setColorFilter(
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(textCursorHandleColor, BlendModeCompat.SRC_ATOP)
            )
            val mCursorDrawable = editor.javaClass.getDeclaredField("mCursorDrawable")
            mCursorDrawable.setAccessible(true)
            // Replaces the editor's cursor drawable array with the tinted pair.
            mCursorDrawable.set(editor, drawables)
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }
}
