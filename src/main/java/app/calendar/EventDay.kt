/*
 * Describes a calendar event day: a Calendar, an icon resource that stays null unless given, and a
 * color that defaults to 0. Every constructor stores the Calendar and passes it to
 * ViewFinder.prepareCalendar.
 */
package app.calendar

import app.utils.ViewFinder
import java.util.Calendar

class EventDay {

    val calendar: Calendar

    var iconRes: Int? = null

    var color: Int = 0

    constructor(calendar: Calendar) {
        this.calendar = calendar
        ViewFinder.prepareCalendar(calendar)
    }

    constructor(calendar: Calendar, iconRes: Int) {
        this.calendar = calendar
        ViewFinder.prepareCalendar(calendar)
        this.iconRes = iconRes
    }

    constructor(calendar: Calendar, iconRes: Int, color: Int) {
        this.calendar = calendar
        ViewFinder.prepareCalendar(calendar)
        this.iconRes = iconRes
        this.color = color
    }

    override fun toString(): String {
        return "EventDay(calendar=$calendar)"
    }

    /**
     * Only the Calendar is compared, so two EventDays on equal calendars are equal even with
     * different icons or colors, which keeps equals consistent with hashCode.
     */
    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj !is EventDay) return false
        if (calendar != obj.calendar) return false
        return true
    }

    override fun hashCode(): Int {
        return calendar.hashCode()
    }
}
