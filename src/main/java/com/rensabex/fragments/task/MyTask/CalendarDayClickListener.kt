/*
 * Filters the fragment's calendarResponse down to the tasks due on a tapped calendar day and shows
 * them in rvListTaskOther through a freshly built adapter. Each matching task also shows a toast
 * and starts a DayToastTimer that hides the list and makes it visible again when the timer
 * finishes.
 */
package com.rensabex.fragments.task.MyTask

import android.os.CountDownTimer
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.rensabex.fragments.task.MyTask.Adapter.CalendarOtherTaskListViewFilterAdapter
import com.rensabex.model.Tasks.Response.OtherTaskResponse
import com.rensabex.utils.DateTimeUtil
import com.applandeo.materialcalendarview.EventDay
import com.applandeo.materialcalendarview.listeners.OnDayClickListener
import java.util.ArrayList
import java.util.Calendar

class OtherCalendarDayClickListener(
    private val fragment: MyOtherForTaskListViewFragment
) :
    OnDayClickListener {

    override fun onDayClick(eventDay: EventDay) {
        var calendar = eventDay.calendar
        var d = calendar.get(Calendar.DAY_OF_MONTH)
        // Calendar.MONTH counts from zero, so one is added to get a month in the 1 to 12 range.
        var m = calendar.get(Calendar.MONTH) + 1
        var y = calendar.get(Calendar.YEAR)
        // There is no zero padding: day 5 of the third month gives "5/3/" followed by the year,
        // and getcalendraDates must return that same form for a task to match.
        val formattedDate = "$d/$m/$y"
        val dayTaskList = ArrayList<OtherTaskResponse>()
        dayTaskList.clear()
        fragment.calendarResponse.forEach {
            // Every task in calendarResponse needs a non-null dueDate, because the !! throws on
            // null.
            if (formattedDate == DateTimeUtil.getcalendraDates(it.dueDate!!)) {
                val text = "Showing tasks for " + DateTimeUtil.getStatusadapterDates(it.dueDate!!)
                val duration = Toast.LENGTH_SHORT
                val toast = Toast.makeText(fragment.context, text, duration)
                // One toast and one timer are made for each matching task, so three matches give
                // three toasts and three timers.
                val my_timer: CountDownTimer = DayToastTimer(toast,fragment,1000)
                toast.show()
                my_timer.start()
                fragment.binding.rvListTaskOther.visibility = View.GONE
                dayTaskList.add(it)
            }
        }

        var mLayoutManager: LinearLayoutManager? = fragment.context?.let {
            LinearLayoutManager(
                it
            )
        }
        mLayoutManager?.orientation = LinearLayoutManager.VERTICAL
        fragment.binding.rvListTaskOther.layoutManager = mLayoutManager
        // A new adapter replaces the previous one on every tap, so rows from an earlier day are
        // not carried over.
        fragment.calendarListViewFilterAdapter = CalendarOtherTaskListViewFilterAdapter(
            DayTaskClickListener(), fragment.requireContext(),fragment,0
        )

        // An empty day hides the list. Otherwise it is made visible here, but any running timer
        // hides it again on each tick until the timer finishes.
        fragment.binding.rvListTaskOther.visibility = if (dayTaskList.isEmpty() )  View.GONE else View.VISIBLE
        fragment.calendarListViewFilterAdapter?.addItems(dayTaskList)

        fragment.calendarListViewFilterAdapter!!.notifyDataSetChanged()
        fragment.binding.rvListTaskOther.adapter = fragment.calendarListViewFilterAdapter
    }
}
