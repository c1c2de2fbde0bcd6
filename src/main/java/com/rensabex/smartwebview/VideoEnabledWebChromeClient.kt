/*
 * Swaps a page's full-screen video in and out of the activity's layout. onShowCustomView stores
 * the video view and the WebView's callback, hides the non-video view and adds the video to the
 * video container. onHideCustomView reverses these steps and informs the WebView through the
 * stored callback. An optional listener hears about each switch.
 */
package com.rensabex.smartwebview

import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient

/**
 * Plays a page's video full screen: the video's view is put into activityVideoView while
 * activityNonVideoView is hidden, and both are swapped back when the page leaves full screen.
 */
open class VideoEnabledWebChromeClient(
    private val activityNonVideoView: View?,
    private val activityVideoView: ViewGroup?,
    private val loadingView: View?,
    private val webView: VideoEnabledWebView?
) : WebChromeClient() {

    interface ToggledFullscreenCallback {
        fun toggledFullscreen(fullscreen: Boolean)
    }

    private var videoView: View? = null
    private var customViewCallback: CustomViewCallback? = null
    private var toggledFullscreenCallback: ToggledFullscreenCallback? = null

    fun setOnToggledFullscreen(callback: ToggledFullscreenCallback?) {
        toggledFullscreenCallback = callback
    }

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        videoView = view
        customViewCallback = callback
        // When one view serves as both, hiding it would hide the video too, so it is left visible.
        if (activityNonVideoView !== activityVideoView) activityNonVideoView?.visibility = View.INVISIBLE
        activityVideoView?.addView(
            view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        activityVideoView?.visibility = View.VISIBLE
        toggledFullscreenCallback?.toggledFullscreen(true)
    }

    override fun onHideCustomView() {
        // Nothing is undone if no video is showing, so a repeated hide is ignored.
        val view = videoView ?: return
        activityVideoView?.removeView(view)
        activityVideoView?.visibility = View.INVISIBLE
        activityNonVideoView?.visibility = View.VISIBLE
        videoView = null
        customViewCallback?.onCustomViewHidden()
        customViewCallback = null
        toggledFullscreenCallback?.toggledFullscreen(false)
    }
}
