/*
 * Routes a CompoundButton's checked-state changes to one of three static handlers chosen by the
 * mode. It holds no other state, so each handler receives only the button and its new checked
 * value.
 */
package com.rensabex.fragments.task.MyTask;

import android.widget.CompoundButton;

import com.rensabex.fragments.task.MyTask.Adapter.TaskStepEditListViewAdapter;

/**
 * Checked change listener for TaskCheckedChangeListener.
 */
public final class TaskCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * getReference to the mode.
     */
    public final int mMode;


    /**
     * Constructor for TaskCheckedChangeListener.
     *
     * @param mode get value for mode.
     */
    public TaskCheckedChangeListener(final int mode) {
        this.mMode = mode;
    }


    @Override
    public void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        // Mode 0 goes to MyOtherForTaskListViewFragment and mode 1 to MyTaskListViewFragment.
        switch (mMode) {
            case 0:
                MyOtherForTaskListViewFragment.onCompleteCheckedChanged(compoundButton, isChecked);
                break;
            case 1:
                MyTaskListViewFragment.onCompleteCheckedChanged(compoundButton, isChecked);
                break;
            // Mode 2 and any other value outside 0 and 1 reach TaskStepEditListViewAdapter's
            // handler.
            default:
                TaskStepEditListViewAdapter.onStepCheckedChanged(compoundButton, isChecked);
                break;
        }
    }
}
