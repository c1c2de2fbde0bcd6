/*
 * Shows one learning pathway node as a swipeable pager of step cards, with one numbered tab per
 * card and a home view that hosts StartProgrammesNewTabFragment. onCreate waits three seconds,
 * then setPathways builds pathwayArrayList from the local database, appends an End card, sorts the
 * list by display order and calls initView, which wires up the pager, tabs, buttons and swipe
 * gesture. The card adapter and the home fragment call back here to open web, SCORM, video or
 * downloadable steps. setToCompalete records a completion locally, refreshes the tabs and the
 * steps that depend on it, and reports it to the server. Server refreshes run as chains of
 * callbacks (lastEdited, getSystemStep, getUserStep, then moveToNode or checkPathway) that share
 * pathwayArrayList, currentSelectedPosition, isHome and the pathwayWeb fields.
 */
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
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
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
import com.rensabex.utils.ConfigBuildType
import com.rensabex.utils.safeGlide
import com.rensabex.webservice.RemoteCallback
import com.rensabex.webservice.WebService
import retrofit2.Call
import com.rensabex.model.pathwaystep.StepsStructure
import com.rensabex.model.rating.Rating
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View.OnClickListener
import androidx.viewpager.widget.ViewPager.OnPageChangeListener
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import com.rensabex.activity.startprogramme.StartProgrammesNewTabFragment.OnButtonClickListener
import com.rensabex.activity.startprogramme.StartProgrammesNewTabFragment.OnStepItemClickListener
import androidx.activity.OnBackPressedCallback
import androidx.core.content.FileProvider
import com.rensabex.activity.learningportal.getContentUrl
import com.rensabex.activity.learningportal.getDataFolder
import com.rensabex.activity.learningportal.getDocumentId
import com.rensabex.model.learningportal.StepCompleted
import com.rensabex.model.rating.RatingRequest
import com.rensabex.smartwebview.SmartViewActivity
import okhttp3.ResponseBody
import java.io.File
import android.view.Menu
import android.view.MenuInflater
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import com.rensabex.model.learningportal.EmployeeProgress
import com.rensabex.model.pathwaystep.StepStatusType
import com.rensabex.model.pathwaystep.UserContent
import com.rensabex.roomdb.dao.AllCoursesDao
import com.rensabex.utils.DateTimeUtil
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import java.util.Collections
import java.util.Comparator
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import androidx.activity.addCallback
import com.rensabex.model.learningportal.FavouriteRequest
import com.rensabex.model.viewsummary.ViewSummaryModel
import com.rensabex.utils.NotificationCenter
import kotlin.math.abs
import android.content.IntentFilter
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.rensabex.activity.learningportal.LearningPortalWebViewActivity
import android.view.LayoutInflater
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.activity.learningportal.FullscreenVideoActivity
import com.rensabex.activity.startprogramme.ViewSummaryNewAdapter

class PathwayActivity : BaseActivity(), OnPathWayItemClick, View.OnClickListener, MenuItem.OnMenuItemClickListener,
    StartProgrammesNewTabFragment.OnStepItemClickListener, StartProgrammesNewTabFragment.OnButtonClickListener {
    /**
     * Set by the fling listener when a left swipe on the home view jumps to the first step.
     * dispatchTouchEvent clears it on each ACTION_DOWN. While it is set, dispatchTouchEvent
     * swallows the closing ACTION_UP or ACTION_CANCEL, so the view under the finger does not also
     * treat the gesture as a tap.
     */
    private var isSwipeHandled: Boolean = false

    /**
     * Copied from the NODE_PATHWAY_RETURN extra in initView. When true, the screen opens on the
     * home fragment rather than on a step card. moveToNode sets this extra when it starts a fresh
     * screen for a connected node.
     */
    private var isPatthwayReturn: Boolean = false

    /**
     * Not reassigned in this class, so it stays 0. checkPathway, the home-view code in initView
     * and movePrevious, and moveNext all read the first step and the first tab through it.
     * onContinueButtonClick declares its own local of the same name, which shadows this field
     * there.
     */
    private var pathwayIndex: Int = 0

    /**
     * Set by onWebStepSelected before the step opens. When getUserStep finds no changed user rows,
     * it clears this flag and refreshes only the card at pathwayWebPos through checkPathway,
     * instead of reopening the node with moveToNode.
     */
    internal var isWebStepSelected: Boolean=false

    /**
     * Set by onScormSelection together with the app-wide SCORM flag. getUserStep clears both when
     * it takes the card-refresh branch.
     */
    internal var isScormSelected: Boolean=false

    /**
     * The cards in pager order: index j is both ViewPager page j and tab j. setPathways fills it
     * once, drops steps listed as children of other steps, adds the End card and sorts by
     * displayOrder. In this class, later code only changes fields of its items (status,
     * prerequisites, file URL) and never its length or order.
     */
    internal val pathwayArrayList = ArrayList<Pathway>()

    /**
     * The last web, SCORM or certificate step the user opened, with its position kept in
     * pathwayWebPos. lastEditedSingle refreshes it after the web screen returns, and checkPathway
     * reads pathwayWebPos to find the tab whose icon it updates.
     */
    internal var pathwayWeb: Pathway? = null

    internal var pathwayWebPos: Int = 0

    /**
     * The stored node row, loaded by setPathways and reloaded by onLearningPortalClick. Each card
     * copies its overallRating, and the download, share, favourite and continue actions read it,
     * so those actions need setPathways to have run first.
     */
    private var nodeDetail: NodeDetail? = null

    /**
     * Created by setupSwipeGesture at the end of initView. Until then, dispatchTouchEvent passes
     * every event straight to the superclass.
     */
    private var swipeGestureDetector: GestureDetector? = null

    private lateinit var ivClose: ImageView

    /**
     * Created by initIntroPager, which runs inside setPathways three seconds after onCreate. Calls
     * made before that find it null: the ?. calls do nothing and the !! calls throw.
     */
    internal var mCardAdapter: PathwayCardPagerAdapter? = null

    private lateinit var viewPager: ViewPager

    private lateinit var tabLayout: TabLayout

    private lateinit var tvType: CustomTextView

    private lateinit var tvToolbarTitle: CustomTextView

    private lateinit var toolbar: Toolbar

    /**
     * True while the home fragment container is shown in place of the step pager. From home,
     * moveNext goes to the first card. On the first card, movePrevious goes home, and a second
     * movePrevious from home opens the exit dialog.
     */
    private var isHome = false

    private var employeeNodeStatus: EmployeeNodeStatus ?= null

    //Variables
    private var offflineDialog: Dialog? = null

    private var connectionChangeReceiver: BroadcastReceiver? = null

    /**
     * Built by setupProgressReceiver during onCreate, before onResume first registers it. onPause
     * unregisters the same instance, so the lateinit is always set by the time either method runs.
     */
    private lateinit var downloadProgressReceiver: BroadcastReceiver

    /**
     * The video or downloadable step last handled by onVedioClick or onDownloadContent, with its
     * card position kept in videoPathwayPos. A REQUEST_VIDEO result passes both to setToCompalete.
     */
    private var videoPathway: Pathway? = null

    private var videoPathwayPos: Int = 0

    /**
     * Mirrors the node's stored favourite flag. It is set when the menu is created and flipped by
     * each tap on the favourite item in onOptionsItemSelected.
     */
    private var isFav = false

    /**
     * The node whose steps are shown, taken from the NODE_PATHWAY_ID extra in onCreate; a missing
     * or non-positive extra leaves it 0. Every database query and server call of this screen is
     * keyed by it, and the classes menu action rereads it from the intent.
     */
    private var nodeId: Int = 0

    private lateinit var tabs: TabLayout

    /**
     * Ids of steps that appear as children in another step's content. setPathways removes these
     * steps from the top-level cards. It stays null when no stored step has content; the filter's
     * !! then throws inside its try block, and every step is kept.
     */
    private var stepIds: List<Int>? = null

    private lateinit var tvSteps: CustomTextView

    private var addResRespons: addResSynRequest? = null

    /**
     * Round-robin index into the node's class ids, used by getUserDownload. Each call takes the id
     * at this index, then advances and wraps back to 0 at the end of the list.
     */
    private var iterator: Int = 0

    private lateinit var llChooseStep: LinearLayout

    /**
     * The preselected index of the chooseStep dialog. onPageSelected keeps it equal to the current
     * page, so the dialog always opens on the card being shown.
     */
    private var selectedItem: Int = 0

    /**
     * The progress dialog of downloadDocument, separate from the base class loading dialog.
     * showNewLoading replaces it, and newHideLoading, which downloadReceiver calls on every
     * download-finished broadcast, dismisses it.
     */
    private var mNewProgressDialog: CustomProgressDialog? = null

    private lateinit var fl_tab: FrameLayout

    /**
     * The node title from the NODE_PATHWAY extra. It is shown in the toolbar and copied into each
     * card's nodeTitle, including the End card's.
     */
    private var node_title = ""

    private lateinit var fl_home_inside: FrameLayout

    private lateinit var fl_home: FrameLayout

    private lateinit var iv_status_home: ImageView

    private lateinit var iv_current_home: ImageView

    private lateinit var iv_home_new_dot: ImageView

    /**
     * The class id picked by the last getUserDownload call, kept as text. It is also saved to
     * preferences as the single class id, and it is parsed back to Int for both requests.
     */
    private var randomstr: String? = null

    /**
     * The pager position of the step being shown. onPageSelected, navigateToStep,
     * onStartButtonClick and onContinueButtonClick set it. setStepNo and setupTabIcons use it to
     * place the title and the current-step marker.
     */
    private var currentSelectedPosition: Int = 0

    /**
     * Request codes for startActivityForResult. REQUEST_VIDEO marks videoPathway complete on
     * return, REQUEST_WEB refreshes pathwayWeb from the server, and REQUEST_SELECT_FILE answers
     * the card adapter's pending file chooser callback.
     */
    private val REQUEST_VIDEO = 101

    private val REQUEST_WEB = 104

    internal val REQUEST_SELECT_FILE = 100

    private val FILECHOOSER_RESULTCODE = 1

    private lateinit var fabPrevious: FloatingActionButton

    private lateinit var fabNext: FloatingActionButton

    private lateinit var fabNextTop: FloatingActionButton

    private lateinit var fabPreviousTop: FloatingActionButton

    private var pathwayActivity: Boolean = false

    /**
     * Listens for the per-type download-finished broadcasts while the screen is resumed. It closes
     * the download progress dialog first. Then, for the card whose step id equals the STEP_ID
     * extra as text, it reads the stored StepDetail and, if that now has a fileUrl, copies it into
     * the card and redraws it. A missing STEP_ID matches no card. A matched step must have a
     * stored detail row.
     */
    private val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            newHideLoading()
            var stepid = intent.getStringExtra("STEP_ID")
            for (i in 0 until pathwayArrayList.size) {
                if (stepid.equals(pathwayArrayList.get(i).id.toString(), true)) {
                    var stepDetail = SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getStepDetail(pathwayArrayList.get(i).id)!!
                    if (!TextUtils.isEmpty(stepDetail.fileUrl)) {
                        pathwayArrayList.get(i).file_url = stepDetail.fileUrl
                        mCardAdapter!!.setToComplete(i, pathwayArrayList.get(i))
                    }
                }
            }

        }
    }

    /**
     * A one-element request list that getUserDownload clears and refills before each
     * additional-resources call.
     */
    private var addResResponse: ArrayList<addResSynRequest> = ArrayList()

    // Rebuilds the card of one step from the local database and updates the status icon of its tab.
    internal fun checkPathway(stepId: Int, cardPosition: Int) {
        // Both rows must already be stored for stepId. The !! turns a missing row into an
        // exception before any view is changed.
        val stepDetail = SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getStepDetail(stepId)!!
        var employeeProgress = SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getEmployeeProgressSingle(stepId)!!
        // The continue position is set only when the activity was opened with NODE_CONTINUE and
        // this step is the node's last attempted one. The position used is pathwayIndex, not cardPosition.
        if(intent.getBooleanExtra("NODE_CONTINUE",false)){
            if(nodeDetail!!.lastStepAttemptedId == stepDetail!!.stepId){
                currentSelectedPosition = pathwayIndex
            }
        }
            // The card is rebuilt from scratch rather than edited in place, so only the fields set
            // below reach the adapter. The object that pathwayArrayList holds for this step is
            // left unchanged.
            val pathway = Pathway()
            pathway.title = (stepDetail?.title)
            val stepPrerequisisteList =
                SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                    .getStepPrerequisite(stepDetail.stepId)!!
            pathway.stepPrerequisites = stepPrerequisisteList
            // The tab is looked up by pathwayWebPos, while the card is updated at index cardPosition. Both
            // must refer to the same step, or the icon lands on another tab.
            val tab = tabLayout!!.getTabAt(pathwayWebPos)
            val tvTabTittle: TextView =
                tab?.customView!!.findViewById(R.id.tab)
            val imageView: ImageView =
                tabLayout!!.getTabAt(pathwayWebPos)!!.customView!!.findViewById(R.id.iv_status)
            // A completed step takes its tab icon from the stored status row's imageType, compared
            // without regard to case. An unknown type or None gets the unselected icon and grey
            // text. The schema id in preferences must parse as an Int.
            if (employeeProgress.isCompleted == true) {
                val stepTypeStatus = SignifyApp.getInstance().appDatabase().stepTyepDao()!!.getStepTypeStatus(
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
            pathway.isSync = employeeProgress.isSync
            pathway.id = (stepDetail.stepId)
            pathway.descriptionHeader = (stepDetail.descriptionHeader)
            pathway.nodeId = (nodeId)
            pathway.nodeTitle = (node_title)
            // A missing user-content row makes the DAO call or its !! fail. The exception is
            // dropped and the card goes on without user content.
            try {
                val userContent = SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                    .getUserContent(stepDetail.stepId)!!
                pathway.userContent = userContent
            } catch (e: Exception) {

            }
            pathway.status_date  = employeeProgress.statusDate
            // The rating comes from the node row, so nodeDetail must already have been loaded by
            // setPathways.
            pathway.rating = nodeDetail!!.overallRating
            pathway.content = (stepDetail.content)
            pathway.description = (stepDetail.description)
            pathway.type = (stepDetail.type)
            // An empty or null fileUrl leaves file_url unset on the new card. onVedioClick plays a
            // video only when file_url is non-empty.
            if (!TextUtils.isEmpty(stepDetail.fileUrl)) {
                pathway.file_url = stepDetail.fileUrl
            }
            pathway.status_date = employeeProgress.statusDate
            pathway.displayOrder = stepDetail.displayOrder!!.toInt()
            // The card at position cardPosition is replaced with this freshly built Pathway.
            mCardAdapter!!.setToComplete(cardPosition, pathway)
    }

    /**
     * Offers every card, End included, in a single-choice dialog. Each label is the displayOrder,
     * a dot and the title, so a step with displayOrder 2 and title Intro shows as 2.Intro. Labels
     * are built in list order, so a chosen index is also a pager position.
     */
    @SuppressLint("CheckResult")
    private fun chooseStep() {
        val arr = arrayOfNulls<String>(pathwayArrayList.size)
        for (i in arr.indices) {
            arr[i] = pathwayArrayList.get(i).displayOrder.toString() + "." + pathwayArrayList.get(i).title
        }
        MaterialDialog(this).show {
            title(R.string.choose_your_step)
            // The selection moves the pager first. When the page changes, onPageSelected sets
            // tvType to the bare title, and the selection handler then replaces it with the
            // numbered label, so the label is what stays on screen.
            listItemsSingleChoice(
                items = arr.filterNotNull(),
                initialSelection = selectedItem,
                selection = { _, index, text ->
                    selectedItem = index
                    viewPager.setCurrentItem(selectedItem, true)
                    tvType.setText(arr[selectedItem])
                })
            // Cancel only closes the dialog; selectedItem and the current page are left as they
            // were.
            negativeButton(R.string.cancel)
        }
    }

     /**
      * Like downloadDocumentProgressBar, but it first shows the separate progress dialog. That
      * dialog stays up until downloadReceiver handles a download-finished broadcast and calls
      * newHideLoading.
      */
     private fun downloadDocument(stepId: Int, attemptId: Int, docl_code: String, detail: StepDetail?) {
        showNewLoading(this@PathwayActivity)
        ImageUploadDownloadConst.instance!!.CreateFileStructure()
        Constant.getInstance()!!.downloadFile(applicationContext, stepId, attemptId, docl_code, detail!!)
    }

      /**
       * Starts a download without any dialog; callers in this class pass the step's node id as
       * attemptId. In this class, card progress is only updated when DOWNLOAD_PROGRESS_UPDATE
       * broadcasts reach downloadProgressReceiver. If a download-finished broadcast carries this
       * step's id, downloadReceiver then redraws the card.
       */
      private fun downloadDocumentProgressBar(stepId: Int, attemptId: Int, docl_code: String, detail: StepDetail?) {
          ImageUploadDownloadConst.instance!!.CreateFileStructure()
          Constant.getInstance()!!.downloadFile(applicationContext, stepId, attemptId, docl_code, detail!!)
    }

     /**
      * Passes the node id and the ids of every step the server now lists to
      * deleteStepDetailPerStepId. lastEdited runs this before downloadNode or getSystemStep writes
      * any new rows. A null record or a null structure list throws.
      */
     private fun deleteStepThatIsNotInDb(stepLastEdited: StepLastEdited?, nodeId: Int) {
         var previousStepIds = ArrayList<Int>()
         for (structure in stepLastEdited!!.stepsStructure!!) {
             previousStepIds.add(structure!!.stepId)
         }
         SignifyApp.getInstance().appDatabase().allCoursesDao()!!.deleteStepDetailPerStepId(nodeId, previousStepIds)
     }

    /**
     * Fetches every step of the node in one request and stores step details, user content,
     * progress and prerequisites, starting file downloads for downloadable steps along the way.
     * Only after the loop does it flag the node as downloaded and store the last-edited record,
     * which a later getSystemStep compares against.
     */
    private fun downloadNode(nodeId: Int, stepLastEdited: StepLastEdited?) {

        showLoading()
        WebService.getInstance()!!.downloadNode(nodeId, object : RemoteCallback<List<DownloadedNode>>() {

            override fun onSuccess(response: List<DownloadedNode>?) {
                hideLoading()
                // A null response list throws here, and each element also needs a stepDetail and an
                // employeeProgress, or the loop throws partway through. Rows written before that
                // point stay in the database.
                for (i in response!!.indices) {
                    // Only steps that have content can start a file download. The database writes
                    // further down run for every step.
                    if (response[i]!!.stepDetail!!.content != null) {
                        // Document steps choose their URL in order: a fileUrl means the server
                        // document path, but only when a documentType is present. Otherwise DownloadHelper.getFileName
                        // is tried, then the pdf case, then the server path as the fallback.
                        if (stepTypeMatches(response[i]!!, "LINKITEM_DOCUMENT", true) || stepTypeMatches(response[i]!!, "LINKITEM_SHAREPOINT_DOCUMENT", true)) {
                            if (DownloadHelper.getDocumentId(response[i]!!) != null) {
                                if (response[i]!!.stepDetail!!.fileUrl != null) {
                                    if (response[i]!!.stepDetail!!.content!!.documentType != null) {
                                        var document_path = concatWithInteger(getBaseUrl(PreferenceHelper.Companion), ConfigBuildType.version, "/Documents/PathwayDocuments/", DownloadHelper.getDocumentId(response[i]!!))
                                        downloadDocumentProgressBar(DownloadHelper.getStepId(response[i]!!), DownloadHelper.getNodeId(response[i]!!), document_path, response[i]!!.stepDetail)
                                    }
                                } else if (DownloadHelper.getFileName(response[i]!!) != null) {
                                    var document_path = Uri.parse(response[i]!!.stepDetail!!.content!!.contentUrl).toString()
                                    downloadDocumentProgressBar(DownloadHelper.getStepId(response[i]!!), DownloadHelper.getNodeId(response[i]!!), document_path, response[i]!!.stepDetail)
                                } else if (response[i]!!.stepDetail!!.content!!.contentUrl.equals(null, false) && response[i]!!.stepDetail!!.content!!.documentType == "application/pdf") {
                                    var document_path = concatWithInteger(getBaseUrl(PreferenceHelper.Companion), ConfigBuildType.version, "/Documents/PathwayDocuments/", DownloadHelper.getDocumentId(response[i]!!))
                                    downloadDocumentProgressBar(DownloadHelper.getStepId(response[i]!!), DownloadHelper.getNodeId(response[i]!!), document_path, response[i]!!.stepDetail)
                                } else {
                                    var document_path = concatWithInteger(getBaseUrl(PreferenceHelper.Companion), ConfigBuildType.version, "/Documents/PathwayDocuments/", DownloadHelper.getDocumentId(response[i]!!))
                                    downloadDocumentProgressBar(DownloadHelper.getStepId(response[i]!!), DownloadHelper.getNodeId(response[i]!!), document_path, response[i]!!.stepDetail)
                                }
                            }
                        }
                        // Learning guides are fetched by id from the LearningGuides path. A
                        // learning-guide step with no learningGuideId is only stored, with no
                        // download.
                        if (stepTypeMatches(response[i]!!, "LINKITEM_LEARNINGGUIDE", true)) {
                            if (response[i]!!.stepDetail!!.content!!.learningGuideId != null) {
                                var document_path = concatFourStrings(getBaseUrl(PreferenceHelper.Companion), ConfigBuildType.version, "/Documents/LearningGuides/", response[i]!!.stepDetail!!.content!!.learningGuideId)
                                downloadDocumentProgressBar(DownloadHelper.getStepId(response[i]!!), DownloadHelper.getNodeId(response[i]!!), document_path, response[i]!!.stepDetail)
                            }
                        }
                        // Movies and zip folders are both fetched from the system base URL joined
                        // with the file name by buildMovieUri. Other types that have a file name
                        // download nothing in this block.
                        if (DownloadHelper.getFileName(response[i]!!) != null) {
                            if (stepTypeMatches(response[i]!!, "LINKITEM_SYSTEMMOVIE", true)) {
                                var document_path = DownloadHelper.buildMovieUri(DownloadHelper.getSystemBaseUrl(PreferenceHelper.Companion), DownloadHelper.getFileName(response[i]!!)).toString()
                                downloadDocumentProgressBar(DownloadHelper.getStepId(response[i]!!), DownloadHelper.getNodeId(response[i]!!), document_path, response[i]!!.stepDetail)
                            } else if (stepTypeMatches(response[i]!!, "LINKITEM_ZIPFOLDER", true)) {
                                var document_path = DownloadHelper.buildMovieUri(DownloadHelper.getSystemBaseUrl(PreferenceHelper.Companion), DownloadHelper.getFileName(response[i]!!)).toString()
                                downloadDocumentProgressBar(DownloadHelper.getStepId(response[i]!!), DownloadHelper.getNodeId(response[i]!!), document_path, response[i]!!.stepDetail)
                            }
                        }
                    }
                    // A failed step-detail insert is swallowed, so the remaining rows of this step
                    // and all later steps are still stored.
                    try {
                        val roomStepDetail: StepDetail? = response[i]!!.stepDetail
                        if (roomStepDetail != null) {
                            SignifyApp.getInstance().appDatabase().allCoursesDao()!!.insertStepDetail(roomStepDetail)
                        }
                    } catch (e: Exception) {
                        e.message
                    }

                    // The user content's stepId is taken from the entry that findDownloadedNode
                    // returns, not from the loop index.
                    if (response[i]!!.userContent != null) {
                        val userContent = response[i]!!.userContent
                        userContent!!.stepId = DownloadHelper.findDownloadedNode(userContent, response, i).stepDetail!!.stepId
                        SignifyApp.getInstance().appDatabase().allCoursesDao()!!.insertUserContent(userContent)
                    }
                    //Employee Progress
                    response[i]!!.employeeProgress!!.nodeId = nodeId
                    response[i]!!.employeeProgress?.let {
                        SignifyApp.getInstance().appDatabase().allCoursesDao()!!.insertEmployeeProgress(it)
                    }

                    // Each prerequisite is stamped with the node id before it is inserted, like
                    // the progress row above, so that queries by node find it.
                    for (j in response[i]!!.stepPrerequisites.orEmpty().indices) {
                        DownloadHelper.getStepPrerequisite(response[i]!!, j).nodeId = nodeId
                        DownloadHelper.getAllCoursesDao(SignifyApp.Companion).insertStepPrerequisite(DownloadHelper.getStepPrerequisite(response[i]!!, j))
                    }
                }

                // The downloaded flag and the last-edited record are written only when the loop
                // finishes. An exception partway through leaves both unset, so the node is not
                // announced as available offline.
                DownloadHelper.getAllCoursesDao(SignifyApp.Companion).setDowloaded(nodeId, true)
                if (stepLastEdited != null) {
                    SignifyApp.getInstance().appDatabase().pathwayStepsDao()!!.insertStepLastEdited(stepLastEdited)
                }
                hideLoading()
                showSnackBar(getString(R.string.pathway_download_available_offline), true, getColor(R.color.green_alpha))

            }

            // Each failure path only hides the loading dialog. Nothing is stored, and the user is
            // shown no message.
            override fun onFailed(message: String?, errorCode: Int) {
                hideLoading()
            }

            override fun onUnauthorized(message: String?) {
                hideLoading()

            }

            override fun onUnExpectedError(errorCode: Int, message: String?) {
                hideLoading()

            }

            override fun onFailure(call: Call<List<DownloadedNode>>, t: Throwable) {
                hideLoading()

            }


        })
    }

    /**
     * Shows the node's title, its download size and a header image, with Cancel and Download
     * buttons. Download hands over to startDownload with the same nodeDetail, which must not be
     * null.
     */
    private fun downloadPathwayDialog(nodeDetail: NodeDetail?) {
        val dialog = MaterialDialog(this).apply {
            title(R.string.download_this_pathway)
            customView(R.layout.download_pathway_dialog, scrollable = true, horizontalPadding = true)
            show()
        }

        val view = dialog.getCustomView()!!
        val image = view.findViewById<ImageView>(R.id.iv_download_pathway)
        val manager = safeGlide(this)
        // The header image is loaded through Glide from the company image URL with a /download
        // suffix. The stored image signature is used as the cache key, so a changed signature
        // loads the image again.
        val builder = DownloadHelper.buildGlideRequest(Constant.COMPANY_IMAGE_URL, DownloadHelper.getImageBaseUrl(PreferenceHelper.Companion), "/download", manager)
        DownloadHelper.loadImageInto(RequestOptions(), ObjectKey(DownloadHelper.getImageSignature(PreferenceHelper.Companion)), builder, image)

        val btnCancel: CustomButton = view.findViewById(R.id.btnCancel)
        val btnDownload: CustomButton = view.findViewById(R.id.btnDownload)
        val pathwayTitle: CustomTextView = view.findViewById(R.id.pathway_title)
        val tv_size: CustomTextView = view.findViewById(R.id.tv_size)

        // The size is scaled with integer division before conversion. 3,500,000 bytes gives 3417
        // KB, then about 3.34 MB after rounding to two places. 2047 bytes gives 1 KB, not 1.99.
        // 500 bytes gives 0 KB and is shown as 500 B. nodeSize must be a whole number as text, or
        // toLong throws.
        val sizeInBytes = nodeDetail!!.nodeSize.toString().toLong()
        val sizeInKB = (sizeInBytes / 1024).toDouble()
        val sizeInMB= sizeInKB/1024
        if(sizeInMB>=1){
            DownloadHelper.setSizeText(
                "Size : ", Constant.round(sizeInMB, 2), " MB",
                tv_size)
        }else{
            if(sizeInKB>=1){
                DownloadHelper.setSizeText(
                    "Size : ", Constant.round(sizeInKB, 2), " KB",
                    tv_size)
            }else{
                tv_size.text ="Size : "+nodeDetail.nodeSize +" B"
            }
        }
        pathwayTitle.text = nodeDetail.title

        btnCancel.setOnClickListener { dismissDownloadDialog(dialog, it) }
        btnDownload.setOnClickListener { startDownload(dialog, this, nodeDetail, it) }

    }

    private fun dismissDownloadDialog(dialog: MaterialDialog, view: View?) {
        dialog.dismiss()
    }

    /**
     * Closes the dialog. With a connection, it runs lastEdited with forSameNode true, which leads
     * to downloadNode. Offline, it shows the internet error and downloads nothing.
     */
    private fun startDownload(dialog: MaterialDialog, activity: PathwayActivity, nodeDetail: NodeDetail, view: View?) {
        dialog.dismiss()
        if (Constant.isConnected()) {
            activity.lastEdited((nodeDetail).id!!, true)
        } else {
            activity.showInternetError()
        }
    }

    /**
     * Clears every stored class-id response, then asks the server for the additional-resource
     * classes of each request pair. Each result is stored, and its step's additional-resource
     * value is updated from getAdditionstepidother. A toast appears once per result, or once when
     * the list is empty. Failures only hide loading, which leaves the cleared table empty.
     */
    private fun getAdditionalResource(addResponseList: ArrayList<addResSynRequest>) {

        SignifyApp.getInstance().appDatabase().allCoursesDao()!!.dropAddResourcesClassIdResponse()
        WebService.getInstance()!!.getAdditionalResourceClasses(addResponseList, object : RemoteCallback<List<AddResourcesClassIdResponse>>() {

            override fun onSuccess(response: List<AddResourcesClassIdResponse>?) {
                hideLoading()
                if (response!!.isNotEmpty()) {
                    for (i in response.indices) {

                        DownloadHelper.getAllCoursesDao(SignifyApp.Companion).insertAddResNodes(response[i])
                        SignifyApp.getInstance().appDatabase().allCoursesDao()!!.setaddreccSingle(response[i].stepId, DownloadHelper.getAllCoursesDao(SignifyApp.Companion).getAdditionstepidother(response[i].stepId))

                        Toast.makeText(applicationContext, "Classes Found", Toast.LENGTH_LONG).show()
                        response[i].classId
                    }

                } else {
                    Toast.makeText(applicationContext, "No Classes Found", Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailed(message: String?, errorCode: Int) {
                hideLoading()
            }

            override fun onUnExpectedError(errorCode: Int, message: String?) {
                hideLoading()
            }

            override fun onUnauthorized(message: String?) {
                hideLoading()
            }

            override fun onFailure(call: Call<List<AddResourcesClassIdResponse>>, t: Throwable) {
                t.message
                hideLoading()
            }

        })
    }

    /**
     * Fetches the node's steps for one class. For each step that has both content and user
     * content, it stores the user content keyed by that step's id. Nothing else from the response
     * is stored.
     */
    private fun getDownloadapi(node_id: Int, class_id: Int) {

        WebService.getInstance()!!.getDownloadNodeWithClassID(node_id, class_id, object : RemoteCallback<List<DownloadedNode>>() {
            override fun onSuccess(t: List<DownloadedNode>?) {
                for (i in 0..t!!.size - 1) {
                    if (t[i].stepDetail!!.content != null && t[i].userContent != null) {
                        val content = t[i].userContent
                        content!!.stepId = t[i].stepDetail!!.stepId
                        SignifyApp.getInstance().appDatabase().allCoursesDao()!!.insertUserContent(content)
                    }

                }
                hideLoading()
            }


            override fun onFailed(s: String?, responseCode: Int) {
                hideLoading()
            }

            override fun onFailure(call: Call<List<DownloadedNode>>, t: Throwable) {
                t.message
                hideLoading()
            }


            override fun onUnauthorized(s: String?) {
                hideLoading()
            }

            override fun onUnExpectedError(errorCode: Int, error: String?) {
                hideLoading()
            }

        })

    }

    /**
     * Starts the chain run when a connector step points to another node. System node rows are
     * stored, getAllCoursesUser stores the user rows, then lastEdited with forSameNode false
     * refreshes the steps through getSystemStep and getUserStep, which end in moveToNode. Errors
     * hide loading and show either the message or the internet error.
     */
    private fun getAllCoursesSystem(nodeId: Int) {
        val nodeIDs = arrayOf(nodeId)
        showLoading()
        WebService.getInstance()!!.allCoursesSystem(nodeIDs, object : RemoteCallback<List<NodeDetail>>() {
                override fun onSuccess(t: List<NodeDetail>?) {
                    hideLoading()
                    t.toString()

                    for (i in t!!.indices) {
                        if (t[i] != null)
                            SignifyApp.getInstance().appDatabase().allCoursesDao()!!.insertSingleSystemNodes(t[i])
                    }

                    getAllCoursesUser(nodeId)
                }


                override fun onFailed(s: String?, responseCode: Int) {
                    s!!
                    hideLoading()
                    onError(s)
                }

                override fun onFailure(call: Call<List<NodeDetail>>, t: Throwable) {
                    t.message
                    hideLoading()
                    showInternetError()
                }


                override fun onUnauthorized(s: String?) {
                    s!!
                    hideLoading()
                    onError(s)
                }

                override fun onUnExpectedError(errorCode: Int, error: String?) {
                    error!!
                    hideLoading()
                    onError(error)
                }

            })

    }

    /**
     * Second link of the connector chain. lastEdited is called only after the user node rows have
     * been stored, so the refreshed node finds them.
     */
    private fun getAllCoursesUser(nodeId: Int) {
        val nodeIDs = arrayOf(nodeId)
        WebService.getInstance()!!.allCoursesUser(nodeIDs, object : RemoteCallback<List<EmployeeNodeStatus>>() {
                override fun onSuccess(t: List<EmployeeNodeStatus>?) {
                    t.toString()
                    for (i in t!!.indices) {
                        if (t[i] != null)
                            SignifyApp.getInstance().appDatabase().allCoursesDao()!!.insertSingleUserNodes(t[i])
                    }
                    hideLoading()
                    lastEdited(nodeId, false)

                }

                override fun onFailed(s: String?, responseCode: Int) {
                    s!!
                    hideLoading()
                    onError(s)
                }

                override fun onFailure(call: Call<List<EmployeeNodeStatus>>, t: Throwable) {
                    t.message
                    hideLoading()
                    showInternetError()
                }


                override fun onUnauthorized(s: String?) {
                    s!!
                    hideLoading()
                    onError(s)
                }

                override fun onUnExpectedError(errorCode: Int, error: String?) {
                    error!!
                    hideLoading()
                    onError(error)
                }

            })

    }

    /**
     * A linear search of the cards by step id. An id that is not among the cards, such as a child
     * step, returns 0, the first card.
     */
    private fun getPathwayPositionByStepId(stepId: Int): Int {
        for (i in 0 until pathwayArrayList.size) {
            if (pathwayArrayList[i].id == stepId) {
                return i
            }
        }
        return 0
    }

    /**
     * Fetches the node's rating, stores it, and copies overallRating into the stored node row.
     * isSilent true skips the loading dialog, as putRating does when it refreshes after a change.
     * Cards that are already built keep the rating they copied when they were built.
     */
    private fun getRating(isSilent: Boolean, nodeId: Int) {
        if (!isSilent) {
            showLoading()
        }
        WebService.getInstance()!!.getRating(nodeId, object : RemoteCallback<Rating>() {
            override fun onSuccess(t: Rating?) {
                hideLoading()
                if (t != null) {
                    SignifyApp.getInstance().appDatabase().ratingDao()!!.insertRating(t)
                }
                SignifyApp.getInstance().appDatabase().allCoursesDao()!!.updateRating(nodeId, t!!.overallRating)
            }

            override fun onFailed(s: String?, responseCode: Int) {
                hideLoading()
            }

            override fun onFailure(call: Call<Rating>, t: Throwable) {
                hideLoading()
            }


            override fun onUnauthorized(s: String?) {
                hideLoading()
            }

            override fun onUnExpectedError(errorCode: Int, error: String?) {
                hideLoading()
            }

        })
    }

    /**
     * Works out which steps need their system rows fetched again, fetches and stores them, then
     * always continues with getUserStep using the full server list. Example: the server lists
     * steps 5, 6 and 7, and the stored record holds 5 with the same step-edit date and 6 with a
     * different one; steps 6 and 7 are requested.
     */
    private fun getSystemStep(nodeId: Int, listNodeIds: ArrayList<StepsStructure>?, lastEdited: StepLastEdited?) {

        // The server's last-edited record is compared with the stored one; getUserStep stores it
        // once the steps are fetched (storing it first made every step look unchanged).
        val newlistNodeIds = ArrayList<Int?>()
        // With no stored last-edited rows at all, every listed step is requested.
        if (SignifyApp.getInstance().appDatabase().pathwayStepsDao()!!.numberOfRows == 0) {
            for (i in 0 until listNodeIds!!.size) {
                newlistNodeIds.add(listNodeIds.get(i).stepId)
            }
        } else {
            for (i in 0 until listNodeIds!!.size) {
                try {

                    // The stored last-edited record is read once per step; without one (a pathway
                    // never stored) every step is requested.
                    val localLastEdited = SignifyApp.getInstance().appDatabase().pathwayStepsDao()!!.getStepLastEdited(nodeId)
                    if (localLastEdited == null) {
                        newlistNodeIds.add(listNodeIds.get(i).stepId)
                        continue
                    }
                    var isNewNode = true
                    for (j in 0 until localLastEdited.stepsStructure!!.size) {
                        if (listNodeIds.get(i).stepId!! == localLastEdited.stepsStructure!!.get(j).stepId!!) {
                            // A step already stored locally is re-fetched only when its server
                            // and local step-edit dates differ. Either way the inner
                            // search stops at the first matching id.
                            if (!listNodeIds.get(i).stepLastEditedDate.equals(localLastEdited.stepsStructure!!.get(j).stepLastEditedDate, false)
                            ) {
                                newlistNodeIds.add(listNodeIds.get(i).stepId)
                            }
                            isNewNode = false
                            break
                        }
                    }

                    if (isNewNode) { // new step added
                        newlistNodeIds.add(listNodeIds.get(i).stepId)
                    }
                } catch (e: Exception) {
                    e.message
                }
            }

        }





        val nodeIds = newlistNodeIds.size
        val nodeIDs: Array<Int?> = newlistNodeIds.toTypedArray()
        var classid: String? = null
        val class_id = ArrayList<Int>()
        // Class ids are gathered from the node's stored class rows. Only the first one is sent
        // with the request, and an empty list sends null.
        val listClassId = SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getnodeClass(nodeId)
        val getClass = HashSet<Any>()

        if (!listClassId.isEmpty()) {

            for (k in 0 until listClassId.size) {
                for (l in 0 until listClassId[k].node_clasess!!.size) {
                    class_id.add(listClassId[k].node_clasess!!.get(l).classid!!)
                    getClass.addAll(listOf(listClassId[k].node_clasess!!.get(l).classid!!.toString()))
                }
            }
            classid = class_id.toString()
        }


        if (nodeIds > 0) {
            // Runs only when at least one step id was selected; the steps are asked for with the
            // node's first class id (null when it has none).
            WebService.getInstance()!!.stepSystem(nodeIDs.requireNoNulls(), class_id.firstOrNull(), object : RemoteCallback<List<DownloadedNode>>() {
                override fun onSuccess(t: List<DownloadedNode>?) {
                    hideLoading()
                    for (i in t!!.indices) {
                        try {
                            t[i].stepDetail?.let {
                                SignifyApp.getInstance().appDatabase().allCoursesDao()!!.insertStepDetail(it)
                            }
                        } catch (e: Exception) {
                        }

                        t[i].stepPrerequisites?.let {
                            SignifyApp.getInstance().appDatabase().allCoursesDao()!!.insertStepPrerequisites(it)
                        }

                    }

                    // The stored rows are followed by the user-step pass with the unfiltered
                    // server list, because getUserStep makes its own comparison on the progress
                    // dates.
                    getUserStep(nodeId, listNodeIds, lastEdited)

                }

                override fun onFailed(s: String?, responseCode: Int) {
                    hideLoading()
                }

                override fun onFailure(call: Call<List<DownloadedNode>>, t: Throwable) {
                    hideLoading()
                }


                override fun onUnauthorized(s: String?) {
                    hideLoading()
                }

                override fun onUnExpectedError(errorCode: Int, error: String?) {
                    hideLoading()
                }

            })
        } else {
            // Even when no system rows changed, the user-step pass still runs.
            getUserStep(nodeId, listNodeIds, lastEdited)
        }

        hideLoading()
    }

    /**
     * Picks the node's next class id in round-robin order, saves it to preferences, then requests
     * that class's additional resources and its user content. With ids [11, 12], the first call
     * uses 11 and the second uses 12, then it starts over. With no class ids, randomstr keeps its
     * earlier value; if that value is null, the parse throws and the catch skips both requests.
     */
    internal fun getUserDownload(node_id: Int) {
        val listClassId = SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getnodeClass(node_id)
        listClassId?.let {
            try {


                val class_id = ArrayList<Int>()
                val getClass = HashSet<Any>()

                for (k in 0 until listClassId.size) {
                    for (l in 0 until listClassId[k].node_clasess!!.size) {
                        class_id.add(listClassId[k].node_clasess!!.get(l).classid!!)
                        getClass.addAll(listOf(listClassId[k].node_clasess!!.get(l).classid!!.toString()))

                    }
                }

                if (class_id.size > 0) {
                    randomstr = class_id[iterator].toString()

                }

                PreferenceHelper.INSTANCE!!.setSingle_classeId(randomstr)

                iterator++
                if (iterator >= class_id.size) {
                    iterator = 0
                }

                addResResponse!!.clear()
                addResRespons = addResSynRequest(node_id, randomstr!!.toInt())
                addResResponse!!.add(addResRespons!!)
                //append Additional Resources
                getAdditionalResource(addResResponse!!)
                getDownloadapi(node_id, randomstr!!.toInt())


            } catch (e: Exception) {
            }
        }
    }

    /**
     * Uses the same selection as getSystemStep but compares the employee-progress edit dates, then
     * fetches and stores the chosen steps' user content and progress. Afterwards, the node is
     * reopened through moveToNode. When nothing changed, a pending web or SCORM step only has its
     * card refreshed.
     */
    private fun getUserStep(nodeId: Int, listNodeIds: ArrayList<StepsStructure>?, lastEdited: StepLastEdited?) {

        val newlistNodeIds = ArrayList<Int?>()
        if (SignifyApp.getInstance().appDatabase().pathwayStepsDao()!!.numberOfRows == 0) {
            for (i in 0 until listNodeIds!!.size) {
                newlistNodeIds.add(listNodeIds.get(i).stepId)
            }
        } else {
            for (i in 0 until listNodeIds!!.size) {
                try {

                    // The stored record is read again for each step. A null record puts every step
                    // in the list.
                    val localLastEdited = SignifyApp.getInstance().appDatabase().pathwayStepsDao()!!.getStepLastEdited(nodeId)
                    if (localLastEdited == null) {
                        newlistNodeIds.add(listNodeIds.get(i).stepId)
                        continue
                    }
                    var isNewNode = true
                    for (j in 0 until localLastEdited.stepsStructure!!.size) {
                        if (listNodeIds.get(i).stepId!! == localLastEdited.stepsStructure!!.get(j).stepId!!) {
                            if (!listNodeIds.get(i).employeeProgressLastEditedDate.equals(localLastEdited.stepsStructure!!.get(j).employeeProgressLastEditedDate, false)
                            ) {
                                newlistNodeIds.add(listNodeIds.get(i).stepId)
                            }
                            isNewNode = false
                            break
                        }
                    }

                    if (isNewNode) { // new step added
                        newlistNodeIds.add(listNodeIds.get(i).stepId)
                    }
                } catch (e: Exception) {
                    e.message
                }
            }

        }

        val nodeIds = newlistNodeIds.size
        val nodeIDs: Array<Int?> = newlistNodeIds.toTypedArray()

        if (nodeIds > 0) {
            WebService.getInstance()!!.stepUser(nodeIDs.requireNoNulls(), object : RemoteCallback<List<DownloadedNode>>() {
                override fun onSuccess(t: List<DownloadedNode>?) {
                    for (i in t!!.indices) {
                        t[i].userContent?.let {
                            SignifyApp.getInstance().appDatabase().allCoursesDao()!!.insertUserContent(it)
                        }
                        // The user's progress on the step is stored under this node, where the
                        // pathway screens read it.
                        t[i].employeeProgress?.let {
                            it.nodeId = nodeId
                            SignifyApp.getInstance().appDatabase().allCoursesDao()!!.insertEmployeeProgress(it)
                        }
                    }
                    // The server's last-edited record is stored only after the user rows. A failed
                    // request therefore leaves the old record in place, and the next refresh asks
                    // for the same steps again.
                    lastEdited?.let {
                        SignifyApp.getInstance().appDatabase().pathwayStepsDao()!!.insertStepLastEdited(it)
                    }
                    hideLoading()
                    moveToNode(nodeId)
                }

                override fun onFailed(s: String?, responseCode: Int) {
                    hideLoading()
                }

                override fun onFailure(call: Call<List<DownloadedNode>>, t: Throwable) {
                    hideLoading()
                }


                override fun onUnauthorized(s: String?) {
                    hideLoading()
                }

                override fun onUnExpectedError(errorCode: Int, error: String?) {
                    hideLoading()
                }

            })
        } else {
            hideLoading()
            // The card refresh reuses pathwayWebPos for both the tab and the card, so pathwayWeb
            // must still hold the step that was opened.
            if (isWebStepSelected) {
                isWebStepSelected = false
                checkPathway(pathwayWeb!!.id, pathwayWebPos)
            } else if (isScormSelected) {
                // Both the app-wide SCORM flag and this screen's own are cleared, so a later
                // connector opens its node.
                isScormSelected = false
                SignifyApp.getInstance().setIsScormselected(false)
                checkPathway(pathwayWeb!!.id, pathwayWebPos)
            } else {
                moveToNode(nodeId)
            }

        }


        hideLoading()
    }

    /**
     * Refreshes the user rows of the steps in stepsStructureList; its only caller,
     * lastEditedSingle, passes a single step. It uses the same progress-date comparison as
     * getUserStep but ignores case. The caller passes the node id as empId. The chosen ids, the
     * node id and the stored record then go to PathwayUserStepSingleCallback.
     */
    private fun getUserStepSingle(empId: Int, stepsStructureList: ArrayList<StepsStructure>,
                                  stepsStructure: StepsStructure) {

        val finalUSERStepId: MutableList<Int?> = ArrayList<Int?>()
        // Null when no record is stored for the node; the check below then counts every step as
        // changed.
        var stepLastEdited = SignifyApp.instance.appDatabase().pathwayStepsDao()!!.getStepLastEdited(empId)

        // With no stored rows at all, the step is requested unconditionally.
        if (SignifyApp.instance.appDatabase().pathwayStepsDao()!!.numberOfRows == 0) {
            for (j in stepsStructureList.indices) {
                finalUSERStepId.add(stepsStructureList[j].stepId)
            }
        }
        else
        {
            for (j in stepsStructureList.indices) {
                if (stepLastEdited != null)
                {
                    // A step that is not in the stored record counts as changed
                    var found = false
                    for (i in 0 until stepLastEdited.stepsStructure!!.size) {
                        if (stepsStructureList[j].stepId!! == stepLastEdited.stepsStructure!!.elementAt(i).stepId!!) {
                            if (!stepsStructureList[j].employeeProgressLastEditedDate.equals(
                                    stepLastEdited.stepsStructure!!.elementAt(i).employeeProgressLastEditedDate,
                                    ignoreCase = true
                                )
                            ) {
                                finalUSERStepId.add(stepsStructureList[j].stepId)
                            }
                            found = true
                            break
                        }
                    }
                    if (!found) {
                        finalUSERStepId.add(stepsStructureList[j].stepId)
                    }
                }
                else
                    finalUSERStepId.add(stepsStructureList[j].stepId)
            }
        }

        // The ids are copied into an array of nullable Int, which is the form the callback takes.
        val arrSTR = arrayOfNulls<Int>(finalUSERStepId.size)
        for (i in finalUSERStepId.indices) {
            arrSTR[i] = finalUSERStepId[i]
        }

        showLoading()
        WebService.instance.stepLastEdited(empId, PathwayUserStepSingleCallback(arrSTR, this, empId, stepLastEdited))
    }

    /**
     * Switches to the step view and builds a fresh card adapter that holds every card of
     * pathwayArrayList in order.
     */
    private fun initIntroPager() {
        iv_current_home.visibility = View.INVISIBLE
        fl_home_inside.visibility = View.GONE
        llChooseStep.visibility = View.VISIBLE

        fl_tab.visibility = View.VISIBLE
        pathwayActivity = true
        mCardAdapter = PathwayCardPagerAdapter(this@PathwayActivity, this@PathwayActivity, true)


        val size = pathwayArrayList.size
        for (i in 0 until size) {
            mCardAdapter!!.addCardItem(pathwayArrayList.get(i))
        }

        // The shadow transformer scales the neighbouring cards while paging. offscreenPageLimit 3
        // keeps up to three pages on each side of the current one alive, so nearby cards keep
        // their state.
        val mCardShadowTransformer = ShadowTransformer(viewPager, mCardAdapter!!)
        viewPager.adapter = mCardAdapter
        viewPager.setPageTransformer(false, mCardShadowTransformer)
        viewPager.offscreenPageLimit = 3
        mCardShadowTransformer.enableScaling(true)
    }

    /**
     * Called once from setPathways, after the card list exists. It binds the views, builds the
     * pager and tabs, and chooses the start view (home when NODE_PATHWAY_RETURN is set). It then
     * attaches the tab, page and swipe listeners, and finally jumps to the last attempted step
     * when NODE_CONTINUE is set.
     */
    @SuppressLint("CheckResult")
    private fun initView() {

        toolbar = findViewById(R.id.toolbar)
        tvToolbarTitle = findViewById(R.id.tvToolbarTitle)
        fl_home_inside = findViewById(R.id.fl_home_inside)
        fl_tab = findViewById(R.id.fl_tab)
        iv_status_home = findViewById(R.id.iv_status_home)
        tabs = findViewById(R.id.tabs)
        tvSteps = findViewById(R.id.tv_steps)
        llChooseStep = findViewById(R.id.ll_choose_step)
        viewPager = findViewById(R.id.viewpager)
        ivClose = findViewById(R.id.iv_close)
        iv_home_new_dot = findViewById(R.id.iv_home_new_dot)
        iv_current_home = findViewById(R.id.iv_current_home)
        fabPrevious = findViewById(R.id.fab_previous)
        fl_home = findViewById(R.id.fl_home)
        tvType = findViewById(R.id.tv_type)
        // tabs and tabLayout are bound to the same view.
        tabLayout = findViewById(R.id.tabs)
        fabNext = findViewById(R.id.fab_next)
        setSupportActionBar(toolbar)
        // The primary colour comes from preferences as a colour string; Color.parseColor throws if
        // it is not a valid one.
        toolbar.setBackgroundColor(Color.parseColor(PreferenceHelper.getInstance()!!.getPrimaryColor()))
        iv_current_home.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(PreferenceHelper.getInstance()!!.getPrimaryColor())))
        llChooseStep.setOnClickListener(this)
        ivClose.setOnClickListener(this)
        fabNext.setOnClickListener(this)
        fabPrevious.setOnClickListener(this)


        fl_home.setOnClickListener { gotoPathwayHome() }

        initIntroPager()
        // Tabs exist only after setupWithViewPager, and setupTabIcons calls getTabAt(j)!! for
        // every card, so this order is required.
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.setSmoothScrollingEnabled(true)
        setupTabIcons(currentSelectedPosition, false)
        tvToolbarTitle.text = node_title
        if (pathwayArrayList.size > 0) setStepNo(currentSelectedPosition)

        // Up to three cards fit as fixed tabs that fill the width; with more, the tab strip
        // scrolls. Five cards (four steps plus End) therefore scroll.
        if (pathwayArrayList.size > 3) tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE) else {
            tabLayout.setTabMode(TabLayout.MODE_FIXED)
            tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        }

        // A comment step in first place is marked complete as soon as the screen opens.
        // onPageSelected does the same for comment and grouping steps that are reached later.
        if (pathwayArrayList.size > 0) {

            if (pathwayArrayList[0].type.equals(
                    "LINKITEM_COMMENT",
                    ignoreCase = true
                )
            ) setToCompalete(pathwayArrayList[0], 0)
        } else {
            Constant.showtoast(applicationContext, getString(R.string.no_pathway_content))
            finish()
        }

        isPatthwayReturn = intent.getBooleanExtra("NODE_PATHWAY_RETURN", false)
        if (isPatthwayReturn) {
            // Returning to the pathway: show the home content instead of the step tabs
            iv_current_home.visibility = View.VISIBLE
            fl_home_inside.visibility = View.VISIBLE
            tvSteps.visibility = View.GONE
            llChooseStep.visibility = View.GONE
            fl_tab.visibility = View.GONE
            isHome = true
            val nodeDetail = SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                .getNodeDetail(nodeId)!!
            // A zero indicator height hides the tab underline while home is shown.
            tabLayout.setSelectedTabIndicatorHeight(0)
            val iv_current =
                tabLayout.getTabAt(pathwayIndex)!!.customView!!.findViewById<ImageView>(R.id.iv_current)
            val iv_current_point =
                tabLayout.getTabAt(pathwayIndex)!!.customView!!.findViewById<ImageView>(R.id.iv_current_point)
            if (pathwayIndex == currentSelectedPosition) {
                iv_current.visibility = View.INVISIBLE
                iv_current_point.visibility = View.INVISIBLE
            } else {
                iv_current.visibility = View.INVISIBLE
                iv_current_point.visibility = View.INVISIBLE
            }
            // The new-resources dot follows the first step's stored newadditionalresources text.
            // Any value other than true or false leaves the dot as it is, and a missing row is
            // ignored.
            try {
                val allCoursesDao = SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                val stepDetail = allCoursesDao.getStepDetail(pathwayArrayList[pathwayIndex].id)!!
                if (stepDetail.newadditionalresources == "true") {
                    iv_home_new_dot.visibility = View.VISIBLE
                } else if (stepDetail.newadditionalresources == "false") {
                    iv_home_new_dot.visibility = View.GONE
                }
            } catch (e: java.lang.Exception) {
                val msg = e.message
            }

            // The home fragment is told not to continue and is given this activity as its button
            // and step listener, so its Start, Continue and step-item taps come back here.
            val startProgrammesNewTabFragment = StartProgrammesNewTabFragment()
            val bundle = Bundle()
            bundle.putInt("NODE_PATHWAY_ID", nodeId)
            bundle.putString("NODE_PATHWAY", nodeDetail.title)
            bundle.putBoolean("NODE_CONTINUE", false)
            startProgrammesNewTabFragment.arguments = bundle
            startProgrammesNewTabFragment.setOnButtonClickListener(this)
            startProgrammesNewTabFragment.setOnStepItemClickListener(this)
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.add(R.id.fl_home_inside, startProgrammesNewTabFragment, null)
            fragmentTransaction.show(startProgrammesNewTabFragment)
            fragmentTransaction.commit()
        } else {
            isPatthwayReturn = false
        }


        tabLayout.addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab) {
            }

            // Leaving a tab logs a visit to the step at that tab's position, through
            // StepLogCallback.
            override fun onTabUnselected(tab: Tab) {
                WebService.getInstance()
                    .stepLog(
                        nodeId,
                        pathwayArrayList[tab.position].id,
                        StepLogCallback(this@PathwayActivity)
                    )
            }

            // Tapping the current tab again leaves home and shows the current-step marker on that
            // tab. onPageSelected does not fire here because the page does not change.
            override fun onTabReselected(tab: Tab) {
                isHome = false
                fl_tab.visibility = View.VISIBLE
                fl_home_inside.visibility = View.GONE
                PreferenceHelper.getInstance()?.setStepTabSelect(true)
                iv_current_home.visibility = View.INVISIBLE
                val iv_current = tab.customView?.findViewById<ImageView>(R.id.iv_current)
                val iv_current_point = tab.customView?.findViewById<ImageView>(R.id.iv_current_point)
                iv_current?.visibility = View.VISIBLE
                iv_current_point?.visibility = View.VISIBLE
            }
        })

        viewPager.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Runs whenever the page changes, whether from a swipe, a tab tap or setCurrentItem in
            // code.
            override fun onPageSelected(position: Int) {
                isHome = false
                iv_current_home.visibility = View.INVISIBLE
                fl_home_inside.visibility = View.GONE
                llChooseStep.visibility = View.VISIBLE
                fl_tab.visibility = View.VISIBLE
                currentSelectedPosition = position
                setStepNo(currentSelectedPosition)
                selectedItem = position
                tvType.setText(pathwayArrayList[currentSelectedPosition].title)


                // fromHome true only moves the current-step marker on the existing tab views; the
                // status icons stay as they were.
                setupTabIcons(currentSelectedPosition, true)
                PreferenceHelper.getInstance()?.setStepPostion(currentSelectedPosition)


                if (pathwayArrayList[currentSelectedPosition].type.equals(
                        "LINKITEM_COMMENT",
                        ignoreCase = true
                    )
                ) setToCompalete(pathwayArrayList[currentSelectedPosition], position)

                if (pathwayArrayList[currentSelectedPosition].type.equals(
                        "LINKITEM_GROUPING",
                        ignoreCase = true
                    )
                ) setToCompalete(pathwayArrayList[currentSelectedPosition], position)
                // Reaching the last card marks it on the adapter and, when connected, tells the
                // server the pathway was finished. This runs again on each visit to that card.
                if (position == pathwayArrayList.size - 1) {
                    mCardAdapter!!.setToComplete(
                        position,
                        pathwayArrayList.get(currentSelectedPosition)
                    )
                    if (Constant.isConnected()) {
                        setEndOfPathway()
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        fabPreviousTop = findViewById(R.id.fab_previous_top)
        fabPreviousTop.setOnClickListener(this)

        fabNextTop = findViewById(R.id.fab_next_top)
        fabNextTop.setOnClickListener(this)

        setupSwipeGesture()


        // Continue runs after every listener exists, so its page change goes through
        // onPageSelected just like a move by the user.
        if(intent.getBooleanExtra("NODE_CONTINUE", false)){
            onContinueButtonClick()
        }

    }

    /**
     * Fetches the server's last-edited record for the node, first asking the DAO to delete stored
     * step rows that are not in it. forSameNode true (the Download button) stores the whole node
     * through downloadNode. false (the connector chain) refreshes only changed steps through
     * getSystemStep. The record's stepsStructure must be an ArrayList, or the cast throws.
     */
    private fun lastEdited(nodeId: Int, forSameNode: Boolean) {
        showLoading()
        WebService.getInstance()!!.stepLastEdited(nodeId, object : RemoteCallback<StepLastEdited?>() {
            override fun onSuccess(t: StepLastEdited?) {
                hideLoading()
                ImageUploadDownloadConst.instance!!.CreateFileStructure()
                this@PathwayActivity.deleteStepThatIsNotInDb(t, nodeId)

                if (forSameNode) {
                    this@PathwayActivity.downloadNode(t!!.nodeId!!, t)
                } else {
                    this@PathwayActivity.getSystemStep(
                        t!!.nodeId!!,
                        t.stepsStructure as ArrayList<StepsStructure>,
                        t,
                    )
                }
            }

            override fun onFailed(message: String?, errorCode: Int) {
                hideLoading()
            }

            override fun onUnauthorized(error: String?) {
                hideLoading()
            }

            override fun onFailure(call: Call<StepLastEdited?>, t: Throwable) {
                hideLoading()
            }

            override fun onUnExpectedError(errorCode: Int, message: String?) {
                hideLoading()
            }
        })
    }

    /**
     * Refreshes one step after its web screen closes. The server's record for that step is fetched
     * and passed to getUserStepSingle, which decides whether its user rows need fetching again. A
     * null pathwayWeb does nothing. The node id passed on is this screen's nodeId, not the
     * pathway's.
     */
    fun lastEditedSingle(pathwayWeb: Pathway?) {
        pathwayWeb?.let { pathway ->
            showLoading()
            WebService.getInstance()!!
                .stepLastEditedSingle(
                    pathway.nodeId,
                    pathway.id,
                    object : RemoteCallback<StepsStructure?>() {
                        override fun onSuccess(t: StepsStructure?) {
                            hideLoading()
                            // The single result is wrapped in a one-item list, so
                            // getUserStepSingle can take the same list shape as the full
                            // refresh.
                            val lastEditedList = ArrayList<StepsStructure>()
                            lastEditedList.add(t!!)
                            this@PathwayActivity.getUserStepSingle(
                                this@PathwayActivity.nodeId,
                                lastEditedList,
                                t
                            )
                        }

                        override fun onFailed(message: String?, errorCode: Int) {
                            hideLoading()

                        }

                        override fun onUnauthorized(error: String?) {
                            hideLoading()
                        }

                        override fun onFailure(call: Call<StepsStructure?>, t: Throwable) {
                            hideLoading()

                        }

                        override fun onUnExpectedError(errorCode: Int, message: String?) {
                            hideLoading()

                        }
                    })
        }

    }

    /**
     * From home, it goes to the first card and restores the step views; otherwise it advances one
     * card unless the current one is the last. The current-step marker on tab pathwayIndex is
     * shown only when that tab is also currentSelectedPosition.
     */
    private fun moveNext() {
        val selectedPosition = viewPager.currentItem
        if (isHome) {
            isHome = false
            PreferenceHelper.getInstance()?.setStepTabSelect(true)
            // setCurrentItem(0) fires onPageSelected only when the page actually changes. When the
            // pager is already on page 0 it does not fire, which is why the views are also
            // switched explicitly below.
            viewPager.setCurrentItem(0, true)
            iv_current_home.visibility = View.INVISIBLE
            fl_home_inside.visibility = View.GONE
            llChooseStep.visibility = View.VISIBLE
            fl_tab.visibility = View.VISIBLE
            isHome = false
            if (pathwayIndex == currentSelectedPosition) {
                tabLayout.getTabAt(pathwayIndex)!!.customView!!.findViewById<ImageView>(R.id.iv_current).visibility =
                    View.VISIBLE
                tabLayout.getTabAt(pathwayIndex)!!.customView!!.findViewById<ImageView>(R.id.iv_current_point).visibility =
                    View.VISIBLE
            } else {
                tabLayout.getTabAt(pathwayIndex)!!.customView!!.findViewById<ImageView>(R.id.iv_current).visibility =
                    View.INVISIBLE
                tabLayout.getTabAt(pathwayIndex)!!.customView!!.findViewById<ImageView>(R.id.iv_current_point).visibility =
                    View.INVISIBLE
            }

        } else {
            if (viewPager.currentItem + 1 != pathwayArrayList.size) {
                viewPager.setCurrentItem(viewPager.currentItem + 1, true)
                iv_current_home.visibility = View.INVISIBLE
                fl_home_inside.visibility = View.GONE
                llChooseStep.visibility = View.VISIBLE
                fl_tab.visibility = View.VISIBLE
            }

        }

    }

    /**
     * On any card but the first, it goes back one card. On the first card it opens home, and from
     * home it opens the exit dialog. Going home rebuilds all tab views, refreshes the last opened
     * web step through lastEditedSingle, and replaces the home fragment.
     */
    private fun movePrevious() {
        if (viewPager.currentItem != 0) {
            viewPager.setCurrentItem(viewPager.currentItem - 1, true)
            iv_current_home.visibility = View.INVISIBLE
            fl_home_inside.visibility = View.GONE
            llChooseStep.visibility = View.VISIBLE
            fl_tab.visibility = View.VISIBLE
        } else {

            if (isHome) {
                mCardAdapter?.saveExitDialog()
            } else {
                isHome = true
                fl_home_inside.visibility = View.VISIBLE
                iv_current_home.visibility = View.VISIBLE
                fl_tab.visibility = View.GONE
                tvSteps.visibility = View.GONE
                llChooseStep.visibility = View.GONE

                if (SignifyApp.getInstance().appDatabase()
                        .allCoursesDao()!!.getStepDetail(pathwayArrayList.get(pathwayIndex).id) != null
                ) {
                    val stepDetail = SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getStepDetail(
                        pathwayArrayList.get(pathwayIndex).id
                    )!!
                    if (stepDetail.newadditionalresources.equals("true")) {
                        iv_home_new_dot.visibility = View.VISIBLE
                    } else if (stepDetail.newadditionalresources.equals("false")) {
                        iv_home_new_dot.visibility = View.GONE
                    }
                }

                if (pathwayIndex == currentSelectedPosition) {
                    tabLayout.getTabAt(currentSelectedPosition)!!.customView!!.findViewById<ImageView>(R.id.iv_current).visibility =
                        View.INVISIBLE
                    tabLayout.getTabAt(currentSelectedPosition)!!.customView!!.findViewById<ImageView>(R.id.iv_current_point).visibility =
                        View.INVISIBLE
                } else {
                    tabLayout.getTabAt(currentSelectedPosition)!!.customView!!.findViewById<ImageView>(R.id.iv_current).visibility =
                        View.INVISIBLE
                    tabLayout.getTabAt(currentSelectedPosition)!!.customView!!.findViewById<ImageView>(R.id.iv_current_point).visibility =
                        View.INVISIBLE
                }

                // The custom views are cleared before setupTabIcons with fromHome false inflates
                // and installs new ones. Because the step-tab preference is set to false first,
                // the new views show no current-step marker.
                for (i in 0 until pathwayArrayList.size) {
                    tabLayout.getTabAt(i)?.setCustomView(null)
                }
                PreferenceHelper.getInstance()?.setStepTabSelect(false)
                setupTabIcons(currentSelectedPosition, false)
                lastEditedSingle(pathwayWeb)
                val nodeData =
                    SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getNodeDetail(nodeId)!!
                val fragment = StartProgrammesNewTabFragment()
                val args = Bundle()
                args.putInt("NODE_PATHWAY_ID", nodeId)
                args.putString("NODE_PATHWAY", nodeData.title)
                args.putBoolean("NODE_CONTINUE", false)

                fragment.setArguments(args)
                fragment.setOnButtonClickListener(this)
                fragment.setOnStepItemClickListener(this)
                val fm = supportFragmentManager
                val transaction = fm.beginTransaction()
                transaction.replace(R.id.fl_home_inside, fragment)
                transaction.show(fragment)
                transaction.commit()

            }

        }


    }

    /**
     * The bottom and top navigation buttons both go through the same move methods, so they behave
     * alike.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_close -> mCardAdapter?.saveExitDialog()
            R.id.fab_previous -> movePrevious()
            R.id.fab_next -> moveNext()
            R.id.fab_previous_top -> movePrevious()
            R.id.fab_next_top -> moveNext()
            R.id.ll_choose_step -> chooseStep()
        }
    }

    // Caches the node's system courses, then opens the node in a new pathway screen.
    fun moveToNode(nodeId: Int) {
        val integerFilterList = java.util.ArrayList<Int>()
        integerFilterList.add(nodeId)
        val nodes = arrayOfNulls<Int>(integerFilterList.size)
        integerFilterList.forEachIndexed { index, i -> nodes[index] = i }
        // The node list always holds one id, so the request always runs. The new screen is started
        // with NODE_PATHWAY_RETURN true, so it opens on its home view.
        if (nodes.count() > 0) {
            WebService.getInstance()!!.allCoursesSystem(
                nodes.requireNoNulls(),
                object :
                    RemoteCallback<List<NodeDetail>>() {
                    override fun onSuccess(t: List<NodeDetail>?) {
                        t.toString()
                        hideLoading()
                        t!!.forEach {
                            it?.let { it1 ->
                                SignifyApp.getInstance().appDatabase().allCoursesDao()!!.insertSingleSystemNodes(
                                    it1
                                )

                            }
                        }
                        // The node row just stored supplies the title passed to the new screen; a
                        // missing row throws.
                        val nodeDetail = SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getNodeDetail(nodeId)!!

                        startActivity(
                            Intent(this@PathwayActivity, PathwayActivity::class.java)
                                .putExtra("NODE_PATHWAY_ID", nodeId)
                                .putExtra("NODE_PATHWAY_RETURN", true)
                                .putExtra("NODE_PATHWAY", nodeDetail.title)
                                .putExtra("NODE_CONTINUE", false)
                        )

                    }

                    override fun onFailure(call: Call<List<NodeDetail>>, t: Throwable) {
                        t.message
                        hideLoading()
                        showInternetError()

                    }

                    override fun onFailed(message: String?, errorCode: Int) {
                        message!!.let { error ->
                            hideLoading()
                            onError(error)
                        }
                    }

                    override fun onUnauthorized(error: String?) {
                        error!!.let { error1 ->
                            hideLoading()
                            onError(error1)
                        }
                    }

                    override fun onUnExpectedError(errorCode: Int, message: String?) {
                        message!!.let { error1 ->
                            hideLoading()
                            onError(error1)
                        }
                    }
                })
        }
    }

    /**
     * Shows the step view and moves to position, but only if it is a valid card index;
     * out-of-range positions change nothing. setStepNo's setCurrentItem also triggers
     * onPageSelected, which repeats most of these updates.
     */
    private fun navigateToStep(position: Int, stepNo: Int) {
        if (position >= 0 && position < pathwayArrayList.size) {
            isHome = false
            iv_current_home.visibility = View.INVISIBLE
            fl_home_inside.visibility = View.GONE
            llChooseStep.visibility = View.VISIBLE
            fl_tab.visibility = View.VISIBLE
            currentSelectedPosition = position
            setStepNo(currentSelectedPosition)
            setupTabIcons(currentSelectedPosition, true)
            PreferenceHelper.getInstance()?.setStepPostion(currentSelectedPosition)
        }
    }

    /**
     * Shows the base class dialog with the no-connection image and the offline message. A
     * reference is kept so that online paths can dismiss it later.
     */
    private fun offlineInfoDialog() {
        val dialog = Dialog(this, R.style.DialogTheme)
        offflineDialog = dialog

        showDialog(
            dialog,
            this,
            Constant.COMPANY_IMAGE_URL + DownloadHelper.getImageBaseUrl(PreferenceHelper.Companion) + "/no-connection",
            getString(R.string.offline_scorms),
            RequestOptions().signature(
                ObjectKey(DownloadHelper.getImageSignature(PreferenceHelper.Companion)
                )
            )
        );
    }

    /**
     * Sends the rating change. On success, getRating reloads the rating silently, so the stored
     * rating and the node row match the server. Failures only hide loading.
     */
    private fun putRating(ratingRequest: RatingRequest, nodeId: Int) {
        showLoading()
        WebService.getInstance()!!.putRating(ratingRequest, nodeId, object :
            RemoteCallback<ResponseBody>() {

            override fun onFailed(message: String, statusCode: Int) {
                hideLoading()
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                hideLoading()
            }

            override fun onUnExpectedError(responseCode: Int, message: String) {
                hideLoading()
            }

            override fun onUnauthorized(message: String) {
                hideLoading()
            }

            override fun onSuccess(response: ResponseBody) {
                getRating(true, nodeId)
                hideLoading()
            }
        })
    }

    /**
     * This never calls showLoading. The callback marks the step completed locally once the server
     * confirms.
     */
    private fun setCompaltedOnServer(stepRequest: StepCompleted) {
        WebService.getInstance()!!
            .setCompleted(stepRequest, SetCompletedOnServerCallback(stepRequest, this))
    }

    /**
     * Fire-and-forget: every callback is empty, so the result is not checked and nothing is shown
     * to the user.
     */
    private fun setEndOfPathway() {
        WebService.getInstance()!!
            .setEndOfPathway(
                nodeId,
                object : RemoteCallback<ResponseBody>() {

                    override fun onFailed(message: String, statusCode: Int) {
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    }

                    override fun onUnExpectedError(responseCode: Int, message: String) {
                    }

                    override fun onUnauthorized(message: String) {
                    }

                    override fun onSuccess(response: ResponseBody) {
                    }
                }
            )
    }

    /**
     * Runs on the main thread from the three-second Handler post in onCreate. It builds the list
     * and views, then hides the loading dialog shown in onCreate.
     */
    private fun onCreateSetupPathways(activity: PathwayActivity) {
        activity.setPathways()
        activity.hideLoading()
    }

    /**
     * Each back press opens the adapter's exit dialog. The callback stays enabled, so the press
     * itself never reaches the default handling. Before the adapter exists, the press does
     * nothing.
     */
    private fun onCreateBackPressed(
        activity: PathwayActivity,
        callback: OnBackPressedCallback
    ): Unit {
        activity.mCardAdapter?.saveExitDialog()
        return Unit
    }

    private fun onDownloadContentOpenFile(
        file: File,
        activity: PathwayActivity,
        pathway: Pathway,
        finalStep: MaterialDialog,
        it: MaterialDialog
    ): Unit {
        val url: String?
        var uriForFile: Uri? = null
        if (file.exists()) {
            // The authority is the fixed "com.rensabex.provider". onWebStepSelectedOpenCertificate
            // builds its authority from packageName + ".provider" instead, so the two match only
            // when the package name is com.rensabex.
            uriForFile = FileProvider.getUriForFile(
                activity.applicationContext,
                "com.rensabex.provider",
                File(file.toString())
            )
            url = "content://\${applicationId}.provider".plus(file.absolutePath)

        } else {
            url = pathway.content!!.redirectUrl
        }
        if (!TextUtils.isEmpty(url)) {
            if (!activity.isOnline(activity.applicationContext)) {
                finalStep.dismiss()
                activity.offlineInfoDialog()
            } else {
                if (activity.offflineDialog != null) {
                    activity.offflineDialog!!.dismiss()
                }
                val intent = Intent(
                    activity.applicationContext,
                    SmartViewActivity::class.java
                )
                intent.putExtra("CONTENT_URL", uriForFile.toString())
                intent.putExtra("STEP_TITLE", pathway.title)
                activity.startActivityForResult(intent, activity.REQUEST_WEB)
            }

        }
        return Unit
    }

    /**
     * Download again for a zip folder. The URL is the system base URL joined with the step's
     * content URL by buildMovieUri, and it is downloaded without a dialog.
     */
    private fun onDownloadContentDownloadDocument(
        pathway: Pathway,
        activity: PathwayActivity,
        stepDetail: StepDetail,
        it: MaterialDialog
    ): Unit {
        val pdfFile = DownloadHelper.buildMovieUri(
            DownloadHelper.getSystemBaseUrl(
                PreferenceHelper.Companion
            ), getContentUrl(pathway)
        )
        activity.downloadDocumentProgressBar(
            pathway.id,
            pathway.nodeId,
            pdfFile.toString(),
            stepDetail
        )
        return Unit
    }

    /**
     * View from local: records the path of the local copy on the step, chosen by type. Documents
     * use the step id with their extension, or .pdf when the extension is empty. Movies use .mp4,
     * other types with content use the learning-guide extension, and steps without content use
     * .pdf. For step 42 with extension docx, the stored URL is the data folder plus /42.docx.
     */
    private fun onDownloadContentUpdateUrls(
        stepDetail: StepDetail,
        activity: PathwayActivity,
        pathway: Pathway,
        it: MaterialDialog
    ): Unit {
        if (stepDetail.content != null) {
            if (stepDetail.type.equals(
                    "LINKITEM_DOCUMENT",
                    ignoreCase = true
                ) || stepDetail.type.equals("LINKITEM_SHAREPOINT_DOCUMENT", ignoreCase = true)
            ) {
                if (stepDetail.content!!.documentExtention == "") {

                    DownloadHelper.getAllCoursesDao(SignifyApp.Companion).updateDownloadFileUrl(
                        activity.nodeId.toString(),
                        pathway.id.toString(),
                        getDataFolder(ImageUploadDownloadConst.Companion) + "/" + pathway.id + ".pdf"
                    )
                } else {
                    DownloadHelper.getAllCoursesDao(SignifyApp.Companion).updateDownloadFileUrl(
                        activity.nodeId.toString(),
                        pathway.id.toString(),
                        getDataFolder(ImageUploadDownloadConst.Companion) + "/" + pathway.id + "." + stepDetail.content!!.documentExtention
                    )
                }

            } else if (stepDetail.type.equals("LINKITEM_SYSTEMMOVIE", ignoreCase = true)) {

                DownloadHelper.getAllCoursesDao(SignifyApp.Companion).updateDownloadFileUrl(
                    activity.nodeId.toString(),
                    pathway.id.toString(),
                    getDataFolder(ImageUploadDownloadConst.Companion) + "/" + pathway.id + "." + "mp4"
                )

            } else {

                DownloadHelper.getAllCoursesDao(SignifyApp.Companion).updateDownloadFileUrl(
                    activity.nodeId.toString(),
                    pathway.id.toString(),
                    getDataFolder(ImageUploadDownloadConst.Companion) + "/" + pathway.id + "." + stepDetail.content!!.learningGuideExtention
                )
            }

        } else {

            DownloadHelper.getAllCoursesDao(SignifyApp.Companion).updateDownloadFileUrl(
                activity.nodeId.toString(),
                pathway.id.toString(),
                getDataFolder(ImageUploadDownloadConst.Companion) + "/" + pathway.id + ".pdf"
            )
        }

        // Two download-finished broadcasts are sent for the same step. downloadReceiver handles
        // each one, reloading fileUrl and redrawing the card twice.
        val intentSystemMovie = Intent("LINKITEM_SYSTEMMOVIE")
        intentSystemMovie.putExtra("NODE_PATHWAY_ID", activity.nodeId)
        intentSystemMovie.putExtra("STEP_ID", pathway.id.toString())
        LocalBroadcastManager.getInstance(activity.applicationContext).sendBroadcast(intentSystemMovie);


        val intentDocument = Intent("LINKITEM_DOCUMENT")
        intentDocument.putExtra("NODE_PATHWAY_ID", activity.nodeId)
        intentDocument.putExtra("STEP_ID", pathway.id.toString())
        LocalBroadcastManager.getInstance(activity.applicationContext).sendBroadcast(intentDocument);
        return Unit
    }

    /**
     * Download again for documents, learning guides and certificates, choosing URLs in the same
     * order as downloadNode. A document with a file URL downloads only when it has a document
     * type. Any other type starts nothing here.
     */
    private fun onDownloadContentDownloadStep(
        pathway: Pathway,
        activity: PathwayActivity,
        stepDetail: StepDetail,
        it: MaterialDialog
    ): Unit {
        if (pathway.type.equals(
                "LINKITEM_DOCUMENT",
                ignoreCase = true
            ) || pathway.type.equals("LINKITEM_SHAREPOINT_DOCUMENT", ignoreCase = true)
        ) {
            if (getDocumentId(pathway) != null) {
                if (pathway.file_url != null) {
                    if (pathway.content!!.documentType != null) {
                        val downloadUrl = concatWithInteger(
                            getBaseUrl(PreferenceHelper.Companion),
                            ConfigBuildType.version,
                            "/Documents/PathwayDocuments/",
                            getDocumentId(
                                pathway
                            )
                        )
                        activity.downloadDocumentProgressBar(
                            pathway.id,
                            pathway.nodeId,
                            downloadUrl.toString(),
                            stepDetail
                        )
                    }

                } else {
                    // Without a file URL, a non-empty content URL is used as it is; otherwise the
                    // server document path built from the document id is used.
                    if (getContentUrl(pathway) != null && pathway.content!!.contentUrl != "") {
                        val pdfFile = Uri.parse(pathway.content!!.contentUrl)
                        activity.downloadDocumentProgressBar(
                            pathway.id,
                            pathway.nodeId,
                            pdfFile.toString(),
                            stepDetail
                        )
                    } else if (pathway.content!!.contentUrl == null && pathway.content!!.documentType == "application/pdf") {
                        val downloadUrl = concatWithInteger(
                            getBaseUrl(PreferenceHelper.Companion),
                            ConfigBuildType.version,
                            "/Documents/PathwayDocuments/",
                            getDocumentId(
                                pathway
                            )
                        )
                        activity.downloadDocumentProgressBar(
                            pathway.id,
                            pathway.nodeId,
                            downloadUrl.toString(),
                            stepDetail
                        )
                    } else {
                        val downloadUrl = concatWithInteger(
                            getBaseUrl(PreferenceHelper.Companion),
                            ConfigBuildType.version,
                            "/Documents/PathwayDocuments/",
                            getDocumentId(
                                pathway
                            )
                        )
                        activity.downloadDocumentProgressBar(
                            pathway.id,
                            pathway.nodeId,
                            downloadUrl.toString(),
                            stepDetail
                        )
                    }
                }
            }

        } else if (pathway.type.equals("LINKITEM_LEARNINGGUIDE", ignoreCase = true)) {
            val downloadUrl = concatFourStrings(
                getBaseUrl(PreferenceHelper.Companion),
                ConfigBuildType.version,
                "/Documents/LearningGuides/",
                pathway.content!!.learningGuideId
            )
            activity.downloadDocumentProgressBar(
                pathway.id,
                pathway.nodeId,
                downloadUrl.toString(),
                stepDetail
            )

        } else if (pathway.type.equals(
                "LINKITEM_CERTIFICATIONPOINT",
                ignoreCase = true
            )
        ) {
            // Certificate URLs are prefixed with the same value that
            // onDownloadContentDownloadDocument passes to DownloadHelper.buildMovieUri, not with getBaseUrl. A null
            // userContent throws.
            val certificateUrl =
                DownloadHelper.getSystemBaseUrl(PreferenceHelper.Companion).plus(
                    pathway.userContent!!.certificateUrl
                )

            activity.downloadDocumentProgressBar(
                pathway.id,
                pathway.nodeId,
                certificateUrl.toString(),
                stepDetail
            )
        }
        return Unit
    }

    /**
     * Opens a stored certificate PDF. The file path is recorded on the step, and a chooser for any
     * PDF viewer is started with read permission on a FileProvider URI. Nothing happens when the
     * card's title is empty.
     */
    private fun onWebStepSelectedOpenCertificate(
        tv_open_download_file: CustomTextView?,
        activity: PathwayActivity,
        pathway: Pathway,
        file: File,
        dialog: MaterialDialog
    ): Unit {
        tv_open_download_file!!.setText(activity.getString(R.string.open_certificate))
        if (!TextUtils.isEmpty(pathway.title)) {
            val path = FileProvider.getUriForFile(
                activity.applicationContext,
                activity.applicationContext.packageName + ".provider",
                file
            )
            DownloadHelper.getAllCoursesDao(SignifyApp.Companion).updateDownloadFileUrl(
                pathway.nodeId.toString(),
                pathway.id.toString(),
                file.toString()
            )

            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(path, "application/pdf")
            intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val chooser = Intent.createChooser(intent, "Open File")
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(chooser)

        }
        return Unit
    }

    /**
     * When online, opens url in SmartViewActivity for a REQUEST_WEB result. When offline, it
     * closes dialogStep and shows the offline dialog.
     */
    private fun onWebStepSelectedOpenSmartView(
        activity: PathwayActivity,
        dialogStep: MaterialDialog,
        url: String,
        pathway: Pathway,
        dialog: MaterialDialog
    ): Unit {
        if (!activity.isOnline(activity.applicationContext)) {
            dialogStep.dismiss()
            activity.offlineInfoDialog()
        } else {
            if (activity.offflineDialog != null) {
                activity.offflineDialog!!.dismiss()
            }
            val intent = Intent(
                activity.applicationContext,
                SmartViewActivity::class.java
            )
            intent.putExtra("CONTENT_URL", url)
            intent.putExtra("STEP_TITLE", pathway.title)
            intent.putExtra("STEP_ID", pathway.id)
            activity.startActivityForResult(intent, activity.REQUEST_WEB)
        }
        return Unit
    }

    /**
     * Sorts cards by ascending displayOrder; a null order throws.
     */
    inner class DisplayOrderComparator : Comparator<Pathway> {

        override fun compare(o1: Pathway, o2: Pathway): Int {
            return ((o1.displayOrder!!).compareTo(o2.displayOrder!!))
        }
    }

    /**
     * Builds pathwayArrayList from the stored step details, progress rows and prerequisites of
     * nodeId, and loads nodeDetail, then calls initView. It runs once, three seconds after
     * onCreate.
     */
    private fun setPathways() {
        // Gets one entry per stored step, so the End card's displayOrder is the step count plus
        // one. Five steps give End the order 6, which sorts last when the step orders run from 1
        // to 5.
        val displayOrderList = ArrayList<Int>()
        if (intent != null) {
            // A null step list makes the loop below throw; an empty one leaves only the End card.
            val stepDetails: List<StepDetail?>? =
                DownloadHelper.getAllCoursesDao(SignifyApp.Companion).getStepDetails(nodeId)
          val employeeProgressList: List<EmployeeProgress?>? =
                DownloadHelper.getAllCoursesDao(SignifyApp.Companion).getEmployeeProgress(nodeId)

            nodeDetail = DownloadHelper.getAllCoursesDao(SignifyApp.Companion).getNodeDetail(nodeId)
            employeeNodeStatus = DownloadHelper.getAllCoursesDao(SignifyApp.Companion).getEmployeeNodeStatus(nodeId)
            node_title = intent.getStringExtra("NODE_PATHWAY")
            // stepIds collects the children of every step with content for the filter below.
            for (i in stepDetails?.indices!!) {
                try {
                    if (stepDetails[i]!!.content != null) {
                        stepIds = stepIds.orEmpty() + stepDetails[i]!!.content!!.children!!
                    }
                } catch (e: Exception) {
                    e.message
                }
                val pathway = Pathway()
                pathway.title = stepDetails?.get(i)!!.title
                var stepPrerequisites: List<StepPrerequisite>? =
                    DownloadHelper.getAllCoursesDao(SignifyApp.Companion)
                        .getStepPrerequisite(stepDetails[i]!!.stepId)
                pathway.stepPrerequisites = stepPrerequisites

                // A completed progress row for this step marks it Completed. Other rows lead to
                // the prerequisite check, unless the step is already Completed, where any
                // prerequisite explicitly not completed gives Lock, and otherwise Pending.
                val employeeProgressListSize = employeeProgressList!!.size
                for (a in 0 until employeeProgressListSize) {
                    if (employeeProgressList[a]!!.isCompleted == true) {
                        if (stepDetails[i]!!.stepId == employeeProgressList[a]!!.stepId) {
                            pathway.content_status = "Completed"
                        }
                    } else if (pathway.content_status != "Completed") {
                        var prerequisitListSize = stepPrerequisites!!.size
                        if (prerequisitListSize > 0) {
                            for (k in 0 until prerequisitListSize) {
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
                            // Whatever the status, the progress row for this step supplies its
                            // step type status, sync flag and status date.
                            val employeeStepId: Int? = employeeProgressList[a]!!.stepId
                            if (stepDetails[i]!!.stepId == employeeStepId) {
                                pathway.stepTypeStatus = employeeProgressList[a]!!.stepTypeStatus!!
                                pathway.isSync = employeeProgressList[a]!!.isSync
                                pathway.status_date = employeeProgressList[a]!!.statusDate

                        }

                }

                pathway.id = stepDetails[i]!!.stepId
                pathway.descriptionHeader = stepDetails[i]!!.descriptionHeader
                pathway.nodeId = nodeId
                pathway.nodeTitle = node_title
                // A step without a stored user-content row gets no user content; the exception
                // from the !! is dropped.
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

                // nodeDetail must be stored for nodeId, or this throws and setPathways stops
                // before initView.
                pathway.setRating(nodeDetail!!.overallRating);
                pathway.content = stepDetails[i]!!.content
                pathway.description = stepDetails[i]!!.description
                pathway.type = stepDetails[i]!!.type
                if (!TextUtils.isEmpty(stepDetails[i]!!.fileUrl)) {
                    pathway.file_url = stepDetails[i]!!.fileUrl
                }
                // displayOrder must be stored. The End card's order is derived from the size of
                // displayOrderList.
                pathway.displayOrder = stepDetails[i]!!.displayOrder!!.toInt()
                displayOrderList.add(stepDetails[i]!!.displayOrder!!.toInt())
                pathwayArrayList.add(pathway)


            }

            // Filtering builds a new list and swaps it in, so the remaining cards keep their
            // database order until the sort.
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
        // The End card is added after filtering, so it can never be removed as a child. Any
        // exception here, such as a null nodeDetail, is only printed, and the list is shown
        // without End.
        try {
            val pathway = Pathway()
            pathway.title = getString(R.string.end_of_pathway)
            pathway.nodeId = nodeId
            pathway.isSync = true
            pathway.setNodeTitle(node_title)
            pathway.content_status = "End"
            pathway.setRating(nodeDetail!!.overallRating);
            pathway.displayOrder = displayOrderList.size + 1
            pathwayArrayList.add(pathway)
            // Collections.sort is stable, so cards with equal displayOrder keep their database
            // order.
            Collections.sort(pathwayArrayList, DisplayOrderComparator())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // initView needs the finished list, because it creates one tab per card and reads the
        // first card.
        initView()
        hideLoading()


    }

    /**
     * Shows the step view, the current card's title and a counter that includes the End card:
     * position 2 of 6 cards shows Step 3/6. The title comes from currentSelectedPosition, so
     * callers set that first. The resulting onPageSelected calls back here with the same position,
     * so the repetition stops.
     */
    private fun setStepNo(position: Int) {
        iv_current_home.visibility=View.INVISIBLE
        fl_home_inside.visibility=View.GONE
        llChooseStep.visibility=View.VISIBLE
        fl_tab.visibility = View.VISIBLE
        try {
            tvType.text = pathwayArrayList.get(currentSelectedPosition).getTitle()
        } catch (e: java.lang.Exception) {

        }
        tvSteps.text = "Step " + (position + 1) + "/" + pathwayArrayList.size
        viewPager.setCurrentItem(position)
    }

    /**
     * Marks one card complete, once; a card already Completed is left alone. It saves the last
     * attempted step and updates the card status, tab icon, stored progress and the prerequisite
     * rows that name this step. It then picks the viewed status for the step type, redraws the
     * card, reports to the server when connected, and recomputes the cards that depend on this
     * step.
     */
    private fun setToCompalete(pathway: Pathway?, position: Int) {
        if (!"Completed".equals(pathway?.content_status, true)) {
        // The node's stored last attempted step is what Continue jumps to the next time the node
        // is loaded.
        DownloadHelper.getAllCoursesDao(SignifyApp.Companion).updateLastStepAttempted(
            nodeId,
            pathwayArrayList[position].id,
            pathwayArrayList[position].title
        )

            pathwayArrayList[position].setContent_status("Completed");
            pathway?.setContent_status("Completed");
        pathway?.isSync = false


        val tabTitle = tabLayout.getTabAt(position)!!.customView!!.findViewById<TextView>(R.id.tab)
        val tabStatusIcon = tabLayout.getTabAt(position)!!.customView!!.findViewById<ImageView>(R.id.iv_status)
        // Step type statuses 34 and 43 keep their current tab look
        if ((pathway == null || pathway.getStepTypeStatus() != 34) && (pathway == null || pathway.getStepTypeStatus() != 43)
    ) {
            tabStatusIcon.setImageResource(R.drawable.tab_completed)
            tabTitle.setTextColor(applicationContext.getColor(R.color.white))
        }

        if (pathway != null) {
            val stepId = pathway.id
            val instance = SignifyApp.getInstance()
            val appDatabase = instance.appDatabase()
            val allCoursesDao = appDatabase.allCoursesDao()!!
            // The local progress row is changed before any server call, so the completion is kept
            // even when offline.
            allCoursesDao.setEmployeeProgressCompleted(stepId, true, false)
        }


        if (pathway != null) {
            // Prerequisite rows that point at this step are set completed. The next query returns
            // the step ids that are matched against the cards at the end of this method to
            // recompute their lock state.
            SignifyApp.getInstance().appDatabase().allCoursesDao()!!.updateStepPrerequisitesToCompleted(pathway.id, true)
        }


        val stepPrerequisiteCompaleted: List<Int?>? = pathway?.id?.let { stepId ->
            SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getStepPrerequisiteCompaleted(stepId)
        }

        val completed = StepCompleted()
        completed.setCompleted(true)
        completed.stepId =  pathway?.id!!


        val instanceNew = SignifyApp.getInstance()
        val allCoursestDao = instanceNew.appDatabase().allCoursesDao()!!
        allCoursestDao.setRecent(nodeId, true)


        var contentViewStatusObj: StepStatusType?
        val instance = SignifyApp.getInstance()
        val stepTypeDao = instance.appDatabase().stepTyepDao()!!
        // Comment steps use the STATUS_VIEWED status of their step type; all other steps ask
        // getStepTypeStatus with 3. Either lookup must find a row, or the !! below throws.
        val stepTypeId: Int = stepTypeDao.getStepTypeId(pathway?.type)
        if ("LINKITEM_COMMENT".equals(pathway?.type, ignoreCase = true)) {
            val iInstance = DownloadHelper.getStepTypeDao(SignifyApp.Companion)
            val preferenceHelper = PreferenceHelper.getInstance()!!
            val schemaId = preferenceHelper.schemaId
            contentViewStatusObj = iInstance.getStepTypeStatusCommnet(
                stepTypeId,
                "STATUS_VIEWED",
                schemaId!!.toInt()
            )
        } else {
            val iInstance = DownloadHelper.getStepTypeDao(SignifyApp.Companion)
            val preferenceHelper = PreferenceHelper.getInstance()!!
            val schemaId = preferenceHelper.schemaId
            contentViewStatusObj = iInstance.getStepTypeStatus(stepTypeId, 3, schemaId!!.toInt())
        }
        pathway?.setStepTypeStatus(contentViewStatusObj!!.stepTypeStatus!!)



            pathway?.setStatus_date(DateTimeUtil.getServerDateFormat(System.currentTimeMillis()))

        mCardAdapter!!.setToComplete(position,pathway)


            // The server is told only when the step type is known and a connection exists;
            // otherwise the completion stays local.
            if (stepTypeId != 0 && contentViewStatusObj != null) {
                completed.stepTypeStatus = contentViewStatusObj.stepTypeStatus!!
                if (Constant.isConnected()) {
                    setCompaltedOnServer(completed)
                }
            }

        // Each dependent card is locked if any of its prerequisites is still incomplete, and set
        // to Pending otherwise. Its tab is reset to the unselected icon and grey text, and its
        // card is redrawn. For example, step 12, whose only prerequisite is the step just
        // completed, becomes Pending.
        for (a in 0 until stepPrerequisiteCompaleted!!.size) {
            for (i in 0 until pathwayArrayList.size) {
                if (stepPrerequisiteCompaleted.get(a).toString() == pathwayArrayList.get(i).id.toString()) {

                    val stepPrerequisite: List<StepPrerequisite> =
                        DownloadHelper.getAllCoursesDao(SignifyApp.Companion)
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

    /**
     * Adds the pathway menu for as long as the screen is resumed. The favourite item also gets
     * this activity's onMenuItemClick. The download icon is tinted grey, and mutate keeps that
     * tint off other users of the same drawable.
     */
    private fun setupMenuProvider() {
        addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_pathway, menu)
                val favItem = menu.findItem(R.id.action_fav)
                favItem?.setOnMenuItemClickListener(this@PathwayActivity)
                // The favourite flag starts from the node's stored status, so a tap on a stored
                // favourite removes it.
                isFav = SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getEmployeeNodeStatus(nodeId)?.isFavourite == true
                if (isFav) {
                    favItem?.setTitle(R.string.remove_fav)
                    favItem?.setIcon(R.drawable.fill_favorite)
                }

                val item = menu.findItem(R.id.action_download)
                item?.icon?.let { drawable ->
                    drawable.mutate().setColorFilter(
                        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(applicationContext.getColor(R.color.icon_gray), BlendModeCompat.SRC_ATOP)
                    )
                }

            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // The activity's onOptionsItemSelected has already run for this click (the window
                // calls it before the menu providers); running it again undid a favourite at once.
                return false
            }

            override fun onPrepareMenu(menu: Menu) {

            }

            override fun onMenuClosed(menu: Menu) {

            }
        }, this,Lifecycle.State.RESUMED)
    }

    /**
     * Progress broadcasts carry a step id and a progress value, which are passed to the adapter;
     * an event without a stepId (-1) is ignored. The receiver is also registered for the
     * download-finished actions but acts only on DOWNLOAD_PROGRESS_UPDATE.
     */
    private fun setupProgressReceiver() {
        downloadProgressReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent?.action == "DOWNLOAD_PROGRESS_UPDATE") {
                    val stepId = intent.getIntExtra("stepId", -1)
                    val progress = intent.getIntExtra("progress", 0)

                    if (stepId != -1) {
                        mCardAdapter?.updateProgress(stepId, progress)
                    }
                }
            }
        }
    }

    /**
     * Read by setupTabIcons for its first label and by gotoPathwayHome as a card index. At its
     * initial 0, gotoPathwayHome reads the first card's step.
     */
    var i = 0

    /**
     * A left fling counts only when the home view is shown and the move is more horizontal than
     * vertical, at least 100 pixels leftwards, and faster than 500 pixels per second. A drag from
     * x 600 to 450 with 20 pixels of vertical movement at 800 px/s opens the first card. The same
     * fling on a card page returns false.
     */
    private fun setupSwipeGesture() {
        swipeGestureDetector =
            GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
                override fun onFling(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean {
                    if (e1 != null) {
                        val diffX = e2.x - e1.x
                        val diffY = e2.y - e1.y
                        // Check for horizontal swipe (left)
                        if (
                            abs(diffX) > abs(diffY) &&
                            diffX < -100 &&
                            abs(velocityX) > 500
                            && fl_home_inside.visibility == View.VISIBLE
                        ) {
                            // Swipe left
                            isSwipeHandled = true
                            navigateToStep(0, 0)
                            return true
                        }
                    }
                    return false
                }
            })
    }

    /**
     * Sorts summary rows by ascending displayOrder; a null order throws.
     */
    inner class DisplayOrderSummaryComparator : Comparator<ViewSummaryModel> {
        override fun compare(o1: ViewSummaryModel, o2: ViewSummaryModel): Int {
            return o1.displayOrder!!.compareTo(o2.displayOrder!!)
        }
    }

    /**
     * Sends the node's favourite flag to the server as a one-item list. The stored row is found
     * with getSingleFavEmployeeNode and must exist, as must nodeDetail. It is called only when
     * connected.
     */
    private fun syncFavourites(nodeDetail: NodeDetail?) {
        val dataToPost = ArrayList<FavouriteRequest>()
        val dao = SignifyApp.getInstance().appDatabase().allCoursesDao()!!
        val employeeNode = dao.getSingleFavEmployeeNode(nodeDetail!!.id!!, false)!!
        val request = FavouriteRequest()
        request.nodeId = employeeNode.nodeId!!
        request.isFavourite = employeeNode.isFavourite!!
        dataToPost.add(request)
        WebService.getInstance()!!.putFavourite(dataToPost, SyncFavouritesCallback(nodeDetail))
    }

    /**
     * Every event still reaches the views through super, except the closing event of a swipe that
     * has been handled.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event == null || swipeGestureDetector == null) {
            return super.dispatchTouchEvent(event)
        }

        // Swipes are only tracked on the home view or on the first tab page
        val isActiveView = when {
            fl_home_inside.visibility == View.VISIBLE -> true
            fl_tab.visibility == View.VISIBLE && viewPager.currentItem == 0 -> true
            else -> false
        }

        if (isActiveView) {
            val view = if (fl_home_inside.visibility == View.VISIBLE) {
                fl_home_inside
            } else {
                fl_tab
            }

            // Get the view's location on screen
            val location = IntArray(2)
            view.getLocationOnScreen(location)

            val touchX = event.rawX
            val touchY = event.rawY

            // Check if touch is within the view bounds
            val isWithinBounds =
                touchX >= location[0] && touchX <= location[0] + view.width &&
                        touchY >= location[1] && touchY <= location[1] + view.height

            if (isWithinBounds) {
                // Reset swipe handled flag at the start of a new touch sequence
                if (event.action == MotionEvent.ACTION_DOWN) {
                    isSwipeHandled = false
                }

                // Get the event coordinates relative to the view
                val relativeEvent = MotionEvent.obtain(event)
                relativeEvent.offsetLocation(
                    -location[0].toFloat(),
                    -location[1].toFloat()
                )

                // Process the swipe gesture on the view's coordinates
                swipeGestureDetector!!.onTouchEvent(relativeEvent)
                // The detector worked on an offset copy, while super later receives the untouched
                // original. Recycling the copy returns it to the pool once the detector is done
                // with it.
                relativeEvent.recycle()

                // If swipe is handled, only consume the event at the end of the touch sequence
                if (isSwipeHandled && (event.action == MotionEvent.ACTION_UP ||
                            event.action == MotionEvent.ACTION_CANCEL)
                ) {
                    isSwipeHandled = false
                    return true
                }
            }
        }

        return super.dispatchTouchEvent(event)
    }

    /**
     * Builds the summary rows. A step whose progress is completed shows Completed. One whose
     * converted status date equals the fixed placeholder text shows Not Started, and any other
     * shows Not Completed. Steps and progress rows are paired by index, so both queries must
     * return the same steps in the same order; fewer progress rows than steps throws.
     */
    fun getSummaryAdapter(): ArrayList<ViewSummaryModel> {
        val mViewAdapterCountry = ArrayList<ViewSummaryModel>()
        val stepList = SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getStepDetails(nodeId)
        val employeeProgressList = SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getEmployeeProgress(nodeId)

        for (stepItem in stepList!!.indices) {
            val viewSummaryModel = ViewSummaryModel()
            viewSummaryModel.title = stepList[stepItem]!!.title
            if (employeeProgressList!![stepItem]!!.isCompleted == true) {
                viewSummaryModel.status = "Completed"
            } else {
                val currentTime = DateTimeUtil.changeServerDateToUser(employeeProgressList[stepItem]!!.statusDate!!)
                if (currentTime.equals("1900/01/01 12:00 AM", true)) {
                    viewSummaryModel.status = "Not Started"
                } else {
                    viewSummaryModel.status = "Not Completed"
                }
            }
            viewSummaryModel.dateTime = DateTimeUtil.changeServerDateToUser(employeeProgressList[stepItem]!!.statusDate!!)
            viewSummaryModel.displayOrder = stepList[stepItem]!!.displayOrder!!.toInt()
            mViewAdapterCountry.add(viewSummaryModel)
        }

        // Rows are sorted by display order after they are built, so the query order does not
        // affect the order in the dialog.
        Collections.sort(mViewAdapterCountry, DisplayOrderSummaryComparator())
        return mViewAdapterCountry
    }

    /**
     * Shows the home view with a fresh home fragment that replaces any earlier one. The
     * new-resources dot follows the stored detail of the card at index i, which must have a stored
     * row.
     */
    fun gotoPathwayHome() {
        fl_home_inside.visibility = View.VISIBLE
        iv_current_home.visibility = View.VISIBLE
        fl_tab.visibility = View.GONE
        tvSteps.visibility = View.GONE
        llChooseStep.visibility = View.GONE
        val stepsList = SignifyApp.getInstance().appDatabase().allCoursesDao()!!
            .getStepDetail(pathwayArrayList[i].id)!!
        if (stepsList.newadditionalresources == "true") {
            iv_home_new_dot.visibility = View.VISIBLE
        } else if (stepsList.newadditionalresources == "false") {
            iv_home_new_dot.visibility = View.GONE
        }
        val mNodeDetails = SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getNodeDetail(nodeId)!!

        val startFragment = StartProgrammesNewTabFragment()
        val args = Bundle()
        args.putInt("NODE_PATHWAY_ID", nodeId)
        args.putString("NODE_PATHWAY", mNodeDetails.title)
        args.putBoolean("NODE_CONTINUE", false)
        startFragment.arguments = args
        startFragment.setOnButtonClickListener(this)
        startFragment.setOnStepItemClickListener(this)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fl_home_inside, startFragment, null)
        transaction.setPrimaryNavigationFragment(startFragment)
        transaction.commit()
    }

    /**
     * Does nothing when the dialog is absent or not showing. Errors from dismiss are printed, not
     * thrown.
     */
    fun newHideLoading() {
        try {
            if (mNewProgressDialog != null && mNewProgressDialog!!.isShowing) {
                mNewProgressDialog!!.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Every non-OK result is ignored, except a cancelled file chooser: the class page's
        // pending callback is then answered with null, so that the page can ask again.
        if (resultCode == RESULT_OK) {
            // A video that returns OK is marked complete again. setToCompalete does nothing the
            // second time if onVedioClick already marked it.
            if (requestCode == REQUEST_VIDEO) {
                setToCompalete(videoPathway, videoPathwayPos)
            } else if (requestCode == REQUEST_WEB) {
                // After the web screen closes with OK, the opened step is refreshed from the
                // server.
                lastEditedSingle(pathwayWeb)
            }
            // results stays null unless this is a file-select result with a data string. Only a
            // file-select result answers the adapter's pending chooser callback, and only once.
            var results: Array<Uri>? = null
            if (requestCode == REQUEST_SELECT_FILE) {
                val dataString = try {
                    intent?.clipData
                    intent?.dataString
                } catch (e: Exception) {
                    null
                }
                if (dataString != null) {
                    results = arrayOf(Uri.parse(dataString))
                }
                mCardAdapter?.uploadMessage?.onReceiveValue(results)
                mCardAdapter?.uploadMessage = null
            }
        } else if (requestCode == REQUEST_SELECT_FILE) {
            mCardAdapter?.uploadMessage?.onReceiveValue(null)
            mCardAdapter?.uploadMessage = null
        }
    }

    /**
     * Continue jumps to the node's last attempted step when nodeDetail holds a positive id that is
     * also among the stored steps; otherwise it acts as Start. A stored step that is not a card,
     * such as a child step, makes getPathwayPositionByStepId return 0, so Continue then opens the
     * first card.
     */
    override fun onContinueButtonClick() {
        if (nodeDetail?.let { it.lastStepAttemptedId?.let { it > 0 } } == true) {
            val stepDetails =
                SignifyApp.getInstance().appDatabase().allCoursesDao()?.getStepDetails(nodeId)
            val stepId = stepDetails?.firstOrNull {
                it?.stepId == nodeDetail?.lastStepAttemptedId
            }?.stepId

            stepId?.let {
                val pathwayIndex = getPathwayPositionByStepId(it)
                if (pathwayIndex in 0 until pathwayArrayList.size) {
                    isHome = false
                    iv_current_home.visibility = View.INVISIBLE
                    fl_home_inside.visibility = View.GONE
                    llChooseStep.visibility = View.VISIBLE
                    fl_tab.visibility = View.VISIBLE
                    this.currentSelectedPosition = pathwayIndex
                    setStepNo(this.currentSelectedPosition)
                    setupTabIcons(currentSelectedPosition, true)
                    PreferenceHelper.getInstance()?.stepPostion =
                        this.currentSelectedPosition
                } else {
                    onStartButtonClick()
                }
            } ?: onStartButtonClick()
        } else {
            onStartButtonClick()
        }
    }

    /**
     * nodeId is read before anything queries it. The progress receiver is built before onResume
     * registers it, and the card list is built three seconds later inside the posted runnable. The
     * back callback is added last and sends every back press to the exit dialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent != null) {
            val id =
                intent.getIntExtra("NODE_PATHWAY_ID", 0)
            if (id > 0) {
                nodeId = id
            }
        }
        setContentView(R.layout.activity_pathway)
        setupProgressReceiver()

        showLoading()

        // After 3 seconds the pathways are set up and the loading dialog is dismissed.
        Handler(Looper.getMainLooper()).postDelayed({
            onCreateSetupPathways(this)
        }, 3000)

        connectionChangeReceiver?.let { registerNetworkBroadcast(it) }
        setupMenuProvider()

        onBackPressedDispatcher.addCallback { onCreateBackPressed(this@PathwayActivity, this) }
    }

    override fun onDestroy() {
        super.onDestroy()
        NotificationCenter.getInstance()!!.removeObserverAll("RATING_DATA")
    }

    override fun onLearningPortalClick() {
        val nodePathwayId = intent.getIntExtra("NODE_PATHWAY_ID", 0)
        nodeDetail = SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getNodeDetail(nodePathwayId)
        mCardAdapter?.saveExitDialog()
    }

    /**
     * Returning false lets the click continue to onOptionsItemSelected, which toggles the
     * favourite.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
        item.actionView = View(this)
        item.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {

            override fun onMenuItemActionExpand(item: MenuItem?): Boolean {
                return true
            }

            override fun onMenuItemActionCollapse(item: MenuItem?): Boolean {
                return true
            }
        })
        return false
    }

    /**
     * Handles home, favourite, classes, download and share. Each branch checks the item id on its
     * own, and the superclass always receives the item afterwards.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_home) {
            gotoPathwayHome()
        }
        //fav
        if (item.itemId == R.id.action_fav) {
            // The favourite change is stored locally first and sent with syncFavourites only when
            // connected. The filled icon is tinted with the primary colour from preferences.
            if (isFav) {
                isFav = false
                item.setTitle(R.string.add_fav)
                item.setIcon(R.drawable.favorite)
                SignifyApp.getInstance().appDatabase().allCoursesDao()!!.setFavourite(nodeId, false, false)
            } else {
                isFav = true
                item.setTitle(R.string.remove_fav)
                item.setIcon(R.drawable.fill_favorite)
                val drawable = item.icon as Drawable
                val mutableDrawable = drawable.mutate()
                mutableDrawable.setColorFilter(
                    BlendModeColorFilter(
                        Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor),
                        BlendMode.SRC_IN
                    )
                )
                SignifyApp.getInstance().appDatabase().allCoursesDao()!!.setFavourite(nodeId, false, true)
            }
            if (Constant.isConnected()) {
                syncFavourites(nodeDetail)
            }
        }
        if (item.itemId == R.id.action_classes) {
            if (intent != null) {
                // nodeId is reread from the intent here. The class step and its user content must
                // be stored; a missing one makes the !! throw, and the catch shows No Classes
                // Found.
                nodeId = intent.getIntExtra("NODE_PATHWAY_ID", 0)
                try {
                    val classStepDetail =
                        SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getClassStepDetail(nodeId)!!

                    if (classStepDetail.equals(null)) {
                        Toast.makeText(getApplicationContext(), "No Classes Found", Toast.LENGTH_LONG)
                    } else {
                        if (!isOnline(getApplicationContext())) {
                            offlineInfoDialog()
                        } else {
                            offflineDialog?.dismiss()
                            val userContent = SignifyApp.getInstance().appDatabase().allCoursesDao()!!.
                                getUserContent(classStepDetail.stepId)!!
                            val contentUrlClass = userContent.redirectUrl
                            val intent = Intent(this, SmartViewActivity::class.java)
                            intent.putExtra("CONTENT_URL", contentUrlClass)
                            intent.putExtra("STEP_TITLE", classStepDetail.title)
                            startActivity(intent)
                        }
                    }
                } catch (e: Exception) {
                    Toast.makeText(getApplicationContext(), "No Classes Found", Toast.LENGTH_LONG).show()
                }

            } else {
                Toast.makeText(getApplicationContext(), "No Classes Found", Toast.LENGTH_LONG).show()
            }
        }

        // The download dialog needs nodeDetail, which setPathways loads.
        if (item.itemId == R.id.action_download) {
            downloadPathwayDialog(nodeDetail)
        }

        //share course
        if (item.itemId == R.id.action_share) {
            // Without a course image a fixed pathway image under the company image URL and
            // company key is shared; otherwise the image path is appended to the base URL.
            if (TextUtils.isEmpty(nodeDetail?.imageUrl)) {
                val shareUrl =
                    Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance()!!.companyKey + "/pw-pathway"
                Constant.shareCourse(this, nodeDetail!!.title, nodeDetail!!.id!!, shareUrl)
            } else {
                val shareUrl =
                    PreferenceHelper.getInstance()!!.baseURL + nodeDetail?.imageUrl
                Constant.shareCourse(this, nodeDetail!!.title, nodeDetail!!.id!!, shareUrl)

            }
        }


        return super.onOptionsItemSelected(item)
    }

    /**
     * The connector passes the node id as text, and it must parse as an integer.
     */
    override fun onPathwayConnector(nodeId: String?) {
        getAllCoursesSystem(Integer.parseInt(nodeId!!))
    }

    override fun onRatingChange(ratingRequest: RatingRequest?, nodeId: Int) {
        putRating(ratingRequest!!,nodeId)
    }

    /**
     * Handles a card's download button. Movies and zip folders are checked at their local path and
     * downloaded from the base URL when missing. Other types compute their expected local file,
     * then either offer local use or a fresh download, or download by type when no file exists.
     * The step and position are kept for a later REQUEST_VIDEO result.
     */
    override fun onDownloadContent(pathway: Pathway?, position: Int, convertView: View?) {
        videoPathway = pathway
        videoPathwayPos = position

        if (videoPathway!!.type.equals("LINKITEM_SYSTEMMOVIE", true) ||
            videoPathway!!.type.equals("LINKITEM_ZIPFOLDER", true)) {
            val stepDetail = SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getStepDetail(
                videoPathway!!.id)!!
            if (videoPathway!!.type.equals("LINKITEM_SYSTEMMOVIE", true)) {
                val movieFile = File(ImageUploadDownloadConst.instance!!.dataFolder, videoPathway!!.id.toString() + ".mp4")

                // For step 42, the movie path is the data folder plus /42.mp4. An existing file
                // only has its path recorded on the step; no broadcast is sent, so the card is not
                // redrawn here.
                val swfFileName = Uri.parse(ImageUploadDownloadConst.instance!!.dataFolder + "/" + videoPathway!!.id + ".mp4").toString()
                val swfFile = File(swfFileName)
                if (swfFile.exists()) {
                    SignifyApp.getInstance().appDatabase().allCoursesDao()!!.updateDownloadFileUrl(
                        nodeId.toString(),
                        videoPathway!!.id.toString(),
                        ImageUploadDownloadConst.instance!!.dataFolder + "/" + videoPathway!!.id + ".mp4"
                    )
                } else {
                    val contentUrl = getContentUrl(videoPathway!!)
                    val url = Uri.parse(PreferenceHelper.getInstance()!!.baseURL + contentUrl).toString()
                    downloadDocumentProgressBar(
                        videoPathway!!.id,
                        videoPathway!!.nodeId,
                        url,
                        stepDetail
                    )
                }
            }
            if (videoPathway!!.type.equals("LINKITEM_ZIPFOLDER", true)) {
                // The zip's startup page is looked for under external storage, the parent folder,
                // the data folder and the content URL. If it exists, the user may open it locally
                // in LearningPortalWebViewActivity or download it again.
                val swfFileName =
                    Uri.parse(ImageUploadDownloadConst.instance!!.GetExternalStorage() + ImageUploadDownloadConst.instance!!.PARENT_FOLDER + ImageUploadDownloadConst.instance!!.DATA_FOLDER + getContentUrl(videoPathway!!) + "/" + videoPathway!!.getContent()!!.getStartupPage()).toString()
                val swfFile = File(swfFileName)
                if (swfFile.exists()) {
                    val dialog = MaterialDialog(this)
                    dialog.title(R.string.content_exist)
                    dialog.message(R.string.content_exist_msg)
                    dialog.positiveButton(R.string.user_from_local, click = {
                        val newIntent = Intent(this, LearningPortalWebViewActivity::class.java)
                        Log.e("Swf File Name", "SWf File >>>>> " + swfFile)

                        newIntent.putExtra("PATH_STRING", swfFile.absolutePath)
                        newIntent.putExtra("VIDEO_ID", videoPathway!!.id)
                        newIntent.putExtra("NODE_ID", videoPathway!!.nodeId)
                        startActivity(newIntent)
                        dialog.dismiss()
                    })
                    // The zip folder is downloaded again from its content URL, as against the
                    // single files below, which are downloaded by step type.
                    dialog.negativeButton(R.string.download_again_, click = { onDownloadContentDownloadDocument(videoPathway!!, this, stepDetail, it) })
                    dialog.show()

                    val buttonPositive = dialog.getActionButton(WhichButton.POSITIVE)
                    if (buttonPositive != null) {
                        buttonPositive.setTextColor(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor))
                    }
                    val buttonNegativePos = dialog.getActionButton(WhichButton.NEGATIVE)
                    if (buttonNegativePos != null) {
                        buttonNegativePos.setTextColor(getColor(R.color.black))
                    }

                } else {
                    val contentUrl = getContentUrl(videoPathway!!)
                    val url = Uri.parse(PreferenceHelper.getInstance()!!.baseURL + contentUrl).toString()
                    downloadDocumentProgressBar(
                        videoPathway!!.id,
                        videoPathway!!.nodeId,
                        url,
                        stepDetail
                    )
                }
            }
        } else {
            val stepDetail = SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getStepDetail(
                videoPathway!!.id)!!
            // The expected local file by type, matching the paths that onDownloadContentUpdateUrls
            // records: documents by extension or .pdf, movies .mp4, zip folders their startup
            // page, other types the learning-guide extension, and steps without content .pdf.
            val storageDir = if (stepDetail.content != null) {
                if (stepDetail.type.equals("LINKITEM_DOCUMENT", true) ||
                    (stepDetail.type.equals("LINKITEM_SHAREPOINT_DOCUMENT", true))
                ) {
                    stepDetail.content!!.documentExtention?.let {
                        if (stepDetail.content!!.documentExtention == "") {
                            File(
                                ImageUploadDownloadConst.instance!!.dataFolder,
                                videoPathway!!.id.toString() + ".pdf"
                            )
                        } else {
                            File(
                                ImageUploadDownloadConst.instance!!.dataFolder,
                                videoPathway!!.id.toString() + "." + stepDetail.content!!.documentExtention
                            )
                        }
                    }
                } else if (stepDetail.type.equals("LINKITEM_SYSTEMMOVIE", true)) {
                    File(ImageUploadDownloadConst.instance!!.dataFolder, videoPathway!!.id.toString() + ".mp4")
                } else if (stepDetail.type.equals("LINKITEM_ZIPFOLDER", true)) {
                    File(Uri.parse(ImageUploadDownloadConst.instance!!.GetExternalStorage() + ImageUploadDownloadConst.instance!!.PARENT_FOLDER + ImageUploadDownloadConst.instance!!.DATA_FOLDER + getContentUrl(videoPathway!!) + "/" + videoPathway!!.getContent()!!.getStartupPage()).toString())
                } else {
                    File(
                        ImageUploadDownloadConst.instance!!.dataFolder, videoPathway!!.id.toString() + "." + stepDetail.content!!.learningGuideExtention)
                }
            } else {
                File(ImageUploadDownloadConst.instance!!.dataFolder, videoPathway!!.id.toString() + ".pdf")
            }
            if (storageDir!!.exists()) {
                val dialog = MaterialDialog(this)
                dialog.title(R.string.content_exist)
                dialog.message(R.string.content_exist_msg)
                // "View from local" records the local copy's path, while "download again" starts
                // the download by step type.
                dialog.positiveButton(R.string.view_from_local, click = { onDownloadContentUpdateUrls(stepDetail, this, videoPathway!!, it) })
                dialog.negativeButton(R.string.download_again_, click = { onDownloadContentDownloadStep(videoPathway!!, this, stepDetail, it) })
                dialog.show()

                val buttonPositive = dialog.getActionButton(WhichButton.POSITIVE)
                if (buttonPositive != null) {
                    buttonPositive.setTextColor(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor))
                }
                val buttonNegativePos = dialog.getActionButton(WhichButton.NEGATIVE)
                if (buttonNegativePos != null) {
                    buttonNegativePos.setTextColor(getColor(R.color.black))
                }
            } else if (videoPathway!!.type.equals("LINKITEM_DOCUMENT", true) ||
                videoPathway!!.type.equals("LINKITEM_SHAREPOINT_DOCUMENT", true)
            ) {
                // With no local file, the download URL is chosen by type in the same order as
                // onDownloadContentDownloadStep. Here it is built from the base URL in
                // preferences, a slash, the version and the document path.
                if (getDocumentId(videoPathway!!) != null) {
                    if (videoPathway!!.file_url != null) {
                        if (videoPathway!!.getContent()!!.documentType != null) {
                            val url = PreferenceHelper.getInstance()!!.baseURL + "/" + ConfigBuildType.version +
                                    "/Documents/PathwayDocuments/" + getDocumentId(videoPathway!!)
                            downloadDocumentProgressBar(
                                videoPathway!!.id,
                                videoPathway!!.nodeId,
                                url,
                                stepDetail
                            )
                        }
                    } else if (getContentUrl(videoPathway!!) != null) {
                        if (videoPathway!!.content!!.contentUrl != "") {
                            val url = Uri.parse(videoPathway!!.content!!.contentUrl).toString()
                            downloadDocumentProgressBar(
                                videoPathway!!.id,
                                videoPathway!!.nodeId,
                                url,
                                stepDetail
                            )
                        } else if (videoPathway!!.content!!.contentUrl.equals(null, false)) {
                            if (videoPathway!!.content!!.documentType == "application/pdf") {
                                val url =
                                    PreferenceHelper.getInstance()!!.baseURL + "/" + ConfigBuildType.version +
                                            "/Documents/PathwayDocuments/" + getDocumentId(videoPathway!!)
                                downloadDocumentProgressBar(
                                    videoPathway!!.id,
                                    videoPathway!!.nodeId,
                                    url,
                                    stepDetail
                                )
                            }
                        } else {
                            val url =
                                PreferenceHelper.getInstance()!!.baseURL + "/" + ConfigBuildType.version +
                                        "/Documents/PathwayDocuments/" + getDocumentId(videoPathway!!)
                            downloadDocumentProgressBar(
                                videoPathway!!.id,
                                videoPathway!!.nodeId,
                                url,
                                stepDetail
                            )
                        }
                    } else {
                        val url =
                            PreferenceHelper.getInstance()!!.baseURL + "/" + ConfigBuildType.version +
                                    "/Documents/PathwayDocuments/" + getDocumentId(videoPathway!!)
                        downloadDocumentProgressBar(
                            videoPathway!!.id,
                            videoPathway!!.nodeId,
                            url,
                            stepDetail
                        )
                    }
                }
            } else if (videoPathway!!.type.equals("LINKITEM_LEARNINGGUIDE", true)) {
                val learningGuid = videoPathway!!.getContent()!!.getLearningGuideId()
                val baseUrl = PreferenceHelper.getInstance()!!.baseURL
                val version = ConfigBuildType.version
                val url = baseUrl + "/" + version + "/Documents/LearningGuides/" + learningGuid
                downloadDocumentProgressBar(videoPathway!!.id, videoPathway!!.nodeId, url, stepDetail)
            } else if (videoPathway!!.type.equals("LINKITEM_CERTIFICATIONPOINT", true)) {
                // Certificates download from the base URL joined directly with the certificate
                // URL, with no slash or version added.
                val certUrl = PreferenceHelper.getInstance()!!.baseURL + videoPathway!!.userContent!!.certificateUrl
                downloadDocumentProgressBar(videoPathway!!.id, videoPathway!!.nodeId, certUrl, stepDetail)
            }
        }
    }

    /**
     * Receivers are registered only while the screen is resumed, so download broadcasts sent while
     * another screen such as SmartViewActivity is in front are not handled here.
     */
    override fun onPause() {
        super.onPause()
        val localBroadcastManager = LocalBroadcastManager.getInstance(this)
        localBroadcastManager.unregisterReceiver(downloadProgressReceiver)
        localBroadcastManager.unregisterReceiver(downloadReceiver)
    }

    override fun onResume() {
        super.onResume()
        val mIntentFilter = IntentFilter()
        mIntentFilter.addAction("DOWNLOAD_PROGRESS_UPDATE")
        mIntentFilter.addAction("LINKITEM_SYSTEMMOVIE")
        mIntentFilter.addAction("LINKITEM_ZIPFOLDER")
        mIntentFilter.addAction("LINKITEM_DOCUMENT")
        val localBroadcastManager = LocalBroadcastManager.getInstance(this)
        localBroadcastManager.registerReceiver(downloadProgressReceiver, mIntentFilter)
        // A finished download (one of the per-type actions) refreshes its step's card and closes the loading dialog.
        val downloadFilter = IntentFilter("LINKITEM_SYSTEMMOVIE")
        downloadFilter.addAction("LINKITEM_ZIPFOLDER")
        downloadFilter.addAction("LINKITEM_DOCUMENT")
        localBroadcastManager.registerReceiver(downloadReceiver, downloadFilter)
    }

    /**
     * Marks the SCORM step complete before opening it, so the completion is recorded even if the
     * web screen closes without a result. The screen opened is given the user content's redirect
     * URL. Offline, only the offline dialog appears and nothing is recorded.
     */
    override fun onScormSelection(pathway: Pathway?, position: Int) {
        SignifyApp.getInstance().setIsScormselected(true)
        pathwayWeb = pathway
        pathwayWebPos = position
        isScormSelected = true
        if (Constant.isConnected()) {
            offflineDialog?.dismiss()
            setToCompalete(pathwayWeb, pathwayWebPos)
            val intent = Intent(getApplicationContext(), SmartViewActivity::class.java)
            val contentUrlClass = pathway!!.userContent!!.redirectUrl
            intent.putExtra("CONTENT_URL", contentUrlClass)
            intent.putExtra("STEP_TITLE", pathway.title)
            intent.putExtra("STEP_ID", pathway.id)
            startActivityForResult(intent, REQUEST_WEB)

        } else {
            offlineInfoDialog()

        }
    }

    /**
     * Start always opens the first card, whatever step was attempted before.
     */
    override fun onStartButtonClick() {
        if (pathwayArrayList != null && pathwayArrayList.isNotEmpty()) {
            isHome = false
            iv_current_home.visibility = View.INVISIBLE
            fl_home_inside.visibility = View.GONE
            llChooseStep.visibility = View.VISIBLE
            fl_tab.visibility = View.VISIBLE
            currentSelectedPosition = 0
            setStepNo(0)
            setupTabIcons(currentSelectedPosition, true)
            PreferenceHelper.getInstance()?.setStepPostion(currentSelectedPosition)


        }
    }

    override fun onStepCompleted(pathway: Pathway?, position: Int) {
        setToCompalete(pathway, position)
    }

    override fun onStepItemClick(position: Int, index: Int) {
        navigateToStep(position, index)
    }

    override fun onVedioClick(videoPathway: Pathway?, videoPathwayPos: Int) {
        this.videoPathway = videoPathway
        this.videoPathwayPos = videoPathwayPos
        if (!TextUtils.isEmpty(videoPathway!!.file_url)) {
            setToCompalete(this.videoPathway, this.videoPathwayPos)
            val filePath = "file://" + File(applicationContext.getExternalFilesDir(null), videoPathway.file_url).toString()
            val intent = Intent(applicationContext, FullscreenVideoActivity::class.java)
            intent.putExtra("VIDEO_PATH", filePath)
            startActivityForResult(intent, REQUEST_VIDEO)
        }
    }

    override fun onViewSummary() {
        showViewSummaryDialog()
    }

    /**
     * Opens web-type steps. Zip folders, certificates and all other types each need a connection
     * and mark the step complete just before SmartViewActivity starts for a REQUEST_WEB result.
     * The fields set here let getUserStep refresh only this card afterwards.
     */
    override fun onWebStepSelected(pathwayWeb: Pathway?, pathwayWebPos: Int, view: CustomTextView?) {
        this.pathwayWeb = pathwayWeb
        this.pathwayWebPos = pathwayWebPos
        isWebStepSelected = true

        if (pathwayWeb!!.type.equals("LINKITEM_ZIPFOLDER", ignoreCase = true)) {
            try {
                val smartViewWebUrl = Uri.parse(
                    pathwayWeb.file_url + "/" + pathwayWeb.content!!.startupPage
                )
                    .toString()
                // The local startup page only decides whether the step may open at all; the screen
                // is always given the user content's redirect URL.
                val contentUrl: String?
                val filePath = File(smartViewWebUrl)
                if (filePath.exists()) {
                    contentUrl = "file://" + pathwayWeb.file_url + "/" + pathwayWeb.content!!.startupPage
                } else {
                    contentUrl = pathwayWeb.content!!.redirectUrl
                }
                if(!TextUtils.isEmpty(contentUrl)){
                    if (!isOnline(this)) {
                        offlineInfoDialog()
                        return
                    } else {
                        offflineDialog?.dismiss()
                        setToCompalete(pathwayWeb, pathwayWebPos)
                        val intent =
                            Intent(applicationContext, SmartViewActivity::class.java)
                        intent.putExtra("CONTENT_URL", pathwayWeb.userContent!!.redirectUrl)
                        intent.putExtra("STEP_TITLE", pathwayWeb.title)
                        intent.putExtra("STEP_ID", pathwayWeb.id)
                        startActivityForResult(intent, REQUEST_WEB)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (pathwayWeb.type.equals("LINKITEM_CERTIFICATIONPOINT", ignoreCase = true)) {
            val baseurl: String =
                DownloadHelper.getSystemBaseUrl(PreferenceHelper.Companion)
            val url = pathwayWeb.userContent!!.certificateUrl
            // Every tilde is removed from the certificate path before it is joined to the system
            // base URL, so ~/Certs/7.pdf becomes the base URL plus /Certs/7.pdf.
            val URL = baseurl + url.replace("~".toRegex(), "")
            // The local certificate is looked for in a folder named after the step id under the
            // app's external files folder, in a file named .pdf.
            val filePath = File(
                applicationContext.getExternalFilesDir(null),
                pathwayWeb.id.toString() + "/" + ".pdf"
            )
            if (filePath.exists()) {
                /*local content*/
                val dialog = MaterialDialog(this)
                dialog.title(R.string.content_exist)
                dialog.message(R.string.content_exist_msg)
                dialog.positiveButton(R.string.user_from_local, click = {
                    setToCompalete(pathwayWeb, pathwayWebPos)
                    val intent =
                        Intent(applicationContext, SmartViewActivity::class.java)
                    intent.putExtra("CONTENT_URL", filePath)
                    intent.putExtra("STEP_TITLE", pathwayWeb.title)
                    intent.putExtra("STEP_ID", pathwayWeb.id)
                    startActivityForResult(intent, REQUEST_WEB)
                })

                dialog.negativeButton(R.string.download_again_,click = {
                    dialog.dismiss()
                    if (!isOnline(applicationContext)) {
                        offlineInfoDialog()
                        return@negativeButton
                    }
                    offflineDialog?.dismiss()

                    setToCompalete(pathwayWeb, pathwayWebPos)
                    val intent = Intent(applicationContext, SmartViewActivity::class.java)
                    intent.putExtra("CONTENT_URL", URL)
                    intent.putExtra("STEP_TITLE", pathwayWeb.title)
                    intent.putExtra("STEP_ID", pathwayWeb.id)
                    startActivityForResult(intent, REQUEST_WEB)
                })
                dialog.show()
                dialog.getActionButton(WhichButton.POSITIVE)
                    .setTextColor(Color.parseColor(PreferenceHelper.getInstance()!!.getPrimaryColor()))
                dialog.getActionButton(WhichButton.NEGATIVE)
                    .setTextColor(getColor(R.color.black))
            } else {
                if (!isOnline(applicationContext)) {
                    offlineInfoDialog()
                } else {
                    offflineDialog?.dismiss()
                    val baseurl: String =
                        DownloadHelper.getSystemBaseUrl(PreferenceHelper.Companion)
                    val url = pathwayWeb.userContent!!.certificateUrl
                    val baseurl1 = baseurl + url.replace("~".toRegex(), "")
                    setToCompalete(pathwayWeb, pathwayWebPos)
                    val intent = Intent(applicationContext, SmartViewActivity::class.java)
                    intent.putExtra("CONTENT_URL", baseurl1)
                    intent.putExtra("STEP_TITLE", pathwayWeb.title)
                    intent.putExtra("STEP_ID", pathwayWeb.id)
                    startActivityForResult(intent, REQUEST_WEB)
                }
            }
        } else {
            // Other types always open the user content's redirect URL, and only when online.
            if (!isOnline(applicationContext)) {
                offlineInfoDialog()
            } else {
                offflineDialog?.dismiss()
                val url_ = pathwayWeb.userContent!!.redirectUrl
                setToCompalete(pathwayWeb, pathwayWebPos)
                val intent = Intent(applicationContext, SmartViewActivity::class.java)
                intent.putExtra("CONTENT_URL", url_)
                intent.putExtra("STEP_TITLE", pathwayWeb.title)
                intent.putExtra("STEP_ID", pathwayWeb.id)
                startActivityForResult(intent, REQUEST_WEB)
            }
        }
    }

    /**
     * Updates the tab views for every card. With fromHome true, it reuses the tabs' current views
     * and only moves the current-step marker to selectedPosition. With false, it inflates new
     * views, sets the number, marker and status icon, and installs them with setCustomView. Both
     * paths need the tabs that setupWithViewPager created.
     */
    fun setupTabIcons(selectedPosition: Int, fromHome: Boolean) {
        pathwayArrayList.toString()
        val tabOne = LayoutInflater.from(this)
            .inflate(R.layout.custom_tab, null)
        tabOne.findViewById<TextView>(R.id.tab).text =
            (i + 1).toString()

        val tabTwoCurrent = tabOne.findViewById<ImageView>(R.id.iv_current)
        val ivCurrentPoint: ImageView = tabOne.findViewById(R.id.iv_current_point)
        tabTwoCurrent.backgroundTintList = ColorStateList.valueOf(
            Color.parseColor(
                PreferenceHelper.getInstance()!!.getPrimaryColor()
            )
        )
        ivCurrentPoint.backgroundTintList = ColorStateList.valueOf(
            Color.parseColor(
                PreferenceHelper.getInstance()!!.getPrimaryColor()
            )
        )
        // For every step, the stored step detail decides the "new" tag and the due-date warning on
        // that step's tab view: the tab's own one when fromHome, else the one built for it below.
        for (j in pathwayArrayList.indices) {
            val tabView = if (fromHome) tabLayout.getTabAt(j)!!.customView!! else LayoutInflater.from(this)
                .inflate(R.layout.custom_tab, null)
            val ivWarring = tabView.findViewById<ImageView>(R.id.iv_warring)
            val ctTagTab: CustomTextView = tabView.findViewById(R.id.ct_new_tag_tab)
           val suspendSyncStatus= pathwayArrayList[j].content_status
                // The new tag shows when the stored newadditionalresources is true. The warning
                // icon is considered only when that value is false and a due date exists, and it
                // shows unless getDaysgo reports dateAfter. A card without a stored step keeps the
                // layout's defaults.
                if (DownloadHelper.getAllCoursesDao(SignifyApp.Companion).getStepDetail(pathwayArrayList[j].id) != null) {
                    val stepDetail = DownloadHelper.getAllCoursesDao(SignifyApp.Companion).getStepDetail(pathwayArrayList[j].id)!!
                    if (stepDetail.newadditionalresources == "true") {
                        ctTagTab.visibility = View.VISIBLE
                    } else {
                        if (stepDetail.duedate != null &&
                            stepDetail.newadditionalresources == "true"
                        ) {
                            ivWarring.visibility = View.INVISIBLE
                            ctTagTab.visibility = View.INVISIBLE
                        } else if (stepDetail.newadditionalresources == "false"
                        ) {
                            ctTagTab.visibility = View.INVISIBLE
                            if (stepDetail.duedate != null) {
                                if (DateTimeUtil.getDaysgo(
                                        stepDetail.duedate!!
                                    ).equals("dateAfter", ignoreCase = false)
                                ) {
                                    ivWarring.visibility = View.INVISIBLE
                                } else {
                                    ivWarring.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                }
            if (fromHome) {
                iv_current_home.visibility = View.INVISIBLE
                val ivCurrent: ImageView = tabLayout.getTabAt(j)!!.customView!!.findViewById(R.id.iv_current)
                val ivCurrentPoint1: ImageView = tabLayout.getTabAt(j)!!.customView!!.findViewById(R.id.iv_current_point)
                if (j == selectedPosition) {
                    ivCurrent.visibility = View.VISIBLE
                    ivCurrentPoint1.visibility = View.VISIBLE
                } else {
                    ivCurrent.visibility = View.INVISIBLE
                    ivCurrentPoint1.visibility = View.INVISIBLE
                }

            } else {
                var suspend_sync_status= pathwayArrayList[j].content_status
                val tabThree = tabView
                val tvPosition = tabThree.findViewById<TextView>(R.id.tab)
                tvPosition.text = (j + 1).toString()
                val ivCurrent = tabThree.findViewById<ImageView>(R.id.iv_current)
                val ivCurrentPoint1: ImageView = tabThree.findViewById(R.id.iv_current_point)
                // When the step-tab preference is false, as movePrevious sets it on going home, no
                // tab shows the current-step marker.
                if (PreferenceHelper.getInstance()?.isStepTabSelect() == false) {
                    ivCurrent.visibility = View.INVISIBLE
                    ivCurrentPoint1.visibility = View.INVISIBLE
                } else {
                    if (j == selectedPosition) {
                        ivCurrent.visibility = View.VISIBLE
                        ivCurrentPoint1.visibility = View.VISIBLE
                    } else {
                        ivCurrent.visibility = View.INVISIBLE
                        ivCurrentPoint1.visibility = View.INVISIBLE
                    }
                }
                val ivStatus = tabThree.findViewById<ImageView>(R.id.iv_status)
                // The status icon follows content_status first (Completed, Due, Lock, End,
                // compared without regard to case), and End shows the flag with the number hidden.
                // Any other status falls back to stepTypeStatus.
                if (pathwayArrayList[j].content_status.equals("Completed", ignoreCase = true)
                ) {
                     suspend_sync_status=pathwayArrayList[j].content_status
                    PreferenceHelper.getInstance()!!.schemaId!!.toInt()
                    pathwayArrayList[j].stepTypeStatus
                    ivStatus.setImageResource(R.drawable.tab_completed)
                    tvPosition.setTextColor(applicationContext.getColor(R.color.white))
                } else if (pathwayArrayList[j].content_status.equals("Due", ignoreCase = true)) {
                    suspend_sync_status= pathwayArrayList[j].content_status
                    ivStatus.setImageResource(R.drawable.tab_due)
                    tvPosition.setTextColor(applicationContext.getColor(R.color.white))
                } else if (pathwayArrayList[j].content_status.equals("Lock", ignoreCase = true)
                ) {
                    suspend_sync_status =pathwayArrayList[j].content_status
                    ivStatus.setImageResource(R.drawable.tab_unselected)
                    tvPosition.setTextColor(applicationContext.getColor(R.color.graytext))
                } else if (pathwayArrayList[j].content_status.equals("End", ignoreCase = true)
                ) {
                    suspend_sync_status = pathwayArrayList[j].content_status
                    ivStatus.setImageResource(R.drawable.ic_gray_flag)
                    tvPosition.visibility = View.INVISIBLE
                    tvPosition.setTextColor(applicationContext.getColor(R.color.green))
                } else {
                    if (pathwayArrayList[j].stepTypeStatus == 33) {
                        ivStatus.setImageResource(R.drawable.tab_completed)
                        tvPosition.setTextColor(applicationContext.getColor(R.color.white))
                    } else if (pathwayArrayList[j].stepTypeStatus == 43) {
                        ivStatus.setImageResource(R.drawable.tab_due)
                        tvPosition.setTextColor(applicationContext.getColor(R.color.white))
                    } else if (pathwayArrayList[j].stepTypeStatus == 34) {
                        ivStatus.setImageResource(R.drawable.tab_unselected)
                        tvPosition.setTextColor(applicationContext.getColor(R.color.graytext))
                    } else {
                        ivStatus.setImageResource(R.drawable.tab_unselected)
                        tvPosition.setTextColor(applicationContext.getColor(R.color.graytext))
                    }

                    suspend_sync_status = pathwayArrayList[j].content_status
                }

                // Installing the new view replaces the tab's old one. That is why the fromHome
                // path and checkPathway can later find these child views through
                // getTabAt(j).customView.
                tabLayout.getTabAt(j)!!.setCustomView(tabThree)

            }

        }
    }

    /**
     * Any dialog still showing is dismissed first, so at most one is open at a time; errors are
     * printed.
     */
    fun showNewLoading(context: Context) {
        try {
            newHideLoading()
            mNewProgressDialog = CustomProgressDialog(context, R.style.progress_dialog_text_style)
            mNewProgressDialog!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the pathway summary built by getSummaryAdapter in a scrollable dialog with only a
     * Cancel button. The list is looked up in the custom view after show, and its nested scrolling
     * is turned off.
     */
    fun showViewSummaryDialog() {
        val dialog = MaterialDialog(this)
        dialog.title(R.string.pathway_summary)
        dialog.customView(
            R.layout.view_summary_dialog,
            scrollable = true, horizontalPadding = true
        )

        dialog.negativeButton(R.string.cancel)

        dialog.show()
        dialog.getActionButton(WhichButton.NEGATIVE)
            .setTextColor(getColor(R.color.black54))
        val rv_view_summary =
            dialog.getCustomView().findViewById<RecyclerView>(R.id.rv_view_summary)
        rv_view_summary.isNestedScrollingEnabled = false
        val viewSummaryAdapter = ViewSummaryNewAdapter(this, getSummaryAdapter())
        rv_view_summary.layoutManager = LinearLayoutManager(this)
        rv_view_summary.itemAnimator = DefaultItemAnimator()
        rv_view_summary.adapter = viewSummaryAdapter
    }

    companion object {

        private const val TAG = "PathwayActivity"
    }
}
