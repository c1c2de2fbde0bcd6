/*
 * Handles the delete button revealed by swiping a completed-task row. It shows a confirmation
 * dialog. Tapping the delete view asks the fragment to delete the task whose ID the fragment's
 * filter adapter reports for the swiped position, then closes the dialog. If that adapter is null,
 * nothing is deleted, but the dialog still closes.
 */
package com.rensabex.fragments.task.MyTask

import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.rensabex.R
import com.rensabex.fragments.task.SwipeHelp

class CompletedTaskDeleteListener constructor(
    private val fragment: MyTaskListViewFragment
) : SwipeHelp.UnderlayButtonClickListener {

    override fun onClick(pos: Int) {
        val dialog = MaterialDialog(fragment.requireContext())
        dialog.customView(
            R.layout.ic_delete_task_alert_dialog_layout,
            scrollable = true
        )
        // With this off, back presses and outside taps do not close the dialog, so only the delete
        // and cancel views can dismiss it.
        dialog.cancelable(false)
        dialog.show()
        val dialogLayout = dialog.getCustomView()
        val etDelete = dialogLayout.findViewById<TextView>(R.id.tvDelete)
        val etCancel = dialogLayout.findViewById<TextView>(R.id.tvCancel)
        etDelete.setOnClickListener {
            fragment.myTaskListViewFilterAdapter?.let { adapter -> fragment.deleteTask(adapter.getTaskIDData(pos), pos) }
            dialog.dismiss()
        }
        etCancel.setOnClickListener {
            dialog.dismiss()
        }

    }
}
