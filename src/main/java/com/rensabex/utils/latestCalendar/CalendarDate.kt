package com.rensabex.utils.latestCalendar

import java.util.Calendar
import java.util.Date

/**
 * One day of the calendar. Two CalendarDates are equal when they fall on the same day, whatever
 * the time of day of their dates.
 */
class CalendarDate(val date: Date) {
    /**
     * The calendar uses the default time zone, so the day a Date falls on follows the device's
     * zone.
     */
    private val calendar: Calendar = Calendar.getInstance().apply { time = date }

    val year: Int get() = calendar[Calendar.YEAR]
    val month: Int get() = calendar[Calendar.MONTH]
    val dayOfMonth: Int get() = calendar[Calendar.DAY_OF_MONTH]

    override fun equals(other: Any?): Boolean =
        other is CalendarDate && other.year == year && other.month == month && other.dayOfMonth == dayOfMonth

    /**
     * Built from the same three fields as equals, so equal days always hash alike.
     */
    override fun hashCode(): Int = (year * 12 + month) * 31 + dayOfMonth
}
