/*
 * Implements BaseRecyclerListener for AssignToResponse items with both callbacks empty.
 * AssignToSearchTextWatcher passes a new instance to each filter adapter it builds, so clicks in
 * the search results do nothing through this listener.
 */
package com.rensabex.fragments.task.MyTask

import android.view.View
import com.rensabex.customview.recyclerview.BaseRecyclerListener
import com.rensabex.model.Tasks.Response.AssignToResponse

class AssignToSearchRecyclerListener:BaseRecyclerListener<AssignToResponse> {
    override fun onRecyclerItemClick(view: View, position: Int, response: AssignToResponse?) {

    }

    override fun showEmptyDataView(visibility: Int) {

    }
}
