package com.rensabex.activity.pathway.adapter

import android.app.Activity
import android.content.BroadcastReceiver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.PagerAdapter
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.pathway.interfaces.OnPathWayItemClick
import com.rensabex.customview.CustomTextView
import com.rensabex.fragments.learningportal.adapter.AdditionalResourceFilterAdapter
import com.rensabex.fragments.learningportal.listener.AdditionalResourceClickListener
import com.rensabex.fragments.learningportal.listener.OnDownloadClick
import com.rensabex.fragments.learningportal.listener.OnsearchClick
import com.rensabex.imagepicker.ImageUploadDownloadConst
import com.rensabex.model.learningportal.AddResources.AddResourcesClassIdResponse
import com.rensabex.model.learningportal.AddResources.Content
import com.rensabex.model.learningportal.AddResources.ListItem
import com.rensabex.model.learningportal.AddResources.SyncAddResResponse
import com.rensabex.model.learningportal.EmployeeProgress
import com.rensabex.model.learningportal.NodeDetail
import com.rensabex.model.learningportal.StepDetail
import com.rensabex.model.pathway.Pathway
import com.rensabex.model.pathwaystep.StepLastEdited
import com.rensabex.model.viewsummary.ViewSummaryModel
import com.rensabex.smartwebview.VideoEnabledWebChromeClient
import com.rensabex.smartwebview.VideoEnabledWebView
import com.rensabex.utils.Constant.Companion.hideLoading
import com.rensabex.utils.DateTimeUtil
import com.rensabex.webservice.RemoteCallback
import com.rensabex.webservice.WebService

import network.FavouriteResponse

import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import java.util.Locale
import java.util.regex.Pattern

import retrofit2.Call
import retrofit2.Response

class PathwayCardPagerAdapter(var context: Activity, onPathWayItemClick: OnPathWayItemClick?, pathwayActivity : Boolean):
    OnsearchClick<AddResourcesClassIdResponse>,
    AdditionalResourceClickListener<ListItem>,
    PathwayCardAdapter,
    OnPathWayItemClick,
    OnDownloadClick,
    PagerAdapter() {
    var onPathWayItemClick: OnPathWayItemClick? = onPathWayItemClick
    var pathwayActivity = pathwayActivity
    private val mViews: MutableList<LinearLayout?> = ArrayList()

    private val mData: MutableList<Pathway> = ArrayList()
    var syncAddResRes: ArrayList<SyncAddResResponse>? = null
    var addResResponse: ArrayList<AddResourcesClassIdResponse>? = null
    var iterator: Int = 0
    var searchValue: String? = null
    var fileExtensions: String? = null
    var fileName: String? = null
    lateinit var loadingView: View

    var randomString: String? = null

    /*  webview */
    lateinit var webChromeClient: VideoEnabledWebChromeClient
    lateinit var wvSmartView: VideoEnabledWebView
    var link: String? = null
    var uploadMessage: ValueCallback<Array<Uri>>? = null

    lateinit var address: AddResourcesClassIdResponse
    lateinit var getAdditionData: AddResourcesClassIdResponse

    /*  additional resources */
    lateinit var addContent: Content

    var addressAdapter: AdditionalResourceFilterAdapter? = null
    lateinit var videoPathway: Pathway
    var multiplePathwayAdapter: MultiplePathwayAdapter? = null
    var consolidatedList = ArrayList<ListItem>()

    var resIds: Array<Int?>? = null
    val viewSummaryModelArrayList = ArrayList<ViewSummaryModel>()

    override var countCard = 0
    private val downloadReceiver: BroadcastReceiver
    var fromScreenOff = false
    private val viewHolders = mutableMapOf<Int, View>()

    fun addCardItem(item: Pathway) {
        mViews.add(null)
        mData.add(item)
    }

    override var baseElevation = 0f

    override fun getCardViewAt(position: Int): CardView? {
        return null
    }

    override fun getCount(): Int {
        return mData.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        viewHolders.remove(position)
        container.removeView(`object` as View)
        mViews[position] = null
        LocalBroadcastManager.getInstance(context).unregisterReceiver(downloadReceiver)
        stopDownloadProgressMonitoring()
        hideDownloadProgressDialog()
    }

    fun fetchPathway(nodeId: Int, nodeDetail: NodeDetail, onComplete: (() -> Unit)? = null) {
        WebService.getInstance().stepLastEdited(nodeId, object : RemoteCallback<StepLastEdited?>() {

            override fun onFailed(errorMsg: String?, errorCode: Int) {

                hideLoading()
                onComplete?.invoke()
            }

            override fun onFailure(call: Call<StepLastEdited?>, t: Throwable) {

                hideLoading()
                onComplete?.invoke()
            }

            override fun onUnauthorized(errorMsg: String?) {

                hideLoading()

            }

            override fun onUnExpectedError(errorCode: Int, errorMsg: String?) {

                hideLoading()
            }

            override fun onSuccess(responseBody: StepLastEdited?) {
                val fileStructure = ImageUploadDownloadConst.getInstance()
                fileStructure!!.CreateFileStructure()
                downloadNode(nodeId, responseBody)
                hideLoading()
                onComplete?.invoke()
            }
        })
    }

    fun getPathwayFromStepId(stepId: Int): Pathway? {
        var currentPathway: Pathway? = null
        mData.forEach { value ->
            if (stepId == value.id) {
                currentPathway = value
                return@forEach
            }
        }

        return currentPathway
    }

    fun getPathwayPosition(stepId: Int): Int {
        var id = 0
        mData.forEachIndexed { index, value ->
            if (stepId == value.id)
                id = index
        }
        return id
    }

    fun getNodeDetail(nodeId: Int, onComplete: (NodeDetail) -> Unit) {
        WebService.getInstance()
            .getNodeDetail(nodeId.toString(), object : RemoteCallback<FavouriteResponse?>() {
                override fun onFailed(errorMsg: String?, errorCode: Int) {
                    hideLoading()
                    Toast.makeText(context, "Failed to load details. Please try again.", Toast.LENGTH_SHORT).show()
                }


                override fun onUnauthorized(errorMsg: String?) {
                    hideLoading()

                }

                override fun onUnExpectedError(errorCode: Int, errorMsg: String?) {
                    hideLoading()

                }

                override fun onFailure(call: Call<FavouriteResponse?>, t: Throwable) {
                    hideLoading()
                    Toast.makeText(context, "Failed to load details. Please try again.", Toast.LENGTH_SHORT).show()
                }

                override fun onResponse(
                    call: Call<FavouriteResponse?>,
                    response: Response<FavouriteResponse?>
                ) {

                }

                override fun onSuccess(responseBody: FavouriteResponse?) {
                    hideLoading()
                }

            })
    }

    companion object {
        private fun updateProgressLambda0(adapter: PathwayCardPagerAdapter, progress: Int, pathwayId: Int) {
            // Find the view holder for the specific pathway
            val position = adapter.mData.indexOfFirst { it.id == pathwayId }
            if (position != -1) {
                val viewHolder = adapter.viewHolders[position]
                viewHolder?.let { holder ->
                    val progressLayout = holder.findViewById<LinearLayout>(R.id.linear_download_progress)
                    val progressBar = holder.findViewById<ProgressBar>(R.id.download_progress_bar)
                    val percentageText = holder.findViewById<CustomTextView>(R.id.tv_download_percentage)

                    when {
                        progress in 0..99 -> {
                            if (progressLayout.visibility != View.VISIBLE) {
                                progressLayout.bringToFront()
                                progressLayout.visibility = View.VISIBLE
                                progressBar.visibility = View.VISIBLE
                                percentageText.visibility = View.VISIBLE
                            }
                            progressBar.progress = progress
                            percentageText.text = "$progress%"
                        }
                        progress == 100 -> {
                            percentageText.text = "Completing Download"
                            Handler(Looper.getMainLooper()).postDelayed({
                                progressLayout.visibility = View.GONE
                            }, 1500)
                        }

                        else -> {
                            progressLayout.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    inner class DisplayOrderSummaryComparator : Comparator<ViewSummaryModel> {
        override fun compare(o1: ViewSummaryModel, o2: ViewSummaryModel): Int {
            return o1.displayOrder!!.compareTo(o2.displayOrder!!)
        }
    }


    fun getNodeId(pathwayDetail: RedirectResult, url: String) {
        WebService.getInstance()!!.getPathwayRedirectDetail(pathwayDetail, NodeIdCallback(this, url))
    }


    fun checkForPathwayLink(sharePathwayUrl: String?  ) {
        sharePathwayUrl?.takeIf { !it.isNullOrBlank()}?.let {pathway ->
            val redirectCode = getRedirectCode(pathway)
            getNodeId(redirectCode,pathway)
        }
    }


    // A share link carries the code either as the "redirectCode" query parameter (a step)
    // or as a 16 character code in the last segment of a ".../app/<code>" path (a pathway).
    fun getRedirectCode(sharePathwayUrl: String?): RedirectResult {
        if (sharePathwayUrl.isNullOrBlank()) return RedirectResult(null, false)
        Uri.parse(sharePathwayUrl).run {
            getQueryParameter("redirectCode")?.let {
                return RedirectResult(it, true)
            }
            pathSegments.takeIf { it.size==3 }?.let {
                if(it[1].lowercase(Locale.ROOT)=="app") {
                    val pattern1 = Pattern.compile("^[a-zA-Z0-9]{16}$")
                    val matcher1= pattern1.matcher(it[2]!!)
                    if(matcher1.matches()){
                        return RedirectResult(it[2], false)
                    }
                }

            }
        }
        return RedirectResult(null, false)
    }


    fun getSummaryAdapter(stepId: Int): ArrayList<ViewSummaryModel> {

        var listViewSummary = ArrayList<ViewSummaryModel>()

        listViewSummary.clear()
        var children: kotlin.collections.List<Int>? = null
        var viewSummaryModel: ViewSummaryModel

        if (SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                .getStepDetails(stepId) != null
        ) {
            val stepDetail: kotlin.collections.List<StepDetail?> =
                SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                    .getStepDetails(stepId)!!


            for (stepCount in stepDetail.indices) {

                viewSummaryModel = ViewSummaryModel()

                viewSummaryModel.title = (stepDetail[stepCount]?.title)

                if (SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                        .getEmployeeProgress(stepId) != null
                ) {

                    val stepProgressDetail: kotlin.collections.List<EmployeeProgress?>? =
                        SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                            .getEmployeeProgress(stepId)
                    stepId.toString()


                        if (true == stepProgressDetail?.get(stepCount)?.isCompleted) {

                            if ((stepDetail[stepCount]?.type == "LINKITEM_ONLINEASSESSMENT")) {

                                val failStatusId =
                                    SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                                        .getFailedStatusId()

                                if (SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                                        .getStepTypeStatus(
                                            stepDetail[stepCount]!!.stepId
                                        ) == failStatusId
                                ) {
                                    viewSummaryModel.status = ("Failed")

                                } else {
                                    viewSummaryModel.status = ("Completed")
                                }
                            } else {
                                viewSummaryModel.status = ("Completed")
                            }

                        } else {
                            if (DateTimeUtil.changeServerDateToUser(
                                    stepProgressDetail?.get(
                                        stepCount
                                    )?.statusDate!!
                                ).equals("1900/01/01 12:00 AM", true)
                            ) {
                                viewSummaryModel.status = ("Not Started")
                            } else {
                                viewSummaryModel.status = ("Not Completed")
                            }
                        }

                        viewSummaryModel.dateTime = (DateTimeUtil.changeServerDateToUser(
                            stepProgressDetail?.get(
                                stepCount
                            )?.statusDate!!
                        ))

                }




                try {
                    if (stepDetail[stepCount]?.content != null)  children = (stepDetail[stepCount]!!.content!!.children!!)

                } catch (e: Exception) {

                }

                viewSummaryModel.hasadditionalresources=(stepDetail[stepCount]?.hasadditionalresources)
                viewSummaryModel.newadditionalresources=(stepDetail[stepCount]?.newadditionalresources)
                viewSummaryModel.additonalRes=(stepDetail[stepCount]!!.addres)
                viewSummaryModel.displayOrder=(stepDetail[stepCount]!!.displayOrder!!.toInt())
                viewSummaryModel.stepid=(stepDetail[stepCount]!!.stepId)

                listViewSummary.add(viewSummaryModel)
            }

        }

        // Leave out the steps that are listed as children of a step's content
        try {

            val restAddChildList =
                ArrayList<ViewSummaryModel>()
            for (viewSummaryModelItems in listViewSummary) {
                if (!children!!.contains(viewSummaryModelItems.stepid)) {
                    restAddChildList.add(viewSummaryModelItems)
                }
            }
            listViewSummary.clear()
            listViewSummary.addAll(restAddChildList)

        } catch (e: Exception) {
        }

        Collections.sort(
            listViewSummary,
            DisplayOrderSummaryComparator()
        )

        return listViewSummary
    }


}
