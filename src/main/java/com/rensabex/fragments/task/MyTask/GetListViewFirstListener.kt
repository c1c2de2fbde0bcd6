/*
 * Implements BaseRecyclerListener for TaskResponse rows with both callbacks empty, so clicks and
 * empty-data notices do nothing.
 */
package com.rensabex.fragments.task.MyTask

import android.view.View
import com.rensabex.customview.recyclerview.BaseRecyclerListener
import com.rensabex.model.Tasks.Response.TaskResponse

class GetListViewFirstListener : BaseRecyclerListener<TaskResponse> {
    override fun showEmptyDataView(p0: Int) {
    }
    override fun onRecyclerItemClick(view: View, child: Int,parent: TaskResponse?){
    }
}
