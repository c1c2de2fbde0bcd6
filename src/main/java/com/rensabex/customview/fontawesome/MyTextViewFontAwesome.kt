/*
 * Shows icon glyphs by giving this text view one of four icon font assets from a shared cache,
 * picked by three boolean XML attributes. The attribute-reading constructor loads the flags into
 * fields and then calls init to set the typeface, while the one-argument constructor skips both
 * and keeps the default typeface.
 */
package com.rensabex.customview.fontawesome

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.rensabex.R

class MyTextViewFontAwesome : AppCompatTextView {

    private var isSolidIcon = false
    private var isBrandingIcon = false
    private var isRegularIcon = false

    constructor(context: Context) : super(context)

    /**
     * Passing defStyle 0 sends XML inflation through the attribute-reading constructor below.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    // Picks the icon font by the style flags; brand wins over solid, solid over regular.
    private fun init() {
        if (isBrandingIcon) {
            typeface = FontCache.INSTANCE.get(context, "font/fa_brands.ttf")
        } else if (isSolidIcon) {
            typeface = FontCache.INSTANCE.get(context, "font/fa_solid.ttf")
        } else if (isRegularIcon) {
            typeface = FontCache.INSTANCE.get(context, "font/fa_regular.ttf")
        } else {
            // Reached when every flag is false, which is also the result when none of the
            // attributes are set.
            typeface = FontCache.INSTANCE.get(context, "font/fontawesome_webfont.ttf")
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.FontAwesomeTextView, 0, 0)
        isSolidIcon = array.getBoolean(R.styleable.FontAwesomeTextView_solid_icon, false)
        isBrandingIcon = array.getBoolean(R.styleable.FontAwesomeTextView_brand_icon, false)
        isRegularIcon = array.getBoolean(R.styleable.FontAwesomeTextView_regular_icon, false)
        // Must come after the flags are read, because init only looks at the fields.
        init()
    }
}
