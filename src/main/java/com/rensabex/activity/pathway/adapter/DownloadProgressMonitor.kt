/*
 * Polls the system DownloadManager for one download id and mirrors its state onto the adapter's
 * progress dialog. Each run reads the status and byte counts from a query filtered by that id. It
 * then either reposts itself on the adapter's downloadProgressHandler or ends through the
 * adapter's hide and stop methods. It reposts every 500 ms while running or pending and every 1000
 * ms while paused. The adapter owns both the dialog and the handler, and the loop goes on only as
 * long as a branch reposts this same instance.
 */
package com.rensabex.activity.pathway.adapter

import android.app.DownloadManager
import android.widget.Toast

class DownloadProgressMonitor(
    private val downloadId: Long,
    private val downloadManager: DownloadManager,
    private val adapter: PathwayCardPagerAdapter
) : Runnable {

    /**
     * Every branch closes the cursor before it reposts or stops, so no cursor outlives a single
     * run.
     */
    override fun run() {
        val query = DownloadManager.Query()
        query.setFilterById(downloadId)

        // The query filters by a single id, so only the first row is read, and an empty result
        // goes to the else branch at the end.
        val cursor = downloadManager.query(query)

        if (cursor.moveToFirst()) {
            val statusIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
            val bytesDownloadedIndex = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
            val bytesTotalIndex = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)

            val status = cursor.getInt(statusIndex)
            val downloadedBytes = cursor.getLong(bytesDownloadedIndex)
            val totalBytes = cursor.getLong(bytesTotalIndex)

            when (status) {
                DownloadManager.STATUS_RUNNING -> {
                    // Update progress dialog
                    if (adapter.downloadProgressDialog != null && adapter.downloadProgressDialog?.isShowing == true) {
                        // The update runs only while the dialog exists and is showing, so a
                        // dismissed dialog is left alone while polling continues.
                        adapter.downloadProgressDialog?.setProgress(downloadedBytes, totalBytes)
                    }
                    // The cursor is closed before the repost, and the 500 ms delay gives about two
                    // reads per second while the download runs.
                    cursor.close()
                    // Continue monitoring
                    adapter.downloadProgressHandler.postDelayed(this, 500)
                }
                DownloadManager.STATUS_PAUSED -> {
                    // Update progress dialog when the total size is known
                    if (adapter.downloadProgressDialog != null && adapter.downloadProgressDialog?.isShowing == true && totalBytes > 0) {
                        // While totalBytes is 0 or below, the dialog keeps its last value, but
                        // polling still goes on at the slower 1000 ms rate.
                        adapter.downloadProgressDialog?.setProgress(downloadedBytes, totalBytes)
                    }
                    cursor.close()
                    // Continue monitoring
                    adapter.downloadProgressHandler.postDelayed(this, 1000) // Check every second
                }
                DownloadManager.STATUS_SUCCESSFUL -> {
                    // Download completed
                    cursor.close()
                    // Set progress to 100% before hiding
                    if (adapter.downloadProgressDialog != null && adapter.downloadProgressDialog?.isShowing == true) {
                        // The hide and the completion toast are posted 500 ms later on the same
                        // handler, so the full bar shows first. With no showing dialog, neither
                        // the hide nor the toast is posted.
                        adapter.downloadProgressDialog?.setProgress(100)
                        // Wait a bit then hide the dialog
                        adapter.downloadProgressHandler.postDelayed(
                            {
                                adapter.hideDownloadProgressDialog()
                                Toast.makeText(adapter.context, "Download completed", Toast.LENGTH_SHORT).show()
                            },
                            500
                        )
                    }
                    // Monitoring stops on success whether or not the dialog was showing, and this
                    // branch posts no further run of this instance.
                    adapter.stopDownloadProgressMonitoring()
                }
                DownloadManager.STATUS_FAILED -> {
                    // Download failed
                    cursor.close()
                    // On failure the dialog is hidden and the toast shown at once, with no delay,
                    // then monitoring stops.
                    adapter.hideDownloadProgressDialog()
                    Toast.makeText(adapter.context, "Download failed", Toast.LENGTH_SHORT).show()
                    adapter.stopDownloadProgressMonitoring()
                }
                DownloadManager.STATUS_PENDING -> {
                    cursor.close()
                    // Continue monitoring for pending downloads
                    adapter.downloadProgressHandler.postDelayed(this, 500)
                }
                else -> {
                    // Unknown status - stop monitoring
                    cursor.close()
                    // Any status outside the five handled ones ends monitoring with no toast.
                    adapter.hideDownloadProgressDialog()
                    adapter.stopDownloadProgressMonitoring()
                }
            }
        } else {
            // Download not found - hide progress and stop monitoring
            cursor.close()
            // A missing row ends monitoring the same way as an unknown status.
            adapter.hideDownloadProgressDialog()
            adapter.stopDownloadProgressMonitoring()
        }
    }
}
