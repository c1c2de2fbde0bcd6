/*
 * A non-cancelable progress dialog that shows a custom layout with an animated loading indicator
 * instead of the standard progress UI. onCreate centers the window horizontally, removes the
 * title, inflates the layout and colors the indicator from stored theme preferences. Back presses
 * and outside taps cannot dismiss it, so the caller must call dismiss.
 */
package com.rensabex.customview

import android.app.ProgressDialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater

import com.rensabex.R
import com.rensabex.preferences.PreferenceHelper
import com.wang.avi.AVLoadingIndicatorView

class CustomProgressDialog : ProgressDialog {

    var mContext: Context? = null

    constructor(context: Context?) : super(context!!) {
        mContext = context
    }

    constructor(context: Context?, theme: Int) : super(context!!, theme) {
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val wlmp = window!!.attributes
        wlmp.gravity = Gravity.CENTER_HORIZONTAL
        window!!.attributes = wlmp
        setTitle(null)
        setCancelable(false)
        setOnCancelListener(null)
        // Inflates with mContext, which both constructors set.
        val view = LayoutInflater.from(mContext).inflate(R.layout.progress_dialog, null)
        val progress_bar = view.findViewById<AVLoadingIndicatorView>(R.id.CropProgressBar)
        // Uses primaryColor only when isThemeDownloaded is true, otherwise defaultColor; a null
        // flag or color fails at !!.
        if (PreferenceHelper.instance!!.isThemeDownloaded!!) {
            progress_bar.setIndicatorColor(Color.parseColor(PreferenceHelper.instance!!.primaryColor!!))
        } else {
            progress_bar.setIndicatorColor(Color.parseColor(PreferenceHelper.instance!!.defaultColor!!))
        }

        setContentView(view)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }
}
