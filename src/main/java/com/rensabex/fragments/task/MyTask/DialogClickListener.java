package com.rensabex.fragments.task.MyTask;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Click listener for DialogClickListener.
 */
public final class DialogClickListener implements View.OnClickListener {

    /**
     * getReference to the mode.
     */
    public final int mMode;

    /**
     * getReference to the dialog.
     */
    public final MaterialDialog mDialog;


    /**
     * Constructor for DialogClickListener.
     *
     * @param dialog get value for dialog.
     * @param mode   get value for mode.
     */
    public DialogClickListener(final MaterialDialog dialog, final int mode) {
        this.mMode = mode;
        this.mDialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        // Modes 0 and 1 dismiss the dialogs of the other-task list, while mode 2 and any other
        // value dismiss the dialogs of my-task list.
        switch (mMode) {
            case 0:
                MyOtherForTaskListViewFragment$initView$3$instantiateUnderlayButton$1.dismissDialogClick(mDialog, view);
                break;
            case 1:
                MyOtherForTaskListViewFragment$initView$4$instantiateUnderlayButton$1.dismissDialogClick(mDialog, view);
                break;
            case 2:
                MyTaskListViewFragment$initView$3$instantiateUnderlayButton$1.dismissDialog(mDialog, view);
                break;
            default:
                MyTaskListViewFragment$initView$4$instantiateUnderlayButton$1.dismissDialog(mDialog, view);
        }
    }
}
