/*
 * Routes a clear-style click to one of three static handlers. The stored fields are loosely typed,
 * and type decides how they are cast at click time. For type 0, the two views and owner are
 * CustomEditTexts and context is the CoursesFragment. For any other type, primaryView is an
 * ImageView, secondaryView is a SwitchCompat, owner is the list fragment and context is a Context.
 * The clicked view is passed last to every handler.
 */
package com.rensabex.fragments.achievements.courses;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.rensabex.customview.CustomEditText;
import com.rensabex.fragments.task.MyTask.MyOtherForTaskListViewFragment;
import com.rensabex.fragments.task.MyTask.MyTaskListViewFragment;

public final class CoursesTaskClickListener implements View.OnClickListener {
	// Selects which fragment handler runs and how the views are cast.
	public final int type;

	public final View primaryView;

	/**
	 * Typed as TextView so it can hold either the type 0 CustomEditText or the SwitchCompat that
	 * the other types use.
	 */
	public final TextView secondaryView;

	public final Object owner;

	public final Object context;

	public CoursesTaskClickListener(
          View primaryView,
          TextView secondaryView,
          Object owner,
          Object context,
          int i) {
		type = i;
		this.primaryView = primaryView;
		this.secondaryView = secondaryView;
		this.owner = owner;
		this.context = context;
	}

	@Override
	public final void onClick(View taskView) {
		// Nothing checks these casts until the click happens, so a type that does not match the
		// stored objects throws ClassCastException only on click. type 1 goes to
		// MyOtherForTaskListViewFragment, and any other nonzero value goes to
		// MyTaskListViewFragment.
		switch (type) {
			case 0:
				CoursesFragment.onClearClick((CustomEditText) primaryView, (CustomEditText) secondaryView, (CustomEditText) owner, (CoursesFragment) context, taskView);
				return;
			case 1:
				MyOtherForTaskListViewFragment.onClearFilterClick((ImageView) primaryView, (SwitchCompat) secondaryView, (MyOtherForTaskListViewFragment) owner, (Context) context, taskView);
				return;
			default:
				MyTaskListViewFragment.onClearFilterClick((ImageView) primaryView, (SwitchCompat) secondaryView, (MyTaskListViewFragment) owner, (Context) context, taskView);
				return;
		}
	}
}
