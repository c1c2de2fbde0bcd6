package com.rensabex.activity.pathway.adapter

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.ValueCallback
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.FileProvider
import androidx.viewpager.widget.PagerAdapter
import com.google.gson.Gson
import com.bumptech.glide.request.RequestOptions
import com.rensabex.R
import com.rensabex.activity.pathway.interfaces.OnPathWayItemClick
import com.rensabex.customview.CustomTextView
import com.rensabex.fragments.learningportal.adapter.AdditionalResourceFilterAdapter
import com.rensabex.fragments.learningportal.listener.AdditionalResourceClickListener
import com.rensabex.fragments.learningportal.listener.OnDownloadClick
import com.rensabex.fragments.learningportal.listener.OnsearchClick
import com.rensabex.model.learningportal.AddResources.AddResourcesClassIdResponse
import com.rensabex.model.learningportal.AddResources.ListItem
import com.rensabex.model.learningportal.AddResources.SyncAddResResponse
import com.rensabex.model.learningportal.DownloadedNode
import com.rensabex.model.pathway.Pathway
import com.rensabex.model.viewsummary.ViewSummaryModel
import com.rensabex.smartwebview.VideoEnabledWebChromeClient
import com.rensabex.smartwebview.VideoEnabledWebView
import com.rensabex.utils.Constant
import com.rensabex.utils.DateTimeUtil
import com.rensabex.utils.safeGlide

import java.io.File
import java.util.Comparator

class PathwayCardPagerAdapter(
    var context: Activity,
    var onPathWayItemClick: OnPathWayItemClick,
    var pathwayActivity: Boolean,
) : PagerAdapter(), OnPathWayItemClick, OnDownloadClick, PathwayCardAdapter,
    AdditionalResourceClickListener<ListItem>, OnsearchClick<AddResourcesClassIdResponse> {
    private val mData = mutableListOf<Pathway?>()
    var iterator: Int = 0
    var syncAddResRes: ArrayList<SyncAddResResponse>? = null
    lateinit var address: AddResourcesClassIdResponse
    lateinit var getAdditionData: AddResourcesClassIdResponse
    lateinit var searchValue: String
    var addressAdapter: AdditionalResourceFilterAdapter? = null
    var multiplePathwayAdapter: MultiplePathwayAdapter? = null
    lateinit var wvSmartView: VideoEnabledWebView
    var uploadMessage: ValueCallback<Array<Uri>>? = null
    lateinit var videoPathway: Pathway
    var randomString: String? = null
    lateinit var webChromeClient: VideoEnabledWebChromeClient
    var link: String? = null
    lateinit var fileName: String
    lateinit var fileExtensions: String
    lateinit var loadingView: View
    override var countCard: Int = 0
    lateinit var consolidatedList: ArrayList<ListItem>
    lateinit var resIds: Array<Int>
    var fromScreenOff = false

    fun setToComplete(index: Int, item: Pathway) {
        mData[index] = item
        Gson().toJson(item)
        bind(item, getViewAdapter(index), index, true)
    }

    fun Dialog.showDialog(
        context: Context,
        url: String?,
        msg: String?,
        reqOption: RequestOptions?,
    ) {
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.dialog_fragment_offlineinfo)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val tvClose = findViewById<CustomTextView>(R.id.tvClose)
        val tvMsg = findViewById<CustomTextView>(R.id.tvMsg)
        val ivNoConnection = findViewById<AppCompatImageView>(R.id.iv_insufficient_storage)
        msg?.let { if (tvMsg != null) tvMsg.text = msg }
        if (reqOption == null) {
            context.safeGlide().load(url)
                .placeholder(R.drawable.ic_noconnection)
                .into(ivNoConnection)
        } else {
            context.safeGlide().load(url).apply(reqOption).into(ivNoConnection)
        }
        tvClose?.setOnClickListener {
            dismiss() }
        if (context.isOnline()) {
            show()
        } else {
            hide()
        }
    }

    inner class MyWebView : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            if (request.url.toString().contains("/app/Main.aspx", false)) {
                Constant.newHideLoading()
            } else {
                view.loadUrl(request.url.toString())
            }
            if (!request.url.toString().contains("http", false)
                && !request.url.toString().contains(".html", false)
            ) {
                val newPath: String = request.url.toString().replace("file://", "")
                val file = File(newPath)
                val uri: Uri =
                    FileProvider.getUriForFile(
                        context,
                        context.packageName + ".provider",
                        file
                    )
                val docIntent = Intent(Intent.ACTION_VIEW)
                if (request.url.toString().contains(".doc", false)
                    || request.url.toString().contains(".docx", false)
                ) {
                    docIntent.setDataAndType(uri, "application/msword")
                } else if (request.url.toString().contains(".pdf", false)) {
                    docIntent.setDataAndType(uri, "application/pdf")
                }
                docIntent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                docIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                val openInIntent = Intent.createChooser(docIntent, "Open File")
                openInIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    context.startActivity(openInIntent)
                } catch (e: ActivityNotFoundException) {
                }
                return false
            } else {
                view.loadUrl(request.url.toString())
            }
            return true
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            view?.progress
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            Constant.newHideLoading()
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            super.onReceivedError(view, request, error)
            error.toString()
        }
    }

    fun updateProgress(totalSeconds: Int, currentSeconds: Int) {
        Handler(Looper.getMainLooper()).post {
            totalSeconds / currentSeconds
            totalSeconds - currentSeconds
        }
    }

    inner class DisplayOrderSummaryComparator : Comparator<ViewSummaryModel> {
        override fun compare(o1: ViewSummaryModel, o2: ViewSummaryModel): Int {
            return o1.displayOrder!!.compareTo(o2.displayOrder!!)
        }
    }

    inner class SORTMaxDate : Comparator<DownloadedNode> {
        override fun compare(v1: DownloadedNode?, v2: DownloadedNode?): Int {
            try {
                val changeStringToDate1 =
                    DateTimeUtil.changeStringToDate(v1!!.employeeProgress!!.statusDate)
                val changeStringToDate2 =
                    DateTimeUtil.changeStringToDate(v2!!.employeeProgress!!.statusDate)
                return changeStringToDate1!!.compareTo(changeStringToDate2)
            } catch (e: Exception) {
                throw e
            }
        }
    }

    data class PathwayResult(val isPathway: Boolean, val nodeId: Int?)

    data class RedirectResult(val code: String?, val isV9Code: Boolean)

}
