/*
 * Text and saved preference both follow each progress change; the touch start and stop callbacks
 * do nothing.
 */
package com.rensabex.fragments.task.MyTask

import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import androidx.appcompat.widget.AppCompatTextView
import com.rensabex.preferences.PreferenceHelper

/**
 * Shows the seek bar progress as a percentage and saves it to preferences
 */
class FilterProgressListener(private val progressCount: AppCompatTextView) :
    OnSeekBarChangeListener {
    override fun onProgressChanged(seek: SeekBar?, progress: Int, fromUser: Boolean) {
        // Reads seek.progress rather than the progress argument; a null seek bar shows "null%" and
        // passes null to setGetprogress.
        progressCount.text = "${seek?.progress}%"
        PreferenceHelper.getInstance()?.setGetprogress(seek?.progress)
    }

    override fun onStartTrackingTouch(seek: SeekBar) {
    }

    override fun onStopTrackingTouch(seek: SeekBar) {
    }

}
