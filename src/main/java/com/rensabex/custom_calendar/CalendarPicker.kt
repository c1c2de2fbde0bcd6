/*
 * Converts epoch milliseconds to local date-time, and provides a month-grid view for picking a
 * date range. The view's state is the shown month plus the two picked days as local-midnight
 * millis. Every change, whether an arrow tap, a day tap or getclear, ends in draw, which rebuilds
 * the weekday row, the leading blank cells and one clickable cell per day from that state.
 */
package com.rensabex.custom_calendar

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.rensabex.R

import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Calendar
import java.util.Locale

/**
 * Reads the timestamp in the device's default zone; any exception prints its trace and yields null
 * instead of propagating.
 */
fun toLocalDateTime(timestamp: Long): LocalDateTime? {
    return try {
        val instant = Instant.ofEpochMilli(timestamp)
        instant.atZone(ZoneId.systemDefault())
            .toLocalDateTime()


    } catch (e: Exception) {
        e.printStackTrace()
        null
    }


}

/**
 * Month calendar for picking a date range: the first tap sets the start, the second the end (a tap
 * before the start moves the start). selectedDates holds the start and end at local midnight in
 * milliseconds, the end equal to the start while only one day is picked, and null before any tap.
 */
class CalendarPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var first: Long? = null
    private var second: Long? = null
    val selectedDates: Pair<Long, Long>?
        get() = first?.let { Pair(it, second ?: it) }

    /**
     * Kept on day 1 at midnight, so adding months never clamps a day of the month, and day cells
     * cloned from it start at midnight.
     */
    private val month: Calendar = midnight(Calendar.getInstance()).apply { set(Calendar.DAY_OF_MONTH, 1) }
    private val title = TextView(context)
    private val grid = GridLayout(context)
    private var titleColor = Color.BLACK
    private var dayTextColor = Color.BLACK
    private var daysOfWeekTextColor = Color.DKGRAY
    private var selectedColor = Color.parseColor("#1E88E5")
    private var selectedTextColor = Color.WHITE
    private var rangeColor = Color.parseColor("#BBDEFB")

    init {
        orientation = VERTICAL
        // Colours are read before any child view is built, because arrow and title take titleColor
        // when they are created.
        context.obtainStyledAttributes(attrs, R.styleable.CalendarPicker).apply {
            titleColor = getColor(R.styleable.CalendarPicker_titleColor, titleColor)
            dayTextColor = getColor(R.styleable.CalendarPicker_dayTextColor, dayTextColor)
            daysOfWeekTextColor = getColor(R.styleable.CalendarPicker_daysOfWeekTextColor, daysOfWeekTextColor)
            selectedColor = getColor(R.styleable.CalendarPicker_selectedDateCircleColor, selectedColor)
            selectedTextColor = getColor(R.styleable.CalendarPicker_firstSelectedDateTextColor, selectedTextColor)
            rangeColor = getColor(R.styleable.CalendarPicker_highlightedDatesBackgroundColor, rangeColor)
            recycle()
        }
        val header = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }
        header.addView(arrow("<", -1))
        title.gravity = Gravity.CENTER
        title.setTextColor(titleColor)
        title.setTypeface(title.typeface, Typeface.BOLD)
        header.addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        header.addView(arrow(">", 1))
        addView(header)
        // Seven columns make the cells wrap into weeks in the order draw adds them.
        grid.columnCount = 7
        addView(grid)
        draw()
    }

    /** Clears the picked range. */
    fun getclear() {
        first = null
        second = null
        draw()
    }

    private fun arrow(text: String, step: Int) = TextView(context).apply {
        this.text = text
        setPadding(32, 16, 32, 16)
        setTextColor(titleColor)
        setOnClickListener {
            month.add(Calendar.MONTH, step)
            draw()
        }
    }

    private fun draw() {
        title.text = SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(month.time)
        grid.removeAllViews()
        val firstDay = month.firstDayOfWeek
        val names = DateFormatSymbols.getInstance().shortWeekdays
        for (i in 0 until 7) {
            // shortWeekdays is 1-based with Sunday at 1. With firstDay 2 (Monday), i = 0 gives
            // index 2 (Monday) and i = 6 gives (1+6)%7+1 = 1 (Sunday).
            grid.addView(cell(names[(firstDay - 1 + i) % 7 + 1].take(2), daysOfWeekTextColor, Color.TRANSPARENT))
        }
        val day = month.clone() as Calendar
        // Blank cells before day 1: a month starting on Wednesday (4) with Monday (2) first gives
        // (4-2+7)%7 = 2 blanks.
        repeat((day[Calendar.DAY_OF_WEEK] - firstDay + 7) % 7) { grid.addView(cell("", dayTextColor, Color.TRANSPARENT)) }
        while (day[Calendar.MONTH] == month[Calendar.MONTH]) {
            val millis = day.timeInMillis
            // With only a start picked, end equals first, so just that one cell is highlighted.
            val end = second ?: first
            val picked = millis == first || millis == end
            // The bounds are exclusive, so the start and end cells keep selectedColor rather than
            // rangeColor.
            val inRange = first != null && end != null && millis > first!! && millis < end
            val background = if (picked) selectedColor else if (inRange) rangeColor else Color.TRANSPARENT
            grid.addView(cell(day[Calendar.DAY_OF_MONTH].toString(), if (picked) selectedTextColor else dayTextColor, background).apply {
                setOnClickListener { pick(millis) }
            })
            day.add(Calendar.DAY_OF_MONTH, 1)
        }
    }

    private fun pick(millis: Long) {
        val start = first
        // A new range starts on the first tap, after a finished range, or on a tap before the
        // start; otherwise the tap sets the end. For example, with the start on the 10th, tapping
        // the 15th sets the end, and a later tap on the 5th restarts at the 5th.
        if (start == null || second != null || millis < start) {
            first = millis
            second = null
        } else {
            second = millis
        }
        draw()
    }

    private fun cell(text: String, color: Int, background: Int) = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        setTextColor(color)
        setBackgroundColor(background)
        setPadding(0, 16, 0, 16)
        // Zero width with column weight 1 splits the row width equally across the seven columns.
        layoutParams = GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f)).apply { width = 0 }
    }

    private fun midnight(c: Calendar): Calendar = c.apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
}
