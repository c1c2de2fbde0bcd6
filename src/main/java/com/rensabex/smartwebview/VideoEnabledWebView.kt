package com.rensabex.smartwebview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The WebView that the pathway cards, the smart view and the leave and leaderboard screens show
 * web content in; a VideoEnabledWebChromeClient plays its videos full screen.
 */
open class VideoEnabledWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.webViewStyle
) : WebView(context, attrs, defStyleAttr)
