package com.rensabex.fragments.task.MyTask;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Click listener for MyTaskUnderlayButtonClickListener.
 */
public final class MyTaskUnderlayButtonClickListener implements View.OnClickListener {

    /**
     * getReference to the mode.
     */
    public final int mMode;

    /**
     * getReference to the fragment.
     */
    public final MyTaskListViewFragment mFragment;
    /**
     * getReference to the position.`
     */
    public final int mPosition;

    /**
     * getReference to the dialog.
     */
    public final MaterialDialog mDialog;


    /**
     * Constructor for MyTaskUnderlayButtonClickListener.
     *
     * @param fragment get value for fragment.
     * @param position get value for position.
     * @param dialog   get value for dialog.
     * @param mode     get value for mode.
     */
    public MyTaskUnderlayButtonClickListener(final MyTaskListViewFragment fragment,
                                             final int position, final MaterialDialog dialog,
                                             final int mode) {
        this.mMode = mode;
        this.mFragment = fragment;
        this.mPosition = position;
        this.mDialog = dialog;
    }


    @Override
    public void onClick(final View view) {
        // The position and dialog are fixed when the listener is built, so they must refer to the
        // swiped row.
        switch (mMode) {
            case 0:
                // Mode 0 goes to the delete routine of the third underlay button, and any other
                // mode goes to the fourth.
                MyTaskListViewFragment$initView$3$instantiateUnderlayButton$1.deleteTaskAndDismiss(mFragment, mPosition, mDialog, view);
                break;
            default:
                MyTaskListViewFragment$initView$4$instantiateUnderlayButton$1.deleteTaskAndDismiss(mFragment, mPosition, mDialog, view);
        }
    }
}
