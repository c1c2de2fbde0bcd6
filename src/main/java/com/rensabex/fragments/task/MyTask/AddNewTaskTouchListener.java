package com.rensabex.fragments.task.MyTask;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener for AddNewTaskTouchListener.
 */
public final class AddNewTaskTouchListener implements View.OnTouchListener {

    /**
     * getReference to the mode.
     */
    public final int mMode;

    /**
     * getReference to the activity.
     */
    public final AddNewTaskActivity mActivity;


    /**
     * Constructor for AddNewTaskTouchListener.
     *
     * @param activity get value for activity.
     * @param mode     get value for mode.
     */
    public AddNewTaskTouchListener(final AddNewTaskActivity activity, final int mode) {
        this.mMode = mode;
        this.mActivity = activity;
    }


    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        // Mode 0 maps to the four-touch handler and mode 1 to the five-touch handler, while every
        // other value goes to the six-touch handler.
        switch (mMode) {
            case 0:
                // The handler's return value tells Android whether the touch was consumed.
                return AddNewTaskActivity.onInitViewFourTouch(mActivity, view, motionEvent);
            case 1:
                return AddNewTaskActivity.onInitViewFiveTouch(mActivity, view, motionEvent);
            default:
                return AddNewTaskActivity.onInitViewSixTouch(mActivity, view, motionEvent);
        }
    }
}
