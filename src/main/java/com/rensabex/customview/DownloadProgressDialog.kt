/*
 * A dialog that cannot be cancelled and shows download progress as a bar, a percentage and a size
 * line. onCreate inflates the layout and looks up the views, so the setters only take effect after
 * the dialog has been created, usually by show(). Before that, the view fields are null and the
 * calls do nothing. Callers drive it through setProgress, either with a ready percentage or with
 * byte counts. From byte counts, the two-argument version works out the percentage, or an estimate
 * when the total is unknown.
 */
package com.rensabex.customview

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ProgressBar
import com.rensabex.R
import com.rensabex.preferences.PreferenceHelper

class DownloadProgressDialog(context: Context) : Dialog(context) {
    /**
     * These stay null until onCreate runs, and every setter reaches them through safe calls or a
     * null check.
     */
    private var progressBar: ProgressBar? = null
    private var tvPercentage: CustomTextView? = null
    private var tvSize: CustomTextView? = null
    private var tvTitle: CustomTextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val params = window!!.attributes
        params.gravity = Gravity.CENTER
        window!!.attributes = params
        setTitle(null)
        // Neither the back key nor a touch outside closes the dialog, so the caller must dismiss
        // it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        val view = LayoutInflater.from(context).inflate(R.layout.dialog_download_progress, null)
        progressBar = view.findViewById(R.id.progress_bar)
        tvPercentage = view.findViewById(R.id.tv_download_percentage)
        tvSize = view.findViewById(R.id.tv_download_size)
        tvTitle = view.findViewById(R.id.tv_download_title)

        progressBar?.max = 100
        progressBar?.progress = 0

        // Only set color if theme is downloaded
        if (PreferenceHelper.getInstance()!!.isThemeDownloaded == true) {
            try {
                progressBar?.progressTintList = ColorStateList.valueOf(
                    Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor)
                )
            } catch (e: Exception) {
                // Color parsing failed, use default
            }
        }

        setContentView(view)
    }

    /**
     * A null name leaves the current title unchanged.
     */
    fun setFileName(fileName: String?) {
        if (fileName != null) {
            tvTitle?.text = "Downloading: $fileName"
        }
    }

    fun setProgress(progress: Int) {
        progressBar?.progress = progress
        tvPercentage?.text = "$progress%"
    }

    fun setTitle(title: String?) {
        tvTitle?.text = title ?: "Downloading..."
    }

    /**
     * A positive total gives the exact share, while zero or a negative total gives an estimate.
     */
    fun setProgress(progressSoFar: Long, fullProgress: Long) {
        try {
            // Returns quietly if onCreate has not yet looked up the views.
            if (progressBar == null || tvPercentage == null || tvSize == null) return

            // When size is unknown (fullProgress <= 0), show an estimate based on the downloaded size
            if (fullProgress <= 0) {
                // Whole megabytes truncated toward zero, taking 1 MB as 1024 × 1024 bytes.
                val downloadedMB = if (progressSoFar > 0) {
                    (progressSoFar / (1024.0 * 1024)).toInt()
                } else {
                    0
                }

                // For example, 5,767,168 bytes is 5.5 MB, which truncates to 5 and gives 50, shown
                // as ~50%. Anything from 9 MB up stays at 90.
                val estimatedProgress = if (progressSoFar > 0) {
                    // Roughly 10% per downloaded MB, capped at 90%
                    minOf(90, (downloadedMB * 10).coerceAtMost(90))
                } else {
                    0
                }

                // Update progress
                progressBar!!.progress = estimatedProgress
                progressBar!!.invalidate()
                progressBar!!.postInvalidate()
                tvPercentage!!.text = "~$estimatedProgress%"
                tvPercentage!!.invalidate()

                val sizeText = if (progressSoFar > 0) {
                    // String.format uses the default locale, so the decimal separator may be a
                    // comma.
                    String.format("%.2f", progressSoFar / (1024.0 * 1024)) + " MB downloaded"
                } else {
                    "0.00 MB downloaded"
                }
                tvSize!!.text = sizeText
                tvSize!!.invalidate()

                // Verify values are set (direct property access - efficient)
                val checkProgress = progressBar!!.progress
                val checkPercent = tvPercentage!!.text
                val checkSize = tvSize!!.text
                // Suppress unused variable warnings - these are just checks
                checkProgress.toString()
                checkPercent.toString()
                checkSize.toString()

                return
            }

            // When the total size is known
            val calculatedProgress = (progressSoFar * 100 / fullProgress).toInt()
            // This uses Long arithmetic, so 3,500,000 of 10,000,000 bytes gives 350,000,000 /
            // 10,000,000 = 35. A count larger than the total is capped at 100.
            val progress = calculatedProgress.coerceAtMost(100)

            // Update progress
            progressBar!!.progress = progress
            progressBar!!.invalidate()  // Force redraw
            progressBar!!.postInvalidate()  // Schedule redraw
            val percentageText = "$progress%"
            tvPercentage!!.text = percentageText
            tvPercentage!!.invalidate()  // Force redraw

            val sizeText = if (progressSoFar > 0) {
                // For 3,500,000 of 10,000,000 bytes, this reads 3.34 MB / 9.54 MB.
                String.format("%.2f", progressSoFar / (1024.0 * 1024)) + " MB / " + String.format("%.2f", fullProgress / (1024.0 * 1024)) + " MB"
            } else {
                "0.00 MB / " + String.format("%.2f", fullProgress / (1024.0 * 1024)) + " MB"
            }
            tvSize!!.text = sizeText
            tvSize!!.invalidate()  // Force redraw

            // Verify values are set (direct property access - efficient)
            val checkProgress = progressBar!!.progress
            val checkPercent = tvPercentage!!.text
            val checkSize = tvSize!!.text
            // Suppress unused variable warnings - these are just checks
            checkProgress.toString()
            checkPercent.toString()
            checkSize.toString()
        } catch (e: Exception) {
            // Any exception from the update is printed and not rethrown.
            val errorMsg = e.message
            e.printStackTrace()
        }
    }

}
