/*
 * CalendarViewNew hands it the whole list of cells and, separately, the events; replacing either
 * one redraws every cell. The view type is each item's type: MONTH cells get the title layout,
 * while DAY and EMPTY cells share the day layout. Events are found by CalendarDate, which compares
 * by calendar day only.
 */
package com.rensabex.utils.latestCalendar.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.databinding.CalendarDayLayoutBinding
import com.rensabex.databinding.CalendarItemMonthBinding
import com.rensabex.fragments.leave.listener.OnRecyclerItemClickListener
import com.rensabex.utils.latestCalendar.CalendarDate
import com.rensabex.utils.latestCalendar.adapter.item.CalendarItem
import com.rensabex.utils.latestCalendar.evens.EventItem
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The year grid: month titles across the whole row, then the days of the month in rows of seven.
 * A day with an event is drawn on the event's colour.
 */
class CalendarAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<CalendarItem> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    private var indicators: Map<CalendarDate, EventItem> = emptyMap()
    var monthClickListener: OnRecyclerItemClickListener<CalendarItem>? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setIndicators(events: List<EventItem>) {
        // When several events share a day, associateBy keeps the last one, so only one colour
        // shows per day.
        indicators = events.associateBy { it.date }
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // EMPTY cells fall through to the day layout and show as blank cells.
        return if (viewType == CalendarItem.MONTH) {
            MonthViewHolder(CalendarItemMonthBinding.inflate(inflater, parent, false))
        } else {
            DateItemViewHolder(CalendarDayLayoutBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is MonthViewHolder) {
            // The month name is formatted in the default locale; showYear always gives MONTH items
            // a date, which the !! relies on.
            holder.binding.root.text = SimpleDateFormat("MMMM", Locale.getDefault()).format(item.date!!.date)
            // bindingAdapterPosition is read when the click happens, so it gives the holder's
            // current place rather than its place when it was bound.
            holder.binding.root.setOnClickListener { monthClickListener?.onItemClick(it, holder.bindingAdapterPosition, item) }
        } else if (holder is DateItemViewHolder) {
            val event = item.date?.let { indicators[it] }
            // Text, colour and background are set on every bind because holders are reused; an
            // EMPTY cell's null date gives empty text, black text colour and a transparent
            // background.
            holder.binding.calendarDayText.text = item.date?.dayOfMonth?.toString() ?: ""
            holder.binding.calendarDayText.setTextColor(if (event != null) Color.WHITE else Color.BLACK)
            holder.binding.calendarDayText.setBackgroundColor(event?.color ?: Color.TRANSPARENT)
        }
    }

    class MonthViewHolder(val binding: CalendarItemMonthBinding) : RecyclerView.ViewHolder(binding.root)

    class DateItemViewHolder(val binding: CalendarDayLayoutBinding) : RecyclerView.ViewHolder(binding.root)
}
