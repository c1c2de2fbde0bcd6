package com.rensabex.activity.learningportal

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import java.io.File

/**
 * Shows a downloaded web package of a pathway step: the local startup page named by the
 * PATH_STRING extra, in a web view.
 */
class LearningPortalWebViewActivity : AppCompatActivity() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.allowFileAccess = true
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        // Without the extra, the web view stays blank.
        intent.getStringExtra("PATH_STRING")?.let { webView.loadUrl(Uri.fromFile(File(it)).toString()) }
    }
}
