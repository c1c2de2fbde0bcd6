package com.rensabex.fragments.task.MyTask;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Click listener for LayoutClickListener.
 */
public final class LayoutClickListener implements View.OnClickListener {

    /**
     * getReference to the mode.
     */
    public final int mMode;

    /**
     * getReference to the layout.
     */
    public final ConstraintLayout mLayout;


    /**
     * Constructor for LayoutClickListener.
     *
     * @param layout get value for layout.
     * @param mode   get value for mode.
     */
    public LayoutClickListener(final ConstraintLayout layout, final int mode) {
        this.mMode = mode;
        this.mLayout = layout;
    }


    @Override
    public void onClick(final View view) {
        // Mode 0 shows the color panel of the other-task list, and any other mode opens the color
        // panel of my-task list.
        switch (mMode) {
            case 0:
                MyOtherForTaskListViewFragment.onShowColorPanel(mLayout, view);
                break;
            default:
                MyTaskListViewFragment.onColorOpenClick(mLayout, view);
                break;
        }
    }
}
