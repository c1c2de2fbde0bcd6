/*
 * Immutable pair of a drawable resource id and a string resource id, fixed in the constructor and
 * read back through the getters.
 */
package com.rensabex.activity.pathway;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public class IntroCardItem {
    private final int mIntroImage;
    private final int mIntroText;

    public IntroCardItem(@DrawableRes int introImage, @StringRes int text) {
        mIntroImage = introImage;
        mIntroText = text;
    }

    public int getIntroImage() {
        return mIntroImage;
    }

    public int getIntroText() {
        return mIntroText;
    }
}
