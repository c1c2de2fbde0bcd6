/*
 * Runs one pathway screen: a pager of step cards with a tab for each step, plus a home page
 * fragment that can take the pager's place. Three seconds after onCreate, setPathways builds
 * pathwayArrayList from the local database, and initView then wires the pager, tabs, gesture and
 * listeners around that list, so list positions match pager pages and tabs. Completing a step goes
 * through setToComplete, which updates the database, the card adapter and, when connected, the
 * server. Server refreshes run as callback chains: lastEdited fetches edit times, getSystemStep
 * and getUserStep request only the changed steps, and downloadNode stores a whole node and starts
 * its file downloads. Download progress and results come back as local broadcasts, received only
 * while the screen is resumed.
 */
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
import android.net.Uri
import android.widget.Toast
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.rensabex.utils.DownloadHelper
import com.rensabex.activity.learningportal.concatFourStrings
import com.rensabex.activity.learningportal.concatWithInteger
import com.rensabex.activity.learningportal.getBaseUrl
import com.rensabex.activity.learningportal.stepTypeMatches
import com.rensabex.customview.CustomButton
import com.rensabex.model.learningportal.AddResources.AddResourcesClassIdResponse
import com.rensabex.model.learningportal.DownloadedNode
import com.rensabex.model.learningportal.StepPrerequisite
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.ConfigBuildType
import com.rensabex.utils.safeGlide
import com.rensabex.webservice.RemoteCallback
import com.rensabex.webservice.WebService
import retrofit2.Call
import java.util.ArrayList
import com.rensabex.model.pathwaystep.StepsStructure
import com.rensabex.model.rating.Rating
import java.util.Collections
import java.util.Comparator
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.os.Bundle
import android.widget.TextView
import com.rensabex.customview.fontawesome.MyTextViewFontAwesome
import okhttp3.ResponseBody
import retrofit2.Response
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.rensabex.activity.learningportal.getContentUrl
import com.rensabex.smartwebview.SmartViewActivity
import java.io.File
import android.app.Activity
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.webkit.URLUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.rensabex.activity.learningportal.getDataFolder
import com.rensabex.activity.learningportal.getDocumentId
import com.rensabex.model.learningportal.EmployeeProgress
import com.rensabex.model.learningportal.StepCompleted
import com.rensabex.model.rating.RatingRequest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import android.view.Menu
import android.view.MenuInflater
import android.view.MotionEvent
import androidx.activity.result.ActivityResult
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import com.google.gson.Gson
import com.rensabex.model.learningportal.FavouriteRequest
import com.rensabex.model.pathwaystep.StepStatusType
import com.rensabex.utils.DateTimeUtil
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import kotlin.math.abs
import androidx.activity.addCallback
import com.rensabex.model.viewsummary.ViewSummaryModel
import com.rensabex.utils.NotificationCenter
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import com.afollestad.materialdialogs.DialogCallback
import com.rensabex.roomdb.dao.AllCoursesDao
import com.rensabex.activity.learningportal.concatIntString
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.activity.learningportal.FullscreenVideoActivity
import com.rensabex.activity.startprogramme.ViewSummaryNewAdapter
import java.util.regex.Pattern

// Pathway screen; loads course, step and rating data from the web service and stores it locally.
@Suppress("NAME_SHADOWING", "DEPRECATION", "IMPLICIT_CAST_TO_ANY", "DuplicatedCode")
class NewPathwayActivity : BaseActivity(), View.OnClickListener, OnPathWayItemClick,
    MenuItem.OnMenuItemClickListener, StartProgrammesNewTabFragment.OnButtonClickListener,
    StartProgrammesNewTabFragment.OnStepItemClickListener {
    /**
     * Cards shown by the pager, one per page and one per tab at the same index. setPathways fills
     * it with the node's steps, drops steps listed as another step's children, appends an End
     * entry and sorts by displayOrder. Most handlers index it with a pager or tab position, so it
     * has to stay in step with mCardAdapter.
     */
    val pathwayArrayList = ArrayList<Pathway>()

    // Data
    var mCardAdapter: PathwayCardPagerAdapter? = null

    /**
     * Assigned in initView, which runs only after the delayed setPathways call, so code that
     * reaches it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var viewPager: ViewPager

    // UI Components
    private lateinit var tabLayout: TabLayout

    /**
     * Holds the home page fragment. It is shown together with selectHome while flSubItem is
     * hidden, and the reverse pattern shows the step pager.
     */
    private lateinit var flHome: FrameLayout

    /**
     * Holds the step pager; its visibility is always the opposite of flHome's in the handlers that
     * switch between the two.
     */
    private lateinit var flSubItem: FrameLayout

    /**
     * Nullable, but every use dereferences it with !!, so the layout has to contain
     * R.id.select_home.
     */
    private var selectHome: View? = null

    /**
     * Home icon; its background tint is the primary colour while the home page shows and the
     * unselected tab colour otherwise.
     */
    private lateinit var ivHome: ImageView

    /**
     * Dot on the home icon, driven by the "true" or "false" string in a step's
     * newadditionalresources field.
     */
    private lateinit var ivHomeNewDot: ImageView

    /**
     * Close icon; a tap goes through onClick to the adapter's save-and-exit dialog.
     */
    private lateinit var ivClose: ImageView

    /**
     * Set only in chooseStep, and only after the ::tvType.isInitialized check, because this file
     * does not assign it.
     */
    private lateinit var tvType: CustomTextView

    /**
     * Shows the node title taken from nodeDetail in initView.
     */
    private lateinit var tvToolbarTitle: CustomTextView

    private lateinit var toolbar: Toolbar

    /**
     * Step most recently opened through onWebStepSelected; webLauncher marks it complete when any
     * launched web view returns, and getUserStep refreshes its card.
     */
    var pathwayWeb: Pathway? = null

    /**
     * SCORM step chosen in onScormSelection; webScormLauncher and getUserStep use it together with
     * pathwayWebPosScorm.
     */
    var pathwayWebScorm: Pathway? = null

    /**
     * Card position of pathwayWeb, passed to setToComplete and checkPathway.
     */
    var pathwayWebPos = 0

    /**
     * Card position of pathwayWebScorm.
     */
    var pathwayWebPosScorm = 0

    /**
     * Step handed to onDownloadContent or onVedioClick; videoLauncher marks it complete when the
     * video screen returns.
     */
    private var videoPathway: Pathway? = null

    /**
     * Card position that goes with videoPathway.
     */
    private var videoPathwayPos = 0

    /**
     * Node shown on this screen, read from the NODE_PATHWAY_ID extra with 0 as the default;
     * setPathways, initView and the classes menu action set it again.
     */
    private var nodeId = 0

    /**
     * True after onWebStepSelected; getUserStep clears it and refreshes pathwayWeb's card when no
     * step changed.
     */
    var isWebStepSelected = false

    /**
     * True after onScormSelection; getUserStep clears it and refreshes the SCORM card when no step
     * changed.
     */
    var isScormSelected = false

    /**
     * Title from the NODE_PATHWAY extra, copied onto every Pathway built here.
     */
    private var nodeTitle: String? = ""

    /**
     * Position of the last tab reported by onTabSelected.
     */
    private var tabSelect = 0

    /**
     * Name of the last icon string resource chosen in setupTabIcons; each tab overwrites it.
     */
    lateinit var icon: String

    /**
     * Current class id as text, picked by cycling iterator through the node's class ids and then
     * parsed back to Int for the requests.
     */
    private var randomStr: String? = null

    /**
     * Registered in onPathwaysReady only when non-null.
     */
    private var connectionChangeReceiver: BroadcastReceiver? = null

    /**
     * Created in setupProgressReceiver during onCreate, which has to run before onResume registers
     * it, since the property is lateinit.
     */
    private lateinit var downloadProgressReceiver: BroadcastReceiver

    /**
     * Main-thread handler for the download timeout in downloadDocument; the download receiver, the
     * timeout itself and onDestroy each set it back to null.
     */
    private var downloadTimeoutHandler: Handler? = null

    /**
     * Pending timeout task; kept so downloadReceiver and onDestroy can cancel it with
     * removeCallbacks.
     */
    private var downloadTimeoutRunnable: Runnable? = null

    /**
     * Created in the init block below because it refers to fields of this instance.
     */
    private val downloadReceiver: BroadcastReceiver

    /**
     * Index into the node's class id list, advanced by one on each use and reset to 0 at the end.
     * getUserDownload and the classes menu action share it.
     */
    private var iterator = 0

    /**
     * Set by the fling handler and read by dispatchTouchEvent, which then swallows the UP or
     * CANCEL of the same gesture.
     */
    private var isSwipeHandled = false

    /**
     * Stays null until initView calls setupSwipeGesture; dispatchTouchEvent checks it first, so
     * touches arriving before then never reach the lateinit views.
     */
    private var swipeGestureDetector: GestureDetector? = null

    /**
     * Node record loaded from the database; many methods dereference it with !!, so it has to be
     * stored locally before setPathways runs.
     */
    private var nodeDetail: NodeDetail? = null

    /**
     * Loaded next to nodeDetail in setPathways and initView.
     */
    private var employeeNodeStatus: EmployeeNodeStatus? = null

    /**
     * Page the pager should show; onPageSelected, navigateToStep, onContinueButtonClick and the
     * home handlers update it.
     */
    private var currentSelectedPosition = 0

    /**
     * Initial selection in the chooseStep dialog; onPageSelected keeps it equal to the pager's
     * current page.
     */
    private var selectedItem = 0

    /**
     * True while the home page is shown and false while a step is; it changes together with
     * PreferenceHelper's tabSelect flag.
     */
    private var iEditing = false

    /**
     * Single request built from nodeId and the current class id.
     */
    private var addResResponseData: addResSynRequest? = null

    /**
     * Request list sent to getAdditionalResource; it is cleared before each use, so it holds at
     * most one entry.
     */
    private var addResResponse = ArrayList<addResSynRequest>()

    /**
     * Index of the step whose newadditionalresources flag sets the home dot in initView and
     * initViewHomeClick; checkPathway also copies it into currentSelectedPosition. It starts at 0.
     */
    private var selectedPathwayIndex = 0

    /**
     * Favourite state of the node; setupMenuProvider loads it from the stored status and
     * onOptionsItemSelected flips it.
     */
    private var isFav = false

    /**
     * Copied from the NODE_PATHWAY_RETURN extra; when true, initView opens on the home page
     * instead of the step pager.
     */
    private var isPathwayReturn = false

    /**
     * Blocking dialog used only by downloadDocument, separate from the showLoading loader;
     * newHideLoading is the only method that dismisses it.
     */
    private var mNewProgressDialog: CustomProgressDialog? = null

    /**
     * Last offline dialog shown, kept so that a later online open of any content dismisses it.
     */
    private var offlineDialog: Dialog? = null

    /**
     * Ids of steps listed as children in some step's content; setPathways removes those steps from
     * the card list. It stays null when no step has content with children.
     */
    private var stepIds: List<Int>? = null

    /**
     * Handles the LINKITEM_* local broadcasts registered in onResume: it ends any download timeout
     * and dialog, then copies the stored file URL onto every card whose id matches the broadcast's
     * STEP_ID.
     */
    init {
        downloadReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // The timeout is cancelled first, so it cannot dismiss a dialog shown by a later
                // download.
                downloadTimeoutRunnable?.let {
                    downloadTimeoutHandler?.removeCallbacks(it)
                }
                downloadTimeoutHandler = null
                downloadTimeoutRunnable = null
                newHideLoading()

                // A missing STEP_ID yields null, and the nullable String.equals extension then
                // matches no card.
                val STEP_ID = intent.getStringExtra("STEP_ID")

                for (i in pathwayArrayList.indices) {
                    if (STEP_ID.equals(pathwayArrayList[i].id.toString(), ignoreCase = true)) {
                        // getStepDetail(...)!! throws when the matching step has no stored detail.
                        val stepDetail = SignifyApp.getInstance().appDatabase()
                            .allCoursesDao()!!
                            .getStepDetail(pathwayArrayList[i].id)!!
                        // An empty file URL leaves the card unchanged. Example: step 42 with
                        // fileUrl "/data/42.pdf" gets that URL and is redrawn at its index.
                        if (!TextUtils.isEmpty(stepDetail.fileUrl)) {
                            pathwayArrayList[i].setFile_url(stepDetail.fileUrl)
                            // Only the adapter's card is redrawn; the list entry has already been
                            // changed in place.
                            mCardAdapter!!.setToComplete(i, pathwayArrayList[i])
                        }
                    }
                }
            }
        }
    }

    /**
     * The result code is ignored, so every return from the video screen marks videoPathway
     * complete, whether the video played to the end or not.
     */
    private val videoLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (videoPathway != null) {
                setToComplete(videoPathway!!, videoPathwayPos)
            }
        }

    /**
     * Any return from SmartViewActivity marks pathwayWeb complete. This holds even for launches
     * from openDownloadedContent or openWebStep, where pathwayWeb may be another step.
     */
    private val webLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (pathwayWeb != null) {
                setToComplete(pathwayWeb!!, pathwayWebPos)
            }
        }

    /**
     * Completes pathwayWebScorm on return, whatever the result code.
     */
    private val webScormLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (pathwayWebScorm != null) {
                setToComplete(pathwayWebScorm!!, pathwayWebPosScorm)
            }
        }

    /**
     * The file chooser a class page opens answers the adapter's pending callback: the picked
     * file, or null when cancelled, so that the page can ask again.
     */
    val fileChooserLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Anything but RESULT_OK, or a result without a data string, yields null; a picked
            // file becomes a one-element Uri array.
            val dataString = if (it.resultCode == RESULT_OK) it.data?.dataString else null
            mCardAdapter?.uploadMessage?.onReceiveValue(dataString?.let { s -> arrayOf(Uri.parse(s)) })
            // Cleared after one answer, so the callback is never answered twice.
            mCardAdapter?.uploadMessage = null
        }

    /**
     * Starts a download behind the blocking mNewProgressDialog and arms a timeout that dismisses
     * the dialog if downloadReceiver never hears back.
     */
    private fun downloadDocument(
        stepId: Int, nodeID: Int, nodeTitle: String, stepDetail: StepDetail?
    ) {
        // showNewLoading first closes any earlier download dialog, so at most one is showing.
        showNewLoading(this@NewPathwayActivity)
        // Called before the download starts, as in every other download path in this file.
        ImageUploadDownloadConst.instance!!.CreateFileStructure()
        Constant.getInstance()!!.downloadFile(
            applicationContext, stepId, nodeID, nodeTitle, stepDetail!!
        )

        // A new handler is created on each call and replaces the field.
        downloadTimeoutHandler = Handler(Looper.getMainLooper())
        // Hides a loading dialog that is still showing once the download timeout expires
        downloadTimeoutRunnable = Runnable {
            // Dismissal errors are swallowed, so a dialog whose window is already gone cannot
            // crash the timeout.
            try {
                if (mNewProgressDialog != null && mNewProgressDialog!!.isShowing) {
                    newHideLoading()
                }
            } catch (e: Exception) {
            }
            downloadTimeoutHandler = null
            downloadTimeoutRunnable = null
        }

        // 100000 * 60 ms is 6,000,000 ms, so the dialog is dismissed after 100 minutes at most.
        downloadTimeoutHandler!!.postDelayed(downloadTimeoutRunnable!!, 100000 * 60)
    }

    /**
     * Starts a download without a blocking dialog. The card shows progress from
     * DOWNLOAD_PROGRESS_UPDATE broadcasts, and downloadReceiver copies the stored file URL onto it
     * when a LINKITEM_* broadcast arrives.
     */
    private fun downloadDocumentProgressBar(
        stepId: Int, nodeID: Int, nodeTitle: String, stepDetail: StepDetail?
    ) {
        // The card's progress is reset to 0 before the request starts, so progress from an earlier
        // download of the same step is not shown.
        mCardAdapter?.updateProgress(stepId, 0)
        ImageUploadDownloadConst.instance!!.CreateFileStructure()
        // stepDetail!! throws when the caller passes null.
        Constant.getInstance()!!.downloadFile(
            applicationContext, stepId, nodeID, nodeTitle, stepDetail!!
        )
    }

    /**
     * Lets the user jump to any card from a single-choice list whose entries read
     * "<displayOrder>.<title>".
     */
    @SuppressLint("CheckResult")
    private fun chooseStep() {
        // One entry per card, in list order, so the chosen index is also the pager page.
        val photoName = arrayOfNulls<String>(pathwayArrayList.size)
        for (i in pathwayArrayList.indices) {
            val displayOrder = pathwayArrayList[i].displayOrder
            // Example: displayOrder 3 and title "Safety briefing" give "3.Safety briefing". The
            // End entry appears with its own displayOrder.
            photoName[i] = "$displayOrder." + pathwayArrayList[i].title
        }

        // Every slot of photoName is filled above, so the unchecked cast to List<CharSequence>
        // holds no nulls.
        @Suppress("UNCHECKED_CAST")
        MaterialDialog(this).title(R.string.choose_your_step).listItemsSingleChoice(items = photoName.toList() as List<CharSequence>,
            initialSelection = selectedItem,
            selection = { _, index, _ ->
                selectedItem = index
                viewPager.setCurrentItem(index, true)
                if (::tvType.isInitialized) tvType.text = photoName[selectedItem]
            }).negativeButton(R.string.cancel).show()
    }

    /**
     * Rebuilds one card from the database and replaces the adapter's card at displayorder, which
     * is used as an adapter position and not as a display order. getUserStep calls it with a saved
     * card position.
     */
    fun checkPathway(stepID: Int, displayorder: Int) {
        val stepDetail =
            SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getStepDetail(stepID)!!
        // When the screen was opened with NODE_CONTINUE and this is the node's last attempted
        // step, the saved position becomes selectedPathwayIndex.
        if (intent.getBooleanExtra("NODE_CONTINUE", false)) {
            if (nodeDetail!!.lastStepAttemptedId == stepDetail.stepId) {
                currentSelectedPosition = selectedPathwayIndex
            }
        }
        // A fresh Pathway is built, so fields the database cannot supply keep the defaults of
        // Pathway.
        val pathway = Pathway()
        pathway.setTitle(stepDetail.title)

        // SET STEP PREREQUISITE
        val stepPrerequisiteList = SignifyApp.getInstance().appDatabase().allCoursesDao()!!
            .getStepPrerequisite(stepDetail.stepId)
        // The prerequisites are stored on the card whether or not the status checks below succeed.
        pathway.stepPrerequisites = stepPrerequisiteList
        // Any failure in this block leaves the status, date, sync flag and type status unset. That
        // includes no progress row for the step, whose !! throws, and a null prerequisite list.
        try {
            val employeeProgress = SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                .getEmployeeProgressSingle(stepID)!!
            // A completed record marks the card "Completed" only when its stepId matches. A record
            // that is not completed falls through to the prerequisite check, and with no
            // prerequisites the status is left as it was.
            if (employeeProgress.isCompleted!!) {
                if (stepDetail.stepId == employeeProgress.stepId) {
                    pathway.content_status = "Completed"
                }
            } else if (stepPrerequisiteList!!.size > 0) {
                // Check if all are completed to get into pending state.
                for (stepPrerequisite in stepPrerequisiteList) {
                    // Each completed prerequisite sets "Pending", and the first incomplete one
                    // sets "Lock" and stops the loop. Example: [true, false] gives Pending, then
                    // Lock.
                    if (stepPrerequisite.isCompleted!!) {
                        pathway.content_status = "Pending"
                    } else {
                        pathway.content_status = "Lock"
                        break
                    }
                }
            }

            // The date is written here and again below with the same value.
            pathway.status_date = employeeProgress.statusDate

            pathway.stepTypeStatus = employeeProgress.stepTypeStatus!!
            pathway.isSync = employeeProgress.isSync
            pathway.status_date = employeeProgress.statusDate
        } catch (exception: Exception) {
        }
        // Identity and titles come from the step detail and this screen's node, not from the
        // progress record.
        pathway.id = stepDetail.stepId
        pathway.descriptionHeader = stepDetail.descriptionHeader
        pathway.nodeId = nodeId
        pathway.nodeTitle = nodeTitle
        // User content is copied only when a row exists for the step.
        if (SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                .getUserContent(stepDetail.stepId) != null
        ) {
            val userContent: UserContent = SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                .getUserContent(stepDetail.stepId)!!
            pathway.setUserContent(userContent)
        }

        // The node's overall rating is put on every card.
        pathway.rating = nodeDetail!!.overallRating
        pathway.content = stepDetail.content
        pathway.description = stepDetail.description
        pathway.type = stepDetail.type
        // An empty file URL leaves the new card without one.
        if (!TextUtils.isEmpty(stepDetail.fileUrl)) {
            pathway.setFile_url(stepDetail.fileUrl)
        }

        // displayOrder!! throws for a step stored without a display order.
        pathway.displayOrder = stepDetail.displayOrder!!.toInt()
        // Only the adapter's card is replaced; the entry in pathwayArrayList keeps its old object.
        mCardAdapter!!.setToComplete(displayorder, pathway)
    }

    /**
     * Gathers every step id from the server's step structure and hands them with the node id to
     * deleteStepDetailPerStepId. lastEdited calls it before any download or refresh.
     */
    private fun deleteStepThatIsNotInDb(stepLastEdited: StepLastEdited?, nodeId: Int) {
        val stepIds: MutableList<Int> = ArrayList()
        // A null record or a null structure throws here, inside lastEdited's success callback.
        for (js in stepLastEdited!!.stepsStructure!!) {
            stepIds.add(js.stepId)
        }

        val allCoursesDao = SignifyApp.getInstance().appDatabase().allCoursesDao()!!
        // The full id list goes in a single DAO call.
        allCoursesDao.deleteStepDetailPerStepId(nodeId, stepIds)
    }

    /**
     * Downloads every step of a node and stores it for offline use. Any failure only hides the
     * loader, so no partial state is marked as downloaded.
     */
    private fun downloadNode(nodeId: Int, stepLastEdited123: StepLastEdited?) {

        // The caller has just hidden its own loader, so a new one is shown for this request.
        showLoading()
        WebService.getInstance().downloadNode(nodeId, object : RemoteCallback<List<DownloadedNode>>() {
            override fun onFailed(msg: String?, status: Int) {
                hideLoading()
            }

            override fun onFailure(call: Call<List<DownloadedNode>>, t: Throwable) {
                hideLoading()
            }

            override fun onUnExpectedError(statusCode: Int, error: String?) {
                hideLoading()
            }

            override fun onUnauthorized(message: String?) {
                hideLoading()
            }

            // Steps are stored and their file downloads started before the node is marked
            // downloaded.
            override fun onSuccess(oNodes: List<DownloadedNode>?) {
                hideLoading()
                // A null body throws here, and the node is then not marked downloaded.
                insertAllSteps(oNodes!!, nodeId)
                // Runs only after insertAllSteps finished without throwing.
                DownloadHelper.getAllCoursesDao(SignifyApp).setDowloaded(nodeId, true)
                val stepLastEdited = SignifyApp.getInstance().appDatabase().pathwayStepsDao()!!
                // Storing the server's edit times makes a later lastEdited comparison in
                // getSystemStep and getUserStep treat these steps as current.
                stepLastEdited.insertStepLastEdited(stepLastEdited123!!)
                hideLoading()
                // Green snackbar confirming the node is available offline.
                showSnackBar(
                    getString(R.string.pathway_download_available_offline),
                    true,
                    getColor(R.color.green_alpha)
                )
            }
        })
    }

    /**
     * Shows the download confirmation with the company banner, the node title and its size;
     * Download passes to downloadPathwayDialogConfirm.
     */
    @SuppressLint("SetTextI18n")
    private fun downloadPathwayDialog(nodeDetail: NodeDetail?) {

        val mdialog = MaterialDialog(this).show {
            customView(
                viewRes = R.layout.download_pathway_dialog,
                scrollable = true,
                horizontalPadding = true
            )
        }
        mdialog.setTitle(R.string.download_this_pathway)
        val customView = mdialog.getCustomView()
        val download_pathway = customView.findViewById<ImageView>(R.id.iv_download_pathway)
        // Banner image from the company image URL, the stored image base and "/download".
        val builder = DownloadHelper.buildGlideRequest(
            Constant.COMPANY_IMAGE_URL,
            DownloadHelper.getImageBaseUrl(PreferenceHelper),
            "/download",
            safeGlide(this)
        )
        // The image signature is the stored one, so the banner is fetched again only once that
        // signature changes.
        DownloadHelper.loadImageInto(
            RequestOptions(),
            ObjectKey(DownloadHelper.getImageSignature(PreferenceHelper)),
            builder,
            download_pathway
        )

        val btnCancel = customView.findViewById<CustomButton>(R.id.btnCancel)
        val btnDownload = customView.findViewById<CustomButton>(R.id.btnDownload)
        val txtSize = customView.findViewById<CustomTextView>(R.id.pathway_title)
        val txtsizeMb = customView.findViewById<CustomTextView>(R.id.tv_size)

        // nodeSize is in bytes, and the division by 1024 is done on Long before conversion, so
        // kilobytes are truncated. Example: 1,500 bytes gives 1.0 KB, not 1.46. A non-numeric
        // nodeSize throws NumberFormatException.
        val dd = (nodeDetail!!.nodeSize.toString().toLong() / 1024).toDouble()// in Kb
        val dmd = (dd / (1024)).toDouble()
        // Example: 5,242,880 bytes gives dd 5120.0 and dmd 5.0, so MB is shown; 3,000 bytes gives
        // dd 2.0 and dmd 0.00195, so KB is shown.
        if (dmd >= 1) {
            DownloadHelper.setSizeText("Size : ", Constant.round(dmd, 2), " MB", txtsizeMb)
        } else if (dd >= 1) {
            DownloadHelper.setSizeText("Size : ", Constant.round(dd, 2), " KB", txtsizeMb)
        } else {
            // Under 1,024 bytes the integer division gives 0, so the raw byte count is shown, for
            // example "Size : 500 B".
            txtsizeMb.setText("Size : " + nodeDetail.nodeSize.toString() + " B")
        }


        // The view named pathway_title carries the node title, although the local is called
        // txtSize.
        txtSize.text = nodeDetail.title

        // Cancel only closes the dialog.
        btnCancel.setOnClickListener { view -> downloadPathwayDialogDismiss(mdialog, view) }
        // Download closes the dialog and starts lastEdited in download mode, or shows the internet
        // error when offline.
        btnDownload.setOnClickListener { view ->
            downloadPathwayDialogConfirm(
                mdialog,
                this@NewPathwayActivity,
                nodeDetail,
                view
            )
        }

    }

    /**
     * Asks the server for the classes behind additional resources and stores each one. The toast
     * tells whether any came back, and failures only hide the loader.
     */
    private fun getAdditionalResource(addResSynRequest: ArrayList<addResSynRequest>) {
        // Stored class responses are dropped before the request, so a failed request leaves none
        // stored.
        SignifyApp.getInstance().appDatabase().allCoursesDao()!!.dropAddResourcesClassIdResponse()
        // The request list holds the single entry built by the classes menu action.
        WebService.getInstance().getAdditionalResourceClasses(addResSynRequest, object : RemoteCallback<List<AddResourcesClassIdResponse>>() {
            // A null body throws at response!!.
            override fun onSuccess(response: List<AddResourcesClassIdResponse>?) {
                hideLoading()
                // An empty list stores nothing and shows "No Classes Found".
                if (!response!!.isEmpty()) {
                    for (i in response.indices) {
                        val resourceId = response[i].resourceId
                        val classID = response[i].classId
                        // Each class response is inserted as received.
                        DownloadHelper.getAllCoursesDao(SignifyApp).insertAddResNodes(response.get(i))
                        val stepId = response[i].stepId
                        // Updates the step with the value getAdditionstepidother returns for the
                        // same step id.
                        SignifyApp.getInstance().appDatabase().allCoursesDao()!!.setaddreccSingle(stepId, DownloadHelper.getAllCoursesDao(SignifyApp).getAdditionstepidother(response[i].stepId))
                        // One toast per class returned, so three classes show "Classes Found"
                        // three times.
                        Toast.makeText(applicationContext, "Classes Found", Toast.LENGTH_LONG).show()
                    }
                } else {
                    // The only toast shown for an empty list.
                    Toast.makeText(applicationContext, "No Classes Found", Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<List<AddResourcesClassIdResponse>>, t: Throwable) {
                t.message
                hideLoading()
            }

            override fun onFailed(msg: String?, error_code: Int) {
                hideLoading()            }

            override fun onUnauthorized(error_message: String?) {
                hideLoading()
            }

            override fun onUnExpectedError(error_code: Int, error_message: String?) {
                hideLoading()
            }
        })
    }

    /**
     * Stores every downloaded step and starts its file download by type, then writes step detail,
     * user content, progress and prerequisites tagged with nodeId. An exception stops the loop and
     * reaches downloadNode's success callback.
     */
    private fun insertAllSteps(oNodes: List<DownloadedNode>, nodeId: Int) {
        for (i in oNodes.indices) {
            // File downloads are started only for steps with content; the database writes further
            // down run for every step.
            if (oNodes[i].stepDetail!!.content != null) {
                val contentUrl = oNodes[i].stepDetail!!.content!!.contentUrl
                // Document and SharePoint document steps need a document id. The branches below
                // choose between the document-by-id URL and the step's own content URL.
                if (stepTypeMatches(oNodes[i], "LINKITEM_DOCUMENT", true) || stepTypeMatches(oNodes[i], "LINKITEM_SHAREPOINT_DOCUMENT", true)) {
                    // Without a document id no download starts for a document step.
                    if (DownloadHelper.getDocumentId(oNodes[i]) != null) {
                        // With a stored file URL a download starts only when a document type is
                        // set; a missing type starts nothing.
                        if (oNodes[i].stepDetail!!.fileUrl != null) {
                            // A missing document type with a file URL present starts no download.
                            if (oNodes[i].stepDetail!!.content!!.documentType != null) {

                                // URL built from the base URL, ConfigBuildType.version, the
                                // PathwayDocuments segment and the document id.
                                val url =
                                    concatWithInteger(
                                        getBaseUrl(PreferenceHelper),
                                        ConfigBuildType.version,
                                        "/Documents/PathwayDocuments/",
                                        DownloadHelper.getDocumentId(oNodes[i])
                                    )
                                // Each download shows progress on its card and not behind a
                                // dialog.
                                downloadDocumentProgressBar(
                                    DownloadHelper.getStepId(oNodes[i]),
                                    DownloadHelper.getNodeId(oNodes[i]),
                                    url,
                                    oNodes[i].stepDetail
                                )
                            }

                        } else if (DownloadHelper.getFileName(oNodes[i]) != null) {
                            // With a file name but no file URL the step's own content URL is
                            // downloaded; contentUrl!! throws when it is null.
                            val contentUrl = oNodes[i].stepDetail!!.content!!.contentUrl

                            val base_uri = Uri.parse(contentUrl!!)
                            downloadDocumentProgressBar(
                                DownloadHelper.getStepId(oNodes[i]),
                                DownloadHelper.getNodeId(oNodes[i]),
                                base_uri.toString(),
                                oNodes[i].stepDetail
                            )

                            base_uri.toString()

                        } else if (oNodes[i].stepDetail!!.content!!.contentUrl.equals(null, false) && oNodes[i].stepDetail!!.content!!.documentType == "application/pdf") {
                            // The nullable String.equals extension is true here only when
                            // contentUrl is null, so a PDF with no content URL is fetched by its
                            // document id.
                            var url =
                                concatWithInteger(
                                    getBaseUrl(PreferenceHelper),
                                    ConfigBuildType.version,
                                    "/Documents/PathwayDocuments/",
                                    DownloadHelper.getDocumentId(oNodes[i])
                                )
                            downloadDocumentProgressBar(
                                DownloadHelper.getStepId(oNodes[i]),
                                DownloadHelper.getNodeId(oNodes[i]),
                                url,
                                oNodes[i].stepDetail
                            )

                        } else {
                            // Every other document step is fetched by document id too, with the
                            // same URL as the PDF branch.
                            val url =
                                concatWithInteger(
                                    getBaseUrl(PreferenceHelper),
                                    ConfigBuildType.version,
                                    "/Documents/PathwayDocuments/",
                                    DownloadHelper.getDocumentId(oNodes[i])
                                )
                            downloadDocumentProgressBar(
                                DownloadHelper.getStepId(oNodes[i]),
                                DownloadHelper.getNodeId(oNodes[i]),
                                url,
                                oNodes[i].stepDetail
                            )
                        }
                    }
                }
                // Learning guide steps are fetched from the LearningGuides segment by guide id; a
                // null guide id starts nothing.
                if (stepTypeMatches(oNodes[i], "LINKITEM_LEARNINGGUIDE", true)) {
                    // Checked separately from the document branch, so only the step type decides
                    // which block runs.
                    if (oNodes[i].stepDetail!!.content!!.learningGuideId != null) {
                        // concatFourStrings combines the base URL, version, path segment and guide
                        // id.
                        val url =
                            concatFourStrings(
                                getBaseUrl(
                                    PreferenceHelper
                                ),
                                ConfigBuildType.version,
                                "/Documents/LearningGuides/",
                                oNodes[i].stepDetail!!.content!!.learningGuideId
                            )
                        downloadDocumentProgressBar(
                            DownloadHelper.getStepId(oNodes[i]),
                            DownloadHelper.getNodeId(oNodes[i]),
                            url,
                            oNodes[i].stepDetail
                        )

                    }
                }
                // Movie and zip folder steps need a file name; both download from the system base
                // URL combined with that name.
                if (DownloadHelper.getFileName(oNodes[i]) != null) {
                    // Movie and zip build their URL the same way and differ only in the step type
                    // they match.
                    if (stepTypeMatches(oNodes[i], "LINKITEM_SYSTEMMOVIE", true)) {
                        // Base URL for system-hosted files, not the API base used for documents.
                        val contentUrl = DownloadHelper.getSystemBaseUrl(PreferenceHelper)

                        // buildMovieUri joins the system base with the step's file name.
                        val mURI = DownloadHelper.buildMovieUri(
                            contentUrl,
                            DownloadHelper.getFileName(oNodes[i])
                        )

                        val url =
                            mURI
                        downloadDocumentProgressBar(
                            DownloadHelper.getStepId(oNodes[i]),
                            DownloadHelper.getNodeId(oNodes[i]),
                            url.toString(),
                            oNodes[i].stepDetail
                        )
                    } else if (stepTypeMatches(oNodes[i], "LINKITEM_ZIPFOLDER", true)) {
                        // The zip folder branch uses the same base as the movie branch.
                        val contentUrl = DownloadHelper.getSystemBaseUrl(PreferenceHelper)
                        val mURI = DownloadHelper.buildMovieUri(
                            contentUrl,
                            DownloadHelper.getFileName(oNodes[i])
                        )

                        val url =
                            mURI
                        downloadDocumentProgressBar(
                            DownloadHelper.getStepId(oNodes[i]),
                            DownloadHelper.getNodeId(oNodes[i]),
                            url.toString(),
                            oNodes[i].stepDetail
                        )
                    }
                }
            }
            // A failed insert, for example for a row that cannot be written, is swallowed and the
            // remaining writes for this step still run.
            try {
                SignifyApp.getInstance().appDatabase().allCoursesDao()!!.insertStepDetail(oNodes[i].stepDetail!!)
            } catch (e1: java.lang.Exception) {
                e1.message
            }
            // Nodes without user content skip this write.
            if (oNodes[i].userContent != null) {
                val userContent = oNodes[i].userContent
                // The user content's stepId is set from the step detail of the node
                // findDownloadedNode returns for it.
                userContent!!.stepId = DownloadHelper.findDownloadedNode(
                    userContent,
                    oNodes,
                    i
                ).stepDetail!!.stepId
                SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                    .insertUserContent(userContent)
            }

            // A node without employeeProgress throws here. That ends the loop before the later
            // nodes are stored and before downloadNode marks the node downloaded.
            oNodes[i].employeeProgress!!.nodeId = nodeId
            // The progress record is inserted here and then upserted just below with the same
            // object.
            DownloadHelper.getAllCoursesDao(SignifyApp)
                .insertEmployeeProgress(oNodes[i].employeeProgress!!)

            // The upsert runs right after the insert on the same record.
            SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                .upsertEmployeeProgress(oNodes[i].employeeProgress!!)

            // A node with no prerequisite list (null or empty) is skipped.
            if (oNodes[i].stepPrerequisites.orEmpty().isNotEmpty()) {
                // Each prerequisite is tagged with this screen's node id before it is inserted, so
                // the node's prerequisite queries find it.
                for (k in oNodes[i].stepPrerequisites!!.indices) {
                    // getStepPrerequisite is called twice per index: once to set nodeId and once
                    // to insert the same entry.
                    DownloadHelper.getStepPrerequisite(oNodes[i], k).nodeId = nodeId
                    DownloadHelper.getAllCoursesDao(SignifyApp)
                        .insertStepPrerequisite(
                            DownloadHelper.getStepPrerequisite(
                                oNodes[i],
                                k
                            )
                        )
                }
            }
        }
    }

    /**
     * Closes the dialog; the view argument is not used.
     */
    private fun downloadPathwayDialogDismiss(mdialog: MaterialDialog, view: View) {
        mdialog.dismiss()
    }

    /**
     * Closes the dialog, then starts the download path of lastEdited when connected.
     */
    private fun downloadPathwayDialogConfirm(
        mdialog: MaterialDialog,
        activity: NewPathwayActivity,
        nodeDetail: NodeDetail,
        view: View
    ) {
        // The dialog is closed before the connectivity check, so it disappears offline too.
        mdialog.dismiss()
        // nodeDetail.id!! throws for a node without an id. true selects downloadNode over the step
        // refresh.
        if (Constant.isConnected()) activity.lastEdited(nodeDetail.id!!, true)
        else activity.showInternetError()

    }

    /**
     * First link of the connector chain. It stores the node's system records, then
     * getAllCoursesUser stores its user records, and lastEdited refreshes the changed steps until
     * moveToNode shows the node's home page.
     */
    private fun getAllCoursesSystem(node: Int) {
        // The loader is hidden in every callback here, and the success path hides it before
        // chaining on.
        showLoading()

        // The node id is sent as a one-element array.
        WebService.getInstance()
            .allCoursesSystem(arrayOf(node), object : RemoteCallback<List<NodeDetail>>() {
                // Every returned record is stored before the user request starts.
                override fun onSuccess(body: List<NodeDetail>?) {
                    hideLoading()
                    for (i in 0 until body!!.size) {
                        SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                            .insertSingleSystemNodes(body[i]!!)
                    }

                    // Chained only on success; any failure ends the connector flow here.
                    getAllCoursesUser(node)
                }

                // onError(message!!) throws when the server gives no message.
                override fun onFailed(message: String?, errorCode: Int) {
                    hideLoading()
                    onError(message!!)
                }


                // A network failure shows the internet error rather than a message.
                override fun onFailure(call: Call<List<NodeDetail>>, t: Throwable) {
                    t.message
                    hideLoading()
                    showInternetError()
                }

                override fun onUnauthorized(errorMessage: String?) {
                    hideLoading()
                    onError(errorMessage!!)
                }

                override fun onUnExpectedError(errorCode: Int, errorMessage: String?) {
                    hideLoading()
                    onError(errorMessage!!)
                }

            })
    }

    /**
     * Second link of the connector chain, storing the node's user status records before the step
     * refresh.
     */
    private fun getAllCoursesUser(node: Int) {

        // No loader is shown here; getAllCoursesSystem has already hidden its own.
        WebService.getInstance()
            .allCoursesUser(arrayOf(node), object : RemoteCallback<List<EmployeeNodeStatus>>() {
                // A null body throws at body!!.
                override fun onSuccess(body: List<EmployeeNodeStatus>?) {
                    for (i in 0 until body!!.size) {
                        SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                            .insertSingleUserNodes(body[i]!!)
                    }
                    hideLoading()
                    // false makes lastEdited refresh changed steps through getSystemStep and not
                    // download the node.
                    lastEdited(node, false)
                }

                override fun onFailed(message: String?, errorCode: Int) {
                    hideLoading()
                    onError(message!!)
                }


                override fun onFailure(call: Call<List<EmployeeNodeStatus>>, t: Throwable) {
                    t.message
                    hideLoading()
                    showInternetError()
                }

                override fun onUnauthorized(errorMessage: String?) {
                    hideLoading()
                    onError(errorMessage!!)
                }

                override fun onUnExpectedError(errorCode: Int, errorMessage: String?) {
                    hideLoading()
                    onError(errorMessage!!)
                }

            })
    }

    /**
     * Reloads the node's rating after a rating was sent and stores it in two places.
     */
    private fun getRating(node: Int) {
        // Called from PutRatingCallback's success path.
        WebService.getInstance().getRating(node, object : RemoteCallback<Rating>() {
            // A null body throws at body!!.
            override fun onSuccess(body: Rating?) {
                hideLoading()

                // The full rating is stored first.
                SignifyApp.getInstance().appDatabase()
                    .ratingDao()!!.insertRating(body!!)
                // The node's overall rating column is updated, and cards built later in
                // checkPathway or setPathways read it from there.
                SignifyApp.getInstance().appDatabase()
                    .allCoursesDao()!!.updateRating(node, body.overallRating)
            }


            // All failures only hide the loader; the stored rating stays as it was.
            override fun onFailed(message: String?, errorCode: Int) {
                hideLoading()
            }


            override fun onFailure(call: Call<Rating>, t: Throwable) {
                hideLoading()
            }

            override fun onUnauthorized(errorMessage: String?) {
                hideLoading()
            }

            override fun onUnExpectedError(errorCode: Int, errorMessage: String?) {
                hideLoading()
            }
        })
    }

    /**
     * Sends only the steps whose stepLastEditedDate differs from the stored record, stores their
     * details and prerequisites, then always continues with getUserStep.
     */
    private fun getSystemStep(
        node: Int,
        list: ArrayList<StepsStructure>?,
        stepLastEditedRes: StepLastEdited?
    ) {
        // The new edit times are compared with the stored ones; UserStepCallback stores them once
        // the steps are fetched (storing them first made every step look unchanged).
        val stepsIds = ArrayList<Int?>()
        // The row count covers every stored record, not just this node's.
        val numberOfRows =
            SignifyApp.getInstance().appDatabase().pathwayStepsDao()!!.getNumberOfRows()
        // An empty table means nothing to compare with, so every step of the list is requested.
        if (numberOfRows == 0) {
            // list!! throws when lastEdited passed no structure.
            for (i in list!!.indices) {
                stepsIds.add(list[i].stepId)
            }
        } else {
            // Example: server [10 at A, 11 at B, 12] against stored [10 at A, 11 at C] gives [11,
            // 12]. Step 10 is unchanged and 12 has no stored entry.
            for (i in list!!.indices) {
                // The same record is read once for each step in the list.
                val stepLastEdited =
                    SignifyApp.getInstance().appDatabase().pathwayStepsDao()!!.getStepLastEdited(node)
                // Without a stored record for this node every step is requested.
                if (stepLastEdited != null) {
                    val stepsStructure = stepLastEdited.stepsStructure!!
                    var found = false
                    for (j in stepsStructure.indices) {
                        // Both stepId!! checks throw for a step stored or sent without an id.
                        if (list[i].stepId!! == stepsStructure[j].stepId!!) {
                            // The comparison is case-sensitive, and two null dates count as equal.
                            if (!list[i].stepLastEditedDate.equals(stepsStructure[j].stepLastEditedDate, false)
                            ) {
                                stepsIds.add(list[i].stepId)
                            }
                            found = true
                            break
                        }
                    }
                    // A step missing from the stored record is treated as changed.
                    if (!found) {
                        stepsIds.add(list[i].stepId)
                    }
                } else {
                    // Reached when no record exists for this node.
                    stepsIds.add(list[i].stepId)
                }
            }
        }

        // Copied into a nullable array because requireNoNulls is used to turn it into Array<Int>
        // below.
        val changedStepIds = arrayOfNulls<Int>(stepsIds.size)
        for (item in stepsIds.indices) {
            changedStepIds[item] = stepsIds[item]
        }

        // Built from the node's class ids but not passed to the request.
        var classIds: String? = null
        // The node's class records; the first class id of the first record, or null, goes with the
        // step request.
        val classes =
            SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getnodeClass(node)
        // classSet collects the same ids without duplicates.
        if (classes.isNotEmpty()) {
            val classlist = ArrayList<Int>()
            val classSet = HashSet<Int>()

            for (i in classes.indices) {
                for (j in classes[i].node_clasess!!.indices) {
                    classlist.add(classes[i].node_clasess!![j].classid!!)
                    classSet.addAll(listOf(classes[i].node_clasess!![j].classid!!))
                }
            }

            classIds = classlist.toString()
        }



        // With no changed system steps, the user step comparison runs straight away.
        if (changedStepIds.isEmpty()) {
            getUserStep(node, list, stepLastEditedRes)
            return
        }


        // requireNoNulls throws IllegalArgumentException if the empty-table branch added a null
        // stepId.
        WebService.getInstance().stepSystem(
            changedStepIds.requireNoNulls(), classes.firstOrNull()?.node_clasess?.firstOrNull()?.classid,
            object : RemoteCallback<List<DownloadedNode>>() {

                override fun onFailed(message: String?, errorCode: Int) {
                    hideLoading()
                }


                override fun onFailure(call: Call<List<DownloadedNode>>, t: Throwable) {
                    hideLoading()
                }

                override fun onUnauthorized(errorMessage: String?) {
                    hideLoading()
                }

                override fun onUnExpectedError(errorCode: Int, errorMessage: String?) {
                    hideLoading()
                }

                // Each step detail and its prerequisites are stored before getUserStep runs.
                // Failures only hide the loader, so the chain stops and moveToNode is not reached.
                override fun onSuccess(body: List<DownloadedNode>?) {
                    // A null body throws at body!!.
                    for (i in body!!.indices) {
                        try {
                            SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                                .insertStepDetail(body[i]!!.stepDetail!!)
                        } catch (e: java.lang.Exception) {
                            e.message
                        }
                        // Steps without a prerequisite list write no prerequisites.
                        if (body[i]!!.stepPrerequisites != null) {
                            val prList: List<StepPrerequisite>
                            prList = body[i]!!.stepPrerequisites!!
                            SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                                .insertStepPrerequisites(prList)
                        }
                    }
                    // getUserStep compares against the same stored record.
                    getUserStep(node, list, stepLastEditedRes)
                    hideLoading()
                }

            })
    }

    /**
     * Fetches the node for one class and stores user content for every step that has content. The
     * class id comes from the rotation in getUserDownload or the classes menu action.
     */
    private fun getDownloadApi(node: Int, classId: Int) {
        // No loader is shown here; each callback hides the shared one.
        WebService.getInstance()
            .getDownloadNodeWithClassID(node, classId, object : RemoteCallback<List<DownloadedNode>>() {
                override fun onSuccess(body: List<DownloadedNode>?) {


                    // A null body throws at body!!.
                    for (element in body!!.indices) {
                        // Steps without content are skipped even when they carry user content.
                        if (body[element]!!.stepDetail!!.content != null) {
                            // Steps that carry no user content are skipped.
                            if (body[element]!!.userContent != null) {
                                val userContent = body[element]!!.userContent
                                val stepDetail = body[element]!!.stepDetail!!
                                // The user content is keyed to its own step id before it is
                                // stored.
                                userContent!!.stepId = stepDetail.stepId
                                SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                                    .insertUserContent(userContent)
                            }
                        }
                    }
                    hideLoading()
                }


                override fun onFailed(message: String?, errorCode: Int) {
                    hideLoading()
                }

                override fun onFailure(call: Call<List<DownloadedNode>>, t: Throwable) {
                    t.message
                    hideLoading()
                }

                override fun onUnauthorized(errorMessage: String?) {
                    hideLoading()
                }

                override fun onUnExpectedError(errorCode: Int, errorMessage: String?) {
                    hideLoading()
                }
            })
    }

    /**
     * Picks the next class id of the node in rotation, stores it in preferences and fetches that
     * class's user content. Example: ids [4, 9] with iterator 0 send 4 and set iterator to 1; the
     * next call sends 9 and wraps iterator to 0.
     */
    fun getUserDownload(nodeId: Int) {


        // Each record can carry several classes, and all their ids are flattened in order.
        val classes =
            SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getnodeClass(nodeId)
        // Any failure is swallowed. That covers a node with no classes, which leaves randomStr
        // null so randomStr!! throws, and an iterator past the end of a shorter list.
        try {
            val list = ArrayList<Int>()
            val classSet = HashSet<Int>()

            for (i in classes.indices) {
                for (j in classes[i].node_clasess!!.indices) {
                    list.add(classes[i].node_clasess!![j].classid!!)
                    classSet.addAll(listOf(classes[i].node_clasess!![j].classid!!))
                }
            }

            // With no class ids, randomStr keeps its earlier value, which may be null.
            if (list.isNotEmpty()) {
                // iterator is shared with the classes menu action, so the two rotations advance
                // each other.
                randomStr = "${list[iterator]}"
            }

            // The chosen id is stored even if the request that follows fails.
            PreferenceHelper.INSTANCE!!.setSingle_classeId(randomStr)
            // iterator is advanced before the request is sent.
            iterator++

            if (iterator >= list.size) {
                iterator = 0
            }
            // The request list is rebuilt but only getDownloadApi is called here.
            addResResponse.clear()
            // randomStr!! throws when no class id was ever picked; the catch below swallows it.
            addResResponseData =
                addResSynRequest(
                    nodeId, randomStr!!.toInt()
                )
            addResResponse.add(addResResponseData!!)
            // Only the user content of this one class is fetched.
            getDownloadApi(nodeId, randomStr!!.toInt())
        } catch (e: Exception) {
        }
    }

    /**
     * Same comparison as getSystemStep, but on employeeProgressLastEditedDate. Changed steps are
     * handed to UserStepCallback; when none changed, the pending web or SCORM card is refreshed or
     * moveToNode shows the node.
     */
    private fun getUserStep(
        node: Int,
        list: ArrayList<StepsStructure>?,
        stepLastEditedRes: StepLastEdited?
    ) {
        // Holds the ids whose progress edit time differs from the stored record.
        val stepsIds = ArrayList<Int?>()
        val numberOfRows =
            SignifyApp.getInstance().appDatabase().pathwayStepsDao()!!.getNumberOfRows()
        // An empty table sends every step.
        if (numberOfRows == 0) {
            for (i in list!!.indices) {
                stepsIds.add(list[i].stepId)
            }
        } else {
            for (i in list!!.indices) {
                val stepLastEdited =
                    SignifyApp.getInstance().appDatabase().pathwayStepsDao()!!.getStepLastEdited(node)
                if (stepLastEdited != null) {
                    val stepsStructure = stepLastEdited.stepsStructure!!
                    var found = false
                    for (j in stepsStructure.indices) {
                        // stepId!! throws for a step without an id on either side.
                        if (list[i].stepId!! == stepsStructure[j].stepId!!) {
                            // Case-sensitive here, while getUserStepSingle compares these dates
                            // ignoring case.
                            if (!list[i].employeeProgressLastEditedDate.equals(stepsStructure[j].employeeProgressLastEditedDate, false)
                            ) {
                                stepsIds.add(list[i].stepId)
                            }
                            found = true
                            break
                        }
                    }
                    // A step with no stored entry is always requested.
                    if (!found) {
                        stepsIds.add(list[i].stepId)
                    }
                }  else {
                    stepsIds.add(list[i].stepId)
                }
            }
        }

        // Copied to a nullable array so requireNoNulls can turn it into Array<Int>.
        val changedStepIds = arrayOfNulls<Int>(stepsIds.size)
        for (item in stepsIds.indices) {
            changedStepIds[item] = stepsIds[item]
        }
        // With nothing changed, the end of the chain is chosen by the screen's pending selection.
        if (changedStepIds.isEmpty()) {
            // The loader is hidden before the final action, which does not show it again.
            hideLoading()
            // A pending web step wins over a pending SCORM step and over moveToNode.
            if (isWebStepSelected) {
                isWebStepSelected = false
                // pathwayWeb!! throws if the flag was set without a step.
                checkPathway(pathwayWeb!!.id, pathwayWebPos)

            } else if (isScormSelected) {
                // Both the app-wide SCORM flag and this screen's own are cleared, so a later
                // connector opens its node.
                isScormSelected = false
                SignifyApp.getInstance().setIsScormselected(false)
                // Refreshes the SCORM card from the database at its saved position.
                checkPathway(pathwayWebScorm!!.id, pathwayWebPosScorm)
            } else {
                // With no pending step the node's home page is shown again.
                moveToNode(node)
            }
            return
        }

        // requireNoNulls throws if the empty-table branch added a null id.
        WebService.getInstance()
            .stepUser(changedStepIds.requireNoNulls(),
                UserStepCallback(node, stepLastEditedRes, this))
    }

    /**
     * Returns the index of the first card with this id. Example: ids [5, 7, 9] give 2 for 9, and 0
     * for 8, which is not in the list.
     */
    private fun getPathwayPositionByStepId(pathwayId: Int): Int {
        for (i in pathwayArrayList.indices) {
            if (pathwayArrayList[i].id == pathwayId) {
                return i
            }
        }
        // 0 also stands for "not found", so callers cannot tell a miss from the first card.
        return 0
    }

    /**
     * Get user last edited final time for each step
     */
    private fun getUserStepSingle(pathWayId: Int, mStepListArray: ArrayList<StepsStructure>) {
        // Ids to send; filled from the list passed in, not from the pathway's full structure.
        var stepId: ArrayList<Int?> =
                arrayListOf()

        // DAO for the stored edit-time records.
        val stepsDao =
            SignifyApp.instance.appDatabase().pathwayStepsDao()


        // The stored record is null when none is kept for the pathway; the null check on
        // stepLastEdited further down then sends every step.
        val stepLastEdited = stepsDao!!.getStepLastEdited(pathWayId)

        // The row count covers every stored record, not only this pathway's.
        val stepModel =
            SignifyApp.instance.appDatabase().pathwayStepsDao()!!.getNumberOfRows()


        // An empty table means every step in the list is sent.
        if (stepModel == 0) {
            for (i in 0 until mStepListArray.size) {
                stepId.add(mStepListArray[i].stepId)
            }
        } else {
            // The same record is reused for each step in the list.
            for (i in 0 until mStepListArray.size) {
                if (stepLastEdited != null) {
                    var matched = false
                    for (j in 0 until stepLastEdited.stepsStructure!!.size) {

                        // compareTo(...) == 0 is the same test as equality; either stepId!! throws
                        // when null.
                        if (mStepListArray[i].stepId!!.compareTo(stepLastEdited.stepsStructure!![j].stepId!!) == 0) {
                            // The case-insensitive comparison differs from getUserStep's
                            // case-sensitive one.
                            if (!mStepListArray[i].employeeProgressLastEditedDate.equals(
                                    stepLastEdited.stepsStructure!![j].employeeProgressLastEditedDate,
                                    true
                                )
                            ) {
                                stepId.add(mStepListArray[i].stepId)
                            }
                            matched = true
                            break
                        }
                    }

                    // A step with no stored record is always sent
                    if (!matched) {
                        stepId.add(mStepListArray[i].stepId)
                    }

                } else {
                    stepId.add(mStepListArray[i].stepId)
                }

            }

        }

        // requireNoNulls throws for a null stepId from the empty-table branch.
        val stepSingleArray = stepId.toTypedArray().requireNoNulls()

        // Shown here; the callback handles the rest, including the loader.
        showLoading()

        // The changed ids, the pathway id and the stored record all go to UserStepSingleCallback.
        WebService.instance.stepLastEdited(
            pathWayId,
            UserStepSingleCallback(stepSingleArray, this, pathWayId, stepLastEdited)
        )


    }

    /**
     * Switches to the step pager and builds its adapter from pathwayArrayList, adding one card per
     * entry in displayOrder.
     */
    private fun initIntroPager() {
        flHome.visibility = View.GONE
        selectHome!!.visibility = View.GONE
        flSubItem.visibility = View.VISIBLE

        // The adapter gets this activity both as its context and as its click listener.
        mCardAdapter = PathwayCardPagerAdapter(this, this,false)

        // The sort runs before the first add, so every card is added in displayOrder; the later
        // sorts leave that order unchanged.
        for (i in pathwayArrayList.indices) {
            // Collections.sort is stable, so entries with the same displayOrder keep their
            // relative order.
            Collections.sort(pathwayArrayList, DisplayOrderComparator())
            mCardAdapter!!.addCardItem(pathwayArrayList[i])
        }

        // ShadowTransformer works from the adapter built above, with scaling turned on further
        // down.
        val transformer = ShadowTransformer(viewPager, mCardAdapter!!)

        viewPager.adapter = mCardAdapter
        viewPager.setPageTransformer(false, transformer)
        // Keeps two pages on each side of the current one alive.
        viewPager.offscreenPageLimit = 2
        transformer.enableScaling(true)
    }

    /**
     * Orders cards by ascending displayOrder; a null displayOrder on either side throws
     * NullPointerException.
     */
    inner class DisplayOrderComparator : Comparator<Pathway> {
        /**
         * Example: displayOrders 3, 1, 2 sort to 1, 2, 3.
         */
        override fun compare(o1: Pathway, o2: Pathway): Int {
            return o1.displayOrder!!.compareTo(o2.displayOrder!!)
        }
    }

    /**
     * Binds the views, builds the pager and tabs, picks the start page (home or steps), and
     * attaches tab, page and swipe listeners. It needs nodeDetail and a filled pathwayArrayList,
     * which is why setPathways calls it last.
     */
    @SuppressLint("InflateParams")
    private fun initView() {
        this.flHome = findViewById(R.id.fl_home)
        this.flSubItem = findViewById(R.id.fl_subitem)
        this.selectHome = findViewById(R.id.select_home)
        toolbar = findViewById(R.id.toolbar)
        // The toolbar becomes the action bar, so the menu provider's items appear on it.
        setSupportActionBar(toolbar)
        // Color.parseColor throws IllegalArgumentException for a stored primary colour that is not
        // a valid colour string.
        toolbar.setBackgroundColor(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor!!))
        viewPager = findViewById(R.id.viewpager)
        tabLayout = findViewById(R.id.tabs)

        tabLayout.setSelectedTabIndicatorColor(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor!!))

        ivHome = findViewById(R.id.iv_homeicon)
        ivHomeNewDot = findViewById(R.id.iv_home_dot)
        ivClose = findViewById(R.id.iv_close_new)
        // The close icon is tinted with the stored main background colour using SRC_IN.
        ivClose.setColorFilter(
            Color.parseColor(PreferenceHelper.getInstance()!!.mainBackgroundColor!!), PorterDuff.Mode.SRC_IN
        )
        // Handled by onClick's iv_close_new case.
        ivClose.setOnClickListener(this)

        // The pager needs its adapter before setupWithViewPager below turns its pages into tabs.
        initIntroPager()

        // The home icon opens the home page; the tab strip (below) returns to the steps.
        this.ivHome.setOnClickListener { initViewHomeClick() }

        // The home icon starts in the unselected tint because the step pager is shown first.
        ivHome.backgroundTintList = this.getColorStateList(R.color.text_tab_unselect)

        // The tabs come from the adapter's pages, so their count equals pathwayArrayList's size.
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.setSmoothScrollingEnabled(true)
        // set indicator height  starts
        val gradientDrawable = ShapeDrawable(RectShape())
        // A 5 px tall shape marks the selected tab; the home-page handlers swap in a 0 px shape to
        // hide it.
        gradientDrawable.intrinsicHeight = 5
        tabLayout.setSelectedTabIndicator(gradientDrawable)
        // set indicator height  end

        tabLayout.setOnClickListener { initViewSubItemClick() }

        tvToolbarTitle = findViewById(R.id.tvToolbarTitle)

        // nodeDetail!! throws if setPathways found no stored node.
        tvToolbarTitle.text = nodeDetail!!.title


        // Moves the pager to the saved position, which may be set by checkPathway.
        if (!pathwayArrayList.isEmpty()) {
            setStepNo(currentSelectedPosition)
        }

        // The count includes the End entry.
        val tabCount = pathwayArrayList.size
        // Example: two steps plus End give 3 tabs, fixed and filling the width; three steps plus
        // End give 4, which scroll.
        if (tabCount > 3) {
            tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        } else {
            tabLayout.tabMode = TabLayout.MODE_FIXED
            tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        }

        // setPathways appends the End entry, so the list is empty only when that step failed too.
        if (pathwayArrayList.isEmpty()) {
            Constant.showtoast(applicationContext, getString(R.string.no_pathway_content))
            finish()
        } else {
            // The page listener is added further down and does not fire for the first page, so a
            // comment step in position 0 is completed here.
            if (pathwayArrayList[0].type != null && pathwayArrayList[0].type.equals(
                    "LINKITEM_COMMENT", true
                )
            ) {
                setToComplete(pathwayArrayList[0], 0)
            }
        }

        // Reloads node, status and title from the same extras setPathways already read.
        if (intent != null) {
            // 0 when the extra is missing.
            nodeId = intent.getIntExtra("NODE_PATHWAY_ID", 0)
            this.nodeDetail =
                SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getNodeDetail(nodeId)
            this.employeeNodeStatus =
                SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getEmployeeNodeStatus(nodeId)
            nodeTitle = intent.getStringExtra("NODE_PATHWAY")
            // Decides whether the screen opens on the home page.
            isPathwayReturn = intent.getBooleanExtra("NODE_PATHWAY_RETURN", false)

            // Opening on the home page: the pager is hidden, the indicator drops to 0 px, and the
            // home icon takes the primary tint.
            if (isPathwayReturn) {
                flHome.visibility = View.VISIBLE
                selectHome!!.visibility = View.VISIBLE
                flSubItem.visibility = View.GONE
                val nodeDetailNew = SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getNodeDetail(nodeId)!!

                // hide the tab indicator while the home page is shown
                val gradientDrawableNew = ShapeDrawable(RectShape())
                // A 0 px indicator hides the selected-tab marker while the home page shows.
                gradientDrawableNew.intrinsicHeight = 0
                tabLayout.setSelectedTabIndicator(gradientDrawableNew)

                ivHome.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor!!))
                // A missing detail for the first step throws and the dot keeps its layout
                // visibility.
                try {
                    val stepDetail: StepDetail =
                        SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                            .getStepDetail(pathwayArrayList[selectedPathwayIndex].id)!!
                    // Any value other than "true" or "false" leaves the dot unchanged.
                    if (stepDetail.newadditionalresources == "true") {
                        ivHomeNewDot.visibility = View.VISIBLE
                    } else if (stepDetail.newadditionalresources == "false") {
                        ivHomeNewDot.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    e.message
                }

                // The fragment gets the node id, its stored title and NODE_CONTINUE false.
                val fragment = StartProgrammesNewTabFragment()
                val bundleNew = Bundle()
                bundleNew.putInt("NODE_PATHWAY_ID", nodeId)
                bundleNew.putString("NODE_PATHWAY", nodeDetailNew.title)
                bundleNew.putBoolean("NODE_CONTINUE", false)
                fragment.arguments = bundleNew
                fragment.setOnButtonClickListener(this)
                fragment.setOnStepItemClickListener(this)
                val transaction = supportFragmentManager.beginTransaction()
                transaction.replace(R.id.fl_home, fragment, null)
                // Added and detached in one transaction, so the fragment is managed but its view
                // is not shown; the tab-0 block below may replace it.
                transaction.detach(fragment)
                transaction.commit()
                // Keeps iEditing and the shared tabSelect flag in step with the home page being
                // visible.
                iEditing = true
                PreferenceHelper.getInstance()?.tabSelect = true
            } else {
                isPathwayReturn = false
            }
        }


        // start programmes default showed
        if (tabLayout.selectedTabPosition == 0) {
            // When the first tab is selected this attached fragment replaces the one above, since
            // the later commit runs second.
            val fragment = StartProgrammesNewTabFragment()
            val bundleNew = Bundle()
            bundleNew.putInt("NODE_PATHWAY_ID", nodeId)
            bundleNew.putString("NODE_PATHWAY", nodeDetail!!.title)
            bundleNew.putBoolean("NODE_CONTINUE", false)
            fragment.arguments = bundleNew
            fragment.setOnButtonClickListener(this)
            fragment.setOnStepItemClickListener(this)
            // Attached, so the home page shows it (detaching it left the home page blank).
            val transaction = supportFragmentManager.beginTransaction()
            // replace removes whatever fragment fl_home held before.
            transaction.replace(R.id.fl_home, fragment, null)
            transaction.commit()
        }

        // Tab callbacks switch between the home page and the step pager and recolour the tab views
        // built by setupTabIcons.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // A second tap on the current tab returns from the home page to the step pager.
            override fun onTabReselected(tab: TabLayout.Tab) {
                flHome.visibility = View.GONE
                selectHome!!.visibility = View.GONE
                flSubItem.visibility = View.VISIBLE
                iEditing = false
                PreferenceHelper.getInstance()?.tabSelect = false
                val gradientDrawable = ShapeDrawable(RectShape())
                gradientDrawable.intrinsicHeight = 5
                tabLayout.setSelectedTabIndicator(gradientDrawable)
                // customView!! throws for a tab setupTabIcons has not given a custom view yet.
                val customView = tab.customView
                val icon = customView!!.findViewById<MyTextViewFontAwesome>(R.id.iv_icon_current)
                ivHomeNewDot.visibility = View.GONE
                val textView = customView.findViewById<TextView>(R.id.tv_tab)
                textView.setTextColor(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor!!))
                icon.setTextColor(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor!!))
                ivHome.backgroundTintList = getColorStateList(R.color.text_tab_unselect)
            }

            // The home icon's tint is set twice below, and the later unselected tint is the one
            // that stays.
            override fun onTabSelected(tab: TabLayout.Tab) {
                val customView = tab.customView
                iEditing = false
                // tabSelect records the position, while currentSelectedPosition is left to
                // onPageSelected.
                tabSelect = tab.position
                PreferenceHelper.getInstance()?.tabSelect = false
                currentSelectedPosition
                ivHomeNewDot.visibility = View.GONE

                val icon = customView?.findViewById<MyTextViewFontAwesome>(R.id.iv_icon_current)
                val textView = customView?.findViewById<TextView>(R.id.tv_tab)
                // Immediately overridden by the unselected tint set a few lines down.
                ivHome.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor!!))
                textView?.setTextColor(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor!!))
                icon?.setTextColor(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor!!))
                // The home icon ends in the unselected tint.
                ivHome.backgroundTintList = getColorStateList(R.color.text_tab_unselect)
                // Selecting the first tab rebuilds the home fragment, added and detached, so it
                // does not show until a home handler replaces it.
                if (tab.position == 0) {
                    val fragment = StartProgrammesNewTabFragment()
                    val bundleNew = Bundle()
                    bundleNew.putInt("NODE_PATHWAY_ID", nodeId)
                    bundleNew.putString("NODE_PATHWAY", nodeDetail!!.title)
                    bundleNew.putBoolean("NODE_CONTINUE", false)
                    fragment.arguments = bundleNew
                    fragment.setOnButtonClickListener(this@NewPathwayActivity)
                    fragment.setOnStepItemClickListener(this@NewPathwayActivity)
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.replace(R.id.fl_home, fragment, null)
                    // Detached in the same transaction, so only the step pager stays visible.
                    transaction.detach(fragment)
                    transaction.commit()
                }
            }

            // Logs the step being left with the server before its tab is greyed out. The result is
            // ignored.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                // tab.position indexes pathwayArrayList, which holds one entry per tab.
                WebService.getInstance().stepLog(
                    nodeId,
                    pathwayArrayList[tab.position].id,
                    TabUnselectedCallback(this@NewPathwayActivity))
                val customView = tab.customView
                val icon = customView?.findViewById<MyTextViewFontAwesome>(R.id.iv_icon_current)
                ivHomeNewDot.visibility = View.GONE
                val textView = customView?.findViewById<TextView>(R.id.tv_tab)
                textView?.setTextColor(
                    applicationContext.getColor(
                        R.color.text_tab_unselect
                    )
                )
                icon?.setTextColor(
                    applicationContext.getColor(
                        R.color.text_tab_unselect
                    )
                )
                ivHome.backgroundTintList = getColorStateList(R.color.text_tab_unselect)
                iEditing = false
                PreferenceHelper.getInstance()?.tabSelect = false

            }
        })


        // Only page selection is handled; scroll callbacks are left empty.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Every page change shows the step pager, records the position and completes steps
            // that need no user action.
            override fun onPageSelected(position: Int) {
                flHome.visibility = View.GONE
                selectHome!!.visibility = View.GONE
                flSubItem.visibility = View.VISIBLE
                val gradientDrawable = ShapeDrawable(RectShape())
                gradientDrawable.intrinsicHeight = 5
                tabLayout.setSelectedTabIndicator(gradientDrawable)
                ivHome.backgroundTintList = getColorStateList(R.color.text_tab_unselect)

                // Keeps the saved position equal to the page on screen.
                currentSelectedPosition = position
                iEditing = false
                PreferenceHelper.getInstance()?.tabSelect = false
                // The pager is already on this page, so setCurrentItem does nothing here.
                setStepNo(position)
                // Keeps chooseStep's initial selection on the current page.
                this@NewPathwayActivity.selectedItem = position

                // Comment steps count as done as soon as their page is shown.
                if (pathwayArrayList[position].type != null && pathwayArrayList[position].type.equals(
                        "LINKITEM_COMMENT", true
                    )
                ) {
                    setToComplete(pathwayArrayList[position], position)
                }
                // Grouping steps are completed on view too; the identical check below then finds
                // the step already "Completed" and setToComplete returns at once.
                if (pathwayArrayList[position].type != null && pathwayArrayList[position].type.equals(
                        "LINKITEM_GROUPING", true
                    )
                ) {
                    setToComplete(pathwayArrayList[position], position)
                }
                // A repeat of the check above; setToComplete's status guard makes the second call
                // do nothing.
                if (pathwayArrayList[position].type != null && pathwayArrayList[position].type.equals(
                        "LINKITEM_GROUPING", true
                    )
                ) {
                    setToComplete(pathwayArrayList[position], position)
                }

                // Reaching the last page redraws its card and, when online, reports the end of the
                // pathway. This happens every time the last page is selected.
                if (position == pathwayArrayList.size - 1) {
                    mCardAdapter!!.setToComplete(position, pathwayArrayList[position])
                    // Offline, the end of the pathway is not reported.
                    if (Constant.isConnected()) {
                        setEndOfPathway()
                    }
                }
            }

        })

        // Custom tab views are built only after setupWithViewPager has created the tabs.
        setupTabIcons(currentSelectedPosition)
        // The swipe detector is created last, after the views dispatchTouchEvent reads.
        setupSwipeGesture()

        // NODE_CONTINUE reopens the last attempted step, or the first step when none is found.
        val startContinue = intent.getBooleanExtra("NODE_CONTINUE", false)
        if (startContinue) {
            onContinueButtonClick()
        }
    }

    /**
     * Overload without a completion callback, used by the download dialog and the connector chain.
     */
    private fun lastEdited(stepId: Int, forSameNode: Boolean) = lastEdited(stepId, forSameNode, null)

    /**
     * Fetches the edit times of one step, then hands a one-element structure list to
     * getUserStepSingle. It uses this screen's nodeId, not pathway.nodeId.
     */
    fun lastEditedSingle(pathway: Pathway?) {
        showLoading()
        // pathway!! throws for a null argument; the request carries the step's own node id.
        WebService.instance.stepLastEditedSingle(pathway!!.nodeId, pathway.id, object : RemoteCallback<StepsStructure?>() {
            override fun onSuccess(stepsStructure: StepsStructure?) {
                // The loader is hidden before getUserStepSingle shows it again.
                hideLoading()
                val stepsStructureList = ArrayList<StepsStructure>()
                stepsStructureList.add(stepsStructure!!)
                // stepsStructure!! above throws when the server returns no structure.
                getUserStepSingle(nodeId, stepsStructureList)
                hideLoading()
            }

            override fun onFailed(msg: String?, code: Int) = hideLoading()

            override fun onFailure(call: Call<StepsStructure?>, t: Throwable) = hideLoading()

            override fun onUnExpectedError(code: Int, msg: String?) = hideLoading()

            override fun onUnauthorized(msg: String?) = hideLoading()
        })
    }

    /**
     * Advances one card and shows the pager. Example: with 5 cards on page 4, 4 + 1 equals 5, so
     * nothing happens.
     */
    private fun moveNext() {
        // The last page stays put instead of moving past the end.
        if (viewPager.currentItem + 1 != pathwayArrayList.size) {
            viewPager.setCurrentItem(viewPager.currentItem + 1, true)
            flHome.visibility = View.GONE
            selectHome!!.visibility = View.GONE
            flSubItem.visibility = View.VISIBLE
            val shapeDrawable = ShapeDrawable(RectShape())
            shapeDrawable.intrinsicHeight = 5
            tabLayout.setSelectedTabIndicator(shapeDrawable)
        }
    }

    /**
     * Goes back one card, or opens the save-and-exit dialog from the first card.
     */
    private fun movePrevious() {
        // On page 0 the button acts like the close icon.
        if (viewPager.currentItem != 0) {
            viewPager.setCurrentItem(viewPager.currentItem - 1, true)
            flHome.visibility = View.GONE
            selectHome!!.visibility = View.GONE
            flSubItem.visibility = View.VISIBLE
            val shapeDrawable = ShapeDrawable(RectShape())
            shapeDrawable.intrinsicHeight = 5
            tabLayout.setSelectedTabIndicator(shapeDrawable)
        } else {
            // Same dialog as the close icon and the back button.
            mCardAdapter?.saveExitDialog()
        }
    }

    /**
     * Starts a background refresh of the node's system record and at once shows the node's home
     * fragment. The fragment reads the title already stored, not the refreshed one.
     */
    fun moveToNode(nodeId: Int) {
        val list = ArrayList<Int>()
        list.add(nodeId)
        // The array holds exactly the one node id, so the isNotEmpty check passes.
        val nodeIds = list.toTypedArray()
        if (nodeIds.isNotEmpty()) {
            // Success only stores the records and hides the loader; it does not rebuild the
            // fragment.
            WebService.instance.allCoursesSystem(nodeIds, object : RemoteCallback<List<NodeDetail>>() {
                override fun onSuccess(result: List<NodeDetail>?) {
                    result.toString()
                    for (i in result!!.indices) {
                        SignifyApp.instance.appDatabase().allCoursesDao()!!.insertSingleSystemNodes(result[i])
                    }
                    hideLoading()

                }

                override fun onFailed(msg: String?, code: Int) {
                    hideLoading()
                    onError(msg!!)
                }

                override fun onFailure(call: Call<List<NodeDetail>>, t: Throwable) {
                    hideLoading()
                    showInternetError()
                }

                override fun onUnExpectedError(errorCode: Int, errorMsg: String?) {
                    hideLoading()
                    onError(errorMsg!!)
                }

                override fun onUnauthorized(msg: String?) {
                    hideLoading()
                    onError(msg!!)
                }
            })
        }
        // Read right away, before the request above returns; nodeDetail!! throws when the node is
        // not stored.
        val nodeDetail = SignifyApp.instance.appDatabase().allCoursesDao()!!.getNodeDetail(nodeId)

        val fragment = StartProgrammesNewTabFragment()
        val argument = Bundle()
        argument.putInt("NODE_PATHWAY_ID", nodeId)
        argument.putString("NODE_PATHWAY", nodeDetail!!.title)
        argument.putBoolean("NODE_CONTINUE", false)

        fragment.arguments = argument
        fragment.setOnButtonClickListener(this)
        fragment.setOnStepItemClickListener(this)
        // The new fragment replaces fl_home's content and becomes the primary navigation fragment.
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fl_home, fragment, null)
            setPrimaryNavigationFragment(fragment)
            commit()
        }
    }

    /**
     * Shows the step pager at the given card; positions outside the list are ignored.
     * keepDetailsPanel is not read.
     */
    private fun navigateToStep(currentSelectedPosition: Int, keepDetailsPanel: Int) {
        // Example: with 3 cards, position 3 is ignored and position 2 shows the End card.
        if (currentSelectedPosition >= 0 && currentSelectedPosition < pathwayArrayList.size) {
            flHome.visibility = View.GONE
            selectHome!!.visibility = View.GONE
            flSubItem.visibility = View.VISIBLE
            val shapeDrawable = ShapeDrawable(RectShape())
            shapeDrawable.intrinsicHeight = 5
            tabLayout.setSelectedTabIndicator(shapeDrawable)
            ivHome.backgroundTintList = ContextCompat.getColorStateList(this, R.color.text_tab_unselect)
            this.currentSelectedPosition = currentSelectedPosition
            iEditing = false
            PreferenceHelper.Companion.instance?.setTabSelect(false)
            setStepNo(currentSelectedPosition)
            setupTabIcons(this.currentSelectedPosition)
        }
    }

    /**
     * Shows the offline message with the company's no-connection image and keeps the dialog so a
     * later online open can dismiss it.
     */
    private fun offlineInfoDialog() {
        // A new dialog each call; only the most recent one is kept in offlineDialog.
        val dialog = Dialog(this, R.style.DialogTheme)
        offlineDialog = dialog
        // The Glide signature is the stored image signature, so the cached offline image is fetched
        // again once that signature changes.
        showDialog(dialog, this, Constant.COMPANY_IMAGE_URL + PreferenceHelper.Companion.instance!!.companyKey + "/no-connection", getString(R.string.offline_scorms), RequestOptions().signature(ObjectKey(PreferenceHelper.Companion.instance!!.imageSignature.orEmpty())))
    }

    // Runs once the activity has finished its initial loading
    private fun onPathwaysReady() {
        // Builds the card list and then the whole view.
        setPathways()
        // The receiver is registered only when one was assigned.
        connectionChangeReceiver?.let { registerNetworkBroadcast(it) }
        hideLoading()
    }

    /**
     * Back always opens the adapter's save-and-exit dialog and does not finish the screen by
     * itself.
     */
    private fun handleBackPressed() {
        mCardAdapter?.saveExitDialog()
    }

    // Opens the downloaded file, or the online content when no local copy exists
    private fun openDownloadedContent(file: File, pathway: Pathway) {
        // Set only for a local copy; the web view then gets the content URI as text.
        val uriForFile: Uri?
        val contentUrl: String?
        if (file.exists()) {
            // A local copy is served through the FileProvider with the "com.rensabex.provider"
            // authority, so the viewer gets a content URI and not a raw file path. contentUrl is
            // set here only so the emptiness check below passes.
            uriForFile = FileProvider.getUriForFile(applicationContext, "com.rensabex.provider", File(file.toString()))
            contentUrl = "content://" + applicationContext.packageName + ".provider" + file.absolutePath
        } else {
            contentUrl = pathway.content!!.redirectUrl
            uriForFile = null
        }
        // An empty redirect URL for a missing file opens nothing.
        if (!TextUtils.isEmpty(contentUrl)) {
            // Even a local copy needs the device online here, because the viewer is
            // SmartViewActivity.
            if (!isOnline(applicationContext)) {
                offlineInfoDialog()
            } else {
                offlineDialog?.dismiss()
                val intent = Intent(applicationContext, SmartViewActivity::class.java)
                // The FileProvider URI is preferred over the contentUrl text built for the local
                // case.
                intent.putExtra("CONTENT_URL", uriForFile?.toString() ?: contentUrl)
                intent.putExtra("STEP_TITLE", pathway.title)
                // Through webLauncher, whose result completes pathwayWeb, the step last chosen in
                // onWebStepSelected, not necessarily this one.
                webLauncher.launch(intent)
            }
        }
    }

    /**
     * Downloads a step's content from the system base URL combined with its content URL, showing
     * progress on its card.
     */
    private fun downloadStepContent(pathway: Pathway, detail: StepDetail) {
        val uri = DownloadHelper.buildMovieUri(DownloadHelper.getSystemBaseUrl(PreferenceHelper.Companion), getContentUrl(pathway))
        downloadDocumentProgressBar(pathway.id, pathway.nodeId, uri.toString(), detail)
    }

    /**
     * Shows the home page: hides the pager and the indicator, dims the tabs, tints the home icon
     * and replaces fl_home with a fresh fragment.
     */
    private fun initViewHomeClick() {
        flHome.visibility = View.VISIBLE
        selectHome!!.visibility = View.VISIBLE
        flSubItem.visibility = View.GONE
        ivHomeNewDot.visibility = View.VISIBLE
        tabLayout.apply {
            val shapeDrawable = ShapeDrawable(RectShape())
            shapeDrawable.intrinsicHeight = 0
            setSelectedTabIndicator(shapeDrawable)
            // Sets the tab text colours for the home page.
            setTabTextColors(
                ColorStateList.valueOf(
                    getColor(R.color.text_tab_unselect)
                )
            )
            setSelectedTabIndicatorColor(getColor(R.color.text_tab_unselect))
            setTabTextColors(
                R.color.text_tab_unselect,
                R.color.text_tab_unselect
            )

            val tabSub = LayoutInflater.from(this@NewPathwayActivity).inflate(R.layout.new_custom_tab, null) as LinearLayout
            val iconText = tabSub.findViewById<MyTextViewFontAwesome>(R.id.iv_icon_current)
            val titleText = tabSub.findViewById<TextView>(R.id.tv_tab)
            titleText.setTextColor(applicationContext.getColor(R.color.text_tab_unselect))
            iconText.setTextColor(applicationContext.getColor(R.color.text_tab_unselect))

            tabRippleColor = ColorStateList.valueOf(getColor(R.color.text_tab_unselect))
            ivHome.backgroundTintList = ColorStateList.valueOf(Color.parseColor(PreferenceHelper.Companion.instance!!.primaryColor!!))
            //to check Home notification Dot Visibility
            val stepDetail = SignifyApp.instance.appDatabase().allCoursesDao()!!.getStepDetail(pathwayArrayList[selectedPathwayIndex].id)
            // A missing detail leaves the dot visible, as set at the top of this method.
            if (stepDetail != null) {
                if (stepDetail.newadditionalresources == "true") {
                    ivHomeNewDot.visibility = View.VISIBLE
                } else if (stepDetail.newadditionalresources == "false") {
                    ivHomeNewDot.visibility = View.GONE

                }
            }

            // Shared flag read by setupTabIcons; true draws the current tab dimmed.
            PreferenceHelper.Companion.instance?.setTabSelect(true)
            // Position 0 is dimmed by setupTabIcons because tabSelect is now true.
            currentSelectedPosition = 0
            iEditing = true
            // Redraws every tab view with the home-page colours.
            setupTabIcons(0)
            val nodeDetail = SignifyApp.instance.appDatabase().allCoursesDao()!!.getNodeDetail(nodeId)
            val fragment = StartProgrammesNewTabFragment()
            val argument = Bundle()
            argument.putInt("NODE_PATHWAY_ID", nodeId)
            argument.putString("NODE_PATHWAY", nodeDetail!!.title)
            argument.putBoolean("NODE_CONTINUE", false)
            fragment.arguments = argument
            fragment.setOnButtonClickListener(this@NewPathwayActivity)
            fragment.setOnStepItemClickListener(this@NewPathwayActivity)
            // nodeDetail!! above throws when the node is not stored.
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.fl_home, fragment, null)
                setPrimaryNavigationFragment(fragment)
                commit()
            }
        }
    }

    /**
     * Shows the step pager again with the 5 px indicator and clears the home flags.
     */
    private fun initViewSubItemClick() {
        flHome.visibility = View.GONE
        selectHome!!.visibility = View.GONE
        flSubItem.visibility = View.VISIBLE
        tabLayout.apply {
            val shapeDrawable = ShapeDrawable(RectShape())
            shapeDrawable.intrinsicHeight = 5
            setSelectedTabIndicator(shapeDrawable)
        }
        iEditing = false
        PreferenceHelper.Companion.instance?.setTabSelect(false)
    }

    /**
     * Builds pathwayArrayList from the stored steps of the node in the NODE_PATHWAY_ID extra:
     * status, prerequisites and user content per step. Child steps are dropped, an End entry is
     * added, the list is sorted and initView is called.
     */
    private fun setPathways() {
        val displayOrderList = ArrayList<Int>()
        if (intent != null) {
            // Steps of the node named by the extra, with 0 as the default id.
            val stepDetails = SignifyApp.getInstance().appDatabase().allCoursesDao()
                ?.getStepDetails(intent.getIntExtra("NODE_PATHWAY_ID", 0))
            var employeeProgress =
                SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getEmployeeProgress(intent.getIntExtra("NODE_PATHWAY_ID", 0))
            // nodeId, nodeDetail, status and title are set here before the loop, which reads
            // nodeId and nodeTitle.
            nodeId = intent.getIntExtra("NODE_PATHWAY_ID", 0)
            nodeDetail = SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getNodeDetail(nodeId)
            employeeNodeStatus = SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getEmployeeNodeStatus(nodeId)
            nodeTitle = intent.getStringExtra("NODE_PATHWAY")
            // stepDetails!! throws when nothing is returned for the node.
            for (i in stepDetails!!.indices) {
                // A step with content but null children throws on !! and is caught, adding nothing
                // to stepIds.
                try {
                    if (stepDetails[i]?.content != null) {
                        stepDetails[i]!!.content!!.children!!.toString()
                        // stepIds collects the children of every step that has content.
                        stepIds = stepIds.orEmpty() + stepDetails[i]!!.content!!.children!!
                    }
                } catch (e: Exception) {
                     e.message
                }
                // Every step gets a card here, including steps later dropped as children.
                val pathway = Pathway()
                pathway.title = stepDetails[i]!!.title
                // null when the step has no id.
                val prerequisites = stepDetails[i]?.stepId?.let { SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getStepPrerequisite(it) }
                pathway.stepPrerequisites = prerequisites
                // Each progress record is checked in turn, so a later record can overwrite a
                // Pending or Lock status an earlier one set. A completed record only marks this step
                // "Completed" when its stepId matches. A record that is not completed falls through
                // to the prerequisite check instead, unless this step is already "Completed".
                for (progress in employeeProgress!!.indices) {
                    // isCompleted!! throws for a progress record without the flag, and nothing
                    // here catches it.
                    if (employeeProgress.isNotEmpty() && employeeProgress[progress]!!.isCompleted!!) {
                        if (stepDetails[i]!!.stepId == employeeProgress[progress]!!.stepId) {
                            pathway.content_status = "Completed"
                        }
                    } else if (pathway.content_status != "Completed" && prerequisites!!.isNotEmpty()) {
                        // Example: step 12 with prerequisites [A done, B not done] and records
                        // [step 10 completed, step 12 not completed]. The first record's id does
                        // not match; the second sets Pending for A, then Lock at B.
                        for (prerequisite in prerequisites.indices) {
                            val isCompleted = prerequisites[prerequisite].isCompleted
                            // A null isCompleted does not lock: [true, null] ends as Pending.
                            if (isCompleted != null && !isCompleted) {
                                pathway.content_status = "Lock"
                                break
                            }
                            pathway.content_status = "Pending"
                        }
                    }
                    // Type status, sync flag and status date come only from the record whose
                    // stepId matches this step.
                    if (stepDetails[i]?.stepId?.equals(employeeProgress[progress]?.stepId) == true) {
                        pathway.stepTypeStatus = employeeProgress[progress]!!.stepTypeStatus!!
                        pathway.isSync = employeeProgress[progress]!!.isSync
                        pathway.status_date = employeeProgress[progress]!!.statusDate
                    }
                }
                // stepId!! throws for a step without an id.
                pathway.id = stepDetails[i]?.stepId!!
                pathway.descriptionHeader = stepDetails[i]!!.descriptionHeader
                pathway.nodeId = nodeId
                pathway.nodeTitle = nodeTitle
                // A step with no stored user content throws on !! and keeps the default.
                try {
                    if (stepDetails.isNotEmpty() && (stepDetails[i] != null)) {
                        pathway.userContent = SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                            .getUserContent(stepDetails[i]!!.stepId)!!
                    }
                }catch (e:Exception){
                    e.message
                }
                // nodeDetail!! throws when the node is not stored, outside any try.
                pathway.rating = nodeDetail!!.overallRating

                pathway.content = stepDetails[i]!!.content
                pathway.description = stepDetails[i]!!.description
                pathway.type = stepDetails[i]!!.type
                if (!TextUtils.isEmpty(stepDetails[i]!!.fileUrl)) {
                    pathway.file_url = stepDetails[i]!!.fileUrl
                }
                // displayOrder!! throws for a step without one.
                pathway.displayOrder = stepDetails[i]!!.displayOrder!!.toInt()
                // Counts every step read, before child steps are removed; the End entry's order is
                // based on this count.
                displayOrderList.add(stepDetails[i]!!.displayOrder!!.toInt())
                pathwayArrayList.add(pathway)
            }
            // Child steps are removed. Example: steps 1 to 4 where step 2 lists child 3 leave 1, 2
            // and 4.
            try {
                val newPathwayArrayList = ArrayList<Pathway>()
                // When stepIds is still null, the !! in the test throws, and the catch leaves the
                // list unfiltered.
                for (pathway in pathwayArrayList){
                    //code to check if pathway does not contain child then add to list
                    if (!stepIds?.contains(pathway.id)!!){
                        newPathwayArrayList.add(pathway)
                    }
                }
                // The list is swapped in place, so the adapter built later sees only the kept
                // steps.
                pathwayArrayList.clear()
                pathwayArrayList.addAll(newPathwayArrayList)
            }catch (e:Exception){
            }
        }

        // A failure here, such as a null nodeDetail, skips both the End entry and the sort.
        try {
            // adding a dummy entry in final list with status as End
            val pathway = Pathway()
            pathway.title = getString(R.string.end_of_pathway)
            pathway.nodeId = nodeId
            pathway.isSync = true
            pathway.nodeTitle = nodeTitle
            pathway.content_status = "End"
            pathway.rating = nodeDetail!!.overallRating
            // Example: 5 steps read give End the order 6. End sorts last only when every step's
            // displayOrder is at most the number of steps read.
            pathway.displayOrder = displayOrderList.size + 1
            // The End entry has no step id of its own, and every step lookup for it fails.
            pathwayArrayList.add(pathway)

            //sort steps according to displayOrder sequence
            Collections.sort(pathwayArrayList, DisplayOrderComparator()) }
        catch (e: Exception) {
            e.printStackTrace()
        }

        // initView builds the pager and tabs from the finished list, so it has to come last.
        initView()
        hideLoading()
    }

    // stores the local path of the downloaded content and notifies the movie and document receivers
    private fun saveDownloadedFileUrl(detail: StepDetail, pathway: Pathway) {
        // A step without content always gets a ".pdf" path.
        if (detail.content != null) {
            // Types other than documents use ".mp4" for movies and the learning guide extension
            // for everything else.
            if (!detail.type.equals("LINKITEM_DOCUMENT", ignoreCase = true)
                && !detail.type.equals("LINKITEM_SHAREPOINT_DOCUMENT", ignoreCase = true)) {
                if (detail.type.equals("LINKITEM_SYSTEMMOVIE", ignoreCase = true)) {
                    SignifyApp.getInstance().appDatabase().allCoursesDao()!!.updateDownloadFileUrl(
                        nodeId.toString(), pathway.id.toString(),
                        getDataFolder(ImageUploadDownloadConst.Companion) + "/" + pathway.id + ".mp4"
                    )
                } else {
                    SignifyApp.getInstance().appDatabase().allCoursesDao()!!.updateDownloadFileUrl(
                        nodeId.toString(), pathway.id.toString(),
                        getDataFolder(ImageUploadDownloadConst.Companion) + "/" + pathway.id + "." + detail.content!!.learningGuideExtention
                    )
                }
            } else {
                // A document with an empty extension is stored as ".pdf".
                if (detail.content!!.documentExtention == "") {
                    SignifyApp.getInstance().appDatabase().allCoursesDao()!!.updateDownloadFileUrl(
                        nodeId.toString(), pathway.id.toString(),
                        getDataFolder(ImageUploadDownloadConst.Companion) + "/" + pathway.id + ".pdf"
                    )
                } else {
                    SignifyApp.getInstance().appDatabase().allCoursesDao()!!.updateDownloadFileUrl(
                        nodeId.toString(), pathway.id.toString(),
                        getDataFolder(ImageUploadDownloadConst.Companion) + "/" + pathway.id + "." + detail.content!!.documentExtention
                    )
                }
            }
        } else {
            // Same ".pdf" path as a document with an empty extension.
            SignifyApp.getInstance().appDatabase().allCoursesDao()!!.updateDownloadFileUrl(
                nodeId.toString(), pathway.id.toString(),
                getDataFolder(ImageUploadDownloadConst.Companion) + "/" + pathway.id + ".pdf"
            )
        }
        // Two broadcasts are sent, and downloadReceiver, while registered, handles each, so it
        // runs twice for this step.
        val movieIntent = Intent("LINKITEM_SYSTEMMOVIE")
        movieIntent.putExtra("NODE_PATHWAY_ID", nodeId)
        movieIntent.putExtra("STEP_ID", pathway.id.toString())
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(movieIntent)
        // STEP_ID is sent as text because downloadReceiver compares it as a string.
        val documentIntent = Intent("LINKITEM_DOCUMENT")
        documentIntent.putExtra("NODE_PATHWAY_ID", nodeId)
        documentIntent.putExtra("STEP_ID", pathway.id.toString())
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(documentIntent)
    }

    // builds the download url for the step type and starts the download
    private fun startContentDownload(pathway: Pathway, detail: StepDetail) {
        // Picks the download URL by type. Learning guide and certification steps have fixed
        // sources, and document steps need a document id; other types start nothing.
        if (!pathway.type.equals("LINKITEM_DOCUMENT", ignoreCase = true)
            && !pathway.type.equals("LINKITEM_SHAREPOINT_DOCUMENT", ignoreCase = true)) {
            // Learning guides are downloaded from the LearningGuides segment by guide id.
            if (pathway.type.equals("LINKITEM_LEARNINGGUIDE", ignoreCase = true)) {
                val documentUrl = concatFourStrings(
                    getBaseUrl(PreferenceHelper.Companion), ConfigBuildType.version,
                    "/Documents/LearningGuides/", pathway.content!!.learningGuideId
                )
                downloadDocumentProgressBar(pathway.id, pathway.nodeId, documentUrl, detail)
            } else if (pathway.type.equals("LINKITEM_CERTIFICATIONPOINT", ignoreCase = true)) {
                // The certificate URL is appended as stored; userContent!! throws when the step
                // has no user content.
                val certificateUrl = DownloadHelper.getSystemBaseUrl(PreferenceHelper.Companion) + pathway.userContent!!.certificateUrl
                downloadDocumentProgressBar(pathway.id, pathway.nodeId, certificateUrl, detail)
            }
        } else if (getDocumentId(pathway) != null) {
            // With a file URL already present, the document is downloaded again only when a
            // document type is set.
            if (pathway.file_url != null) {
                if (pathway.content!!.documentType != null) {
                    val documentUrl = concatFourStrings(
                        getBaseUrl(PreferenceHelper.Companion), ConfigBuildType.version,
                        "/Documents/PathwayDocuments/", getDocumentId(pathway)
                    )
                    downloadDocumentProgressBar(pathway.id, pathway.nodeId, documentUrl, detail)
                }
            } else {
                // Without a file URL, a non-empty content URL from getContentUrl is downloaded as
                // it stands. Every other branch below falls back to the document-by-id URL.
                val contentUrl: CharSequence? = getContentUrl(pathway)
                // The URL actually used is pathway.content.contentUrl, and its !! throws if that
                // is null.
                if (!contentUrl.isNullOrEmpty()) {
                    val uri = Uri.parse(pathway.content!!.contentUrl!!)
                    downloadDocumentProgressBar(pathway.id, pathway.nodeId, uri.toString(), detail)
                } else if (getContentUrl(pathway) == null) {
                    // Both outcomes of this check build the same document URL.
                    if (pathway.content!!.documentType == "application/pdf") {
                        val documentUrl = concatFourStrings(
                            getBaseUrl(PreferenceHelper.Companion), ConfigBuildType.version,
                            "/Documents/PathwayDocuments/", getDocumentId(pathway)
                        )
                        downloadDocumentProgressBar(pathway.id, pathway.nodeId, documentUrl, detail)
                    } else {
                        val documentUrl = concatFourStrings(
                            getBaseUrl(PreferenceHelper.Companion), ConfigBuildType.version,
                            "/Documents/PathwayDocuments/", getDocumentId(pathway)
                        )
                        downloadDocumentProgressBar(pathway.id, pathway.nodeId, documentUrl, detail)
                    }
                } else {
                    // Reached when getContentUrl returns an empty value.
                    val documentUrl = concatFourStrings(
                        getBaseUrl(PreferenceHelper.Companion), ConfigBuildType.version,
                        "/Documents/PathwayDocuments/", getDocumentId(pathway)
                    )
                    downloadDocumentProgressBar(pathway.id, pathway.nodeId, documentUrl, detail)
                }
            }
        }
    }

    // saves the certificate path and opens the downloaded certificate
    private fun openCertificate(view: CustomTextView?, pathway: Pathway, file: File) {
        // view!! throws for a null view. The label changes even when the certificate cannot be
        // opened.
        view!!.text = getString(R.string.open_certificate)
        // A step with an empty title only has its label changed.
        if (!TextUtils.isEmpty(pathway.title)) {
            // The authority is built from the package name, while openDownloadedContent uses a
            // fixed authority string.
            val uri = FileProvider.getUriForFile(
                applicationContext, applicationContext.packageName + ".provider", file
            )
            // The certificate's file path is stored as the step's download URL.
            SignifyApp.getInstance().appDatabase().allCoursesDao()!!.updateDownloadFileUrl(
                pathway.nodeId.toString(), pathway.id.toString(), file.toString()
            )
            // Opens the PDF in another app through a chooser.
            val open = Intent(Intent.ACTION_VIEW)
            open.setDataAndType(uri, "application/pdf")
            // NO_HISTORY keeps the viewer out of the back stack; the read grant lets it open the
            // provider URI.
            open.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
            open.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // NEW_TASK is added to the chooser intent that is started.
            val newIntent = Intent.createChooser(open, "Open File")
            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(newIntent)
        }
    }

    /**
     * The dialog is dismissed only when offline; online, it stays open behind the web view.
     */
    private fun openWebStep(pathway: Pathway, url: String, dialog: MaterialDialog) {
            // opens the step in a web view when online, otherwise shows the offline info dialog
            if (isOnline(applicationContext)) {
                // An online open closes any offline dialog still showing.
                offlineDialog?.dismiss()
                val intent = Intent(applicationContext, SmartViewActivity::class.java)
                intent.putExtra("CONTENT_URL", url)
                intent.putExtra("STEP_TITLE", pathway.title)
                intent.putExtra("STEP_ID", pathway.id)
                webLauncher.launch(intent)
            } else {
                // The dialog is closed first, so the offline dialog does not stack on it.
                dialog.dismiss()
                offlineInfoDialog()
            }
    }

    /**
     * The local database is updated only when the server call succeeds, in SetCompletedCallback.
     */
    private fun setCompletedOnServer(completed: StepCompleted){
        // SetCompletedCallback receives both the request and this activity.
        WebService.getInstance().setCompleted(completed, SetCompletedCallback(completed, this))
    }

    /**
     * Reports that the node's last page was reached, using this screen's nodeId.
     */
    private fun setEndOfPathway() {
        WebService.Companion.getInstance().setEndOfPathway(this.nodeId,
            EndOfPathwayCallback()
        )
    }

    /**
     * Callback for a rating upload; on success it reloads the node's rating, and on any failure it
     * only hides the loader.
     */
    private inner class PutRatingCallback : RemoteCallback<ResponseBody> {
        /**
         * Node whose rating is reloaded after the upload succeeds.
         */
        private val nodeId: Int

        /**
         * Keeps the id the rating was sent for.
         */
        constructor(nodeId: Int) : super() {
            this.nodeId = nodeId
        }

        override fun onFailed(message: String, errorCode: Int) {
            this@NewPathwayActivity.hideLoading()
        }

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            this@NewPathwayActivity.hideLoading()
        }

        override fun onUnExpectedError(code: Int, message: String) {
            this@NewPathwayActivity.hideLoading()
        }

        override fun onUnauthorized(message: String) {
            this@NewPathwayActivity.hideLoading()
        }

        /**
         * The response body is not read.
         */
        override fun onSuccess(response: ResponseBody) {
                // getRating stores the new rating and the node's overall rating.
                this@NewPathwayActivity.getRating(nodeId)
                this@NewPathwayActivity.hideLoading()
        }
    }

    /**
     * Sends a rating and, through PutRatingCallback, reloads it on success. The loader shown here
     * is hidden in every callback.
     */
    private fun putRating(requestBody: RatingRequest, nodeId: Int){
        showLoading()
        // nodeId goes both into the request and into the callback that reloads the rating.
        WebService.Companion.getInstance().putRating(requestBody, nodeId, PutRatingCallback(nodeId))
    }

    /**
     * Rebuilds every tab's custom view: the icon from the step's stepIcon or its type, the title,
     * the colour of the current tab, and the new tag and due-date markers. The End tab keeps a
     * graduation cap.
     */
    @SuppressLint("InflateParams", "DiscouragedApi")
    private fun setupTabIcons(currentPostion:Int) {
        // Set up each tab with its custom view
        val size = pathwayArrayList.size
        // One pass per card; tabs and cards share indexes.
        for (i in 0 until size) {
            // Clear the existing custom view
            tabLayout.getTabAt(i)?.setCustomView(null)

            // Stays null when the lookup fails, which turns off the marker logic at the end.
            var stepDetail: StepDetail? = null
            // The End entry has no stored step, so its lookup gives null.
            try {
                stepDetail = SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                    .getStepDetail(pathwayArrayList[i].id)
            } catch (e: Exception) {
                e.message
            }

            if (stepDetail != null) {
                try {
                    Gson().toJson(stepDetail)
                } catch (e: Exception) {
                    e.message
                }
            }
            // Each call inflates a fresh tab view.
            val customViewTab =
                LayoutInflater.from(this)
                    .inflate(R.layout.new_custom_tab, null) as LinearLayout

            val ivIconCurrent = customViewTab.findViewById<MyTextViewFontAwesome>(R.id.iv_icon_current)
            val tvTitle = customViewTab.findViewById<TextView>(R.id.tv_tab)
            val ctNewStepTag =customViewTab.findViewById<CustomTextView>(R.id.ct_new_tag_tab)
            val ivDueDate = customViewTab.findViewById<ImageView>(R.id.iv_warring)
            val ivRedAll = customViewTab.findViewById<ImageView>(R.id.iv_red_all)
            // Any failure in icon selection is swallowed and leaves the icon as far as it got. For
            // End, stepDetail!! throws right after the cap is set, so the cap stays.
            try {
                // The End entry is found by its title string.
                if (pathwayArrayList[i].title
                        .equals(
                            getString(R.string.end_of_pathway),
                            ignoreCase = false
                        )
                ) {
                    // getIdentifier returns 0 for an unknown name, and setText(0) then fails into
                    // the catch below.
                    icon = "fa_fa_graduation_cap"
                    ivIconCurrent.setText(resources.getIdentifier(
                        icon,
                        "string",
                        packageName
                    ))
                }
                // A non-empty stepIcon takes precedence over the type-based icon.
                if (!stepDetail!!.stepIcon.equals(
                        "",
                        ignoreCase = false
                    )
                ) {
                    val current_step_icon = stepDetail.stepIcon
                    // Example: "fa fa-book" becomes "fa_fa_book".
                    val stepIcon = current_step_icon!!.replace(" ", "_").replace("-", "_")
                    // Looked up as a string resource of this package.
                    ivIconCurrent.setText(resources.getIdentifier(
                        stepIcon,
                        "string",
                        packageName
                    ))
                } else {
                    // Each known type maps to a fixed icon resource; unknown types use the users
                    // icon.
                    if (stepDetail.type != null) {
                        when (stepDetail.type) {
                            "LINKITEM_SHAREPOINT_DOCUMENT" -> {
                                icon = "fa_fa_server"
                                ivIconCurrent.setText(resources.getIdentifier(
                                    icon,
                                    "string",
                                    packageName
                                ))
                            }
                            "LINKITEM_CATALOGUE" -> {
                                icon = "fa_fa_newspaper_o"
                                ivIconCurrent.setText(resources.getIdentifier(
                                    icon,
                                    "string",
                                    packageName
                                ))
                            }
                            "LINKITEM_COMMENT" -> {
                                icon = "fa_fa_comment"
                                ivIconCurrent.setText(resources.getIdentifier(
                                    icon,
                                    "string",
                                    packageName
                                ))
                            }
                            "LINKITEM_LEARNINGGUIDE" -> {
                                icon = "fa_fa_book"
                                ivIconCurrent.setText(resources.getIdentifier(
                                    icon,
                                    "string",
                                    packageName
                                ))
                            }
                            "LINKITEM_CLASS" -> {
                                icon = "fa_fa_users"
                                ivIconCurrent.setText(resources.getIdentifier(
                                    icon,
                                    "string",
                                    packageName
                                ))
                            }
                            "LINKITEM_SCORM" -> {
                                icon = "fa_fa_caret_square_o_right"
                                ivIconCurrent.setText(resources.getIdentifier(
                                    icon,
                                    "string",
                                    packageName
                                ))
                            }
                            "LINKITEM_PATHWAY_CONNECTOR" -> {
                                icon = "fa_fa_connectdevelop"
                                ivIconCurrent.setText(resources.getIdentifier(
                                    icon,
                                    "string",
                                    packageName
                                ))
                            }
                            "LINKITEM_INVOICE" -> {
                                icon = "fa_fa_file_text_o"
                                ivIconCurrent.setText(resources.getIdentifier(
                                    icon,
                                    "string",
                                    packageName
                                ))
                            }
                            "LINKITEM_POE" -> {
                                icon = "fa_fa_upload"
                                ivIconCurrent.setText(resources.getIdentifier(
                                    icon,
                                    "string",
                                    packageName
                                ))
                            }
                            "LINKITEM_QM" -> {
                                icon = "fa_fa_question"
                                ivIconCurrent.setText(resources.getIdentifier(
                                    icon,
                                    "string",
                                    packageName
                                ))
                            }
                            "LINKITEM_ADOBECONNECT_LIVE_SESSION" -> {
                                icon = "fa_fa_file_video_o"
                                ivIconCurrent.setText(resources.getIdentifier(
                                    icon,
                                    "string",
                                    packageName
                                ))
                            }
                            "LINKITEM_WORKSHOP" -> {
                                icon = "fa_fa_calendar"
                                ivIconCurrent.setText(resources.getIdentifier(
                                    icon,
                                    "string",
                                    packageName
                                ))
                            }
                            "LINKITEM_ACCEPTANCE" -> {
                                icon = "fa_fa_check_circle"
                                ivIconCurrent.setText(resources.getIdentifier(
                                    icon,
                                    "string",
                                    packageName
                                ))
                            }
                            "LINKITEM_PRACTICAL_ASSESSMENT" -> {
                                icon = "fa_fa_clipboard"
                                ivIconCurrent.setText(resources.getIdentifier(
                                    icon,
                                    "string",
                                    packageName
                                ))
                            }
                            "LINKITEM_CERTIFICATIONPOINT" -> {
                                icon = "fa_fa_certificate"
                                ivIconCurrent.setText(resources.getIdentifier(
                                    icon,
                                    "string",
                                    packageName
                                ))
                            }
                            "LINKITEM_ADOBECONNECT_RECORDED_SESSION" -> {
                                icon = "fa_fa_file_video_o"
                                ivIconCurrent.setText(resources.getIdentifier(
                                    icon,
                                    "string",
                                    packageName
                                ))
                            }
                            "LINKITEM_GROUPING" -> {
                                icon = "fa_fa_users"
                                ivIconCurrent.setText(resources.getIdentifier(
                                    icon,
                                    "string",
                                    packageName
                                ))
                            }
                            "LINKITEM_ONLINEASSESSMENT" -> {
                                icon = "fa_fa_question_circle"
                                ivIconCurrent.setText(resources.getIdentifier(
                                    icon,
                                    "string",
                                    packageName
                                ))
                            }
                            "LINKITEM_ZIPFOLDER" -> {
                                icon = "fa_fa_folder"
                                ivIconCurrent.setText(resources.getIdentifier(
                                    icon,
                                    "string",
                                    packageName
                                ))
                            }
                            "LINKITEM_SYSTEMMOVIE" -> {
                                icon = "fa_fa_file_video_o"
                                ivIconCurrent.setText(resources.getIdentifier(
                                    icon,
                                    "string",
                                    packageName
                                ))
                            }
                            "LINKITEM_DOCUMENT" -> {
                                icon = "fa_fa_download"
                                ivIconCurrent.setText(resources.getIdentifier(
                                    icon,
                                    "string",
                                    packageName
                                ))
                            }
                            "LINKITEM_USERMESSAGE" -> {
                                icon = "fa_fa_file_text"
                                ivIconCurrent.setText(resources.getIdentifier(
                                    icon,
                                    "string",
                                    packageName
                                ))
                            }
                            else -> {
                                icon = "fa_fa_users"
                                ivIconCurrent.setText(resources.getIdentifier(
                                    icon,
                                    "string",
                                    packageName
                                ))
                            }
                        }
                    } else {
                        // A step with no type uses the users icon as well.
                        icon = "fa_fa_users"
                        ivIconCurrent.setText(resources.getIdentifier(
                            icon,
                            "string",
                            packageName
                        ))
                    }
                }
            } catch (e: java.lang.Exception) {
            }
            // The title is set outside the try, so it is written even when the icon failed.
            tvTitle.text = pathwayArrayList[i].title
            // tabSelect false means a step is shown, so the current tab takes the primary colour.
            if (PreferenceHelper.getInstance()?.isTabSelect == false) {
                if (i == currentPostion) {
                    tvTitle.setTextColor(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor!!))
                    ivIconCurrent.setTextColor(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor!!))
                }
            }
            // On the home page the current tab is drawn dimmed; other tabs keep the layout's
            // colours.
            if (PreferenceHelper.getInstance()?.isTabSelect == true && i == currentPostion
            ) {
                tvTitle.setTextColor(applicationContext.getColor(R.color.text_tab_unselect))
                ivIconCurrent.setTextColor(applicationContext.getColor(R.color.text_tab_unselect))
            }
            // Without a stored step detail, for example on End, no markers change.
            if (stepDetail != null) {
                // The "new" tag follows the string flag "true" and, when a due date exists,
                // whether it lies in the future.
                if (stepDetail.newadditionalresources == "true") {
                    // For future due dates, show the new tag
                    if (stepDetail.duedate != null) {
                        // The due date has to match this exact pattern; any other format throws
                        // DateTimeParseException, which is not caught here.
                        val dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
                        // The date is read as local time in the device's zone before the
                        // comparison.
                        val millis = LocalDateTime.parse(stepDetail.duedate, dtf)
                            .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
                        Gson().toJson(stepDetail)
                        // Only a due date later than now shows the tag.
                        ctNewStepTag.visibility = if (millis > Calendar.getInstance().timeInMillis) View.VISIBLE else View.GONE
                    }
                    // For steps without a due date, always show the new tag
                    else {

                        Gson().toJson(stepDetail)

                        // With no due date the tag always shows for a new step.
                        ctNewStepTag.visibility = View.VISIBLE
                    }
                }

                // For steps that have been marked as not new
                else {
                    // Any value other than "true" hides the tag.
                    ctNewStepTag.visibility = View.GONE
                }

                // Due date warning icon
                if (stepDetail.duedate != null) {
                    // A new step with a due date shows the red marker and hides the warning icon.
                    if (stepDetail.newadditionalresources == "true") {
                        ivDueDate.visibility = View.GONE
                        ivRedAll.visibility = View.VISIBLE
                    }
                }

                // Rest of your warning icon logic for non-new resources
                if (stepDetail.newadditionalresources == "false" && stepDetail.duedate != null) {
                    // For steps that are not new, the warning icon is hidden when
                    // DateTimeUtil.getDaysgo returns "dateAfter", and shown otherwise.
                    if (DateTimeUtil.getDaysgo(stepDetail.duedate!!)
                            .equals("dateAfter", ignoreCase = false)
                    ) {
                        ivDueDate.visibility = View.GONE
                    } else {
                        ivDueDate.visibility = View.VISIBLE
                    }
                }
            }


            // getTabAt(i)!! throws if there are fewer tabs than cards.
            tabLayout.getTabAt(i)!!.setCustomView(customViewTab)
        }
    }

    /**
     * Marks a step done locally and on its card, records it as last attempted, and re-evaluates
     * the steps it affects. The server is told when connected and the step type is known. A step
     * already "Completed" is left alone, so repeated calls are harmless.
     */
    private fun setToComplete(pathway: Pathway, position: Int) {
        // This guard makes the repeated calls in onPageSelected and the launchers do nothing after
        // the first.
        if (!pathway.content_status.equals("Completed", ignoreCase = true)) {
            // The last attempted step is taken from the list entry at position, which
            // onContinueButtonClick uses later.
            SignifyApp.getInstance().appDatabase().allCoursesDao()!!.updateLastStepAttempted(
                nodeId,
                pathwayArrayList[position].id,
                pathwayArrayList[position].title
            )
            // Both the list entry and the passed object are set, since the caller's object may not
            // be the list entry.
            pathwayArrayList[position].content_status = "Completed"
            pathway.content_status = "Completed"
            // The step stays marked unsynced locally even after the server call is sent.
            pathway.isSync = false
            // Prerequisite rows for this step are set to completed before the dependent steps are
            // re-read below.
            SignifyApp.getInstance().appDatabase().allCoursesDao()!!.updateStepPrerequisitesToCompleted(pathway.id, true)
            // Returns the step ids re-evaluated in the loop at the end.
            val stepPrequiteresId =
                SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getStepPrerequisiteCompaleted(pathway.id)
            // Request sent to the server when the type and connection allow.
            val stepCompaleted = StepCompleted()
            stepCompaleted.isCompleted = true
            stepCompaleted.stepId = pathway.id
            // Flags the node in the database through setRecent.
            SignifyApp.getInstance().appDatabase().allCoursesDao()!!.setRecent(nodeId, true)
            var stepTypeStatus: StepStatusType
            // A stepTypeId of 0 skips the server call further down.
            val stepTypeId = SignifyApp.getInstance().appDatabase().stepTyepDao()!!.getStepTypeId(pathway.type)
            // Comment steps look up their "STATUS_VIEWED" status; other types use
            // getStepTypeStatus with the fixed value 3.
            if (pathway.type.equals("LINKITEM_COMMENT", ignoreCase = true)) {
                stepTypeStatus =
                    SignifyApp.getInstance().appDatabase().stepTyepDao()!!.getStepTypeStatusCommnet(
                        stepTypeId,
                        "STATUS_VIEWED",
                        Integer.parseInt(PreferenceHelper.getInstance()!!.getSchemaId()!!)
                    )!!
            } else {
                // The schema id comes from preferences; a missing or non-numeric value throws. A
                // missing status row throws at !!.
                stepTypeStatus = SignifyApp.getInstance().appDatabase().stepTyepDao()!!.getStepTypeStatus(
                    stepTypeId, 3, Integer.parseInt(
                        PreferenceHelper.getInstance()!!.getSchemaId()!!
                    )
                )!!
            }
            // The card shows the new type status before any server reply.
            pathway.stepTypeStatus= stepTypeStatus.getStepTypeStatus()!!
            // Completion time is the current time in the server's date format.
            pathway.status_date= DateTimeUtil.getServerDateFormat(System.currentTimeMillis())
            // The card is redrawn before the server call, so the UI does not wait for the network.
            mCardAdapter!!.setToComplete(position, pathway)
            // With type id 0 the request keeps no type status and is not sent.
            if (stepTypeId != 0) {
                stepCompaleted.stepTypeStatus= stepTypeStatus.getStepTypeStatus()!!
                // Offline, nothing is sent and the step stays marked unsynced.
                if (Constant.isConnected()) setCompletedOnServer(stepCompaleted)
            }

            // Re-evaluate the lock state of steps that depend on the completed one
            for (i in stepPrequiteresId!!.indices) {
                // Each returned id is matched against the cards by comparing both ids as text.
                for (j in pathwayArrayList.indices) {
                    // Example: completing 20 returns [21]; card 21 with prerequisites [20 done, 19
                    // not done] becomes Lock, and with both done it becomes Pending.
                    if (stepPrequiteresId[i]
                            .toString()
                            .equals(pathwayArrayList[j].id.toString(), ignoreCase = true)
                    ) {
                        // The prerequisites are read again after the update above, so this step
                        // already counts as completed.
                        val stepPrerequisite =
                            SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getStepPrerequisite(
                                stepPrequiteresId[i]!!.toInt()
                            )
                        // A step with no prerequisites keeps its status and its card is not
                        // redrawn.
                        if (stepPrerequisite!!.isNotEmpty()) {
                            for (k in stepPrerequisite.indices) {
                                // Only an explicit false locks; a null flag counts as done.
                                if (stepPrerequisite[k]?.isCompleted == false) {
                                    pathwayArrayList[j].content_status = "Lock"
                                    break
                                } else pathwayArrayList[j].content_status = "Pending"
                            }
                            // The card keeps the re-read prerequisites for its own display.
                            pathwayArrayList[j].stepPrerequisites = stepPrerequisite
                            // Only dependants found in pathwayArrayList are redrawn.
                            mCardAdapter!!.setToComplete(j, pathwayArrayList[j])
                        }
                    }
                }
            }
        }
    }

    /**
     * Moves the pager to the page; onPageSelected fires only when the page changes.
     */
    private fun setStepNo(stepNo: Int) {
        viewPager.setCurrentItem(stepNo)
    }

    /**
     * Sends the node's current favourite flag to the server, then marks it synced locally.
     */
    private fun syncFavourites(nodeDetail: NodeDetail?) {
        // The request list always holds exactly one entry.
        val favouriteRequests: MutableList<FavouriteRequest> = ArrayList()

        // The node's favourite record read with false as the second argument; !! below throws when
        // none is found.
        val singleFavEmployeeNode =
            SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                .getSingleFavEmployeeNode(nodeDetail!!.id!!, false)

        val favouriteRequest = FavouriteRequest()
        // nodeId!! and isFavourite!! throw for incomplete records.
        favouriteRequest.nodeId = singleFavEmployeeNode!!.nodeId!!
        favouriteRequest.isFavourite = singleFavEmployeeNode.isFavourite!!
        favouriteRequests.add(favouriteRequest)

        // The sync result is handled by SyncFavouritesCallback, which receives the node.
        WebService.getInstance().putFavourite(favouriteRequests, SyncFavouritesCallback(nodeDetail))
    }

    /**
     * Routes the navigation buttons, the step chooser and the close icon; top and bottom buttons
     * do the same thing.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.fab_next -> moveNext()
            R.id.fab_previous -> movePrevious()
            R.id.fab_previous_top -> movePrevious()
            R.id.fab_next_top -> moveNext()
            R.id.ll_choose_step -> chooseStep()
            R.id.iv_close_new -> mCardAdapter?.saveExitDialog()
        }
    }

    /**
     * Returns false so that the click still reaches onOptionsItemSelected.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // The empty action view is meant to be expanded and collapsed by the listener below.
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
        item.setActionView(View(this))
        // Expanding is allowed and collapsing is refused, since the collapse callback returns
        // false.
        item.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionCollapse(item: MenuItem?): Boolean {
                return false
            }

            override fun onMenuItemActionExpand(item: MenuItem?): Boolean {
                return true
            }
        })
        // false leaves the click unconsumed.
        return false
    }

    /**
     * Adds the pathway menu while the screen is at least resumed; all item actions are handled in
     * onOptionsItemSelected.
     */
    private fun setupMenuProvider() {
        // Bound to this activity's lifecycle, so the menu is removed again when the activity
        // leaves RESUMED.
        addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_pathway, menu)
                // Only the favourite item gets the click listener that lets the click reach
                // onOptionsItemSelected.
                val item = menu.findItem(R.id.action_fav);
                if (item != null) {
                    item.setOnMenuItemClickListener(this@NewPathwayActivity)
                    // The favourite flag starts from the node's stored status, so a tap on a
                    // stored favourite removes it.
                    isFav = SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getEmployeeNodeStatus(nodeId)?.isFavourite == true
                    if (isFav) {
                        item.setTitle(R.string.remove_fav)
                        item.setIcon(R.drawable.fill_favorite)
                    }
                }

                // The download icon is tinted gray; a missing item or icon is skipped.
                val item1 = menu.findItem(R.id.action_download);
                val icon = item1?.icon
                icon?.let {
                    // mutate keeps the tint from spreading to other users of the same drawable.
                    icon.mutate().setColorFilter(
                        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(applicationContext.getColor(R.color.icon_gray), BlendModeCompat.SRC_ATOP))
                }
            }

            // Returning false leaves every selection to onOptionsItemSelected.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // The activity hands every selection to onOptionsItemSelected before its menu
                // providers, so handing it on again here ran each action twice.
                return false
            }
        }, this@NewPathwayActivity, Lifecycle.State.RESUMED);

    }

    /**
     * Sets up the broadcast receiver that forwards download progress to the card adapter.
     */
    private fun setupProgressReceiver() {
        // Created once in onCreate and registered only between onResume and onPause.
        downloadProgressReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                // Any intent other than DOWNLOAD_PROGRESS_UPDATE is ignored.
                intent?.takeIf {
                    it.action == "DOWNLOAD_PROGRESS_UPDATE" 
                }?.let {
                    // A missing step id reads as -1 and is dropped; a missing progress reads as 0.
                    val stepId = it.getIntExtra("stepId", -1)
                    val progress = it.getIntExtra("progress", 0)

                    // The adapter finds the card for this step id and updates its progress.
                    if (stepId != -1) {
                        mCardAdapter?.updateProgress(stepId, progress)
                    }
                }
            }
        }
    }

    /**
     * Creates the detector that dispatchTouchEvent feeds; a left swipe on the home page opens the
     * first step.
     */
    private fun setupSwipeGesture() {
        // Only onFling is overridden; the other gestures fall through to SimpleOnGestureListener's
        // defaults.
        swipeGestureDetector = GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(
                e1: MotionEvent?,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                // e1 can be null when the start of the gesture was not seen; such flings are
                // ignored.
                if (e1 != null) {
                    // Check if it's a horizontal swipe with sufficient velocity
                    val diffX = (e2.x - e1.x)
                    // Example: from (600, 300) to (350, 340) at -1200 px/s, diffX is -250 and
                    // diffY 40, which counts as a left swipe.
                    val diffY = (e2.y - e1.y)

                    // If horizontal swipe is more significant than vertical swipe
                    // and horizontal velocity is high enough
                    if (abs(diffX) > abs(diffY) && diffX < -100 && abs(velocityX) > 500) {
                        // Only when the home view is showing
                        if (flHome.isVisible) {
                            // Go to the first step
                            isSwipeHandled = true
                            // The flag is set before navigating, so dispatchTouchEvent swallows
                            // the rest of the gesture.
                            navigateToStep(0,0)
                            return true
                        }
                    }
                }
                // Returning false leaves the gesture to the views below.
                return false
            }
        })
    }

    /**
     * Handles home, favourite, download, classes and share. Every item is passed on to the
     * superclass as well.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home shows the node's home page.
        if (item.itemId == R.id.action_home) {
            gotoPathwayHome()
        }

        //set title and icon of menu item
        if (item.itemId == R.id.action_fav) {

            // Flips the local favourite state first and updates the database; the server sync
            // follows when online.
            if (isFav) {
                isFav = false
                item.setTitle(R.string.add_fav)
                item.setIcon(R.drawable.favorite)
                // The second argument to setFavourite is false in both branches.
                DownloadHelper.getAllCoursesDao(SignifyApp).setFavourite(nodeId, false, false)
            } else {
                isFav = true
                item.setTitle(R.string.remove_fav)
                item.setIcon(R.drawable.fill_favorite)
                var drawable = item.icon as Drawable
                drawable = drawable.mutate()
                drawable.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor!!), BlendModeCompat.SRC_ATOP
                )
                // The filled icon is tinted with the primary colour.
                DownloadHelper.getAllCoursesDao(SignifyApp).setFavourite(nodeId, false, true)
            }
            // Offline, the change is kept only in the database.
            if (Constant.isConnected()) {
                syncFavourites(nodeDetail)
            }
        }
        // Opens the download dialog; nodeDetail!! there throws when no node is loaded.
        if (item.itemId == R.id.action_download) {
            downloadPathwayDialog(nodeDetail)
        }

        // Drops stored class responses, picks the next class id in rotation and fetches both the
        // classes and the class's user content.
        if (item.itemId == R.id.action_classes) {

            val dao: AllCoursesDao = SignifyApp.getInstance().appDatabase().allCoursesDao()!!

            // Cleared before anything else, so a failing lookup leaves no stored class responses.
            dao.dropAddResourcesClassIdResponse()
            addResResponse.clear()

            if (intent != null) {
                // The node id is read again from the extra.
                nodeId = intent.getIntExtra("NODE_PATHWAY_ID", 0)

                try {
                    val dao: AllCoursesDao = SignifyApp.getInstance().appDatabase().allCoursesDao()!!

                    var classStepDetail: StepDetail? = null
                    // A node with no class step gives null, classStepDetail!! then throws, and the
                    // catch below shows "No Classes Found".
                    classStepDetail = dao.getClassStepDetail(nodeId)

                    // This test is false for any detail that got past the !!, so the else branch
                    // runs.
                    if (classStepDetail!!.equals(null)) {
                        Toast.makeText(
                            getApplicationContext(),
                            "No Classes Found",
                            Toast.LENGTH_LONG
                        ).show()


                    } else {

                        val dao: AllCoursesDao = SignifyApp.getInstance().appDatabase().allCoursesDao()!!


                        // Class records of the node; each can hold several class ids.
                        val dataOrder: List<NodeDetail> = dao.getnodeClass(nodeId)

                        val path: MutableSet<String> = HashSet()
                        var classIdList: MutableList<Int> = ArrayList()


                        // No class records means no class id to pick.
                        if (!dataOrder.isEmpty()) {
                            for (i in 0 until dataOrder.size) {


                                dataOrder[i].node_clasess.toString()


                                // All class ids are flattened into one list in record order.
                                for (j in 0 until dataOrder[i].node_clasess!!.size) {

                                    classIdList.add(dataOrder[i].node_clasess!![j].classid!!)

                                    path.addAll(listOf(dataOrder[i].node_clasess!![j].classid!!.toString()))

                                }
                            }


                            // Each tap moves on to the next class id of the pathway
                            randomStr = classIdList[iterator].toString()
                            // The chosen id is stored before the requests are sent.
                            PreferenceHelper.INSTANCE!!.setSingle_classeId(randomStr)

                            // Example: ids [4, 9] send 4 and then 9 on the next tap, then wrap to
                            // 4. getUserDownload advances the same counter.
                            iterator++
                            if (iterator >= classIdList.size) {
                                iterator = 0
                            }
                            // The request list ends up holding just the chosen class.
                            addResResponse.clear()
                            addResResponseData = addResSynRequest(nodeId, randomStr!!.toInt())
                            addResResponse.add(addResResponseData!!)
                            // Requests classes for the chosen class id.
                            getAdditionalResource(addResResponse)
                            // Fetches the same class's user content in parallel with the class
                            // request.
                            getDownloadApi(nodeId,randomStr!!.toInt())


                        } else {
                            // Shown when no class records exist.
                            Toast.makeText(
                                getApplicationContext(),
                                "No Classes Found",
                                Toast.LENGTH_LONG
                            ).show()
                        }


                    }


                } catch (e: Exception) {
                    // Any failure above lands here, including an iterator past the end of a
                    // shorter class list.
                    Toast.makeText(getApplicationContext(), "No Classes Found", Toast.LENGTH_LONG)
                        .show()
                }
            } else {
                Toast.makeText(getApplicationContext(), "No Classes Found", Toast.LENGTH_LONG)
                    .show()
            }
        }

        // Shares the course with an image URL from the node or a default.
        if (item.itemId == R.id.action_share) {
            // A node with no image shares the company's default pathway image.
            if (TextUtils.isEmpty(nodeDetail?.imageUrl)) {
                // The company image URL, the stored image base and "/pw-pathway".
                val baseUrl = Constant.COMPANY_IMAGE_URL + DownloadHelper.getImageBaseUrl(PreferenceHelper) + "/pw-pathway"
                Constant.shareCourse(
                    this,
                    nodeDetail!!.title,
                    nodeDetail!!.id!!,
                    baseUrl
                )
            } else {
                // The node's own image path is appended to the system base URL.
                val baseUrl =  DownloadHelper.getSystemBaseUrl(PreferenceHelper) + nodeDetail?.imageUrl
                Constant.shareCourse(
                    this,
                    nodeDetail!!.title,
                    nodeDetail!!.id!!,
                    baseUrl
                )
            }
        }

        // The superclass also receives the item.
        return super.onOptionsItemSelected(item)

    }

    /**
     * Dismisses only the download dialog from showNewLoading; errors are printed, not rethrown.
     */
    fun newHideLoading() {
        try {
            // Dismissal is attempted only while the dialog is showing.
            if (mNewProgressDialog != null && mNewProgressDialog!!.isShowing) {
                mNewProgressDialog?.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Index gotoPathwayHome uses to pick the step whose flag sets the home dot; it starts at 0.
     * Loop variables named i elsewhere shadow it.
     */
    var i = 0

    /**
     * Opens the node's last attempted step if it is among the stored steps and maps to a card;
     * otherwise falls back to onStartButtonClick and the first card.
     */
    override fun onContinueButtonClick() {
        // let on a nullable value; the null check happens inside.
        nodeDetail?.lastStepAttemptedId.let {
            if (it != null) {
                // An id of 0 or less means no step was attempted.
                if (nodeDetail!!.lastStepAttemptedId > 0) {
                    // The id is kept only when it matches a stored step of the node.
                    val stepDetails =
                        SignifyApp.getInstance().appDatabase().allCoursesDao()?.getStepDetails(nodeId)
                    // A missing step list gives null and the first card.
                    val lastStepID = if (stepDetails != null) {
                        var lastStepID: Int? = null
                        for (i in stepDetails.indices) {
                            if (nodeDetail?.lastStepAttemptedId == stepDetails[i]?.stepId) {
                                lastStepID = stepDetails[i]?.stepId
                                break
                            }
                        }
                        lastStepID
                    } else {
                        null
                    }

                    if (lastStepID != null) {
                        // Example: last attempted 31 with card ids [30, 31, 32, End] gives
                        // position 1. A step dropped as a child gives 0, the first card.
                        val selectedPoint = getPathwayPositionByStepId(lastStepID)
                        // Fails only for an empty list, since the lookup returns 0 on a miss.
                        if (!(selectedPoint < 0 || selectedPoint >= pathwayArrayList.size)) {
                            flHome.visibility = View.GONE
                            selectHome!!.visibility = View.GONE
                            flSubItem.visibility = View.VISIBLE
                            val indicatorResetDrawable = ShapeDrawable(RectShape())
                            indicatorResetDrawable.intrinsicHeight = 5
                            tabLayout.setSelectedTabIndicator(indicatorResetDrawable)
                            ivHome.backgroundTintList = ContextCompat.getColorStateList(
                                this,
                                R.color.text_tab_unselect
                            )
                            currentSelectedPosition = selectedPoint
                            iEditing = false

                            val preferenceHelper = PreferenceHelper.getInstance()
                            preferenceHelper?.setTabSelect(false)

                            // The pager moves, then the tab colours are redrawn for the new
                            // position.
                            setStepNo(selectedPoint)
                            setupTabIcons(currentSelectedPosition)
                            return
                        }
                    }
                }
            }
        }
        // Reached when there is no usable last step.
        onStartButtonClick()
    }

    /**
     * Builds the screen in stages: the layout now, the card list and views three seconds later,
     * and the receivers in onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_pathway)

        // Has to run before onResume, which registers the receiver it creates.
        setupProgressReceiver()
        // Stays up until onPathwaysReady hides it.
        showLoading()
        // After 3 seconds the pathways are set up and the loader is hidden.
        Handler(Looper.getMainLooper()).postDelayed({ onPathwaysReady() }, 3000)
        // Back presses go to handleBackPressed while this activity is alive.
        onBackPressedDispatcher.addCallback(this) { handleBackPressed() }
        // Adds the menu; nodeId is read when the menu is created.
        setupMenuProvider()
    }

    // Feeds touches that land inside the visible home page, or the first sub page, to the swipe detector.
    @SuppressLint("ClickableViewAccessibility")
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The detector is null until initView has run, which also keeps flHome and viewPager from
        // being read too early.
        if (ev != null && swipeGestureDetector != null) {
            // The home page takes precedence; the first step page also counts, though the fling
            // handler acts only while the home page is visible.
            val (activeView, isActive) = when {
                flHome.visibility == View.VISIBLE -> flHome to true
                flSubItem.visibility == View.VISIBLE && viewPager.currentItem == 0 -> flSubItem to true
                else -> null to false
            }

            // Events outside the active view skip the detector and go straight to super.
            if (isActive && activeView != null) {
                // Screen coordinates of the view's top-left corner, compared with the event's raw
                // coordinates.
                val viewLocation = IntArray(2)
                activeView.getLocationOnScreen(viewLocation)
                val rawX = ev.rawX
                val rawY = ev.rawY

                // Example: a view at (0, 200) of size 1080 x 1500 accepts raw y values from 200 to
                // 1700.
                if (rawX >= viewLocation[0] && rawX <= viewLocation[0] + activeView.width &&
                    rawY >= viewLocation[1] && rawY <= viewLocation[1] + activeView.height
                ) {

                    // Each new gesture starts with the swipe flag cleared.
                    if (ev.action == MotionEvent.ACTION_DOWN) {
                        isSwipeHandled = false
                    }

                    // A copy is shifted to the view's coordinates so the original event reaches
                    // super unchanged.
                    val swipeEvent = MotionEvent.obtain(ev)
                    swipeEvent.offsetLocation(
                        -viewLocation[0].toFloat(),
                        -viewLocation[1].toFloat()
                    )
                    // The copy goes to the detector and is then recycled.
                    swipeGestureDetector!!.onTouchEvent(swipeEvent)
                    swipeEvent.recycle()

                    // After a handled swipe, the UP or CANCEL is swallowed so the views below do
                    // not register a click.
                    if (isSwipeHandled && (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL)) {
                        isSwipeHandled = false
                        return true
                    }
                }
            }
        }
        // Every other event, including the moves of a handled swipe, reaches the views as usual.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Builds the summary rows by pairing stored steps with stored progress by list index, not by
     * id. A progress list shorter than the step list throws IndexOutOfBoundsException.
     */
    fun getSummaryAdapter(): ArrayList<ViewSummaryModel> {
        val viewSummaryModelArrayList = ArrayList<ViewSummaryModel>()
        // Steps of this screen's node, child steps and End excluded.
        val stepDetails =
            SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getStepDetails(nodeId)
        val employeeProgress =
            SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getEmployeeProgress(nodeId)
        // stepDetails!! throws when nothing is returned.
        for (i in stepDetails!!.indices) {
            val viewSummary = ViewSummaryModel()
            viewSummary.title = stepDetails[i]!!.title
            // isCompleted!! throws for a record without the flag.
            if (employeeProgress!![i]!!.isCompleted!!) {
                val id: Int? = stepDetails[i]!!.stepId
                val employeeProgressId: Int? = employeeProgress[i]!!.stepId
                if (employeeProgressId != null) {
                    // When the ids at an index differ, the row's status stays unset.
                    if (id == employeeProgressId) {
                        // A completed online assessment shows "Failed" when its type status equals
                        // the failed status id.
                        if (stepDetails[i]?.type.equals("LINKITEM_ONLINEASSESSMENT")) {
                            val failedStatusId =
                                SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                                    .failedStatusId
                            // Both ids come from the database.
                            if (SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                                    .getStepTypeStatus(stepDetails[i]!!.stepId) == failedStatusId
                            ) {
                                viewSummary.status = "Failed"
                            } else {
                                viewSummary.status = "Completed"
                            }
                        } else {
                            viewSummary.status = "Completed"
                        }
                    }
                }
            } else {
                // A record whose converted date equals the placeholder string compared here counts
                // as never started.
                if (DateTimeUtil.changeServerDateToUser(employeeProgress[i]!!.statusDate!!)
                        .equals("1900/01/01 12:00 AM", true)
                ) {
                    viewSummary.status = "Not Started"
                } else {
                    viewSummary.status = "Not Completed"
                }
            }

            // statusDate!! throws for a record without a date.
            viewSummary.dateTime =
                DateTimeUtil.changeServerDateToUser(employeeProgress[i]!!.statusDate!!)
            viewSummary.displayOrder = stepDetails[i]!!.displayOrder!!.toInt()
            viewSummaryModelArrayList.add(viewSummary)
        }
        return viewSummaryModelArrayList
    }

    /**
     * Removes every RATING_DATA observer and cancels a pending download timeout so it cannot run
     * after the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        // removeObserverAll removes all observers for the key, not only this screen's.
        NotificationCenter.getInstance()!!.removeObserverAll("RATING_DATA")

        // The handler and runnable are cleared too, matching the receiver's cleanup.
        downloadTimeoutRunnable?.let { runnable ->
            downloadTimeoutHandler?.removeCallbacks(runnable)
        }
        downloadTimeoutHandler = null
        downloadTimeoutRunnable = null
    }

    /**
     * Same home page switch as initViewHomeClick, except that the dot's step is taken from field i
     * and the tab views are not redrawn.
     */
    fun gotoPathwayHome() {
        flHome.visibility = View.VISIBLE
        selectHome!!.visibility = View.VISIBLE
        flSubItem.visibility = View.GONE
        ivHomeNewDot.visibility = View.VISIBLE
        val indicatorResetDrawable = ShapeDrawable(RectShape())
        indicatorResetDrawable.intrinsicHeight = 0
        tabLayout.setSelectedTabIndicator(indicatorResetDrawable)

        val primaryColor = PreferenceHelper.getInstance()!!.primaryColor!!
        ivHome.backgroundTintList = ColorStateList.valueOf(Color.parseColor(primaryColor))

        // getStepDetail(...)!! throws when the card at index i has no stored step, for example
        // End.
        val stepDetail = SignifyApp.getInstance().appDatabase().allCoursesDao()!!
            .getStepDetail(pathwayArrayList[i].id)!!

        // Any value other than "true" or "false" leaves the dot visible.
        if (stepDetail.newadditionalresources.equals("true")) {
            ivHomeNewDot.visibility = View.VISIBLE
        } else if (stepDetail.newadditionalresources.equals("false")) {
            ivHomeNewDot.visibility = View.GONE
        }

        // Keeps iEditing and the shared tabSelect flag matched to the home page.
        iEditing = true
        val preferenceHelper = PreferenceHelper.getInstance()
        preferenceHelper?.setTabSelect(true)
        // nodeDetail!! throws when the node is not stored.
        val nodeDetail =
            SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getNodeDetail(nodeId)!!
        val startProgrammesNewTabFragment = StartProgrammesNewTabFragment().apply {
            arguments = Bundle().apply {
                putInt("NODE_PATHWAY_ID", nodeId)
                putString("NODE_PATHWAY", nodeDetail.title)
                putBoolean("NODE_CONTINUE", false)
            }
            setOnButtonClickListener(this@NewPathwayActivity)
            setOnStepItemClickListener(this@NewPathwayActivity)
        }
        // The new fragment replaces fl_home and becomes the primary navigation fragment.
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fl_home, startProgrammesNewTabFragment)
            setPrimaryNavigationFragment(startProgrammesNewTabFragment)
            commit()
        }

    }

    /**
     * Handles a card's download action. Movies and zip folders reuse or fetch their files; other
     * types ask whether to view the local copy or download again when one exists, and download
     * straight away otherwise. The step is kept so that videoLauncher can complete it.
     */
    @SuppressLint("SuspiciousIndentation")
    override fun onDownloadContent(videoPathway: Pathway?, videoPathwayPos: Int, view: View?) {
        // Kept for videoLauncher, which completes this step when a launched video screen returns.
        this.videoPathway = videoPathway
        this.videoPathwayPos = videoPathwayPos
        // videoPathway!! throws for a null argument.
        if (videoPathway!!.type.equals("LINKITEM_SYSTEMMOVIE", true) || videoPathway.type.equals(
                "LINKITEM_ZIPFOLDER", true
            )
        ) {

            // getStepDetail(...)!! throws when the step is not stored.
            var stepDetail1: StepDetail = DownloadHelper.getAllCoursesDao(SignifyApp)
                .getStepDetail(videoPathway.id)!!

            // A movie lives at "<data folder>/<step id>.mp4".
            if (videoPathway.type.equals("LINKITEM_SYSTEMMOVIE", true)) {

                var uriVideo: Uri?

                uriVideo =  Uri.parse(getDataFolder(ImageUploadDownloadConst) + "/" + videoPathway.id + ".mp4")


                // The path is used as a plain file path.
                var file: File = File(uriVideo.toString())

                // An existing file only has its path stored; nothing is downloaded or opened.
                if (file.exists()) {
                    DownloadHelper.getAllCoursesDao(SignifyApp)
                        .updateDownloadFileUrl(
                            nodeId.toString(),
                            videoPathway.id.toString(),
                            getDataFolder(ImageUploadDownloadConst) + "/" + videoPathway.id + ".mp4",

                        )



                }else{

                    // A missing movie is downloaded from the system base URL combined with its
                    // content URL.
                    uriVideo =  DownloadHelper.buildMovieUri(DownloadHelper.getSystemBaseUrl(PreferenceHelper),
                        getContentUrl(videoPathway))

                    downloadDocumentProgressBar(
                        videoPathway.id,
                        videoPathway.nodeId,
                        uriVideo.toString(),
                        stepDetail1
                    )

                }

            }

            // A zip folder counts as present when its startup page exists under the external
            // storage, parent, data and content folders.
            if (videoPathway.type.equals("LINKITEM_ZIPFOLDER", true)) {


                var item = ImageUploadDownloadConst.instance!!
                var externalStorage = item.GetExternalStorage()
                var parentFolder = item.PARENT_FOLDER
                var dataFolder = item.DATA_FOLDER
                var contentUrl = getContentUrl(videoPathway)

                var htmValue =
                    videoPathway.content!!.startupPage

                // Example: startup page "index.html" under content folder "c1" is looked for at
                // "<storage><parent><data>c1/index.html".
                val uriVideo: String = Uri.parse(
                    externalStorage + parentFolder + dataFolder + contentUrl + "/" + htmValue
                ).toString()

                val file = File(uriVideo)
                // When present, the user picks between the local copy and a new download.
                if (file.exists()) {

                    // The dialog returns control at once; the return below ends the method before
                    // the download branch.
                    MaterialDialog(this).show {

                        title(R.string.content_exist)
                        message(R.string.content_exist_msg)
                        // Using the local copy stores its file URI on the card and in the
                        // database; nothing is opened.
                        positiveButton(R.string.user_from_local, click = object
                            : DialogCallback {
                            override fun invoke(p1: MaterialDialog) {

                                var uriVideo: Uri = Uri.fromFile(file)

                                videoPathway.file_url =
                                    uriVideo.toString()

                                DownloadHelper.getAllCoursesDao(SignifyApp)
                                    .updateDownloadFileUrl(
                                        nodeId.toString(),
                                        videoPathway.id.toString(),
                                        uriVideo.toString(),

                                        )

                            }
                        })

                        // Downloading again fetches the folder from the same system URL as the
                        // first download.
                        negativeButton(R.string.download_again_, click = object
                            : DialogCallback {
                            override fun invoke(p1: MaterialDialog) {

                                val uriVideo: Uri =  DownloadHelper.buildMovieUri(DownloadHelper.getSystemBaseUrl(PreferenceHelper),
                                    getContentUrl(videoPathway))
                                downloadDocumentProgressBar(
                                    videoPathway.id,
                                    videoPathway.nodeId,
                                    uriVideo.toString(),
                                    stepDetail1
                                )
                            }
                        })

                    }
                    // Without this return, control would go on to nothing further in the zip
                    // branch.
                    return
                } else {


                    // A missing folder is downloaded straight away.
                    val uriVideo: Uri =  DownloadHelper.buildMovieUri(DownloadHelper.getSystemBaseUrl(PreferenceHelper),
                        getContentUrl(videoPathway))
                    downloadDocumentProgressBar(
                        videoPathway.id,
                        videoPathway.nodeId,
                        uriVideo.toString(),
                        stepDetail1
                    )
                }
            }
        } else {
            // Other types: a local file path is worked out from the type, then the existing-copy
            // dialog or a download follows.
            val stepDetail: StepDetail = DownloadHelper.getAllCoursesDao(SignifyApp)
                .getStepDetail(videoPathway.id)!!
            // Stays null for a document whose extension is null, since that branch is left empty.
            var pdfFile: File? = null
            // Steps without content look for "<step id>.pdf".
            if (stepDetail.content != null) {
                // Documents use ".pdf" for an empty extension and their own extension otherwise.
                if (stepDetail.type.equals(
                        "LINKITEM_DOCUMENT",
                        true
                    ) || stepDetail.type.equals("LINKITEM_SHAREPOINT_DOCUMENT", true)
                ) {

                    if (stepDetail.content!!.documentExtention == null
                    )
                    {

                    } else if (stepDetail.content!!.documentExtention == ""
                    )
                    {
                        videoPathway.id

                        // Example: step 42 gives "<data folder>/42.pdf".
                        pdfFile = File(
                            getDataFolder(ImageUploadDownloadConst),
                            concatIntString(videoPathway.id, ".pdf")
                        )

                        pdfFile.toString()

                    } else {
                        // The stored extension is appended after a dot.
                        pdfFile = File(
                            getDataFolder(ImageUploadDownloadConst),
                            videoPathway.id.toString() + "." + stepDetail.content!!.documentExtention
                        )

                        pdfFile.toString()
                    }

                } else if (stepDetail.type.equals(
                        "LINKITEM_SYSTEMMOVIE",
                        true
                    )
                ) {

                    // Same ".mp4" path as the movie branch above.
                    pdfFile = File(
                        getDataFolder(ImageUploadDownloadConst),
                        concatIntString(videoPathway.id, ".mp4")
                    )
                } else if (stepDetail.type.equals("LINKITEM_ZIPFOLDER", true)) {

                    var item = ImageUploadDownloadConst.instance!!
                    var externalStorage = item.GetExternalStorage()
                    var parentFolder = item.PARENT_FOLDER
                    var dataFolder = item.DATA_FOLDER
                    var contentUrl = getContentUrl(videoPathway)

                    var htmValue =
                        videoPathway.content!!.startupPage

                    // Same startup-page path as the zip branch above.
                    val uriVideo = Uri.parse(
                        externalStorage + parentFolder + dataFolder +
                                contentUrl + "/" + htmValue
                    ).toString()

                    pdfFile = File(
                        uriVideo
                    )

                } else {
                    // All remaining types use the learning guide extension.
                    pdfFile = File(
                        getDataFolder(ImageUploadDownloadConst),
                        videoPathway.id.toString() + "." + stepDetail.content!!.learningGuideExtention
                    )
                }
            } else {
                // Same ".pdf" path used for steps without content in saveDownloadedFileUrl.
                pdfFile = File(
                    getDataFolder(ImageUploadDownloadConst),
                    concatIntString(videoPathway.id, ".pdf")
                )
            }
            // pdfFile!! throws when no path was chosen above.
            if (pdfFile!!.exists()) {

                MaterialDialog(this).show {

                    title(R.string.content_exist)
                    message(R.string.content_exist_msg)
                    // Viewing the local copy goes through openDownloadedContent, which still needs
                    // the device online.
                    positiveButton(R.string.view_from_local, click = object
                        : DialogCallback {
                        override fun invoke(p1: MaterialDialog) {

                            openDownloadedContent(
                                pdfFile!!, videoPathway
                            )
                        }
                    })

                    // Downloading again follows the same URL choice as the no-file branch below.
                    negativeButton(R.string.download_again_, click = object
                        : DialogCallback {
                        override fun invoke(p1: MaterialDialog) {
                            // Documents need a document id; without one nothing is downloaded.
                            if (videoPathway.type.equals("LINKITEM_DOCUMENT", true) || videoPathway.type.equals("LINKITEM_SHAREPOINT_DOCUMENT", true)) {
                                if (getDocumentId(videoPathway) != null) {
                                    // Without a file URL a non-empty content URL is used as it
                                    // stands, otherwise the document-by-id URL.
                                    if (videoPathway.file_url == null) {

                                        // Both getContentUrl and the raw contentUrl are checked
                                        // before it is parsed.
                                        if (getContentUrl(videoPathway) != null
                                            && videoPathway.content!!.contentUrl != ""
                                        ) {

                                            var uri = Uri.parse(videoPathway.content!!.contentUrl!!)

                                            downloadDocumentProgressBar(
                                                videoPathway.id,
                                                videoPathway.nodeId,
                                                uri.toString(),
                                                stepDetail
                                            )


                                        } else if (videoPathway.content!!.contentUrl.equals(null, false)) {

                                            if (videoPathway.content!!.documentType == "application/pdf") {

                                                var url =
                                                    concatFourStrings(
                                                        getBaseUrl(PreferenceHelper),
                                                        ConfigBuildType.version,
                                                        "/Documents/PathwayDocuments/",
                                                        getDocumentId(videoPathway)
                                                    )
                                                //DownloadContent
                                                downloadDocumentProgressBar(
                                                    videoPathway.id,
                                                    videoPathway.nodeId,
                                                    url,
                                                    stepDetail
                                                )

                                            } else {

                                                var url =
                                                    concatFourStrings(
                                                        getBaseUrl(PreferenceHelper),
                                                        ConfigBuildType.version,
                                                        "/Documents/PathwayDocuments/",
                                                        getDocumentId(videoPathway)
                                                    )
                                                //DownloadContent
                                                downloadDocumentProgressBar(
                                                    videoPathway.id,
                                                    videoPathway.nodeId,
                                                    url,
                                                    stepDetail
                                                )
                                            }

                                        } else {
                                            var url =
                                                concatFourStrings(
                                                    getBaseUrl(PreferenceHelper),
                                                    ConfigBuildType.version,
                                                    "/Documents/PathwayDocuments/",
                                                    getDocumentId(videoPathway)
                                                )

                                            //DownloadContent
                                            downloadDocumentProgressBar(
                                                videoPathway.id,
                                                videoPathway.nodeId,
                                                url,
                                                stepDetail
                                            )

                                        }

                                    } else if (videoPathway.content!!.documentType != null) {

                                        var url =
                                            concatFourStrings(
                                                getBaseUrl(PreferenceHelper),
                                                ConfigBuildType.version,
                                                "/Documents/PathwayDocuments/",
                                                getDocumentId(videoPathway)
                                            )

                                        downloadDocumentProgressBar(
                                            videoPathway.id,
                                            videoPathway.nodeId,
                                            url,
                                            stepDetail
                                        )
                                    }
                                }

                            } else if (videoPathway.type.equals("LINKITEM_LEARNINGGUIDE", true)) {

                                val downloadPdfUlr =
                                    concatFourStrings(
                                        getBaseUrl(PreferenceHelper),
                                        ConfigBuildType.version,
                                        "/Documents/LearningGuides/",
                                        videoPathway.content!!.learningGuideId
                                    )

                                downloadDocumentProgressBar(
                                    videoPathway.id,
                                    videoPathway.nodeId,
                                    downloadPdfUlr,
                                    stepDetail
                                )
                            } else if (videoPathway.type.equals("LINKITEM_CERTIFICATIONPOINT", true)) {

                                val downloadPdfUlr =
                                     DownloadHelper.getSystemBaseUrl(PreferenceHelper) + videoPathway.userContent!!.certificateUrl
                                downloadDocumentProgressBar(
                                    videoPathway.id,
                                    videoPathway.nodeId,
                                    downloadPdfUlr,
                                    stepDetail
                                )

                            }

                        }
                    })

                }
                // Ends the method after the dialog is shown; the download happens only from the
                // dialog's buttons.
                return

            } else {

                // No local copy: download straight away, with the same URL choice as the dialog's
                // second button.
                if (videoPathway.type.equals("LINKITEM_DOCUMENT", true) || videoPathway.type.equals("LINKITEM_SHAREPOINT_DOCUMENT", true)) {
                    if (getDocumentId(videoPathway) != null) {
                        // With a file URL present, the document is downloaded again only when a
                        // document type is set.
                        if (videoPathway.file_url == null) {

                            // A non-empty content URL is downloaded as it stands.
                            if (getContentUrl(videoPathway) != null
                                && videoPathway.content!!.contentUrl != ""
                            ) {

                                var uri = Uri.parse(videoPathway.content!!.contentUrl!!)

                                downloadDocumentProgressBar(
                                    videoPathway.id,
                                    videoPathway.nodeId,
                                    uri.toString(),
                                    stepDetail
                                )


                            } else if (videoPathway.content!!.contentUrl.equals(null, false)) {

                                if (videoPathway.content!!.documentType == "application/pdf") {

                                    var url =
                                        concatFourStrings(
                                            getBaseUrl(PreferenceHelper),
                                            ConfigBuildType.version,
                                            "/Documents/PathwayDocuments/",
                                            getDocumentId(videoPathway)
                                        )

                                    //DownloadContent
                                    downloadDocumentProgressBar(
                                        videoPathway.id,
                                        videoPathway.nodeId,
                                        url,
                                        stepDetail
                                    )

                                } else {

                                    var url =
                                        concatFourStrings(
                                            getBaseUrl(PreferenceHelper),
                                            ConfigBuildType.version,
                                            "/Documents/PathwayDocuments/",
                                            getDocumentId(videoPathway)
                                        )

                                    //DownloadContent
                                    downloadDocumentProgressBar(
                                        videoPathway.id,
                                        videoPathway.nodeId,
                                        url,
                                        stepDetail
                                    )
                                }

                            } else {
                                var url =
                                    concatFourStrings(
                                        getBaseUrl(PreferenceHelper),
                                        ConfigBuildType.version,
                                        "/Documents/PathwayDocuments/",
                                        getDocumentId(videoPathway)
                                    )

                                //DownloadContent
                                downloadDocumentProgressBar(
                                    videoPathway.id,
                                    videoPathway.nodeId,
                                    url,
                                    stepDetail
                                )

                            }

                        } else if (videoPathway.content!!.documentType != null) {

                            var url =
                                concatFourStrings(
                                    getBaseUrl(PreferenceHelper),
                                    ConfigBuildType.version,
                                    "/Documents/PathwayDocuments/",
                                    getDocumentId(videoPathway)
                                )

                            downloadDocumentProgressBar(
                                videoPathway.id,
                                videoPathway.nodeId,
                                url,
                                stepDetail
                            )
                        }
                    }

                } else if (videoPathway.type.equals("LINKITEM_LEARNINGGUIDE", true)) {

                    // Learning guides come from the LearningGuides segment by guide id.
                    val downloadPdfUlr =
                        concatFourStrings(
                            getBaseUrl(PreferenceHelper),
                            ConfigBuildType.version,
                            "/Documents/LearningGuides/",
                            videoPathway.content!!.learningGuideId
                        )

                    downloadDocumentProgressBar(
                        videoPathway.id,
                        videoPathway.nodeId,
                        downloadPdfUlr,
                        stepDetail
                    )
                } else if (videoPathway.type.equals("LINKITEM_CERTIFICATIONPOINT", true)) {

                    // userContent!! throws when the certification step has no user content.
                    val downloadPdfUlr =
                         DownloadHelper.getSystemBaseUrl(PreferenceHelper) + videoPathway.userContent!!.certificateUrl
                    downloadDocumentProgressBar(
                        videoPathway.id,
                        videoPathway.nodeId,
                        downloadPdfUlr,
                        stepDetail
                    )

                }

            }
        }
    }

    /**
     * Same dialog as the close icon.
     */
    override fun onLearningPortalClick() {
        mCardAdapter?.saveExitDialog()
    }

    // on click connector
    override fun onPathwayConnector(pathwayid: String?) {
        // Starts the connector chain for the linked node; a null or non-numeric id throws.
        getAllCoursesSystem(pathwayid!!.toInt())
    }

    /**
     * The listener's position argument is passed on as the node id for the rating request and the
     * reload that follows.
     */
    override fun onRatingChange(request: RatingRequest?, position: Int) {
        // request!! throws for a null request.
        putRating(request!!, position)
    }

    /**
     * Registers both receivers while the screen is resumed; onPause removes them.
     */
    override fun onResume() {
        super.onResume()
        // The receiver listens for the movie, zip folder and document actions.
        val filter = IntentFilter().apply {
            addAction("LINKITEM_SYSTEMMOVIE")
            addAction("LINKITEM_ZIPFOLDER")
            addAction("LINKITEM_DOCUMENT")
        }
        // Local broadcasts reach only receivers registered in this process at the time they are
        // sent.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(downloadReceiver, filter)
        // Progress updates are sent under their own action.
        val downloadProgressFilter = IntentFilter("DOWNLOAD_PROGRESS_UPDATE")
        LocalBroadcastManager.getInstance(this).registerReceiver(downloadProgressReceiver, downloadProgressFilter)
    }

    /**
     * Broadcasts sent while paused are not delivered here, so a download finishing then does not
     * redraw its card through these receivers.
     */
    override fun onPause() {
        super.onPause()
        // Each receiver is unregistered here after being registered in onResume.
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(downloadReceiver)
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(downloadProgressReceiver)

    }

    /**
     * A null step is ignored.
     */
    override fun onStepCompleted(pathway: Pathway?, position: Int) {
        // setToComplete's guard makes repeated reports harmless.
        if (pathway != null) {
            setToComplete(pathway, position)
        }
    }

    /**
     * subPosition is passed on but navigateToStep does not use it.
     */
    override fun onStepItemClick(position: Int, subPosition: Int) {
        navigateToStep(position, subPosition)
    }

    /**
     * Shows the first card with the step pager and 5 px indicator; nothing happens for an empty
     * list.
     */
    override fun onStartButtonClick() {
        // The list holds at least the End entry once setPathways has run.
        if (pathwayArrayList.isNotEmpty()) {
            flHome.visibility = View.GONE
            selectHome!!.visibility = View.GONE
            flSubItem.visibility = View.VISIBLE
            tabLayout.setSelectedTabIndicator(ShapeDrawable(RectShape()).apply {
                intrinsicHeight = 5
            })
            ivHome.backgroundTintList =
                ContextCompat.getColorStateList(this, R.color.text_tab_unselect)
            currentSelectedPosition = 0
            iEditing = false
            PreferenceHelper.getInstance()?.tabSelect = false
            setStepNo(currentSelectedPosition)
            setupTabIcons(currentSelectedPosition)
        }
    }

    /**
     * Plays a downloaded video full screen; a card without a file URL does nothing. videoLauncher
     * completes the video step on return.
     */
    override fun onVedioClick(vedioPathway: Pathway?, vedioPathwayPos: Int) {
        videoPathway = vedioPathway
        videoPathwayPos = vedioPathwayPos
        // The check is on the file URL text only, not on the file existing.
        if (TextUtils.isEmpty(vedioPathway!!.file_url).not()) {
            // This completes the last web step chosen, not the video, before the player opens.
            if (pathwayWeb != null) {
                setToComplete(pathwayWeb!!, pathwayWebPos)
            }
            // The path is built from the app's external files folder and the card's file URL.
            val str = "file://" + File(
                applicationContext.getExternalFilesDir(null),
                vedioPathway.file_url!!
            )
            // The path goes to the player as the VIDEO_PATH extra.
            videoLauncher.launch(
                Intent(applicationContext, FullscreenVideoActivity::class.java).putExtra(
                    "VIDEO_PATH",
                    str
                )
            )
        }
    }

    override fun onViewSummary() {
        showViewSummaryDialog()
    }

    /**
     * Opens a SCORM step online and marks it complete before launching. The app-wide flag set here
     * stays on until getUserStep clears it.
     */
    override fun onScormSelection(scormPathway: Pathway?, scormPathwayPos: Int) {
        // Set before the connectivity check, so it stays set when offline too.
        SignifyApp.getInstance().setIsScormselected(true)
        pathwayWebScorm = scormPathway
        pathwayWebPosScorm = scormPathwayPos
        isWebStepSelected = false
        isScormSelected = true
        if (pathwayWebScorm != null) {
            pathwayWebScorm!!.id
        }
        // Offline, no completion is recorded and only the offline dialog is shown.
        if (Constant.isConnected()) {
            if (pathwayWebScorm != null) {
                // Completed before the content opens; webScormLauncher's completion on return then
                // finds it already done.
                setToComplete(pathwayWebScorm!!, pathwayWebPosScorm)
            }
            val intent = Intent(applicationContext, SmartViewActivity::class.java)
            // The step's user content redirect URL is used; scormPathway!! and userContent!! throw
            // when either is missing.
            intent.putExtra("CONTENT_URL", scormPathway!!.userContent!!.redirectUrl)
            intent.putExtra("STEP_TITLE", scormPathway.title)
            intent.putExtra("STEP_ID", scormPathway.id)
            webScormLauncher.launch(intent)
            offlineDialog?.dismiss()
        } else {
            // The offline dialog is kept so a later online open can close it.
            offlineInfoDialog()
        }
    }

    /**
     * Opens a web-type step. Zip folders prefer the local startup page, certification steps offer
     * a local PDF, and the rest open their redirect URL. Each path needs the device online and
     * records the step for webLauncher.
     */
    override fun onWebStepSelected(pathway: Pathway?, pathwayPos: Int, view: CustomTextView?) {
        pathwayWeb = pathway
        pathwayWebPos = pathwayPos
        isWebStepSelected = true
        isScormSelected = false

        // Type prefixes are matched ignoring case.
        if (pathway!!.type.startsWith("LINKITEM_ZIPFOLDER", true)) {
            try {
                // The local startup page sits under the card's file URL.
                val zipUrl =
                    Uri.parse("${pathway.file_url}/${pathway.content!!.startupPage}").toString()
                // The local file is used when it exists, otherwise the content redirect URL.
                val url: String? = if (File(zipUrl).exists()) {
                    "file://${pathway.file_url}/${pathway.content!!.startupPage}"
                } else {
                    pathway.content!!.redirectUrl
                }

                // An empty URL opens nothing.
                if (!TextUtils.isEmpty(url)) {
                    // Even the local startup page needs the device online here.
                    if (isOnline(this)) {
                        offlineDialog?.dismiss()
                        if (pathwayWeb != null) {
                            // Completed before the web view opens, so the later launcher result
                            // finds it done.
                            setToComplete(pathwayWeb!!, pathwayWebPos)
                        }
                        val intent = Intent(this, SmartViewActivity::class.java)
                        intent.putExtra("CONTENT_URL", url)
                        intent.putExtra("STEP_TITLE", pathway.title)
                        webLauncher.launch(intent)
                    } else {
                        offlineInfoDialog()
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        } else if (pathway.type.startsWith(
                "LINKITEM_CERTIFICATIONPOINT",
                true
            )
        ) {
            // Certificate URL with every "~" removed, appended to the base URL
            val backendUrl =
                DownloadHelper.getSystemBaseUrl(PreferenceHelper) + Pattern.compile("~")
                    .matcher(pathway.userContent!!.certificateUrl).replaceAll("")

            // A local certificate sits at "<external files>/<id>/<id>.pdf".
            val file = File(
                applicationContext.getExternalFilesDir(null),
                "${pathway.id}/${pathway.id}.pdf"
            )
            // An existing local copy lets the user choose between it and the online certificate.
            if (file.exists()) {
                val message = MaterialDialog(this)
                message.title(R.string.content_exist)
                message.message(R.string.content_exist_msg)
                // Viewing locally completes the step first.
                message.positiveButton(R.string.user_from_local) {
                    if (pathwayWeb != null) {
                        setToComplete(pathwayWeb!!, pathwayWebPos)
                    }
                    val intent = Intent(this, SmartViewActivity::class.java)
                    intent.putExtra("CONTENT_URL", file.absolutePath)
                    intent.putExtra("STEP_TITLE", pathwayWeb?.title)
                    // Started without a launcher, so returning does not go through webLauncher.
                    startActivity(intent)
                }
                // Downloading again opens the online certificate and requires the device online.
                message.negativeButton(R.string.download_again_) {
                    message.dismiss()
                    if (isOnline(this)) {
                        offlineDialog?.dismiss()
                        val intent = Intent(this, SmartViewActivity::class.java)
                        intent.putExtra("CONTENT_URL", backendUrl)
                        intent.putExtra("STEP_TITLE", pathway.title)
                        intent.putExtra("STEP_ID", pathway.id)
                        // Through webLauncher, so this step is completed on return.
                        webLauncher.launch(intent)
                    } else {
                        offlineInfoDialog()
                    }
                }
                message.show()
            } else {
                // Without a local copy the online certificate is opened directly.
                if (isOnline(this)) {
                    offlineDialog?.dismiss()

                    // The same "~"-free URL as backendUrl above.
                    val redirectUrl =
                        DownloadHelper.getSystemBaseUrl(PreferenceHelper) + Pattern.compile("~")
                            .matcher(pathway.userContent!!.certificateUrl).replaceAll("")
                    val intent = Intent(this, SmartViewActivity::class.java)
                    intent.putExtra("CONTENT_URL", redirectUrl)
                    intent.putExtra("STEP_TITLE", pathway.title)
                    intent.putExtra("STEP_ID", pathway.id)
                    webLauncher.launch(intent)
                } else {
                    offlineInfoDialog()
                }
            }
        } else {
            // All other web steps open their user content redirect URL; userContent!! throws when
            // missing.
            if (isOnline(this)) {
                offlineDialog?.dismiss()

                // The redirect URL goes to SmartViewActivity as the CONTENT_URL extra.
                var redirectUrl: String? = pathway.userContent!!.redirectUrl
                val intent = Intent(this, SmartViewActivity::class.java)
                intent.putExtra("CONTENT_URL", redirectUrl)
                intent.putExtra("STEP_TITLE", pathway.title)
                webLauncher.launch(intent)
            } else {
                offlineInfoDialog()
            }
        }
    }

    /**
     * Shows the download dialog, closing any earlier one first so only one is showing; errors are
     * printed and swallowed.
     */
    fun showNewLoading(context: Context) {
        try {
            // Prevents a second dialog from hiding an earlier one that would then never be
            // dismissed.
            newHideLoading()
            mNewProgressDialog = CustomProgressDialog(context, R.style.progress_dialog_text_style)
            mNewProgressDialog?.show()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Lists each stored step with its status and date in a scrollable dialog.
     */
    fun showViewSummaryDialog() {
        val message = MaterialDialog(this)
        message.title(R.string.pathway_summary)
        message.customView(R.layout.view_summary_dialog, scrollable = true)
        message.negativeButton(R.string.cancel)
        // Shown before the list is filled; the custom view already exists at this point.
        message.show()
        val rvViewSummary =
            message.getCustomView().findViewById<RecyclerView>(R.id.rv_view_summary)
        // Nested scrolling is off because the dialog's custom view scrolls.
        rvViewSummary.isNestedScrollingEnabled = false
        val viewSummaryNewAdapter = ViewSummaryNewAdapter(this, getSummaryAdapter())

        rvViewSummary.layoutManager = LinearLayoutManager(this)
        rvViewSummary.itemAnimator = DefaultItemAnimator()
        rvViewSummary.adapter = viewSummaryNewAdapter
    }

    /** Fetches the last edited state of a node, then downloads it or loads its system steps. **/
    fun lastEdited(position: Int, forGetToDownloadNeedStep: Boolean, onComplete: (() -> Unit)?) {
        // Show the loading dialog
        showLoading()

        // Make the API call
        WebService.getInstance()
            .stepLastEdited(position, object : RemoteCallback<StepLastEdited?>() {
                // Loads the node's edit times, then either downloads the node or refreshes its
                // changed steps. onComplete runs once those requests have been started, not when
                // they finish.
                override fun onSuccess(stepLastEdited: StepLastEdited?) {
                    val imageUploadDownloadConst = ImageUploadDownloadConst.instance!!
                    imageUploadDownloadConst.CreateFileStructure()

                    // Delete steps not in DB and download/update the current step
                    deleteStepThatIsNotInDb(stepLastEdited, position)
                    // true comes from the download dialog and false from the connector chain.
                    if (forGetToDownloadNeedStep) {
                        downloadNode(position, stepLastEdited)
                    } else {
                        // The cast needs the server's structure list to be an ArrayList;
                        // stepLastEdited!! throws for a null body.
                        getSystemStep(position, stepLastEdited!!.stepsStructure as ArrayList<StepsStructure>, stepLastEdited)
                    }

                    // Hide the loading dialog and execute the onComplete callback
                    hideLoading()
                    onComplete?.invoke()
                }

                // onComplete runs on a failure here and on a network failure.
                override fun onFailed(message: String?, code: Int) {
                    // Hide the loading dialog and execute the onComplete callback
                    hideLoading()
                    onComplete?.invoke()
                }

                // onComplete is not called for unauthorized responses.
                override fun onUnauthorized(message: String?) {
                    // Hide the loading dialog on unauthorized access
                    hideLoading()
                }

                // A network failure still runs onComplete.
                override fun onFailure(call: Call<StepLastEdited?>, t: Throwable) {
                    // Handle network failure and hide the loading dialog
                    hideLoading()
                    onComplete?.invoke()
                }

                // onComplete is not called for unexpected errors.
                override fun onUnExpectedError(code: Int, message: String?) {
                    // Handle unexpected errors and hide the loading dialog
                    hideLoading()
                }
            })
    }
}
