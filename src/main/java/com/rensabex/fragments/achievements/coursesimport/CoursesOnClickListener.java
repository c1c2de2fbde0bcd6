/*
 * Callback for a click on a courses list item, passing its position and achievements data.
 */
package com.rensabex.fragments.achievements.coursesimport;

import com.rensabex.model.achievements.Achievements;

public interface CoursesOnClickListener {
    void onCoursesItemClick(int position, Achievements coursesResponse);
}
