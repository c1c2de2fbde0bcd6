package com.rensabex.utils.latestCalendar.evens

import com.rensabex.utils.latestCalendar.CalendarDate

/** A mark on one day of the calendar, drawn in the given colour. */
class EventItem(val date: CalendarDate, val color: Int, val title: String)
