package com.rensabex.fragments.achievements.courses;

import android.view.View;

import com.rensabex.customview.CustomEditText;

/**
 * Shared listener for the from-date and to-date fields of CoursesFragment.
 */
public final class CoursesEditClickListener implements View.OnClickListener {
	// Selects which CoursesFragment handler runs.
	public final int type;

	public final CustomEditText firstText;

	public final CustomEditText secondText;

	public final CoursesFragment fragment;

	public CoursesEditClickListener(CoursesFragment coursesFragment, CustomEditText customEditText, CustomEditText customEditText2, int i) {
		type = i;
		fragment = coursesFragment;
		firstText = customEditText;
		secondText = customEditText2;
	}

	@Override
	public final void onClick(View view) {
		CustomEditText firstEditText = firstText;
		CustomEditText secondEditText = secondText;
		// Both handlers get the same two edit texts in the same order; 0 selects from-date and any
		// other value selects to-date.
		switch (type) {
			case 0:
				CoursesFragment.onFromDateClick(fragment, firstEditText, secondEditText, view);
				return;
			default:
				CoursesFragment.onToDateClick(fragment, firstEditText, secondEditText, view);
				return;
		}
	}
}
