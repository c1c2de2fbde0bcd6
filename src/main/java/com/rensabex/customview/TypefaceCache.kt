/*
 * A shared cache that loads each font from the app's assets once and hands back the same Typeface
 * afterwards. Callers pass an integer code, which getTypefaceName turns into an asset path. That
 * path also serves as the cache key, so each font file is created at most once.
 */
package com.rensabex.customview

import android.content.res.AssetManager
import android.graphics.Typeface
import java.util.Hashtable

object TypefaceCache {
    private const val FONT_LIGHT = "fonts/roboto_light.ttf"
    private const val FONT_REGULAR = "fonts/roboto_regular.ttf"
    private const val FONT_MEDIUM = "fonts/roboto_medium.ttf"
    private const val FONT_BOLD = "fonts/roboto_bold.ttf"
    private const val FONT_THIN = "fonts/roboto_thin.ttf"

    /** Cache of created Typeface objects  */
    private val CACHE = Hashtable<String, Typeface>()

    /** Get the Typeface to use for this TextView  */
    @JvmStatic
    operator fun get(assets: AssetManager?, code: Int): Typeface? {
        // Locking the cache makes the check and the insert one step, so two threads cannot both
        // create the same font.
        synchronized(CACHE) {
            val typeface = getTypefaceName(code)
            if (!CACHE.containsKey(typeface)) {
                val createdTypeface = Typeface.createFromAsset(assets, typeface)
                CACHE[typeface] = createdTypeface
            }
            return CACHE[typeface]
        }
    }

    // Font type codes: 0 light, 1 regular, 2 medium, 3 bold, 4 thin
    private fun getTypefaceName(code: Int): String {
        // Codes outside 0 to 4, such as the -1 used for a missing attribute, fall back to the
        // regular font.
        var typeface = FONT_REGULAR
        when (code) {
            0 -> typeface = FONT_LIGHT
            1 -> typeface = FONT_REGULAR
            2 -> typeface = FONT_MEDIUM
            3 -> typeface = FONT_BOLD
            4 -> typeface = FONT_THIN
        }
        return typeface
    }
}
