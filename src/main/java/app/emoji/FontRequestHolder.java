/*
 * Holds a result listener and a FontRegistry created fresh for each instance, alongside one shared
 * default helper.
 */
package app.emoji;

import app.helpers.MultiPurposeHelper;

public final class FontRequestHolder {
    public static final MultiPurposeHelper defaultConfig = new MultiPurposeHelper(3);
    public final FontResultListener listener;
    /**
     * Starts at zero for each new holder.
     */
    public int pendingCount = 0;
    public final FontRegistry registry;

    public FontRequestHolder(FontResultListener fontResultListener) {
        FontRegistry fontRegistry = new FontRegistry();
        this.registry = fontRegistry;
        this.listener = fontResultListener;
    }
}
