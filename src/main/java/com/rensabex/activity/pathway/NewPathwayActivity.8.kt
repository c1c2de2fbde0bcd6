package com.rensabex.activity.pathway

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.BaseActivity
import com.rensabex.activity.pathway.adapter.PathwayCardPagerAdapter
import com.rensabex.activity.pathway.interfaces.OnPathWayItemClick
import com.rensabex.activity.startprogramme.StartProgrammesNewTabFragment
import com.rensabex.customview.CustomTextView
import com.rensabex.customview.fontawesome.MyTextViewFontAwesome
import com.rensabex.model.learningportal.EmployeeNodeStatus
import com.rensabex.model.learningportal.FavouriteRequest
import com.rensabex.model.learningportal.NodeDetail
import com.rensabex.model.learningportal.StepCompleted
import com.rensabex.model.learningportal.StepDetail
import com.rensabex.model.pathway.Pathway
import com.rensabex.model.pathwaystep.StepStatusType
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.Constant
import com.rensabex.utils.DateTimeUtil
import com.rensabex.webservice.WebService
import graphics.ColorFilters
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Calendar
import kotlin.math.abs

/**
 * Shows a programme's steps as tabs over a pager, marks steps complete, keeps the favourite flag
 * in step with the server, and forwards download progress to the step cards.
 */
class NewPathwayActivity : BaseActivity(), View.OnClickListener,
    OnPathWayItemClick, MenuItem.OnMenuItemClickListener,
    StartProgrammesNewTabFragment.OnButtonClickListener,
    StartProgrammesNewTabFragment.OnStepItemClickListener {
    // UI Components
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager

    // Data
    var mCardAdapter: PathwayCardPagerAdapter? = null
    val pathwayArrayList = ArrayList<Pathway>()
    private var nodeId = 0
    lateinit var icon: String
    private var swipeGestureDetector: GestureDetector? = null
    private lateinit var flHome: FrameLayout
    private var isSwipeHandled = false
    private var videoPathway: Pathway? = null


    /**
     * Rebuilds the custom view of every tab from the pathway list and its stored step detail; the
     * highlighted tab is given by currentPostion.
     */
    @SuppressLint("InflateParams", "DiscouragedApi")
    private fun setupTabIcons(currentPostion:Int) {
        // Set up each tab with its custom view
        val size = pathwayArrayList.size
        // Assumes the tab layout already has at least as many tabs as the list has entries; the
        // final getTabAt call is forced non-null.
        for (i in 0 until size) {
            // Clear the existing custom view
            tabLayout.getTabAt(i)?.setCustomView(null)

            var stepDetail: StepDetail? = null
            // A failed database read leaves stepDetail null; the tab then keeps its default icon
            // and shows no new tag or due-date markers.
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
            val customViewTab =
                LayoutInflater.from(this)
                    .inflate(R.layout.new_custom_tab, null) as LinearLayout

            val ivIconCurrent = customViewTab.findViewById<MyTextViewFontAwesome>(R.id.iv_icon_current)
            val tvTitle = customViewTab.findViewById<TextView>(R.id.tv_tab)
            val ctNewStepTag =customViewTab.findViewById<CustomTextView>(R.id.ct_new_tag_tab)
            val ivDueDate = customViewTab.findViewById<ImageView>(R.id.iv_warring)
            val ivRedAll = customViewTab.findViewById<ImageView>(R.id.iv_red_all)
            try {
                // The closing entry is matched on its exact localized title and gets the
                // graduation cap; it can still be overridden below when its step detail carries
                // its own icon.
                if (pathwayArrayList[i].title
                        .equals(
                            getString(R.string.end_of_pathway),
                            ignoreCase = false
                        )
                ) {
                    icon = "fa_fa_graduation_cap"
                    ivIconCurrent.setText(resources.getIdentifier(
                        icon,
                        "string",
                        packageName
                    ))
                }
                // A null stepDetail throws here and the surrounding catch skips every icon choice,
                // leaving the icon from the layout.
                if (!stepDetail!!.stepIcon.equals(
                        "",
                        ignoreCase = false
                    )
                ) {
                    val current_step_icon = stepDetail.stepIcon
                    // The stored icon name is turned into a string resource name by replacing
                    // spaces and hyphens with underscores, e.g. "fa fa-book" becomes "fa_fa_book".
                    val stepIcon = current_step_icon!!.replace(" ", "_").replace("-", "_")
                    ivIconCurrent.setText(resources.getIdentifier(
                        stepIcon,
                        "string",
                        packageName
                    ))
                } else {
                    // Without a stored icon, the step type picks one; unknown or missing types
                    // fall back to the users icon.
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
            tvTitle.text = pathwayArrayList[i].title
            // The highlight depends on the stored isTabSelect flag: when false the current tab
            // takes the primary color, when true it is drawn in the unselected color instead. The
            // stored primary color must be a string Color.parseColor accepts.
            if (PreferenceHelper.getInstance()?.isTabSelect == false) {
                if (i == currentPostion) {
                    tvTitle.setTextColor(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor!!))
                    ivIconCurrent.setTextColor(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor!!))
                }
            }
            if (PreferenceHelper.getInstance()?.isTabSelect == true && i == currentPostion
            ) {
                tvTitle.setTextColor(applicationContext.getColor(R.color.text_tab_unselect))
                ivIconCurrent.setTextColor(applicationContext.getColor(R.color.text_tab_unselect))
            }
            if (stepDetail != null) {
                // newadditionalresources is compared as the text "true" or "false"; any other
                // value is treated as not new here and skipped by the warning check further down.
                if (stepDetail.newadditionalresources == "true") {
                    // For future due dates, show the new tag
                    if (stepDetail.duedate != null) {
                        // Due dates must use the form yyyy-MM-dd'T'HH:mm:ss and are read in the
                        // device time zone; e.g. "2030-01-01T00:00:00" is in the future, so the
                        // new tag shows.
                        val dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
                        val millis = LocalDateTime.parse(stepDetail.duedate, dtf)
                            .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
                        Gson().toJson(stepDetail)
                        ctNewStepTag.visibility = if (millis > Calendar.getInstance().timeInMillis) View.VISIBLE else View.GONE
                    }
                    // For steps without a due date, always show the new tag
                    else {

                        Gson().toJson(stepDetail)

                        ctNewStepTag.visibility = View.VISIBLE
                    }
                }

                // For steps that have been marked as not new
                else {
                    ctNewStepTag.visibility = View.GONE
                }

                // Due date warning icon
                if (stepDetail.duedate != null) {
                    if (stepDetail.newadditionalresources == "true") {
                        ivDueDate.visibility = View.GONE
                        ivRedAll.visibility = View.VISIBLE
                    }
                }

                // Rest of your warning icon logic for non-new resources
                if (stepDetail.newadditionalresources == "false" && stepDetail.duedate != null) {
                    if (DateTimeUtil.getDaysgo(stepDetail.duedate!!)
                            .equals("dateAfter", ignoreCase = false)
                    ) {
                        ivDueDate.visibility = View.GONE
                    } else {
                        ivDueDate.visibility = View.VISIBLE
                    }
                }
            }


            // The custom view is attached only after every field is set, so the tab never shows a
            // half-built view.
            tabLayout.getTabAt(i)!!.setCustomView(customViewTab)
        }
    }



    private fun setToComplete(pathway: Pathway, position: Int) {
        // Only runs for a step that is not yet "Completed" (any letter case), so repeated calls,
        // such as a second video result, do not rewrite the database or resend completion.
        if (!pathway.content_status.equals("Completed", ignoreCase = true)) {
            SignifyApp.getInstance().appDatabase().allCoursesDao()!!.updateLastStepAttempted(
                nodeId,
                pathwayArrayList[position].id,
                pathwayArrayList[position].title
            )
            // Both the list entry and the passed object get the status, because the caller may
            // pass a copy that is not the instance held in the list.
            pathwayArrayList[position].content_status = "Completed"
            pathway.content_status = "Completed"
            // Marked unsynced so the completion is still recorded locally when the server is not
            // reached here.
            pathway.isSync = false
            // The prerequisite rows are updated before the dependents are read back, so the
            // dependent lookups further down already see this step as done.
            SignifyApp.getInstance().appDatabase().allCoursesDao()!!.updateStepPrerequisitesToCompleted(pathway.id, true)
            val stepPrequiteresId =
                SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getStepPrerequisiteCompaleted(pathway.id)
            val stepCompaleted = StepCompleted()
            stepCompaleted.isCompleted = true
            stepCompaleted.stepId = pathway.id
            SignifyApp.getInstance().appDatabase().allCoursesDao()!!.setRecent(nodeId, true)
            var stepTypeStatus: StepStatusType
            val stepTypeId = SignifyApp.getInstance().appDatabase().stepTyepDao()!!.getStepTypeId(pathway.type)
            // Comment steps look up their status by the "STATUS_VIEWED" key, while every other
            // type uses status 3; both lookups are scoped to the stored schema id, which must
            // parse as an integer.
            if (pathway.type.equals("LINKITEM_COMMENT", ignoreCase = true)) {
                stepTypeStatus =
                    SignifyApp.getInstance().appDatabase().stepTyepDao()!!.getStepTypeStatusCommnet(
                        stepTypeId,
                        "STATUS_VIEWED",
                        Integer.parseInt(PreferenceHelper.getInstance()!!.getSchemaId()!!)
                    )!!
            } else {
                stepTypeStatus = SignifyApp.getInstance().appDatabase().stepTyepDao()!!.getStepTypeStatus(
                    stepTypeId, 3, Integer.parseInt(
                        PreferenceHelper.getInstance()!!.getSchemaId()!!
                    )
                )!!
            }
            pathway.stepTypeStatus= stepTypeStatus.getStepTypeStatus()!!
            pathway.status_date= DateTimeUtil.getServerDateFormat(System.currentTimeMillis())
            mCardAdapter!!.setToComplete(position, pathway)
            // A step type id of 0 means no type row was found, so nothing is sent to the server;
            // the local status above is still applied.
            if (stepTypeId != 0) {
                stepCompaleted.stepTypeStatus= stepTypeStatus.getStepTypeStatus()!!
                // Server completion is only attempted while online; otherwise the step stays
                // unsynced.
                if (Constant.isConnected) setCompletedOnServer(stepCompaleted)
            }

            // Re-evaluate the lock state of steps that depend on the completed one
            for (i in stepPrequiteresId!!.indices) {
                for (j in pathwayArrayList.indices) {
                    if (stepPrequiteresId[i]
                            .toString()
                            .equals(pathwayArrayList[j].id.toString(), ignoreCase = true)
                    ) {
                        val stepPrerequisite =
                            SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getStepPrerequisite(
                                stepPrequiteresId[i]!!.toInt()
                            )
                        // An empty prerequisite list leaves the step's status and its card
                        // untouched.
                        if (stepPrerequisite!!.isNotEmpty()) {
                            for (k in stepPrerequisite.indices) {
                                // One incomplete prerequisite is enough to lock the step, so the
                                // loop stops there; if every prerequisite is complete, the last
                                // pass leaves the step as "Pending".
                                if (stepPrerequisite[k]?.isCompleted == false) {
                                    pathwayArrayList[j].content_status = "Lock"
                                    break
                                } else pathwayArrayList[j].content_status = "Pending"
                            }
                            // The fresh prerequisite list is stored on the step before its card is
                            // refreshed, so the adapter redraws from current data.
                            pathwayArrayList[j].stepPrerequisites = stepPrerequisite
                            mCardAdapter!!.setToComplete(j, pathwayArrayList[j])
                        }
                    }
                }
            }
        }
    }

    /**
     * Moves the pager to the given step index; the index must be within the adapter's page count.
     */
    private fun setStepNo(stepNo: Int) {
        viewPager.setCurrentItem(stepNo)
    }

    /**
     * Sends the node's current favourite flag to the server, then marks it synced locally and
     * tells listeners through a local broadcast.
     */
    private fun syncFavourites(nodeDetail: NodeDetail?) {
        val favouriteRequests: MutableList<FavouriteRequest> = ArrayList()

        // Reads the unsynced favourite row, so the local flag must already be written before this
        // runs, as onMenuItemClick does.
        val singleFavEmployeeNode =
            SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                .getSingleFavEmployeeNode(nodeDetail!!.id!!, false)

        val favouriteRequest = FavouriteRequest()
        favouriteRequest.nodeId = singleFavEmployeeNode!!.nodeId!!
        favouriteRequest.isFavourite = singleFavEmployeeNode.isFavourite!!
        favouriteRequests.add(favouriteRequest)

        WebService.getInstance().putFavourite(
            favouriteRequests,
            object : WebService.WebResponseListener {
                // A failed request leaves the local row unsynced and sends no broadcast.
                override fun onError(message: String) {}

                @SuppressLint("MissingPermission")
                override fun onJsonResponse(responseJson: String) {
                    val employeeNodeStatus = Gson().fromJson(
                        responseJson, EmployeeNodeStatus::class.java
                    )
                    SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                        .updateSingleFavEmployeeNode(
                            employeeNodeStatus.nodeId!!,
                            employeeNodeStatus.isFavourite!!,
                            true
                        )


                    nodeDetail.isSync = true
                    CommonUtils().addUpdateProgramme(nodeDetail)

                    // When the node is now a favourite, the cached node detail is deleted and the
                    // node lists are fetched again from the server.
                    if (nodeDetail.isFavourite) {
                        WebService.getInstance().getL3Nodes { webServiceError ->
                            error(
                                webServiceError
                            )
                        }
                        SignifyApp.getInstance().appDatabase().allCoursesDao()!!.deleteNodeDetail(nodeDetail.id!!)
                        WebService.getInstance().getFavoritePathways { s ->
                            println("FAVORITE NODE: "+s)
                        }
                    }
                    // The broadcast carries the node id as a string and the new favourite flag.
                    val intent = Intent(Constant.BROADCAST_FAVORATE)
                    intent.putExtra("ID", nodeDetail.id.toString())
                    intent.putExtra("IS_FAVORITE", nodeDetail.isFavourite)
                    LocalBroadcastManager.getInstance(SignifyApp.getInstance())
                        .sendBroadcast(intent)
                }
            })
    }



    // Marks the played video step as completed when the player finishes successfully
    private val videoLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            // videoPathway and videoPathwayPos must be set before the player starts, or the wrong
            // step, or none, is completed.
            videoPathway?.let {
                setToComplete(it, videoPathwayPos)
            }
        }
    }

    override fun onStepItemClick(stepNo: Int, nextStep: Boolean, document: Pathway) {
        // A document step does nothing until its file is already downloaded.
        if (document.type.equals(Constant.LINKITEM_DOCUMENT, ignoreCase = true)) {
           if(!DMSUtils().isFileDownloaded(document.id.toString())){
               return
           }
        }
        // The pager position is half the step index, e.g. step 5 maps to position 2, which
        // suggests each page spans two entries of the list.
        val position = stepNo / 2
        DMSUtils().onStepItemClick(
            this, pathwayArrayList[stepNo], videoLauncher,
            pathwayArrayList, stepNo, nextStep, position, nodeId, 0
        )
    }

    override fun onClick(v: View?) {

    }

    /**
     * Toggles the favourite flag locally first, then pushes it; offline taps are refused so the
     * local and server flags cannot drift apart.
     */
    override fun onMenuItemClick(i: MenuItem): Boolean {
        if (!Constant.isConnected) {
            CustomSnackBarMessage.showSnackBarRed(this, getString(R.string.check_internet_connection_message))
            return true
        }

        val nodeDetailFav = appDatabase.allCoursesDao().getNodeDetails(nodeId)
        if (nodeDetailFav.isFavourite) {
            appDatabase.allCoursesDao().updateFavouriteStatus(nodeId, false)
            nodeDetailFav.isFavourite = false
            syncFavourites(nodeDetailFav)
        } else {
            appDatabase.allCoursesDao().updateFavouriteStatus(nodeId, true)
            nodeDetailFav.isFavourite = true
            syncFavourites(nodeDetailFav)
        }
        return true
    }

    private var videoPathwayPos=0
    override fun onBtnClickStartProgramme() {

    }

    /**
     * Starting a linked programme requires a connection; offline only a message is shown.
     */
    override fun onStepItemClick(nodeDetail: NodeDetail) {
        if (!Constant.isConnected) {
            CustomSnackBarMessage.showSnackBarRed(this, this.getString(R.string.message_you_need_internet))
        } else {
            CommonUtils().setStartProgrammes(nodeDetail, this, videoLauncher, emptyList(), 0, 0)
        }
    }
    /**
     * The menu is bound to this activity's lifecycle at RESUMED, so it is added on resume and
     * removed when the activity leaves that state.
     */
    private fun setupMenuProvider() {
        addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_pathway, menu)
                val item = menu.findItem(R.id.action_fav);
                if (item != null) {
                    item.setOnMenuItemClickListener(this@NewPathwayActivity)
                }

                val item1 = menu.findItem(R.id.action_download);
                val icon = item1?.icon
                icon?.let {
                    // mutate() keeps the gray tint from changing the shared drawable used by other
                    // menus.
                    icon.mutate().setColorFilter(
                        ColorFilters.fromColor(applicationContext.getColor(R.color.icon_gray)))
                }
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Menu selections go through onOptionsItemSelected, so the download action is
                // handled in one place.
                return onOptionsItemSelected(menuItem)
            }
        }, this@NewPathwayActivity, Lifecycle.State.RESUMED);

    }

    private var downloadProgressReceiver: BroadcastReceiver? = null
    /**
     * Sets up the broadcast receiver that forwards download progress to the card adapter.
     */
    private fun setupProgressReceiver() {
        // Only broadcasts with the action "DOWNLOAD_PROGRESS_UPDATE" are handled; a missing stepId
        // defaults to -1 and is ignored, and a missing progress counts as 0.
        downloadProgressReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                intent?.takeIf {
                    it.action == "DOWNLOAD_PROGRESS_UPDATE" 
                }?.let {
                    val stepId = it.getIntExtra("stepId", -1)
                    val progress = it.getIntExtra("progress", 0)

                    if (stepId != -1) {
                        mCardAdapter?.updateProgress(stepId, progress)
                    }
                }
            }
        }
    }

    /**
     * A fling is treated as a swipe to the first step only if it is mostly horizontal, moves more
     * than 100 pixels to the left and is faster than 500 pixels per second, e.g. a drag of dx -150
     * and dy 40 at 800 qualifies.
     */
    private fun setupSwipeGesture() {
        swipeGestureDetector = GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(
                e1: MotionEvent?,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                // e1 can be null when the gesture's first event was not seen; such flings are
                // ignored.
                if (e1 != null) {
                    // Check if it's a horizontal swipe with sufficient velocity
                    val diffX = (e2.x - e1.x)
                    val diffY = (e2.y - e1.y)

                    // If horizontal swipe is more significant than vertical swipe
                    // and horizontal velocity is high enough
                    if (abs(diffX) > abs(diffY) && diffX < -100 && abs(velocityX) > 500) {
                        // Only when the home view is showing
                        if (flHome.isVisible) {
                            // Go to the first step
                            isSwipeHandled = true
                            navigateToStep(0,0)
                            return true
                        }
                    }
                }
                // Returning false lets flings that don't qualify reach other handlers, such as the
                // pager.
                return false
            }
        })
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Starts downloading files for every step in the list.
        if (item.itemId == R.id.action_download) {
            Constant.startDownloadingStepFiles(pathwayArrayList, appDatabase, this)
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
