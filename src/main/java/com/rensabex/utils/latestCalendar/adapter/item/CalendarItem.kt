package com.rensabex.utils.latestCalendar.adapter.item

import com.rensabex.utils.latestCalendar.CalendarDate

/**
 * One cell of the year grid: a month title (date is the first of the month), a day, or an empty
 * cell before the first day of a month (date null).
 */
class CalendarItem(val type: Int, val date: CalendarDate?) {
    companion object {
        /**
         * These values are also the adapter's view types.
         */
        const val MONTH = 0
        const val DAY = 1
        const val EMPTY = 2
    }
}
