/*
 * setupCalendar stores the first weekday, passes it to the days bar, sets the year selector and
 * builds the chosen year with showYear. The selector's arrows rebuild the grid and then tell the
 * listener. showYear lays out each month as one full-width title cell, then blank cells up to the
 * month's first weekday, then one cell per day, in a seven-column grid. Events go straight to the
 * adapter.
 */
package com.rensabex.utils.latestCalendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.rensabex.databinding.CalendarViewNewBinding
import com.rensabex.fragments.leave.listener.OnRecyclerItemClickListener
import com.rensabex.utils.latestCalendar.adapter.CalendarAdapter
import com.rensabex.utils.latestCalendar.adapter.item.CalendarItem
import com.rensabex.utils.latestCalendar.evens.EventItem
import java.util.Calendar

/**
 * A whole year of months, each a title and its days in weeks, with a year selector above. Days
 * named by setDatesIndicators are drawn in their event's colour.
 */
class CalendarViewNew @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    enum class SelectionMode { NONE }

    private val binding = CalendarViewNewBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = CalendarAdapter()
    private var firstDayOfWeek = Calendar.MONDAY

    init {
        binding.calendarRecyclerView.layoutManager = GridLayoutManager(context, 7).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // A month title spans all seven columns, so its days start on a fresh row; every
                // other cell takes one column.
                override fun getSpanSize(position: Int) = if (adapter.items[position].type == CalendarItem.MONTH) 7 else 1
            }
        }
        binding.calendarRecyclerView.adapter = adapter
    }

    fun setupCalendar(
        initialDate: CalendarDate,
        selectionMode: SelectionMode,
        firstDayOfWeek: Int,
        yearSelection: Boolean,
        yearChangeListener: OnRecyclerItemClickListener<CalendarDate>
    ) {
        // Must be stored before showYear runs, because the number of blank cells depends on it; it
        // is a Calendar weekday constant, Sunday 1 to Saturday 7.
        this.firstDayOfWeek = firstDayOfWeek
        binding.calendarDaysBarView.setFirstDayOfWeek(firstDayOfWeek)
        binding.calendarYearSelectionView.visibility = if (yearSelection) View.VISIBLE else View.GONE
        binding.calendarYearSelectionView.year = initialDate.year
        // The grid is rebuilt before the listener is told, and the listener gets the first of
        // January of the new year.
        binding.calendarYearSelectionView.onYearChange = { year ->
            showYear(year)
            yearChangeListener.onItemClick(binding.calendarYearSelectionView, year, CalendarDate(startOfYear(year).time))
        }
        showYear(initialDate.year)
    }

    fun setMyMonthClickListener(listener: OnRecyclerItemClickListener<CalendarItem>) {
        adapter.monthClickListener = listener
    }

    fun setDatesIndicators(events: List<EventItem>) {
        adapter.setIndicators(events)
    }

    private fun startOfYear(year: Int): Calendar = Calendar.getInstance().apply {
        // clear() drops the current time fields that getInstance filled in, so the result is
        // midnight of 1 January.
        clear()
        set(year, Calendar.JANUARY, 1)
    }

    private fun showYear(year: Int) {
        val items = ArrayList<CalendarItem>()
        val day = startOfYear(year)
        while (day[Calendar.YEAR] == year) {
            if (day[Calendar.DAY_OF_MONTH] == 1) {
                items.add(CalendarItem(CalendarItem.MONTH, CalendarDate(day.time)))
                // Example: with Monday (2) first, a month that starts on Thursday (5) gets (5 - 2
                // + 7) % 7 = 3 blank cells; with Sunday first and a Sunday start it gets 0.
                repeat((day[Calendar.DAY_OF_WEEK] - firstDayOfWeek + 7) % 7) { items.add(CalendarItem(CalendarItem.EMPTY, null)) }
            }
            items.add(CalendarItem(CalendarItem.DAY, CalendarDate(day.time)))
            day.add(Calendar.DAY_OF_MONTH, 1)
        }
        adapter.items = items
    }
}
