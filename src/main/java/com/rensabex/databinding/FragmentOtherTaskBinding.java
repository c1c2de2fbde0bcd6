/*
 * Collects the views of the other-task layout into typed fields, covering eleven child views,
 * among them a CalendarView from the applandeo material calendar library alongside lists, a
 * checkbox and empty-state views. inflate builds R.layout.fragment_other_task and passes the root
 * to bind, which can also be called on an existing tree. Lookups run in a fixed order, and the
 * first absent ID ends the search with a NullPointerException naming it. So a returned instance
 * has every field non-null.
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

import com.applandeo.materialcalendarview.CalendarView;
import com.rensabex.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentOtherTaskBinding {
  /**
   * The root ConstraintLayout, private and exposed through getRoot. bind casts the given root to
   * this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendraViewOther;

  @NonNull
  public final AppCompatCheckBox cbOtherCompleteTask;

  @NonNull
  public final ImageView fabAddTaskOther;

  @NonNull
  public final ImageView ivNoTaskDataOther;

  @NonNull
  public final NestedScrollView nsListOtther;

  @NonNull
  public final NestedScrollView nvCalendraOther;

  @NonNull
  public final LinearLayout rlNoTaskOther;

  @NonNull
  public final RecyclerView rvListTaskOther;

  @NonNull
  public final RecyclerView rvOtherTaskCompletelv;

  @NonNull
  public final RecyclerView rvOthertasklv;

  @NonNull
  public final AppCompatTextView tvNoLogbookDataOther;

  /**
   * Private. bind is its only caller and passes only views it has found.
   */
  private FragmentOtherTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendraViewOther, @NonNull AppCompatCheckBox cbOtherCompleteTask,
      @NonNull ImageView fabAddTaskOther, @NonNull ImageView ivNoTaskDataOther,
      @NonNull NestedScrollView nsListOtther, @NonNull NestedScrollView nvCalendraOther,
      @NonNull LinearLayout rlNoTaskOther, @NonNull RecyclerView rvListTaskOther,
      @NonNull RecyclerView rvOtherTaskCompletelv, @NonNull RecyclerView rvOthertasklv,
      @NonNull AppCompatTextView tvNoLogbookDataOther) {
    this.rootView = rootView;
    this.calendraViewOther = calendraViewOther;
    this.cbOtherCompleteTask = cbOtherCompleteTask;
    this.fabAddTaskOther = fabAddTaskOther;
    this.ivNoTaskDataOther = ivNoTaskDataOther;
    this.nsListOtther = nsListOtther;
    this.nvCalendraOther = nvCalendraOther;
    this.rlNoTaskOther = rlNoTaskOther;
    this.rvListTaskOther = rvListTaskOther;
    this.rvOtherTaskCompletelv = rvOtherTaskCompletelv;
    this.rvOthertasklv = rvOthertasklv;
    this.tvNoLogbookDataOther = tvNoLogbookDataOther;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so root layout attributes that need a parent's layout params are
   * not applied.
   */
  @NonNull
  public static FragmentOtherTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtherTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is set, the root is added afterwards,
    // so the binding wraps the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_other_task, parent, false);
    // parent must be non-null on this path, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtherTaskBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it identifies the view that was not found.
    int id;
    missingId: {
      id = R.id.calendra_view_other;
      // This CalendarView is the library's class, not android.widget.CalendarView. A layout using
      // the framework class under this ID would fail the cast with ClassCastException.
      CalendarView calendraViewOther = (CalendarView) ViewBindings.findChildViewById(rootView, id);
      if (calendraViewOther == null) {
        break missingId;
      }

      id = R.id.cbOtherCompleteTask;
      AppCompatCheckBox cbOtherCompleteTask = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbOtherCompleteTask == null) {
        break missingId;
      }

      id = R.id.fab_add_task_other;
      ImageView fabAddTaskOther = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fabAddTaskOther == null) {
        break missingId;
      }

      id = R.id.ivNoTaskDataOther;
      ImageView ivNoTaskDataOther = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNoTaskDataOther == null) {
        break missingId;
      }

      id = R.id.nsListOtther;
      NestedScrollView nsListOtther = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nsListOtther == null) {
        break missingId;
      }

      id = R.id.nv_calendra_other;
      NestedScrollView nvCalendraOther = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nvCalendraOther == null) {
        break missingId;
      }

      id = R.id.rlNoTaskOther;
      LinearLayout rlNoTaskOther = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlNoTaskOther == null) {
        break missingId;
      }

      id = R.id.rv_list_task_other;
      RecyclerView rvListTaskOther = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvListTaskOther == null) {
        break missingId;
      }

      id = R.id.rvOtherTaskCompletelv;
      RecyclerView rvOtherTaskCompletelv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvOtherTaskCompletelv == null) {
        break missingId;
      }

      id = R.id.rvOthertasklv;
      RecyclerView rvOthertasklv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvOthertasklv == null) {
        break missingId;
      }

      id = R.id.tvNoLogbookDataOther;
      AppCompatTextView tvNoLogbookDataOther = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoLogbookDataOther == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // here even after all eleven children were found.
      return new FragmentOtherTaskBinding((ConstraintLayout) rootView, calendraViewOther,
          cbOtherCompleteTask, fabAddTaskOther, ivNoTaskDataOther, nsListOtther, nvCalendraOther,
          rlNoTaskOther, rvListTaskOther, rvOtherTaskCompletelv, rvOthertasklv, tvNoLogbookDataOther);
    }
    // Reached only through a break, with id still set to the absent view. The message therefore
    // names exactly one view even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
