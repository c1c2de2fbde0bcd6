/*
 * Shows a server-supplied password-reset page inside a WebView, after resolving which company
 * system the user belongs to. initView picks the path from the stored theme flag: with no
 * downloaded theme it asks for a company key in a dialog and calls getCompanyData, otherwise it
 * reuses the stored key through getCompanyDataForForgotPassword. Both lookups fill schemaId and
 * systemCode before calling getForgotPasswordURL, which fetches the page URL and loads it. Any
 * failed lookup reopens the key dialog so the user can retry, and the back key walks the WebView
 * history before leaving the screen.
 */
package com.rensabex.activity.login

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.toColorInt
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.input.getInputField
import com.afollestad.materialdialogs.input.input
import com.google.android.material.appbar.AppBarLayout
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.BaseActivity
import com.rensabex.model.systemdata.SystemResponse
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.ConfigBuildType
import com.rensabex.utils.Constant
import com.rensabex.webservice.APIService
import com.rensabex.webservice.RemoteCallback
import com.rensabex.webservice.RetrofitClient
import com.rensabex.webservice.WebServiceSystem

import im.delight.android.webview.AdvancedWebView

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ForgotPasswordActivity : BaseActivity() {

    /**
     * Key typed into the dialog, read by getCompanyData and saved to preferences only once the
     * lookup succeeds.
     */
    private var companyKey: String? = null
    private lateinit var ivClose: ImageView
    private lateinit var webView: AdvancedWebView
    private lateinit var toolbar: Toolbar
    /**
     * Stays null until a system lookup succeeds; getForgotPasswordURL force-unwraps it and
     * systemCode, so it must run only from an onSuccess branch.
     */
    private var schemaId: Int? = null
    private var systemCode: String? = null

    /**
     * Input that is only whitespace passes this emptiness check but is sent as an empty key,
     * because getCompanyData trims it.
     */
    private fun onCompanyKeyEntered(activity: ForgotPasswordActivity, dialog: MaterialDialog) {
        activity.companyKey = dialog.getInputField().text.toString()
        if (!TextUtils.isEmpty(activity.companyKey))
            activity.getCompanyData()
    }

    /**
     * Looks up the system for the typed key; on success it persists the key, theme flag, primary
     * color and both URLs, so later screens and the next visit take the stored-key path in
     * initView.
     */
    private fun getCompanyData() {
        showLoading()
        val builder = WebServiceSystem.getInstance()!!
        builder.systemAPI(
            companyKey.toString().trim(),
            object : RemoteCallback<SystemResponse?>() {
                override fun onSuccess(`object`: SystemResponse?) {
                    hideLoading()

                    PreferenceHelper.getInstance()!!.setCompanyKey(companyKey)
                    PreferenceHelper.getInstance()!!.isThemeDownloaded = true
                    // A null response body throws here, before any of the remaining values are
                    // stored.
                    PreferenceHelper.getInstance()!!.setPrimaryColor(`object`!!.primaryColor)
                    // A trailing slash is appended, so a base URL of "host/api" is stored as
                    // "host/api/".
                    PreferenceHelper.getInstance()!!.setBaseURL("${`object`.baseURL}/")
                    PreferenceHelper.getInstance()!!.setSystemURL("${`object`.systemUrl}/")

                    schemaId = `object`.schemaId
                    systemCode = `object`.companyCode

                    getForgotPasswordURL()
                }

                override fun onFailed(_message: String?, errorCode: Int) {
                    hideLoading()
                    // Every failure branch below hides the loader, reports the problem and reopens
                    // the dialog for another attempt.
                    showToast(_message)
                    getCompanyKeyDialog()
                }

                override fun onUnauthorized(message: String?) {
                    hideLoading()
                    showToast(message)
                    getCompanyKeyDialog()
                }

                override fun onFailure(call: Call<SystemResponse?>, t: Throwable) {
                    hideLoading()
                    showInternetError()
                    getCompanyKeyDialog()
                }

                override fun onUnExpectedError(
                    code: Int,
                    message: String?
                ) {
                    hideLoading()
                    showToast(message)
                    getCompanyKeyDialog()
                }
            })
    }

    /**
     * Same lookup using the key already in preferences; it only refreshes schemaId and systemCode
     * and leaves the stored theme and URLs untouched.
     */
    private fun getCompanyDataForForgotPassword() {
        showLoading()
        val builder = WebServiceSystem.getInstance()!!
        builder.systemAPI(
            PreferenceHelper.getInstance()!!.getCompanyKey().toString().trim(),
            object : RemoteCallback<SystemResponse?>() {
                override fun onSuccess(`object`: SystemResponse?) {
                    hideLoading()
                    schemaId = `object`!!.schemaId
                    systemCode = `object`.companyCode
                    getForgotPasswordURL()
                }

                override fun onFailed(_message: String?, errorCode: Int) {
                    hideLoading()
                    showToast(_message)
                    getCompanyKeyDialog()
                }

                override fun onUnauthorized(message: String?) {
                    hideLoading()
                    showToast(message)
                    getCompanyKeyDialog()
                }

                override fun onFailure(call: Call<SystemResponse?>, t: Throwable) {
                    hideLoading()
                    showInternetError()
                    getCompanyKeyDialog()
                }

                override fun onUnExpectedError(
                    code: Int,
                    message: String?
                ) {
                    hideLoading()
                    showToast(message)
                    getCompanyKeyDialog()
                }
            })
    }

    /**
     * Builds the key prompt; the submit handler reads the input field directly, since input
     * changes are not awaited through the positive button.
     */
    @SuppressLint("CheckResult")
    private fun getCompanyKeyDialog() {
        val materialDialog = MaterialDialog(this)
        materialDialog.title(R.string.enter_company_key)
        materialDialog.input(
            hint = getString(R.string.company_key),
            prefill = "",
            waitForPositiveButton = false
        )
        materialDialog.negativeButton(R.string.cancel)
        materialDialog.positiveButton(R.string.submit) { dialog -> onCompanyKeyEntered(this, dialog) }
        materialDialog.show()
        // Button colors are set after show; the stored primary color must be a string
        // Color.parseColor accepts, or this throws, even on the first-run path.
        val positiveButton = materialDialog.getActionButton(WhichButton.POSITIVE)
        positiveButton.updateTextColor(
            Color.parseColor(
                PreferenceHelper.getInstance()!!.getPrimaryColor()!!
            )
        )
        val negativeButton = materialDialog.getActionButton(WhichButton.NEGATIVE)
        negativeButton.updateTextColor(
            getColor(R.color.black54)
        )
    }

    /**
     * Requests the reset page URL for the resolved schema and company code, tagged with the app
     * version.
     */
    private fun getForgotPasswordURL() {
        showLoading()
        val apiService = RetrofitClient.instance.create(APIService::class.java)
        val call =
            apiService.forgotPassword(ConfigBuildType.version, schemaId!!, systemCode!!)
        call.enqueue(object : Callback<String?> {
            override fun onResponse(
                call: Call<String?>,
                response: Response<String?>
            ) {
                // Logged for every HTTP response, including unsuccessful ones.
                SignifyApp.getAppInstance().forgotPasswordAPICalledLogsMixPanel()
                if (response.isSuccessful) {
                    response.body()?.let { webViewURL ->
                        hideLoading()
                        // Every "~" is removed before loading, so "a~b" becomes "ab".
                        webView.loadUrl(webViewURL.replace("~", ""))
                    }
                } else {
                    hideLoading()
                }
            }

            // Network failure only hides the loader; the WebView stays blank and no message is
            // shown.
            override fun onFailure(call: Call<String?>, t: Throwable) {
                t.message
                hideLoading()
            }
        })
    }

    private fun handleWindowInsets() {
        handleAppBarInsets()
    }

    /**
     * The listener is installed only when the layout actually contains the app bar.
     */
    private fun handleAppBarInsets() {
        val appBarLayout = findViewById<AppBarLayout>(R.id.app_bar_layout)
        appBarLayout?.let {
            ViewCompat.setOnApplyWindowInsetsListener(it) { v, insets ->
                applyAppBarInsets(v, insets)
            }
        }
    }

    // Pushes the app bar below the status bar.
    private fun applyAppBarInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
        v.setPadding(v.paddingLeft, statusBarInsets.top, v.paddingRight, v.paddingBottom)
        return insets
    }

    /**
     * Keeps every navigation inside the same WebView and ties the shared loading indicator from
     * Constant to page loads.
     */
    class MyWebView(private val mContext: Context) : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            // Returning true after loading the URL itself stops the system from opening the link
            // in an external browser.
            view.loadUrl(request.url.toString())
            return true
        }

        override fun onPageStarted(
            view: WebView?,
            s: String?,
            bitmap: Bitmap?
        ) {
            super.onPageStarted(view, s, bitmap)
            Constant.showLoading(mContext)
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            Constant.hideLoading()
        }

        /**
         * Also reached for failing subresources, so the loader can be hidden before the page
         * itself finishes.
         */
        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            super.onReceivedError(view, request, error)
            Constant.hideLoading()
        }
    }

    /**
     * Binds views, configures the WebView and then starts one of the two lookup paths.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initView() {
        ivClose = findViewById(R.id.iv_close)
        webView = findViewById(R.id.webView)
        toolbar = findViewById(R.id.toolbar)
        ivClose.setOnClickListener { onCloseClicked(this, it) }
        webView.webViewClient = MyWebView(this)
        // The reset page relies on script execution and DOM storage being enabled.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true

        // The force-unwrap throws if the flag was never stored, whereas setStatusBarColor treats a
        // null flag as false.
        if (!PreferenceHelper.getInstance()!!.isThemeDownloaded!!) {
            toolbar.setBackgroundColor(
                Color.parseColor(
                    PreferenceHelper.getInstance()!!.getDefaultColor()!!
                )
            )
            getCompanyKeyDialog()
        } else {
            toolbar.setBackgroundColor(
                Color.parseColor(PreferenceHelper.getInstance()!!.getPrimaryColor()!!)
            )
            getCompanyDataForForgotPassword()
        }
    }

    private fun onCloseClicked(activity: ForgotPasswordActivity, view: View) {
        activity.finish()
    }

    /**
     * Uses the primary color once a theme is downloaded, otherwise the default color; both must be
     * valid color strings for toColorInt.
     */
    private fun setStatusBarColor() {
        val statusBarColor = if (PreferenceHelper.getInstance()!!.isThemeDownloaded == true) {
            PreferenceHelper.getInstance()!!.getPrimaryColor()!!
                .toColorInt()
        } else {
            PreferenceHelper.getInstance()!!.getDefaultColor()!!
                .toColorInt()
        }

        // From Android 15 window.statusBarColor has no visible effect under edge-to-edge, so a
        // colored view is drawn behind the status bar instead, posted until after the current
        // layout pass.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            window.decorView.post {
                applyStatusBarColor(this, statusBarColor)
            }
        } else {
            window.statusBarColor = statusBarColor
        }
    }

    /**
     * Hooks the content root so the background view is resized on every inset change.
     */
    private fun applyStatusBarColor(activity: ForgotPasswordActivity, statusBarColor: Int) {
        val contentView = activity.findViewById<ViewGroup>(android.R.id.content)
        contentView?.let { group ->
            ViewCompat.setOnApplyWindowInsetsListener(group) { view, insets ->
                applyStatusBarInsets(activity, statusBarColor, view, insets)
            }
        }
    }

    // Draws a colored view behind the status bar, sized to the status bar inset.
    private fun applyStatusBarInsets(
        activity: ForgotPasswordActivity,
        statusBarColor: Int,
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
        val statusBarHeight = statusBarInsets.top

        // The tag lets repeated inset passes find and reuse one view instead of adding another
        // each time.
        val backgroundViewTag = "status_bar_background"
        var backgroundView = view.findViewWithTag<View>(backgroundViewTag)

        if (backgroundView == null && view is ViewGroup) {
            backgroundView = View(activity).apply {
                tag = backgroundViewTag
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    statusBarHeight
                )
                // Index 0 places the strip beneath the other children.
                view.addView(this, 0)
            }
        }

        backgroundView?.let {
            it.layoutParams.height = statusBarHeight
            it.setBackgroundColor(statusBarColor)
            // A zero inset, for example with the status bar hidden, collapses the strip to GONE.
            it.visibility = if (statusBarHeight > 0) View.VISIBLE else View.GONE
        }

        return insets
    }

    /**
     * Layout must be set first because every step after it looks up views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_password)

        // Greater than 34 matches the API 35 branch in setStatusBarColor, so edge-to-edge and the
        // drawn status-bar strip are enabled together.
        if (Build.VERSION.SDK_INT > 34) {
            enableEdgeToEdge()
            handleWindowInsets()
        }

        setStatusBarColor()
        // Runs last, so the dialog or lookup starts after the window colors are in place.
        initView()
    }

    /**
     * Back pops WebView history while there is any; only from the first page does it fall through
     * to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
