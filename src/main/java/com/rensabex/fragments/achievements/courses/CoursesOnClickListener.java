/*
 * Callback for an achievement item click, giving its list position and the clicked Achievements
 * item.
 */
package com.rensabex.fragments.achievements.courses;

import com.rensabex.model.achievements.Achievements;

public interface CoursesOnClickListener {
	void onCoursesItemClick(int position, Achievements achievements);
}
