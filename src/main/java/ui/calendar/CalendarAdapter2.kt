/*
 * Supplies one grid cell per Date for a month calendar, styling a day tile and a day label from
 * CalendarProperties. getView copies each Date into a GregorianCalendar and asks isInRange,
 * isEnabled, isSpecialDate and isMarked to pick colours and backgrounds. It first styles for a
 * matching entry in events, then for one in markers. The month, selectedDate and the owner's
 * specialDays are only read, except that a special day's CalendarDay gets its view set.
 */
package ui.calendar

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.work.impl.foreground.d_2

import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

import errors.MissingViewException

import model.CalendarDay
import model.CalendarProperties

import util.DateUtils

import events.CalendarEvent

class CalendarAdapter2(
    context: Context,
    val owner: CalendarView2,
    val properties: CalendarProperties,
    objects: ArrayList<Date>,
    month: Int,
    val selectedDate: Calendar
) : ArrayAdapter<Date>(context, properties.layoutId, objects) {

    // A negative month index falls back to December
    val month: Int = if (month < 0) 11 else month

    /**
     * Returns false only when disabledDates contains the date by its equals check; a date of
     * another month still counts as enabled.
     */
    fun isEnabled(date: GregorianCalendar?): Boolean {
        return if (properties.disabledDates.contains(date)) {
            false
        } else {
            true
        }
    }

    /**
     * Requires a non-null date, and a day of another month is out of range even inside the limits.
     * Both limits are inclusive because after and before are strict: a date equal to minDate is
     * not after it and passes.
     */
    fun isInRange(date: GregorianCalendar?): Boolean {
        if (date!!.get(Calendar.MONTH) != month) {
            return false
        }
        if (properties.minDate != null) {
            val minDate = properties.minDate
            if (minDate!!.after(date)) {
                return false
            }
        }
        if (properties.maxDate != null) {
            val maxDate = properties.maxDate
            if (maxDate!!.before(date)) {
                return false
            }
        }
        return true
    }

    /**
     * When hasEvents is set, events and markers must both be non-null; the result is true unless
     * some marker has the same date and a non-zero type.
     */
    fun isMarked(date: GregorianCalendar?): Boolean {
        if (properties.hasEvents) {
            // The events scan does not affect the result; only markers decide it
            if (!properties.events!!.isEmpty()) {
                for (event in properties.events!!) {
                    if (event.date == date && event.type != 0) {
                        break
                    }
                }
            }
            if (!properties.markers!!.isEmpty()) {
                for (event in properties.markers!!) {
                    if (event.date == date && event.type != 0) {
                        return false
                    }
                }
            }
            return true
        } else {
            return false
        }
    }

    /**
     * Only a non-zero selectionMode can yield true. Membership uses contains on a fresh
     * CalendarDay of the date and null. A special day outside the adapter's month counts only with
     * showOutOfMonth.
     */
    fun isSpecialDate(date: GregorianCalendar?): Boolean {
        if (properties.selectionMode != 0) {
            if (owner.properties!!.specialDays.contains(
                    CalendarDay(
                        date!!,
                        null
                    )
                )
            ) {
                if (!properties.showOutOfMonth && date.get(Calendar.MONTH) != month) {
                    return false
                }
                return true
            }
        }
        return false
    }

    /**
     * Reuses the recycled view when given, otherwise inflates without attaching, as the parent
     * attaches it.
     */
    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        var itemView: View? = view
        if (itemView == null) {
            itemView =
                LayoutInflater.from(context).inflate(properties.layoutId!!, parent, false)
        }
        val date = GregorianCalendar()
        // The Calendar copy lets the helpers compare fields and use Calendar equality.
        date.time = getItem(position) as Date
        val dayTile = itemView!!.findViewById<TextView>(R.id.dayTileBg)
        if (dayTile != null) {
            if (properties.hasEvents) {
                var event: CalendarEvent? = null
                for (calendarEvent in properties.events!!) {
                    if (calendarEvent.date == date) {
                        event = calendarEvent
                        break
                    }
                }
                if (event != null) {
                    // Out-of-month, out-of-limit or disabled days skip all styling and are faded
                    // instead.
                    if (isInRange(date) && isEnabled(date)) {
                        // Compares day, month and year only, so a selectedDate with a time of day
                        // still matches.
                        if (date.get(Calendar.DAY_OF_MONTH) == selectedDate.get(Calendar.DAY_OF_MONTH)
                            && date.get(Calendar.MONTH) == selectedDate.get(Calendar.MONTH) && date.get(
                                Calendar.YEAR
                            ) == selectedDate.get(Calendar.YEAR)
                        ) {
                            dayTile.setTextColor(Color.parseColor("#FFFFFF"))
                        } else {
                            val today = Calendar.getInstance()
                            DateUtils.clearTime(today)
                            // Parsed as (date == today) == isEnabled(date); since the date is
                            // enabled here, this is just date == today, e.g. yesterday gives false
                            // == true, so false.
                            if (date == today == isEnabled(date)) {
                                dayTile.setTextColor(Color.parseColor("#FFFFFFFF"))
                                dayTile.setBackgroundResource(R.drawable.calendar_today)
                            } else if (isSpecialDate(date) == isEnabled(date)) {
                                dayTile.setTextColor(Color.parseColor("#FFFFFF"))
                            } else if (isMarked(date)) {
                                dayTile.setBackgroundResource(R.drawable.item_dot)
                                dayTile.setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    0,
                                    R.drawable.dot_events
                                )
                            }
                        }
                    } else {
                        dayTile.alpha = 0.12f
                    }
                }
                // Markers are handled after events, so when a date has both, the marker styling is
                // applied last and overrides what it touches.
                var event2: CalendarEvent? = null
                for (calendarEvent in properties.markers!!) {
                    if (calendarEvent.date == date) {
                        event2 = calendarEvent
                        break
                    }
                }
                if (event2 != null) {
                    if (isInRange(date) && isEnabled(date)) {
                        if (date.get(Calendar.DAY_OF_MONTH) == selectedDate.get(Calendar.DAY_OF_MONTH)
                            && date.get(Calendar.MONTH) == selectedDate.get(Calendar.MONTH) && date.get(
                                Calendar.YEAR
                            ) == selectedDate.get(Calendar.YEAR)
                        ) {
                            dayTile.setTextColor(Color.parseColor("#FFFFFF"))
                        } else {
                            val today = Calendar.getInstance()
                            DateUtils.clearTime(today)
                            if (date == today == isEnabled(date)) {
                                dayTile.setTextColor(Color.parseColor("#FFFFFFFF"))
                                dayTile.setBackgroundResource(R.drawable.calendar_today)
                            } else if (isSpecialDate(date) == isEnabled(date)) {
                                dayTile.setTextColor(Color.parseColor("#FFFFFF"))
                            } else if (isMarked(date)) {
                                // The marker's color is used as a background resource id; a null
                                // one keeps the current background, while the bottom dot is
                                // cleared either way.
                                val color = event2.color
                                if (color != null) {
                                    dayTile.setBackgroundResource(color)
                                }
                                dayTile.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                            }
                        }
                    } else {
                        dayTile.alpha = 0.12f
                    }
                }
            } else {
                dayTile.visibility = View.GONE
            }
        }
        val dayText = itemView.findViewById<TextView>(R.id.dayLabel) ?: throw MissingViewException.INSTANCE
        // Out-of-month days take the full label path only with showOutOfMonth; otherwise they go
        // straight to the out-of-month colour.
        if (isInRange(date) || properties.showOutOfMonth) {
            if (isSpecialDate(date)) {
                var day: CalendarDay? = null
                for (calendarDay in owner.properties!!.specialDays) {
                    if (calendarDay.date == date) {
                        day = calendarDay
                        break
                    }
                }
                // Stores the label on the matching CalendarDay; with no match nothing is stored.
                day?.view = dayText
                d_2.p(dayText, date, properties)
            } else if (isInRange(date) || !properties.showOutOfMonth) {
                d_2.m(date, dayText, properties, selectedDate)
            } else if (!owner.properties!!.specialDays!!.contains(
                    CalendarDay(date, null)
                )
            ) {
                val outColor = properties.outOfMonthColor
                // An outOfMonthColor of 0 means unset, so the d100 colour resource is resolved
                // through the context instead.
                d_2.n(dayText, if (outColor != 0) outColor else d_2.k(properties.context!!, R.color.d100), 0, 6)
            }
        } else {
            val outColor = properties.outOfMonthColor
            d_2.n(dayText, if (outColor != 0) outColor else d_2.k(properties.context!!, R.color.d100), 0, 6)
        }
        dayText.typeface = properties.typeface
        dayText.text = date.get(Calendar.DAY_OF_MONTH).toString()
        return itemView
    }

}
