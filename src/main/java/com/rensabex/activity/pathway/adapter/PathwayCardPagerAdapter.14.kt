package com.rensabex.activity.pathway.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DownloadManager
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager2.widget.ViewPager2
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.pathway.interfaces.OnPathWayItemClick
import com.rensabex.customview.DownloadProgressDialog
import com.rensabex.fragments.learningportal.adapter.MySectionAdapter
import com.rensabex.fragments.learningportal.listener.AdditionalResourceClickListener
import com.rensabex.fragments.learningportal.listener.OnDownloadClick
import com.rensabex.fragments.learningportal.listener.OnsearchClick
import com.rensabex.model.learningportal.AddResources.AddResourcesClassIdResponse
import com.rensabex.model.learningportal.AddResources.DateItem
import com.rensabex.model.learningportal.AddResources.GeneralItem
import com.rensabex.model.learningportal.AddResources.ListItem
import com.rensabex.model.learningportal.AddResources.PojoOfJsonArray
import com.rensabex.model.learningportal.AddResources.SyncAddResResponse
import com.rensabex.model.learningportal.AddResources.addResSynRequest
import com.rensabex.model.learningportal.StepCompleted
import com.rensabex.model.pathway.Pathway
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.Constant
import com.rensabex.utils.DateTimeUtil
import com.rensabex.webservice.RemoteCallback
import com.rensabex.webservice.WebService
import retrofit2.Call

class PathwayCardPagerAdapter(
    context: Activity,
    pathwayList: ArrayList<Pathway>,
    currentPosition: Int,
    primaryPathway: Pathway?,
    allAdditionalResourceNodeResponses: ArrayList<AdditionalResourceNodeResponse>,
    primaryCourseResponse: PrimaryCourseResponse?,
    multiplePathwayAdapter: MultiplePathwayAdapter,
    viewPager: ViewPager2,
    linearLayoutManager: LinearLayoutManager,
    mAdapter: PathwayCardAdapter,
    navVM: NavigationViewModel?,
    llNodes: LinearLayout,
    where: String
) : PagerAdapter(), OnPathWayItemClick, OnDownloadClick,
    PathwayCardAdapter, AdditionalResourceClickListener<ListItem>,
    OnsearchClick<AddResourcesClassIdResponse> {
    private val pathwayList = ArrayList<Pathway>()
    private val secnumberOfSteps = Pathway("pathway")
    private var prevCompletedStepId = 0

    var context: Activity
    private var mAdapter: PathwayCardAdapter? = null
    private var currentPosition: Int
    private val navVM: NavigationViewModel?
    private var multiplePathwayAdapter: MultiplePathwayAdapter? = null
    private var viewPager: ViewPager2
    private var primaryCourseResponse: PrimaryCourseResponse? = null
    private var allAdditionalResourceNodeResponses: ArrayList<AdditionalResourceNodeResponse>? = null
    private var llNodes: LinearLayout
    private var primaryPathway: Pathway? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    private var where = ""
    private val INTENT_FILTER_REFRESH = "refresh stepcard"
    var downloadProgressRunnable: Runnable? = null
    val downloadProgressHandler = Handler()
    private var downloadProgressDialog: DownloadProgressDialog? = null
    var zipfile = ""
    private val permissionRequestCode = 1
    private var itemSelected = 0
    var addResResponse: ArrayList<AddResourcesClassIdResponse>? = null
    private var myOptions = ArrayList<PojoOfJsonArray>()
    private lateinit var pojoJson: PojoOfJsonArray
    var consolidatedList = ArrayList<ListItem>()
    private var secAdapter: MySectionAdapter? = null

    init {
        this.context = context
        this.pathwayList.addAll(pathwayList)
        this.currentPosition = currentPosition
        this.navVM = null
        this.viewPager = viewPager
        this.primaryCourseResponse = primaryCourseResponse
        this.allAdditionalResourceNodeResponses = allAdditionalResourceNodeResponses
        this.llNodes = llNodes
        this.primaryPathway = primaryPathway
        this.linearLayoutManager = linearLayoutManager
        this.where = where
        this.mAdapter = mAdapter
        this.multiplePathwayAdapter = multiplePathwayAdapter
    }



    @SuppressLint("NotifyDataSetChanged")
    private fun setToCompalete(pathway: Pathway?, itemPosition: Int) {
        val pathwaycomplete = pathway!!.id
        // Only a step not yet "Completed" (case-insensitive) is written to the database and
        // possibly the server; an already completed step only refreshes the pager item and the
        // summary.
        if (pathway.content_status.equals("Completed", ignoreCase = true).not()) {
            // The last attempted step is recorded before the status flips, so it is recorded even
            // if a later database call throws.
            SignifyApp.getInstance().appDatabase().allCoursesDao()!!.updateLastStepAttempted(
                pathway.nodeId,
                pathway.id,
                pathway.title
            )
            pathway.content_status = "Completed"
            // isSync false marks the local completion as not yet sent to the server.
            pathway.isSync = false
            val dao = SignifyApp.getInstance().appDatabase().allCoursesDao()!!
            dao.setEmployeeProgressCompleted(pathway.id, true, false)
            val pathwayCompletedDao = SignifyApp.getInstance().appDatabase().allCoursesDao()!!
            pathwayCompletedDao.updateStepPrerequisitesToCompleted(pathway.id,true)
            val pathwayCompletedDao2 = SignifyApp.getInstance().appDatabase().allCoursesDao()!!
            val stepIdcompleted = pathwayCompletedDao2.getStepPrerequisiteCompaleted(pathway.id)
            val stepCompleted = StepCompleted()
            stepCompleted.isCompleted = true
            stepCompleted.stepId = pathway.id
            val recentDao = SignifyApp.getInstance().appDatabase().allCoursesDao()!!
            recentDao.setRecent(pathway.nodeId, true)
            val stepTypeDao = SignifyApp.getInstance().appDatabase().stepTyepDao()!!
            val typeId = stepTypeDao.getStepTypeId(pathway.type)
            // "LINKITEM_COMMENT" steps look up their status by the "STATUS_VIEWED" name; other
            // types look it up by the numeric status 3. Both lookups use the schema id from
            // preferences, which must be set and numeric or toInt() throws.
            val stepTypeStatus = if (pathway.type.equals("LINKITEM_COMMENT", ignoreCase = true)) {
                SignifyApp.getInstance().appDatabase().stepTyepDao()!!.getStepTypeStatusCommnet(typeId, "STATUS_VIEWED", PreferenceHelper.getInstance()!!.schemaId!!.toInt())!!
            } else {
                SignifyApp.getInstance().appDatabase().stepTyepDao()!!.getStepTypeStatus(typeId, 3, PreferenceHelper.getInstance()!!.schemaId!!.toInt())!!
            }
            pathway.stepTypeStatus = stepTypeStatus.stepTypeStatus!!
            pathway.status_date = DateTimeUtil.getServerDateFormat(System.currentTimeMillis())
            // A type id of 0 skips the server update, and the server call also needs a connection;
            // the local status and date are set in every case.
            if (typeId != 0) {
                stepCompleted.stepTypeStatus = stepTypeStatus.stepTypeStatus!!
                if (Constant.isConnected()) setCompletedOnServer(stepCompleted)
            }
            // Each step whose prerequisites were just marked complete and that is also in
            // pathwayList gets its status recomputed: "Lock" as soon as one prerequisite is still
            // incomplete, otherwise "Pending".
            for (i in stepIdcompleted!!.indices) {
                for (j in pathwayList.indices) {
                    if (stepIdcompleted[i].toString() == pathwayList[j].id.toString()) {
                        val stepPrerequisite = SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                            .getStepPrerequisite(stepIdcompleted[i]!!)!!

                        if (stepPrerequisite.isNotEmpty()) {
                            for (p in stepPrerequisite.indices) {
                                // The break stops at the first incomplete prerequisite, so a
                                // "Pending" set by an earlier completed prerequisite is
                                // overwritten to "Lock"; with prerequisites [done, not done] the
                                // result is "Lock".
                                if (!stepPrerequisite[p]!!.isCompleted!!) {
                                    pathwayList[j].content_status = "Lock"
                                    break
                                } else pathwayList[j].content_status = "Pending"
                            }
                            pathwayList[j].stepPrerequisites = stepPrerequisite
                            // This adds to pathwayList while the loop over pathwayList.indices
                            // runs; the index range was fixed when the loop started, so appended
                            // entries are not visited in this pass.
                            pathwayList.add(pathway)
                        }
                    }
                }
            }
             // The adapter is notified in two ways, first for the one item, then for the whole
             // data set.
             multiplePathwayAdapter!!.addItem(itemPosition, pathway)
             multiplePathwayAdapter?.notifyItemChanged(itemPosition)
             multiplePathwayAdapter?.notifyDataSetChanged()
            getSummaryAdapter(pathway.nodeId)
        } else {
            multiplePathwayAdapter!!.addItem(itemPosition, pathway)
            multiplePathwayAdapter?.notifyItemChanged(itemPosition)
            multiplePathwayAdapter?.notifyDataSetChanged()
            getSummaryAdapter(pathway.nodeId)
        }
    }


    /**
     * Any dialog still showing is dismissed before a new one is created, so only one progress
     * dialog is visible at a time.
     */
    private fun showDownloadProgressDialog(fileName: String?, total: Long) {
        try {
            if (downloadProgressDialog != null) {
                if (downloadProgressDialog!!.isShowing) {
                    downloadProgressDialog!!.dismiss()
                }
            }
            downloadProgressDialog = DownloadProgressDialog(context)
            downloadProgressDialog!!.setFileName(fileName)


            // Progress starts at zero only when the total size is known; with total 0 or less the
            // dialog shows without a progress value.
            if (total > 0) {
                downloadProgressDialog!!.setProgress(0, total)
            }
            downloadProgressDialog!!.show()
        } catch (ex: Exception) {
            ex.message
        }
    }

    private fun sortMenuDialog(view: View, recyclerView: RecyclerView)
    {
        val sortMenu = PopupMenu(context,view)
        sortMenu.menuInflater.inflate(R.menu.popup_menu,sortMenu.menu)
        // The saved choice from preferences is checked first; a selection made while this adapter
        // lives (itemSelected) overrides it.
        if(PreferenceHelper.INSTANCE!!.getitem_menu==1) {
            sortMenu.menu.findItem(R.id.rb_sort_date).setChecked(true)

        }else if(PreferenceHelper.INSTANCE!!.getitem_menu==2){
            sortMenu.menu.findItem(R.id.rb_sort_type).setChecked(true)

        }
        if(itemSelected==1){
            sortMenu.menu.findItem(R.id.rb_sort_date).setChecked(true)
        }else if(itemSelected==2){
            sortMenu.menu.findItem(R.id.rb_sort_type).setChecked(true)
        }
        sortMenu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem?): Boolean {
                when(item!!.itemId) {
                    R.id.rb_sort_date -> {
                        item.setChecked(true)
                        itemSelected=1
                        PreferenceHelper.INSTANCE!!.getitem_menu = itemSelected
                        // Sort by date: entries are keyed by the last edited date of the synced
                        // resources and grouped into sections, each a DateItem header followed by
                        // its GeneralItems.
                        myOptions.clear()
                        // syncAddResRes must be non-null and every entry must have a resource id
                        // and an edited date, or this throws.
                        for (i in 0 until syncAddResRes!!.size) {
                            pojoJson = PojoOfJsonArray(syncAddResRes!!.get(i).resourceId!!,syncAddResRes!!.get(i).additionalResourceLastEditedDate!!)
                            myOptions.add(pojoJson)
                        }
                        consolidatedList.clear()
                        var groupData: HashMap<String, List<PojoOfJsonArray>> = groupDataIntoHashMap(myOptions)
                        for (date in groupData.keys) {
                            val dateItem = DateItem()
                            dateItem.date = date
                            consolidatedList.add(dateItem)

                            for (listItem in groupData[date]!!) {
                                val generalItem = GeneralItem()
                                generalItem.pojoOfJsonArray = listItem
                                consolidatedList.add(generalItem)
                            }
                        }

                        // A fresh section adapter and layout manager replace the RecyclerView's
                        // current ones on every sort.
                        secAdapter = MySectionAdapter(context, consolidatedList,this@PathwayCardPagerAdapter)
                        val linearLayoutManager = LinearLayoutManager(context)
                        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
                        recyclerView.layoutManager = linearLayoutManager
                        recyclerView.adapter = secAdapter

                        return true
                    }
                    // Sort by type: the same grouping as the date sort, but keyed by resource type
                    // from addResResponse, so the "date" headers hold type names here.
                    R.id.rb_sort_type -> {
                        item.setChecked(true)
                        itemSelected=2
                        PreferenceHelper.INSTANCE!!.getitem_menu = itemSelected
                        myOptions.clear()
                        for (i in 0 until addResResponse!!.size) {
                            pojoJson = PojoOfJsonArray(addResResponse!!.get(i).resourceId,addResResponse!!.get(i).type)
                            myOptions.add(pojoJson)
                        }
                        consolidatedList.clear()
                        var groupData: HashMap<String, List<PojoOfJsonArray>> = groupDataIntoHashMap(myOptions)
                        for (date in groupData.keys) {
                            val dateItem = DateItem()
                            dateItem.date = date
                            consolidatedList.add(dateItem)

                            for (listItem in groupData[date]!!) {
                                val generalItem = GeneralItem()
                                generalItem.pojoOfJsonArray = listItem
                                consolidatedList.add(generalItem)
                            }
                        }

                        secAdapter = MySectionAdapter(context, consolidatedList,this@PathwayCardPagerAdapter)
                        val linearLayoutManager = LinearLayoutManager(context)
                        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
                        recyclerView.layoutManager = linearLayoutManager
                        recyclerView.adapter = secAdapter

                        return true
                    }

                }
                // Menu items other than the two sort options are not handled.
                return false
            }

        })
        sortMenu.show()
    }

    @SuppressLint("Range")
    private fun startDownloadProgressMonitoring(downloadManager: DownloadManager, downloadId: Long) {
        // Any earlier monitor is removed first so two pollers never update the same dialog.
        stopDownloadProgressMonitoring()
        // Polls the download's progress and updates the dialog until the download ends
        val monitor = object : Runnable {
            override fun run() {
                val cursor = downloadManager.query(DownloadManager.Query().setFilterById(downloadId))
                // A missing cursor or an empty result means the download id is no longer known, so
                // polling stops.
                if (cursor == null || !cursor.moveToFirst()) {
                    cursor?.close()
                    stopDownloadProgressMonitoring()
                    return
                }
                val downloaded = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                val total = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                cursor.close()
                downloadProgressDialog?.setProgress(downloaded, total)
                // Polling repeats every 500 ms until the download succeeds or fails; paused or
                // pending downloads keep being polled.
                if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                    stopDownloadProgressMonitoring()
                } else {
                    downloadProgressHandler.postDelayed(this, 500)
                }
            }
        }
        downloadProgressRunnable = monitor
        downloadProgressHandler.post(monitor)
    }

    /**
     * Safe to call repeatedly; with no monitor set it only clears the field.
     */
    fun stopDownloadProgressMonitoring() {
        val runnable = downloadProgressRunnable
        if (runnable != null) {
            downloadProgressHandler.removeCallbacks(runnable)
        }
        downloadProgressRunnable = null
    }

    private lateinit var myAddResOption: ArrayList<SyncAddResResponse>
    private var myAddResOptions=ArrayList<addResSynRequest>()
    var syncAddResRes: ArrayList<SyncAddResResponse>? = ArrayList()
    private val myOption=ArrayList<String>()
    private val myOption2=ArrayList<Int>()
    private lateinit var syncAddResResponse: SyncAddResResponse
    private var syncAddResResponses=ArrayList<SyncAddResResponse>()


    private fun syncAddResResponse(stpId:ArrayList<addResSynRequest>, stpPkId: Int) {
        // The given step id is appended to the caller's list with 0 as the second value before the
        // request, so the caller's list is changed.
        stpId.add(addResSynRequest(stpPkId,0))

        WebService.getInstance().getSyncAdditionalResourceClasses(stpId,object :
            RemoteCallback<List<SyncAddResResponse>>() {
            override fun onSuccess(response: List<SyncAddResResponse>?) {
                val size = response!!.size

                for (i in 0 until response.size) {
                    syncAddResResponse = SyncAddResResponse(
                        response[i].resourceId,
                        response[i].stepIds,
                        DateTimeUtil.getmonthyear(response[i].additionalResourceLastEditedDate!!),
                        response[i].additionalResourceLastEditedDate!!,
                        response[i].nodeId,
                        response[i].employeeProgressLastEditedDate
                    )
                    // The list accumulates across calls and is inserted in full on every loop
                    // pass, so earlier entries are inserted again each time.
                    syncAddResResponses.add(syncAddResResponse)
                    SignifyApp.getInstance().appDatabase().allCoursesDao()!!.insertSyncResNodes(syncAddResResponses)


                }
            }

            // All failure callbacks are empty, so a failed sync leaves local data unchanged
            // without notice.
            override fun onUnauthorized(message: String?) {}
            override fun onFailed(message: String?, errorcode: Int) {}
            override fun onUnExpectedError(error: Int, msg: String?) {}
            override fun onFailure(call: Call<*>, t: Throwable) {
            }
        })
    }

}
