/*
 * Routes dialog button clicks from one shared listener class to seven static handlers. The
 * constructor stores a code, and onClick uses that stored code, not the pressed button, to pick
 * the handler, then passes the dialog and button index through unchanged.
 */
package com.rensabex.activity;

import android.content.DialogInterface;

import com.rensabex.fragments.BaseFragment;
import com.rensabex.fragments.performance_management.ManagerRatingActivity;
import com.rensabex.fragments.performance_management.MyAgreementRatingActivity;

/**
 * Dialog button listener that forwards the click to the handler chosen by {@code which}.
 */
public final class DialogOnClickListener implements DialogInterface.OnClickListener {

  public final int which;

  public DialogOnClickListener(int which) {
    this.which = which;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // The switch reads the field this.which, while the parameter which is only forwarded. Codes 0
    // to 5 have their own branches, and any other value reaches MyAgreementRatingActivity.
    switch(this.which) {
      case 0:
        BaseActivity.ignoreDialogClick(dialog, which);
        return;
      case 1:
        BaseActivity.dismissErrorDialogOnClick(dialog, which);
        return;
      case 2:
        BaseActivity.clearApiErrorDialogVisible(dialog, which);
        return;
      case 3:
        BaseFragment.onErrorDialogClick(dialog, which);
        return;
      case 4:
        BaseFragment.onMessageDialogClick(dialog, which);
        return;
      case 5:
        ManagerRatingActivity.onObjectivePopupDismissed(dialog, which);
        return;
      default:
        MyAgreementRatingActivity.onPopUpDismissClick(dialog, which);
    }
  }
}
