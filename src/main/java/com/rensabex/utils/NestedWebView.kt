package com.rensabex.utils

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** A WebView that takes part in nested scrolling, so that it scrolls inside a scrolling parent. */
class NestedWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.webViewStyle
) : WebView(context, attrs, defStyleAttr) {
    init {
        // Set in init, so it applies whether the view is built in code or inflated from XML.
        isNestedScrollingEnabled = true
    }
}
