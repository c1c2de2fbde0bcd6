package com.rensabex.fragments.task;

import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.rensabex.fragments.task.MyTask.AddNewTaskActivity;
import com.rensabex.fragments.task.MyTask.MyOtherForTaskListViewFragment;

/**
 * Touch listener for TaskTouchListener.
 */
public final class TaskTouchListener implements View.OnTouchListener {

    /**
     * getReference to the mode.
     */
    public final int mMode;

    /**
     * getReference to the first.
     */
    public final Object mFirst;
    /**
     * getReference to the second.`
     */
    public final Object mSecond;


    /**
     * Constructor for TaskTouchListener.
     *
     * @param mode   get value for mode.
     * @param first  get value for first.
     * @param second get value for second.
     */
    public TaskTouchListener(final int mode, final Object first, final Object second) {
        this.mMode = mode;
        this.mFirst = first;
        this.mSecond = second;
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {

        // The mode decides how mFirst and mSecond are cast, so passing a pair that does not match
        // the mode throws ClassCastException on the first touch.
        switch (mMode) {
            case 0:
                // Mode 0 expects a MyOtherTaskSwipeHelper and a RecyclerView, and the returned
                // value decides whether the touch is consumed.
                return MyOtherTaskSwipeHelper.onTouch((MyOtherTaskSwipeHelper) mFirst, (RecyclerView) mSecond, view, motionEvent);
            case 1:
                // Mode 1 expects the edit text first and the activity second.
                return AddNewTaskActivity.onAssignDialogTouch((AppCompatEditText) mFirst, (AddNewTaskActivity) mSecond, view, motionEvent);
            case 2:
                // Mode 2 expects the search edit text first and the fragment second.
                return MyOtherForTaskListViewFragment.onSearchTouch((AppCompatEditText) mFirst, (MyOtherForTaskListViewFragment) mSecond, view,
                        motionEvent);
            case 3:
                return MyTaskSwipeHelper.onTouch((MyTaskSwipeHelper) mFirst, (RecyclerView) mSecond, view, motionEvent);
            // Any mode other than 0 to 3 is handled as a SwipeHelp with a RecyclerView.
            default:
                return SwipeHelp.onTouch((SwipeHelp) mFirst, (RecyclerView) mSecond, view, motionEvent);
        }
    }
}
