package com.rensabex.fragments.task.MyTask;

import android.content.DialogInterface;

/**
 * Click listener for EditTaskDialogClickListener.
 */
public final class EditTaskDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * getReference to the mode.
     */
    public final int mMode;

    /**
     * getReference to the activity.
     */
    public final EditTaskListViewActivity mActivity;


    /**
     * Constructor for EditTaskDialogClickListener.
     *
     * @param activity get value for activity.
     * @param mode     get value for mode.
     */
    public EditTaskDialogClickListener(final EditTaskListViewActivity activity, final int mode) {
        this.mMode = mode;
        this.mActivity = activity;
    }


    @Override
    public void onClick(final DialogInterface dialogInterface, final int i) {
        // Mode 0 confirms the update, and any other mode cancels it.
        switch (mMode) {
            case 0:
                // The button index i is passed through unchanged.
                EditTaskListViewActivity$upDateTask$1.onConfirmUpdateClick(mActivity, dialogInterface, i);
                break;
            default:
                EditTaskListViewActivity$upDateTask$1.onCancelUpdateClick(mActivity, dialogInterface, i);
        }
    }
}
