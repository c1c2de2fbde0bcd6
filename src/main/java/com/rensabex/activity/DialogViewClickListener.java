/*
 * Lets one View.OnClickListener class serve seven handlers that each need a Dialog. The
 * constructor stores the dialog and an action code, and onClick switches on the code and calls the
 * matching static handler with the stored dialog and the clicked view.
 */
package com.rensabex.activity;

import android.app.Dialog;
import android.view.View;

import com.rensabex.activity.pathway.adapter.PathwayCardPagerAdapter;
import com.rensabex.fragments.BaseFragment;
import com.rensabex.fragments.performance_management.ManagerCheckInActivity;
import com.rensabex.fragments.performance_management.ManagerRatingActivity;
import com.rensabex.fragments.performance_management.MyAgreementCheckInActivity;
import com.rensabex.fragments.performance_management.MyAgreementRatingActivity;

/**
 * View click listener that forwards the click and its dialog to the handler chosen by {@code action}.
 */
public final class DialogViewClickListener implements View.OnClickListener {

  public final int action;

  public final Dialog dialog;

  /**
   * The parameters are dialog then action, the reverse of the field order. The listener keeps a
   * reference to the dialog for as long as it exists.
   */
  public DialogViewClickListener(Dialog dialog, int action) {
    this.action = action;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    // Codes 0 to 5 each have a branch. Any other value, including negatives, goes to
    // MyAgreementRatingActivity.onDialogCancelClick.
    switch(this.action) {
      case 0:
        BaseActivity.hideDialogOnClick(this.dialog, v);
        return;
      case 1:
        PathwayCardPagerAdapter.onDialogClick(this.dialog, v);
        return;
      case 2:
        BaseFragment.onDialogCloseClick(this.dialog, v);
        return;
      case 3:
        ManagerCheckInActivity.onCancelDialogClick(this.dialog, v);
        return;
      case 4:
        ManagerRatingActivity.onDialogCancelClicked(this.dialog, v);
        return;
      case 5:
        MyAgreementCheckInActivity.onDialogCancelClicked(this.dialog, v);
        return;
      default:
        MyAgreementRatingActivity.onDialogCancelClick(this.dialog, v);
    }
  }
}
