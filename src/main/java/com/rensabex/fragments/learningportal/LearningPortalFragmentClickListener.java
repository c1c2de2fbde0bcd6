/*
 * Routes clicks from the filter dialog's controls to six static LearningPortalFragmentNew
 * handlers, letting many views share one listener type that differs only by the kind fixed at
 * construction. Each handler gets the fragment and the clicked view.
 */
package com.rensabex.fragments.learningportal;

import android.view.View;

public final class LearningPortalFragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final LearningPortalFragmentNew fragment;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                LearningPortalFragmentNew.onFilterDialogSeventhClick(this.fragment, view);
                return;
            case 1:
                LearningPortalFragmentNew.onFilterDialogSecondClick(this.fragment, view);
                return;
            case 2:
                LearningPortalFragmentNew.onFilterDialogThirdClick(this.fragment, view);
                return;
            case 3:
                LearningPortalFragmentNew.onFilterDialogFourthClick(this.fragment, view);
                return;
            case 4:
                LearningPortalFragmentNew.onFilterDialogOptionClick(this.fragment, view);
                return;
            // Kind 5 and any value not matched above, negatives included, all dismiss the filter
            // dialog.
            default:
                LearningPortalFragmentNew.onFilterDialogDismiss(this.fragment, view);
                return;
        }
    }

    public LearningPortalFragmentClickListener(LearningPortalFragmentNew learningPortalFragmentNew, int kind) {
        this.kind = kind;
        this.fragment = learningPortalFragmentNew;
    }
}
