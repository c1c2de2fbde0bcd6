package com.rensabex.fragments.task.MyTask;

/**
 * Runnable for AddNewTaskRunnable.
 */
public final class AddNewTaskRunnable implements Runnable {

    /**
     * getReference to the mode.
     */
    public final int mMode;

    /**
     * getReference to the activity.
     */
    public final AddNewTaskActivity mActivity;


    /**
     * Constructor for AddNewTaskRunnable.
     *
     * @param activity get value for activity.
     * @param mode     get value for mode.
     */
    public AddNewTaskRunnable(final AddNewTaskActivity activity, final int mode) {
        this.mMode = mode;
        this.mActivity = activity;
    }


    @Override
    public void run() {
        // Each mode runs a fixed step of the activity, and any value outside 0 to 4 runs the
        // four-inner step.
        switch (mMode) {
            case 0:
                AddNewTaskActivity.onIntiviewSixStep(mActivity);
                break;
            case 1:
                AddNewTaskActivity.initView(mActivity);
                break;
            case 2:
                AddNewTaskActivity.onInitViewFiveRunnable(mActivity);
                break;
            case 3:
                AddNewTaskActivity.onInitViewFiveInnerRunnable(mActivity);
                break;
            case 4:
                AddNewTaskActivity.onInitViewFourRunnable(mActivity);
                break;
            // This default has no break, but it is the last branch, so nothing falls through.
            default:
                AddNewTaskActivity.onInitViewFourInnerRunnable(mActivity);
        }
    }
}
