package com.rensabex.fragments.task.MyTask;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Click listener for UnderlayButtonClickListener.
 */
public final class UnderlayButtonClickListener implements View.OnClickListener {

    /**
     * getReference to the mode.
     */
    public final int mMode;

    /**
     * getReference to the fragment.
     */
    public final MyOtherForTaskListViewFragment mFragment;
    /**
     * getReference to the position.`
     */
    public final int mPosition;

    /**
     * getReference to the dialog.
     */
    public final MaterialDialog mDialog;


    /**
     * Constructor for UnderlayButtonClickListener.
     *
     * @param fragment get value for fragment.
     * @param position get value for position.
     * @param dialog   get value for dialog.
     * @param mode     get value for mode.
     */
    public UnderlayButtonClickListener(final MyOtherForTaskListViewFragment fragment,
                                       final int position, final MaterialDialog dialog,
                                       final int mode) {
        this.mMode = mode;
        this.mFragment = fragment;
        this.mPosition = position;
        this.mDialog = dialog;
    }


    @Override
    public void onClick(final View view) {
        // The position and dialog are fixed when the listener is built, so they must match the row
        // that the swipe button belongs to.
        switch (mMode) {
            case 0:
                // Mode 0 goes to the delete routine of the third underlay button, and any other
                // mode goes to the fourth.
                MyOtherForTaskListViewFragment$initView$3$instantiateUnderlayButton$1.deleteTaskClick(mFragment, mPosition, mDialog, view);
                break;
            default:
                MyOtherForTaskListViewFragment$initView$4$instantiateUnderlayButton$1.deleteTaskClick(mFragment, mPosition, mDialog, view);
        }
    }
}
