package com.rensabex.activity.pathway

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.GestureDetector
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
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
import com.rensabex.model.pathwaystep.UserContent
import com.rensabex.utils.Constant

@Suppress("NAME_SHADOWING", "DEPRECATION", "IMPLICIT_CAST_TO_ANY", "DuplicatedCode")
class NewPathwayActivity : BaseActivity(), View.OnClickListener, OnPathWayItemClick,
    MenuItem.OnMenuItemClickListener, StartProgrammesNewTabFragment.OnButtonClickListener,
    StartProgrammesNewTabFragment.OnStepItemClickListener {
    val pathwayArrayList = ArrayList<Pathway>()
    var mCardAdapter: PathwayCardPagerAdapter? = null
    private lateinit var viewPager: ViewPager
    private var tabLayout: TabLayout? = null
    private var flHome: FrameLayout? = null
    private var flSubItem: FrameLayout? = null
    private var selectHome: View? = null
    private var ivHome: ImageView? = null
    private var ivHomeNewDot: ImageView? = null
    private var ivClose: ImageView? = null
    private lateinit var tvType: CustomTextView
    private var tvToolbarTitle: CustomTextView? = null
    private var toolbar: Toolbar? = null
    var pathwayWeb: Pathway? = null
    var pathwayWebScorm: Pathway? = null
    var pathwayWebPos = 0
    var pathwayWebPosScorm = 0
    private var videoPathway: Pathway? = null
    private var videoPathwayPos = 0
    private var nodeId = 0
    var isWebStepSelected = false
    var isScormSelected = false
    private var nodeTitle: String? = ""
    private var tabSelect = 0
    lateinit var icon: String
    private var randomStr: String? = null
    private var connectionChangeReceiver: BroadcastReceiver? = null
    private var downloadProgressReceiver: BroadcastReceiver? = null
    private var downloadTimeoutHandler: Handler? = null
    private var downloadTimeoutRunnable: Runnable? = null
    private val downloadReceiver: BroadcastReceiver
    private var iterator = 0
    private var isSwipeHandled = false
    private var swipeGestureDetector: GestureDetector? = null
    private var nodeDetail: NodeDetail? = null
    private var employeeNodeStatus: EmployeeNodeStatus? = null
    private var currentSelectedPosition = 0
    private var selectedItem = 0
    private var iEditing = false
    private var addResResponseData: addResSynRequest? = null
    private var addResResponse = ArrayList<addResSynRequest>()
    private var selectedPathwayIndex = 0
    private var isFav = false
    private var isPathwayReturn = false
    private var mNewProgressDialog: CustomProgressDialog? = null
    private var offlineDialog: Dialog? = null
    private var stepIds: List<Int>? = null

    init {
        downloadReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Cancels the pending timeout first, so the timeout runnable cannot hide a loading
                // dialog that a later download has opened.
                downloadTimeoutRunnable?.let {
                    downloadTimeoutHandler?.removeCallbacks(it)
                }
                downloadTimeoutHandler = null
                downloadTimeoutRunnable = null
                newHideLoading()

                // STEP_ID arrives as a string and is compared against each step id converted to
                // text, ignoring case; a missing extra matches no step.
                val STEP_ID = intent.getStringExtra("STEP_ID")

                for (i in pathwayArrayList.indices) {
                    if (STEP_ID.equals(pathwayArrayList[i].id.toString(), ignoreCase = true)) {
                        val stepDetail = SignifyApp.getInstance().appDatabase()
                            .allCoursesDao()!!
                            .getStepDetail(pathwayArrayList[i].id)!!
                        // Only a step whose stored file URL is non-empty is marked complete in the
                        // adapter; an empty URL leaves the card unchanged.
                        if (!TextUtils.isEmpty(stepDetail.fileUrl)) {
                            pathwayArrayList[i].setFile_url(stepDetail.fileUrl)
                            mCardAdapter!!.setToComplete(i, pathwayArrayList[i])
                        }
                    }
                }
            }
        }
    }

    /**
     * Each launcher completes only the step captured before launch; any result other than
     * RESULT_OK leaves the step unchanged.
     */
    private val videoLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                videoPathway?.let { setToComplete(it, videoPathwayPos) }
            }
        }

    private val webLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                pathwayWeb?.let { setToComplete(it, pathwayWebPos) }
            }
        }

    private val webScormLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                pathwayWebScorm?.let { setToComplete(it, pathwayWebPosScorm) }
            }
        }

    private fun downloadDocument(
        stepId: Int, nodeID: Int, nodeTitle: String, stepDetail: StepDetail?
    ) {
        // The loading dialog is shown before the download starts and is hidden either by the
        // download broadcast or by the timeout below.
        showNewLoading(this@NewPathwayActivity)
        // The folder structure is created before downloadFile is called, which writes under it.
        ImageUploadDownloadConst.getInstance()!!.CreateFileStructure()
        Constant.getInstance()!!.downloadFile(
            applicationContext, stepId, nodeID, nodeTitle, stepDetail!!
        )

        // A new handler replaces any earlier one without cancelling its runnable.
        downloadTimeoutHandler = Handler(Looper.getMainLooper())
        // Hides a loading dialog that is still showing once the download timeout expires
        downloadTimeoutRunnable = Runnable {
            try {
                if (mNewProgressDialog != null && mNewProgressDialog!!.isShowing) {
                    newHideLoading()
                }
            } catch (e: Exception) {
            }
            // Clearing both fields after running lets the broadcast receiver skip removeCallbacks.
            downloadTimeoutHandler = null
            downloadTimeoutRunnable = null
        }

        // The delay is 100000 * 60 milliseconds, which is 6,000,000 ms, about 100 minutes, not 100
        // seconds; the loading dialog can stay up that long if no download broadcast arrives.
        downloadTimeoutHandler!!.postDelayed(downloadTimeoutRunnable!!, 100000 * 60)
    }

    private fun downloadDocumentProgressBar(
        stepId: Int, nodeID: Int, nodeTitle: String, stepDetail: StepDetail?
    ) {
        // Progress is reset to 0 for this step's card before the download starts; no loading
        // dialog or timeout is used on this path.
        mCardAdapter?.updateProgress(stepId, 0)
        ImageUploadDownloadConst.getInstance()!!.CreateFileStructure()
        Constant.getInstance()!!.downloadFile(
            applicationContext, stepId, nodeID, nodeTitle, stepDetail!!
        )
    }

    @SuppressLint("CheckResult")
    private fun chooseStep() {
        // Builds one label per step, as display order, a dot, then the title, e.g. "3.Safety
        // check".
        val photoName = arrayOfNulls<String>(pathwayArrayList.size)
        for (i in pathwayArrayList.indices) {
            val displayOrder = pathwayArrayList[i].displayOrder
            photoName[i] = "$displayOrder." + pathwayArrayList[i].title
        }

        @Suppress("UNCHECKED_CAST")
        MaterialDialog(this).title(R.string.choose_your_step).listItemsSingleChoice(items = photoName.toList() as List<CharSequence>,
            initialSelection = selectedItem,
            selection = { _, index, _ ->
                selectedItem = index
                viewPager.setCurrentItem(index, true)
                tvType.text = photoName[selectedItem]
            }).negativeButton(R.string.cancel).show()
    }


    fun checkPathway(stepID: Int, displayorder: Int) {
        val stepDetail =
            SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getStepDetail(stepID)!!
        // When the screen was opened to continue a node, the step last attempted marks which
        // position should be selected.
        if (intent.getBooleanExtra("NODE_CONTINUE", false)) {
            if (nodeDetail!!.lastStepAttemptedId == stepDetail.stepId) {
                currentSelectedPosition = selectedPathwayIndex
            }
        }
        val pathway = Pathway()
        pathway.setTitle(stepDetail.title)

        // SET STEP PREREQUISITE
        val stepPrerequisiteList = SignifyApp.getInstance().appDatabase().allCoursesDao()!!
            .getStepPrerequisite(stepDetail.stepId)
        pathway.stepPrerequisites = stepPrerequisiteList
        // A missing progress row or a null field makes a double-bang throw here, which is
        // swallowed, so the status, date, type status and sync fields simply stay at their
        // defaults.
        try {
            val employeeProgress = SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                .getEmployeeProgressSingle(stepID)!!
            if (employeeProgress.isCompleted!!) {
                if (stepDetail.stepId == employeeProgress.stepId) {
                    pathway.content_status = "Completed"
                }
            } else if (stepPrerequisiteList!!.size > 0) {
                // Check if all are completed to get into pending state.
                for (stepPrerequisite in stepPrerequisiteList) {
                    if (stepPrerequisite.isCompleted!!) {
                        pathway.content_status = "Pending"
                    } else {
                        pathway.content_status = "Lock"
                        break
                    }
                }
            }

            // status_date is assigned before the double-bang on stepTypeStatus, so the date
            // survives even when that line throws.
            pathway.status_date = employeeProgress.statusDate

            pathway.stepTypeStatus = employeeProgress.stepTypeStatus!!
            pathway.isSync = employeeProgress.isSync
            pathway.status_date = employeeProgress.statusDate
        } catch (exception: Exception) {
        }
        pathway.id = stepDetail.stepId
        pathway.descriptionHeader = stepDetail.descriptionHeader
        pathway.nodeId = nodeId
        pathway.nodeTitle = nodeTitle
        if (SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                .getUserContent(stepDetail.stepId) != null
        ) {
            val userContent: UserContent = SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                .getUserContent(stepDetail.stepId)!!
            pathway.setUserContent(userContent)
        }

        pathway.rating = nodeDetail!!.overallRating
        pathway.content = stepDetail.content
        pathway.description = stepDetail.description
        pathway.type = stepDetail.type
        if (!TextUtils.isEmpty(stepDetail.fileUrl)) {
            pathway.setFile_url(stepDetail.fileUrl)
        }

        // A null displayOrder throws here, outside the try block, so the whole call fails.
        pathway.displayOrder = stepDetail.displayOrder!!.toInt()
        // The card is replaced at the given displayorder index, so that index must already exist
        // in the adapter.
        mCardAdapter!!.setToComplete(displayorder, pathway)
    }

    /**
     * Collects the ids of every step in the edited node structure and passes them with the node id
     * to deleteStepDetailPerStepId.
     */
    private fun deleteStepThatIsNotInDb(stepLastEdited: StepLastEdited?, nodeId: Int) {
        val stepIds: MutableList<Int> = ArrayList()
        // A null stepLastEdited or a null stepsStructure throws here.
        for (js in stepLastEdited!!.stepsStructure!!) {
            stepIds.add(js.stepId)
        }

        val allCoursesDao = SignifyApp.getInstance().appDatabase().allCoursesDao()!!
        allCoursesDao.deleteStepDetailPerStepId(nodeId, stepIds)
    }

}
