/*
 * Forwards View clicks to one of ten static handlers on EditTaskListViewActivity. The integer mode
 * fixed at construction chooses the handler, and each click passes the stored activity and the
 * clicked view along. Each control needs its own instance with its own mode.
 */
package com.rensabex.fragments.task.MyTask;

import android.view.View;

/**
 * Click listener for EditTaskClickListener.
 */
public final class EditTaskClickListener implements View.OnClickListener {

    /**
     * getReference to the mode.
     */
    public final int mMode;

    /**
     * getReference to the activity.
     */
    public final EditTaskListViewActivity mActivity;


    /**
     * Constructor for EditTaskClickListener.
     *
     * @param activity get value for activity.
     * @param mode     get value for mode.
     */
    public EditTaskClickListener(final EditTaskListViewActivity activity, final int mode) {
        // Both values are final, so a listener keeps one target for its whole life.
        this.mMode = mode;
        this.mActivity = activity;
    }

    @Override
    public void onClick(final View view) {
        // Modes 0 to 8 each map to their own handler; mode 2 reaches showAssignTask, which is a
        // separate method from showAssignTaskMain.
        switch (mMode) {
            case 0:
                EditTaskListViewActivity.onSubmitConfirmClick(mActivity, view);
                break;
            case 1:
                EditTaskListViewActivity.onSubmitDialogDismiss(mActivity, view);
                break;
            case 2:
                EditTaskListViewActivity.showAssignTask(mActivity, view);
                break;
            case 3:
                EditTaskListViewActivity.onUpdateClick(mActivity, view);
                break;
            case 4:
                EditTaskListViewActivity.onCancelClick(mActivity, view);
                break;
            case 5:
                EditTaskListViewActivity.onCloseClick(mActivity, view);
                break;
            case 6:
                EditTaskListViewActivity.onFilePickClick(mActivity, view);
                break;
            case 7:
                EditTaskListViewActivity.onVideoPickClick(mActivity, view);
                break;
            case 8:
                EditTaskListViewActivity.onImagePickClick(mActivity, view);
                break;
            // Every mode outside 0 to 8, such as 9 or -1, falls through to showAssignTaskMain.
            default:
                EditTaskListViewActivity.showAssignTaskMain(mActivity, view);
        }
    }
}
