/*
 * Turns the byte counts from ProgressResponseBody into DOWNLOAD_PROGRESS_UPDATE broadcasts for one
 * step. The shared IntRef holds the last percentage sent, so a repeated value is not broadcast
 * again.
 */
package com.rensabex.utils

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.rensabex.utils.downloadUtils.ProgressResponseBody
import kotlin.jvm.internal.Ref

class DownloadFileProgressListener(
    private val lastBroadcastProgress: Ref.IntRef,
    private val stepId: Int,
    private val applicationContext: Context
) : ProgressResponseBody.ProgressListener {
    override fun update(bytesRead: Long, contentLength: Long, done: Boolean) {
        // With a known length the value is capped at 99: 512 of 1024 bytes gives 50, and 1024 of
        // 1024 gives 99. When the length is 0 or less, 512000 bytes gives 50 % 50 = 0.
        val progress = if (contentLength > 0) {
            ((bytesRead * 100 / contentLength).toInt()).coerceAtMost(99)
        } else {
            // Unknown content length: cycle through 0..49 every 10 KiB.
            ((bytesRead / 10240) % 50).toInt()
        }

        if (progress != lastBroadcastProgress.element) {
            lastBroadcastProgress.element = progress
            val intent = Intent("DOWNLOAD_PROGRESS_UPDATE")
            intent.putExtra("stepId", stepId)
            intent.putExtra("progress", progress)
            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
        }

        if (done) {
            // Here 100 is sent even right after 99, and it is not stored in lastBroadcastProgress.
            val intent = Intent("DOWNLOAD_PROGRESS_UPDATE")
            intent.putExtra("stepId", stepId)
            intent.putExtra("progress", 100)
            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
        }
    }
}
