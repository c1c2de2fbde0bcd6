package com.rensabex.fragments.task.MyTask;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener for AddNewTaskDialogClickListener.
 */
public final class AddNewTaskDialogClickListener implements View.OnClickListener {

    /**
     * getReference to the mode.
     */
    public final int mMode;

    /**
     * getReference to the listener.
     */
    public final View.OnCreateContextMenuListener mListener;


    /**
     * Constructor for AddNewTaskDialogClickListener.
     *
     * @param listener get value for listener.
     * @param mode     get value for mode.
     */
    public AddNewTaskDialogClickListener(final View.OnCreateContextMenuListener listener,
                                  final int mode) {
        this.mMode = mode;
        this.mListener = listener;
    }

    @Override
    public void onClick(final View view) {
        // The same field holds either a Dialog or a MyTaskListViewFragment, and the mode must
        // match its actual type, otherwise the cast throws ClassCastException.
        switch (mMode) {
            case 0:
                AddNewTaskActivity.onDismissDialogClick((Dialog) mListener, view);
                break;
            // Every mode other than 0 treats the target as a fragment and runs the add-task button
            // action.
            default:
                MyTaskListViewFragment.onFabAddTaskClick((MyTaskListViewFragment) mListener, view);
                break;
        }
    }
}
