/*
 * Provides a recycler listener for the day-filtered task adapter built on calendar taps; both of
 * its callbacks do nothing.
 */
package com.rensabex.fragments.task.MyTask

import android.view.View
import com.rensabex.customview.recyclerview.BaseRecyclerListener
import com.rensabex.model.Tasks.Response.OtherTaskResponse

class DayTaskClickListener : BaseRecyclerListener<OtherTaskResponse> {
    override fun showEmptyDataView(i: Int) {
    }

    override fun onRecyclerItemClick(view: View, pos: Int, data: OtherTaskResponse?) {
    }


}
