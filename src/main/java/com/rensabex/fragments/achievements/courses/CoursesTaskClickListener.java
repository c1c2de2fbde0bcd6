package com.rensabex.fragments.achievements.courses;

import android.view.View;
import android.widget.TextView;

import com.rensabex.customview.CustomEditText;

/**
 * Clear-filter listener of the courses filter dialog; the fields are typed loosely, as the listener
 * once served the task screens too (they now clear their filters with their own listeners).
 */
public final class CoursesTaskClickListener implements View.OnClickListener {
	// 0 selects the courses handler.
	public final int type;

	public final View primaryView;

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
		// For 0, all three views must be CustomEditText and context a CoursesFragment, or the casts
		// throw ClassCastException.
		if (type == 0) {
			CoursesFragment.onClearClick((CustomEditText) primaryView, (CustomEditText) secondaryView, (CustomEditText) owner, (CoursesFragment) context, taskView);
		}
	}
}
