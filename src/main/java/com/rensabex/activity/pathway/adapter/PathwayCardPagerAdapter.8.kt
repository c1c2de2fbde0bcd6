package com.rensabex.activity.pathway.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Message
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewParent
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast
import androidx.viewpager.widget.PagerAdapter
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.pathway.NewPathwayActivity
import com.rensabex.activity.pathway.PathwayActivity
import com.rensabex.activity.pathway.interfaces.OnPathWayItemClick
import com.rensabex.fragments.learningportal.listener.AdditionalResourceClickListener
import com.rensabex.fragments.learningportal.listener.OnDownloadClick
import com.rensabex.fragments.learningportal.listener.OnsearchClick
import com.rensabex.model.learningportal.AddResources.AddResourcesClassIdResponse
import com.rensabex.model.learningportal.AddResources.ListItem
import com.rensabex.model.learningportal.AddResources.SyncAddResResponse
import com.rensabex.model.learningportal.AddResources.addResSynRequest
import com.rensabex.model.learningportal.NodeDetail
import com.rensabex.model.pathway.Pathway
import com.rensabex.model.pathwaystep.StepLastEdited
import com.rensabex.model.pathwaystep.StepsStructure
import com.rensabex.smartwebview.VideoEnabledWebChromeClient
import com.rensabex.smartwebview.VideoEnabledWebView
import com.rensabex.utils.Constant
import com.rensabex.webservice.RemoteCallback
import com.rensabex.webservice.WebService
import java.util.ArrayList
import retrofit2.Call

class PathwayCardPagerAdapter: PagerAdapter(), OnPathWayItemClick , OnDownloadClick, PathwayCardAdapter, AdditionalResourceClickListener<ListItem>,OnsearchClick<AddResourcesClassIdResponse> {
    lateinit var context: Activity
        private set

    var uploadMessage: ValueCallback<Array<Uri>>? = null

    lateinit var wvSmartView: VideoEnabledWebView
    private var currentDownloadId: Long = 0
    lateinit var loadingView: View
    lateinit var webChromeClient: VideoEnabledWebChromeClient
    var pathwayActivity: Boolean = false
    private lateinit var syncAddResResponse: SyncAddResResponse
    private var classesID: Int = 0
    private lateinit var addResRespons: addResSynRequest
    private lateinit var syncResResponse: ArrayList<addResSynRequest>
    private lateinit var addResResponseData: ArrayList<addResSynRequest>

    private fun lastEdited(
        nodeId: Int,
        item: NodeDetail
    ) {
        Constant.showNewLoading(context)
        // The cached class-id resources are dropped and the request list is rebuilt from
        // node_clasess, with one entry per class for this node, before syncing. Any null class
        // list or class id throws.
        SignifyApp.getInstance().appDatabase().allCoursesDao()!!.dropAddResourcesClassIdResponse()
        syncResResponse.clear()
        item.node_clasess!!.forEach {
            classesID = it.classid!!
            syncResResponse.add(addResSynRequest(
                nodeid = nodeId,
                classesId = classesID,
            ))
        }
        syncAddResResponse(syncResResponse, nodeId)

        addResRespons = addResSynRequest(
            nodeid = nodeId,
            classesId = 0,
        )
        // An extra entry with classesId 0 is appended to addResResponseData. That list is never
        // cleared here, so each call adds one more entry.
        addResResponseData.add(addResRespons)

        getAdditionalResource(addResResponseData)
        getUserDownload(nodeId)
        WebService.getInstance()
            .stepLastEdited(nodeId, object : RemoteCallback<StepLastEdited> {
                override fun onFailed(
                    message: String?,
                    error_code: Int
                ) {
                    Constant.newHideLoading()

                }

                override fun onUnauthorized(message: String?) {
                    Constant.newHideLoading()
                }

                override fun onSuccess(data: StepLastEdited?) {
                    Constant.newHideLoading()
                    // Each failure path only hides the loader. On success, nodeId and
                    // stepsStructure are assumed present, and the structure must actually be an
                    // ArrayList, or the cast throws.
                    getSystemStep(data?.nodeId!!,data.stepsStructure as ArrayList<Any>,data, item)
                    deleteStepThatIsNotInDb(data, nodeId)

                }

                override fun onUnExpectedError(statusCode: Int, message: String?) {
                    Constant.newHideLoading()
                }

                override fun onFailure(
                    call: Call<StepLastEdited?>,
                    t: Throwable
                ) {
                    Constant.newHideLoading()
                }
            })
    }
    private fun lastEditedSingle(
        pathway: Pathway?
    ) {

        // Throws if pathway is null. Every failure callback is empty, so a failed request leaves
        // the card unchanged without notice.
        WebService.getInstance().stepLastEditedSingle(pathway!!.nodeId, pathway.id,object : RemoteCallback<StepsStructure> {
            override fun onFailed(
                message: String?,
                error_code: Int
            ) {

            }

            override fun onUnauthorized(message: String?) {

            }

            override fun onSuccess(data: StepsStructure?) {
                // The single step is wrapped in a one-element list so it can reuse the list-based
                // user-step handling. A null response becomes a list holding null.
                val stepstructure:ArrayList<StepsStructure?> = ArrayList()
                stepstructure.add(data)
                getUserStepSingle(pathway.nodeId,stepstructure,pathway)
            }

            override fun onUnExpectedError(statusCode: Int, message: String?) {
            }

            override fun onFailure(
                call: Call<StepsStructure?>,
                t: Throwable
            ) {

            }
        })

    }

    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility", "InflateParams")
    private fun loadWebView(s: String?) {
        wvSmartView.webViewClient = MyWebView()
        // The user agent keeps its length and layout but no longer contains the literal words
        // "Mobile" or "Android", so servers that sniff for those tokens treat the page as a
        // non-mobile, non-Android client. The same masked string is assigned again further down.
        var settingsUserAgent = wvSmartView.settings.userAgentString
        // Mask the "Mobile" and "Android" markers in the user agent
        val reverseUserAgent = settingsUserAgent.replace("Mobile","eliboM").replace("Android","diordnA")
        wvSmartView.settings.userAgentString = reverseUserAgent
        wvSmartView.settings.javaScriptEnabled = true
        wvSmartView.settings.domStorageEnabled = true
        wvSmartView.settings.textZoom = 100
        wvSmartView.settings.allowFileAccess = false
        wvSmartView.scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY
        wvSmartView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        wvSmartView.settings.loadsImagesAutomatically = true
        wvSmartView.settings.allowContentAccess = false
        // Returning false leaves the touch for the WebView to handle. On a move, the parent is
        // asked not to intercept, so a horizontal drag inside the page scrolls the page instead of
        // swiping the pager to another card.
        wvSmartView.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_MOVE && v != null) {
                val parent: ViewParent? = v.parent
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            false
        }

        wvSmartView.settings.builtInZoomControls = true
        wvSmartView.setPadding(0, 0, 0, 0)
        // The scale is a percentage of the page width. At 12 the page starts almost fully zoomed
        // out; together with the wide viewport and overview mode below, a wide page fits the
        // screen and the user zooms in with the built-in controls.
        wvSmartView.setInitialScale(12)
        wvSmartView.settings.useWideViewPort = true
        wvSmartView.settings.loadWithOverviewMode = true
        wvSmartView.settings.displayZoomControls = false
        wvSmartView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        wvSmartView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        wvSmartView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        wvSmartView.settings.setSupportZoom(true)
        wvSmartView.settings.setGeolocationEnabled(true)
        wvSmartView.settings.allowFileAccess = false
        wvSmartView.settings.javaScriptCanOpenWindowsAutomatically = true
        wvSmartView.settings.useWideViewPort = true
        wvSmartView.settings.domStorageEnabled = true
        wvSmartView.settings.userAgentString = reverseUserAgent
        wvSmartView.settings.textZoom = 100
        wvSmartView.settings.loadsImagesAutomatically = true
        wvSmartView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        wvSmartView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        wvSmartView.rendererRequestedPriority
        wvSmartView.rendererPriorityWaivedWhenNotVisible
        // cacheMode is assigned three times in this method and only the last assignment takes
        // effect, so the view loads from cache whenever a copy exists and goes to the network only
        // when none does.
        wvSmartView.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        wvSmartView.settings.builtInZoomControls = true
        wvSmartView.settings.loadWithOverviewMode = true

        wvSmartView.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            val fileName = URLUtil.guessFileName(url, contentDisposition, mimetype)
            // Throws if the download URL is null. guessFileName below also assumes a non-null
            // result.
            val uri = Uri.parse(url!!)
            val request = DownloadManager.Request(uri)
            request.setMimeType(mimetype)
            val cookies = CookieManager.getInstance().getCookie(url)
            // Cookies for this URL are copied from the WebView session into the request, because
            // DownloadManager runs outside the WebView and would otherwise fetch the file without
            // the page's login state.
            request.addRequestHeader("cookie", cookies)
            request.addRequestHeader("User-Agent", userAgent)
            request.setDescription("Downloading File...")
            request.setTitle(fileName)
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            // The file is saved under the shared Downloads folder using the guessed name, so two
            // downloads that guess the same name target the same path.
            request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                fileName
            )
            val dm: DownloadManager =
                context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            // The enqueue id is stored so the progress dialog and monitor track this download. A
            // second download started before the first finishes replaces the stored id.
            currentDownloadId = dm.enqueue(request)
            showDownloadProgressDialog(fileName!!, contentLength)
            startDownloadProgressMonitoring(dm, currentDownloadId)
        }
        loadingView = LayoutInflater.from(context).inflate(R.layout.view_loading_video, null, false)
        // This client is replaced by webChromeClient before loadUrl runs, so only the
        // VideoEnabledWebChromeClient below handles page callbacks once the URL is loading.
        wvSmartView.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                consoleMessage.message()
                return super.onConsoleMessage(consoleMessage)
            }

            // JavaScript prompt, confirm and alert dialogs are cancelled without being shown. The
            // page receives null from prompt and false from confirm, and returning true stops the
            // WebView from showing its own dialog.
            override fun onJsPrompt(
                view: WebView,
                url: String,
                message: String,
                defaultValue: String,
                result: JsPromptResult
            ): Boolean {
                view.toString()
                result.toString()
                result.cancel()
                return true
            }

            override fun onJsConfirm(
                view: WebView,
                url: String,
                message: String,
                result: JsResult
            ): Boolean {
                view.toString()
                result.toString()
                result.cancel()
                return true
            }

            override fun onJsAlert(
                view: WebView,
                url: String,
                message: String,
                result: JsResult
            ): Boolean {
                view.toString()
                result.toString()
                result.cancel()
                return true
            }

            override fun onCreateWindow(
                view: WebView,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message
            ): Boolean {
                return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
            }

            override fun onShowFileChooser(
                mWebView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // Cancel any pending chooser before starting a new one
                if (uploadMessage != null) {
                    uploadMessage?.onReceiveValue(null)
                    uploadMessage = null
                }
                // The WebView must always get exactly one answer for a chooser callback. The
                // pending callback is answered with null before the new one is stored, and the
                // stored callback is cleared when no activity can open the chooser, so a later
                // chooser is not blocked.
                uploadMessage = filePathCallback
                // createIntent is assumed to return an intent. Its type is then widened to any
                // file, and multiple selection is allowed.
                val intent = fileChooserParams.createIntent()!!
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                intent.type = "*/*"
                val pickIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                val optionIntent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                optionIntent.addCategory(Intent.CATEGORY_OPENABLE)
                optionIntent.type = "*/*"
                val mimeTypes = arrayOf("application/vnd.openxmlformats-officedocument.wordprocessingml.document","application/msword","application/pdf","application/xls","application/doc","application/docx")
                optionIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                val chooserIntent = Intent.createChooser(intent, "Open file")
                // The gallery picker and the document picker, which is limited to Word and PDF
                // types, are offered as extra entries next to the WebView's own intent.
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(pickIntent,optionIntent))
                try {
                    if (pathwayActivity) {
                        (context as PathwayActivity).startActivity(chooserIntent)
                    } else {
                        (context as NewPathwayActivity).startActivity(chooserIntent)
                    }
                    return true
                } catch (e: ActivityNotFoundException) {
                    uploadMessage = null
                    Toast.makeText(context, "Cannot Open File Chooser", Toast.LENGTH_LONG).show()
                    return false
                }
            }
        }
        // The video client is built with the WebView itself as the non-video view, the video
        // container and the web view. loadingView is inflated just above, so it must exist before
        // this constructor runs.
        webChromeClient = object : VideoEnabledWebChromeClient(
            wvSmartView,
            wvSmartView,
            loadingView,
            wvSmartView
        ) {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                consoleMessage.message()
                return super.onConsoleMessage(consoleMessage)
            }

            override fun onJsPrompt(
                view: WebView,
                url: String,
                message: String,
                defaultValue: String,
                result: JsPromptResult
            ): Boolean {
                view.toString()
                result.toString()
                result.cancel()
                return true
            }

            override fun onJsConfirm(
                view: WebView,
                url: String,
                message: String,
                result: JsResult
            ): Boolean {
                view.toString()
                result.toString()
                result.cancel()
                return true
            }

            override fun onJsAlert(
                view: WebView,
                url: String,
                message: String,
                result: JsResult
            ): Boolean {
                result.cancel()
                return true
            }

            override fun onShowFileChooser(
                mWebView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // Cancel any pending chooser before starting a new one
                if (uploadMessage != null) {
                    uploadMessage?.onReceiveValue(null)
                    uploadMessage = null
                }
                uploadMessage = filePathCallback
                val intent = fileChooserParams.createIntent()!!
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                intent.type = "*/*"
                val pickIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                val optionIntent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                optionIntent.addCategory(Intent.CATEGORY_OPENABLE)
                optionIntent.type = "*/*"
                val mimeTypes = arrayOf("application/vnd.openxmlformats-officedocument.wordprocessingml.document","application/msword","application/pdf","application/xls","application/doc", "application/docx")
                optionIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                val chooserIntent = Intent.createChooser(intent, "Open file")
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,arrayOf(pickIntent,optionIntent))
                try {
                    if (pathwayActivity) {
                        (context as PathwayActivity).startActivity(chooserIntent)
                    } else {
                        (context as NewPathwayActivity).startActivity(chooserIntent)
                    }
                    return true
                } catch (e: ActivityNotFoundException) {
                    uploadMessage = null
                    Toast.makeText(context, "Cannot Open File Chooser", Toast.LENGTH_LONG).show()
                    return false
                }
            }

            override fun onProgressChanged(view: WebView, progress: Int) {
            }

            // The callback is never invoked, so a page asking for location gets no answer even
            // though geolocation is enabled in the settings.
            override fun onGeolocationPermissionsShowPrompt(
                origin: String,
                callback: GeolocationPermissions.Callback
            ) {
            }
        }
        // Fullscreen changes are accepted but ignored. The activity does not hide or show any
        // other UI when a video enters or leaves fullscreen.
        webChromeClient.setOnToggledFullscreen(object : VideoEnabledWebChromeClient.ToggledFullscreenCallback {
            override fun toggledFullscreen(fullscreen: Boolean) {
            }
        })
        wvSmartView.webChromeClient = webChromeClient
        // Throws if s is null. Every setting and client above must already be in place before this
        // load starts.
        wvSmartView.loadUrl(s!!)
    }
    companion object {

        private fun loadRedirectedPathwayLambda0(
            item: NodeDetail,
            adapter: PathwayCardPagerAdapter,
            id: Int
        ) {
            // Only the "Indicators" and "Tabs" display types open a screen. Any other type, or
            // null, does nothing.
            val intent = when (item.nodedisplaytype) {
                "Indicators" -> Intent(
                    adapter.context,
                    PathwayActivity::class.java
                )

                "Tabs" -> Intent(adapter.context, NewPathwayActivity::class.java)

                else -> null
            }
            if (intent != null) {
                intent.putExtra("NODE_PATHWAY_ID", id)
                intent.putExtra("NODE_PATHWAY", item.title)
                intent.putExtra("NODE_PATHWAY_RETURN",true)
                // NEW_TASK is added so that start does not depend on context being an activity
                // task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                adapter.context.startActivity(intent)
            }
        }
    }
}
