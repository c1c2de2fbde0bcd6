/*
 * Meets the BaseRecyclerListener contract for notification rows with both callbacks left empty, so
 * item clicks and empty-data signals have no effect.
 */
package com.rensabex.fragments.home

import android.view.View
import com.rensabex.customview.recyclerview.BaseRecyclerListener
import com.rensabex.model.home.Notifications

class LeaveNotificationListener : BaseRecyclerListener<Notifications> {
    override fun onRecyclerItemClick(view: View, position: Int, data: Notifications?) {
    }

    override fun showEmptyDataView(value: Int) {
    }
}
