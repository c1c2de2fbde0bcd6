/*
 * Handles the delete button on swiped open-task rows. It shows a confirmation dialog, and the
 * delete button deletes the task whose ID the fragment's filter adapter gives for that position,
 * then closes. Here only outside taps are blocked, so a back press can still dismiss the dialog.
 */
package com.rensabex.fragments.task.MyTask

import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.rensabex.R
import com.rensabex.fragments.task.SwipeHelp

class OpenTaskDeleteListener constructor(
    private val fragment: MyTaskListViewFragment
) : SwipeHelp.UnderlayButtonClickListener {

    override fun onClick(pos: Int) {
        // Throws if the fragment is no longer attached to a context.
        val dialog = MaterialDialog(fragment.context!!)
        dialog.customView(
            R.layout.ic_delete_task_alert_dialog_layout,
            scrollable = true,
            horizontalPadding = true
        )
        dialog.show()
        dialog.cancelOnTouchOutside(false)
        val dialogLayout = dialog.getCustomView()
        // The typed lookup casts, so tvDelete in this layout must be an AppCompatButton; a null
        // adapter skips deletion, but the dialog still closes.
        val tvDelete = dialogLayout.findViewById<AppCompatButton>(R.id.tvDelete)
        val tvCancel = dialogLayout.findViewById<TextView>(R.id.tvCancel)
        tvDelete.setOnClickListener {
            fragment.myTaskListViewFilterAdapter?.let { adapter ->
                fragment.deleteTask(
                    adapter.getTaskIDData(pos), pos
                )
            }
            dialog.dismiss()
        }
        tvCancel.setOnClickListener {
            dialog.dismiss()
        }
    }
}
