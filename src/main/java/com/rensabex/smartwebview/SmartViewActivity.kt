package com.rensabex.smartwebview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import com.rensabex.R

/**
 * Shows a step's web content: CONTENT_URL is a web address or a local file or content address,
 * under a toolbar titled STEP_TITLE; a video on the page can play full screen. Leaving the screen
 * returns RESULT_OK, which the pathway screens take as the step having been viewed.
 */
class SmartViewActivity : AppCompatActivity() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_smartview)
        val webView = findViewById<VideoEnabledWebView>(R.id.msw_view)
        val progress = findViewById<ProgressBar>(R.id.msw_progress)
        findViewById<TextView>(R.id.tvToolbarTitle).text = intent.getStringExtra("STEP_TITLE")
        // Closing counts as viewed, the same as leaving with back.
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { finishViewed() }

        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.allowFileAccess = true
        webView.settings.allowContentAccess = true
        webView.webViewClient = object : WebViewClient() {
            // The bar is hidden after the first page finishes, and nothing here shows it again for
            // later pages.
            override fun onPageFinished(view: WebView, url: String?) {
                progress.visibility = View.GONE
            }
        }
        // The progress bar also serves as the chrome client's loading view.
        webView.webChromeClient = VideoEnabledWebChromeClient(
            findViewById(R.id.nonVideoLayout), findViewById<ViewGroup>(R.id.videoLayout), progress, webView
        )
        // Back steps through the page's history first; only on the first page does it leave with
        // RESULT_OK.
        onBackPressedDispatcher.addCallback(this) {
            if (webView.canGoBack()) webView.goBack() else finishViewed()
        }

        // One caller passes the local file itself rather than its path.
        val url = intent.extras?.get("CONTENT_URL")?.toString()
        // With no address nothing loads, yet close and back still report the step as viewed.
        if (!url.isNullOrEmpty()) webView.loadUrl(url)
    }

    private fun finishViewed() {
        setResult(RESULT_OK)
        finish()
    }
}
