/*
 * Handles a calendar day tap by picking the fragment's calendarResponse tasks whose due date falls
 * on the tapped day and showing them in rvListTask through a new
 * CalendarTaskListViewFilterAdapter. Each match shows a toast and starts a one-second
 * OnDayClickTimer, which keeps the list hidden while it runs and makes it visible when it
 * finishes. With no match, a "no tasks" toast appears and the list stays hidden.
 */
package com.rensabex.fragments.task.MyTask

import android.os.CountDownTimer
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.applandeo.materialcalendarview.EventDay
import com.applandeo.materialcalendarview.listeners.OnDayClickListener
import com.rensabex.fragments.task.MyTask.Adapter.CalendarTaskListViewFilterAdapter
import com.rensabex.model.Tasks.Response.TaskResponse
import com.rensabex.utils.DateTimeUtil
import java.util.Calendar

class CalendarDayClickListener(val fragment: MyTaskListViewFragment) : OnDayClickListener {
    override fun onDayClick(eventDay: EventDay) {
        val clickedDayCalendar: Calendar = eventDay.calendar
        // Day and month are not zero-padded, and Calendar.MONTH is zero-based, so day 5 of March
        // (MONTH 2) becomes "5/3/" plus the year; a task matches only if getcalendraDates returns
        // exactly this text.
        val todayRawDate =
            "${clickedDayCalendar[Calendar.DAY_OF_MONTH]}/${clickedDayCalendar[Calendar.MONTH] + 1}/${clickedDayCalendar[Calendar.YEAR]}"

        val newList = ArrayList<TaskResponse>()
        newList.clear()
        fragment.calendarResponse.forEach { sd ->

            if (todayRawDate == DateTimeUtil.getcalendraDates(sd.dueDate!!)) {
                val niceDate: String = DateTimeUtil.getStatusadapterDates(sd.dueDate!!)
                lateinit var toast: Toast
                val timer: CountDownTimer
                toast = Toast.makeText(
                    fragment.context,
                    "Showing tasks for $niceDate",
                    Toast.LENGTH_SHORT
                )
                // Ticks every 900 ms for 1000 ms, so each tick re-shows this toast and hides the
                // list until onFinish.
                timer = OnDayClickTimer(
                    toast,
                    fragment,
                    1000
                )
                toast.show()
                timer.start()
                fragment.binding.rvListTask.visibility = View.GONE
                newList.add(sd)
            }
        }
        if (newList.size < 0 || newList.isEmpty()) {
            Toast.makeText(fragment.context, "No tasks loaded for this date", Toast.LENGTH_SHORT)
                .show()
        }
        val layoutManager = LinearLayoutManager(fragment.context)
        layoutManager.orientation = RecyclerView.VERTICAL
        fragment.binding.rvListTask.layoutManager = layoutManager
        // A new adapter is created and assigned on every tap, replacing the fragment's previous
        // one.
        fragment.calendarListViewFilterAdapter = CalendarTaskListViewFilterAdapter(
            OnDayClickRecyclerListener(), fragment.requireContext(), fragment, 0
        )
        // The timers started above still hide the list on their ticks after this, until their
        // onFinish shows it again.
        fragment.binding.rvListTask.visibility =
            if (newList.isNotEmpty()) View.VISIBLE else View.GONE
        fragment.calendarListViewFilterAdapter?.addItems(newList)
        fragment.calendarListViewFilterAdapter!!.notifyDataSetChanged()
        fragment.binding.rvListTask.adapter = fragment.calendarListViewFilterAdapter
    }
}
