package com.rensabex.activity.pathway.adapter

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.webkit.ValueCallback
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.rensabex.utils.DownloadHelper
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.pathway.interfaces.OnPathWayItemClick
import com.rensabex.customview.DownloadProgressDialog
import com.rensabex.fragments.learningportal.adapter.AdditionalResourceFilterAdapter
import com.rensabex.fragments.learningportal.adapter.MySectionAdapter
import com.rensabex.fragments.learningportal.listener.AdditionalResourceClickListener
import com.rensabex.fragments.learningportal.listener.OnDownloadClick
import com.rensabex.fragments.learningportal.listener.OnsearchClick
import com.rensabex.model.learningportal.AddResources.AddResourcesClassIdResponse
import com.rensabex.model.learningportal.AddResources.Content
import com.rensabex.model.learningportal.AddResources.DateItem
import com.rensabex.model.learningportal.AddResources.GeneralItem
import com.rensabex.model.learningportal.AddResources.ListItem
import com.rensabex.model.learningportal.AddResources.PojoOfJsonArray
import com.rensabex.model.learningportal.AddResources.SyncAddResResponse
import com.rensabex.model.learningportal.AddResources.addResSynRequest
import com.rensabex.model.learningportal.EmployeeNodeStatus
import com.rensabex.model.learningportal.NodeDetail
import com.rensabex.model.learningportal.StepDetail
import com.rensabex.model.pathway.Pathway
import com.rensabex.model.viewsummary.ViewSummaryModel
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.smartwebview.VideoEnabledWebChromeClient
import com.rensabex.smartwebview.VideoEnabledWebView
import com.rensabex.customview.CustomTextView
import com.rensabex.utils.Constant
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Html
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import com.rensabex.customview.CustomeLinearLayout
import com.rensabex.customview.recyclerview.BaseRecyclerListener
import com.rensabex.customview.recyclerview.FilterRecyclerView
import com.rensabex.fragments.learningportal.adapter.StepPrerequisiteAdapter
import com.rensabex.model.learningportal.StepPrerequisite
import com.rensabex.model.pathwaystep.StepStatusType
import com.rensabex.utils.DateTimeUtil
import com.rensabex.utils.TimeAgo
import com.rensabex.utils.safeGlide
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import net.cachapa.expandablelayout.ExpandableLayout
import android.widget.Toast
import com.rensabex.activity.pathway.NewPathwayActivity
import com.rensabex.activity.pathway.PathwayActivity
import com.rensabex.imagepicker.ImageUploadDownloadConst
import com.rensabex.model.pathwaystep.StepLastEdited
import com.rensabex.activity.learningportal.concatFourStrings
import com.rensabex.activity.learningportal.concatWithInteger
import com.rensabex.activity.learningportal.getBaseUrl
import com.rensabex.activity.learningportal.stepTypeMatches
import com.rensabex.model.learningportal.DownloadedNode
import com.rensabex.model.learningportal.EmployeeProgress
import com.rensabex.utils.ConfigBuildType
import com.rensabex.webservice.RemoteCallback
import com.rensabex.webservice.WebService
import retrofit2.Call
import android.util.Log
import com.rensabex.model.pathwaystep.StepsStructure
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.os.Environment
import android.os.Message
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewParent
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import androidx.core.content.FileProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.DefaultItemAnimator
import com.rensabex.customview.CustomButton
import com.rensabex.smartwebview.SmartViewActivity
import java.io.File
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import com.rensabex.activity.rating.RatingActivity
import com.rensabex.activity.startprogramme.ViewSummaryNewAdapter
import com.rensabex.customview.CustomCheckbox
import com.rensabex.model.learningportal.StepCompleted
import com.rensabex.model.rating.Rating
import com.rensabex.model.rating.RatingRequest
import com.rensabex.utils.NotificationCenter
import com.willy.ratingbar.ScaleRatingBar
import android.widget.ScrollView
import com.rensabex.activity.learningportal.createChooserIntent
import com.rensabex.activity.learningportal.getDocumentId
import android.graphics.drawable.Drawable
import android.os.Build
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import android.view.MenuItem
import android.widget.PopupMenu
import androidx.viewpager2.widget.ViewPager2
import android.view.ViewGroup
import android.widget.ProgressBar
import com.rensabex.utils.Constant.Companion.hideLoading
import okhttp3.ResponseBody
import java.util.Collections
import java.util.Comparator
import java.util.Locale
import java.util.regex.Pattern
import retrofit2.Response
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.rensabex.activity.learningportal.concatIntString
import com.rensabex.activity.learningportal.getContentUrl
import com.rensabex.activity.learningportal.getDataFolder
import android.os.StrictMode
import com.rensabex.activity.learningportal.FullscreenVideoActivity
import android.graphics.Bitmap
import android.view.Window
import android.webkit.WebResourceError
import androidx.appcompat.widget.AppCompatImageView

/**
 * The constructor's context must be a PathwayActivity when pathwayActivity is true and a
 * NewPathwayActivity when it is false, because file choosers, content screens and video players
 * are started through casts to those two types. onPathWayItemClick is the outside listener that
 * the card buttons call; the adapter's own OnPathWayItemClick, OnDownloadClick, resource-listener
 * and search methods serve the child adapters and dialogs it creates itself.
 */
class PathwayCardPagerAdapter(
    context: Activity,
    onPathWayItemClick: OnPathWayItemClick,
    pathwayActivity: Boolean
) : PagerAdapter(),
    OnPathWayItemClick,
    OnDownloadClick,
    PathwayCardAdapter,
    AdditionalResourceClickListener<ListItem>,
    OnsearchClick<AddResourcesClassIdResponse> {
    /**
     * Never reassigned in this class, so getBaseElevation reports 0 for every card.
     */
    private var baseElevation: Float = 0f
    /**
     * Pairs of resource id and grouping key built for the resource dialog; the key holds a
     * last-edited date in date mode and a resource type in type mode, and the list is cleared
     * before each rebuild so rows never stack.
     */
    private var myOptions: ArrayList<PojoOfJsonArray> = ArrayList()
    /**
     * Flat list given to MySectionAdapter: each grouping key becomes one DateItem header followed
     * by one GeneralItem per resource filed under that key, in the order the grouping map returns
     * them.
     */
    private var consolidatedList: ArrayList<ListItem> = ArrayList()
    /**
     * Public so the companion helpers and network callbacks can start activities and cast it to
     * the hosting pathway screen.
     */
    var context: Activity = context
    /**
     * The outside listener that receives card taps (step completed, download, web step, video,
     * connector, learning portal, rating); it is a different object from this adapter's own
     * listener methods.
     */
    private var onPathWayItemClick: OnPathWayItemClick =
        onPathWayItemClick
    /**
     * Selects which activity type context is cast to when a screen or chooser is launched: true
     * for PathwayActivity, false for NewPathwayActivity.
     */
    private var pathwayActivity: Boolean = pathwayActivity
    /**
     * One slot per entry of mData, holding the bound page root or null; addCardItem adds null,
     * bind fills the slot and destroyItem clears it, so getViewAdapter returns null for pages the
     * pager has not built or has already destroyed.
     */
    private val mViews: MutableList<LinearLayout?> = ArrayList()
    internal val pathwayArrayList = ArrayList<Pathway>()
    /**
     * Child steps of the grouping card bound last; getMultidata rebuilds it, checkPathway and
     * setToCompalete append to it, and downloadReceiver searches it by step id before refreshing
     * multiplePathwayAdapter.
     */
    private val pathwayList = ArrayList<Pathway>()
    /**
     * The steps shown as pager pages, in page order; getCount returns its size, instantiateItem
     * binds mData[position], and getPathwayFromStepId, getPathwayPosition and showDownloadProgress
     * search it by step id.
     */
    private val mData: MutableList<Pathway> = ArrayList()
    private val viewSummaryModelArrayList = ArrayList<ViewSummaryModel>()
    /**
     * Position and step of the content the user acted on last; set by onDownloadContent,
     * onScormSelection, onVedioClick and onWebStepSelected, and read by getUserStepSingle when it
     * continues into checkPathway.
     */
    private var videoPathwayPos = 0
    /**
     * lateinit, so reading it before any of those handlers has run throws
     * UninitializedPropertyAccessException; the only reader is reached after onScormSelection has
     * set it.
     */
    lateinit var videoPathway: Pathway
    /**
     * Never reassigned in this class, so getCountCard reports 0.
     */
    private var countCard = 0

    /**
     * Filled from allCoursesDao.additiondatas in bind and again in showStepAdditionalResources;
     * both read it with !!, so a missing row makes those blocks fall into their catch handling.
     */
    lateinit var getAdditionData: AddResourcesClassIdResponse
    /**
     * Sync rows (resource id with last-edited date) for the resources in the open dialog; bind
     * empties it after using it, and showStepAdditionalResources refills it with only the tapped
     * step's rows just before the dialog opens.
     */
    private var syncAddResRes: ArrayList<SyncAddResResponse>? = ArrayList<SyncAddResResponse>()
    /**
     * Resources shown in the dialog: every stored resource after bind, only the tapped step's
     * after showStepAdditionalResources; it is also the source for type grouping and for "all
     * resources" downloads.
     */
    var addResResponse: ArrayList<AddResourcesClassIdResponse>? = ArrayList<AddResourcesClassIdResponse>()
    /**
     * Mirrors the "all resources" checkbox; downloadChosenResources downloads everything in
     * addResResponse when it is true and no single resource is pending.
     */
    private var isChecked: Boolean = false
    /**
     * True once a single resource row was tapped (onItemClick) and false after a multi-selection
     * (onItemClicks); it takes priority over isChecked when the download icon is pressed.
     */
    private var isDownloaded = false
    /**
     * Set by onScormSelection; getUserStepSingle only continues into checkPathway when it is true
     * and no step changed on the server.
     */
    private var isScormSelected: Boolean = false

    /**
     * The loading view inflated in loadWebView and handed to VideoEnabledWebChromeClient.
     */
    lateinit var loadingView: View
    var addressAdapter: AdditionalResourceFilterAdapter? = null
    /**
     * Latest text typed into the resource dialog's search view, emptied when the search is closed.
     */
    var searchValue: String = ""
    /**
     * lateinit; assigned in bind only when allCoursesDao.additionCheckother returns a row, so it
     * stays unset when no such row exists.
     */
    lateinit var address: AddResourcesClassIdResponse
    /**
     * Class id chosen by getUserDownload, kept as text; lateinit until the first node with at
     * least one class is processed.
     */
    private lateinit var randomString: String
    /**
     * Extension of the last single resource tapped, with its leading dot as onItemClick compares
     * it (".pdf", ".mp4"); downloadChosenResources passes it as the second argument of
     * downloadSingle.
     */
    private var fileExtensions: String = ""
    /**
     * Name of the last tapped resource; downloadSingle passes it as the file name, and onItemClick
     * strips its whitespace to find the stored file.
     */
    private var fileName: String  = ""
    /**
     * Resource ids from the latest multi-selection (onItemClicks); null and 0 entries are skipped
     * when they are downloaded.
     */
    private var resIds: Array<Int?> = arrayOfNulls(0)
    /**
     * Sort mode picked in the popup during this session (1 by date, 2 by type); while it is 0 only
     * the stored preference decides which menu item is checked.
     */
    private var itemSelected: Int = 0
    // The class page's pending file chooser callback; the hosting screen answers it with the
    // chooser's result.
    var uploadMessage: ValueCallback<Array<Uri>>? = null
    /**
     * Assigned in loadWebView, where it replaces the plain WebChromeClient set earlier in the same
     * call.
     */
    lateinit var webChromeClient: VideoEnabledWebChromeClient
    /**
     * Reassigned by every bind to that card's wv_smartview, so loadWebView and setLinkItemClass
     * always act on the web view of the card bound most recently, not necessarily the visible one.
     */
    lateinit var wvSmartView: VideoEnabledWebView
    /**
     * Created anew by each offlineInfoDialog call and dismissed before content screens open.
     */
    private var offlineDialog: Dialog? = null
    /**
     * Main-thread handler that runs the download polling runnable every 500 ms.
     */
    val downloadProgressHandler = Handler(Looper.getMainLooper())

    /**
     * Content of the last tapped resource row; lateinit until onItemClick or onItemClicks has run.
     */
    lateinit var addContent: Content
    /**
     * Set per child step in getMultidata; after the loop it holds the node status of the last
     * child.
     */
    private var employeeNodeStatus: EmployeeNodeStatus? = null
    /**
     * Set per child step in getMultidata and read with !! in checkPathway, so checkPathway needs a
     * grouping card to have been bound first.
     */
    private var nodeDetail: NodeDetail? = null

    /**
     * Id of the single resource remembered by onItemClick; downloadSingle ignores 0.
     */
    private var resId: Int = 0
    /**
     * DownloadManager id of the file started from the class web view; -1 before any download.
     */
    private var currentDownloadId: Long = -1
    private var link: String? = null
    /**
     * Class id of the last node class iterated by lastEdited or getSystemStep.
     */
    private var classesID: Int = 0
    /**
     * Last row converted in syncAddResResponse before it is added to syncAddResResponses.
     */
    private lateinit var syncAddResResponse: SyncAddResResponse
    /**
     * The dialog's section adapter; the "all resources" checkbox calls setCheck on it with !!, so
     * additionalResourceDailog or sortMenuDialog must have built it before the box is toggled.
     */
    private var secAdapter: MySectionAdapter? = null
    private lateinit var addResRespons: addResSynRequest
    private lateinit var addResResponses: addResSynRequest
    /**
     * Set to false when the save-and-exit path finishes the activity.
     */
    private var fromScreenOff: Boolean = true
    /**
     * Progress dialog for downloads started in the class web view; showDownloadProgressDialog
     * replaces it and hideDownloadProgressDialog dismisses and clears it.
     */
    internal var downloadProgressDialog: DownloadProgressDialog? =
        null
    /**
     * Page root per position, filled in instantiateItem and removed in destroyItem;
     * showDownloadProgress finds pages here, so progress for a page that is not built is dropped.
     */
    private val viewHolders: MutableMap<Int, View> = mutableMapOf()

    /**
     * Last pair built for myOptions; lateinit until a dialog or sort rebuild has run.
     */
    private lateinit var pojoJson: PojoOfJsonArray
    /**
     * Adapter of the next-courses dialog; replaced each time nextDialog runs.
     */
    private var nextCoursesAdapter: NextCoursesAdapter? = null
    /**
     * The polling runnable currently posted, kept so stopDownloadProgressMonitoring can remove
     * exactly that callback.
     */
    private var downloadProgressRunnable: Runnable? = null
    /**
     * Created by setLinkItemGrouping for the child steps in pathwayList; null until a grouping
     * card is bound, and setToCompalete and downloadReceiver dereference it with !!.
     */
    var multiplePathwayAdapter: MultiplePathwayAdapter? = null
        private set
    /**
     * Round-robin index into a node's class ids, advanced by getUserDownload and wrapped back to 0
     * at the end of the list.
     */
    private var iterator = 0

    // Refreshes the file URL of a pathway once its step download has finished
    private val downloadReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Registered in instantiateItem for the "LINKITEM_SYSTEMMOVIE" action, which
        // onDownloadContent10 sends with STEP_ID as text. The id is compared without case to each
        // child step id in pathwayList, and a matching step takes the stored fileUrl only when it
        // is non-empty. The stored StepDetail is read with !!, and the refresh needs
        // multiplePathwayAdapter to exist, so the receiver depends on a grouping card having been
        // bound.
        override fun onReceive(context: Context, intent: Intent) {
            val stepId = intent.getStringExtra("STEP_ID")
            for (i in pathwayList.indices) {
                if (stepId.equals(pathwayList[i].id.toString(), ignoreCase = true)) {
                    val stepDetail: StepDetail = DownloadHelper.getAllCoursesDao(SignifyApp).getStepDetail(pathwayList[i].id)!!
                    if (!TextUtils.isEmpty(stepDetail.fileUrl)) {
                        pathwayList[i].file_url =stepDetail.fileUrl
                        multiplePathwayAdapter!!.addItem(i, pathwayList[i])
                    }
                }
            }
        }
    }

    /**
     * Grows with every sync response; syncAddResResponse inserts the whole list so far after each
     * added row.
     */
    private var syncAddResResponses: ArrayList<SyncAddResResponse> = ArrayList()
    /**
     * Per-class sync requests for the node being loaded; lastEdited and getSystemStep clear it
     * before adding one request per class.
     */
    private var syncResResponse: ArrayList<addResSynRequest> = ArrayList()
    /**
     * Requests for getAdditionalResource; lastEdited and getSystemStep add a class 0 request, and
     * getUserDownload clears the list and puts in one request for the class it picked.
     */
    private var addResResponseData: ArrayList<addResSynRequest> = ArrayList()

    /**
     * Opens the "lesson notes" dialog for whatever is loaded into syncAddResRes and
     * addResResponse. The list is built from the stored sort preference: 1 groups syncAddResRes by
     * last-edited date, 2 groups addResResponse by type, and any other value sets no adapter,
     * leaving the list empty. Example in date mode: rows (5,"A"), (7,"A"), (9,"B") give header A
     * with rows 5 and 7 and header B with row 9, with the headers in HashMap key order.
     */
    private fun additionalResourceDailog(context: Context) {
        val dialog = MaterialDialog(context)
        dialog.title(R.string.lesson_notes)
        dialog.customView(R.layout.addtional_dialog_pathway, scrollable = true, horizontalPadding = true)
        dialog.negativeButton(R.string.cancel)
        dialog.show()
        dialog.getActionButton(WhichButton.NEGATIVE)?.setTextColor(context.getColor(R.color.black54))
        val customView = dialog.getCustomView()!!
        val ivSort: ImageView = customView.findViewById(R.id.ic_sort_alphanumeric)
        val searchView: SearchView = customView.findViewById(R.id.iv_search)
        val ivDownload: ImageView = customView.findViewById(R.id.ic_download)
        val cbAllResources: CheckBox = customView.findViewById(R.id.cb_all_resources)
        val rvAdditionalDate: RecyclerView = customView.findViewById(R.id.rv_additionaldate)
        // Writes the choice to the field and to the preference, then reads the preference back so
        // the box and the section adapter both show the stored value.
        cbAllResources.setOnCheckedChangeListener { _, isChecked ->
            this.isChecked = isChecked
            PreferenceHelper.INSTANCE!!.isCheckedDownload = isChecked
            cbAllResources.isChecked = PreferenceHelper.INSTANCE!!.isCheckedDownload
            secAdapter!!.setCheck(PreferenceHelper.INSTANCE!!.isCheckedDownload)
        }
        // The sort popup is anchored to the dialog's custom view and rebuilds the list shown in
        // rvAdditionalDate.
        ivSort.setOnClickListener { sortMenuDialog(customView, rvAdditionalDate) }
        // Typing only records the query in searchValue and submitting hides the keyboard; no
        // filtering of the list happens in this listener.
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                searchView.clearFocus()
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                searchValue = newText.orEmpty()
                return false
            }
        })
        searchView.setOnCloseListener {
            searchValue = ""
            false
        }
        // Downloads the resource tapped last, all of them with "select all", or the checked ones.
        ivDownload.setOnClickListener { downloadChosenResources(this, context, it) }

        /* 1: resources grouped by last edited date, 2: resources grouped by type */
        val getitemMenu = PreferenceHelper.INSTANCE!!.getitem_menu
        if (getitemMenu == 1) {
            // Both lists are cleared first so reopening the dialog does not stack rows left from
            // an earlier step.
            myOptions.clear()
            consolidatedList.clear()
            for (i in 0 until syncAddResRes!!.size) {
                // Rows without a resource id are skipped; rows with an id must also carry
                // additionalResourceLastEditedDate, which is read with !!.
                if (syncAddResRes!![i].resourceId != null) {
                    val resourceId: Int = syncAddResRes!![i].resourceId!!
                    val lastEditedDate: String = syncAddResRes!![i].additionalResourceLastEditedDate!!
                    val pojo = PojoOfJsonArray(resourceId, lastEditedDate)
                    pojoJson = pojo
                    myOptions.add(pojo)
                }
            }
            // Grouping uses the pojo's date field; HashMap keys come back in hash order, so the
            // headers are not sorted by date.
            val groupedData = groupDataIntoHashMap(myOptions)
            for (date in groupedData.keys) {
                val dateItem = DateItem()
                dateItem.date = date
                consolidatedList.add(dateItem)
                for (pojoOfJsonArray in groupedData[date]!!) {
                    val generalItem = GeneralItem()
                    generalItem.pojoOfJsonArray = pojoOfJsonArray
                    consolidatedList.add(generalItem)
                }
            }
            secAdapter = MySectionAdapter(context, consolidatedList, this)
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            rvAdditionalDate.layoutManager = layoutManager
            rvAdditionalDate.adapter = secAdapter
        } else if (PreferenceHelper.INSTANCE!!.getitem_menu == 2) {
            myOptions.clear()
            consolidatedList.clear()
            for (i in 0 until addResResponse!!.size) {
                val resourceId = addResResponse!![i].resourceId
                val type = addResResponse!![i].type
                val pojo = PojoOfJsonArray(resourceId, type)
                pojoJson = pojo
                myOptions.add(pojo)
            }
            val groupedData = groupDataIntoHashMap(myOptions)
            for (date in groupedData.keys) {
                val dateItem = DateItem()
                dateItem.date = date
                consolidatedList.add(dateItem)
                for (pojoOfJsonArray in groupedData[date]!!) {
                    val generalItem = GeneralItem()
                    generalItem.pojoOfJsonArray = pojoOfJsonArray
                    consolidatedList.add(generalItem)
                }
            }
            secAdapter = MySectionAdapter(context, consolidatedList, this)
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            rvAdditionalDate.layoutManager = layoutManager
            rvAdditionalDate.adapter = secAdapter
        }
    }
    // Binds one pathway step card: status, due warning, additional resources,
    // prerequisites and the layout of its link item type.
    @SuppressLint("RestrictedApi", "SetTextI18n")
    private fun bind(
        pathway: Pathway,
        view: View?,
        position: Int,
        isLearningRedirect: Boolean
    ) {
        pathway.type
        // A null view means the page is not built (getViewAdapter gave null); then nothing is
        // drawn and only mData keeps the new data.
        if (view != null) {
            // Every bind points wvSmartView at this card's web view, so later web loads go to the
            // card bound last.
            wvSmartView = view.findViewById<VideoEnabledWebView>(R.id.wv_smartview)
            val loutniar = view.findViewById<RelativeLayout>(R.id.relative_layout)
            // The item_intro root must be a LinearLayout for this cast; filling the slot lets
            // setToComplete rebind the page later.
            mViews[position] = view as LinearLayout
            val layoutllComplated = view.findViewById<LinearLayout>(R.id.ll_complated)
            val linearWarringRed = view.findViewById<LinearLayout>(R.id.linear_warring_red)
            val fabComplated: FloatingActionButton = view.findViewById(R.id.fab_complated)
            val floatingActionButtondue: FloatingActionButton = view.findViewById(R.id.fab_due)
            val fabLock: FloatingActionButton = view.findViewById(R.id.fab_lock)
            val fabFail: FloatingActionButton = view.findViewById(R.id.fab_fail)
            val fabPending: FloatingActionButton = view.findViewById(R.id.fab_pending)
            val tvMsg: CustomTextView = view.findViewById(R.id.tv_msg)
            val tvMsgWarringDate: CustomTextView = view.findViewById(R.id.tv_msgwarring_date)
            val tvStatusDate: CustomTextView = view.findViewById(R.id.tv_status_date)
            val linearScormStatus: CustomeLinearLayout =
                view.findViewById(R.id.linerScormStatus)
            val ivLlTextHeader: CustomTextView = view.findViewById(R.id.iv_ll_text_header)
            val ivLlTextBody: WebView = view.findViewById(R.id.iv_ll_text_body)
            val tvScormRelativeLayout: RelativeLayout = view.findViewById(R.id.rlScormStatus)
            val tvScormStatus: CustomTextView = view.findViewById(R.id.tvScormStatus)
            val ivScormStatus: ImageView = view.findViewById(R.id.ivScormStatus)
            // Tapping the message treats its tag as a share link; openLinkFromTag casts the tag to
            // String, so the tag must hold a string before the message is tapped.
            tvMsg.setOnClickListener { openLinkFromTag(this, it) }

            val fabaddition: FloatingActionButton = view.findViewById(R.id.ic_additionalResource)
            // primaryColor must be a string Color.parseColor accepts, such as "#RRGGBB"; any other
            // value throws IllegalArgumentException and stops the bind.
            fabaddition.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor(PreferenceHelper.instance!!.primaryColor!!))
            val ivPathwayComplated = view.findViewById<ImageView>(R.id.iv_pathway_complated)

            val requestManager: RequestManager = safeGlide(context)
            // The completion badge comes from the company image URL for the stored company key;
            // the imageSignature cache key makes Glide fetch it again whenever the signature
            // changes.
            val myList = requestManager
                .load(
                    Constant.COMPANY_IMAGE_URL + PreferenceHelper.instance!!.companyKey + "/pathway-complete"
                )
            myList.apply(
                RequestOptions()
                    .signature(ObjectKey(PreferenceHelper.instance!!.imageSignature!!))
            ).into(ivPathwayComplated)

            val expandableLayout = view.findViewById<View>(R.id.expandable_layout) as ExpandableLayout
            val downloadButton = view.findViewById<LinearLayout>(R.id.linear_note)
            val div = view.findViewById<ImageView>(R.id.iv_down)
            // The arrow toggles the expandable step details and rotates according to the step's
            // isExpand flag.
            div.setOnClickListener { toggleStepDetails(expandableLayout, pathway, div, it) }
            // Holds the step's stored detail for the listeners below; it stays null when the
            // lookup returns nothing or throws, and every later check treats null as "no
            // resources".
            val stepHolder = Ref.ObjectRef<StepDetail>()
            try {
                stepHolder.element = SignifyApp.instance.appDatabase().allCoursesDao()!!.getStepDetail(pathway.id)!!
                Gson().toJson(stepHolder.element)
            } catch (e: Exception) {
            }
            // Hidden by default; only the checks below can make it visible.
            fabaddition.visibility = View.GONE
            try {
                // For every stored resource row, the step's resource list is recomputed from
                // getAdditionstepidother and written back with setaddreccSingle before anything is
                // read.
                val additionallll = SignifyApp.instance.appDatabase().allCoursesDao()!!.additionallll
                for (i in additionallll.indices) {
                    var adddt = SignifyApp.instance.appDatabase().allCoursesDao()!!.getAdditionstepidother(additionallll[i].stepId)
                    SignifyApp.instance.appDatabase().allCoursesDao()!!.setaddreccSingle(additionallll[i].stepId, adddt)
                }
                addResResponse?.clear()
                // Replaces the list with every stored resource; the ArrayList cast and any DAO
                // failure here jump to the fallback in the catch block.
                addResResponse = SignifyApp.instance.appDatabase().allCoursesDao()!!.allAddResourcesClassIdResponse as ArrayList<AddResourcesClassIdResponse>

                // Read with !!, so a missing row also sends control to the fallback.
                getAdditionData = SignifyApp.instance.appDatabase().allCoursesDao()!!.additiondatas!!
                syncAddResRes!!.clear()
                // Each resource's sync row is looked up by resource id and missing rows are
                // skipped, so syncAddResRes can be shorter than addResResponse.
                for (i in addResResponse!!.indices) {
                    val response =
                        SignifyApp.instance.appDatabase().allCoursesDao()!!.idSyncAddResResponse(addResResponse!![i].resourceId)
                    response?.let { syncAddResRes!!.add(it) }
                }

                for (i in syncAddResRes!!.indices) {
                    syncAddResRes!![i].resourceId
                }

                // The button shows when the step has hasadditionalresources true and either its
                // addres field is non-empty or the database holds resources for this step id.
                // Example: hasadditionalresources true, addres empty and two stored rows for the
                // step give ids 1 with a non-empty addResId, so the button is visible; with no
                // rows it stays hidden.
                if (stepHolder.element == null) {
                    fabaddition.visibility = View.GONE
                } else if (stepHolder.element.hasadditionalresources == true) {

                    var ids = 0
                    if (stepHolder.element.addres.isNullOrEmpty()) {
                        ids = 1
                    } else {
                        ids = 0
                    }
                    val addResId = SignifyApp.instance.appDatabase().allCoursesDao()!!.getAdditionstepidother(pathway.id)

                    if (ids == 1 && addResId.isEmpty()) {
                        fabaddition.visibility = View.GONE
                    } else {
                        fabaddition.visibility = View.VISIBLE
                    }
                } else {
                    fabaddition.visibility = View.GONE
                }
            } catch (e: Exception) {
                // Fallback when the database block threw: here ids 1 means addres is non-empty,
                // and only that shows the button; the database is not consulted again.
                try {
                    if (stepHolder.element == null) {
                        fabaddition.visibility = View.GONE
                    } else if (stepHolder.element.hasadditionalresources == true) {
                        val ids = if (stepHolder.element.addres.isNullOrEmpty()) {
                            0
                        } else {
                            1
                        }
                        if (ids == 1) {
                            fabaddition.visibility = View.VISIBLE
                        } else {
                            fabaddition.visibility = View.GONE
                        }
                    } else {
                        fabaddition.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    fabaddition.visibility = View.GONE
                }
            }

            // Emptied so the button handler fills it with just the tapped step's sync rows.
            syncAddResRes!!.clear()
            // The handler receives the holder itself, so it reads whatever StepDetail the lookup
            // above stored, and shows its own toast when none was found.
            fabaddition.setOnClickListener { showStepAdditionalResources(this, fabaddition, stepHolder, it) }

            try {
                // `!!` throws on a null result; the empty catch then skips the address for this
                // card.
                val addressl = SignifyApp.instance.appDatabase().allCoursesDao()!!.additionCheckother!!
                address = addressl
            } catch (e: Exception) {
            }

            // The banner turns on whenever DateTimeUtil.getDaysgo gives anything other than
            // exactly "dateAfter" (case-sensitive); that returned value is then shown as the
            // number of days.
            if (stepHolder.element != null && stepHolder.element.duedate != null) {
                if (DateTimeUtil.getDaysgo(stepHolder.element.duedate!!).equals("dateAfter", ignoreCase = false)) {
                    linearWarringRed.visibility = View.GONE
                } else {
                    linearWarringRed.visibility = View.VISIBLE
                    tvMsgWarringDate.text = "Due Date: " + DateTimeUtil.getDaysgo(stepHolder.element.duedate!!) + " days ago"
                }
            }
            if (pathway.descriptionHeader != null) {
                // The header is rendered as HTML here; for steps whose status is not "End" it is
                // replaced by the plain header string further down.
                ivLlTextHeader.text = Html.fromHtml(pathway.descriptionHeader, Html.FROM_HTML_MODE_LEGACY)
            }
            if (pathway.description != null) {
                try {
                    // Any link tapped inside the description goes to checkForPathwayLink, and
                    // returning true keeps the body web view on the description.
                    ivLlTextBody.webViewClient = object : WebViewClient() {
                        override fun shouldOverrideUrlLoading(
                            view: WebView?,
                            request: WebResourceRequest?
                        ): Boolean {
                            checkForPathwayLink(request?.url.toString())
                            return true
                        }
                    }
                    // The description is wrapped in a minimal html and body page with no base URL,
                    // so relative links in it have nothing to resolve against.
                    ivLlTextBody.loadDataWithBaseURL(
                        null,
                        "<html><body>" + pathway.description + "</body></html>",
                        "text/html",
                        "utf-8",
                        null
                    )
                } catch (e: Exception) {
                    e.message
                }
            }

            // Steps with status "End" hide both header and body; the end-of-pathway layout takes
            // their place.
            if (pathway.content_status.equals("End", ignoreCase = true)) {
                ivLlTextHeader.visibility = View.GONE
                ivLlTextBody.visibility = View.GONE
            } else {
                if (pathway.descriptionHeader != null) {
                    // Overwrites the HTML header set above with the raw header string.
                    ivLlTextHeader.text = pathway.descriptionHeader
                }
                if (pathway.description != null) {
                    try {
                        // The body is loaded a second time with the same markup; the link-handling
                        // client set above stays attached.
                        ivLlTextBody.loadDataWithBaseURL(
                            null,
                            "<html><body>" + pathway.description + "</body></html>",
                            "text/html",
                            "utf-8",
                            null
                        )
                    } catch (e: Exception) {
                        e.message
                    }
                }
            }
            // The status banner is drawn only on the normal pass from instantiateItem;
            // setToComplete rebinds with isLearningRedirect true and leaves the banner as it was.
            if (!isLearningRedirect) {
                val empProgressList =
                    SignifyApp.instance.appDatabase().allCoursesDao()
                        ?.getEmployeeProgressSingle(pathway.id)
                // Branch order matters: a completed progress row wins, then an incomplete row with
                // status 43; only when there is no progress row, or its isCompleted is null, do
                // the status ids 13, 33 and 47 count as completed and 43 as not competent.
                // Example: no progress row and stepTypeStatus 33 give the green "completed"
                // banner.
                when {
                    empProgressList?.isCompleted == true -> {
                        // Steps whose title contains "terms and conditions", in any case, never
                        // show the banner; title is read with !!.
                        if (pathway.title!!.contains("terms and conditions", ignoreCase = true)) {
                            linearScormStatus.visibility = View.GONE
                        } else {
                            linearScormStatus.visibility = View.VISIBLE
                            tvScormRelativeLayout.setBackgroundResource(R.color.green)
                            tvScormStatus.text = "You have completed the step."
                            ivScormStatus.setImageResource(R.drawable.ic_scorm_check)

                            // For online assessments the banner stays hidden when the step's
                            // stored status equals failedStatusId, even though the progress row
                            // says completed.
                            val mType = SignifyApp.instance.appDatabase().stepTyepDao()?.getStepType(empProgressList.stepId!!)
                            if (mType == "LINKITEM_ONLINEASSESSMENT") {
                                val mFailId = SignifyApp.instance.appDatabase().allCoursesDao()!!.failedStatusId
                                val mStatus = SignifyApp.instance.appDatabase().allCoursesDao()!!.getStepTypeStatus(empProgressList.stepId!!)
                                if (mStatus == mFailId) {
                                    tvScormStatus.visibility = View.GONE
                                    tvScormRelativeLayout.visibility = View.GONE
                                } else {
                                    tvScormStatus.visibility = View.VISIBLE
                                    tvScormRelativeLayout.visibility = View.VISIBLE
                                }
                            } else {
                                tvScormStatus.visibility = View.VISIBLE
                                tvScormRelativeLayout.visibility = View.VISIBLE
                            }
                        }
                    }
                    empProgressList?.isCompleted == false -> {
                        // An incomplete attempt shows the yellow "not found competent" banner only
                        // for status 43; every other incomplete state hides the banner.
                        if (pathway.stepTypeStatus == 43) {
                            linearScormStatus.visibility = View.VISIBLE
                            tvScormRelativeLayout.setBackgroundResource(R.color.yellow_dark)
                            tvScormStatus.text =
                                "You have already attempted the step but were not found competent."
                            ivScormStatus.setImageResource(R.drawable.no_content)
                        } else {
                            linearScormStatus.visibility = View.GONE
                        }
                    }
                    (pathway.stepTypeStatus == 13) ||
                            (pathway.stepTypeStatus == 33) ||
                            (pathway.stepTypeStatus == 47) -> {
                        if (pathway.title!!.contains("terms and conditions", ignoreCase = true)) {
                            linearScormStatus.visibility = View.GONE
                        } else {
                            linearScormStatus.visibility = View.VISIBLE
                            tvScormRelativeLayout.setBackgroundResource(R.color.green)
                            tvScormStatus.text = "You have completed the step."
                            ivScormStatus.setImageResource(R.drawable.ic_scorm_check)
                        }
                    }
                    pathway.stepTypeStatus == 43 -> {
                        linearScormStatus.visibility = View.VISIBLE
                        tvScormRelativeLayout.setBackgroundResource(R.color.yellow_dark)
                        tvScormStatus.text =
                            "You have already attempted the step but were not found competent."
                        ivScormStatus.setImageResource(R.drawable.no_content)
                    }
                    else -> {
                        linearScormStatus.visibility = View.GONE
                    }
                }
            }
            // The prerequisite list appears only when at least one prerequisite is explicitly not
            // completed; null isCompleted values are ignored. Example: [true, null, false] sets
            // flag and shows the list, while [true, null] hides it.
            if (pathway.stepPrerequisites != null && pathway.stepPrerequisites!!.isNotEmpty()) {
                var flag = false
                for (i in 0 until pathway.stepPrerequisites!!.size) {
                    if (pathway.stepPrerequisites!![i].isCompleted != null) {
                        if (!pathway.stepPrerequisites!![i].isCompleted!!) {
                            flag = true
                            break
                        }
                    }
                }
                if (flag) {
                    downloadButton.visibility = View.VISIBLE
                    val rvPrerequisite: FilterRecyclerView = view.findViewById(R.id.rv_prerequisite)
                    rvPrerequisite.layoutManager = LinearLayoutManager(context)
                    // StepPrerequisiteListener does nothing, so the rows only show their status.
                    val adapter = StepPrerequisiteAdapter(StepPrerequisiteListener())
                    rvPrerequisite.adapter = adapter
                    // The list is cast to ArrayList for addItems, which requires the stored
                    // prerequisites to be an ArrayList.
                    adapter.addItems(pathway.stepPrerequisites as ArrayList<StepPrerequisite>)
                } else {
                    downloadButton.visibility = View.GONE
                }
            } else {
                downloadButton.visibility = View.GONE
            }

            // The pending badge follows status 43, and only on the normal pass.
            if (!isLearningRedirect) {
                if (pathway.stepTypeStatus == 43) {
                    fabPending.visibility = View.VISIBLE
                } else {
                    fabPending.visibility = View.GONE
                }
            }

            // content_status picks the card frame: "Due" orange with the due badge, "Lock" red
            // with the lock text, "Completed" green with the status date, "Pending" orange, "End"
            // the end-of-pathway layout, anything else gray. All these comparisons ignore case.
            if (pathway.content_status.equals("Due", ignoreCase = true)) {
                floatingActionButtondue.visibility = View.VISIBLE
                fabLock.visibility = View.GONE
                fabComplated.visibility = View.GONE
                tvMsg.setTextColor(context.getColor(R.color.orange))
                loutniar.background = ResourcesCompat.getDrawable(context.resources, R.drawable.corner_shape_orange, null)
            } else if (pathway.content_status.equals("Lock", ignoreCase = true)) {
                floatingActionButtondue.visibility = View.GONE
                fabLock.visibility = View.VISIBLE
                fabComplated.visibility = View.GONE
                tvMsg.text = "Content is locked."
                tvMsg.setTextColor(context.getColor(R.color.red))
                loutniar.background = ResourcesCompat.getDrawable(context.resources, R.drawable.corner_shape_red, null)
            } else if (pathway.content_status.equals("Completed", ignoreCase = true)) {
                pathway.stepTypeStatus
                pathway.title
                var stepStatusTypeDao: StepStatusType? = null
                // The status type is looked up by the step's stepTypeStatus and the schema id from
                // the preferences; stepTypeStatus must be set and schemaId must parse as an
                // integer.
                if (SignifyApp.instance.appDatabase().stepTyepDao()!!.getStepTypeStatus(pathway.stepTypeStatus!!, PreferenceHelper.instance!!.schemaId!!.toInt()) != null) {
                    stepStatusTypeDao = SignifyApp.instance.appDatabase().stepTyepDao()!!.getStepTypeStatus(pathway.stepTypeStatus!!, PreferenceHelper.instance!!.schemaId!!.toInt())!!
                }
                // imageType decides the look: "Success" and unlisted values show the completed
                // badge and date, "Failed" the fail badge with a red frame, "None" no badge with a
                // gray frame.
                if (stepStatusTypeDao != null) {
                    if (!TextUtils.isEmpty(stepStatusTypeDao.imageType)) {
                        if (stepStatusTypeDao.imageType.equals("Success", ignoreCase = true)) {
                            floatingActionButtondue.visibility = View.GONE
                            fabLock.visibility = View.GONE
                            fabComplated.visibility = View.VISIBLE
                            layoutllComplated.visibility = View.VISIBLE
                            // The label depends on the type: acceptances say "accepted on", user
                            // messages "provided feedback on", every other type "view this on",
                            // each followed by status_date converted to the user's format;
                            // status_date must be non-null.
                            if (pathway.type.equals("LINKITEM_ACCEPTANCE", ignoreCase = true)) {
                                tvStatusDate.text = context.getString(R.string.accepted_on) + " " +
                                        DateTimeUtil.changeServerDateToUser(pathway.status_date!!)
                            } else if (pathway.type.equals("LINKITEM_ZIPFOLDER", ignoreCase = true)) {
                                tvStatusDate.text = context.getString(R.string.view_this_on) + " " +
                                        DateTimeUtil.changeServerDateToUser(pathway.status_date!!)
                            } else if (pathway.type.equals("LINKITEM_SYSTEMMOVIE", ignoreCase = true)) {
                                tvStatusDate.text = context.getString(R.string.view_this_on) + " " +
                                        DateTimeUtil.changeServerDateToUser(pathway.status_date!!)
                            } else if (pathway.type.equals("LINKITEM_USERMESSAGE", ignoreCase = true)) {
                                tvStatusDate.text = context.getString(R.string.provided_feedback_on) + " " +
                                        DateTimeUtil.changeServerDateToUser(pathway.status_date!!)
                            } else {
                                tvStatusDate.text = context.getString(R.string.view_this_on) + " " +
                                        DateTimeUtil.changeServerDateToUser(pathway.status_date!!)
                            }
                            val timeInMilies = DateTimeUtil.getTimeInMilliesFromServerDate(pathway.status_date)
                            // The "Completed … ago" text is set here only on the normal pass.
                            if (!isLearningRedirect) {
                                tvMsg.text = context.getString(R.string.completed) + " " +
                                        TimeAgo(context).timeAgo(timeInMilies)
                            }
                            tvMsg.setTextColor(context.getColor(R.color.green))
                            loutniar.background = ResourcesCompat.getDrawable(context.resources, R.drawable.corner_shape_green, null)
                        } else if (stepStatusTypeDao.imageType.equals("Failed", ignoreCase = true)) {
                            floatingActionButtondue.visibility = View.GONE
                            fabFail.visibility = View.VISIBLE
                            fabLock.visibility = View.GONE
                            fabComplated.visibility = View.GONE
                            loutniar.background = ResourcesCompat.getDrawable(context.resources, R.drawable.corner_shape_red, null)

                        } else if (stepStatusTypeDao.imageType.equals("None", ignoreCase = true)) {
                            floatingActionButtondue.visibility = View.GONE
                            fabLock.visibility = View.GONE
                            fabComplated.visibility = View.GONE
                            tvMsg.text = ""
                            loutniar.background = ResourcesCompat.getDrawable(context.resources, R.drawable.corner_shape_gray, null)
                        } else {
                            floatingActionButtondue.visibility = View.GONE
                            fabLock.visibility = View.GONE
                            fabComplated.visibility = View.VISIBLE
                            layoutllComplated.visibility = View.VISIBLE
                            if (pathway.type.equals("LINKITEM_ACCEPTANCE", ignoreCase = true)) {
                                tvStatusDate.text = context.getString(R.string.accepted_on) + " " +
                                        DateTimeUtil.changeServerDateToUser(pathway.status_date!!)
                            } else if (pathway.type.equals("LINKITEM_ZIPFOLDER", ignoreCase = true)) {
                                tvStatusDate.text = context.getString(R.string.view_this_on) + " " +
                                        DateTimeUtil.changeServerDateToUser(pathway.status_date!!)
                            } else if (pathway.type.equals("LINKITEM_SYSTEMMOVIE", ignoreCase = true)) {
                                tvStatusDate.text = context.getString(R.string.view_this_on) + " " +
                                        DateTimeUtil.changeServerDateToUser(pathway.status_date!!)
                            } else if (pathway.type.equals("LINKITEM_USERMESSAGE", ignoreCase = true)) {
                                tvStatusDate.text = context.getString(R.string.provided_feedback_on) + " " +
                                        DateTimeUtil.changeServerDateToUser(pathway.status_date!!)
                            } else {
                                tvStatusDate.text = context.getString(R.string.view_this_on) + " " +
                                        DateTimeUtil.changeServerDateToUser(pathway.status_date!!)
                            }
                            val timeInMilies = DateTimeUtil.getTimeInMilliesFromServerDate(pathway.status_date)
                            tvMsg.text = context.getString(R.string.completed) + " " +
                                    TimeAgo(context).timeAgo(timeInMilies)

                            tvMsg.setTextColor(context.getColor(R.color.green))
                            loutniar.background = ResourcesCompat.getDrawable(context.resources, R.drawable.corner_shape_green, null)

                        }

                    }
                }
                // Whatever the status type chose above, this block then sets the green frame and
                // the dated label again, so a step with status "Completed" always ends with a
                // green frame.
                loutniar.background = ResourcesCompat.getDrawable(context.resources, R.drawable.corner_shape_green, null)
                if (pathway.type.equals("LINKITEM_ACCEPTANCE", ignoreCase = true)) {
                    tvStatusDate.text = context.getString(R.string.accepted_on) + " " +
                            DateTimeUtil.changeServerDateToUser(pathway.status_date!!)
                } else if (pathway.type.equals("LINKITEM_ZIPFOLDER", ignoreCase = true)) {
                    tvStatusDate.text = context.getString(R.string.view_this_on) + " " +
                            DateTimeUtil.changeServerDateToUser(pathway.status_date!!)
                } else if (pathway.type.equals("LINKITEM_SYSTEMMOVIE", ignoreCase = true)) {
                    tvStatusDate.text = context.getString(R.string.view_this_on) + " " +
                            DateTimeUtil.changeServerDateToUser(pathway.status_date!!)
                } else if (pathway.type.equals("LINKITEM_USERMESSAGE", ignoreCase = true)) {
                    tvStatusDate.text = context.getString(R.string.provided_feedback_on) + " " +
                            DateTimeUtil.changeServerDateToUser(pathway.status_date!!)
                } else {
                    tvStatusDate.text = context.getString(R.string.view_this_on) + " " +
                            DateTimeUtil.changeServerDateToUser(pathway.status_date!!)
                }
                val timeInMilies = DateTimeUtil.getTimeInMilliesFromServerDate(pathway.status_date)
                // On the rebind from setToComplete the "Completed … ago" text is written here,
                // since the Success branch above skips it when isLearningRedirect is true.
                if (isLearningRedirect) {
                    tvMsg.text = context.getString(R.string.completed) + " " +
                            TimeAgo(context).timeAgo(timeInMilies)

                }
                tvMsg.setTextColor(context.getColor(R.color.green))

                loutniar.background = context.resources.getDrawable(R.drawable.corner_shape_green, null)


            } else if (pathway.content_status.equals("Pending", ignoreCase = true)) {
                floatingActionButtondue.visibility = View.GONE
                fabLock.visibility = View.GONE
                fabComplated.visibility = View.GONE
                tvMsg.text = ""
                loutniar.background = ResourcesCompat.getDrawable(context.resources, R.drawable.corner_shape_orange, null)
            } else if (pathway.content_status.equals("End", ignoreCase = true)) {
                // End cards get their summary, rating and next-course controls from
                // setEndOfPathway.
                setEndOfPathway(pathway, view)
            } else {
                floatingActionButtondue.visibility = View.GONE
                fabLock.visibility = View.GONE
                fabComplated.visibility = View.GONE
                tvMsg.text = ""
                loutniar.background = ResourcesCompat.getDrawable(context.resources, R.drawable.corner_shape_gray, null)
            }

            // The type picks the content layout. Most types are matched ignoring case, but
            // LINKITEM_CERTIFICATIONPOINT, LINKITEM_PATHWAY_CONNECTOR and LINKITEM_POE must match
            // exactly; any other type falls through to setOtherSteps with a gray frame. A null
            // type leaves the content area as inflated.
            if (pathway.type != null) {
                if (pathway.type.equals("LINKITEM_SYSTEMMOVIE", ignoreCase = true)) {
                      setLinkitemSystemMovie(pathway, view, position)
                } else if (pathway.type.equals("LINKITEM_ZIPFOLDER", ignoreCase = true)) {
                     setLinkItemZipFolder(pathway, view, position)
                } else if (pathway.type.equals("LINKITEM_ACCEPTANCE", ignoreCase = true)) {
                     setLinkItemAcceptance(pathway, view, position)
                } else if (pathway.type.equals("LINKITEM_LEARNINGGUIDE", ignoreCase = true)) {
                     setLinkItemLearningGuide(pathway, view, position)
                } else if (pathway.type.equals("LINKITEM_DOCUMENT", ignoreCase = true) ||
                        pathway.type.equals("LINKITEM_SHAREPOINT_DOCUMENT", ignoreCase = true)
                ) {
                     setLinkItemDocument(pathway, view, position)
                } else if (pathway.type.equals("LINKITEM_COMMENT", ignoreCase = true) ||
                        pathway.type.equals("LINKITEM_PRACTICAL_ASSESSMENT", ignoreCase = true)
                ) {
                     view.findViewById<LinearLayout>(R.id.fl_class).visibility =
                        View.GONE
                    setLinkItemComment(view)
                    // Comment and practical-assessment steps turn green only for status "Success"
                    // or "Completed" written in exactly that case.
                    if (pathway.content_status.equals("Success", ignoreCase = false) ||
                        pathway.content_status.equals("Completed", ignoreCase = false)) {
                        loutniar.background = ResourcesCompat.getDrawable(context.resources, R.drawable.corner_shape_green, null)
                        layoutllComplated.visibility = View.VISIBLE
                    } else {
                        loutniar.background = ResourcesCompat.getDrawable(context.resources, R.drawable.corner_shape_gray, null)
                    }
                } else if (pathway.type.equals("LINKITEM_CERTIFICATIONPOINT", ignoreCase = false)) {
                     setLinkItemCertifictionPoint(pathway, view, position)
                } else if (pathway.type.equals("LINKITEM_PATHWAY_CONNECTOR", ignoreCase = false)) {
                     setLinkItemPathwayConnector(pathway, view)
                } else if (pathway.type.equals("LINKITEM_POE", ignoreCase = false)) {
                     setOtherSteps(pathway, view, position)
                } else if (pathway.type.equals("LINKITEM_GROUPING", ignoreCase = true)) {
                     setLinkItemGrouping(pathway, view)

                } else if (pathway.type.equals("LINKITEM_CLASS", ignoreCase = true)) {
                    // Class steps show the class web page instead of the description.
                    ivLlTextHeader.visibility = View.GONE
                    ivLlTextBody.visibility = View.GONE
                    setLinkItemClass(pathway, view)
                } else {
                     setOtherSteps(pathway, view, position)
                    loutniar.background = ResourcesCompat.getDrawable(context.resources, R.drawable.corner_shape_gray, null)

                }
            }
        }
    }
    /**
     * Builds a fresh card for the step detailID from stored data and adds it to the grouping list.
     * With a completed progress row whose stepId matches, the status is "Completed"; otherwise
     * prerequisites are walked in order and the first incomplete one sets "Lock" and stops, while
     * all complete give "Pending". Example: prerequisites [true, false] give "Lock", [true, true]
     * give "Pending", and no prerequisites leave the status unset. A missing progress row or a
     * null flag throws and is swallowed, leaving status, date and stepTypeStatus unset.
     */
    @SuppressLint("NotifyDataSetChanged")
    internal fun checkPathway(
        detailID: Int,
        position: Int,
        pathway: Pathway
    ) {
        val allCoursesDao = SignifyApp.getInstance().appDatabase().allCoursesDao()!!
        // The step detail is required (!!); a missing row throws out of checkPathway before
        // anything is added.
        val stepDetail = allCoursesDao.getStepDetail(detailID)!!
        val newpathway = Pathway()
        newpathway.title = stepDetail.title
        val allCoursesDao1 = SignifyApp.getInstance().appDatabase().allCoursesDao()!!
        val prerequisites = allCoursesDao1.getStepPrerequisite(stepDetail.stepId)

        newpathway.stepPrerequisites = prerequisites
        try {
            val allCoursesDao2 = SignifyApp.getInstance().appDatabase().allCoursesDao()!!
            val progress = allCoursesDao2.getEmployeeProgressSingle(detailID)!!
            if (progress.isCompleted!!) {
                if (stepDetail.stepId == progress.stepId) {
                    newpathway.content_status = "Completed"
                }
            } else if (!prerequisites!!.isEmpty()) {
                for (i in prerequisites.indices) {
                    if (prerequisites[i].isCompleted!!) {
                        newpathway.content_status = "Pending"
                    } else {
                        newpathway.content_status = "Lock"
                        break
                    }
                }
            }

            newpathway.status_date = progress.statusDate
            newpathway.stepTypeStatus = progress.stepTypeStatus!!
            newpathway.isSync = progress.isSync
            newpathway.status_date = progress.statusDate
        } catch (ignored: Exception) {
        }

        newpathway.id = stepDetail.stepId
        newpathway.descriptionHeader = stepDetail.descriptionHeader
        newpathway.nodeId = pathway.nodeId
        newpathway.nodeTitle = pathway.nodeTitle

        if (SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getUserContent(stepDetail.stepId) != null) {
            val userContent = SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getUserContent(stepDetail.stepId)!!
            newpathway.userContent = userContent
        }
        // nodeDetail is the field getMultidata sets, read with !!, so it throws when no grouping
        // card has been bound yet.
        newpathway.rating = nodeDetail!!.overallRating
        newpathway.content = stepDetail.content

        newpathway.description = stepDetail.description
        newpathway.type = stepDetail.type

        if (!TextUtils.isEmpty(stepDetail.fileUrl)) newpathway.file_url =
            stepDetail.fileUrl

        // displayOrder must be present and convertible with toInt.
        newpathway.displayOrder = stepDetail.displayOrder!!.toInt()

        // The card is appended to pathwayList and also passed to addItem at position, followed by
        // a full refresh of the child list.
        pathwayList.add(newpathway)

        multiplePathwayAdapter?.addItem(position, newpathway)
        multiplePathwayAdapter?.notifyDataSetChanged()
    }

    /**
     * Closes the welcome-back dialog and reopens the node so the learner continues: "Indicators"
     * nodes open PathwayActivity and "Tabs" nodes NewPathwayActivity, both with NODE_CONTINUE true
     * and NODE_PATHWAY_RETURN false, and then the current screen finishes. Any other display type,
     * or a node with no stored detail, only dismisses the dialog.
     */
    private fun onContinueClick(
        dialog: Dialog,
        nodeId: Int
    ) {
        dialog.dismiss()
        if (SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getNodeDetail(nodeId) != null) {
            val nodeDetail: NodeDetail =
                SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getNodeDetail(
                    nodeId
                )!!
            nodeDetail.nodedisplaytype
            if (nodeDetail.nodedisplaytype == "Indicators") {
                context.startActivity(
                    Intent(context, PathwayActivity::class.java)
                        .putExtra("NODE_PATHWAY_ID", nodeId)
                        .putExtra("NODE_PATHWAY_RETURN",false)
                        .putExtra("NODE_PATHWAY", nodeDetail.title)
                        .putExtra("NODE_CONTINUE", true)
                )
                context.finish()
            } else if (nodeDetail.nodedisplaytype == "Tabs") {
                context.startActivity(
                    Intent(context, NewPathwayActivity::class.java)
                        .putExtra("NODE_PATHWAY_ID", nodeId)
                        .putExtra("NODE_PATHWAY", nodeDetail.title)
                        .putExtra("NODE_CONTINUE", true)
                        .putExtra("NODE_PATHWAY_RETURN", false)
                )
                context.finish()
            }
        }
    }

    /**
     * Runs while the dialog is being set up, not on tap: it hides the loading indicator and
     * rebuilds every step's resource list, then makes the view continue the node when tapped.
     */
    private fun continueClickListener(
        view: View,
        dialog: Dialog,
        nodeID: Int
    ) {
        Constant.newHideLoading()
        val addResResponse =
            SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getAdditionallll()
        for (i in addResResponse.indices) {
            val addStepIdResponse = SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                .getAdditionstepidother(addResResponse[i].stepId)
            SignifyApp.getInstance(
            ).appDatabase().allCoursesDao()!!.setaddreccSingle(
                addResResponse[i].stepId,
                addStepIdResponse
            )
        }
        view.setOnClickListener { onContinueClick(dialog, nodeID) }
    }

    /**
     * Collects the step ids listed in the server snapshot and passes them with the node id to
     * deleteStepDetailPerStepId; stepsStructure must be non-null.
     */
    private fun deleteStepThatIsNotInDb(
        stepData: StepLastEdited,
        nodeID: Int
    ) {
        val id = ArrayList<Int>()
        for (item in stepData.stepsStructure!!) {
            id.add(item.stepId)
        }
        SignifyApp.getInstance().appDatabase().allCoursesDao()!!.deleteStepDetailPerStepId(nodeID, id)
    }



    /**
     * Creates the download folder structure first, then asks Constant.downloadFile to fetch url
     * for step clickId; every caller passes the node id as type. The step detail is required (!!).
     */
    private fun downloadDocument(
        clickId: Int,
        type: Int,
        url: String,
        pathway: StepDetail?
    ) {
        ImageUploadDownloadConst.instance!!.CreateFileStructure()
        Constant.getInstance()!!
            .downloadFile(context,clickId, type, url, pathway!!)
    }

    // Resource package download request
    private fun downloadResource(resourceIDs: Array<Int?>, isDownloadALL: Boolean) {
        val addResrclassidList = SignifyApp.getInstance().appDatabase().allCoursesDao()!!.allAddResourcesClassIdResponse
        // With isDownloadALL every stored resource id goes out in one package request; otherwise
        // the caller's ids are sent as they are, even an empty array.
        if (isDownloadALL) {
            // Collect every stored resource id and download them as one package
            val reourceIDList = ArrayList<Int?>()
            for (i in addResrclassidList.indices) {
                reourceIDList.add(addResrclassidList[i].resourceId)
            }
            // Copied into an array because addPackageddownloadFile takes one; with no stored
            // resources no request is made.
            val addOns = arrayOfNulls<Int?>(reourceIDList.size)
            for (i in reourceIDList.indices) {
                addOns[i] = reourceIDList[i]
            }
            if (addOns.size != 0) Constant.getInstance()!!.addPackageddownloadFile(context, addOns as Array<Int>)
        } else {
            Constant.getInstance()!!.addPackageddownloadFile(context, resourceIDs as Array<Int>)
        }
    }

    // Single file download
    private fun downloadSingle(resourceIDs: Int, downloadURl: String) {
        if (resourceIDs != 0) Constant.getInstance()!!.singleAddresdownloadFile(context, resourceIDs, downloadURl, fileName)
    }

    /**
     * Replaces the stored class resources: the table is dropped before the request is sent, so
     * after any failure it stays empty until a later call succeeds. Every outcome hides the
     * loading indicator.
     */
    private fun getAdditionalResource(addResSynRequests: ArrayList<addResSynRequest>) {
        SignifyApp.getInstance().appDatabase().allCoursesDao()!!.dropAddResourcesClassIdResponse()
        WebService.getInstance().getAdditionalResourceClasses(addResSynRequests, object : RemoteCallback<List<AddResourcesClassIdResponse>>() {
            // The resources take the place of the dropped rows, and each step's resource list is
            // rebuilt, as the pathway screens do.
            override fun onSuccess(responseData: List<AddResourcesClassIdResponse>) {
                Constant.hideLoading()
                val dao = SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                for (resource in responseData) {
                    dao.insertAddResNodes(resource)
                    dao.setaddreccSingle(resource.stepId, dao.getAdditionstepidother(resource.stepId))
                }
            }

            override fun onFailed(message: String?, error: Int) {
                Constant.hideLoading()
            }

            override fun onUnExpectedError(errorCode: Int, message: String?) {
                Constant.hideLoading()
            }

            override fun onUnauthorized(unAuthorizedMessage: String?) {
                Constant.hideLoading()
            }

            override fun onFailure(call: Call<List<AddResourcesClassIdResponse>>, t: Throwable) {
                Constant.hideLoading()
            }
        })
    }

    /**
     * Downloads every step of a node in one call and stores it locally. For each entry it starts
     * the file download that fits its type, then saves the step detail, user content, employee
     * progress and prerequisites under the node id; after the loop the node is flagged downloaded
     * and the snapshot stored. Each entry must carry employeeProgress, and stepLastEdited must be
     * non-null, or the loop throws partway and the remaining entries are not stored.
     */
    private fun downloadNode(nodeId: Int, stepLastEdited: StepLastEdited?) {
        WebService.getInstance().downloadNode(nodeId, object : RemoteCallback<List<DownloadedNode>>() {
            override fun onSuccess(downloadedNodes: List<DownloadedNode>?) {
                Constant.hideLoading()
                for (j in downloadedNodes!!.indices) {
                    // Only entries with content get a file download; their records are stored
                    // either way further down.
                    if (downloadedNodes[j]!!.stepDetail!!.content != null) {
                        val url = downloadedNodes[j]!!.stepDetail!!.content!!.contentUrl
                        if (stepTypeMatches(downloadedNodes[j]!!, "LINKITEM_DOCUMENT", true) || stepTypeMatches(downloadedNodes[j]!!, "LINKITEM_SHAREPOINT_DOCUMENT", true)) {
                            // Documents need a document id. With a stored fileUrl and a
                            // documentType the document-folder URL is used; with no fileUrl but a
                            // file name, the content URL is downloaded as given; otherwise both
                            // inner branches build the same document-folder URL.
                            if (DownloadHelper.getDocumentId(downloadedNodes[j]!!) != null) {
                                if (downloadedNodes[j]!!.stepDetail!!.fileUrl != null) {
                                    if (downloadedNodes[j]!!.stepDetail!!.content!!.documentType != null) {
                                        // Document URLs are built as base URL, then version, then
                                        // "/Documents/PathwayDocuments/", then the value from
                                        // DownloadHelper.getDocumentId, in that order.
                                        val downloadURL = concatFourStrings(getBaseUrl(PreferenceHelper), ConfigBuildType.version, "/Documents/PathwayDocuments/", DownloadHelper.getDocumentId(downloadedNodes[j]!!))
                                        downloadDocument(DownloadHelper.getStepId(downloadedNodes[j]!!), DownloadHelper.getNodeId(downloadedNodes[j]!!), downloadURL, downloadedNodes[j]!!.stepDetail)
                                    }
                                } else if (DownloadHelper.getFileName(downloadedNodes[j]!!) != null) {
                                    // The content URL is required here and is downloaded without
                                    // changes.
                                    val downloadUri = Uri.parse(downloadedNodes[j]!!.stepDetail!!.content!!.contentUrl!!)
                                    downloadDocument(DownloadHelper.getStepId(downloadedNodes[j]!!), DownloadHelper.getNodeId(downloadedNodes[j]!!), downloadUri.toString(), downloadedNodes[j]!!.stepDetail)
                                    downloadUri.toString()
                                } else {
                                    // This branch is reached only when fileUrl is null and DownloadHelper.getFileName
                                    // gives null; the equals(null) check on contentUrl is true
                                    // only when contentUrl itself is null.
                                    if (downloadedNodes[j]!!.stepDetail!!.content!!.contentUrl.equals(null, ignoreCase = false) && downloadedNodes[j]!!.stepDetail!!.content!!.documentType == "application/pdf") {
                                        val downloadURLRT = concatFourStrings(getBaseUrl(PreferenceHelper), ConfigBuildType.version, "/Documents/PathwayDocuments/", DownloadHelper.getDocumentId(downloadedNodes[j]!!))
                                        downloadDocument(DownloadHelper.getStepId(downloadedNodes[j]!!), DownloadHelper.getNodeId(downloadedNodes[j]!!), downloadURLRT, downloadedNodes[j]!!.stepDetail)
                                    } else {
                                        val downloadURL = concatFourStrings(getBaseUrl(PreferenceHelper), ConfigBuildType.version, "/Documents/PathwayDocuments/", DownloadHelper.getDocumentId(downloadedNodes[j]!!))
                                        downloadDocument(DownloadHelper.getStepId(downloadedNodes[j]!!), DownloadHelper.getNodeId(downloadedNodes[j]!!), downloadURL, downloadedNodes[j]!!.stepDetail)
                                    }
                                }
                            }
                        }
                        // Learning guides are fetched from the LearningGuides folder by
                        // learningGuideId, independent of the document rules above.
                        if (stepTypeMatches(downloadedNodes[j]!!, "LINKITEM_LEARNINGGUIDE", true)) {
                            if (downloadedNodes[j]!!.stepDetail!!.content!!.learningGuideId != null) {
                                val baseUrlLearning = concatFourStrings(getBaseUrl(PreferenceHelper), ConfigBuildType.version, "/Documents/LearningGuides/", downloadedNodes[j]!!.stepDetail!!.content!!.learningGuideId)
                                downloadDocument(DownloadHelper.getStepId(downloadedNodes[j]!!), DownloadHelper.getNodeId(downloadedNodes[j]!!), baseUrlLearning, downloadedNodes[j]!!.stepDetail)
                            }
                        }
                        // Movies and zip folders are fetched from the system base URL combined
                        // with the entry's file name; entries without a file name get no file.
                        if (DownloadHelper.getFileName(downloadedNodes[j]!!) != null) {
                            if (stepTypeMatches(downloadedNodes[j]!!, "LINKITEM_SYSTEMMOVIE", true)) {
                                val baseURlSysMovies = DownloadHelper.getSystemBaseUrl(PreferenceHelper)
                                val sysMovUri = DownloadHelper.buildMovieUri(baseURlSysMovies, DownloadHelper.getFileName(downloadedNodes[j]!!))
                                downloadDocument(DownloadHelper.getStepId(downloadedNodes[j]!!), DownloadHelper.getNodeId(downloadedNodes[j]!!), sysMovUri.toString(), downloadedNodes[j]!!.stepDetail)
                            } else if (stepTypeMatches(downloadedNodes[j]!!, "LINKITEM_ZIPFOLDER", true)) {
                                val baseURlSysMovies = DownloadHelper.getSystemBaseUrl(PreferenceHelper)
                                val sysMovUri = DownloadHelper.buildMovieUri(baseURlSysMovies, DownloadHelper.getFileName(downloadedNodes[j]!!))
                                downloadDocument(DownloadHelper.getStepId(downloadedNodes[j]!!), DownloadHelper.getNodeId(downloadedNodes[j]!!), sysMovUri.toString(), downloadedNodes[j]!!.stepDetail)
                            }
                        }
                    }
                    //Insertion of step detail
                    try {
                        // A failing step-detail insert is skipped so the entry's user content and
                        // progress are still stored.
                        SignifyApp.getInstance().appDatabase().allCoursesDao()!!.insertStepDetail(downloadedNodes[j]!!.stepDetail!!)
                    } catch (e: Exception) {
                        e.message
                    }

                    //Insertion of user content
                    if (downloadedNodes[j]!!.userContent != null) {
                        // User content is tied to its step id before it is stored.
                        downloadedNodes[j]!!.userContent!!.stepId = downloadedNodes[j]!!.stepDetail!!.stepId
                        SignifyApp.getInstance().appDatabase().allCoursesDao()!!.insertUserContent(downloadedNodes[j]!!.userContent!!)
                    }

                    //Insertion of employee progress
                    val employeeProgress: EmployeeProgress = downloadedNodes[j]!!.employeeProgress!!
                    // The progress row is tagged with the node id and written twice, by insert and
                    // by upsert.
                    employeeProgress.nodeId = nodeId
                    SignifyApp.getInstance().appDatabase().allCoursesDao()!!.insertEmployeeProgress(downloadedNodes[j]!!.employeeProgress!!)
                    SignifyApp.getInstance().appDatabase().allCoursesDao()!!.upsertEmployeeProgress(employeeProgress)

                    //Insertion of Step prerequisites
                    for (k in downloadedNodes[j]!!.stepPrerequisites.orEmpty().indices) {
                        // Prerequisites are tagged with the node id before insert; a null list
                        // adds none.
                        downloadedNodes[j]!!.stepPrerequisites!![k].nodeId = nodeId
                        SignifyApp.getInstance().appDatabase().allCoursesDao()!!.insertStepPrerequisite(downloadedNodes[j]!!.stepPrerequisites!![k])
                    }
                }
                // Runs only after every entry is stored, so the next lastEdited comparison starts
                // from this snapshot.
                SignifyApp.getInstance().appDatabase().allCoursesDao()!!.setDowloaded(nodeId, true)
                SignifyApp.getInstance().appDatabase().pathwayStepsDao()!!.insertStepLastEdited(stepLastEdited!!)
                Constant.hideLoading()
            }

            override fun onFailed(message: String?, error: Int) {
                Constant.hideLoading()
            }

            override fun onUnExpectedError(errorCode: Int, message: String?) {
                Constant.hideLoading()
            }

            override fun onUnauthorized(unAuthorizedMessage: String?) {
                Constant.hideLoading()
            }

            override fun onFailure(call: Call<List<DownloadedNode>>, t: Throwable) {
                Constant.hideLoading()
            }
        })
    }

    /**
     * Fetches the node's system data for a connector target, stores each non-null entry, then
     * chains into getAllCoursesUser for the same id. The chain stops on any failure, and a
     * transport failure also shows the no-internet toast.
     */
    private fun getAllCoursesSystem(nodeId: Int) {
        var nodeids = arrayOf(nodeId)
        WebService.getInstance().allCoursesSystem(nodeids, object :
            RemoteCallback<List<NodeDetail>>() {
            override fun onSuccess(result: List<NodeDetail>?) {
                Constant.newHideLoading()
                result.toString()
                for (i in result!!.indices) {
                    val detail = result.get(i)
                    if (null != detail) {
                        SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                            .insertSingleSystemNodes(detail)
                    }
                }

                // Runs only after the system rows are stored, so the user rows always follow them.
                getAllCoursesUser(nodeId)
            }

            override fun onFailure(call: Call<List<NodeDetail>>, t: Throwable) {
                // The message is read but not required, so the toast below is shown even when
                // the Throwable carries none.
                t.message
                Constant.newHideLoading()
                Constant.showtoast(context, context.getString(R.string.err_internet))
            }

            override fun onUnExpectedError(errorCode: Int, message: String?) {
                // A null message is tolerated in each of these, so the loading indicator is
                // always hidden.
                message
                Constant.newHideLoading()
            }

            override fun onFailed(message: String?, errorCode: Int) {
                message
                Constant.newHideLoading()
            }

            override fun onUnauthorized(message: String?) {
                message
                Constant.newHideLoading()
            }
        })
    }
    /**
     * Second step of the connector fetch: stores the learner's status rows for the node, skipping
     * null entries, and then hides the loading indicator.
     */
    private fun getAllCoursesUser(nodeId: Int) {
        var nodeids = arrayOf(nodeId)

        WebService.getInstance().allCoursesUser(nodeids, object :
            RemoteCallback<List<EmployeeNodeStatus>>() {
            override fun onSuccess(result: List<EmployeeNodeStatus>?) {
                result.toString()
                for (i in result!!.indices) {
                    val status = result.get(i)
                    if (null != status) {

                        SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                            .insertSingleUserNodes(status)

                    }
                }
                Constant.newHideLoading()
            }
            override fun onFailure(call: Call<List<EmployeeNodeStatus>>, t: Throwable) {
                t.message
                Constant.newHideLoading()
                Constant.showtoast(context, context.getString(R.string.err_internet))
            }

            override fun onUnExpectedError(errorCode: Int, message: String?) {
                message!!
                Constant.newHideLoading()
            }

            override fun onFailed(message: String?, errorCode: Int) {
                message!!
                Constant.newHideLoading()
            }

            override fun onUnauthorized(message: String?) {
                message!!
                Constant.newHideLoading()
            }
        })
    }


    /**
     * Fetches the node's steps for one class and stores only their user content, each under its
     * own step id; the loading indicator is hidden on errors only.
     */
    private fun getDownloadapi(nodeId: Int, classId: Int) {
        WebService.getInstance().getDownloadNodeWithClassID(
            nodeId,
            classId,
            object : RemoteCallback<List<DownloadedNode>>() {
                override fun onSuccess(result: List<DownloadedNode>) {
                    for (i in result.indices) {
                        // Each downloaded entry's user content is stored under its own step.
                        if (result.get(i).userContent != null) {
                            result.get(i).userContent!!.stepId = result.get(i).stepDetail!!.stepId
                            SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                                .insertUserContent(result.get(i).userContent!!)
                        }
                    }
                }
                override fun onUnauthorized(message: String?) {
                    Constant.newHideLoading()
                }

                override fun onUnExpectedError(errorCode: Int, message: String?) {
                    Constant.newHideLoading()
                }

                override fun onFailed(message: String?, errorCode: Int) {
                    Constant.newHideLoading()
                }

                override fun onFailure(call: Call<List<DownloadedNode>>, t: Throwable) {
                    Constant.newHideLoading()
                }
            })
    }

    // Rebuilds pathwayList with one card per child step of the given pathway, read from the local database.
    private fun getMultidata(mPathway: Pathway) {
        try {




            // The grouping step's content must list child step ids; each child's StepDetail is
            // read from the database in that order.
            val mult_children = mPathway.content!!.children
            var steps_array_mutliple=ArrayList<StepDetail>()
            steps_array_mutliple.clear()
            // pathwayList is emptied first, so it always reflects only the grouping card bound
            // last.
            pathwayList.clear()
            for(i in mult_children!!.indices) {
                    mult_children[i].toString()
                    val childStep=SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getchildStepDetail(mult_children[i])
                    steps_array_mutliple.add(childStep)
            }
            var displayOrder = ArrayList<Int>()
            for (i in steps_array_mutliple.indices) {
                var step_details= steps_array_mutliple.get(i).stepId
                // The node fields are overwritten for each child; after the loop they hold the
                // last child's node, which checkPathway later reads.
                nodeDetail=SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getNodeDetail(steps_array_mutliple.get(i).nodeId!!)
                employeeNodeStatus=SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getEmployeeNodeStatus(steps_array_mutliple.get(i).nodeId!!)



                val pathway = Pathway()
                try {
                    // Both lookups use !!, so a child without a progress row or a known status
                    // type throws here; the catch then leaves that child's status, prerequisites
                    // and date unset, but the card is still added below.
                    val employeeProgress =
                        SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getEmployeeProgressmutli(steps_array_mutliple.get(i).stepId,steps_array_mutliple.get(i).nodeId!!)!!
                    val step_status =
                        SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getStepStatusTypemutli(employeeProgress.stepTypeStatus!!)!!

                    val prerequisite: List<StepPrerequisite>? =
                        SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                            .getStepPrerequisite(steps_array_mutliple.get(i).stepId)
                    pathway.stepPrerequisites = prerequisite
                    pathway.stepTypeStatus = employeeProgress.stepTypeStatus!!
                    pathway.isSync = employeeProgress.isSync
                    pathway.status_date = employeeProgress.statusDate


                    if (employeeProgress != null) {
                        // The child takes the status type's imageType as content_status when the
                        // progress row's step and status match; both schema branches set the same
                        // value.
                        if (employeeProgress.stepId!! == steps_array_mutliple[i].stepId && employeeProgress.stepTypeStatus!! == step_status.stepTypeStatus) {
                            if (PreferenceHelper.getInstance()!!.schemaId!!.toInt() == step_status.schemaId) {
                                pathway.content_status = step_status.imageType
                                    steps_array_mutliple[i].stepId
                            } else {
                                pathway.content_status = step_status!!.imageType
                                var content_status = step_status.imageType
                            }
                        }

                    } else if (prerequisite!!.isNotEmpty()) {
                        for (i in prerequisite.indices) {
                            if (prerequisite.get(i).isCompleted != null && !prerequisite.get(i).isCompleted!!) {
                                pathway.content_status =
                                    "Lock"
                            } else {
                                pathway.content_status =
                                    "Pending"
                            }
                        }
                    }
                } catch (e: Exception) {
                }
                pathway.title = steps_array_mutliple[i].title
                pathway.id = steps_array_mutliple[i].stepId
                pathway.descriptionHeader = steps_array_mutliple[i].descriptionHeader
                pathway.nodeId=steps_array_mutliple[i].nodeId!!
                // Child cards get the fixed node title "title".
                pathway.nodeTitle="title"
                try {
                    var userContent = SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                        .getUserContent(steps_array_mutliple[i].stepId)
                    // userContent is asserted; a child without user content keeps its default.
                    pathway.userContent = userContent!!
                }catch (e:Exception){
                    e.message
                }
                // nodeDetail must be found for the child's node, else the outer catch ends the
                // rebuild and pathwayList keeps only the children added so far.
                pathway.rating=nodeDetail!!.overallRating
                pathway.content = steps_array_mutliple.get(i).content
                pathway.description = steps_array_mutliple.get(i).description
                pathway.type = steps_array_mutliple[i].type
                if (!TextUtils.isEmpty(steps_array_mutliple[i].fileUrl)) {
                    pathway.file_url = steps_array_mutliple[i].fileUrl
                }
                displayOrder.add(steps_array_mutliple[i].displayOrder!!.toInt())
                pathway.displayOrder=steps_array_mutliple[i].displayOrder!!.toInt()
                pathwayList.add(pathway)
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Second stage of the node sync. It resets the stored class resources, syncs resources per
     * class, asks for the class-less resource list and picks a class for user downloads. It then
     * compares the server snapshot with the stored one and asks stepSystem only for steps that are
     * new or whose stepLastEditedDate changed. After storing the returned details and
     * prerequisites it continues with getUserStep; when nothing changed it goes there directly.
     */
    private fun getSystemStep(nodeId: Int, lastEditedList: ArrayList<StepsStructure>, stepLastEdited: StepLastEdited, nodeResp: NodeDetail) {
        var mItems: MutableList<Int?> = arrayListOf()
        val db = SignifyApp.instance.appDatabase().allCoursesDao()!!
       db.dropAddResourcesClassIdResponse()
        addResResponse?.clear()
        syncResResponse.clear()

        // node_clasess must be non-null, and every class must carry a class id.
        val resourceTypeNode = nodeResp.node_clasess!!.size
        for (i in 0 until resourceTypeNode) {
            val classesModel = nodeResp.node_clasess!![i]

            classesID = classesModel?.classid!!


            // Each class adds its request and the whole list so far is synced, and
            // syncAddResResponse also appends a class 0 request to the same list. Example with
            // classes 4 and 9: the first call sends (4, 0) and the second sends (4, 0, 9, 0).
            addResResponses = addResSynRequest(nodeId, classesID)
            syncResResponse.add(addResResponses)
            syncAddResResponse(syncResResponse, nodeId)
        }
        // addResResponseData is not cleared here, so it still holds requests from earlier loads
        // until getUserDownload replaces them.
        addResRespons = addResSynRequest(nodeId,0)
        addResResponseData.add(addResRespons)
       getAdditionalResource(addResResponseData)

        getUserDownload(nodeId)
        val stepLastEditedTimestamp = SignifyApp.instance.appDatabase().pathwayStepsDao()!!.getNumberOfRows()
        // With no snapshot rows stored at all, every step counts as changed.
        if (stepLastEditedTimestamp == 0) {
            for (i in lastEditedList.indices) {
                mItems!!.add(lastEditedList[i].stepId)
            }
        } else {
            for (i in lastEditedList.indices) {
                // Otherwise a step counts as changed when the node has no stored snapshot, the
                // step is missing from it, or its stepLastEditedDate differs ignoring case.
                // Example: stored {3: "x", 5: "y"} and server {3: "x", 5: "z", 8: "w"} select
                // steps 5 and 8.
                if (SignifyApp.instance.appDatabase().pathwayStepsDao()!!.getStepLastEdited(nodeId) != null) {
                    val timeDays = SignifyApp.instance.appDatabase().pathwayStepsDao()!!.getStepLastEdited(nodeId)
                    if (timeDays != null) {
                        var isFound = false
                        for (j in timeDays.stepsStructure!!.indices) {
                            try {
                                if (lastEditedList[i].stepId!! == timeDays.stepsStructure!![j].stepId!!) {
                                    isFound = true
                                    if (!lastEditedList[i].stepLastEditedDate.equals(timeDays.stepsStructure!![j].stepLastEditedDate, ignoreCase = true)) {
                                        mItems.add(lastEditedList[i].stepId)
                                    }
                                    break
                                }
                            } catch (ne: NumberFormatException) {
                                println(ne)
                            }
                        }
                        if (!isFound)
                            mItems.add(lastEditedList[i].stepId)
                    } else {
                        mItems.add(lastEditedList[i].stepId)
                    }
                } else {
                    mItems.add(lastEditedList[i].stepId)
                }
            }
        }
        // The changed ids are copied into an array for the request.
        val stepId: Array<Int?> = arrayOfNulls(mItems.size)
        for (iterator in mItems.indices) {
            stepId[iterator] = mItems[iterator]
        }
        val isEmpty = mItems.isEmpty()
        if (!isEmpty) {
            // Class ids of the node's stored class rows are gathered in order, and only the first
            // is sent with the request.
            val get = SignifyApp.instance.appDatabase().allCoursesDao()!!.getnodeClass(nodeId)

            var myClassId :String ? =null
            var istList: MutableList<Int> = arrayListOf()
            val hashSet: HashSet<String> = HashSet()


            if (get.isNotEmpty()) {
                val resourceTypeNode = get.size
                for (i in 0 until resourceTypeNode) {
                    val resourceType = get[i].node_clasess!!.size
                    for (ii in 0 until resourceType) {
                        val classesModel = get[i].node_clasess!![ii]
                        istList.add(classesModel?.classid!!)

                        hashSet.addAll(classesModel?.classid!!.toString().split(","))


                    }
                }
                myClassId = istList.toString()
               }


           // The system steps are asked for with the node's first class id (null when it has none).
           WebService.instance.stepSystem(stepId as Array<Int>, istList.firstOrNull(), object : RemoteCallback<List<DownloadedNode>>() {
                override fun onSuccess(response: List<DownloadedNode>?) {
                    // On success each returned step detail and its prerequisites are stored, a
                    // failing insert being skipped, then the chain moves on to getUserStep.
                    Constant.newHideLoading()
                    val resourceTypeNode = response!!.size
                    for (i in 0 until resourceTypeNode) {
                        try {
                            val j: StepDetail? = response[i].stepDetail
                            if (j != null) {
                                val db = SignifyApp.instance.appDatabase().allCoursesDao()!!
                                db.insertStepDetail(j)
                            }
                        }
                        catch (e:Exception){
                          e.message
                        }
                        if (response[i].stepPrerequisites != null) {
                            val k: List<StepPrerequisite>? = response[i].stepPrerequisites
                            if (k != null) {
                                val db = SignifyApp.instance.appDatabase().allCoursesDao()!!
                                db.insertStepPrerequisites(k)
                            }
                        }
                    }
                    getUserStep(nodeId, lastEditedList, stepLastEdited)
                }

                override fun onFailure(call: Call<List<DownloadedNode>>, t: Throwable) {
                }

                override fun onFailed(message: String?, errorCode: Int) {
                    Constant.newHideLoading()
                }

                override fun onUnauthorized(message: String?) {
                    Constant.newHideLoading()
                }

                override fun onUnExpectedError(errorCode: Int, message: String?) {
                    Constant.newHideLoading()
                }

            })
        } else {
            getUserStep(nodeId, lastEditedList, stepLastEdited)
        }
    }

    /**
     * Picks one class of the node in rotation and downloads the user content for it. Example with
     * class ids [4, 9]: the first call uses "4" and moves iterator to 1; the next uses "9" and
     * wraps iterator back to 0. If the node has no classes and randomString was never set, reading
     * it throws and the whole step is skipped.
     */
    private fun getUserDownload(nodeId: Int) {


        val get = SignifyApp.instance.appDatabase().allCoursesDao()!!.getnodeClass(nodeId)


        try {
            val istList: MutableList<Int> = arrayListOf()
            val hashSet: HashSet<String> = HashSet()

            val resourceTypeNode = get.size
            for (i in 0 until resourceTypeNode) {
                val resourceType = get[i].node_clasess!!.size
                for (ii in 0 until resourceType) {
                    val nodeClasesses = get[i].node_clasess!![ii]
                    istList.add(nodeClasesses?.classid!!)

                    hashSet.addAll(nodeClasesses?.classid!!.toString().split(","))

                }
            }

            if (istList.isNotEmpty()) {
                // iterator may still hold a value from an earlier node with more classes, so it is
                // wrapped to istList.size before it is used as an index.
                randomString = istList[iterator % istList.size].toString()
            }

            // The chosen class id is saved in the preferences as text.
            PreferenceHelper.INSTANCE!!.single_classeId = randomString
            ++iterator
            if (iterator >= istList.size) {
                iterator = 0
            }

            // The request list is replaced by a single request for this class, which must parse as
            // an integer.
            addResResponseData.clear()
            addResRespons = addResSynRequest(nodeId,randomString!!.toInt())
            addResResponseData.add(addResRespons)
            getDownloadapi(nodeId, randomString!!.toInt())

        }catch (e:java.lang.Exception) {

        }



    }

     /**
      * Third stage of the node sync. It selects steps whose employeeProgressLastEditedDate
      * changed, compared with case, against the stored snapshot, or every step when no snapshot
      * rows exist. It always first requests user content for class id 1. With no changed step it
      * hides the loading indicator and opens myTraingReqDialog; otherwise it asks stepUser for the
      * changed ids.
      */
     fun getUserStep(nodeId: Int, lastEditedList: ArrayList<StepsStructure>, stepLastEdited: StepLastEdited) {
        var mItems: MutableList<Int?> = arrayListOf()
        val stepLastEditedTimestamp = SignifyApp.instance.appDatabase().pathwayStepsDao()!!.getNumberOfRows()
        if (stepLastEditedTimestamp == 0) {
            for (i in lastEditedList.indices) {
                mItems.add(lastEditedList[i].stepId)
            }
        } else {
            for (i in lastEditedList.indices) {

                if (SignifyApp.instance.appDatabase().pathwayStepsDao()!!.getStepLastEdited(nodeId) != null) {
                    val timeDays = SignifyApp.instance.appDatabase().pathwayStepsDao()!!.getStepLastEdited(nodeId)
                    var isFound = false
                    // timeDays was checked non-null just above; its step list is required.
                    for (j in timeDays?.stepsStructure!!.indices) {

                        if (lastEditedList[i].stepId!! == timeDays?.stepsStructure!![j].stepId!!) {
                            isFound = true
                            if (!lastEditedList[i].employeeProgressLastEditedDate.equals(timeDays?.stepsStructure!![j].employeeProgressLastEditedDate)) {
                                mItems.add(lastEditedList[i].stepId)
                            }
                            break
                        }

                    }
                    if (!isFound)
                        mItems.add(lastEditedList[i].stepId)
                } else
                    mItems.add(lastEditedList[i].stepId)
            }
        }
        val stepId: Array<Int?> = arrayOfNulls(mItems.size)
        for (iterator in mItems.indices) {
            stepId[iterator] = mItems[iterator]
        }
        // Runs on every call, before the changed steps are known, with the fixed class id 1.
        getDownloadapi(nodeId, 1)
        val isEmpty = mItems.isEmpty()

        if (isEmpty) {


            Constant.newHideLoading()
            myTraingReqDialog(nodeId)

        } else {
            // UserStepCallback stores the returned progress, the snapshot and opens the
            // training-request dialog.
            WebService.instance.stepUser(stepId as Array<Int>,
                    UserStepCallback(nodeId, this, stepLastEdited, lastEditedList))
        }
    }

     /**
      * Variant of getUserStep used for a single pathway. With no snapshot stored for nodeId every
      * step counts as changed. When nothing changed and SCORM is selected, it resets that flag and
      * continues into checkPathway.
      */
     private fun getUserStepSingle(nodeId: Int, lastEditedList: ArrayList<StepsStructure>, pathway: Pathway) {
        var mItems: MutableList<Int?> = arrayListOf()
        // The node's snapshot is read once before the loop and is also passed on to the callback.
        val stepLastEditedTimestamp = SignifyApp.instance.appDatabase().pathwayStepsDao()!!.getStepLastEdited(nodeId)

        val stepLastEditedNumber = SignifyApp.instance.appDatabase().pathwayStepsDao()!!.getNumberOfRows()
        // With no snapshot rows stored at all, the single step counts as changed.
        if (stepLastEditedNumber == 0) {
            for (i in lastEditedList.indices) {
                mItems.add(lastEditedList[i].stepId)
            }
        } else {
            for (i in lastEditedList.indices) {
                // Without a stored snapshot every step counts as changed.
                if (stepLastEditedTimestamp != null) {
                    var isFound = false
                    for (j in stepLastEditedTimestamp.stepsStructure!!.indices) {
                        if (lastEditedList[i].stepId!! == stepLastEditedTimestamp.stepsStructure!![j].stepId!!) {
                            isFound = true
                            // Unlike getUserStep, this comparison ignores case.
                            if (!lastEditedList[i].employeeProgressLastEditedDate.equals(stepLastEditedTimestamp.stepsStructure!![j].employeeProgressLastEditedDate, ignoreCase = true))
                                mItems.add(lastEditedList[i].stepId)
                            break
                        }
                    }
                    if (!isFound)
                        mItems.add(lastEditedList[i].stepId)
                } else
                    mItems.add(lastEditedList[i].stepId)

            }
        }


        val stepId: Array<Int?> = arrayOfNulls(mItems.size)
        for (iterator in mItems.indices) {
            stepId[iterator] = mItems[iterator]
        }
        if (mItems.isNotEmpty()) {

            // The changed ids, the step and the stored snapshot go to UserStepSingleCallback.
            WebService.instance.stepUser(stepId as Array<Int>,
                UserStepSingleCallback(nodeId, stepId, this, pathway, stepLastEditedTimestamp))
        } else {
            // Nothing changed: only a SCORM launch continues, clearing the app-wide flag and
            // rebuilding the launched step's card from the database; this adapter's own
            // isScormSelected stays set.
            if (isScormSelected) {
                SignifyApp.instance.setIsScormselected(false)
                checkPathway(videoPathway.id, videoPathwayPos, pathway)
            }
        }
    }


    // Null for a page that is not built (off screen); bind then only keeps the data.
    private fun getViewAdapter(position: Int): LinearLayout? {

        // Throws IndexOutOfBoundsException for a position that has no addCardItem entry.
        return mViews[position]

    }



    /**
     * Groups the pairs by their date field, which holds a date in date mode and a type in type
     * mode; each key maps to its pairs in input order. A null element throws. Example: (1,"A"),
     * (2,"B"), (3,"A") give A mapped to [1, 3] and B to [2].
     */
    private fun groupDataIntoHashMap(listOfPojosOfJsonArray: List<PojoOfJsonArray?>):
            HashMap<String?, List<PojoOfJsonArray?>?> {
        val groupedHashMap = HashMap<String?, List<PojoOfJsonArray?>?>()
        groupedHashMap.clear()
        for (pojoOfJsonArray in listOfPojosOfJsonArray) {
            val hashMapKey: String? = pojoOfJsonArray!!.date
            if (groupedHashMap.containsKey(hashMapKey)) {
                (groupedHashMap[hashMapKey]!! as MutableList<PojoOfJsonArray?>).add(pojoOfJsonArray);
            } else {
                val list = ArrayList<PojoOfJsonArray?>()
                list.clear()
                list.add(pojoOfJsonArray)
                groupedHashMap[hashMapKey] = list
            }
        }
        return groupedHashMap
    }

     /**
      * Dismisses the dialog only when it is showing, then always drops the reference so the next
      * download creates a new one; errors during dismissal are ignored.
      */
     fun hideDownloadProgressDialog() {
        try {
            if (downloadProgressDialog != null) {
                if (downloadProgressDialog!!.isShowing) {
                    downloadProgressDialog!!.dismiss()

                }
            }
            downloadProgressDialog = null
        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * Starts a node sync from a NodeDetail: it shows the loading indicator, drops and resyncs the
     * class resources, picks a user-download class, then asks for the node's step snapshot. On
     * success getSystemStep continues the chain and the stored steps are then trimmed to the
     * snapshot's ids; every failure only hides the indicator. item.node_clasess must be non-null.
     * Example with classes 4 and 9: one sync call sends (4, 9, 0).
     */
    fun lastEdited(
        nodeId: Int,
        item: NodeDetail
    ) {
        Constant.showNewLoading(context)
        SignifyApp.getInstance().appDatabase().allCoursesDao()!!.dropAddResourcesClassIdResponse()
        syncResResponse.clear()
        item.node_clasess!!.forEach {
            classesID = it.classid!!
            syncResResponse.add(addResSynRequest(
                nodeId = nodeId,
                classId = classesID,
            ))
        }
        syncAddResResponse(syncResResponse, nodeId)

        addResRespons = addResSynRequest(
            nodeId = nodeId,
            classId = 0,
        )
        // Appended without clearing, so repeated loads send the earlier requests too until
        // getUserDownload replaces the list.
        addResResponseData.add(addResRespons)

        getAdditionalResource(addResResponseData)
        getUserDownload(nodeId)
        WebService.getInstance()
            .stepLastEdited(nodeId, object : RemoteCallback<StepLastEdited?>() {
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
                    // Requires the snapshot and its nodeId; stepsStructure is cast to ArrayList
                    // for the comparison.
                    getSystemStep(data?.nodeId!!,data.stepsStructure as ArrayList<StepsStructure>,data, item)
                    // Runs right after getSystemStep returns, which is before that stage's own
                    // network replies arrive.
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
    /**
     * Fetches the snapshot of one step and runs the single-step comparison for it; all failures
     * are ignored silently. The pathway argument must be non-null.
     */
    fun lastEditedSingle(
        pathway: Pathway?
    ) {

        WebService.getInstance().stepLastEditedSingle(pathway!!.nodeId, pathway.id,object : RemoteCallback<StepsStructure?>() {
            override fun onFailed(
                message: String?,
                error_code: Int
            ) {

            }

            override fun onUnauthorized(message: String?) {

            }

            override fun onSuccess(data: StepsStructure?) {
                // The single structure is wrapped in a one-element list so getUserStepSingle can
                // walk it like a node snapshot.
                val stepstructure:ArrayList<StepsStructure?> = ArrayList()
                stepstructure.add(data)
                getUserStepSingle(pathway.nodeId,stepstructure as ArrayList<StepsStructure>,pathway)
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

    /**
     * Configures wvSmartView, the web view of the card bound last, and loads pageUrl into it.
     * Several settings are assigned more than once and the last assignment wins, so the cache mode
     * in effect is LOAD_CACHE_ELSE_NETWORK, zoom is built in without on-screen controls,
     * JavaScript and DOM storage are on, and file and content access are off.
     */
    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility", "InflateParams")
    private fun loadWebView(pageUrl: String?) {
        wvSmartView.webViewClient = MyWebView()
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
        // While a finger moves, the parent is asked not to intercept, so dragging inside the page
        // scrolls it instead of swiping the pager; returning false lets the web view handle the
        // touch as well.
        wvSmartView.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_MOVE && v != null) {
                val parent: ViewParent? = v.parent
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            false
        }

        wvSmartView.settings.builtInZoomControls = true
        wvSmartView.setPadding(0, 0, 0, 0)
        // The initial scale is 12 percent; with useWideViewPort and loadWithOverviewMode the page
        // is then laid out to its full width.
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
        wvSmartView.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        wvSmartView.settings.builtInZoomControls = true
        wvSmartView.settings.loadWithOverviewMode = true

        // Downloads started by the page go through DownloadManager into the public Downloads
        // folder, carrying the page's cookies and user agent so files behind a session load; a
        // progress dialog is shown and the enqueued id is polled.
        wvSmartView.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            val fileName = URLUtil.guessFileName(url, contentDisposition, mimetype)
            val uri = Uri.parse(url!!)
            val request = DownloadManager.Request(uri)
            request.setMimeType(mimetype)
            val cookies = CookieManager.getInstance().getCookie(url)
            request.addRequestHeader("cookie", cookies)
            request.addRequestHeader("User-Agent", userAgent)
            request.setDescription("Downloading File...")
            request.setTitle(fileName)
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                fileName
            )
            val dm: DownloadManager =
                context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            currentDownloadId = dm.enqueue(request)
            showDownloadProgressDialog(fileName!!, contentLength)
            startDownloadProgressMonitoring(dm, currentDownloadId)
        }
        loadingView = LayoutInflater.from(context).inflate(R.layout.view_loading_video, null, false)
        // This client is replaced by the VideoEnabledWebChromeClient assigned at the end of this
        // method, so it only serves until then.
        wvSmartView.webChromeClient = object : WebChromeClient() {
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
                // Page prompts, confirms and alerts are cancelled without showing anything;
                // returning true tells the web view they were handled, and the script receives a
                // cancel result.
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
                uploadMessage = filePathCallback
                // The chooser offers the page's own intent for any file type with multiple
                // selection, plus the image picker and a document picker limited to Word and PDF
                // types; the selection reaches the page only when the host activity passes the
                // result to uploadMessage.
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
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(pickIntent,optionIntent))
                try {
                    if (pathwayActivity) {
                        (context as PathwayActivity).let { it.startActivityForResult(chooserIntent, it.REQUEST_SELECT_FILE) }
                    } else {
                        (context as NewPathwayActivity).fileChooserLauncher.launch(chooserIntent)
                    }
                    return true
                } catch (e: ActivityNotFoundException) {
                    uploadMessage = null
                    Toast.makeText(context, "Cannot Open File Chooser", Toast.LENGTH_LONG).show()
                    return false
                }
            }
        }
        // The chrome client that stays: it handles full-screen video with loadingView and repeats
        // the dialog and file-chooser handling of the first client, while progress changes and
        // geolocation prompts get empty handlers.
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
                        (context as PathwayActivity).let { it.startActivityForResult(chooserIntent, it.REQUEST_SELECT_FILE) }
                    } else {
                        (context as NewPathwayActivity).fileChooserLauncher.launch(chooserIntent)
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

            override fun onGeolocationPermissionsShowPrompt(
                origin: String,
                callback: GeolocationPermissions.Callback
            ) {
            }
        }
        webChromeClient.setOnToggledFullscreen(object : VideoEnabledWebChromeClient.ToggledFullscreenCallback {
            override fun toggledFullscreen(fullscreen: Boolean) {
            }
        })
        wvSmartView.webChromeClient = webChromeClient
        // Throws if pageUrl is null. Every setting and client above must already be in place before this
        // load starts.
        wvSmartView.loadUrl(pageUrl!!)
    }
    internal fun myTraingReqDialog(nodeId: Int) {
        val nodeClassIds = ArrayList<Int>()
        if (SignifyApp.instance.appDatabase().allCoursesDao()!!.getNodeDetail(nodeId) != null) {
            val nodeDetail = SignifyApp.instance.appDatabase().allCoursesDao()!!.getNodeDetail(nodeId)!!
            for (i in 0 until nodeDetail.node_clasess!!.size) {
                val node_clasess = DownloadHelper.getNodeClass(i, nodeDetail)
                nodeClassIds.add(node_clasess.classid!!)
            }
        }

        if (SignifyApp.instance.appDatabase().allCoursesDao()!!.getEmployeeNodeStatus(nodeId) != null) {
            val employeeNodeStatus =
                SignifyApp.instance.appDatabase().allCoursesDao()!!.getEmployeeNodeStatus(nodeId)
            if (employeeNodeStatus != null) {
                if (employeeNodeStatus.progress!!.toDouble() > 0.0) {
                    val dialog = MaterialDialog(context)
                    dialog.title(R.string.welcome_back)
                    dialog.customView(
                        R.layout.my_traning_req_dialog,
                        scrollable = true, horizontalPadding = true
                    )
                    dialog.negativeButton(R.string.cancel)
                    dialog.show()
                    dialog.getActionButton(WhichButton.NEGATIVE)?.setTextColor(
                        context
                            .getColor(
                                R.color
                                    .black54
                            )
                    )

                    val customView = dialog.getCustomView()!!
                    val btnContinue = customView.findViewById(R.id.btnContinue) as CustomButton
                    val btnReturn = customView.findViewById(R.id.btnReturn) as CustomButton
                    val contbtn = customView.findViewById(R.id.iv_continue) as ImageView
                    val baseUrl = Constant.COMPANY_IMAGE_URL
                    val preferenceHelper = PreferenceHelper.instance
                    val preferenceKey = preferenceHelper!!.companyKey
                    val continueManager = safeGlide(context)
                    // Both images are loaded from the company image URL with the image signature
                    // as cache key.
                    val continueRequest = DownloadHelper.buildGlideRequest(
                        baseUrl, DownloadHelper.getImageBaseUrl(PreferenceHelper.Companion),
                        "/pathway-resume", continueManager
                    )
                    DownloadHelper.loadImageInto(
                        RequestOptions(), ObjectKey(DownloadHelper.getImageSignature(PreferenceHelper.Companion)),
                        continueRequest, contbtn
                    )

                    val returnbtn = customView.findViewById(R.id.iv_return) as ImageView
                    val returnManager = safeGlide(context)
                    val returnRequest = DownloadHelper.buildGlideRequest(
                        baseUrl, DownloadHelper.getImageBaseUrl(PreferenceHelper.Companion),
                        "/pathway-start", returnManager
                    )
                    DownloadHelper.loadImageInto(
                        RequestOptions(), ObjectKey(DownloadHelper.getImageSignature(PreferenceHelper.Companion)),
                        returnRequest, returnbtn
                    )

                    // Each choice is wired twice, to its button and to its image, and both setups
                    // rebuild the resource lists.
                    continueClickListener(btnContinue, dialog, nodeId)
                    continueClickListener(contbtn, dialog, nodeId)
                    returnClickListener(btnReturn, dialog, nodeId)
                    returnClickListener(returnbtn, dialog, nodeId)
                } else {
                    val nodeDetail =
                        SignifyApp.instance.appDatabase().allCoursesDao()!!.getNodeDetail(nodeId)!!
                    // With no progress the node opens directly: "Indicators" in PathwayActivity
                    // and "Tabs" in NewPathwayActivity, with NODE_CONTINUE false and the return
                    // flag set; the node detail is required here.
                    if (nodeDetail.nodedisplaytype.equals("Indicators")) {
                        context.startActivity(
                            DownloadHelper.createPathwayIntent(
                                nodeDetail, Intent(
                                    context,
                                    PathwayActivity::class.java
                                ).putExtra("NODE_PATHWAY_ID", nodeId).putExtra(
                                    "NODE_PATHWAY_RETURN",
                                    true
                                ), "NODE_PATHWAY", "NODE_CONTINUE", false
                            )
                        )
                        context.finish()
                    } else if (nodeDetail.nodedisplaytype.equals("Tabs")) {
                        context.startActivity(
                            DownloadHelper.createPathwayIntent(
                                nodeDetail, Intent(
                                    context,
                                    NewPathwayActivity::class.java
                                ).putExtra("NODE_PATHWAY_ID", nodeId),
                                "NODE_PATHWAY", "NODE_PATHWAY_RETURN", true
                            ).putExtra("NODE_CONTINUE", false)
                        )
                        context.finish()
                    }
                }
            } else {
                Constant.newHideLoading()
            }
        }
    }

    /**
     * Lists the nodes in nextNodeId in a dialog, each row going through NextCoursesAdapter with
     * this adapter as listener. nextNodeId must have at least one entry, because its first id is
     * read.
     */
    private fun nextDialog(nextNodeId: Array<Int>, dialogContext: Context) {
        val nodeId: Int = nextNodeId.get(0)
        lateinit var dialog: MaterialDialog
        dialog = MaterialDialog(dialogContext)
        dialog.title(text = "Next Available Courses")
        dialog.customView(
            R.layout.next_course_dialog_layout,
            scrollable = true, horizontalPadding = true
        )
        dialog.negativeButton(R.string.close_text)
        dialog.show()
        dialog.getActionButton(WhichButton.NEGATIVE)?.setTextColor(dialogContext.getColor(R.color.black54))
        val customView = dialog.getCustomView()!!
        val rvNextcouses = customView.findViewById(R.id.rv_next_course) as RecyclerView
        // Cast to ArrayList and read with !!; a null list throws before the adapter is filled.
        val nextNodeDetailList =
            DownloadHelper.getAllCoursesDao(SignifyApp.Companion).getNextNodeDetail(nextNodeId) as ArrayList<NodeDetail>?
        val llm = LinearLayoutManager(dialogContext)

        rvNextcouses.setNestedScrollingEnabled(false)
        rvNextcouses.setLayoutManager(llm)
        rvNextcouses.setItemAnimator(DefaultItemAnimator())
        nextCoursesAdapter = NextCoursesAdapter(
            NextDialogListener(dialog, dialogContext, this),
            context,
            this,
            1
        )
        for (i in 0 until nextNodeDetailList!!.size) {
            nextCoursesAdapter!!.addItem(nextNodeDetailList.get(i))
        }
        rvNextcouses.setAdapter(nextCoursesAdapter)
    }

    /**
     * Shows the offline dialog with the company's no-connection image and message; showDialog only
     * displays it when the device is offline.
     */
    private fun offlineInfoDialog() {
        offlineDialog = Dialog(context, R.style.DialogTheme)
        val baseUrl = Constant.COMPANY_IMAGE_URL
        val noConnection: String =
            baseUrl + DownloadHelper.getImageBaseUrl(PreferenceHelper.Companion) + "/no-connection"
        offlineDialog!!.showDialog(
            context,
            noConnection,
            context.getString(R.string.offline_scorms),
            RequestOptions().signature(ObjectKey(DownloadHelper.getImageSignature(PreferenceHelper.Companion)))
        )
    }

    /**
     * Same resource rebuild as continueClickListener, done at dialog setup; tapping view then
     * reopens node rtnType as a fresh start.
     */
    private fun returnClickListener(view: View, dailog: Dialog, rtnType: Int) {
        Constant.newHideLoading()
        val pathwayDao = SignifyApp.getInstance().appDatabase().allCoursesDao()!!
        val allResources = pathwayDao.additionallll
        val size = allResources.size;
        for (i in 0 until size) {

            val stepResources = DownloadHelper.getAllCoursesDao(SignifyApp).getAdditionstepidother(allResources[i].stepId)
            DownloadHelper.getAllCoursesDao(SignifyApp).setaddreccSingle(allResources[i].stepId,stepResources)
        }
        view.setOnClickListener { returnClickListenerAction(dailog, rtnType, this) }
    }


    /**
     * Sends the completion to the server; SetCompletedOnServerCallback handles the reply.
     */
    private fun setCompletedOnServer(checkItem: StepCompleted) {
        WebService.getInstance()
            .setCompleted(checkItem, SetCompletedOnServerCallback(checkItem, this))
    }

    /**
     * Fills the last card of a node: a summary of all steps, a rating bar, a continue-learning
     * card and a next-course button. The congratulation tick and text hide when the summary has
     * rows, and the summary message hides when it has none; getSummaryAdapter is evaluated once
     * for each of these checks and once for the list.
     */
    @SuppressLint("ClickableViewAccessibility", "RestrictedApi")
    private fun setEndOfPathway(step: Pathway, v: View) {
        val tvMsg = v.findViewById<CustomTextView>(R.id.tv_msg)
        val flClass = v.findViewById<LinearLayout>(R.id.fl_class)
        flClass.visibility = View.GONE

        val fabComplated = v.findViewById<FloatingActionButton>(R.id.fab_complated)
        val fabDue = v.findViewById<FloatingActionButton>(R.id.fab_due)
        val fabLock = v.findViewById<FloatingActionButton>(R.id.fab_lock)
        val relativeLayout = v.findViewById<RelativeLayout>(R.id.relative_layout)
        val linearEnd = v.findViewById<LinearLayout>(R.id.linear_end)
        fabDue.visibility = View.GONE
        fabLock.visibility = View.GONE
        fabComplated.visibility = View.GONE
        tvMsg.text = ""

        val pathwayContinue = v.findViewById<CardView>(R.id.card_continue_learning)
        // primaryColor must be present and accepted by Color.parseColor.
        val primaryColor = PreferenceHelper.getInstance()!!.primaryColor!!
        pathwayContinue.setCardBackgroundColor(Color.parseColor(primaryColor))

        val ratingbar = v.findViewById<ScaleRatingBar>(R.id.pathway_rating)
        ratingbar.setScrollable(false)
        linearEnd.visibility = View.VISIBLE

        // Continue learning is handed to the outside listener.
        pathwayContinue.setOnClickListener { onPathWayItemClick.onLearningPortalClick() }

        val endViewLl = v.findViewById<CustomTextView>(R.id.summary_msg)
        val nextCourseBtn = v.findViewById<CustomButton>(R.id.cb_next_course)
        val endViewSumrcv = v.findViewById<RecyclerView>(R.id.rv_end_view_summary)
        endViewSumrcv.isNestedScrollingEnabled = false

        if (getSummaryAdapter(step.nodeId).isEmpty()) {
            endViewLl.visibility = View.GONE
        }

        // Collect the ids of the other courses under the next course's parents
        val nextnode = DownloadHelper.getAllCoursesDao(SignifyApp).getNextcourseNodeDetail(step.nodeId)!!

        // The next-course row for this node is read with !!, and its parentNodeIds must be
        // non-null, because a null list makes the loop below throw.
        val ids = ArrayList<Int?>()
        val nextCoursesNodeIds = nextnode.parentNodeIds

        val nextnodelist = if (nextCoursesNodeIds != null)
            SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                .getNextcourseparentidNodeDetail(nextCoursesNodeIds)
        else
            null

        for(i in nextnodelist!!.indices) {
            // The current node is left out of the next-course choices; with no others the button
            // is hidden.
            if (step.nodeId != nextnodelist[i]!!.id) {
                ids.add(nextnodelist[i]!!.id)
            }
        }

        val array = arrayOfNulls<Int>(ids.size)
        for (j in ids.indices) {
            array[j] = ids[j]
        }

        if (array.size == 0)
            nextCourseBtn.visibility = View.GONE
        else
            nextCourseBtn.setOnClickListener { nextDialog(array as Array<Int>, context) }

        if (!getSummaryAdapter(step.nodeId).isEmpty()) {
            val cmpltTick = v.findViewById<ImageView>(R.id.iv_pathway_complated)
            val congrats = v.findViewById<CustomTextView>(R.id.tv_complete_msg)
            cmpltTick.visibility = View.GONE
            congrats.visibility = View.GONE
        }

        val endViewSummaryAdapter =
            ViewSummaryNewAdapter(context, getSummaryAdapter(step.nodeId))
        val layoutManager1 = LinearLayoutManager(context)
        endViewSumrcv.layoutManager = layoutManager1
        endViewSumrcv.itemAnimator = DefaultItemAnimator()
        endViewSumrcv.adapter = endViewSummaryAdapter
        var myRatings: Rating? = null
        // A missing rating row is treated as no rating.
        try{
            myRatings =
                SignifyApp.getInstance().appDatabase().ratingDao()!!
                    .getRating(step.nodeId)!!
        }
        catch (e:Exception){
            myRatings = null
        }
        if(myRatings?.ownNodeRating != null)
        {
            // A stored rating is shown only when it is non-empty and not "0"; it must parse as a
            // float, and setMinimumStars(1f) keeps the bar at one star or more.
            if(!TextUtils.isEmpty(myRatings?.ownNodeRating?.rating) && !myRatings!!.ownNodeRating?.rating.equals("0",ignoreCase = true)) {
                ratingbar.setMinimumStars(1f)
                ratingbar.rating = myRatings!!.ownNodeRating?.rating!!.toFloat()

            }
        }
        ratingbar.setOnTouchListener { _, event ->
            val stopRatingChange = false

            // Rating is only opened once at least 80% of the steps are completed
            try {
                // Progress is completed steps times 100 over all steps; with integer counts the
                // division truncates, so 8 of 10 gives 80 and opens rating while 7 of 9 gives 77
                // and does not. Zero steps throws and is caught, so nothing opens.
                val completed =
                    SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                        .getStepsCount(step.nodeId)
                val completed2 =
                    SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                        .getStepsCountCompaleted(step.nodeId, true)
                val percentage = completed2.times(100).div(completed).toFloat()
                if (percentage >= 80 && event.action == MotionEvent.ACTION_UP) {
                    // Rating needs a connection; offline shows a toast instead.
                    if (Constant.isConnected()) {
                        // An observer is added every time the bar is tapped while the threshold
                        // is met. Repeated taps therefore register several "RATING_DATA"
                        // observers, and each one sets the rating.
                        NotificationCenter.getInstance()!!.addObserver("RATING_DATA") { _, arg ->
                            if (arg is Int) {
                                ratingbar.setRating(arg.toFloat())
                            }
                        }
                        context.startActivity(
                            Intent(context, RatingActivity::class.java)
                                .putExtra("NODE_CATEGORY_ID", step.nodeId)
                                .putExtra("NODE_CATEGORY_TITLE", step.nodeTitle))
                    }
                    else{
                        Toast.makeText(context, R.string.connection_required, Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Returning false lets the bar process the touch as usual.
            stopRatingChange
        }
        ratingbar.setOnClickListener { }
        // Each rating change is sent to the outside listener with no comment and
        // ignoreCommentChange set, keyed by the node id.
        ratingbar.setOnRatingChangeListener { ratingBar, rating, fromUser ->

            val ratingRequest = RatingRequest()
            ratingRequest.rating = rating.toInt()
            ratingRequest.comment = null
            ratingRequest.ignoreCommentChange = true
            onPathWayItemClick.onRatingChange(ratingRequest, step.nodeId)
        }
        tvMsg.setTextColor(context.getColor(R.color.green))
        relativeLayout.background = context.getDrawable(R.drawable.corner_shape_green)
    }

    private fun returnClickListenerAction(dialog: Dialog, id: Int,adapter:PathwayCardPagerAdapter) {

        dialog.dismiss()
        val pathwayDao = SignifyApp.getInstance().appDatabase().allCoursesDao()!!
        val nodeDetail = pathwayDao.getNodeDetail(id)!!

        // Only the "Indicators" and "Tabs" display types lead anywhere. For any other type the
        // dialog is dismissed and nothing starts. The screen that shows the card (either pathway
        // screen) closes once the next one starts.
        if (nodeDetail.nodedisplaytype == "Indicators") {
            adapter.context.startActivity(DownloadHelper.createPathwayIntent(nodeDetail, Intent(adapter.context, PathwayActivity::class.java).putExtra("NODE_PATHWAY_ID", id).putExtra("NODE_PATHWAY_RETURN",true), "NODE_PATHWAY", "NODE_CONTINUE", false))
            adapter.context.finish()
        } else if (nodeDetail.nodedisplaytype == "Tabs") {
            adapter.context.startActivity(DownloadHelper.createPathwayIntent(nodeDetail, Intent(adapter.context, NewPathwayActivity::class.java).putExtra("NODE_PATHWAY_ID", id), "NODE_PATHWAY", "NODE_PATHWAY_RETURN", true).putExtra("NODE_CONTINUE",false))
            adapter.context.finish()
        }

    }

    private fun saveExitDialogDismiss(dialog: MaterialDialog) {
        dialog.dismiss()
    }

    /**
     * Works only when context is a NewPathwayActivity, which the cast requires.
     */
    private fun saveExitDialogFinish(dialog: MaterialDialog) {
        fromScreenOff = false
        dialog.dismiss()
        (context as NewPathwayActivity).finish()
    }

    private fun setLinkItemAcceptance(step: Pathway, v: View, position: Int) {
        val framlayout = v.findViewById<FrameLayout>(R.id.fl_main)
        val controlfFrame = v.findViewById<FrameLayout>(R.id.fl_mutlipath)
        framlayout.visibility = View.VISIBLE
        controlfFrame.visibility = View.GONE
        val flClass = v.findViewById<LinearLayout>(R.id.fl_class)
        flClass.visibility = View.GONE

        if (step.content_status.equals("Lock", ignoreCase = true)) {
            val linkLl = v.findViewById<LinearLayout>(R.id.linear_link)
            val linkLockImage = v.findViewById<ImageView>(R.id.iv_link)
            linkLl.visibility = View.VISIBLE

            linkLockImage.setImageResource(R.drawable.lock_big)
        } else {
            val frameaccept = v.findViewById<FrameLayout>(R.id.frame_accept)
            val acceptLl = v.findViewById<LinearLayout>(R.id.linear_acceptance)
            acceptLl.visibility = View.VISIBLE
            val acceptCheckBox = v.findViewById<CustomCheckbox>(R.id.tv_acceptance)
            if (step.content != null && step.content!!.statement != null)
                acceptCheckBox.text = step.content!!.statement
            else
                acceptCheckBox.setText(R.string.i_accept)
            if (step.content_status.equals("Completed", ignoreCase = true)) {
                acceptCheckBox.isChecked = true
                acceptCheckBox.isEnabled = false
                frameaccept.isClickable = false
                frameaccept.isEnabled = false
            }

            frameaccept.setOnClickListener {
                setLinkItemAcceptance(this, acceptCheckBox, frameaccept, step, position, it)
            }
        }
    }

    /**
     * Confirmation for an acceptance: the text comes from the schema setting when present, with
     * literal "\n" sequences turned into line breaks, else from step_confirmation. Accepting
     * checks and disables the box and frame and reports the step completed to the outside
     * listener; cancel changes nothing.
     */
    private fun setLinkItemAcceptance(
        acceptanceLinkItem: PathwayCardPagerAdapter,
        mcbCustomCheckbox: CustomCheckbox,
        mFlOverLayPathWay: FrameLayout,
        nodeChild: Pathway,
        lastAcceptedPosition: Int,
        view: View,
    ) {
        var dialogText: String = acceptanceLinkItem.context.getString(R.string.step_confirmation)
        if (SignifyApp.getInstance().appDatabase().schemaSettingsDao()!!
                .getSchemaSettings("usrPathwayTreeNodesLevelsLinkedListItemsAreYouSureYouWantToAcceptYesNo") != null) {
            dialogText = SignifyApp.getInstance().appDatabase().schemaSettingsDao()!!
                .getSchemaSettings("usrPathwayTreeNodesLevelsLinkedListItemsAreYouSureYouWantToAcceptYesNo")!!.replace("\\n","\n")
        }
        MaterialDialog(acceptanceLinkItem.context).show {
            message(text = dialogText)
            positiveButton(R.string.accept) {
                mcbCustomCheckbox.isChecked = true
                mFlOverLayPathWay.isClickable = false
                mcbCustomCheckbox.isEnabled = false
                mFlOverLayPathWay.isEnabled = false
                acceptanceLinkItem.onPathWayItemClick.onStepCompleted(nodeChild, lastAcceptedPosition)
            }
            negativeButton(R.string.cancel)
        }.apply {
            getActionButton(WhichButton.POSITIVE)?.apply {
                this.setTextColor(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor!!))
            }
            getActionButton(WhichButton.NEGATIVE)?.apply {
                this.setTextColor(acceptanceLinkItem.context.getColor(R.color.black54))
            }

        }

    }


    /**
     * Draws a certification step. Locked steps show the lock and stop. With a certificate URL in
     * the user content, the certificate card shows and its label depends on whether "<step
     * id>.pdf" already exists in the app's external files folder; both labels lead to
     * onWebStepSelected. Without one, a warning message replaces the content, or the status badges
     * follow content_status.
     */
    private fun setLinkItemCertifictionPoint(nodeChild: Pathway, view: View, lastAcceptedPosition: Int) {
        val mFlOverLayPathWay = view.findViewById<FrameLayout>(R.id.fl_main)
        val mFlOverLaySmartView = view.findViewById<FrameLayout>(R.id.fl_mutlipath)
        val flClass = view.findViewById<LinearLayout>(R.id.fl_class)
        val certificate = view.findViewById<LinearLayout>(R.id.llcertificatenofound)
        val certificateread = view.findViewById<LinearLayout>(R.id.llcertificste_found)
        mFlOverLayPathWay.visibility = View.VISIBLE
        mFlOverLaySmartView.visibility = View.GONE
        flClass.visibility = View.GONE
        if (nodeChild.content_status.equals("Lock",true)){
            val mflLink = view.findViewById<LinearLayout>(R.id.linear_link)
            val mivLockLink = view.findViewById<ImageView>(R.id.iv_link)
            mflLink.visibility = View.VISIBLE
            mivLockLink.setImageResource(R.drawable.lock_big)
            return
        }
        val tvmsgtwo: CustomTextView = view.findViewById(R.id.tv_msg_two)
        val llnocontent = view.findViewById<LinearLayout>(R.id.linear_no_content)
        val cardView = view.findViewById<LinearLayout>(R.id.cardView)
        val carditem: CardView = view.findViewById(R.id.card_certificate)
        val llgeneratecertificate: CustomTextView = view.findViewById(R.id.tv_generate_certificate)
        val certificate_from_server = view.findViewById<ImageView>(R.id.iv_certificate)
        val mflLink = view.findViewById<LinearLayout>(R.id.linear_link)

        val llcertificate = view.findViewById<LinearLayout>(R.id.linear_certificate)
        mflLink.visibility = View.GONE

        if(nodeChild.userContent != null && !TextUtils.isEmpty(nodeChild.userContent!!.certificateUrl))
        {
            if (nodeChild.userContent?.certificateUrl != null) {

                carditem.visibility = View.VISIBLE
                certificate.visibility = View.GONE
                certificateread.visibility = View.VISIBLE
                // The ObjectKey signature ties Glide's cached image to imageSignature, so changing
                // imageSignature makes the image load again.
                safeGlide(context).load(
                    Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance()!!.companyKey + "/pathway-certificate"
                ).apply(RequestOptions().signature(ObjectKey(PreferenceHelper.getInstance()!!.imageSignature.toString()))).into(certificate_from_server)

                if (!nodeChild.content_status.equals("Lock", true)){
                    llcertificate.visibility=View.VISIBLE

                    carditem.visibility=View.VISIBLE
                    // Example: step 57 looks for 57.pdf directly in getExternalFilesDir(null).
                    if (File(context.getExternalFilesDir(null), "${nodeChild.id}.pdf").exists()){
                        llgeneratecertificate.text = context.getString(R.string.open_certificate)
                        carditem.setOnClickListener {
                            onPathWayItemClick.onWebStepSelected(nodeChild, lastAcceptedPosition, llgeneratecertificate)
                        }
                    }else{
                        llgeneratecertificate.text = context.getString(R.string.generate_certificate)
                        carditem.setOnClickListener {
                            onPathWayItemClick.onWebStepSelected(nodeChild, lastAcceptedPosition, llgeneratecertificate)
                        }
                    }
                }else{
                    llcertificate.visibility=View.VISIBLE
                    certificate_from_server.setImageResource(R.drawable.lock_big)
                }
            } else {
                cardView.visibility = View.GONE
                llnocontent.visibility = View.VISIBLE
                certificate.visibility = View.VISIBLE
                certificateread.visibility = View.GONE
            }
        }else{
            if (nodeChild.content != null && nodeChild.content!!.warningMessage != null){
                tvmsgtwo.text=nodeChild.content!!.warningMessage
                cardView.visibility = View.GONE
                llnocontent.visibility = View.VISIBLE
                certificate.visibility = View.GONE
                certificateread.visibility = View.VISIBLE
                view.findViewById<View>(R.id.fab_complated).visibility = View.GONE
                view.findViewById<View>(R.id.fab_due).visibility = View.GONE
                view.findViewById<View>(R.id.fab_lock).visibility = View.GONE

            }else{
                certificate.visibility = View.VISIBLE
                certificateread.visibility = View.GONE
                // Without a warning message, the badges follow the status: "Completed" shows the
                // completed badge, anything else shows none.
                if (nodeChild.content_status.equals("Completed", true)){
                    view.findViewById<View>(R.id.fab_complated).visibility = View.VISIBLE
                    view.findViewById<View>(R.id.fab_due).visibility = View.GONE
                    view.findViewById<View>(R.id.fab_lock).visibility = View.GONE
                } else if (nodeChild.content_status.equals("Lock", true)){
                    view.findViewById<View>(R.id.fab_complated).visibility = View.GONE
                    view.findViewById<View>(R.id.fab_due).visibility = View.GONE
                    view.findViewById<View>(R.id.fab_lock).visibility = View.VISIBLE
                }else{
                    view.findViewById<View>(R.id.fab_complated).visibility = View.GONE
                    view.findViewById<View>(R.id.fab_due).visibility = View.GONE
                    view.findViewById<View>(R.id.fab_lock).visibility = View.GONE
                }
            }
        }
    }

    /**
     * Shows the class page in the shared web view when the user content has a redirect URL,
     * otherwise the "no class found" text. It relies on bind having just pointed wvSmartView at
     * this card.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setLinkItemClass(
        nodeChild: Pathway,
        view: LinearLayout
    ) {
        val mFlOverLayPathWay = view.findViewById<FrameLayout>(R.id.fl_main)
        val flClass = view.findViewById<LinearLayout>(R.id.fl_class)
        val mWebView = view.findViewById<ScrollView>(R.id.CLscrollView)
        val mFlOverLaySmartView = view.findViewById<FrameLayout>(R.id.fl_mutlipath)
        val ll_no_content = view.findViewById<LinearLayout>(R.id.linear_no_content)
        val ll_note = view.findViewById<LinearLayout>(R.id.linear_note)
        val ll_warring_red = view.findViewById<LinearLayout>(R.id.linear_warring_red)
        val ct_noclassfound = view.findViewById<CustomTextView>(R.id.ct_no_class_found)
        mFlOverLayPathWay.visibility = View.VISIBLE
        ll_no_content.visibility = View.GONE
        ll_note.visibility = View.GONE
        ll_warring_red.visibility = View.GONE
        mFlOverLaySmartView.visibility = View.GONE
        wvSmartView.isVerticalScrollBarEnabled = true
        wvSmartView.isHorizontalScrollBarEnabled = true
        // Multi-finger gestures stay with the scroll view's content; single-finger ones may be intercepted by the parent
        mWebView.setOnTouchListener { mScrollView, event ->
            event.findPointerIndex(0)
            // Two or more fingers keep the gesture inside the scroll view for zooming; one finger
            // lets the parent intercept, so the pager can still swipe.
            if (event.pointerCount >= 2) {
                mScrollView.parent.requestDisallowInterceptTouchEvent(true)
            } else {
                mScrollView.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }

        if(nodeChild.userContent != null && !TextUtils.isEmpty(nodeChild.userContent!!.redirectUrl)) {
            wvSmartView.visibility = View.VISIBLE
            ct_noclassfound.visibility = View.GONE
            flClass.visibility = View.GONE
            mWebView.visibility = View.VISIBLE
            val redirecturl = nodeChild.userContent!!.redirectUrl
            loadWebView(nodeChild.userContent!!.redirectUrl)
        } else{
            wvSmartView.visibility = View.GONE
            ct_noclassfound.visibility = View.VISIBLE
            flClass.visibility = View.VISIBLE
            mWebView.visibility = View.GONE
        }
    }

    /**
     * Only switches the card to its plain main frame; comment steps have no extra controls.
     */
    private fun setLinkItemComment(view: View) {
        val mFlOverLayPathWay = view.findViewById<FrameLayout>(R.id.fl_main)
        val mFlOverLaySmartView = view.findViewById<FrameLayout>(R.id.fl_mutlipath)
        val flClass = view.findViewById<LinearLayout>(R.id.fl_class)
        mFlOverLayPathWay.visibility = View.VISIBLE
        mFlOverLaySmartView.visibility = View.GONE
        flClass.visibility = View.GONE

    }

    /**
     * Draws a document step. Locked steps show the lock. With content and a document id, a stored
     * file_url shows an open button that opens the local copy through the app's FileProvider,
     * while no file_url shows a download panel with the size. Without content or a document id the
     * no-content panel replaces the card.
     */
    private fun setLinkItemDocument(pathway: Pathway, view: View, pos: Int) {

        val cv_main: FrameLayout = view.findViewById(R.id.fl_main)

        cv_main.visibility = View.VISIBLE
        if (pathway.content_status.equals("Lock", true)) {
            val linearLayout: LinearLayout

            linearLayout = view.findViewById(R.id.linear_link)
            val imageView = view.findViewById<ImageView>(R.id.iv_link)

            linearLayout.setVisibility(View.VISIBLE)
            imageView.setImageResource(R.drawable.lock_big)
        } else {

            val linearLayout: LinearLayout
            val imageView: ImageView

            linearLayout = view.findViewById(R.id.linear_no_content)
            linearLayout.setVisibility(View.GONE)


            val linear_link: LinearLayout
            linear_link = view.findViewById(R.id.linear_link)
            imageView = view.findViewById(R.id.iv_link)
            val CardView = view.findViewById<View>(R.id.card_link) as CardView
            CardView.setCardBackgroundColor(
                Color.parseColor(
                    PreferenceHelper.instance!!.getPrimaryColor()!!
                )
            )


            val tv_btn_title = view.findViewById<View>(R.id.tv_btn_title) as CustomTextView
            tv_btn_title.text = context.getString(R.string.open)
            val itemImg = view.findViewById<ImageView>(R.id.iv_link_img)
            itemImg.setImageResource(R.drawable.ic_document)

            val linear_download: LinearLayout = view.findViewById(R.id.linear_download)
            var card_download = view.findViewById<View>(R.id.card_download) as CardView
            card_download.setCardBackgroundColor(
                Color.parseColor(
                    PreferenceHelper.instance!!.getPrimaryColor()!!
                )
            )

            var iv_download: ImageView = view.findViewById(R.id.iv_download)

            // The download icon's cache key is the company key, so it reloads only when the
            // company changes.
            safeGlide(context)
                .load(Constant.COMPANY_IMAGE_URL + PreferenceHelper.instance!!.companyKey + "/step-download")
                .apply(RequestOptions().signature(ObjectKey(PreferenceHelper.instance!!.companyKey.toString())))
                .into(iv_download)

            var tv_download: CustomTextView = view.findViewById(R.id.tv_download)

            linear_download.visibility = View.GONE

            if (pathway.content_status.equals("Lock", ignoreCase = true)) {
                run {
                    linearLayout.visibility = View.VISIBLE
                    imageView.setImageResource(R.drawable.lock_big)
                }
            } else {
                if (pathway.content != null && getDocumentId(pathway) != null) {

                    // -----------------------------------------------------------------------
                    // documents
                    // -----------------------------------------------------------------------

                    if (!TextUtils.isEmpty(pathway.file_url)) {

                        linearLayout.setVisibility(View.GONE)
                        linear_link.setVisibility(View.VISIBLE)
                        safeGlide(context)
                            .load(Constant.COMPANY_IMAGE_URL + PreferenceHelper.instance!!.companyKey + "/step-document")
                            .apply(
                                RequestOptions().signature(
                                    ObjectKey(
                                        PreferenceHelper.instance!!.companyKey.toString()
                                    )
                                )
                            )
                            .into(imageView)

                        // The open button resolves file_url inside the app's external files
                        // folder; ppt and pptx open as PowerPoint, docx as Word, anything else
                        // with the stored documentType. The step is reported completed before the
                        // chooser starts.
                        linear_link.setOnClickListener { v ->
                            if (!TextUtils.isEmpty(pathway.file_url)) {
                                val file = File(
                                    context.getExternalFilesDir(null),
                                    pathway.file_url!!
                                )
                                val mUri: Uri = FileProvider.getUriForFile(
                                    context,
                                    context.getApplicationContext()
                                        .getPackageName() + ".provider", file
                                )
                                mUri.toString()
                                val intent = Intent(Intent.ACTION_VIEW)

                                if (pathway.content!!.documentExtention.equals(
                                        "ppt",
                                        ignoreCase = true
                                    )
                                ) {
                                    intent.setDataAndType(mUri, "application/vnd.ms-powerpoint")
                                } else if (pathway.content!!.documentExtention.equals(
                                        "pptx",
                                        ignoreCase = true
                                    )
                                ) {
                                    intent.setDataAndType(mUri, "application/vnd.ms-powerpoint")
                                } else if (pathway.content!!.documentExtention.equals(
                                        "docx",
                                        ignoreCase = true
                                    )
                                ) {
                                    intent.setDataAndType(mUri, "application/msword")
                                } else {
                                    intent.setDataAndType(mUri, pathway.content!!.documentType)
                                }

                                // Let the user pick an app to open the file
                                val chooser = createChooserIntent(
                                    intent,
                                    Intent.FLAG_ACTIVITY_NO_HISTORY,
                                    Intent.FLAG_GRANT_READ_URI_PERMISSION,
                                    intent, "Open File"
                                )
                                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                try {
                                    // Reported completed even when no app can open the file, since
                                    // the exception is caught after this call.
                                    onPathWayItemClick.onStepCompleted(pathway, pos)
                                    context.startActivity(chooser)
                                } catch (ex: ActivityNotFoundException) {
                                }
                            }
                        }
                    } else {
                        // -----------------------------------------------------------------------
                        // downloadable
                        // -----------------------------------------------------------------------

                        linearLayout.setVisibility(View.GONE)
                        linear_download.setVisibility(View.VISIBLE)

                        // Size in KB from the byte count; the text then picks MB, KB or bytes.
                        // Example: 3,500,000 bytes is 3417.97 KB and about 3.34 MB after
                        // Constant.round to 2 places; 800 bytes is 0.78 KB and shows "800 B".
                        // contentSize must be digits only, since it is parsed with toLong.
                        val CONTENT_SIZE: Double =
                            pathway.content!!.contentSize.toString().toLong() / (1024).toDouble()

                        when {
                            CONTENT_SIZE / 1024 >= 1 -> {
                                tv_download.text =
                                    "Size : " + Constant.round(CONTENT_SIZE / 1024, 2) + " MB"
                            }
                            CONTENT_SIZE >= 1 -> {
                                tv_download.text =
                                    "Size : " + Constant.round(CONTENT_SIZE, 2) + " KB"
                            }
                            else -> {
                                tv_download.text = "Size : " + pathway.content!!.contentSize + " B"
                            }
                        }
                        // The icon and the card both start the download through the outside
                        // listener, and only while content and its document id are present.
                        iv_download.setOnClickListener { v ->
                            if (pathway.content != null && getDocumentId(pathway) != null) {
                                onPathWayItemClick.onDownloadContent(pathway, pos, v)
                            }
                        }
                        card_download.setOnClickListener { v ->
                            if (pathway.content != null && getDocumentId(pathway) != null) {
                                onPathWayItemClick.onDownloadContent(pathway, pos, v)
                            }
                        }
                    }
                } else {
                    // -----------------------------------------------------------------------
                    // No content
                    // -----------------------------------------------------------------------

                    val contentLayout: LinearLayout = view.findViewById(R.id.cardView)
                    // The no-content panel also hides all three status badges.
                    contentLayout.setVisibility(View.GONE)
                    val linearLayout: LinearLayout = view.findViewById(R.id.linear_no_content)
                    linearLayout.setVisibility(View.VISIBLE)

                    view.findViewById<View>(R.id.fab_complated)
                        .setVisibility(View.GONE)
                    view.findViewById<View>(R.id.fab_due).setVisibility(View.GONE)
                    view.findViewById<View>(R.id.fab_lock).setVisibility(View.GONE)
                }
            }
        }
    }

    /**
     * Shows a grouping step as a nested list: its children are rebuilt into pathwayList and a new
     * MultiplePathwayAdapter, with this adapter as listener, replaces the old one. The grouping
     * card bound last therefore owns pathwayList and multiplePathwayAdapter, which setToCompalete
     * and the download receiver update.
     */
    private fun setLinkItemGrouping(pathway: Pathway, view: View) {
        val cv_main: FrameLayout = view.findViewById(R.id.fl_mutlipath)
        val cv_class: LinearLayout = view.findViewById(R.id.fl_class)
        val mulitpath_rv: RecyclerView = view.findViewById(R.id.rv_multipathway)
        val contentLayout: LinearLayout = view.findViewById(R.id.linear_no_content)
        contentLayout.setVisibility(View.GONE)
        val linearLayout: LinearLayout = view.findViewById(R.id.linear_note)
        linearLayout.setVisibility(View.GONE)
        val linearWarning: LinearLayout = view.findViewById(R.id.linear_warring_red)
        linearWarning.setVisibility(View.GONE)
        cv_class.setVisibility(View.GONE)
        cv_main.visibility = View.VISIBLE
        getMultidata(pathway)
        multiplePathwayAdapter =
            MultiplePathwayAdapter(context, this)
        multiplePathwayAdapter!!.addItems(pathwayList)
        mulitpath_rv.setLayoutManager(LinearLayoutManager(context))
        mulitpath_rv.setItemAnimator(DefaultItemAnimator())
        mulitpath_rv.setAdapter(multiplePathwayAdapter)
    }


    /**
     * Same layout rules as documents, but keyed on learningGuideId and the learning-guide
     * extension and type. With a local file both the card and the link image open it through the
     * app's FileProvider after reporting the step completed; without one the download panel shows
     * the size.
     */
    @SuppressLint("SetTextI18n")
    private fun setLinkItemLearningGuide(item: Pathway, view: View, pos: Int) {
        val cv_main: FrameLayout = view.findViewById(R.id.fl_main)
        val cv_mutlipath: FrameLayout = view.findViewById(R.id.fl_mutlipath)
        val cv_class: LinearLayout = view.findViewById(R.id.fl_class)

        cv_main.visibility = View.VISIBLE
        cv_mutlipath.visibility = View.GONE
        cv_class.visibility = View.GONE

        if (item.content_status.equals("Lock", true)) {
            val linearLayout: LinearLayout
            val imageView: ImageView

            linearLayout = view.findViewById(R.id.linear_link)
            imageView = view.findViewById(R.id.iv_link)

            linearLayout.setVisibility(View.VISIBLE)
            imageView.setImageResource(R.drawable.lock_big)
        } else {

            val linearLayout: LinearLayout
            val imageView: ImageView

            linearLayout = view.findViewById(R.id.linear_no_content)


            val linear_link: LinearLayout
            linear_link = view.findViewById(R.id.linear_link)
            imageView = view.findViewById(R.id.iv_link)
            val CardView = view.findViewById<View>(R.id.card_link) as CardView
            CardView.setCardBackgroundColor(
                Color.parseColor(
                    PreferenceHelper.instance!!.getPrimaryColor()!!
                )
            )


            val tv_btn_title = view.findViewById<View>(R.id.tv_btn_title) as CustomTextView
            tv_btn_title.text = context.getString(R.string.open)
            val itemImg = view.findViewById<ImageView>(R.id.iv_link_img)
            itemImg.setImageResource(R.drawable.ic_document)

            val linear_download: LinearLayout = view.findViewById(R.id.linear_download)
            var card_download = view.findViewById<View>(R.id.card_download) as CardView
            card_download.setCardBackgroundColor(
                Color.parseColor(
                    PreferenceHelper.instance!!.getPrimaryColor()!!
                )
            )

            var iv_download: ImageView = view.findViewById(R.id.iv_download)

            safeGlide(context)
                .load(Constant.COMPANY_IMAGE_URL + PreferenceHelper.instance!!.companyKey + "/step-download")
                .apply(RequestOptions().signature(ObjectKey(PreferenceHelper.instance!!.companyKey.toString())))
                .into(iv_download)

            var tv_download: CustomTextView = view.findViewById(R.id.tv_download)

            linear_download.visibility = View.GONE

            if (item.content_status.equals("Lock", ignoreCase = true)) {
                run {
                    linear_link.visibility = View.VISIBLE
                    imageView.setImageResource(R.drawable.lock_big)
                }
            } else {
                if (item.content != null && item.content!!.learningGuideId != null) {

                    // -----------------------------------------------------------------------
                    // documents
                    // -----------------------------------------------------------------------

                    if (!TextUtils.isEmpty(item.file_url)) {

                        linear_link.setVisibility(View.VISIBLE)
                        safeGlide(context)
                            .load(Constant.COMPANY_IMAGE_URL + PreferenceHelper.instance!!.companyKey + "/step-document")
                            .apply(
                                RequestOptions().signature(
                                    ObjectKey(
                                        PreferenceHelper.instance!!.companyKey.toString()
                                    )
                                )
                            )
                            .into(imageView)

                        // The card listener does not recheck file_url; it was non-empty when the
                        // listener was set.
                        CardView.setOnClickListener { v ->

                            val file = File(
                                context.getExternalFilesDir(null),
                                item.file_url!!
                            )
                            val mUri: Uri = FileProvider.getUriForFile(
                                context,
                                context.getApplicationContext()
                                    .getPackageName() + ".provider", file
                            )
                            val intent = Intent(Intent.ACTION_VIEW)

                            if (item.content!!.learningGuideExtention.equals(
                                    "ppt",
                                    ignoreCase = true
                                )
                            ) {
                                intent.setDataAndType(mUri, "application/vnd.ms-powerpoint")
                            } else if (item.content!!.learningGuideExtention.equals(
                                    "pptx",
                                    ignoreCase = true
                                )
                            ) {
                                intent.setDataAndType(mUri, "application/vnd.ms-powerpoint")
                            } else if (item.content!!.learningGuideExtention.equals(
                                    "docx",
                                    ignoreCase = true
                                )
                            ) {
                                intent.setDataAndType(mUri, "application/msword")
                            } else {
                                intent.setDataAndType(mUri, item.content!!.learningGuideType)
                            }

                            // Let the user pick an app to open the file
                            val chooser = createChooserIntent(
                                intent,
                                Intent.FLAG_ACTIVITY_NO_HISTORY,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION,
                                intent, "Open File"
                            )
                            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            try {
                                onPathWayItemClick.onStepCompleted(item, pos)
                                context.startActivity(chooser)
                            } catch (ex: ActivityNotFoundException) {
                            }
                        }
                        imageView.setOnClickListener { v ->
                            if (!TextUtils.isEmpty(item.file_url)) {
                                val file = File(
                                    context.getExternalFilesDir(null),
                                    item.file_url!!
                                )
                                val mUri: Uri = FileProvider.getUriForFile(
                                    context,
                                    context.getApplicationContext()
                                        .getPackageName() + ".provider", file
                                )
                                val intent = Intent(Intent.ACTION_VIEW)

                                if (item.content!!.learningGuideExtention.equals(
                                        "ppt",
                                        ignoreCase = true
                                    )
                                ) {
                                    intent.setDataAndType(mUri, "application/vnd.ms-powerpoint")
                                } else if (item.content!!.learningGuideExtention.equals(
                                        "pptx",
                                        ignoreCase = true
                                    )
                                ) {
                                    intent.setDataAndType(mUri, "application/vnd.ms-powerpoint")
                                } else if (item.content!!.learningGuideExtention.equals(
                                        "docx",
                                        ignoreCase = true
                                    )
                                ) {
                                    intent.setDataAndType(mUri, "application/msword")
                                } else {
                                    intent.setDataAndType(mUri, item.content!!.learningGuideType)
                                }

                                val chooser = createChooserIntent(
                                    intent,
                                    Intent.FLAG_ACTIVITY_NO_HISTORY,
                                    Intent.FLAG_GRANT_READ_URI_PERMISSION,
                                    intent, "Open File"
                                )
                                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                try {
                                    onPathWayItemClick.onStepCompleted(item, pos)
                                    context.startActivity(chooser)
                                } catch (ex: ActivityNotFoundException) {
                                }
                            }
                        }
                    } else {
                        // -----------------------------------------------------------------------
                        // downloadable
                        // -----------------------------------------------------------------------

                        linear_link.setVisibility(View.GONE)
                        linear_download.setVisibility(View.VISIBLE)

                        // Same size rule as documents: 2,000,000 bytes is 1953.13 KB and shows
                        // about 1.91 MB.
                        val CONTENT_SIZE: Double =
                            item.content!!.contentSize.toString().toLong() / (1024).toDouble()

                        when {
                            CONTENT_SIZE / 1024 >= 1 -> {
                                tv_download.text =
                                    "Size : " + Constant.round(CONTENT_SIZE / 1024, 2) + " MB"
                            }
                            CONTENT_SIZE >= 1 -> {
                                tv_download.text =
                                    "Size : " + Constant.round(CONTENT_SIZE, 2) + " KB"
                            }
                            else -> {
                                tv_download.text = "Size : " + item.content!!.contentSize + " B"
                            }
                        }
                        iv_download.setOnClickListener { v ->
                            if (item.content != null && item.content!!.learningGuideId != null) {
                                onPathWayItemClick.onDownloadContent(item, pos, v)
                            }
                        }
                        card_download.setOnClickListener { v ->
                            if (item.content != null && item.content!!.learningGuideId != null) {
                                onPathWayItemClick.onDownloadContent(item, pos, v)
                            }
                        }
                    }
                } else {
                    // -----------------------------------------------------------------------
                    // No content
                    // -----------------------------------------------------------------------

                    val contentLayout: LinearLayout = view.findViewById(R.id.cardView)
                    contentLayout.setVisibility(View.GONE)
                    val linearLayout: LinearLayout = view.findViewById(R.id.linear_no_content)
                    linearLayout.setVisibility(View.VISIBLE)

                    view.findViewById<View>(R.id.fab_complated)
                        .setVisibility(View.GONE)
                    view.findViewById<View>(R.id.fab_due).setVisibility(View.GONE)
                    view.findViewById<View>(R.id.fab_lock).setVisibility(View.GONE)
                }
            }
        }
    }


    /**
     * Shows a connector to another node. The description web view is shown only when the
     * description is non-empty. Locked steps show the lock; a step with a connector node id and an
     * enableLink flag shows the connector message, green and tappable when enableLink is true,
     * plain when false. A step without a connector id shows the connector panel with no tap
     * action.
     */
    private fun setLinkItemPathwayConnector(pathway: Pathway, view: View) {
        val cv_main: FrameLayout = view.findViewById(R.id.fl_main)
        val cv_class: LinearLayout = view.findViewById(R.id.fl_class)
        val cv_mutlipath: FrameLayout = view.findViewById(R.id.fl_mutlipath)

        cv_main.visibility = View.VISIBLE
        cv_mutlipath.visibility = View.GONE
        cv_class.visibility = View.GONE

        val linear_link: LinearLayout = view.findViewById(R.id.linear_link)

        val imageView: ImageView = view.findViewById(R.id.iv_link)

        val ll_body: WebView = view.findViewById(R.id.iv_ll_text_body) as WebView
        if (TextUtils.isEmpty(pathway.description)) {
            ll_body.visibility = View.GONE
        } else if (pathway.description != null) {
            // fill webview data
            try {
                ll_body.visibility = View.VISIBLE
                ll_body.loadDataWithBaseURL(
                    null,
                    "<html><body>" + pathway.description + "</body></html>",
                    "text/html",
                    "utf-8",
                    null
                )
            } catch (e: Exception) {
                e.message
            }
        }

        if (pathway.content_status.equals("Lock", true)) {
            linear_link.visibility = View.VISIBLE
            imageView.setImageResource(R.drawable.lock_big)
        } else {


            val linear_connector: LinearLayout = view.findViewById(R.id.linear_connector)

            if (pathway.content != null && !TextUtils.isEmpty(pathway.content!!.connectorNodeId)) {
                // -----------------------------------------------------------------------
                // connected
                // -----------------------------------------------------------------------

                if (pathway.userContent != null && pathway.userContent!!.enableLink != null) {
                    if (pathway.content != null) {
                        if (!TextUtils.isEmpty(pathway.content!!.connectorNodeId)) {
                            run {
                                // enableLink false shows the message without a tap action and
                                // without status badges.
                                if (pathway.userContent!!.enableLink == false) {

                                    val tv_msg_connector = view.findViewById<View>(R.id.tv_msg_connector) as CustomTextView
                                    tv_msg_connector.text = Html.fromHtml(
                                        pathway.userContent!!.message,
                                        Html.FROM_HTML_MODE_LEGACY
                                    )

                                    linear_connector.visibility = View.VISIBLE

                                    view.findViewById<View>(R.id.fab_complated)
                                        .setVisibility(View.GONE)
                                    view.findViewById<View>(R.id.fab_due)
                                        .setVisibility(View.GONE)
                                    view.findViewById<View>(R.id.fab_lock)
                                        .setVisibility(View.GONE)
                                } else {
                                    val rel_connecter =
                                        view.findViewById<RelativeLayout>(R.id.rel_connecter)
                                    val iv_connector_img =
                                        view.findViewById<ImageView>(R.id.iv_connector)
                                    iv_connector_img.setImageResource(R.drawable.ic_complete_green)
                                    rel_connecter.setBackgroundColor(context.getColor(R.color.green))
                                    val tv_msg_connector = view.findViewById<View>(R.id.tv_msg_connector) as CustomTextView
                                    tv_msg_connector.text = (Html.fromHtml(
                                        pathway.userContent!!.message,
                                        Html.FROM_HTML_MODE_LEGACY
                                    ))
                                    linear_connector.visibility = View.VISIBLE

                                    view.findViewById<View>(R.id.fab_complated)
                                        .setVisibility(View.GONE)
                                    view.findViewById<View>(R.id.fab_due)
                                        .setVisibility(View.GONE)
                                    view.findViewById<View>(R.id.fab_lock)
                                        .setVisibility(View.GONE)


                                    // Tapping passes the connector node id to the outside
                                    // listener, which for this adapter parses it and starts
                                    // getAllCoursesSystem.
                                    linear_connector.setOnClickListener {
                                        onPathWayItemClick.onPathwayConnector(pathway.content!!.connectorNodeId)
                                    }
                                }
                                return
                            }
                        }
                    }
                    Toast.makeText(context, R.string.no_content, Toast.LENGTH_SHORT).show()
                }
            } else {

                linear_connector.visibility = View.VISIBLE

                view.findViewById<View>(R.id.fab_complated).setVisibility(View.GONE)
                view.findViewById<View>(R.id.fab_due).setVisibility(View.GONE)
                view.findViewById<View>(R.id.fab_lock).setVisibility(View.GONE)
            }
        }

    }


    /**
     * Draws a zip-folder step: locked steps show the lock; a warning message replaces the content;
     * a stored file_url shows a link card that opens through onWebStepSelected; otherwise a
     * download panel shows the size and downloads through the outside listener when the content
     * URL is set.
     */
    @SuppressLint("SetTextI18n")
    private fun setLinkItemZipFolder(uContent: Pathway, view: View, position: Int) {
        val flMain = view.findViewById<FrameLayout>(R.id.fl_main)
        val flMutlipath = view.findViewById<FrameLayout>(R.id.fl_mutlipath)
        flMain.visibility = View.VISIBLE
        flMutlipath.visibility = View.GONE
        val flClass: LinearLayout = view.findViewById<LinearLayout>(R.id.fl_class)
        flClass.visibility = View.GONE
        if (uContent.content_status.equals("Lock", ignoreCase = true)) {
            val linearLayout: LinearLayout = view.findViewById<View>(R.id.linear_link) as LinearLayout
            val ivLink: ImageView = view.findViewById(R.id.iv_link) as ImageView
            linearLayout.visibility = View.VISIBLE
            ivLink.setImageResource(R.drawable.lock_big)
        } else {
            val tvMsgTwo: TextView = view.findViewById<View>(R.id.tv_msg_two) as CustomTextView
            val linearDownload: LinearLayout = view.findViewById<View>(R.id.linear_download) as LinearLayout
            val ivdownload: ImageView = view.findViewById<View>(R.id.iv_download) as ImageView
            val card_download: CardView =
                view.findViewById<View>(R.id.card_download) as CardView
            card_download.setCardBackgroundColor(
                Color.parseColor(
                    PreferenceHelper.getInstance()!!.primaryColor!!
                )
            )
            safeGlide(context)
                .load(
                    Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance()!!.companyKey + "/step-download"
                )
                .apply(RequestOptions().signature(ObjectKey(PreferenceHelper.getInstance()!!.imageSignature.toString())))
                .into(ivdownload)
            val download: TextView = view.findViewById<View>(R.id.tv_download) as CustomTextView
            val linear_no_content: LinearLayout =
                view.findViewById<LinearLayout>(R.id.linear_no_content)
            val cardView: LinearLayout = view.findViewById<LinearLayout>(R.id.cardView)
            linearDownload.visibility = View.GONE
            if (uContent.content != null && !TextUtils.isEmpty(uContent.content!!.warningMessage)) {
                tvMsgTwo.text = Html.fromHtml(uContent.content!!.warningMessage, Html.FROM_HTML_MODE_LEGACY)
                cardView.visibility = View.GONE
                linear_no_content.visibility = View.VISIBLE
                view.findViewById<View>(R.id.fab_complated).visibility = View.GONE
                view.findViewById<View>(R.id.fab_due).visibility = View.GONE
                view.findViewById<View>(R.id.fab_lock).visibility = View.GONE
            } else {
                cardView.visibility = View.VISIBLE
                linear_no_content.visibility = View.GONE

                // A stored file_url means the zip is already unpacked, so the card and the link
                // image open it instead of downloading.
                if (!TextUtils.isEmpty(uContent.file_url)) {
                    val linearLink: LinearLayout = view.findViewById<View>(R.id.linear_link) as LinearLayout
                    linearLink.visibility = View.VISIBLE
                    val perClickDis: CardView =
                        view.findViewById<View>(R.id.card_link) as CardView
                    val tvBtnTitle: CustomTextView =
                        view.findViewById<View>(R.id.tv_btn_title) as CustomTextView
                    val ivLink: ImageView = view.findViewById<View>(R.id.iv_link) as ImageView
                    linear_no_content.visibility = View.GONE
                    cardView.visibility = View.VISIBLE
                    perClickDis.visibility = View.VISIBLE
                    ivLink.visibility = View.VISIBLE
                    perClickDis.setCardBackgroundColor(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor!!))
                    safeGlide(context)
                        .load(Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance()!!.companyKey + "/step-link")
                        .apply(RequestOptions().signature(ObjectKey(PreferenceHelper.getInstance()!!.imageSignature.toString())))
                        .into(ivLink)
                    perClickDis.setOnClickListener {
                        onPathWayItemClick.onWebStepSelected(
                            uContent,
                            position,
                            tvBtnTitle
                        )
                    }
                    ivLink.setOnClickListener {
                        onPathWayItemClick.onWebStepSelected(
                            uContent,
                            position,
                            tvBtnTitle
                        )
                    }
                } else {
                    linearDownload.visibility = View.VISIBLE
                    // Here the bytes are divided by 1024 as whole numbers before conversion, so
                    // fractions of a KB are dropped. Example: 1,500 bytes gives 1 KB, and
                    // 3,500,000 bytes gives 3417 KB, about 3.34 MB after rounding.
                    val sizeInKb = (uContent.content!!.contentSize.toString().toLong() / 1024).toDouble()
                    val sizeInMb = sizeInKb / 1024
                    val sizeInMbstr: String =
                        if (sizeInMb >= 1) {
                            Constant.round(sizeInMb, 2).toString() + " MB"
                        } else if (sizeInKb >= 1) {
                            Constant.round(sizeInKb, 2).toString() + " KB"
                        } else {
                            uContent.content!!.contentSize.toString() + " B"
                        }
                    download.text = "Size : $sizeInMbstr"
                    card_download.setOnClickListener {
                        if (uContent.content != null) {
                            // The startup page is read but not used
                            uContent.content!!.startupPage
                            if (!TextUtils.isEmpty(uContent.content!!.contentUrl)) {
                                onPathWayItemClick.onDownloadContent(
                                    uContent,
                                    position,
                                    it
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws a movie step. Locked steps show the lock. With file_url the thumbnail is drawn from
     * the local file and tapping the area goes to onVedioClick; without it the size and both
     * download buttons appear, and both pass the video image as the view.
     */
    @SuppressLint("UseKtx", "SetTextI18n")
    private fun setLinkitemSystemMovie(uContent: Pathway, v: View, position: Int) {
        val flMain = v.findViewById<FrameLayout>(R.id.fl_main)
        val flMutlipath = v.findViewById<FrameLayout>(R.id.fl_mutlipath)
        flMain.visibility = View.VISIBLE
        flMutlipath.visibility = View.GONE
        val flClass: LinearLayout = v.findViewById<LinearLayout>(R.id.fl_class)
        flClass.visibility = View.GONE
        if (uContent.content_status.equals("Lock", ignoreCase = true)) {
            val linearLayout: LinearLayout = v.findViewById<View>(R.id.linear_link) as LinearLayout
            val ivLink: ImageView = v.findViewById<View>(R.id.iv_link) as ImageView
            linearLayout.visibility = View.VISIBLE
            ivLink.setImageResource(R.drawable.lock_big)
        } else {
            val linearVideoDownload: LinearLayout =
                v.findViewById<View>(R.id.linear_video) as LinearLayout
            linearVideoDownload.visibility = View.VISIBLE
            val linearDownload: LinearLayout =
                v.findViewById<View>(R.id.linear_download) as LinearLayout
            val ivdownload: ImageView = v.findViewById<View>(R.id.iv_download) as ImageView
            val card_download: CardView =
                v.findViewById<View>(R.id.card_download) as CardView
            card_download.setCardBackgroundColor(
                Color.parseColor(
                    PreferenceHelper.getInstance()!!.primaryColor!!
                )
            )
            safeGlide(context)
                .load(
                    Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance()!!.companyKey + "/step-download"
                )
                .apply(RequestOptions().signature(ObjectKey(PreferenceHelper.getInstance()!!.imageSignature.toString())))
                .into(ivdownload)
            linearDownload.visibility = View.GONE
            val download: TextView = v.findViewById<View>(R.id.tv_download) as CustomTextView
            val playImg: ImageView = v.findViewById(R.id.iv_play_download)
            val videoView: ImageView = v.findViewById(R.id.ll_videoView)

            if (!TextUtils.isEmpty(uContent.file_url)) {
                val strOne = "file://" + File(context.getExternalFilesDir(null), uContent.file_url!!)
                playImg.setImageResource(R.drawable.play)
                safeGlide(context)
                    .load(Uri.parse(strOne))
                    .into(videoView)
                linearVideoDownload.setOnClickListener {
                    if (!TextUtils.isEmpty(strOne)) {
                        onPathWayItemClick.onVedioClick(uContent, position)
                    } else {
                        if (uContent.content != null && !TextUtils.isEmpty(uContent.content!!.contentUrl)) {
                            onPathWayItemClick.onDownloadContent(uContent, position, it)
                        }
                    }
                }
            } else {
                linearDownload.visibility = View.VISIBLE
                // Same whole-KB size rule as zip folders; contentSize must be digits only.
                val sizeInKb = (uContent.content!!.contentSize.toString().toLong() / 1024).toDouble()
                val sizeInMb = sizeInKb / 1024
                val sizeInMbstr: String =
                    if (sizeInMb >= 1) {
                        Constant.round(sizeInMb, 2).toString() + " MB"
                    } else if (sizeInKb >= 1) {
                        Constant.round(sizeInKb, 2).toString() + " KB"
                    } else {
                        uContent.content!!.contentSize.toString() + " B"
                    }
                download.text = "Size : $sizeInMbstr"
                ivdownload.setOnClickListener {
                    if (uContent.content != null && !TextUtils.isEmpty(uContent.content!!.contentUrl)) {
                        onPathWayItemClick.onDownloadContent(uContent, position, videoView)
                    }
                }
                card_download.setOnClickListener {
                    if (uContent.content != null && !TextUtils.isEmpty(uContent.content!!.contentUrl)) {
                        onPathWayItemClick.onDownloadContent(uContent, position, videoView)
                    }
                }
            }
        }
    }

    /**
     * Will set link item to pager
     */
    @SuppressLint("SetTextI18n")
    private fun setOtherSteps(uContent: Pathway, view: View, position: Int) {
        val flMain = view.findViewById<FrameLayout>(R.id.fl_main)
        val flClass: LinearLayout = view.findViewById<LinearLayout>(R.id.fl_class)
        val flMutlipath = view.findViewById<FrameLayout>(R.id.fl_mutlipath)
        flMain.visibility = View.VISIBLE
        flMutlipath.visibility = View.GONE
        flClass.visibility = View.GONE
        val linear_no_content: LinearLayout =
            view.findViewById<LinearLayout>(R.id.linear_no_content)
        val cardView: LinearLayout = view.findViewById<LinearLayout>(R.id.cardView)
        val card_link: CardView =
            view.findViewById<View>(R.id.card_link) as CardView
        card_link.setCardBackgroundColor(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor!!))
        val iv_link_img: ImageView = view.findViewById(R.id.iv_link_img)
        val tv_btn_title: TextView =
            view.findViewById<View>(R.id.tv_btn_title) as CustomTextView
        val tvStatusDate: CustomTextView = view.findViewById<View>(R.id.tv_status_date) as CustomTextView
        val linearLink: LinearLayout = view.findViewById<View>(R.id.linear_link) as LinearLayout
        val ivLink: ImageView = view.findViewById<View>(R.id.iv_link) as ImageView
        // Locked steps show the lock and hide the link card. Steps with a redirect URL get the
        // link image and, for the listed live-session, assessment, POE, invoice, QM, SCORM,
        // workshop, message and catalogue types, the launch icon and text. A SCORM step with
        // allowLaunch false keeps the default label and its card is disabled and dimmed. Without a
        // redirect URL the no-content panel replaces the card.
        if (uContent.content_status.equals("Lock", ignoreCase = true)) {
            linearLink.visibility = View.VISIBLE
            ivLink.setImageResource(R.drawable.lock_big)
            card_link.visibility = View.GONE
        } else {
            if (uContent.userContent != null && !TextUtils.isEmpty(
                    uContent.userContent!!.redirectUrl
                )
            ) {
                linearLink.visibility = View.VISIBLE
                if (uContent.type.equals(
                        "LINKITEM_ADOBECONNECT_LIVE_SESSION",
                        ignoreCase = true
                    )
                ) {
                    safeGlide(context)
                        .load(
                            Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance()!!.companyKey + "/step-link"
                        )
                        .apply(RequestOptions().signature(ObjectKey(PreferenceHelper.getInstance()!!.imageSignature.toString())))
                        .into(ivLink)
                    iv_link_img.setImageResource(R.drawable.ic_launch)
                    tv_btn_title.setText(R.string.launch)

                } else if (uContent.type.equals(
                        "LINKITEM_ADOBECONNECT_RECORDED_SESSION",
                        ignoreCase = true
                    )
                ) {
                    safeGlide(context)
                        .load(
                            Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance()!!.companyKey + "/step-link"
                        )
                        .apply(RequestOptions().signature(ObjectKey(PreferenceHelper.getInstance()!!.imageSignature.toString())))
                        .into(ivLink)
                    iv_link_img.setImageResource(R.drawable.ic_launch)
                    tv_btn_title.setText(R.string.launch)
                } else if (uContent.type.equals(
                        "LINKITEM_ONLINEASSESSMENT",
                        ignoreCase = true
                    )
                ) {
                    safeGlide(context)
                        .load(
                            Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance()!!.companyKey + "/step-link"
                        )
                        .apply(RequestOptions().signature(ObjectKey(PreferenceHelper.getInstance()!!.imageSignature.toString())))
                        .into(ivLink)
                    iv_link_img.setImageResource(R.drawable.ic_launch)
                    tv_btn_title.setText(R.string.launch)
                } else if (uContent.type.equals(
                        "LINKITEM_POE",
                        ignoreCase = true
                    )
                ) {
                    safeGlide(context)
                        .load(
                            Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance()!!.companyKey + "/step-link"
                        )
                        .apply(RequestOptions().signature(ObjectKey(PreferenceHelper.getInstance()!!.imageSignature.toString())))
                        .into(ivLink)
                    iv_link_img.setImageResource(R.drawable.ic_launch)
                    tv_btn_title.setText(R.string.launch)
                } else if (uContent.type.equals(
                        "LINKITEM_INVOICE",
                        ignoreCase = true
                    )
                ) {
                    safeGlide(context)
                        .load(
                            Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance()!!.companyKey + "/step-link"
                        )
                        .apply(RequestOptions().signature(ObjectKey(PreferenceHelper.getInstance()!!.imageSignature.toString())))
                        .into(ivLink)
                    iv_link_img.setImageResource(R.drawable.ic_launch)
                    tv_btn_title.setText(R.string.launch)
                } else if (uContent.type.equals(
                        "LINKITEM_QM",
                        ignoreCase = true
                    )
                ) {
                    safeGlide(context)
                        .load(
                            Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance()!!.companyKey + "/step-link"
                        )
                        .apply(RequestOptions().signature(ObjectKey(PreferenceHelper.getInstance()!!.imageSignature.toString())))
                        .into(ivLink)
                    iv_link_img.setImageResource(R.drawable.ic_launch)
                    tv_btn_title.setText(R.string.launch)
                } else if (uContent.type.equals(
                        "LINKITEM_SCORM",
                        ignoreCase = true
                    ) && !uContent.allowLaunch
                ) {
                    safeGlide(context)
                        .load(
                            Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance()!!.companyKey + "/step-link"
                        )
                        .apply(RequestOptions().signature(ObjectKey(PreferenceHelper.getInstance()!!.imageSignature.toString())))
                        .into(ivLink)
                    card_link.isEnabled = false
                    card_link.alpha = 0.5f
                } else if (uContent.type.equals(
                        "LINKITEM_SCORM",
                        ignoreCase = true
                    )
                ) {
                    safeGlide(context)
                        .load(
                            Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance()!!.companyKey + "/step-link"
                        )
                        .apply(RequestOptions().signature(ObjectKey(PreferenceHelper.getInstance()!!.imageSignature.toString())))
                        .into(ivLink)
                    iv_link_img.setImageResource(R.drawable.ic_launch)
                    tv_btn_title.setText(R.string.launch)
                } else if (uContent.type.equals(
                        "LINKITEM_WORKSHOP",
                        ignoreCase = true
                    )
                ) {
                    safeGlide(context)
                        .load(
                            Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance()!!.companyKey + "/step-link"
                        )
                        .apply(RequestOptions().signature(ObjectKey(PreferenceHelper.getInstance()!!.imageSignature.toString())))
                        .into(ivLink)
                    iv_link_img.setImageResource(R.drawable.ic_launch)
                    tv_btn_title.setText(R.string.launch)
                } else if (uContent.type.equals(
                        "LINKITEM_USERMESSAGE",
                        ignoreCase = true
                    )
                ) {
                    safeGlide(context)
                        .load(
                            Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance()!!.companyKey + "/step-link"
                        )
                        .apply(RequestOptions().signature(ObjectKey(PreferenceHelper.getInstance()!!.imageSignature.toString())))
                        .into(ivLink)
                    iv_link_img.setImageResource(R.drawable.ic_launch)
                    tv_btn_title.setText(R.string.launch)
                } else if (uContent.type.equals(
                        "LINKITEM_CATALOGUE",
                        ignoreCase = true
                    )
                ) {
                    safeGlide(context)
                        .load(
                            Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance()!!.companyKey + "/step-link"
                        )
                        .apply(RequestOptions().signature(ObjectKey(PreferenceHelper.getInstance()!!.imageSignature.toString())))
                        .into(ivLink)
                    iv_link_img.setImageResource(R.drawable.ic_launch)
                    tv_btn_title.setText(R.string.launch)
                } else {
                    safeGlide(context)
                        .load(
                            Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance()!!.companyKey + "/step-link"
                        )
                        .apply(RequestOptions().signature(ObjectKey(PreferenceHelper.getInstance()!!.imageSignature.toString())))
                        .into(ivLink)
                }
                card_link.visibility = View.VISIBLE
                // The three tap targets do the same thing: SCORM steps go to onScormSelection,
                // others to onWebStepSelected with the status date view; a missing redirect URL
                // shows the no-content toast.
                iv_link_img.setOnClickListener {
                    if (uContent.userContent != null && !TextUtils.isEmpty(uContent.userContent!!.redirectUrl)) {
                        if (uContent.type.equals(
                                "LINKITEM_SCORM",
                                ignoreCase = true
                            )
                        ) {
                            onPathWayItemClick.onScormSelection(
                                uContent,
                                position
                            )
                        } else {
                            onPathWayItemClick.onWebStepSelected(
                                uContent,
                                position,
                                tvStatusDate
                            )
                        }
                    } else {
                        Toast.makeText(context, R.string.no_content, Toast.LENGTH_SHORT).show()
                    }
                }
                ivLink.setOnClickListener {
                    if (uContent.userContent != null && !TextUtils.isEmpty(uContent.userContent!!.redirectUrl)) {
                        if (uContent.type.equals("LINKITEM_SCORM", ignoreCase = true)) {
                            onPathWayItemClick.onScormSelection(
                                uContent,
                                position
                            )
                        } else {
                            onPathWayItemClick.onWebStepSelected(
                                uContent,
                                position,
                                tvStatusDate
                            )
                        }
                    } else {
                        Toast.makeText(context, R.string.no_content, Toast.LENGTH_SHORT).show()
                    }
                }
                card_link.setOnClickListener {
                    if (uContent.userContent != null && !TextUtils.isEmpty(uContent.userContent!!.redirectUrl)) {
                        if (uContent.type.equals(
                                "LINKITEM_SCORM",
                                ignoreCase = true
                            )
                        ) {
                            onPathWayItemClick.onScormSelection(
                                uContent,
                                position
                            )
                        } else {
                            onPathWayItemClick.onWebStepSelected(
                                uContent,
                                position,
                                tvStatusDate
                            )
                        }
                    } else {
                        Toast.makeText(context, R.string.no_content, Toast.LENGTH_SHORT).show()
                    }
                }
            } else {
                cardView.visibility = View.GONE
                linear_no_content.visibility = View.VISIBLE
                view.findViewById<View>(R.id.fab_complated).visibility = View.GONE
                view.findViewById<View>(R.id.fab_due).visibility = View.GONE
                view.findViewById<View>(R.id.fab_lock).visibility = View.GONE
            }
        }
    }

    private val secnumberOfSteps = Pathway()
    private var prevCompletedStepId = 0

    private var mAdapter: PathwayCardAdapter? = null
    private var currentPosition: Int = 0
    private lateinit var viewPager: ViewPager2
    private lateinit var llNodes: LinearLayout
    private var primaryPathway: Pathway? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    private var where = ""
    private val INTENT_FILTER_REFRESH = "refresh stepcard"
    var zipfile = ""
    private val permissionRequestCode = 1
    /**
     * Marks a step completed locally and refreshes the child list. When the step is not yet
     * completed it stores the last attempt, updates the progress and prerequisite rows, marks the
     * node recent, picks the status type (STATUS_VIEWED for comments, status 3 for others, in the
     * current schema), stamps the current time and, when online with a non-zero type id, sends the
     * completion to the server. Both branches need multiplePathwayAdapter, so a grouping card must
     * have been bound first.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setToCompalete(pathway: Pathway?, itemPosition: Int) {
        val pathwaycomplete = pathway!!.id
        if (pathway.content_status.equals("Completed", ignoreCase = true).not()) {
            SignifyApp.getInstance().appDatabase().allCoursesDao()!!.updateLastStepAttempted(
                pathway.nodeId,
                pathway.id,
                pathway.title
            )
            pathway.content_status = "Completed"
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
            val stepTypeStatus = if (pathway.type.equals("LINKITEM_COMMENT", ignoreCase = true)) {
                // The status type must exist for the step type and schema; !! throws otherwise,
                // before anything is sent.
                SignifyApp.getInstance().appDatabase().stepTyepDao()!!.getStepTypeStatusCommnet(typeId, "STATUS_VIEWED", PreferenceHelper.getInstance()!!.schemaId!!.toInt())!!
            } else {
                SignifyApp.getInstance().appDatabase().stepTyepDao()!!.getStepTypeStatus(typeId, 3, PreferenceHelper.getInstance()!!.schemaId!!.toInt())!!
            }
            pathway.stepTypeStatus = stepTypeStatus.stepTypeStatus!!
            // The completion time is the device clock in the server's date format.
            pathway.status_date = DateTimeUtil.getServerDateFormat(System.currentTimeMillis())
            if (typeId != 0) {
                stepCompleted.stepTypeStatus = stepTypeStatus.stepTypeStatus!!
                if (Constant.isConnected()) setCompletedOnServer(stepCompleted)
            }
            // Each id returned by getStepPrerequisiteCompaleted that matches a step in pathwayList
            // has its prerequisites reread: the first incomplete one sets "Lock" and stops,
            // otherwise the status ends "Pending". Example: [true, true] gives "Pending" and
            // [false, true] gives "Lock".
            for (i in stepIdcompleted!!.indices) {
                for (j in pathwayList.indices) {
                    if (stepIdcompleted[i].toString() == pathwayList[j].id.toString()) {
                        val stepPrerequisite = SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                            .getStepPrerequisite(stepIdcompleted[i]!!)!!

                        if (stepPrerequisite.isNotEmpty()) {
                            for (p in stepPrerequisite.indices) {
                                if (!stepPrerequisite[p]!!.isCompleted!!) {
                                    pathwayList[j].content_status = "Lock"
                                    break
                                } else pathwayList[j].content_status = "Pending"
                            }
                            pathwayList[j].stepPrerequisites = stepPrerequisite
                            pathwayList.add(pathway)
                        }
                    }
                }
            }
             // addItem puts the updated step at the given position, followed by a full refresh of
             // the child list.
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
     * Replaces any showing dialog with a new one for fileName; the bar starts at 0 of total only
     * for a known size, so a contentLength of 0 or less leaves it without a range.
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


            if (total > 0) {
                downloadProgressDialog!!.setProgress(0, total)
            }
            downloadProgressDialog!!.show()
        } catch (ex: Exception) {
            ex.message
        }
    }

    /**
     * Opens the sort popup with the current mode checked, the in-session choice overriding the
     * stored one, and rebuilds the resource list on a pick. Date mode reads syncAddResRes with !!
     * on id and date, so every row must carry both here. Unlisted items return false.
     */
    private fun sortMenuDialog(view: View, recyclerView: RecyclerView)
    {
        val sortMenu = PopupMenu(context,view)
        sortMenu.menuInflater.inflate(R.menu.popup_menu,sortMenu.menu)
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
                        // The choice is saved, so the next dialog opens in this mode.
                        PreferenceHelper.INSTANCE!!.getitem_menu = itemSelected
                        myOptions.clear()
                        for (i in 0 until syncAddResRes!!.size) {
                            pojoJson = PojoOfJsonArray(syncAddResRes!!.get(i).resourceId!!,syncAddResRes!!.get(i).additionalResourceLastEditedDate!!)
                            myOptions.add(pojoJson)
                        }
                        consolidatedList.clear()
                        var groupData = groupDataIntoHashMap(myOptions)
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
                        var groupData = groupDataIntoHashMap(myOptions)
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
                return false
            }

        })
        sortMenu.show()
    }

    /**
     * Polls DownloadManager for downloadId on the main thread: it first stops any earlier poll,
     * then each run reads bytes so far, total and status, pushes them to the progress dialog and
     * reposts itself after 500 ms until the download succeeds, fails or disappears. Example:
     * 2,097,152 of 8,388,608 bytes calls setProgress with those two numbers. The dialog is not
     * closed here.
     */
    @SuppressLint("Range")
    private fun startDownloadProgressMonitoring(downloadManager: DownloadManager, downloadId: Long) {
        stopDownloadProgressMonitoring()
        // Polls the download's progress and updates the dialog until the download ends
        val monitor = object : Runnable {
            override fun run() {
                val cursor = downloadManager.query(DownloadManager.Query().setFilterById(downloadId))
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
     * Removes the posted runnable, if any, and forgets it; a second call finds nothing to remove.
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
    private val myOption=ArrayList<String>()
    private val myOption2=ArrayList<Int>()
    /**
     * Sends the sync request for the given class requests, after appending a class 0 request for
     * the node to the caller's own list. Each returned row is copied with its edit date also
     * turned into a month-year label and added to syncAddResResponses, and the whole accumulated
     * list is inserted after every row; with 3 rows and an empty list the inserts carry 1, 2 and 3
     * rows. Failures are ignored silently, and each row needs additionalResourceLastEditedDate.
     */
    private fun syncAddResResponse(stpId:ArrayList<addResSynRequest>, stpPkId: Int) {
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
                    syncAddResResponses.add(syncAddResResponse)
                    SignifyApp.getInstance().appDatabase().allCoursesDao()!!.insertSyncResNodes(syncAddResResponses)


                }
            }

            override fun onUnauthorized(message: String?) {}
            override fun onFailed(message: String?, errorcode: Int) {}
            override fun onUnExpectedError(error: Int, msg: String?) {}
            override fun onFailure(call: Call<List<SyncAddResResponse>>, t: Throwable) {
            }
        })
    }

    /**
     * Adds a page: mViews gets a null slot so both lists stay the same length. The pager sees the
     * new count only after notifyDataSetChanged, as PagerAdapter requires.
     */
    fun addCardItem(item: Pathway) {
        mViews.add(null)
        mData.add(item)
    }

    /**
     * No card views are exposed; callers always get null.
     */
    override fun getCardViewAt(position: Int): CardView? {
        return null
    }

    override fun getBaseElevation(): Float = baseElevation

    override fun getCountCard(): Int = countCard

    override fun getCount(): Int {
        return mData.size
    }

    /**
     * Removes the page, drops its view references and stops work tied to the adapter: the download
     * receiver is unregistered, the polling stops and the progress dialog closes. These are shared
     * by all pages, so destroying any page ends them for all until instantiateItem registers the
     * receiver again.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        viewHolders.remove(position)
        container.removeView(`object` as View)
        mViews[position] = null
        LocalBroadcastManager.getInstance(context).unregisterReceiver(downloadReceiver)
        stopDownloadProgressMonitoring()
        hideDownloadProgressDialog()
    }

    /**
     * Fetches the node's snapshot and downloads the node's steps with it. onComplete runs right
     * after downloadNode has been started, not after the download ends, and it also runs after
     * onFailed and onFailure but not after the unauthorized or unexpected-error replies.
     */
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
                val fileStructure = ImageUploadDownloadConst.instance
                fileStructure!!.CreateFileStructure()
                downloadNode(nodeId, responseBody)
                hideLoading()
                onComplete?.invoke()
            }
        })
    }

    /**
     * Returns the last page step whose id equals stepId, or null; return@forEach only skips to the
     * next element, so the loop always runs to the end.
     */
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

    /**
     * Returns the index of the last matching page step; no match also returns 0, the same as a
     * match on the first page.
     */
    fun getPathwayPosition(stepId: Int): Int {
        var id = 0
        mData.forEachIndexed { index, value ->
            if (stepId == value.id)
                id = index
        }
        return id
    }

    /**
     * Fetches a node's detail as raw JSON and parses it with Gson into NodeDetail for onComplete;
     * onComplete runs only on success, while failures and transport errors show a retry toast. The
     * body must be present.
     */
    fun getNodeDetail(nodeId: Int, onComplete: (NodeDetail) -> Unit) {
        WebService.getInstance()
            .getNodeDetail(nodeId.toString(), object : RemoteCallback<ResponseBody>() {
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

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    hideLoading()
                    Toast.makeText(context, "Failed to load details. Please try again.", Toast.LENGTH_SHORT).show()
                }

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    super.onResponse(call, response)
                }

                override fun onSuccess(responseBody: ResponseBody?) {
                    hideLoading()
                    // The reply is the node's detail, which is handed on to the caller.
                    onComplete(Gson().fromJson(responseBody!!.string(), NodeDetail::class.java))
                }

            })
    }

    /**
     * Sorts summary rows by displayOrder ascending; a null displayOrder throws.
     */
    inner class DisplayOrderSummaryComparator : Comparator<ViewSummaryModel> {
        override fun compare(o1: ViewSummaryModel, o2: ViewSummaryModel): Int {
            return o1.displayOrder!!.compareTo(o2.displayOrder!!)
        }
    }


    /**
     * Resolves a share code to its node; the reply and the original url go to NodeIdCallback.
     */
    fun getNodeId(pathwayDetail: RedirectResult, url: String) {
        WebService.getInstance()!!.getPathwayRedirectDetail(pathwayDetail, NodeIdCallback(this, url))
    }


    /**
     * Null or blank URLs are ignored; others are parsed for a code and resolved.
     */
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
            // A code in the path needs exactly three path segments, the middle one "app" in any
            // case, and a third of 16 letters or digits. Example: the path /x/app/Ab12Cd34Ef56Gh78
            // gives that code with the flag false. A "redirectCode" query parameter is checked
            // first and wins, even when it is empty.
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


    /**
     * Builds the end-card summary for the node whose id is passed, although the parameter is named
     * stepId. Each stored step becomes a row whose progress comes from getEmployeeProgress at the
     * same index, so that list must be in step order and at least as long. Completed steps are
     * "Completed", or "Failed" for online assessments stored with the failed status; others are
     * "Not Started" when the formatted status date is "1900/01/01 12:00 AM" and "Not Completed"
     * otherwise. Steps listed as children of another step's content are dropped, then rows are
     * sorted by display order.
     */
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
                            // statusDate must be present for an incomplete step, since it decides
                            // between the two labels.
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
                    // Child ids of every step with content are collected; a step with content but
                    // no children list throws and is skipped.
                    if (stepDetail[stepCount]?.content != null)  children = children.orEmpty() + stepDetail[stepCount]!!.content!!.children!!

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
                // When no step has children, children is null and the !! throws, so the catch
                // keeps the full list.
                if (!children!!.contains(viewSummaryModelItems.stepid)) {
                    restAddChildList.add(viewSummaryModelItems)
                }
            }
            listViewSummary.clear()
            listViewSummary.addAll(restAddChildList)

        } catch (e: Exception) {
        }

        // Sorting happens after the filter, so child steps never affect the order.
        Collections.sort(
            listViewSummary,
            DisplayOrderSummaryComparator()
        )

        return listViewSummary
    }


    // node id of the pathway loaded through a redirect
    private var selfID: Int ?= null

    /**
     * Sets selfID only once fetchPathway calls back, which happens right after the node download
     * has been started, or after onFailed or onFailure.
     */
    fun loadRedirectedPathway(id: Int, nodeDetail: NodeDetail){
        fetchPathway(id, nodeDetail) {
            selfID = id
        }
    }

    /**
     * Handles a download tap; the step is marked completed first. For documents, learning guides
     * and certificates the expected local file is computed; when it exists a dialog offers to open
     * it or download again, otherwise the file is downloaded from the URL that fits the type.
     * Movies and zip folders are checked at their own paths: an existing movie only has its path
     * stored, an existing zip gets the same dialog.
     */
    override fun onDownloadContent(pathway: Pathway?, videoPathwayPos: Int, view: View?) {
        videoPathway = pathway!!
        this.videoPathwayPos = videoPathwayPos

        setToCompalete(pathway,videoPathwayPos)

        if(!pathway.type.equals("LINKITEM_SYSTEMMOVIE", true) && !pathway.type.equals("LINKITEM_ZIPFOLDER", true)) {

            val stepDetails = SignifyApp.getDatabase(SignifyApp.ctx)?.allCoursesDao()
                ?.getStepDetail(pathway.id)!!
            var file: File? = null

            // Expected local name: documents use "<id>.pdf" when their extension is empty and
            // "<id>.<extension>" otherwise; steps without content use "<id>.pdf"; other types use
            // the learning-guide extension. Example: step 42 with extension "docx" looks for
            // 42.docx in the data folder. A document whose extension is null leaves file null, and
            // the exists check below then throws.
            if(stepDetails.content != null){
                if (stepDetails.type.equals("LINKITEM_DOCUMENT", true ) || stepDetails.type.equals("LINKITEM_SHAREPOINT_DOCUMENT", true )) {
                    if( stepDetails.content!!.documentExtention != null ) {
                        if( stepDetails.content!!.documentExtention == ""){
                                file = File(getDataFolder(ImageUploadDownloadConst),concatIntString(pathway.id!!,".pdf"))
                            file.toString()
                        }else {

                            file =
                                File(getDataFolder(ImageUploadDownloadConst), "${pathway.id!!}.${stepDetails.content!!.documentExtention}")

                            file.toString()
                        }
                    }
                }else if (stepDetails.type.equals("LINKITEM_SYSTEMMOVIE", true)){
                        file = File(getDataFolder(ImageUploadDownloadConst),concatIntString(pathway.id!!,".mp4"))
                }else if ( stepDetails.type.equals("LINKITEM_ZIPFOLDER", true )){
                    file = File(Uri.parse(ImageUploadDownloadConst.instance!!.GetExternalStorage()+ImageUploadDownloadConst.instance!!.PARENT_FOLDER+ImageUploadDownloadConst.instance!!.DATA_FOLDER+getContentUrl(pathway)+"/"+pathway.content!!.startupPage).toString())
                }else {
                        file = File(getDataFolder(ImageUploadDownloadConst),concatIntString(pathway.id!!,"."+stepDetails.content!!.learningGuideExtention))
                }

            }else {
                file = File(getDataFolder(ImageUploadDownloadConst),concatIntString(pathway.id!!,".pdf"))
            }

            if (file!!.exists()) {

                val dialog: MaterialDialog = MaterialDialog(context)

                dialog.title(R.string.content_exist)
                dialog.message(R.string.content_exist_msg)
                // Zip content opens in SmartViewActivity from the local file URI; other files go
                // to SignifyUtils.openFileFromLocal.
                dialog.positiveButton(R.string.view_from_local, click = {
                    if (stepDetails.type.equals(Constant.LINKITEM_ZIPFOLDER, true )){
                        val intent = Intent(context, SmartViewActivity::class.java)
                        intent.putExtra("STEP_TITLE",pathway.title)
                        intent.putExtra("CONTENT_URL",Uri.fromFile(file).toString())
                        context.startActivity(intent)
                    }else{
                        SignifyUtils.openFileFromLocal(file.toString(), context)
                    }
                })

                // Downloading again needs a validated connection; for zips the old archive and its
                // unpacked folder are removed first.
                dialog.negativeButton(R.string.download_again_, click = {

                    if( stepDetails.type.equals(Constant.LINKITEM_ZIPFOLDER, true)){
                        if (isOnline(context)) {
                             // Before a zip is downloaded again, the old archive and its extracted
                             // folder are deleted.
                             File(getDataFolder(ImageUploadDownloadConst), "${getContentUrl(pathway)}.zip").delete()
                             File(Uri.parse(ImageUploadDownloadConst.instance!!.GetExternalStorage()+ImageUploadDownloadConst.instance!!.PARENT_FOLDER+ImageUploadDownloadConst.instance!!.DATA_FOLDER+getContentUrl(pathway)+"/").toString()).deleteRecursively()
                             downloadDocument(pathway.id!!, pathway.nodeId!!, stepDetails.content!!.contentUrl!!, stepDetails)
                         } else {
                             Constant.showInternetError(context)
                         }

                    }else {
                        if (isOnline(context)) {

                            downloadDocument(pathway.id!!, pathway.nodeId!!, stepDetails.content!!.contentUrl!!, stepDetails)

                        } else {
                            Constant.showInternetError(context)
                        }
                    }

                    })

                dialog.show()

                // Set positive and negative button text colors
                val positiveButton = dialog.getActionButton(WhichButton.POSITIVE)
                positiveButton?.setTextColor(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor!!))

                val negativeButton = dialog.getActionButton(WhichButton.NEGATIVE)
                negativeButton?.setTextColor(context.getColor(R.color.black))
            } else {

                // No local copy: documents with an id and no file_url use the content URL when it
                // is non-empty and return; otherwise, and when file_url is set with a
                // documentType, the document-folder URL is used. Learning guides use the
                // LearningGuides folder and certificates the system base URL plus the certificate
                // path.
                if( pathway.type.equals("LINKITEM_DOCUMENT",true) || pathway.type.equals("LINKITEM_SHAREPOINT_DOCUMENT",true)) {

                    if (getDocumentId(pathway) != null) {
                        if (pathway.file_url == null) {
                            if (getContentUrl(pathway) != null) {
                                if (pathway.content!!.contentUrl != "") {
                                    val contentUri = Uri.parse(pathway.content!!.contentUrl!!)
                                    downloadDocument(
                                        pathway.id!!,
                                        pathway.nodeId!!,
                                        contentUri.toString(),
                                        stepDetails
                                    )
                                    contentUri.toString()
                                    return
                                }

                            }
                            if(pathway.content!!.contentUrl.equals(null) && pathway.content!!.documentType == "application/pdf"){
                                    downloadDocument(pathway.id!!,pathway.nodeId!!,
                                        concatWithInteger(
                                            getBaseUrl(PreferenceHelper),
                                            ConfigBuildType.version,
                                            "/Documents/PathwayDocuments/",
                                            getDocumentId(pathway)
                                        ),stepDetails
                                    )

                            } else {
                                downloadDocument(pathway.id!!,pathway.nodeId!!,
                                    concatWithInteger(
                                        getBaseUrl(PreferenceHelper),
                                        ConfigBuildType.version,
                                        "/Documents/PathwayDocuments/",
                                        getDocumentId(pathway)
                                    ),stepDetails
                                )
                            }

                        } else {
                            if (pathway.content!!.documentType != null) {

                                downloadDocument(
                                    pathway.id!!,
                                    pathway.nodeId!!,
                                    concatWithInteger(
                                        getBaseUrl(PreferenceHelper),
                                        ConfigBuildType.version,
                                        "/Documents/PathwayDocuments/",
                                        getDocumentId(pathway)
                                    ),stepDetails
                                )
                            }
                        }
                    }
                }else if ( pathway.type.equals("LINKITEM_LEARNINGGUIDE",true)){
                    downloadDocument(pathway.id!!,pathway.nodeId!!,
                        concatFourStrings( getBaseUrl(PreferenceHelper), ConfigBuildType.version ,"/Documents/LearningGuides/" ,pathway.content!!.learningGuideId),stepDetails
                    )
                }else if( pathway.type.equals("LINKITEM_CERTIFICATIONPOINT",true)){
                    downloadDocument(pathway.id!!,pathway.nodeId!!,
                        (DownloadHelper.getSystemBaseUrl(PreferenceHelper) + pathway.userContent!!.certificateUrl),stepDetails
                    )
                }
            }

        }else{

            val stepDetails = SignifyApp.getDatabase(SignifyApp.ctx)?.allCoursesDao()
                ?.getStepDetail(pathway.id)!!
            // An existing movie file only has its path stored; a missing one is downloaded from
            // the system base URL plus the content URL.
            if( pathway.type.equals("LINKITEM_SYSTEMMOVIE",true)) {
                val filePath =  Uri.parse(getDataFolder(ImageUploadDownloadConst)+"/"+pathway.id+".mp4").toString()
                val videoFile = File(filePath)
                if( videoFile.exists()){
                    SignifyApp.getDatabase(SignifyApp.ctx)?.allCoursesDao()?.updateDownloadFileUrl(
                        pathway.nodeId.toString(),pathway.id.toString(),
                        getDataFolder(ImageUploadDownloadConst) + "/" + pathway.id + ".mp4")
                }else{
                    downloadDocument(
                        pathway.id!!,
                        pathway.nodeId!!,
                        Uri.parse("" + DownloadHelper.getSystemBaseUrl(PreferenceHelper) + getContentUrl(pathway)).toString(),
                        stepDetails
                    )

                }
            }

            // A zip counts as present when its startup page exists under the data folder; then the
            // open-or-download-again dialog appears, otherwise it is downloaded.
            if( pathway.type.equals("LINKITEM_ZIPFOLDER",true)) {
                val filePath = File(Uri.parse(ImageUploadDownloadConst.instance!!.GetExternalStorage()+ImageUploadDownloadConst.instance!!.PARENT_FOLDER+ImageUploadDownloadConst.instance!!.DATA_FOLDER+getContentUrl(pathway)+"/"+pathway.content!!.startupPage).toString())

                if( filePath.exists()) {
                    val dialog: MaterialDialog = MaterialDialog(context)

                    dialog.title(R.string.content_exist)
                    dialog.message(R.string.content_exist_msg)
                    dialog.positiveButton(R.string.user_from_local, click = {
                            val intent = Intent(context, SmartViewActivity::class.java)
                            intent.putExtra("STEP_TITLE",pathway.title)
                            intent.putExtra("CONTENT_URL",Uri.fromFile(filePath).toString())
                            context.startActivity(intent)

                    })

                    dialog.negativeButton(R.string.download_again_, click = {
                        if (isOnline(context)) {
                            File(getDataFolder(ImageUploadDownloadConst),"${getContentUrl(pathway)}.zip").delete()
                            File(Uri.parse(ImageUploadDownloadConst.instance!!.GetExternalStorage()+ImageUploadDownloadConst.instance!!.PARENT_FOLDER+ImageUploadDownloadConst.instance!!.DATA_FOLDER+getContentUrl(pathway)+"/").toString()).deleteRecursively()
                            downloadDocument(pathway.id!!, pathway.nodeId!!, stepDetails.content!!.contentUrl!!, stepDetails)
                        } else {
                            Constant.showInternetError(context)
                        }
                        })

                    dialog.show()

                    // Set positive and negative button text colors
                    val positiveButton = dialog.getActionButton(WhichButton.POSITIVE)
                    positiveButton?.setTextColor(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor!!))

                    val negativeButton = dialog.getActionButton(WhichButton.NEGATIVE)
                    negativeButton?.setTextColor(context.getColor(R.color.black))
                } else {

                        downloadDocument(
                            pathway.id!!,
                            pathway.nodeId!!,
                            Uri.parse("" + DownloadHelper.getSystemBaseUrl(PreferenceHelper) + getContentUrl(pathway)).toString(),
                            stepDetails
                        )

                }
            }

        }


    }

    /**
     * Node downloads are not handled by this adapter.
     */
    override fun onDownloadClick(
        nodeDetail: NodeDetail,
        from: String,
        pos: Int
    ) {
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
    }

    // Returns the view created for a specific position
    fun getViewHolder(position: Int): View? {
        return viewHolders[position]
    }


    /**
     * Inflates item_intro into the pager, remembers it for progress updates, binds the step on the
     * normal pass and registers downloadReceiver for the movie-download broadcast. The returned
     * layout is the page key, matched by identity in isViewFromObject.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(container.context)
        val layout = inflater.inflate(R.layout.item_intro, container, false)

        viewHolders[position] = layout

        container.addView(layout)

        bind(mData.get(position),layout,position,false)

        // Registered on every instantiation; destroyItem unregisters it.
        LocalBroadcastManager.getInstance(context)
            .registerReceiver((downloadReceiver), IntentFilter("LINKITEM_SYSTEMMOVIE"))



        return layout!!
    }

    /**
     * Counts the device online only when the active network has internet capability and has been
     * validated, so a network still behind a sign-in page counts as offline.
     */
    fun isOnline(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`
    /**
     * Handles taps in the resource list. A checkbox tap remembers the resource for a single
     * download only when it is already downloaded; a row tap remembers it and opens the stored
     * file. Files are looked up as the name without whitespace plus the extension, first in the
     * external files folder and then in its AllAdditionalResources.unzip subfolder. Example:
     * "Safety Guide" with ".pdf" looks for SafetyGuide.pdf. Without an extension, web URLs open in
     * a viewer and other content as "<name>.txt" with the spaces kept.
     */
    override fun onItemClick(
        v_: View?,
        obj_: Int,
        position: Int,
        isDownloaded: Boolean,
        fileExtension: String,
        addContent: Content
    ) {

        when (v_?.id) {
            R.id.cb_add_res_file -> {
                if (isDownloaded) {
                    resId = obj_
                    fileExtensions = fileExtension
                    this.isDownloaded = true
                    fileName = addContent.fileName
                    this.addContent = addContent
                }
            }

            R.id.cl_main_addresource -> {
                resId = obj_
                fileExtensions = fileExtension
                this.isDownloaded = true
                fileName = addContent.fileName
                this.addContent = addContent
                val dirs = context.getExternalFilesDir(null)
                if (fileExtensions!!.isNotEmpty()) {
                    // Stored resource files carry the name without whitespace
                    var file =
                        File(context.getExternalFilesDir(null), "${fileName!!.filter { !it.isWhitespace() }}$fileExtensions")
                    var fileUnzip = File(context.getExternalFilesDir(null), "AllAdditionalResources.unzip/${fileName!!.filter { !it.isWhitespace() }}$fileExtensions")

                    if (file.exists()) {
                        val apkURI = FileProvider.getUriForFile(
                            context,
                            context.applicationContext
                                .packageName + ".provider", file
                        )
                        val target = Intent(Intent.ACTION_VIEW)
                        // The MIME type follows the extension; .wav opens as video, and an
                        // extension outside the list sets no type, so the chooser gets the URI
                        // alone.
                        if (fileExtensions.equals(".ppt", ignoreCase = true)) {
                            target.setDataAndType(apkURI, "application/vnd.ms-powerpoint")
                        } else if (fileExtensions.equals(".pptx", ignoreCase = true)) {
                            target.setDataAndType(apkURI, "application/vnd.ms-powerpoint")
                        } else if (fileExtensions.equals(".mp4", ignoreCase = true)) {
                            target.setDataAndType(apkURI, "video/*")
                        } else if (fileExtensions.equals(".wav", ignoreCase = true)) {
                            target.setDataAndType(apkURI, "video/*")
                        } else if (fileExtensions.equals(".mp3", ignoreCase = true)) {
                            target.setDataAndType(apkURI, "audio/*")
                        } else if (fileExtensions.equals(".docx", ignoreCase = true)) {
                            target.setDataAndType(apkURI, "application/msword")
                        } else if (fileExtensions!!.isEmpty()) {
                            target.setDataAndType(apkURI, "application/pdf")
                        } else if (fileExtensions.equals(".pdf", ignoreCase = true)) {
                            target.setDataAndType(apkURI, "application/pdf")
                        }

                        target.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                        target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        // An empty VM policy is installed before the chooser starts, which turns
                        // off any VM checks set earlier.
                        val builder = StrictMode.VmPolicy.Builder()
                        StrictMode.setVmPolicy(builder.build())
                        val intent = Intent.createChooser(target, "Open File")
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // No app for the type shows the "No required app" toast.
                        try {
                            context.startActivity(intent)

                        } catch (e: ActivityNotFoundException) {
                            Toast.makeText(context, "No required app", Toast.LENGTH_SHORT).show()
                        }
                    }else if(fileUnzip.exists()) {
                        val apkURI = FileProvider.getUriForFile(context, context.applicationContext
                            .packageName + ".provider", fileUnzip)
                        val target = Intent(Intent.ACTION_VIEW)
                        if (fileExtensions.equals(".ppt", ignoreCase = true)) target.setDataAndType(
                            apkURI,
                            "application/vnd.ms-powerpoint"
                        ) else if (fileExtensions.equals(".pptx", ignoreCase = true)) target.setDataAndType(
                            apkURI,
                            "application/vnd.ms-powerpoint"
                        ) else if (fileExtensions.equals(
                                ".mp4",
                                ignoreCase = true
                            )
                        ) target.setDataAndType(
                            apkURI, "video/*"
                        ) else if (fileExtensions.equals(
                                ".docx",
                                ignoreCase = true
                            )
                        ) target.setDataAndType(apkURI, "application/msword") else if (fileExtensions.equals(
                                "",
                                ignoreCase = true
                            )
                        ) target.setDataAndType(
                            apkURI,
                            "application/pdf"
                        ) else if (fileExtensions.equals(".pdf", ignoreCase = true)) target.setDataAndType(
                            apkURI,
                            "application/pdf"
                        )
                        target.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                        target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        val intent =
                            Intent.createChooser(target, "Open File")
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    }
                }else if (fileExtensions!!.isEmpty()) {
                    if (addContent.contentUrl.startsWith("http")
                    ) {
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.data = Uri.parse(addContent.contentUrl)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    } else {
                        val file = File(
                            dirs?.absolutePath,
                            "${fileName}.txt"
                        )
                        if (file.exists()) {
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.setDataAndType(
                                FileProvider.getUriForFile(
                                    context, context.applicationContext
                                        .packageName + ".provider", file
                                ), "text/plain"
                            )
                            intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            val target = Intent.createChooser(intent, "Open File")
                            target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            context.startActivity(target)
                        }
                    }
                }
            }

        }

    }

    /**
     * Remembers a multi-selection: its ids replace resIds and the single-resource flag is cleared,
     * so the next download uses these ids unless "all resources" is checked.
     */
    override fun onItemClicks(view: View?, resourceIds: Array<Int>, position: Int, isDownloaded: Boolean, addContent: Content) {
        resIds = resourceIds as Array<Int?>
        this.isDownloaded = false
        this.fileName = addContent.fileName
        this.addContent = addContent


    }

    override fun onItemsClick(v_: View?, obj: AddResourcesClassIdResponse, position: Int, isSelectAll: Boolean) {
    }

    /**
     * The continue-learning card on the end page opens the save-and-exit dialog.
     */
    override fun onLearningPortalClick() {
        saveExitDialog()
    }

    /**
     * The connector id arrives as text and must parse as an integer.
     */
    override fun onPathwayConnector(pathwayStepId: String?) {
        getAllCoursesSystem(pathwayStepId!!.toInt())
    }

    override fun onRatingChange(ratingRequest: RatingRequest?, position: Int) {}

    /**
     * Launches a SCORM step: flags the launch app-wide and here, records the step, marks it
     * completed, then opens its redirect URL in SmartViewActivity when connected, or shows the
     * offline dialog. The step's user content must be present.
     */
    override fun onScormSelection(pathway: Pathway?, position: Int) {
        SignifyApp.getInstance().setIsScormselected(true)
        videoPathway = pathway!!
        videoPathwayPos = position
        setToCompalete(pathway, position)
        isScormSelected = true
        if (Constant.isConnected()) {
            if (offlineDialog != null) {
                offlineDialog!!.dismiss()
            }
            val intent = Intent(context, SmartViewActivity::class.java)
            intent.putExtra("CONTENT_URL", pathway.userContent!!.redirectUrl)
            intent.putExtra("STEP_TITLE", pathway.getTitle())
            intent.putExtra("STEP_ID", pathway.getId())

            if (pathwayActivity) {
                (context as PathwayActivity).startActivity(intent)
            } else {
                (context as NewPathwayActivity).startActivity(intent)
            }

        } else {
            offlineInfoDialog()
        }
    }

    override fun onStepCompleted(pathway: Pathway?, position: Int) {
        setToCompalete(pathway, position)
    }

    /**
     * Plays a downloaded movie full screen from its file in the external files folder, after
     * marking it completed; steps without file_url are only marked.
     */
    override fun onVedioClick(pathway: Pathway?, position: Int) {
        videoPathway = pathway!!
        videoPathwayPos = position
        setToCompalete(pathway, position)
        if(!TextUtils.isEmpty(pathway.getFile_url())) {
            val filePath = context.getExternalFilesDir(null)
            val uri = "file://" + File(filePath, pathway.getFile_url()!!)
            val intent = Intent(context, FullscreenVideoActivity::class.java)
            intent.putExtra("VIDEO_PATH", uri)
            if (pathwayActivity){
                (context as PathwayActivity).startActivity(intent)
            } else{
                (context as NewPathwayActivity).startActivity(intent)
            }
        }
    }

    override fun onViewSummary() {
    }

    /**
     * Opens web content for a step after marking it completed. Zip folders open their local
     * startup page when it exists and their redirect URL otherwise, but only with a validated
     * connection. Certificates open the certificate URL, or offer the local PDF when "<id>/.pdf"
     * exists. Other types open the user content's redirect URL without a STEP_ID extra.
     */
    override fun onWebStepSelected(
        pathway: Pathway?,
        position: Int,
        view: CustomTextView?
    ) {
        videoPathway = pathway!!
        videoPathwayPos = position
        setToCompalete(pathway, position)
        if (pathway.getType().equals("LINKITEM_ZIPFOLDER", ignoreCase = true)) {
            try {
                // The local check treats file_url followed by the startup page as a file path.
                var uri =
                    Uri.parse("${pathway.getFile_url()}/${pathway.getContent()!!.getStartupPage()}")
                val url = if (File(uri.toString()).exists()) {
                    "file://${pathway.getFile_url()}/${pathway.getContent()!!.getStartupPage()}"
                } else {
                    pathway.getContent()!!.getRedirectUrl()

                }

                if (!TextUtils.isEmpty(url)) {
                    if (isOnline(context)) {
                        offlineDialog?.dismiss()
                        // The step is marked completed a second time just before the screen opens.
                        setToCompalete(pathway, position)
                        val intent = Intent(context, SmartViewActivity::class.java)
                        // The url computed above is sent as the content URL.
                        intent.putExtra("CONTENT_URL", url)
                        intent.putExtra("STEP_TITLE", pathway.getTitle())
                        intent.putExtra("STEP_ID", pathway.getId())
                        if (pathwayActivity) {
                            (context as PathwayActivity).startActivity(intent)
                        } else {
                            (context as NewPathwayActivity).startActivity(intent)
                        }

                    } else {
                        offlineInfoDialog()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }else if(pathway.type.equals("LINKITEM_CERTIFICATIONPOINT",true)){
            // The certificate URL is the base URL followed by the certificate path with every "~"
            // removed. Example: a path "~/Certs/7" contributes "/Certs/7".
            val certificateUrl = PreferenceHelper.getInstance()!!.getBaseURL()!!+ pathway.userContent!!.certificateUrl.replace(Regex("~"), "")
            val filePath = context.getExternalFilesDir(null)
            val file = File(filePath,"${pathway.id}/.pdf")
            if (file.exists()){
                val dialog = MaterialDialog(context)
                dialog.title(R.string.content_exist)
                dialog.message(R.string.content_exist_msg)
                dialog.positiveButton(R.string.user_from_local){
                    val viewContext = view!!.context
                    val uri = FileProvider.getUriForFile(
                        viewContext, viewContext.applicationContext
                            .packageName + ".provider", file
                    )
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setDataAndType(
                        uri, "application/pdf"
                    )
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    val intent1 =
                        Intent.createChooser(intent, "Open File")
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    viewContext.startActivity(intent1)
                }
                // Downloading again opens the certificate URL in SmartViewActivity when online;
                // offline shows the offline dialog.
                dialog.negativeButton(R.string.download_again_){
                    if (!isOnline(context)) {
                        offlineInfoDialog()
                    } else {
                        offlineDialog?.dismiss()
                        val urlNodeId = pathway.nodeId
                        val intent = Intent(context, SmartViewActivity::class.java)
                        intent.putExtra("CONTENT_URL", certificateUrl)
                        intent.putExtra("STEP_TITLE", pathway.getTitle())
                        intent.putExtra("STEP_ID", pathway.getId())
                        if (pathwayActivity) {
                            (context as PathwayActivity).startActivity(intent)
                        } else {
                            (context as NewPathwayActivity).startActivity(intent)
                        }
                        }

                }
                dialog.show()
                dialog.getActionButton(WhichButton.POSITIVE)
                    ?.setTextColor(Color.parseColor(PreferenceHelper.instance!!.primaryColor!!))
                dialog.getActionButton(WhichButton.NEGATIVE)?.setTextColor(context.getColor(R.color.black))
            }else{
                if (!isOnline(context)) {
                    offlineInfoDialog()
                } else {
                    offlineDialog?.dismiss()
                    val certificateUrl = PreferenceHelper.getInstance()!!.getBaseURL()!!+ pathway.userContent!!.certificateUrl.replace(Regex("~"), "")
                    val urlNodeId = pathway.nodeId
                    val intent = Intent(context, SmartViewActivity::class.java)
                    intent.putExtra("CONTENT_URL", certificateUrl)
                    intent.putExtra("STEP_TITLE", pathway.getTitle())
                    intent.putExtra("STEP_ID", pathway.getId())
                    if (pathwayActivity) {
                        (context as PathwayActivity).startActivity(intent)
                    } else {
                        (context as NewPathwayActivity).startActivity(intent)
                    }
                }
            }
        }
        else {
            if (!isOnline(context)) {
                offlineInfoDialog()
            } else {
                offlineDialog?.dismiss()
                val url = pathway.userContent!!.redirectUrl
                val intent = Intent(context, SmartViewActivity::class.java)
                intent.putExtra("CONTENT_URL", url)
                intent.putExtra("STEP_TITLE", pathway.getTitle())
                if (pathwayActivity) {
                    (context as PathwayActivity).startActivity(intent)
                } else {
                    (context as NewPathwayActivity).startActivity(intent)
                }
            }

        }
    }

    /**
     * Save and exit only dismisses the dialog and finishes the hosting activity; nothing is
     * written here.
     */
    fun saveExitDialog() {
        val saveExit = MaterialDialog(context).customView(
            R.layout.save_exit_dialog,
            scrollable = true,
            horizontalPadding = true
        )
        saveExit.show()
        val saveExitView = saveExit.getCustomView()
        val iv_exit_learning_portal = saveExitView.findViewById<ImageView>(R.id.iv_exit_learning_portal)
        context.safeGlide().load(Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance()!!.companyKey + "/pathway-exit")
            .apply(RequestOptions().signature(ObjectKey(PreferenceHelper.getInstance()!!.imageSignature.toString()))).into(iv_exit_learning_portal)
        val cancelButton = saveExitView.findViewById<CustomButton>(R.id.btnCancel)
        val saveExitButton = saveExitView.findViewById<CustomButton>(R.id.btnSaveExit)
        cancelButton.setOnClickListener { saveExit.dismiss() }
        saveExitButton.setOnClickListener {
            saveExit.dismiss()
            context.finish()
        }
    }


    /**
     * Replaces the page's step and rebinds its card on the redirect pass; a page that is not built
     * only keeps the new data.
     */
    fun setToComplete(index: Int, item: Pathway) {
        mData[index] = item
        Gson().toJson(item)
        bind(item, getViewAdapter(index), index, true)
    }

    /**
     * Sets up a title-less, non-cancellable dialog with the offline layout, message and image;
     * without request options a placeholder shows while the image loads. The dialog is shown only
     * when isOnline says offline, and hidden otherwise.
     */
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
        if (!isOnline(context)) {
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

    /** Shows a step's download progress on its card (0-99 a bar, 100 completing, else hidden). */
    fun updateProgress(stepId: Int, progress: Int) {
        // Posting to the main looper lets callers run on any thread while the view changes happen
        // on the main thread.
        Handler(Looper.getMainLooper()).post { showDownloadProgress(this, progress, stepId) }
    }

    /**
     * Orders downloaded nodes by their progress status date, oldest first; missing progress or an
     * unparsable date throws out of the sort.
     */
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

    /**
     * A share code and whether it came from the "redirectCode" query parameter (true) or from the
     * path (false).
     */
    data class RedirectResult(val code: String?, val isV9Code: Boolean)

    companion object {
        /**
         * Rebuilds myOptions for the current sort preference without touching the displayed list,
         * and returns false.
         */
        private fun additionalResourceDailogLambda3(adapter: PathwayCardPagerAdapter):Boolean {
            if (PreferenceHelper.INSTANCE!!.getitem_menu == 1) {
                adapter.myOptions.clear()
                for (i in adapter.syncAddResRes!!.indices) {
                    adapter.pojoJson = PojoOfJsonArray(
                        adapter.syncAddResRes!![i].resourceId!!,
                        adapter.syncAddResRes!![i].additionalResourceLastEditedDate!!
                    )
                    adapter.myOptions.add(adapter.pojoJson)
                }
            } else if (PreferenceHelper.INSTANCE!!.getitem_menu == 2) {
                adapter.myOptions.clear()
                for (i in adapter.addResResponse!!.indices) {
                    adapter.pojoJson =
                        PojoOfJsonArray(adapter.addResResponse!![i].resourceId, adapter.addResResponse!![i].type)
                    adapter.myOptions.add(adapter.pojoJson)
                }
            }


            return false

        }

        /**
         * Priority when the download icon is pressed: a remembered single resource first, then
         * every resource in addResResponse when "all resources" is checked, else each non-zero id
         * of the last multi-selection looked up in the database. Ids of 0 and rows missing from
         * the database are skipped; any error ends the loop quietly.
         */
        private fun downloadChosenResources(
            adapter: PathwayCardPagerAdapter,
            context: Context,
            it: View
        ) {
            if (adapter.isDownloaded) {
                // resId 0 makes downloadSingle do nothing.
                adapter.downloadSingle(adapter.resId, adapter.fileExtensions)
            } else if (adapter.isChecked) { // Download all resources in additionResources

                try {
                    if (adapter.addResResponse!= null && !adapter.addResResponse!!.isEmpty()) { // Check for null or empty list
                        for (item in adapter.addResResponse!!) {
                            val fileExtension = item.content_model.fileExtension
                            val fileName = item.content_model.fileName
                            if (item.resourceId != 0) {
                                Constant.getInstance()!!
                                    .singleAddresdownloadFile(context, item.resourceId, fileExtension, fileName)
                            }
                        }

                    }
                } catch (e: Exception) {
                    val message = e.message
                    StringBuilder("Error downloading all resources: ").append(message)


                }
            } else {
                if (adapter.resIds.isNotEmpty()) {

                    try {
                        for (resId in adapter.resIds) {
                            if (resId != null && resId!= 0) {  // Check for valid resId and not 0

                                val allResources: AddResourcesClassIdResponse? =
                                    SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                                        .getAdditionDataother(resId)
                                allResources?.let {
                                    val fileExtension = it.content_model.fileExtension
                                    val fileName = it.content_model.fileName
                                    Constant.getInstance()!!
                                        .singleAddresdownloadFile(context, resId, fileExtension, fileName)
                                }

                            }


                        }
                    } catch (e: Exception) {
                        e.message
                    }

                }
            }


        }
        private fun openLinkFromTag(
            adapter: PathwayCardPagerAdapter,
            view: View
        ) {
            // The tag must be a String; a null or other tag throws on the cast.
            adapter.checkForPathwayLink(view.tag as String)
        }

        /**
         * The layout and the arrow are toggled from separate flags: the arrow follows
         * pathway.isExpand, turning to -90 degrees over 600 ms when it opens and back to 0 when it
         * closes.
         */
        private fun toggleStepDetails(
            expandableLayout: ExpandableLayout,
            pathway: Pathway,
            arrowView: ImageView,
            view: View
        ) {
            if (expandableLayout.isExpanded) {
                expandableLayout.setExpanded(false)
            } else {
                expandableLayout.setExpanded(true)
            }
            if (pathway.isExpand) {
                arrowView.animate().rotation(0.0f).setDuration(600L).start()
                pathway.isExpand = false
            } else {
                arrowView.animate().rotation(-90.0f).setDuration(600L).start()
                pathway.isExpand = true
            }
        }

        // Syncs the additional resources of every step, then loads those of the current step and shows them.
        private fun showStepAdditionalResources(
            adapter: PathwayCardPagerAdapter,
            button: FloatingActionButton,
            stepDetail: Ref.ObjectRef<StepDetail>,
            view: View
        ) {
            // Before the dialog, every step's resource list is rebuilt. An empty table shows a
            // toast and hides the button, but the step's own resources are still loaded. The
            // dialog opens only when this step has resources; a missing StepDetail or any other
            // error shows the same toast instead.
            try {
                val list = SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                    .getAdditionallll() as ArrayList<AddResourcesClassIdResponse>
                if (!list.isEmpty()) {
                    for (i in 0 until list.size) {
                        val additionstepidother = SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                            .getAdditionstepidother(list[i].stepId)
                        SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                            .setaddreccSingle(list[i].stepId, additionstepidother)
                    }
                } else {
                    Toast.makeText(
                        adapter.context,
                        "No Addition Resources is not found in this Classes,Please Switch Classes/Group",
                        Toast.LENGTH_LONG
                    ).show()
                    button.visibility = View.GONE
                }
                adapter.addResResponse?.clear()
                adapter.syncAddResRes?.clear()
                adapter.addResResponse = SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                    .AddResourcesClassIdResponseStpId(stepDetail.element!!.stepId) as ArrayList<AddResourcesClassIdResponse>
                adapter.getAdditionData =
                    SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getAdditiondatas()!!
                if (!adapter.addResResponse!!.isEmpty()) {
                    val range = adapter.addResResponse?.indices
                    for (i in range!!) {
                        val response = SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                            .idSyncAddResResponse(adapter.addResResponse!![i].resourceId)
                        if (response != null) {
                            adapter.syncAddResRes?.add(response)
                        }
                    }
                    adapter.additionalResourceDailog(adapter.context)
                }
                if (!adapter.syncAddResRes!!.isEmpty()) {
                    for (i in 0 until adapter.syncAddResRes!!.size) {
                        adapter.syncAddResRes!![i].resourceId
                    }
                }
            } catch (e: Exception) {
                println(e.message)
                e.message
                Toast.makeText(
                    adapter.context,
                    "No Addition Resources is not found in this Classes,Please Switch Classes/Group",
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        /**
         * Opens a redirected node: "Indicators" nodes in PathwayActivity, "Tabs" nodes in
         * NewPathwayActivity, with the return flag set and as a new task; other display types open
         * nothing.
         */
        private fun loadRedirectedPathwayLambda0(
            item: NodeDetail,
            adapter: PathwayCardPagerAdapter,
            id: Int
        ) {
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
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                adapter.context.startActivity(intent)
            }
        }
        /**
         * Opens the downloaded file, or the step's redirect URL when no file exists, in the web view.
         */
        private fun onDownloadContent00(
            file: File,
            dialog: MaterialDialog,
            step: Pathway,
            context: PathwayCardPagerAdapter,
            it: MaterialDialog
        ): Unit {

            var contentUrl: String? = ""
            var finalUri: Uri? = null
            // When a local copy exists, a FileProvider content URI under the
            // "com.rensabex.provider" authority is used. Otherwise the step's remote redirect URL
            // decides whether anything opens.
            if (file.exists()) {
                val uri = FileProvider.getUriForFile(
                    dialog.context,
                    "com.rensabex.provider",
                    File(file.toString())
                )
                contentUrl = "content://\${applicationId}.provider" +
                    file.absolutePath
                finalUri = uri
            } else {
                contentUrl = step.content!!.redirectUrl

            }
            if (!TextUtils.isEmpty(
                    contentUrl
                )
            ) {
                // Opening needs a validated connection even for a local file; offline shows the
                // offline dialog.
                if (!context.isOnline(dialog.context)) {
                    context.offlineInfoDialog()
                } else {
                    context.offlineDialog?.dismiss()
                    val intent = Intent(dialog.context, SmartViewActivity::class.java)
                    intent.putExtra("CONTENT_URL", "${finalUri}")
                    intent.putExtra("STEP_TITLE", step.title)
                    if (context.pathwayActivity)
                        (dialog.context as PathwayActivity).startActivity(intent)
                    else
                        (dialog.context as NewPathwayActivity).startActivity(intent)
                }

            }

            return Unit
        }

        /**
         * Stores the local download path of the step and notifies the movie and document receivers.
         */
        private fun onDownloadContent10(
            stepDetail: StepDetail,
            step: Pathway,
            dialog: MaterialDialog,
            it: MaterialDialog
        ): Unit {
            // Path rules: documents with an empty extension get "<id>.pdf", other documents
            // "<id>.<extension>", movies "<id>.mp4", other types the learning-guide extension, and
            // steps without content "<id>.pdf". Example: step 42 of node 7 with extension "docx"
            // stores "<data folder>/42.docx" for node 7.
            if (stepDetail.content != null) {
                if (stepDetail.type.equals("LINKITEM_DOCUMENT", true) ||
                    stepDetail.type.equals("LINKITEM_SHAREPOINT_DOCUMENT", true)
                ) {
                    if (stepDetail.content!!.documentExtention.equals("")) {
                        DownloadHelper.getAllCoursesDao(SignifyApp.Companion)
                            .updateDownloadFileUrl(
                                step.nodeId.toString(),
                                step.id.toString(),
                                getDataFolder(ImageUploadDownloadConst.Companion) + "/" + step.id + ".pdf"
                            )
                    } else {
                        DownloadHelper.getAllCoursesDao(SignifyApp.Companion)
                            .updateDownloadFileUrl(
                                step.nodeId.toString(),
                                step.id.toString(),
                                getDataFolder(ImageUploadDownloadConst.Companion) + "/" + step.id + "." + stepDetail.content!!.documentExtention
                            )
                    }

                } else {

                    if (stepDetail.type.equals("LINKITEM_SYSTEMMOVIE", true)) {
                        DownloadHelper.getAllCoursesDao(SignifyApp.Companion)
                            .updateDownloadFileUrl(
                                step.nodeId.toString(),
                                step.id.toString(),
                                getDataFolder(ImageUploadDownloadConst.Companion) + "/" + step.id + ".mp4"
                            )
                    } else {
                        DownloadHelper.getAllCoursesDao(SignifyApp.Companion)
                            .updateDownloadFileUrl(
                                step.nodeId.toString(),
                                step.id.toString(),
                                getDataFolder(ImageUploadDownloadConst.Companion) + "/" + step.id + "." + stepDetail.content!!.learningGuideExtention
                            )
                    }

                }
            } else {
                DownloadHelper.getAllCoursesDao(SignifyApp.Companion)
                    .updateDownloadFileUrl(
                        step.nodeId.toString(),
                        step.id.toString(),
                        getDataFolder(ImageUploadDownloadConst.Companion) + "/" + step.id + ".pdf"
                    )
            }


            var intent: Intent

            // Both broadcasts carry the node id and the step id as text; this adapter's receiver
            // listens only to the movie action.
            intent = Intent("LINKITEM_SYSTEMMOVIE")
            intent.putExtra("NODE_PATHWAY_ID", step.nodeId)
            intent.putExtra("STEP_ID", step.id.toString())
            LocalBroadcastManager.getInstance(dialog.context).sendBroadcast(intent)

            intent = Intent("LINKITEM_DOCUMENT")
            intent.putExtra("NODE_PATHWAY_ID", step.nodeId)
            intent.putExtra("STEP_ID", step.id.toString())
            LocalBroadcastManager.getInstance(dialog.context)
                .sendBroadcast(intent)

            return Unit
        }

        /**
         * Starts the movie download from the system base URL and the step's content URL.
         */
        private fun onDownloadContent01(
            step: Pathway,
            dialog: PathwayCardPagerAdapter,
            stepDetail: StepDetail,
            it: MaterialDialog
        ): Unit {

            val uri: Uri = DownloadHelper.buildMovieUri(
                DownloadHelper.getSystemBaseUrl(PreferenceHelper.Companion),
                getContentUrl(step)
            )
            dialog.downloadDocument(step.id, step.nodeId, uri.toString(), stepDetail)
            return Unit
        }

        /**
         * Chooses the download URL for a non-movie step with the rules of onDownloadContent:
         * documents with file_url and documentType use the document folder; without file_url, a
         * non-empty content URL is used as is, otherwise the document folder; learning guides and
         * certificates use their own paths.
         */
        private fun onDownloadContent11(
            step: Pathway,
            dialog: PathwayCardPagerAdapter,
            stepDetail: StepDetail,
            it: MaterialDialog
        ): Unit {

            if (step.type.equals("LINKITEM_DOCUMENT", true) ||
                step.type.equals("LINKITEM_SHAREPOINT_DOCUMENT", true)
            ) {
                if (getDocumentId(step) != null) {
                    if (step.file_url != null) {
                        if(step.content!!.documentType!=null) {
                            val documentUrl = concatWithInteger(
                                getBaseUrl(PreferenceHelper.Companion),
                                ConfigBuildType.version,
                                "/Documents/PathwayDocuments/",
                                getDocumentId(step),

                            )
                            dialog.downloadDocument(step.id, step.nodeId, documentUrl, stepDetail)
                        }
                    } else {
                        var contentUrl = "";
                        if (getContentUrl(step) != null
                            && step.content!!.contentUrl != ""
                        ) {
                            contentUrl = step.content!!.contentUrl!!
                            val uri: Uri = Uri.parse(contentUrl)
                            dialog.downloadDocument(step.id, step.nodeId, uri.toString(), stepDetail)
                            contentUrl = uri.toString()
                        } else if (step.content!!.contentUrl.equals(null, false)
                            && step.content!!.documentType == "application/pdf"
                        ) {
                            contentUrl =
                                concatWithInteger(
                                    getBaseUrl(PreferenceHelper.Companion),
                                    ConfigBuildType.version,
                                    "/Documents/PathwayDocuments/",
                                    getDocumentId(step),

                                    )
                            dialog.downloadDocument(step.id, step.nodeId, contentUrl, stepDetail)
                        } else {
                            contentUrl =
                                concatWithInteger(
                                    getBaseUrl(PreferenceHelper.Companion),
                                    ConfigBuildType.version,
                                    "/Documents/PathwayDocuments/",
                                    getDocumentId(step),

                                    )
                            dialog.downloadDocument(step.id, step.nodeId, contentUrl, stepDetail)
                        }
                    }
                }
            } else if (step.type.equals("LINKITEM_LEARNINGGUIDE", true)) {
                val mpathwayPath = concatFourStrings(
                    getBaseUrl(PreferenceHelper.Companion),
                    ConfigBuildType.version,
                    "/Documents/LearningGuides/",
                    step.content!!.learningGuideId
                )
                dialog.downloadDocument(step.id, step.nodeId, mpathwayPath, stepDetail)
            } else if (step.type.equals("LINKITEM_CERTIFICATIONPOINT", true)) {
                val certificationPathPath: String =
                    DownloadHelper.getSystemBaseUrl(PreferenceHelper.Companion) +
                    step.userContent!!.certificateUrl
                dialog.downloadDocument(step.id, step.nodeId, certificationPathPath, stepDetail)
            }

            return Unit
        }

        /**
         * Opens url in SmartViewActivity for the step when online; offline closes the dialog and
         * shows the offline dialog.
         */
        private fun onWebStepSelectedOnline(
            adapter: PathwayCardPagerAdapter,
            dialog: MaterialDialog,
            url: String,
            step: Pathway,
            materialDialog: MaterialDialog
        ) {
            if (!adapter.isOnline(dialog.context)) {
                dialog.dismiss()
                adapter.offlineInfoDialog()
            } else {
                adapter.offlineDialog?.dismiss()
                val intent = Intent(dialog.context, SmartViewActivity::class.java)
                intent.putExtra("CONTENT_URL", url)
                intent.putExtra("STEP_TITLE", step.title)
                intent.putExtra("STEP_ID", step.id)
                if (adapter.pathwayActivity) {
                    (dialog.context as PathwayActivity).startActivity(intent)
                } else {
                    (dialog.context as NewPathwayActivity).startActivity(intent)
                }
            }
        }

        /**
         * Marks the certificate label as "open", stores the file path for the step and opens the
         * PDF in another app; nothing happens when the step has no title, and the host must be a
         * NewPathwayActivity.
         */
        private fun onWebStepSelectedFileOpen(
            view: CustomTextView?,
            dialog: MaterialDialog,
            step: Pathway,
            file: File,
            materialDialog: MaterialDialog
            ) {
            view!!.setText(dialog.context.getString(R.string.open_certificate))

            if (!TextUtils.isEmpty(step.title)) {
                val path = FileProvider.getUriForFile(
                    dialog.context,
                    dialog.context.packageName + ".provider", file
                )
                DownloadHelper.getAllCoursesDao(SignifyApp).updateDownloadFileUrl(
                    step.nodeId.toString(),
                    step.id.toString(), file.toString()
                )

                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(path, "application/pdf")
                intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                val openInChooser = Intent.createChooser(intent, "Open File")
                openInChooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                (dialog.context as NewPathwayActivity).startActivity(openInChooser)
            }
        }
        /**
         * Finds the page of the step by id and updates its progress row: 0 to 99 show the bar and
         * "N%", 100 shows "Completing Download" and hides the row after 1.5 seconds, any other
         * value hides it at once. Example: 42 sets the bar to 42 and the text to "42%". A step
         * whose page is not built is ignored.
         */
        private fun showDownloadProgress(adapter: PathwayCardPagerAdapter, progress: Int, pathwayId: Int) {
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
}
