/*
 * Routes View clicks to one of twenty-three static handlers on AddNewTaskActivity. The integer
 * mode given at construction picks the handler, and each click passes the stored activity and the
 * clicked view to it. An instance holds just one activity and one mode, so every control that
 * needs a different handler gets its own listener built with its own mode number.
 */
package com.rensabex.fragments.task.MyTask;

import android.view.View;

/**
 * Click listener for AddNewTaskClickListener.
 */
public final class AddNewTaskClickListener implements View.OnClickListener {

    /**
     * getReference to the mode.
     */
    public final int mMode;

    /**
     * getReference to the activity.
     */
    public final AddNewTaskActivity mActivity;


    /**
     * Constructor for AddNewTaskClickListener.
     *
     * @param activity get value for activity.
     * @param mode     get value for mode.
     */
    public AddNewTaskClickListener(final AddNewTaskActivity activity, final int mode) {
        // Both fields are final, so the mode picked here fixes which handler this listener calls
        // for its whole life.
        this.mMode = mode;
        this.mActivity = activity;
    }


    @Override
    public void onClick(final View view) {
        // The mode is checked again on every click; for example, mode 0 reaches
        // onViewControlZeroClick and mode 21 reaches onSubmitDialogClick.
        switch (mMode) {
            case 0:
                // The handlers are static and receive the activity explicitly, so the listener has
                // no link to the activity beyond the mActivity reference it keeps.
                AddNewTaskActivity.onViewControlZeroClick(mActivity, view);
                break;
            case 1:
                AddNewTaskActivity.onGetViewControlAltClick(mActivity, view);
                break;
            case 2:
                AddNewTaskActivity.onGetViewControlClick(mActivity, view);
                break;
            case 3:
                AddNewTaskActivity.onSubmitClick(mActivity, view);
                break;
            case 4:
                AddNewTaskActivity.onViewControlPress(mActivity, view);
                break;
            case 5:
                AddNewTaskActivity.onViewControlTwoClick(mActivity, view);
                break;
            case 6:
                AddNewTaskActivity.onViewControlThreeClick(mActivity, view);
                break;
            case 7:
                AddNewTaskActivity.onViewControlFourClick(mActivity, view);
                break;
            case 8:
                AddNewTaskActivity.onViewControlTap(mActivity, view);
                break;
            case 9:
                AddNewTaskActivity.onViewControlSixClick(mActivity, view);
                break;
            case 10:
                AddNewTaskActivity.onViewControlSevenClick(mActivity, view);
                break;
            case 11:
                AddNewTaskActivity.onViewControlEightClick(mActivity, view);
                break;
            case 12:
                AddNewTaskActivity.onViewControlNineClick(mActivity, view);
                break;
            case 13:
                AddNewTaskActivity.onInitViewZeroClick(mActivity, view);
                break;
            case 14:
                AddNewTaskActivity.onInitViewOneClick(mActivity, view);
                break;
            case 15:
                AddNewTaskActivity.onInitViewTwoClick(mActivity, view);
                break;
            case 16:
                AddNewTaskActivity.onIntiviewThreeClick(mActivity, view);
                break;
            case 17:
                AddNewTaskActivity.onInitViewSevenClick(mActivity, view);
                break;
            case 18:
                AddNewTaskActivity.onHideKeyboardClick(mActivity, view);
                break;
            case 19:
                AddNewTaskActivity.onRecordingThreeClick(mActivity, view);
                break;
            case 20:
                AddNewTaskActivity.onInitViewClick(mActivity, view);
                break;
            case 21:
                AddNewTaskActivity.onSubmitDialogClick(mActivity, view);
                break;
            // Any mode outside 0 to 21, such as 22 or -1, lands here, so an unexpected mode still
            // calls onSubmitDialogClick2 rather than being ignored; with no case after it, no
            // break is needed.
            default:
                AddNewTaskActivity.onSubmitDialogClick2(mActivity, view);
        }
    }
}
