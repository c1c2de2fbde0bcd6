/*
 * Dispatches a checked-state change either to the learning portal fragment or to a Chip's own
 * listener, depending on kind. The target is held as a plain Object and cast per branch, so kind 0
 * needs a LearningPortalFragmentNew and any other kind a Chip, or the cast throws
 * ClassCastException.
 */
package com.rensabex.fragments.learningportal;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class LearningPortalCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0:
                LearningPortalFragmentNew.onFilterSwitchChanged((LearningPortalFragmentNew) this.target, compoundButton, isChecked);
                return;
            // The chip's D field is read on every change, so a listener set or cleared later still
            // takes effect; when it is null the change is simply dropped.
            default:
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = ((Chip) this.target).D;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
                    return;
                }
                return;
        }
    }

    public LearningPortalCheckedChangeListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }
}
