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
import com.google.android.gms.internal.measurement.a4_2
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

    private var baseElevation: Float = 0f
    private var myOptions: ArrayList<PojoOfJsonArray> = ArrayList()
    private var consolidatedList: ArrayList<ListItem> = ArrayList()
    private var context: Activity = context
    private var onPathWayItemClick: OnPathWayItemClick =
        onPathWayItemClick
    private var pathwayActivity: Boolean = pathwayActivity
    private val mViews: MutableList<LinearLayout> = ArrayList()
    internal val pathwayArrayList = ArrayList<Pathway>()
    private val pathwayList = ArrayList<Pathway>()
    private val mData: MutableList<Pathway> = ArrayList()
    private val viewSummaryModelArrayList = ArrayList<ViewSummaryModel>()
    private var videoPathwayPos = 0
    lateinit var videoPathway: Pathway
    private var countCard = 0

    lateinit var getAdditionData: AddResourcesClassIdResponse
    private var syncAddResRes: ArrayList<SyncAddResResponse>? = ArrayList<SyncAddResResponse>()
    private var addResResponse: ArrayList<AddResourcesClassIdResponse>? = ArrayList<AddResourcesClassIdResponse>()
    private var isChecked: Boolean = false
    private var isDownloaded = false
    private var isScormSelected: Boolean = false

    lateinit var loadingView: View
    private var addressAdapter: AdditionalResourceFilterAdapter? = null
    private var searchValue: String = ""
    lateinit var address: AddResourcesClassIdResponse
    private lateinit var randomString: String
    private var fileExtensions: String = ""
    private var fileName: String  = ""
    private var resIds: Array<Int?> = arrayOfNulls(0)
    private var itemSelected: Int = 1
    private var uploadMessage: ValueCallback<Array<Uri>>? = null
    lateinit var webChromeClient: VideoEnabledWebChromeClient
    lateinit var wvSmartView: VideoEnabledWebView
    private var offlineDialog: Dialog? = null
    val downloadProgressHandler = Handler(Looper.getMainLooper())

    lateinit var addContent: Content
    private var employeeNodeStatus: EmployeeNodeStatus? = null
    private var nodeDetail: NodeDetail? = null

    private var resId: Int = 0
    private var currentDownloadId: Long = -1
    private var link: String? = null
    private var classesID: Int = 0
    private var syncAddResResponse: SyncAddResResponse? = null
    private var secAdapter: MySectionAdapter? = null
    private var addResRespons: addResSynRequest? = null
    private var addResResponses: addResSynRequest? = null
    private var fromScreenOff: Boolean = true
    internal var downloadProgressDialog: DownloadProgressDialog? =
        null
    private val viewHolders: MutableMap<Int, View> = mutableMapOf()

    private var pojoJson: PojoOfJsonArray? = null
    private var nextCoursesAdapter: NextCoursesAdapter? = null
    private var downloadProgressRunnable: Runnable? = null
    var multiplePathwayAdapter: MultiplePathwayAdapter? = null
        private set
    private var iterator = 0

    // Refreshes the file URL of a pathway once its step download has finished
    private val downloadReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The extra is compared as a string against each pathway id, so a missing STEP_ID
            // matches nothing and no pathway is touched.
            val stepId = intent.getStringExtra("STEP_ID")
            for (i in pathwayList.indices) {
                if (stepId.equals(pathwayList[i].id.toString(), ignoreCase = true)) {
                    // Non-null is asserted: a matched step with no stored detail throws here
                    // instead of being skipped.
                    val stepDetail: StepDetail = a4_2.B(SignifyApp).getStepDetail(pathwayList[i].id)!!
                    // A step with an empty or null file URL keeps its old file_url and its row is
                    // not pushed to the adapter.
                    if (!TextUtils.isEmpty(stepDetail.fileUrl)) {
                        pathwayList[i].file_url =stepDetail.fileUrl
                        // Passes the list index, so multiplePathwayAdapter must hold rows in the
                        // same order as pathwayList; it must be set before any broadcast arrives
                        // or this throws.
                        multiplePathwayAdapter!!.addItem(i, pathwayList[i])
                    }
                }
            }
        }
    }

    private var syncAddResResponses: ArrayList<SyncAddResResponse> = ArrayList()
    private var syncResResponse: ArrayList<addResSynRequest> = ArrayList()
    private var addResResponseData: ArrayList<addResSynRequest> = ArrayList()

    private fun additionalResourceDailog(context: Context) {
        val dialog = MaterialDialog(context)
        dialog.title(R.string.lesson_notes)
        dialog.customView(R.layout.addtional_dialog_pathway, scrollable = true, horizontalPadding = true)
        dialog.negativeButton(R.string.cancel)
        dialog.show()
        // The action button exists only after show(), which is why the colour is set afterwards.
        dialog.getActionButton(WhichButton.NEGATIVE)?.setTextColor(context.getColor(R.color.black54))
        // The dialog was given a custom layout just above, so the custom view is present here.
        val customView = dialog.getCustomView()!!
        val ivSort: ImageView = customView.findViewById(R.id.ic_sort_alphanumeric)
        val searchView: SearchView = customView.findViewById(R.id.iv_search)
        val ivDownload: ImageView = customView.findViewById(R.id.ic_download)
        val cbAllResources: CheckBox = customView.findViewById(R.id.cb_all_resources)
        val rvAdditionalDate: RecyclerView = customView.findViewById(R.id.rv_additionaldate)
        // Writes the choice to preferences and reads it back, so the box, the field and the
        // section adapter all show the stored value; secAdapter must already exist, which holds
        // only when menu 1 or 2 built it below.
        cbAllResources.setOnCheckedChangeListener { _, isChecked ->
            this.isChecked = isChecked
            PreferenceHelper.INSTANCE!!.isCheckedDownload = isChecked
            cbAllResources.isChecked = PreferenceHelper.INSTANCE!!.isCheckedDownload
            secAdapter!!.setCheck(PreferenceHelper.INSTANCE!!.isCheckedDownload)
        }
        ivSort.setOnClickListener { sortMenuDialog(customView, rvAdditionalDate) }
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                searchView.clearFocus()
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Only remembers the text; the list is not filtered as the user types, and
                // returning false leaves default handling to SearchView.
                searchValue = newText.orEmpty()
                return false
            }
        })
        // Returning false lets SearchView run its usual close behaviour after the query is
        // cleared.
        searchView.setOnCloseListener {
            searchValue = ""
            false
        }
        // Reapplies the last checkbox state to every row rather than starting a download itself.
        ivDownload.setOnClickListener { secAdapter?.setCheck(isChecked) }

        /* 1: resources grouped by last edited date, 2: resources grouped by type */
        val getitemMenu = PreferenceHelper.INSTANCE!!.getitem_menu
        // Any menu value other than 1 or 2 leaves the list without an adapter, and secAdapter
        // keeps whatever was built before.
        if (getitemMenu == 1) {
            // Both lists are reused fields, so they are cleared first; otherwise each opening of
            // the dialog would append the previous rows again.
            myOptions.clear()
            consolidatedList.clear()
            for (i in 0 until syncAddResRes!!.size) {
                // Entries without a resource id are skipped, but an entry with an id and no last
                // edited date throws on the assertion below.
                if (syncAddResRes!![i].resourceId != null) {
                    val resourceId: Int = syncAddResRes!![i].resourceId!!
                    val lastEditedDate: String = syncAddResRes!![i].additionalResourceLastEditedDate!!
                    val pojo = PojoOfJsonArray(resourceId, lastEditedDate)
                    pojoJson = pojo
                    myOptions.add(pojo)
                }
            }
            // Each key becomes a header row followed by its items, e.g. two resources edited on
            // one date and one on another give header, item, item, header, item: five rows.
            val groupedData = groupDataIntoHashMap(myOptions)
            for (date in groupedData.keys) {
                val dateItem = DateItem()
                dateItem.date = date
                consolidatedList.add(dateItem)
                // The key comes from the map's own key set, so the lookup is never null.
                for (pojoOfJsonArray in groupedData[date]!!) {
                    val generalItem = GeneralItem()
                    generalItem.pojoOfJsonArray = pojoOfJsonArray
                    consolidatedList.add(generalItem)
                }
            }
            // A new section adapter is built on every opening and replaces the one the checkbox
            // and download handlers use.
            secAdapter = MySectionAdapter(context, consolidatedList, this)
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            rvAdditionalDate.layoutManager = layoutManager
            rvAdditionalDate.adapter = secAdapter
        } else if (PreferenceHelper.INSTANCE!!.getitem_menu == 2) {
            // Same rebuild as the date branch, but the second PojoOfJsonArray value is the
            // resource type, so headers name types; the field called date holds the type here.
            myOptions.clear()
            consolidatedList.clear()
            // Every response is included, with no null check on resourceId as the date branch has.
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
}
