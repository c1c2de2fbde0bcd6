/*
 * Wraps the inflated task-list layout and hands out typed references to its eleven required child
 * views, so callers avoid repeated id lookups. Both inflate methods build the view tree and pass
 * it to bind. Bind looks up every child by id and casts it to its declared type, and only then
 * calls the private constructor. Because bind is the only caller of that constructor, each final
 * field is set once and points at a view found under the root. A missing child stops binding with
 * an exception that names its resource id.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.applandeo.materialcalendarview.CalendarView;
import com.rensabex.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentMyTaskListViewBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. Bind fills it by casting the view it was handed, so
   * the layout's top element must be a ConstraintLayout or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendraView;

  @NonNull
  public final AppCompatCheckBox cbCompleteTask;

  @NonNull
  public final ImageView fabAddTask;

  @NonNull
  public final ImageView ivNoTaskData;

  @NonNull
  public final NestedScrollView nsList;

  @NonNull
  public final NestedScrollView nvCalendra;

  @NonNull
  public final LinearLayout rlNoTask;

  @NonNull
  public final RecyclerView rvListTask;

  @NonNull
  public final RecyclerView rvTaskCompletelv;

  @NonNull
  public final RecyclerView rvTasklv;

  @NonNull
  public final AppCompatTextView tvNoLogbookData;

  private FragmentMyTaskListViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendraView, @NonNull AppCompatCheckBox cbCompleteTask,
      @NonNull ImageView fabAddTask, @NonNull ImageView ivNoTaskData,
      @NonNull NestedScrollView nsList, @NonNull NestedScrollView nvCalendra,
      @NonNull LinearLayout rlNoTask, @NonNull RecyclerView rvListTask,
      @NonNull RecyclerView rvTaskCompletelv, @NonNull RecyclerView rvTasklv,
      @NonNull AppCompatTextView tvNoLogbookData) {
    this.rootView = rootView;
    this.calendraView = calendraView;
    this.cbCompleteTask = cbCompleteTask;
    this.fabAddTask = fabAddTask;
    this.ivNoTaskData = ivNoTaskData;
    this.nsList = nsList;
    this.nvCalendra = nvCalendra;
    this.rlNoTask = rlNoTask;
    this.rvListTask = rvListTask;
    this.rvTaskCompletelv = rvTaskCompletelv;
    this.rvTasklv = rvTasklv;
    this.tvNoLogbookData = tvNoLogbookData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance that bind received, so changes made through it show in the live
    // tree.
    return rootView;
  }

  @NonNull
  public static FragmentMyTaskListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's own
    // layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTaskListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, but a non-null parent still
    // supplies layout params for the root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_my_task_list_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyTaskListViewBinding bind(@NonNull View view) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    // The labeled block acts as a jump. Each failed lookup breaks out with id still holding the id
    // just tried, and only a full pass reaches the return inside.
    missingId: {
      id = R.id.calendra_view;
      // findChildViewById searches below the given view, so the root's own id never matches. A
      // child of the wrong class makes the cast throw ClassCastException instead of breaking out.
      CalendarView calendraView = (CalendarView) ViewBindings.findChildViewById(view, id);
      if (calendraView == null) {
        break missingId;
      }

      id = R.id.cbCompleteTask;
      AppCompatCheckBox cbCompleteTask = (AppCompatCheckBox) ViewBindings.findChildViewById(view, id);
      if (cbCompleteTask == null) {
        break missingId;
      }

      id = R.id.fab_add_task;
      ImageView fabAddTask = (ImageView) ViewBindings.findChildViewById(view, id);
      if (fabAddTask == null) {
        break missingId;
      }

      id = R.id.ivNoTaskData;
      ImageView ivNoTaskData = (ImageView) ViewBindings.findChildViewById(view, id);
      if (ivNoTaskData == null) {
        break missingId;
      }

      id = R.id.nsList;
      NestedScrollView nsList = (NestedScrollView) ViewBindings.findChildViewById(view, id);
      if (nsList == null) {
        break missingId;
      }

      id = R.id.nv_calendra;
      NestedScrollView nvCalendra = (NestedScrollView) ViewBindings.findChildViewById(view, id);
      if (nvCalendra == null) {
        break missingId;
      }

      id = R.id.rlNoTask;
      LinearLayout rlNoTask = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (rlNoTask == null) {
        break missingId;
      }

      id = R.id.rv_list_task;
      RecyclerView rvListTask = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (rvListTask == null) {
        break missingId;
      }

      id = R.id.rv_taskCompletelv;
      RecyclerView rvTaskCompletelv = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (rvTaskCompletelv == null) {
        break missingId;
      }

      id = R.id.rv_tasklv;
      RecyclerView rvTasklv = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (rvTasklv == null) {
        break missingId;
      }

      id = R.id.tvNoLogbookData;
      AppCompatTextView tvNoLogbookData = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (tvNoLogbookData == null) {
        break missingId;
      }

      return new FragmentMyTaskListViewBinding((ConstraintLayout) view, calendraView, cbCompleteTask,
          fabAddTask, ivNoTaskData, nsList, nvCalendra, rlNoTask, rvListTask, rvTaskCompletelv,
          rvTasklv, tvNoLogbookData);
    }
    // The order of the checks decides which id is reported. If both ivNoTaskData and rvTasklv are
    // missing, only ivNoTaskData is named, because it is tried first.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
