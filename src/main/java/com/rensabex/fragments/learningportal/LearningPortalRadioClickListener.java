/*
 * Holds a category-choice group of four radio buttons and an image, and on click passes the whole
 * group, the fragment and the clicked view to one of two static handlers chosen by kind. Passing
 * all four buttons lets either handler update every button in the group, not just the one clicked.
 */
package com.rensabex.fragments.learningportal;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

public final class LearningPortalRadioClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * The four buttons keep the order given to the constructor, and both handlers receive them in
     * exactly that order.
     */
    public final RadioButton firstButton;
    public final RadioButton secondButton;
    public final RadioButton thirdButton;
    public final RadioButton fourthButton;
    public final ImageView imageView;
    public final LearningPortalFragmentNew fragment;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                LearningPortalFragmentNew.onChooseCategoryFirstClick(this.fragment, this.imageView, this.firstButton, this.secondButton, this.thirdButton, this.fourthButton, view);
                return;
            // Any kind other than 0 runs the second category handler.
            default:
                LearningPortalFragmentNew.onChooseCategorySecondClick(this.fragment, this.imageView, this.firstButton, this.secondButton, this.thirdButton, this.fourthButton, view);
                return;
        }
    }

    /**
     * The radioButton to radioButton4 arguments map in order onto first to fourth, so swapping
     * them at the call site changes which button each handler treats as which.
     */
    public LearningPortalRadioClickListener(LearningPortalFragmentNew learningPortalFragmentNew, ImageView imageView, RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4, int kind) {
        this.kind = kind;
        this.fragment = learningPortalFragmentNew;
        this.imageView = imageView;
        this.firstButton = radioButton;
        this.secondButton = radioButton2;
        this.thirdButton = radioButton3;
        this.fourthButton = radioButton4;
    }
}
