package com.rensabex.activity;

import android.content.DialogInterface;

import com.rensabex.fragments.home.HomeFragment;

/**
 * Dialog cancel listener that forwards to the handler chosen by {@code action}.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {

  public final int action;

  /**
   * action picks the handler; the cancelled dialog itself comes from the framework at cancel time.
   */
  public DialogCancelListener(int action) {
    this.action = action;
  }

  @Override
  public final void onCancel(DialogInterface dialog) {
    // Only code 0 reaches BaseActivity; every other value goes to HomeFragment.
    switch(this.action) {
      case 0:
        BaseActivity.checkApiErrorDialogVisible(dialog);
        return;
      default:
        HomeFragment.setFirstTimeFlag(dialog);
    }
  }
}
