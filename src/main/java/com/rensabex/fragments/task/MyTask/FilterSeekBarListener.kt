/*
 * Shows a seek bar's progress as a percentage label and saves it to getprogressOther in
 * PreferenceHelper on every change. A progress of 40 shows "40%" and stores 40.
 */
package com.rensabex.fragments.task.MyTask

import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatTextView
import com.rensabex.preferences.PreferenceHelper

class FilterSeekBarListener(private val progressCount: AppCompatTextView) : SeekBar.OnSeekBarChangeListener {
    /**
     * fromUser is not checked, so changes set from code are labelled and saved too.
     */
    override fun onProgressChanged(seek: SeekBar, progress: Int, fromUser: Boolean) {
        progressCount.text = "${seek.progress}%"
        PreferenceHelper.getInstance()?.getprogressOther=seek.progress
    }

    override fun onStartTrackingTouch(seek: SeekBar) {

    }

    override fun onStopTrackingTouch(seek: SeekBar) {

    }

}
