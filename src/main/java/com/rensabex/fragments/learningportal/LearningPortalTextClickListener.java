/*
 * Lets several filter labels share one listener type: each instance stores a CustomTextView, the
 * fragment and a kind, and on click hands the label, fragment and clicked view to one of five
 * static handlers. The stored label need not be the clicked view, since both are passed
 * separately.
 */
package com.rensabex.fragments.learningportal;

import android.view.View;

import com.rensabex.customview.CustomTextView;

public final class LearningPortalTextClickListener implements View.OnClickListener {
    public final int kind;
    public final CustomTextView textView;
    public final LearningPortalFragmentNew fragment;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                LearningPortalFragmentNew.onTrainingRequirementsFilterFirstClick(this.textView, this.fragment, view);
                return;
            case 1:
                LearningPortalFragmentNew.onTrainingRequirementsFilterSecondClick(this.textView, this.fragment, view);
                return;
            case 2:
                LearningPortalFragmentNew.onTrainingRequirementsFilterThirdClick(this.textView, this.fragment, view);
                return;
            // Takes the same arguments as its neighbours, so only the kind picks this branch.
            case 3:
                LearningPortalFragmentNew.onTrainingFilterClick(this.textView, this.fragment, view);
                return;
            // Kind 4 and every unmatched value run the fifth handler.
            default:
                LearningPortalFragmentNew.onTrainingRequirementsFilterFifthClick(this.textView, this.fragment, view);
                return;
        }
    }

    public LearningPortalTextClickListener(CustomTextView customTextView, LearningPortalFragmentNew learningPortalFragmentNew, int kind) {
        this.kind = kind;
        this.textView = customTextView;
        this.fragment = learningPortalFragmentNew;
    }
}
