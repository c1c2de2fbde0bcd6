/*
 * Keeps a toast on screen and the day list hidden while the timer counts down, calling onTick at
 * most every 900 ms. When the time runs out it cancels the toast and makes rvListTaskOther visible
 * again.
 */
package com.rensabex.fragments.task.MyTask

import android.os.CountDownTimer
import android.view.View
import android.widget.Toast

internal class DayToastTimer(
    private val toast: Toast, private val fragment: MyOtherForTaskListViewFragment, millisInFuture: Long
) : CountDownTimer(millisInFuture, 900) {
    override fun onTick(millisUntilFinished: Long) {
        toast.show()
        fragment.binding.rvListTaskOther.visibility = View.GONE
    }

    override fun onFinish() {
        toast.cancel()
        fragment.binding.rvListTaskOther.visibility = View.VISIBLE
    }
}
