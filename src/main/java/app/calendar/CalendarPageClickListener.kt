/*
 * Handles a click by moving the CalendarView's pager one page: back when direction equals
 * BACKWARD, forward for any other value. The current item is read and set again on each click, so
 * repeated clicks keep stepping.
 */
package app.calendar

import android.view.View
import com.applandeo.materialcalendarview.CalendarView

class CalendarPageClickListener :
    View.OnClickListener {
    val direction: Int
    val calendarView: CalendarView

    constructor(calendarView: CalendarView, direction: Int) {
        this.direction = direction
        this.calendarView = calendarView
    }

    override fun onClick(v: View) {
        when (direction) {
            BACKWARD -> calendarView.calendarViewPager.setCurrentItem(calendarView.calendarViewPager.currentItem - 1)
            // every other direction pages forward
            else -> calendarView.calendarViewPager.setCurrentItem(calendarView.calendarViewPager.currentItem + 1)
        }
    }

    private companion object {
        /**
         * 0 is the only direction value that pages back.
         */
        const val BACKWARD = 0
    }
}
