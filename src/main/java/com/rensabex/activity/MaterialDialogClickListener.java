/*
 * Shares one View.OnClickListener class across fifteen handlers that act on a MaterialDialog. Each
 * instance holds the dialog and an action code fixed at construction. Every click forwards that
 * dialog and the clicked view to the static handler the code selects.
 */
package com.rensabex.activity;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rensabex.activity.learningportal.SubCategoryLearningActivity;
import com.rensabex.activity.learningportal.SubMyTrainingRequirementActivityNew;
import com.rensabex.activity.pathway.NewPathwayActivity;
import com.rensabex.activity.pathway.PathwayActivity;
import com.rensabex.activity.pathway.adapter.PathwayCardPagerAdapter;
import com.rensabex.fragments.achievements.courses.CoursesFragment;
import com.rensabex.fragments.home.HomeFragment;
import com.rensabex.fragments.learningportal.LearningPortalFragmentNew;
import com.rensabex.fragments.mydetails.MyDetailsFragment;
import com.rensabex.utils.Constant;

/**
 * View click listener that forwards the click and its dialog to the handler chosen by {@code action}.
 */
public final class MaterialDialogClickListener implements View.OnClickListener {

  /**
   * The code comes from the second constructor argument. For example, new
   * MaterialDialogClickListener(dialog, 9) routes clicks to HomeFragment.dismissSyncDialog.
   */
  public final int action;

  /**
   * The dialog is stored once and passed with every click, so one listener always acts on the same
   * dialog.
   */
  public final MaterialDialog dialog;

  public MaterialDialogClickListener(MaterialDialog dialog, int action) {
    this.action = action;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    // Codes 0 to 13 map to named handlers, and each returns at once. Any other value ends in
    // Constant.Companion.onDismissClicked, so an out-of-range code gets that default instead of
    // failing.
    switch(this.action) {
      case 0:
        BaseActivity.cancelSaveExit(this.dialog, v);
        return;
      case 1:
        SubCategoryLearningActivity.onDownloadPathwayCancelClick(this.dialog, v);
        return;
      case 2:
        SubCategoryLearningActivity.onRemoveDownloadCancelClick(this.dialog, v);
        return;
      case 3:
        SubMyTrainingRequirementActivityNew.dismissRemoveDialog(this.dialog, v);
        return;
      case 4:
        SubMyTrainingRequirementActivityNew.dismissDownloadDialog(this.dialog, v);
        return;
      case 5:
        NewPathwayActivity.onDownloadPathwayCancel(this.dialog, v);
        return;
      case 6:
        PathwayActivity.downloadPathwayDialogClick(this.dialog, v);
        return;
      case 7:
        PathwayCardPagerAdapter.onSaveExitCancelClick(this.dialog, v);
        return;
      case 8:
        CoursesFragment.onCancelClick(this.dialog, v);
        return;
      case 9:
        HomeFragment.dismissSyncDialog(this.dialog, v);
        return;
      case 10:
        LearningPortalFragmentNew.onRemoveDownloadDialogClick(this.dialog, v);
        return;
      case 11:
        LearningPortalFragmentNew.openTrainingRequirementsFilterDialog2(this.dialog, v);
        return;
      case 12:
        LearningPortalFragmentNew.onDownloadPathwayDialogClick(this.dialog, v);
        return;
      case 13:
        MyDetailsFragment.onSyncDialogDismissClick(this.dialog, v);
        return;
      default:
        Constant.Companion.onDismissClicked(this.dialog, v);
    }
  }
}
