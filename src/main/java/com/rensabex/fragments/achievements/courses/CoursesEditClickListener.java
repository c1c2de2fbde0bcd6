/*
 * Routes a click to one of two CoursesFragment date handlers. Each handler gets the fragment, both
 * stored date fields and the clicked view, so either handler can work with both dates together.
 */
package com.rensabex.fragments.achievements.courses;

import android.view.View;

import com.rensabex.customview.CustomEditText;

public final class CoursesEditClickListener implements View.OnClickListener {
	// Selects which CoursesFragment handler runs.
	public final int type;

	public final CustomEditText fromDateText;

	public final CustomEditText toDateText;

	public final CoursesFragment fragment;

	public CoursesEditClickListener(CoursesFragment fragment, CustomEditText fromDate, CustomEditText toDate, int type) {
		this.type = type;
		this.fragment = fragment;
		fromDateText = fromDate;
		toDateText = toDate;
	}

	@Override
	public final void onClick(View view) {
		// type 0 calls onFromDateClick; any other value, not only 1, calls onToDateClick.
		switch (type) {
			case 0:
				CoursesFragment.onFromDateClick(fragment, fromDateText, toDateText, view);
				return;
			default:
				CoursesFragment.onToDateClick(fragment, fromDateText, toDateText, view);
				return;
		}
	}
}
