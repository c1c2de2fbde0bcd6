/*
 * Lets one View.OnClickListener class stand in for thirty click handlers. Each instance stores an
 * action code and two arguments typed as Object. On a click it switches on the code, casts both
 * arguments to the types that handler expects and calls a static handler with them and the clicked
 * view. Codes 0 to 28 each have their own branch, and every other value falls through to the
 * calendar date handler. Because nothing checks the arguments against the code at construction, a
 * mismatch only surfaces as a ClassCastException when the view is clicked.
 */
package com.rensabex.activity;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.shehabic.droppy.DroppyMenuPopup;
import com.rensabex.activity.home.NewHomeActivity;
import com.rensabex.activity.pathway.adapter.MultiplePathwayAdapter;
import com.rensabex.activity.pathway.adapter.NextCoursesAdapter;
import com.rensabex.activity.pathway.adapter.PathwayCardPagerAdapter;
import com.rensabex.customview.recyclerview.FilterableAdapter;
import com.rensabex.fragments.achievements.qualifications.QualificationsAdapter;
import com.rensabex.fragments.home.HomeFragment;
import com.rensabex.fragments.learningportal.adapter.DownloadedCoursesAdapter;
import com.rensabex.fragments.learningportal.adapter.ELearningProgramAdapter;
import com.rensabex.fragments.learningportal.adapter.MyFavouriteCourseAdapter;
import com.rensabex.fragments.learningportal.adapter.MyRecentCoursesAdapter;
import com.rensabex.fragments.learningportal.adapter.NewTagCoursesAdapter;
import com.rensabex.fragments.learningportal.adapter.SubCategoryELearningAdapter;
import com.rensabex.fragments.learningportal.adapter.TaglineCoursesAdapter;
import com.rensabex.fragments.logbook.EditLogBookActivity;
import com.rensabex.fragments.mydetails.MyDetailsFragment;
import com.rensabex.fragments.performance_management.adapter.CheckInIndicatorListAdapter;
import com.rensabex.fragments.performance_management.adapter.DrawerMainLayerAdapter;
import com.rensabex.fragments.performance_management.adapter.DrawerMainLayerCheckInAdapter;
import com.rensabex.fragments.performance_management.adapter.ManagerCheckInRecyclerAdapter;
import com.rensabex.fragments.performance_management.adapter.ManagerRatingRecyclerAdapter;
import com.rensabex.fragments.performance_management.adapter.MyTeamCheckInIndicatorListAdapter;
import com.rensabex.fragments.performance_management.adapter.MyTeamRatingIndicatorListAdapter;
import com.rensabex.fragments.task.MyTask.AddNewTaskActivity;
import com.rensabex.model.learningportal.NodeDetail;
import com.rensabex.model.mydetails.MyDetailsResponse;
import com.rensabex.model.pathway.Pathway;
import com.rensabex.utils.latestCalendar.adapter.CalendarAdapter;

import java.io.File;

/**
 * View click listener that forwards the click and two captured arguments to the handler chosen by {@code action}.
 */
public final class ArgsClickListener implements View.OnClickListener {

  /**
   * Selects the branch in onClick. It is fixed at construction.
   */
  public final int action;

  /**
   * Its expected type depends entirely on action: an adapter for codes 3, 5, 6, 8 to 10 and 21 to
   * 27, a NodeDetail for 4 and 12 to 18, a MaterialDialog for 0, 7, 11 and 20, an activity for 1,
   * 2, 19 and 28, and a view holder for the default.
   */
  public final Object first;

  /**
   * Also typed by action: the adapter for codes 4, 7 and 12 to 18 and the default, a view holder
   * for 9, 10 and 21 to 27, an Integer[] for 6, an Integer for 19 and a File for 28.
   */
  public final Object second;

  /**
   * Stores the arguments exactly as given. For example, new ArgsClickListener(19, logBookActivity,
   * 3) works only because case 19 reads an EditLogBookActivity first and an Integer second.
   */
  public ArgsClickListener(int action, Object first, Object second) {
    this.action = action;
    this.first = first;
    this.second = second;
  }

  @Override
  public final void onClick(View v) {
    // Every case returns right after its call, so exactly one handler runs per click.
    switch(this.action) {
      case 0:
        BaseActivity.confirmSaveExit(((MaterialDialog) this.first), ((BaseActivity) this.second), v);
        return;
      case 1:
        NewHomeActivity.onPopupMenuClick(((NewHomeActivity) this.first), ((DroppyMenuPopup) this.second), v);
        return;
      case 2:
        NewHomeActivity.onLogoutMenuClicked(((NewHomeActivity) this.first), ((MyDetailsResponse) this.second), v);
        return;
      case 3:
        MultiplePathwayAdapter.onPathwayConnectorClick(((MultiplePathwayAdapter) this.first), ((Pathway) this.second), v);
        return;
      case 4:
        // Codes 4 and 12 to 18 put the course node first and the adapter second, which is the
        // reverse of the adapter-first order used by most other cases.
        NextCoursesAdapter.onShareClick(((NodeDetail) this.first), ((NextCoursesAdapter) this.second), v);
        return;
      case 5:
        PathwayCardPagerAdapter.onPathwayConnectorLinkClick(((PathwayCardPagerAdapter) this.first), ((Pathway) this.second), v);
        return;
      case 6:
        // The second argument must be an Integer array. Storing a single Integer here passes
        // construction but throws on the first click.
        PathwayCardPagerAdapter.onPositionClick(((PathwayCardPagerAdapter) this.first), ((Integer[]) this.second), v);
        return;
      case 7:
        // Case 7 reads its adapter from second and its dialog from first. The two-argument
        // constructor below fills the fields in that order.
        PathwayCardPagerAdapter.onSaveExitClick(((PathwayCardPagerAdapter) this.second), ((MaterialDialog) this.first), v);
        return;
      case 8:
        PathwayCardPagerAdapter.onSortMenuClick(((PathwayCardPagerAdapter) this.first), ((Context) this.second), v);
        return;
      case 9:
        FilterableAdapter.onItemViewClick(((FilterableAdapter) this.first), ((RecyclerView.ViewHolder) this.second), v);
        return;
      case 10:
        QualificationsAdapter.onItemClick(((QualificationsAdapter) this.first), ((QualificationsAdapter.MyViewHolder) this.second), v);
        return;
      case 11:
        // Cases 0, 11 and 20 all take the dialog first and the owning screen second.
        HomeFragment.confirmSync(((MaterialDialog) this.first), ((HomeFragment) this.second), v);
        return;
      case 12:
        DownloadedCoursesAdapter.onShareClick(((NodeDetail) this.first), ((DownloadedCoursesAdapter) this.second), v);
        return;
      case 13:
        ELearningProgramAdapter.onCourseItemClick(((NodeDetail) this.first), ((ELearningProgramAdapter) this.second), v);
        return;
      case 14:
        MyFavouriteCourseAdapter.onShareClick(((NodeDetail) this.first), ((MyFavouriteCourseAdapter) this.second), v);
        return;
      case 15:
        MyRecentCoursesAdapter.shareCourse(((NodeDetail) this.first), ((MyRecentCoursesAdapter) this.second), v);
        return;
      case 16:
        NewTagCoursesAdapter.onCourseItemClick(((NodeDetail) this.first), ((NewTagCoursesAdapter) this.second), v);
        return;
      case 17:
        SubCategoryELearningAdapter.handleShareClick(((NodeDetail) this.first), ((SubCategoryELearningAdapter) this.second), v);
        return;
      case 18:
        TaglineCoursesAdapter.handleShareClick(((NodeDetail) this.first), ((TaglineCoursesAdapter) this.second), v);
        return;
      case 19:
        // The stored Integer goes to the handler together with the activity from first.
        EditLogBookActivity.onDeleteConfirmed(((EditLogBookActivity) this.first), ((Integer) this.second), v);
        return;
      case 20:
        MyDetailsFragment.onSyncNowClick(((MaterialDialog) this.first), ((MyDetailsFragment) this.second), v);
        return;
      case 21:
        CheckInIndicatorListAdapter.handleItemClick(((CheckInIndicatorListAdapter) this.first), ((CheckInIndicatorListAdapter.IndicatorViewHolder) this.second), v);
        return;
      case 22:
        DrawerMainLayerAdapter.handleHeaderClick(((DrawerMainLayerAdapter) this.first), ((DrawerMainLayerAdapter.PrimaryGoalViewHolder) this.second), v);
        return;
      case 23:
        DrawerMainLayerCheckInAdapter.onHeaderClick(((DrawerMainLayerCheckInAdapter) this.first), ((DrawerMainLayerCheckInAdapter.PrimaryGoalViewHolder) this.second), v);
        return;
      case 24:
        ManagerCheckInRecyclerAdapter.onItemViewClick(((ManagerCheckInRecyclerAdapter) this.first), ((ManagerCheckInRecyclerAdapter.ViewHolder) this.second), v);
        return;
      case 25:
        ManagerRatingRecyclerAdapter.togglePrivateComment(((ManagerRatingRecyclerAdapter) this.first), ((ManagerRatingRecyclerAdapter.ViewHolder) this.second), v);
        return;
      case 26:
        MyTeamCheckInIndicatorListAdapter.handleIndicatorClick(((MyTeamCheckInIndicatorListAdapter) this.first), ((MyTeamCheckInIndicatorListAdapter.IndicatorViewHolder) this.second), v);
        return;
      case 27:
        MyTeamRatingIndicatorListAdapter.onItemClick(((MyTeamRatingIndicatorListAdapter) this.first), ((MyTeamRatingIndicatorListAdapter.IndicatorViewHolder) this.second), v);
        return;
      case 28:
        AddNewTaskActivity.onRecordingFourClick(((AddNewTaskActivity) this.first), ((File) this.second), v);
        return;
      default:
    // Any code outside 0 to 28, including negative values, lands here. This branch expects the
    // date view holder first and the calendar adapter second.
    CalendarAdapter.onDateClick(((CalendarAdapter.DateItemViewHolder) this.first), ((CalendarAdapter) this.second), v);
    }
  }

  /**
   * Shortcut for code 7 that puts the adapter in second and the dialog in first. It is equivalent
   * to new ArgsClickListener(7, dialog, adapter), so callers need not remember the reversed order.
   */
  public ArgsClickListener(PathwayCardPagerAdapter adapter, MaterialDialog dialog) {
    this.action = 7;
    this.second = adapter;
    this.first = dialog;
  }
}
