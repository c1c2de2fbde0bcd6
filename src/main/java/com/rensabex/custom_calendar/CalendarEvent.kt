/*
 * Immutable value holding an event's name, description, date and type.
 */
package com.rensabex.custom_calendar

import java.util.Date

data class CalendarEvent(
    val eventName: String,
    val eventDescription: String,
    val date: Date,
    val type: String
)
