package com.rensabex.activity.pathway

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.GestureDetector
import android.view.MenuItem
import android.view.View
import android.webkit.ValueCallback
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.afollestad.materialdialogs.negativeButton
import com.afollestad.materialdialogs.title
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.BaseActivity
import com.rensabex.activity.pathway.adapter.PathwayCardPagerAdapter
import com.rensabex.activity.pathway.interfaces.OnPathWayItemClick
import com.rensabex.activity.startprogramme.StartProgrammesNewTabFragment
import com.rensabex.customview.CustomProgressDialog
import com.rensabex.customview.CustomTextView
import com.rensabex.imagepicker.ImageUploadDownloadConst
import com.rensabex.model.learningportal.AddResources.addResSynRequest
import com.rensabex.model.learningportal.EmployeeNodeStatus
import com.rensabex.model.learningportal.NodeDetail
import com.rensabex.model.learningportal.StepDetail
import com.rensabex.model.pathway.Pathway
import com.rensabex.model.pathwaystep.StepLastEdited
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.Constant

import java.util.ArrayList

class PathwayActivity : BaseActivity(), OnPathWayItemClick, View.OnClickListener, MenuItem.OnMenuItemClickListener,
    StartProgrammesNewTabFragment.OnStepItemClickListener, StartProgrammesNewTabFragment.OnButtonClickListener {

    private var isSwipeHandled: Boolean = false
    private var isPatthwayReturn: Boolean = false
    private var pathwayIndex: Int = 0
    internal var isWebStepSelected: Boolean=false
    internal var isScormSelected: Boolean=false
    internal val pathwayArrayList = ArrayList<Pathway>()
    internal lateinit var pathwayWeb: Pathway
    internal var pathwayWebPos: Int = 0
    private var nodeDetail: NodeDetail? = null
    private var swipeGestureDetector: GestureDetector? = null
    private var ivClose: ImageView? = null
    internal var mCardAdapter: PathwayCardPagerAdapter? = null
    private lateinit var viewPager: ViewPager
    private lateinit var tabLayout: TabLayout
    private lateinit var tvType: CustomTextView

    private var tvToolbarTitle: CustomTextView? = null
    private lateinit var toolbar: Toolbar
    private var isHome = false
    private var employeeNodeStatus: EmployeeNodeStatus ?= null

    private var offflineDialog: Dialog? = null
    private var connectionChangeReceiver: BroadcastReceiver? = null
    private var downloadProgressReceiver: BroadcastReceiver? = null

    private var videoPathway: Pathway? = null
    private var videoPathwayPos: Int = 0
    private var isFav = false
    private var nodeId: Int = 0
    private lateinit var tabs: TabLayout
    private var stepIds: List<Int>? = null
    private var tvSteps: CustomTextView? = null
    private var addResRespons: addResSynRequest? = null
    private var iterator: Int = 0
    private var llChooseStep: LinearLayout? = null
    private var selectedItem: Int = 0
    private var mNewProgressDialog: CustomProgressDialog? = null
    private var fl_tab: FrameLayout? = null
    private var node_title = ""
    private var fl_home_inside: FrameLayout? = null
    private var fl_home: FrameLayout? = null
    private var iv_status_home: ImageView? = null
    private var iv_current_home: ImageView? = null
    private var iv_home_new_dot: ImageView? = null
    private var randomstr: String? = null
    private var currentSelectedPosition: Int = 0
    private val REQUEST_VIDEO = 101
    private val REQUEST_WEB = 104
    private val REQUEST_SELECT_FILE = 100
    private val FILECHOOSER_RESULTCODE = 1
    private var uploadMessage: ValueCallback<Array<Uri>>? = null
    private var fabPrevious: FloatingActionButton? = null
    private var fabNext: FloatingActionButton? = null
    private var fabNextTop: FloatingActionButton? = null
    private var fabPreviousTop: FloatingActionButton? = null
    private var pathwayActivity: Boolean = false

    /**
     * Every broadcast hides the loading dialog first, even when STEP_ID matches no step, so a
     * finished download never leaves the spinner showing.
     */
    private val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            newHideLoading()
            var stepid = intent.getStringExtra("STEP_ID")
            for (i in 0 until pathwayArrayList.size) {
                // STEP_ID arrives as a string and is compared to each step id as text, ignoring
                // case. A step id of 12 matches "12".
                if (stepid.equals(pathwayArrayList.get(i).id.toString(), true)) {
                    var stepDetail = SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getStepDetail(pathwayArrayList.get(i).id)!!
                    // The card is refreshed only when the database now holds a non-empty file URL.
                    // Otherwise the card keeps its earlier state.
                    if (!TextUtils.isEmpty(stepDetail.fileUrl)) {
                        pathwayArrayList.get(i).file_url = stepDetail.fileUrl
                        mCardAdapter!!.setToComplete(i, pathwayArrayList.get(i))
                    }
                }
            }

        }
    }
    private var addResResponse: ArrayList<addResSynRequest> = ArrayList()


    // Rebuilds the card of one step from the local database and updates the status icon of its tab.
    internal fun checkPathway(stepId: Int, i: Int) {
        val stepDetail = SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getStepDetail(stepId)!!
        var employeeProgress = SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getEmployeeProgressSingle(stepId)!!
        // The continue position is set only when the activity was opened with NODE_CONTINUE and
        // this step is the node's last attempted one. The position used is pathwayIndex, not i.
        if(intent.getBooleanExtra("NODE_CONTINUE",false)){
            if(nodeDetail!!.lastStepAttemptedId == stepDetail!!.stepId){
                currentSelectedPosition = pathwayIndex
            }
        }
            val pathway = Pathway()
            pathway.title = (stepDetail?.title)
            val stepPrerequisisteList =
                SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                    .getStepPrerequisite(stepDetail.stepId)!!
            pathway.stepPrerequisites = stepPrerequisisteList
            // The tab is looked up by pathwayWebPos, while the card is updated at index i. Both
            // must refer to the same step, or the icon lands on another tab.
            val tab = tabLayout!!.getTabAt(pathwayWebPos)
            val tvTabTittle: TextView =
                tab?.customView!!.findViewById(R.id.tab)
            val imageView: ImageView =
                tabLayout!!.getTabAt(pathwayWebPos)!!.customView!!.findViewById(R.id.iv_status)
            // For a completed step, the tab icon comes from the stored step type status for the
            // current schema, matched on imageType ignoring case. Any imageType other than
            // Success, Failed or Due gets the unselected icon and gray text.
            if (employeeProgress.isCompleted == true) {
                val stepTypeStatus = SignifyApp.getInstance().appDatabase().stepTypeDao()!!.getStepTypeStatus(
                    employeeProgress!!.stepTypeStatus!!,
                    PreferenceHelper.getInstance()!!.schemaId!!.toInt()
                )!!
                if (stepTypeStatus.imageType.equals("Success", true)) {
                    imageView.setImageResource(R.drawable.tab_completed)
                    tvTabTittle.setTextColor(applicationContext.getColor(R.color.white))
                } else if (stepTypeStatus.imageType.equals("Failed", true)) {
                    imageView.setImageResource(R.drawable.tab_lock)
                    tvTabTittle.setTextColor(applicationContext.getColor(R.color.white))
                } else if (stepTypeStatus.imageType.equals("Due", true)) {
                    imageView.setImageResource(R.drawable.tab_due)
                    tvTabTittle.setTextColor(applicationContext.getColor(R.color.white))
                } else if (stepTypeStatus.imageType.equals("None", true)) {
                    imageView.setImageResource(R.drawable.tab_unselected)
                    tvTabTittle.setTextColor(applicationContext.getColor(R.color.graytext))
                } else {
                    imageView.setImageResource(R.drawable.tab_unselected)
                    tvTabTittle.setTextColor(applicationContext.getColor(R.color.graytext))
                }
                pathway.content_status = "Completed"
            } else if (stepPrerequisisteList.size > 0) {
                for (i in stepPrerequisisteList.indices) {
                    // A prerequisite whose isCompleted is null throws here.
                    if (stepPrerequisisteList.get(i).isCompleted!!) {
                        pathway.content_status = "Pending"
                    } else {
                        pathway.content_status = "Lock"
                        break
                    }
                }
            } else {
                pathway.content_status = "Pending"
                // Step type status codes: 33 completed, 43 due, 34 available
                if (employeeProgress.stepTypeStatus == 33) {
                    imageView.setImageResource(R.drawable.tab_completed)
                    tvTabTittle.setTextColor(applicationContext.getColor(R.color.white))
                } else if (employeeProgress.stepTypeStatus == 43) {
                    imageView.setImageResource(R.drawable.tab_due)
                    tvTabTittle.setTextColor(applicationContext.getColor(R.color.white))
                } else if (employeeProgress.stepTypeStatus == 34) {
                    imageView.setImageResource(R.drawable.tab_unselected)
                    tvTabTittle.setTextColor(applicationContext.getColor(R.color.graytext))
                } else {
                    imageView.setImageResource(R.drawable.tab_unselected)
                    tvTabTittle.setTextColor(applicationContext.getColor(R.color.graytext))
                }
            }
            pathway.status_date = employeeProgress.statusDate

            pathway.stepTypeStatus = employeeProgress.stepTypeStatus!!
            pathway.sync = employeeProgress.isSync
            pathway.id = (stepDetail.stepId)
            pathway.descriptionHeader = (stepDetail.descriptionHeader)
            pathway.nodeId = (nodeId)
            pathway.nodeTitle = (node_title)
            // User content is optional. If the lookup fails or returns null, userContent stays
            // unset and the card is still built.
            try {
                val userContent = SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                    .getUserContent(stepDetail.stepId)!!
                pathway.userContent = userContent
            } catch (e: Exception) {

            }
            pathway.status_date  = employeeProgress.statusDate
            pathway.rating = nodeDetail!!.overallRating
            pathway.content = (stepDetail.content)
            pathway.description = (stepDetail.description)
            pathway.type = (stepDetail.type)
            // An empty file URL never overwrites one the Pathway already holds.
            if (!TextUtils.isEmpty(stepDetail.fileUrl)) {
                pathway.file_url = stepDetail.fileUrl
            }
            pathway.status_date = employeeProgress.statusDate
            // displayOrder must be present. A null value throws before the card is updated.
            pathway.displayOrder = stepDetail.displayOrder!!.toInt()
            // The card at position i is replaced with this freshly built Pathway.
            mCardAdapter!!.setToComplete(i, pathway)
    }

    @SuppressLint("CheckResult")
    private fun chooseStep() {
        // Each label is "displayOrder.title". A step with displayOrder 3 and title Intro reads
        // "3.Intro".
        val arr = arrayOfNulls<String>(pathwayArrayList.size)
        for (i in arr.indices) {
            arr[i] = pathwayArrayList.get(i).displayOrder.toString() + "." + pathwayArrayList.get(i).title
        }
        MaterialDialog(this).show {
            title(R.string.choose_your_step)
            // The chosen index is used directly as the pager page, so the list order must match
            // pathwayArrayList and the pager order. The choice is kept in selectedItem, which
            // becomes the initial selection when the dialog is opened again.
            listItemsSingleChoice(
                items = arr.filterNotNull(),
                initialSelection = selectedItem,
                selection = { _, index, text ->
                    selectedItem = index
                    viewPager.setCurrentItem(selectedItem, true)
                    tvType.setText(arr[selectedItem])
                })
            negativeButton(R.string.cancel)
        }
    }

     /**
      * This shows the loading dialog before the download starts. The dialog is closed by
      * downloadReceiver when the step's download broadcast arrives.
      */
     private fun downloadDocument(stepId: Int, attemptId: Int, docl_code: String, detail: StepDetail?) {
        showNewLoading(this@PathwayActivity)
        ImageUploadDownloadConst.getInstance()!!.CreateFileStructure()
        Constant.getInstance()!!.downloadFile(applicationContext, stepId, attemptId, docl_code, detail!!)
    }

      /**
       * This is the same download as downloadDocument but without the blocking loading dialog. The
       * folder structure is created before downloadFile in both variants.
       */
      private fun downloadDocumentProgressBar(stepId: Int, attemptId: Int, docl_code: String, detail: StepDetail?) {
          ImageUploadDownloadConst.getInstance()!!.CreateFileStructure()
          Constant.getInstance()!!.downloadFile(applicationContext, stepId, attemptId, docl_code, detail!!)
    }

     /**
      * The ids gathered from stepsStructure are passed with nodeId to the DAO delete. A null
      * stepLastEdited, a null structure list or a null entry throws.
      */
     private fun deleteStepThatIsNotInDb(stepLastEdited: StepLastEdited?, nodeId: Int) {
         var previousStepIds = ArrayList<Int>()
         for (structure in stepLastEdited!!.stepsStructure!!) {
             previousStepIds.add(structure!!.stepId)
         }
         SignifyApp.getInstance().appDatabase().allCoursesDao()!!.deleteStepDetailPerStepId(nodeId, previousStepIds)
     }

    companion object {

        private const val TAG = "PathwayActivity"
    }

}
