package com.rensabex.fragments.task.MyTask;

import android.view.View;

/**
 * Click listener for MyOtherTaskListViewClickListener.
 */
public final class MyOtherTaskListViewClickListener implements View.OnClickListener {

    /**
     * getReference to the mode.
     */
    public final int mMode;

    /**
     * getReference to the fragment.
     */
    public final MyOtherForTaskListViewFragment mFragment;


    /**
     * Constructor for MyOtherTaskListViewClickListener.
     *
     * @param fragment get value for fragment.
     * @param mode     get value for mode.
     */
    public MyOtherTaskListViewClickListener(final MyOtherForTaskListViewFragment fragment,
                                     final int mode) {
        this.mMode = mode;
        this.mFragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        // Mode 0 assigns a person, and any other mode closes the assign dialog.
        switch (mMode) {
            case 0:
                MyOtherForTaskListViewFragment.onAssignPersonClick(mFragment, view);
                break;
            default:
                MyOtherForTaskListViewFragment.onCloseAssignDialog(mFragment, view);
        }
    }
}
