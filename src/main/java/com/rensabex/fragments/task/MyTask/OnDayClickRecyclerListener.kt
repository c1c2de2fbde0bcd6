/*
 * Implements BaseRecyclerListener for TaskResponse rows with both callbacks empty, so item clicks
 * and empty-data signals are ignored.
 */
package com.rensabex.fragments.task.MyTask

import android.view.View
import com.rensabex.customview.recyclerview.BaseRecyclerListener
import com.rensabex.model.Tasks.Response.TaskResponse

class OnDayClickRecyclerListener : BaseRecyclerListener<TaskResponse> {
    override fun onRecyclerItemClick(view: View, position: Int, data: TaskResponse?) {

    }

    override fun showEmptyDataView(show: Int) {

    }


}
