package com.rensabex.fragments.task.MyTask;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

/**
 * Callback for ListOrDialogCallback.
 */
public final class ListOrDialogCallback implements w7.l_2 {

    /**
     * getReference to the mode.
     */
    public final int mMode;

    /**
     * getReference to the target.
     */
    public final Object mTarget;


    /**
     * Constructor for ListOrDialogCallback.
     *
     * @param target get value for target.
     * @param mode   get value for mode.
     */
    public ListOrDialogCallback(final Object target, final int mode) {
        this.mMode = mode;
        this.mTarget = target;
    }


    @Override
    public Object invoke(Object arg) {
        // Both mTarget and arg are cast according to the mode.
        switch (mMode) {
            // Modes 0 and 1 need a MyOtherForTaskListViewFragment target and a List argument.
            case 0:
                return MyOtherForTaskListViewFragment$getCompleteListView$2.onCompleteListChanged((MyOtherForTaskListViewFragment) mTarget, (List) arg);
            case 1:
                return MyOtherForTaskListViewFragment$getFilterListView$2.onTaskListLoaded((MyOtherForTaskListViewFragment) mTarget, (List) arg);
            // Any other mode needs an AddNewTaskActivity target and a MaterialDialog argument,
            // otherwise the cast throws ClassCastException.
            default:
                return AddNewTaskActivity.onRecordingDialogShown((AddNewTaskActivity) mTarget, (MaterialDialog) arg);
        }
    }
}
