/*
 * Shows a learning step's web page in a full-screen web view under a toolbar tinted with the
 * stored primary color, taking the title and URL from the launching intent. onCreate reads the
 * extras, then initView builds the views and starts the load, and only after that is the toolbar's
 * layout params fetched for the orientation-based scroll flags. Link clicks pass through
 * MyWebView, which closes the screen on a marker URL, hands local doc, docx and pdf files to an
 * outside viewer and loads everything else in place. Downloads go to the system download manager,
 * and JavaScript dialogs are dismissed unseen.
 */
package com.rensabex.activity.learningportal

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Message
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.Toast

import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider

import com.google.android.material.appbar.AppBarLayout
import com.rensabex.R
import com.rensabex.activity.BaseActivity
import com.rensabex.customview.CustomTextView
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.NestedWebView

import java.io.File

/**
 * The close icon and back on the first page both end the screen with RESULT_OK.
 */
class WebContentActivity : BaseActivity() {
    /**
     * Filled from the "STEP_TITLE" and "CONTENT_URL" extras in onCreate before initView reads
     * them; a missing URL extra makes the load at the end of initView throw.
     */
    private var stepTitle:String?= null
    private var stepUrl:String? = null
    private var webView: NestedWebView? = null
    private var toolbar: Toolbar? = null
    private var ivClose: ImageView? = null
    private var tvToolbarTitle: CustomTextView? = null
    /**
     * Stays null until onCreate has run initView and fetched it, and onConfigurationChanged
     * dereferences it with !!.
     */
    private var params: AppBarLayout.LayoutParams? = null


    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled", "AddJavascriptInterface")
    private fun initView() {
        webView = findViewById(R.id.webView)
        toolbar = findViewById<View>(R.id.toolbar) as Toolbar

        val preferencesHelper = PreferenceHelper.getInstance()!!
        val color = preferencesHelper.primaryColor
        // A null primaryColor, or one Color.parseColor rejects, throws here.
        toolbar!!.setBackgroundColor(Color.parseColor(color!!))

        ivClose = findViewById<View>(R.id.iv_close) as ImageView
        ivClose?.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }

        tvToolbarTitle = findViewById<View>(R.id.tvToolbarTitle) as CustomTextView
        tvToolbarTitle?.text = stepTitle

        // Page-finished, error and link-click events go through MyWebView below.
        webView!!.webViewClient = MyWebView()

        // Reversed markers so the pages serve their desktop layout
        val currentUserAgentString = webView!!.getSettings().getUserAgentString()
        val newUserAgentString = currentUserAgentString.replace("Mobile", "eliboM").replace("Android", "diordnA")
        webView!!.getSettings().setUserAgentString(newUserAgentString)

        webView!!.settings.javaScriptEnabled = true
        webView!!.settings.domStorageEnabled = true
        // A textZoom of 100 keeps page text at its own size whatever the system font scale is.
        webView!!.settings.textZoom = 100
        webView!!.settings.allowFileAccess = true
        webView!!.scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY
        webView!!.settings.loadsImagesAutomatically = true
        // Scale 1 with the wide viewport and overview mode below starts a wide desktop page zoomed
        // out to fit the screen width.
        webView!!.setInitialScale(1)
        webView!!.settings.useWideViewPort = true
        webView!!.settings.loadWithOverviewMode= true

        // Each download is saved to the public Downloads folder under a name guessed from the URL,
        // Content-Disposition and MIME type, and carries the page's cookies and user agent so the
        // server sees the same session.
        webView!!.setDownloadListener { url, userAgent, contentDisposition, mimeType, contentLength ->
            val request = DownloadManager.Request(Uri.parse(url!!))
            request.setMimeType(mimeType)
            val cookie = CookieManager.getInstance().getCookie(url)
            request.addRequestHeader("cookie", cookie)
            request.addRequestHeader("User-Agent", userAgent)
            request.setDescription("Downloading File...")
            request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimeType))
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimeType))
            val dm = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
            // enqueue returns at once; the toast reports the start and the system notification
            // reports completion.
            dm.enqueue(request)
            Toast.makeText(applicationContext, "Downloading File", Toast.LENGTH_LONG).show()
        }

        webView!!.setWebChromeClient(object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                val msg = consoleMessage.message()
                return super.onConsoleMessage(consoleMessage)
            }

            override fun onCreateWindow(view: WebView, isDialog: Boolean,
                                        isUserGesture: Boolean, resultMsg: Message): Boolean {
                return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
            }

            // Cancelling and returning true means no dialog is drawn and the page sees the dialog
            // as dismissed: confirm yields false, prompt yields null.
            override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
                view.toString()
                result.toString()
                result.cancel() //cancel the popup
                return true
            }

            override fun onJsConfirm(view: WebView, url: String, message: String, result: JsResult): Boolean {
                view.toString()
                result.toString()
                result.cancel() //cancel the popup
                return true
            }

            override fun onJsPrompt(view: WebView, url: String, message: String, defaultValue: String, result: JsPromptResult): Boolean {
                view.toString()
                result.toString()
                result.cancel() //cancel the popup
                return true
            }
        })

        webView!!.loadUrl(stepUrl!!) // Calling Load function

    }

    // Updates the toolbar scroll mode on rotate for best view
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape lets the toolbar scroll off with the content and return on any upward scroll;
        // portrait's 0 pins it; any other orientation keeps the current flags.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params!!.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS)
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            params!!.setScrollFlags(0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_content)

        getIntent()?.let {
            stepTitle = it.getStringExtra("STEP_TITLE")
            stepUrl = it.getStringExtra("CONTENT_URL")
        }

        initView()
        // The cast needs the toolbar's parent to be an AppBarLayout.
        params = toolbar!!.getLayoutParams() as AppBarLayout.LayoutParams
        // Same flag choice as onConfigurationChanged, made once for the starting orientation.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params!!.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS)
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            params!!.setScrollFlags(0)
        }
        // Lets the web view's scrolling drive the app bar flags set above.
        webView!!.isNestedScrollingEnabled = true

        onBackPressedDispatcher.addCallback(this) {
            // Back first walks the web history and closes the screen only from the first page.
            if (webView!!.canGoBack()) {
                webView!!.goBack()
                return@addCallback
            }
            setResult(Activity.RESULT_OK)
            finish()
        }
    }




    inner class MyWebView : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // Called on both finish and error so the loading indicator clears either way.
            hideLoading()
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)
            val error = error.toString()
            hideLoading()
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url = request.url.toString()
            // finish without setResult leaves the caller with the default RESULT_CANCELED.
            if (url == "webview://close") {
                finish()
            } else if (!url.contains("http")) {

                if (!url.contains(".html")) {
                    // Local file: hand it to an external viewer
                    val file = localDocumentFile(request.url)
                    val intent = Intent(Intent.ACTION_VIEW)
                    // When the URI is not a local doc, docx or pdf file, the intent keeps no data
                    // before the chooser starts.
                    if (file != null) {
                        // The authority is the package name plus ".provider"; it must match the
                        // app's declared FileProvider and the file must lie under one of its
                        // configured paths, or getUriForFile throws IllegalArgumentException.
                        val uri = FileProvider.getUriForFile(this@WebContentActivity, this@WebContentActivity
                                .applicationContext.packageName + ".provider", file)
                        // pdf gets "application/pdf"; doc and docx both get "application/msword".
                        if (file.extension.equals("pdf", ignoreCase = true)) {
                            intent.setDataAndType(uri,  "application/pdf");
                        } else {
                            intent.setDataAndType(uri,"application/msword")
                        }
                    }
                    // NO_HISTORY keeps the viewer off the back stack, READ_URI_PERMISSION lets it
                    // open the content URI, and NEW_TASK on the chooser starts it in its own task.
                    val chooserIntent = Intent.createChooser(intent.apply {
                        setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }, "Open File")
                    chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // With no app able to view the file, the exception is caught and the link
                    // still counts as handled.
                    try {
                        startActivity(chooserIntent)
                    } catch (e: ActivityNotFoundException) {

                    }
                    return true
                } else {
                    view.loadUrl(url)
                }
            } else {
                view.loadUrl(url)
            }
            return true
        }

        private fun localDocumentFile(uri: Uri): File? {
            val scheme = uri.scheme
            if (scheme != null && !scheme.equals("file", ignoreCase = true)) return null
            val path = uri.path ?: return null
            val file = File(path).canonicalFile
            return if (file.extension.lowercase() in listOf("doc", "docx", "pdf")) file else null
        }
    }

    companion object {
        private const val TAG = "WebContentActivity"
    }
}
