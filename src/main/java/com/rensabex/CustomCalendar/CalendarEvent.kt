/*
 * Holds one calendar entry's name, description, date and type.
 */
package com.rensabex.CustomCalendar

import java.util.Date

/**
 * As a data class, equality compares all four fields.
 */
data class CalendarEvent(
        val eventName: String,
        val eventDescription: String,
        val date: Date,
        val type: String
)
