package com.rensabex.customview.fontawesome;


import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

/**
 * Internal cache to avoid reloading font files on every load
 *
 */
public final class FontCache {

    public static final FontCache INSTANCE = new FontCache();

    public static final String FA_FONT_BRANDS = "font/fa_brands.ttf";

    public static final String FA_FONT_REGULAR = "font/fa_regular.ttf";

    public static final String FA_FONT_SOLID = "font/fa_solid.ttf";

    public static final String FA_FONT_WEBFONT = "font/fontawesome_webfont.ttf";

    /**
     * Hashtable is synchronized, but the check-then-put in get is not atomic; two threads may both
     * load the same font, and the last put wins.
     */
    private static final Hashtable<String, Typeface> fontCache = new Hashtable<String, Typeface>();

    private FontCache() {}

    /**
     * Load new font, cache Typeface, return new font or the cached font.
     *
     * @param context  the context
     * @param fontName the name
     * @return the typeface
     */
    public final Typeface get(Context context, String fontName) {
        // Keyed by the asset path, so each font file is read from assets at most once per process
        // unless loading fails.
        Typeface tf = fontCache.get(fontName);
        if (tf == null) {
            try {
                tf = Typeface.createFromAsset(context.getAssets(), fontName);
            } catch (Exception e) {
                return null;
            }
            fontCache.put(fontName, tf);
        }
        return tf;
    }

}
