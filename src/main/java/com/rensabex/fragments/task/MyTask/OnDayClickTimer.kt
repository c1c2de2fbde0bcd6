/*
 * Countdown started after a calendar day tap: each 900 ms tick re-shows the toast and hides
 * rvListTask, and when it finishes the toast is cancelled and the list shown.
 */
package com.rensabex.fragments.task.MyTask

import android.os.CountDownTimer
import android.view.View
import android.widget.Toast

class OnDayClickTimer(
    var toast: Toast,
    val fragment: MyTaskListViewFragment,
    millisInFuture:Long
) : CountDownTimer(millisInFuture, 900) {
    override fun onFinish() {
        toast.cancel()
        fragment.binding.rvListTask.visibility = View.VISIBLE
    }

    override fun onTick(millisUntilFinished: Long) {
        toast.show()
        fragment.binding.rvListTask.visibility = View.GONE
    }
}
