package com.rensabex.activity.pathway

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.ViewPager

import com.google.android.gms.internal.measurement.a4_2
import com.google.android.material.tabs.TabLayout
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.BaseActivity
import com.rensabex.activity.pathway.adapter.PathwayCardPagerAdapter
import com.rensabex.activity.pathway.interfaces.OnPathWayItemClick
import com.rensabex.activity.startprogramme.StartProgrammesNewTabFragment
import com.rensabex.customview.CustomTextView
import com.rensabex.model.learningportal.EmployeeNodeStatus
import com.rensabex.model.learningportal.EmployeeProgress
import com.rensabex.model.learningportal.NodeDetail
import com.rensabex.model.learningportal.StepCompleted
import com.rensabex.model.learningportal.StepDetail
import com.rensabex.model.learningportal.StepPrerequisite
import com.rensabex.model.pathway.Pathway
import com.rensabex.model.pathwaystep.StepStatusType
import com.rensabex.model.pathwaystep.UserContent
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.roomdb.dao.AllCoursesDao
import com.rensabex.utils.Constant
import com.rensabex.utils.DateTimeUtil

import graphics.ColorFilterUtils

import java.util.ArrayList
import java.util.Collections
import java.util.Comparator

class PathwayActivity : BaseActivity(), View.OnClickListener, OnPathWayItemClick, MenuItem.OnMenuItemClickListener
    , StartProgrammesNewTabFragment.OnButtonClickListener
    , StartProgrammesNewTabFragment.OnStepItemClickListener
{



    private lateinit var viewPager: ViewPager
    private var stepIds: List<Int>? = null
    private  var nodeDetail: NodeDetail? = null
    private var employeeNodeStatus: EmployeeNodeStatus? = null
    private  lateinit var tabLayout: TabLayout
    private var nodeId: Int = 0
    private var node_title: String? = ""
    private var currentSelectedPosition: Int = 0
    private var iterator: Int = 0
    val pathwayArrayList = ArrayList<Pathway>()
    private lateinit var tvSteps: CustomTextView
    private lateinit var tvType: CustomTextView
    private lateinit var fl_tab: FrameLayout
    private lateinit var fl_home_inside: FrameLayout
    private lateinit var llChooseStep: LinearLayout
    private lateinit var iv_current_home: ImageView
    private var downloadProgressReceiver: BroadcastReceiver? = null

    var mCardAdapter: PathwayCardPagerAdapter? = null

    inner class DisplayOrderComparator : Comparator<Pathway> {

        override fun compare(o1: Pathway, o2: Pathway): Int {
            return ((o1.displayOrder!!).compareTo(o2.displayOrder!!))
        }
    }

    // Builds one Pathway card per step of nodeId, drops steps listed as children of another step,
    // appends an end-of-pathway card, then sorts everything by displayOrder.
    private fun setPathways() {
        val displayOrderList = ArrayList<Int>()
        if (intent != null) {
            val stepDetails: List<StepDetail?>? =
                a4_2.B(SignifyApp.Companion).getStepDetails(nodeId)
          val employeeProgressList: List<EmployeeProgress?>? =
                a4_2.B(SignifyApp.Companion).getEmployeeProgress(nodeId)

            nodeDetail = a4_2.B(SignifyApp.Companion).getNodeDetail(nodeId)
            employeeNodeStatus = a4_2.B(SignifyApp.Companion).getEmployeeNodeStatus(nodeId)
            node_title = intent.getStringExtra("NODE_PATHWAY")
            // Each step with content overwrites stepIds, so only the children of the last such
            // step are used by the filter below.
            for (i in stepDetails?.indices!!) {
                try {
                    if (stepDetails[i]!!.content != null) {
                        stepIds = stepDetails[i]!!.content!!.children!!
                    }
                } catch (e: Exception) {
                    e.message
                }
                val pathway = Pathway()
                pathway.title = stepDetails?.get(i)!!.title
                var stepPrerequisites: List<StepPrerequisite>? =
                    a4_2.B(SignifyApp.Companion)
                        .getStepPrerequisite(stepDetails[i]!!.stepId)
                pathway.stepPrerequisites = stepPrerequisites

                // A completed progress row for this step marks it Completed. Other rows lead to
                // the prerequisite check, where any prerequisite explicitly not completed gives
                // Lock, and otherwise Pending.
                val employeeProgressListSize = employeeProgressList!!.size
                for (a in 0 until employeeProgressListSize) {
                    if (employeeProgressList[a]!!.isCompleted == true) {
                        if (stepDetails[i]!!.stepId == employeeProgressList[a]!!.stepId) {
                            pathway.content_status = "Completed"
                        }
                    } else {
                        var prerequisitListSize = stepPrerequisites!!.size
                        if (prerequisitListSize > 0) {
                            for (k in 0 until prerequisitListSize) {
                                // A null isCompleted counts as satisfied, so the step can still
                                // become Pending.
                                if (stepPrerequisites.get(k).isCompleted != null) {
                                    if (!stepPrerequisites.get(k).isCompleted!!) {
                                        pathway.content_status = "Lock"
                                        break
                                    }
                                }
                                pathway.content_status = "Pending"
                            }
                        }
                    }
                            // Type status, sync flag and date are copied from every progress row
                            // whose stepId matches, whether or not that row is completed.
                            val employeeStepId: Int? = employeeProgressList[a]!!.stepId
                            if (stepDetails[i]!!.stepId == employeeStepId) {
                                pathway.stepTypeStatus = employeeProgressList[a]!!.stepTypeStatus!!
                                pathway.sync = employeeProgressList[a]!!.isSync
                                pathway.status_date = employeeProgressList[a]!!.statusDate

                        }

                }

                pathway.id = stepDetails[i]!!.stepId
                pathway.descriptionHeader = stepDetails[i]!!.descriptionHeader
                pathway.nodeId = nodeId
                pathway.nodeTitle = node_title
                // A step with no stored user content throws here and keeps its default
                // userContent, so one missing row does not stop the rest of the list from being
                // built.
                try {
                    stepDetails[i]!!.stepId
                    val instance: SignifyApp = SignifyApp.getInstance()
                    val appDatabase = instance.appDatabase()
                    val allCoursesDao: AllCoursesDao = appDatabase.allCoursesDao()!!
                    val userContent: UserContent =
                        allCoursesDao.getUserContent(stepDetails[i]!!.stepId)!!
                    pathway.userContent = userContent

                } catch (e: Exception) {
                    e.message
                }

                pathway.setRating(nodeDetail!!.overallRating);
                pathway.content = stepDetails[i]!!.content
                pathway.description = stepDetails[i]!!.description
                pathway.type = stepDetails[i]!!.type
                // An empty or null fileUrl leaves the Pathway's own file_url untouched.
                if (!TextUtils.isEmpty(stepDetails[i]!!.fileUrl)) {
                    pathway.file_url = stepDetails[i]!!.fileUrl
                }
                // A null displayOrder throws here. The comparator also needs every card to have
                // one.
                pathway.displayOrder = stepDetails[i]!!.displayOrder!!.toInt()
                displayOrderList.add(stepDetails[i]!!.displayOrder!!.toInt())
                pathwayArrayList.add(pathway)


            }

            // If no step had content, stepIds is still null. The exception is swallowed and the
            // list is left unfiltered.
            try {

                val pathways = ArrayList<Pathway>()
                for (pathway in pathwayArrayList) {
                    if (!stepIds!!.contains(pathway.id)) {
                        pathways.add(pathway)
                    }
                }
                pathwayArrayList.clear()
                pathwayArrayList.addAll(pathways)
            } catch (e: java.lang.Exception) {

            }
        }
        // The end card's order comes from the count of steps before filtering. With five steps it
        // gets 6.
        try {
            val pathway = Pathway()
            pathway.title = getString(R.string.end_of_pathway)
            pathway.nodeId = nodeId
            pathway.sync = true
            pathway.setNodeTitle(node_title)
            pathway.content_status = "End"
            pathway.setRating(nodeDetail!!.overallRating);
            pathway.displayOrder = displayOrderList.size + 1
            pathwayArrayList.add(pathway)
            // Sorting must come after the end card is added so it takes its place by displayOrder.
            Collections.sort(pathwayArrayList, DisplayOrderComparator())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        initView()
        hideLoading()


    }

    private fun setStepNo(position: Int) {
        iv_current_home.visibility=View.INVISIBLE
        fl_home_inside.visibility=View.GONE
        llChooseStep.visibility=View.VISIBLE
        fl_tab.visibility = View.VISIBLE
        try {
            tvType.text = pathwayArrayList.get(currentSelectedPosition).getTitle()
        } catch (e: java.lang.Exception) {

        }
        // The total includes the end card, so position 2 of seven cards reads "Step 3/7".
        tvSteps.text = "Step " + (position + 1) + "/" + pathwayArrayList.size
        viewPager.setCurrentItem(position)
    }

    // Does nothing when the step is already Completed, so repeated calls do not write progress
    // again or sync again.
    private fun setToCompalete(pathway: Pathway?, position: Int) {
        if (!"Completed".equals(pathway?.content_status, true)) {
        a4_2.B(SignifyApp.Companion).updateLastStepAttempted(
            nodeId,
            pathwayArrayList[position].id,
            pathwayArrayList[position].title
        )

            // Both the list entry at position and the passed object are updated, since the adapter
            // may hold either one.
            pathwayArrayList[position].setContent_status("Completed");
            pathway?.setContent_status("Completed");
        pathway?.sync = false


        val tabTitle = tabLayout.getTabAt(position)!!.customView!!.findViewById<TextView>(R.id.tab)
        val tabStatusIcon = tabLayout.getTabAt(position)!!.customView!!.findViewById<ImageView>(R.id.iv_status)
        // Step type statuses 34 and 43 keep their current tab look
        if ((pathway == null || pathway.getStepTypeStatus() != 34) && (pathway == null || pathway.getStepTypeStatus() != 43)
    ) {
            tabStatusIcon.setImageResource(R.drawable.tab_completed)
            tabTitle.setTextColor(applicationContext.getColor(R.color.white))
        }

        // The local database is written before the server call, so completion survives when
        // offline. The sync flag false marks it for a later upload.
        if (pathway != null) {
            val stepId = pathway.id
            val instance = SignifyApp.getInstance()
            val appDatabase = instance.appDatabase()
            val allCoursesDao = appDatabase.allCoursesDao()!!
            allCoursesDao.setEmployeeProgressCompleted(stepId, true, false)
        }


        if (pathway != null) {
            val stepId2 = pathway.id
            val instance2 = SignifyApp.getInstance()
            val allCoursesDao2 = instance2.appDatabase().allCoursesDao()!!
            allCoursesDao2.updateStepPrerequisitesToCompleted(stepId2, true)
        }


        // These are the ids of steps that list this step as a prerequisite. They are re-evaluated
        // at the end of this method.
        val stepPrerequisiteCompaleted: List<Int?>? = pathway?.id?.let { stepId2 ->
            val instance2 = SignifyApp.getInstance()
            val allCoursesDao2 = instance2.appDatabase().allCoursesDao()!!
            allCoursesDao2.getStepPrerequisiteCompaleted(stepId2)
        }

        val completed = StepCompleted()
        completed.setCompleted(true)
        // Throws when pathway is null, so every statement after this line assumes a non-null step.
        completed.stepId =  pathway?.id!!


        val instanceNew = SignifyApp.getInstance()
        val allCoursestDao = instanceNew.appDatabase().allCoursesDao()!!
        allCoursestDao.setRecent(nodeId, true)


        var contentViewStatusObj: StepStatusType?
        val instance = SignifyApp.getInstance()
        val stepTypeDao = instance.appDatabase().stepTyepDao()!!
        val stepTypeId: Int = stepTypeDao.getStepTypeId(pathway?.type)
        // Comment-link steps look up their status by the name "STATUS_VIEWED". All other types
        // look it up by the numeric code 3.
        if ("LINKITEM_COMMENT".equals(pathway?.type, ignoreCase = true)) {
            val iInstance = a4_2.o(SignifyApp.Companion)
            val preferenceHelper = PreferenceHelper.getInstance()!!
            val schemaId = preferenceHelper.schemaId
            contentViewStatusObj = iInstance.getStepTypeStatusCommnet(
                stepTypeId,
                "STATUS_VIEWED",
                schemaId!!.toInt()
            )
        } else {
            val iInstance = a4_2.o(SignifyApp.Companion)
            val preferenceHelper = PreferenceHelper.getInstance()!!
            val schemaId = preferenceHelper.schemaId
            contentViewStatusObj = iInstance.getStepTypeStatus(stepTypeId, 3, schemaId!!.toInt())
        }
        // Throws if no status row matches the step type and schema, before the adapter or server
        // is touched.
        pathway?.setStepTypeStatus(contentViewStatusObj!!.stepTypeStatus!!)



            pathway?.setStatus_date(DateTimeUtil.getServerDateFormat(System.currentTimeMillis()))

        // The adapter must get the updated status and date before the dependent steps are redrawn
        // below.
        mCardAdapter!!.setToComplete(position,pathway)


            // The server is called only for a known step type while online. Otherwise the unsynced
            // local record is all that exists.
            if (stepTypeId != 0 && contentViewStatusObj != null) {
                completed.stepTypeStatus = contentViewStatusObj.stepTypeStatus!!
                if (Constant.isConnected()) {
                    setCompaltedOnServer(completed)
                }
            }

        for (a in 0 until stepPrerequisiteCompaleted!!.size) {
            for (i in 0 until pathwayArrayList.size) {
                // The ids are compared as strings because the lookup yields nullable Ints while
                // Pathway.id is compared as-is.
                if (stepPrerequisiteCompaleted.get(a).toString() == pathwayArrayList.get(i).id.toString()) {

                    // Prerequisites are read again from storage so the completion written above is
                    // seen. Lock wins as soon as one prerequisite is still incomplete.
                    val stepPrerequisite: List<StepPrerequisite> =
                        a4_2.B(SignifyApp.Companion)
                            .getStepPrerequisite(stepPrerequisiteCompaleted.get(a)!!)!!
                        if (stepPrerequisite.size > 0) {
                            for (k in 0 until stepPrerequisite.size) {
                                if (!stepPrerequisite.get(k).isCompleted!!) {
                                    pathwayArrayList.get(i).setContent_status("Lock")
                                    break
                                } else {
                                    pathwayArrayList.get(i).setContent_status("Pending")
                                }
                            }
                            // The tab is reset to the grey, unselected look whether the step ends
                            // up Lock or Pending.
                            tabLayout.getTabAt(i)!!.customView!!.findViewById<TextView>(R.id.tab)
                                .setTextColor(applicationContext.getColor(R.color.graytext))
                            tabLayout.getTabAt(i)!!.customView!!.findViewById<ImageView>(R.id.iv_status).setImageResource(R.drawable.tab_unselected)
                            pathwayArrayList.get(i).setStepPrerequisites(stepPrerequisite)

                            mCardAdapter!!.setToComplete(i,pathwayArrayList.get(i))
                        }


                }
            }
        }
    }
    }


    private fun setupMenuProvider() {
        // Tied to RESUMED, so the menu is added only while the activity is resumed and is removed
        // automatically when it pauses.
        addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_pathway, menu)
                val favItem = menu.findItem(R.id.action_fav)
                favItem?.setOnMenuItemClickListener(this@PathwayActivity)

                val item = menu.findItem(R.id.action_download)
                // mutate() keeps the tint from changing the shared drawable used elsewhere.
                item?.icon?.let { drawable ->
                    drawable.mutate().setColorFilter(
                        ColorFilterUtils.createColorFilter(applicationContext.getColor(R.color.icon_gray))
                    )
                }

            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Menu item clicks are routed to the activity's onOptionsItemSelected.
                return onOptionsItemSelected(menuItem)
            }

            override fun onPrepareMenu(menu: Menu) {

            }

            override fun onMenuClosed(menu: Menu) {

            }
        }, this,Lifecycle.State.RESUMED)
    }


    private fun setupProgressReceiver() {
        downloadProgressReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent?.action == "DOWNLOAD_PROGRESS_UPDATE") {
                    // -1 means the broadcast carried no stepId. Such updates are ignored. A
                    // missing progress value reads as 0.
                    val stepId = intent.getIntExtra("stepId", -1)
                    val progress = intent.getIntExtra("progress", 0)

                    if (stepId != -1) {
                        mCardAdapter?.updateProgress(stepId, progress)
                    }
                }
            }
        }
    }

}
