/*
 * The seven labels take the locale's short weekday names, turned so they start from the given day;
 * init starts from the default Calendar's first day until setFirstDayOfWeek is called again.
 */
package com.rensabex.utils.latestCalendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.rensabex.databinding.CalendarDaysBarViewBinding
import java.text.DateFormatSymbols
import java.util.Calendar

/** The row of weekday names above the day columns. */
class DaysBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val binding = CalendarDaysBarViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = HORIZONTAL
        setFirstDayOfWeek(Calendar.getInstance().firstDayOfWeek)
    }

    fun setFirstDayOfWeek(firstDayOfWeek: Int) {
        val names = DateFormatSymbols.getInstance().shortWeekdays
        // shortWeekdays is indexed by Calendar constants 1 to 7, hence the -1 and +1; with Monday
        // (2) first, label 0 shows index 2, Monday, and label 6 shows index 1, Sunday.
        listOf(binding.day1, binding.day2, binding.day3, binding.day4, binding.day5, binding.day6, binding.day7)
            .forEachIndexed { i, view -> view.text = names[(firstDayOfWeek - 1 + i) % 7 + 1] }
    }
}
