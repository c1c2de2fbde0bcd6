/*
 * Routes a certificate click to the static onCertificateClick of one of four achievement
 * fragments, chosen by type. Each call gets the same values: the file, the stored text view, the
 * fragment, the dialog, the Achievements item, the string and the clicked view. The fragment is
 * stored as a BaseFragment and cast to the class that type selects only when the click happens.
 */
package com.rensabex.fragments.achievements.courses;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rensabex.customview.CustomTextView;
import com.rensabex.fragments.BaseFragment;
import com.rensabex.fragments.achievements.programmes.ProgrammesFragment;
import com.rensabex.fragments.achievements.qualifications.QualificationsFragment;
import com.rensabex.fragments.achievements.units.UnitsFragment;
import com.rensabex.model.achievements.Achievements;

import java.io.File;

public final class CoursesItemClickListener implements View.OnClickListener {
	// Selects which fragment type handles the click.
	public final int type;

	public final Achievements achievements;

	public final MaterialDialog dialog;

	public final BaseFragment fragment;
	public final File file;
	public final CustomTextView view;
	public final String text;

	public CoursesItemClickListener(File file, CustomTextView textView, BaseFragment baseFragment, MaterialDialog materialDialog, Achievements achievements2, String str, int i) {
		type = i;
		this.file = file;
		view = textView;
		fragment = baseFragment;
		dialog = materialDialog;
		achievements = achievements2;
		text = str;
	}

	@Override
	public final void onClick(View view2) {
		BaseFragment baseFragment = fragment;
		// type 0 selects CoursesFragment, 1 ProgrammesFragment and 2 QualificationsFragment; any
		// other value selects UnitsFragment. If the stored fragment is not that class, the cast
		// throws ClassCastException on click, not at construction.
		switch (type) {
			case 0:
				CoursesFragment.onCertificateClick(file, view, (CoursesFragment) baseFragment, dialog, achievements, text, view2);
				return;
			case 1:
				ProgrammesFragment.onCertificateClick(file, view, (ProgrammesFragment) baseFragment, dialog, achievements, text, view2);
				return;
			case 2:
				QualificationsFragment.onCertificateClick(file, view, (QualificationsFragment) baseFragment, dialog, achievements, text, view2);
				return;
			default:
				UnitsFragment.onCertificateClick(file, view, (UnitsFragment) baseFragment, dialog, achievements, text, view2);
				return;
		}
	}
}
