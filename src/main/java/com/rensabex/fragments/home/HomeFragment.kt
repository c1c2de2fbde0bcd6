package com.rensabex.fragments.home

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.mikhaellopez.circularimageview.CircularImageView
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.home.NewHomeActivity
import com.rensabex.customview.CustomButton
import com.rensabex.customview.CustomTextView
import com.rensabex.customview.CustomeLinearLayout
import com.rensabex.customview.recyclerview.BaseRecyclerListener
import com.rensabex.customview.recyclerview.FilterRecyclerView
import com.rensabex.fragments.BaseFragment
import com.rensabex.fragments.achievements.SyncDialogAdapter
import com.rensabex.model.home.HomeMessage
import com.rensabex.model.home.Notifications
import com.rensabex.model.home.SyncItems
import com.rensabex.model.learningportal.FavouriteRequest
import com.rensabex.model.learningportal.StepCompleted
import com.rensabex.model.learningportal.TrainingRequirements
import com.rensabex.model.mydetails.MyDetailsLastEdited
import com.rensabex.model.mydetails.MyDetailsRequest
import com.rensabex.model.mydetails.MyDetailsResponse
import com.rensabex.model.pathwaystep.StepStatusType
import com.rensabex.model.pathwaystep.StepStatusTypeLastEdited
import com.rensabex.model.pathwaystep.StepType
import com.rensabex.model.pathwaystep.StepTypeInclusion
import com.rensabex.model.pathwaystep.StepTypeInclusionLastEdited
import com.rensabex.model.pathwaystep.StepTypeLastEdited
import com.rensabex.model.schemaSettings.SchemaSettings
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.Constant
import com.rensabex.utils.DateTimeUtil
import com.rensabex.utils.DownloadHelper
import com.rensabex.utils.TimeAgo
import com.rensabex.utils.executeAsyncTask
import com.rensabex.utils.safeGlide
import com.rensabex.webservice.RemoteCallback
import com.rensabex.webservice.WebService
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.ObjectOutputStream
import java.util.Collections
import java.util.UUID
import java.util.concurrent.TimeUnit
import net.cachapa.expandablelayout.ExpandableLayout
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * Implements BaseRecyclerListener<HomeMessage> only with empty callbacks; the two notification
 * lists get their own listeners in setRecyclerView and setRecyclerViewLeave.
 */
class HomeFragment : BaseFragment(), BaseRecyclerListener<HomeMessage> {

    val TAG = "HomeFragment"
    /**
     * Created and registered in onCreateView and unregistered in onDestroyView; on each
     * connectivity broadcast it recolours the sync icon, green when online and red when offline.
     */
    private var connectionChangeReceiver: BroadcastReceiver? = null

    private var recyclerView: FilterRecyclerView? = null
    private var recyclerViewLeave: FilterRecyclerView? = null
    private var toolbar: Toolbar? = null
    private var collapsingToolbar: CollapsingToolbarLayout? = null
    var tvParentHeading: CustomTextView? = null
    var tvCollapstitle: CustomTextView? = null
    private var scroll: NestedScrollView? = null
    var tvAccountSyncMsg: CustomTextView? = null
    private var ivProfilePicture: CircularImageView? = null
    private var ivSyncIcon: ImageView? = null
    private var ivTransparentLayer: AppCompatImageView? = null
    private var ivProfileBg: AppCompatImageView? = null
    private var cacheImage: ImageView? = null
    private var ivArrowRotate: ImageView? = null
    private lateinit var expandableLayout: ExpandableLayout
    private var appBarLayout: AppBarLayout? = null
    private lateinit var linearList: CustomeLinearLayout
    private var tvRetrivingNotification: TextView? = null
    private var ivDrawerMenu: ImageView? = null
    /**
     * Reused across sync-icon taps: it is cleared and refilled with six entries before each sync
     * dialog, and the dialog's adapter receives this same list.
     */
    private val syncItemsArrayList = ArrayList<SyncItems>()

    private var count = 0
    fun getCount(): Int {
        return count
    }

    fun setCount(count: Int) {
        this.count = count
    }

    /**
     * Set in onCreateView before checkLastEdited runs, because the first-sync branch of that
     * callback formats the last sync time through it.
     */
    var timeAgo: TimeAgo? = null
    /**
     * Holds notification rows and, after a full page, one trailing null placeholder that the next
     * page load removes.
     */
    private var homeAdapter: HomeAdapter? = null
    private var leaveAdapter: LeaveAdapter? = null

    //pagination related variables
    private var loading = false
    /**
     * Zero-based page index for getLiveNotificationDataFromDB; -1 marks that the last page has
     * been read, which stops the scroll listener from paging until getNotifications resets it to
     * 0. The loading flag above is true while a page query waits for its first result.
     */
    private var currentPage = 0
    /**
     * Page size and offset step: page n starts at row n * 20, so page 2 starts at offset 40.
     */
    private val limit = 20

    /**
     * Creates the receiver, then the TimeAgo helper, then starts the details check, binds the
     * views and wires both lists, observes the stored details and registers the receiver last.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_home, container, false)

        connectionChangeReceiver=object :BroadcastReceiver(){
            override fun onReceive(context: Context, intent: Intent) {
                // Only the sync icon drawable is swapped here; no request is started by a
                // connectivity change.
                if(isOnline(context)){
                    ivSyncIcon!!.setImageResource(R.drawable.refresh_green)
                }else{
                    ivSyncIcon!!.setImageResource(R.drawable.refresh_red)
                }
            }
        }

        timeAgo = TimeAgo(requireActivity())
        // checkLastEdited runs once unconditionally and again below when Constant.isConnected()
        // reports a connection, each call sending its own last-edited request and running its own
        // branch.
        checkLastEdited()
        // initView binds every view field that later callbacks dereference with !!, and sets up
        // both notification lists.
        initView(root = view!!)
        if (Constant.isConnected()) {
            checkLastEdited()
        }
        // setMyDetails observes the stored details only to hide the loader when a value is
        // delivered.
        setMyDetails()
        registerNetworkBroadcast(connectionChangeReceiver!!)
        return view
    }

    /**
     * Decides what the my-details sync does from the server's last-edited string. Branches are
     * tried in order: no local details row, unsynced photo, unsynced details, differing edit date,
     * otherwise nothing. The first and fourth download details; the second and third push local
     * changes instead of downloading.
     */
    internal fun checkLastEdited() {
        showLoading()
        WebService.getInstance()
            .myDetailsLastEdited(object : RemoteCallback<String>() {
                @SuppressLint("SetTextI18n")
                override fun onSuccess(data: String?) {
                    // The record is always built with id 1 and carries the server date; it is
                    // saved only after getMyDetails succeeds.
                    val myDetailsLastEdited = MyDetailsLastEdited()
                    myDetailsLastEdited.id = 1
                    myDetailsLastEdited.lastEditDate = data
                    //Check from server if there is a change in my details .
                    if (SignifyApp.getInstance().appDatabase().myDetailsDao()!!.getNumberOfRows() == 0) {
                        // With no local details the account counts as synced now: lastSync is
                        // stamped and the header shows the elapsed time through TimeAgo before the
                        // download starts.
                        PreferenceHelper.getInstance()!!.lastSync = System.currentTimeMillis()
                        tvAccountSyncMsg!!.text =
                            "Account synced " + timeAgo!!.timeAgo(PreferenceHelper.getInstance()!!.lastSync)
                        getMyDetails(myDetailsLastEdited)
                    } else if (!isImageSync) {
                        // Photo sync is checked before detail sync, so when both are pending only
                        // the photo is pushed; the details upload waits for a later
                        // checkLastEdited call.
                        addPhoto()
                    } else if (!isSync) {
                        addMyDetails()
                    } else if (!data.equals(
                            SignifyApp.getInstance().appDatabase().myDetailsDao()!!
                                .myDetailsLastEdited!!.lastEditDate, ignoreCase = true
                        )
                    ) {
                        // Reached when the server date differs, ignoring case, from the stored
                        // lastEditDate; matching strings fall through to hideLoading.
                        getMyDetails(myDetailsLastEdited)
                    } else {
                        hideLoading()
                    }
                }

                // Each failure path only hides the loader; nothing is retried.
                override fun onFailed(message: String?, code:Int) {
                    hideLoading()
                }

                override fun onFailure(call: Call<String>, t: Throwable) {
                    hideLoading()
                }

                override fun onUnauthorized(message: String?) {
                    hideLoading()
                }

                override fun onUnExpectedError(code: Int, message: String?) {
                    hideLoading()
                }

            })
    }

    /**
     * Builds one StepCompleted per progress row returned by getEmployeeProgressCompleted(false),
     * looks up a step type status for it and posts the list in one setCompleted call. Rows whose
     * step type id is 0 or whose status lookup returns null are left out, and when none remain no
     * request is sent. All result callbacks are empty, so no local row is updated here.
     */
    private fun setCompletedOnServer() {
        val allEmployeeProgress = SignifyApp.getInstance()
            .appDatabase().allCoursesDao()!!.getEmployeeProgressCompleted(false)
        val stepCompletedList = ArrayList<StepCompleted>()
        for (i in allEmployeeProgress!!.indices) {
            val stepCompleted = StepCompleted()
            stepCompleted.isCompleted = true
            // stepId is read with !!, so a progress row without a step id throws before any
            // request is sent.
            stepCompleted.stepId = allEmployeeProgress[i].stepId!!
            val stepDetail = SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                .getStepDetail(allEmployeeProgress[i].stepId!!)
            // The step detail's type name is mapped to its numeric type id; 0 is treated below as
            // not found.
            val id = SignifyApp.getInstance().appDatabase().stepTyepDao()!!
                .getStepTypeId(stepDetail!!.type)
            var stepTypeStatus: StepStatusType? = null
            // Comment steps look up their status by the name STATUS_VIEWED; every other step type
            // looks it up by the fixed status value 3. Both lookups are scoped to the current
            // schema id, parsed from the stored string with toInt.
            if (stepDetail.type.equals("LINKITEM_COMMENT", ignoreCase = true)) {
                stepTypeStatus = SignifyApp.getInstance().appDatabase().stepTyepDao()!!
                    .getStepTypeStatusCommnet(
                        id,
                        "STATUS_VIEWED",
                        PreferenceHelper.getInstance()!!.schemaId!!.toInt()
                    )
            } else {
                stepTypeStatus = SignifyApp.getInstance().appDatabase().stepTyepDao()!!
                    .getStepTypeStatus(
                        id,
                        3,
                        PreferenceHelper.getInstance()!!.schemaId!!.toInt()
                    )
            }
            // Both the type id and the status must resolve; if the id lookup yields 0 or no status
            // row matches, the step is not sent.
            if (id != 0 && stepTypeStatus != null) {
                stepCompleted.stepTypeStatus = stepTypeStatus.stepTypeStatus!!
                stepCompletedList.add(stepCompleted)
            }
        }
        if (!stepCompletedList.isEmpty()) {
            WebService.getInstance().setCompleted(
                stepCompletedList,
                object : RemoteCallback<ResponseBody>() {


                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

                    }

                    override fun onFailed(message: String?, code:Int) {

                    }

                    override fun onUnauthorized(message: String?) {

                    }

                    override fun onUnExpectedError(code: Int, message: String?) {

                    }

                    override fun onSuccess(data: ResponseBody?) {

                    }
                })
        }

    }

    /**
     * Read from the database on every access, not cached; throws through !! when no details row
     * exists, which is why checkLastEdited checks the row count first.
     */
    private val isImageSync: Boolean
        get() {
            val myDetails = SignifyApp.getInstance().appDatabase()
                .myDetailsDao()!!.myDetails
            return myDetails!!.syncedImage
        }
    /**
     * Same fresh read as isImageSync; synced is nullable and is asserted with !!.
     */
    private val isSync: Boolean
        get() {
            val myDetails = SignifyApp.getInstance().appDatabase()
                .myDetailsDao()!!.myDetails
            return myDetails!!.synced!!
        }

    /**
     * Last stage of every sync chain. The returned list is not stored here; on success it pushes
     * completed steps through setCompletedOnServer and hides the loader, while every failure hides
     * the loader without pushing steps.
     */
    private fun getTrainingRequirements() {
        WebService.getInstance().getTrainingRequirements(object : RemoteCallback<List<TrainingRequirements>>() {
            override fun onSuccess(data: List<TrainingRequirements>?) {
                setCompletedOnServer()
                hideLoading()
            }

            override fun onFailed(message: String?, code:Int) {
                hideLoading()
            }

            override fun onFailure(call: Call<List<TrainingRequirements>>, t: Throwable) {
                hideLoading()
            }

            override fun onUnauthorized(message: String?) {
                hideLoading()
            }

            override fun onUnExpectedError(code: Int, message: String?) {
                hideLoading()
            }
        })
    }

    /**
     * Settings are cached before requirements are fetched; a failure here stops the chain and
     * hides the loader.
     */
    private fun getSchemaSettings() {
        WebService.getInstance().getSchemaSettings(object : RemoteCallback<List<SchemaSettings>>() {
            override fun onSuccess(data: List<SchemaSettings>?) {
                SignifyApp.getInstance().appDatabase().schemaSettingsDao()!!
                    .insertSchemaSettings(data as ArrayList<SchemaSettings>)
                getTrainingRequirements()
            }

            override fun onFailed(message: String?, code: Int) {
                hideLoading()
            }

            override fun onFailure(call: Call<List<SchemaSettings>>, t: Throwable) {
                hideLoading()
            }

            override fun onUnauthorized(message: String?) {
                hideLoading()
            }

            override fun onUnExpectedError(code: Int, message: String?) {
                hideLoading()
            }
        })
    }

    /**
     * First reference-data stage after favourites. The server returns one edit-date entry per step
     * type; a non-empty list goes to getStepType for comparison, while null or empty skips
     * straight to the step status stage.
     */
    private fun getStepTypeLastEdited() {
        WebService.getInstance().getStepTypeLastEdited(object : RemoteCallback<List<StepTypeLastEdited>>() {
            override fun onSuccess(data: List<StepTypeLastEdited>?) {
                if (data != null && !data.isEmpty()) {
                    getStepType(data as ArrayList<StepTypeLastEdited>)
                } else {
                    getStepStatusTypeLastEdited()
                }
            }

            override fun onFailed(message: String?, code: Int) {
                hideLoading()
            }

            override fun onFailure(call: Call<List<StepTypeLastEdited>>, t: Throwable) {
                hideLoading()
            }

            override fun onUnauthorized(message: String?) {
                hideLoading()
            }

            override fun onUnExpectedError(code: Int, message: String?) {
                hideLoading()
            }
        })
    }

    /**
     * Chooses which step types to download. With an empty local table every listed id is
     * requested; otherwise an id is requested when no stored edit date exists for it or the stored
     * date differs, ignoring case. For example, server entries for ids 4 and 7, with 4 stored
     * under the same date and 7 absent, request only id 7.
     */
    private fun getStepType(list: ArrayList<StepTypeLastEdited>) {
        val stepTypeIds = ArrayList<Int?>()
        val stepTypeDao = SignifyApp.getInstance().appDatabase().stepTyepDao()!!
        if (stepTypeDao.getNumberOfRows() == 0) {
            for (i in list.indices) {
                stepTypeIds.add(list[i].stepTypeId)
            }
        } else {
            for (i in list.indices) {
                val stepTypeLastEdited = SignifyApp.getInstance().appDatabase().stepTyepDao()!!
                    .getStepTypeLastEdited(list[i].stepTypeId!!)
                if (stepTypeLastEdited == null) {
                    stepTypeIds.add(list[i].stepTypeId)
                } else if (list[i].stepTypeId == stepTypeLastEdited.stepTypeId) {
                    if (!list[i].systemEditedDate.equals(stepTypeLastEdited.systemEditedDate, ignoreCase = true)) {
                        stepTypeIds.add(list[i].stepTypeId)
                    }
                    // Every entry in the list is compared with its stored edit date.
                    continue
                }
            }
        }
        // Copies the collected ids into an Integer array for the request; requireNoNulls throws
        // IllegalArgumentException if any collected id is null.
        val stepTypeIdArray = arrayOfNulls<Int>(stepTypeIds.size)
        for (i in stepTypeIds.indices) {
            stepTypeIdArray[i] = stepTypeIds[i]
        }
        if (stepTypeIdArray.isNotEmpty()) {
            WebService.getInstance().getStepTypes(stepTypeIdArray.requireNoNulls(), object : RemoteCallback<List<StepType>>() {
                override fun onSuccess(data: List<StepType>?) {
                    val dao = SignifyApp.getInstance().appDatabase().stepTyepDao()!!
                    // The full server edit-date list is written only after the downloaded types
                    // are inserted, so a failed download leaves the old dates and the same ids are
                    // requested on the next sync.
                    dao.insertStepType(data as ArrayList<StepType>)
                    dao.insertStepTypeLastEdited(list)
                    getStepStatusTypeLastEdited()
                }

                override fun onFailed(message: String?, code: Int) {
                    hideLoading()
                }

                override fun onFailure(call: Call<List<StepType>>, t: Throwable) {
                    hideLoading()
                }

                override fun onUnauthorized(message: String?) {
                    hideLoading()
                }

                override fun onUnExpectedError(code: Int, message: String?) {
                    hideLoading()
                }
            })
            // Returns so that the direct call below runs only when nothing needed downloading; on
            // success the callback continues the chain itself.
            return
        }
        getStepStatusTypeLastEdited()
    }

    /**
     * Second reference-data stage, shaped like getStepTypeLastEdited but for step status types; a
     * null or empty list moves straight on to the inclusion stage.
     */
    private fun getStepStatusTypeLastEdited() {
        WebService.getInstance()
            .getStepTypeStatusesLastEdited(object : RemoteCallback<ArrayList<StepStatusTypeLastEdited>>() {
                override fun onSuccess(data: ArrayList<StepStatusTypeLastEdited>?) {
                    if (data != null && !data.isEmpty()) {
                        getStepStatusType(data)
                    } else {
                        getStepTypeInclusionLastEdited()
                    }
                }

                override fun onFailed(message: String?, code: Int) {
                    hideLoading()
                }

                override fun onFailure(call: Call<ArrayList<StepStatusTypeLastEdited>>, t: Throwable) {
                    hideLoading()
                }

                override fun onUnauthorized(message: String?) {
                    hideLoading()
                }

                override fun onUnExpectedError(code: Int, message: String?) {
                    hideLoading()
                }
            })
    }

    /**
     * Same selection rule as getStepType, applied to status type ids: every id when the local
     * status table is empty, else only ids that are new or whose stored date string differs,
     * ignoring case.
     */
    private fun getStepStatusType(list: ArrayList<StepStatusTypeLastEdited>) {
        val stepTypeStatusIds = ArrayList<Int?>()
        val stepTypeDao = SignifyApp.getInstance().appDatabase().stepTyepDao()!!
        if (stepTypeDao.getNumberOfRowsStepStatusType() == 0) {
            for (i in list.indices) {
                stepTypeStatusIds.add(list[i].stepTypeStatusId)
            }
        } else {
            for (i in list.indices) {
                val stepStatusTypeLastEdited = SignifyApp.getInstance().appDatabase().stepTyepDao()!!
                    .getStepStatusTypeLastEdited(list[i].stepTypeStatusId!!)
                if (stepStatusTypeLastEdited == null) {
                    stepTypeStatusIds.add(list[i].stepTypeStatusId)
                } else if (list[i].stepTypeStatusId == stepStatusTypeLastEdited.stepTypeStatusId) {
                    if (!list[i].systemEditedDate.equals(stepStatusTypeLastEdited.systemEditedDate, ignoreCase = true)) {
                        stepTypeStatusIds.add(list[i].stepTypeStatusId)
                    }
                    // Every entry in the list is compared with its stored edit date.
                    continue
                }
            }
        }
        val stepTypeStatusIdArray = arrayOfNulls<Int>(stepTypeStatusIds.size)
        for (i in stepTypeStatusIds.indices) {
            stepTypeStatusIdArray[i] = stepTypeStatusIds[i]
        }
        if (stepTypeStatusIdArray.isNotEmpty()) {
            WebService.getInstance()
                .getStepTypeStatuses(stepTypeStatusIdArray.requireNoNulls(), object : RemoteCallback<List<StepStatusType>>() {
                    override fun onSuccess(data: List<StepStatusType>?) {
                        val dao = SignifyApp.getInstance().appDatabase().stepTyepDao()!!
                        dao.insertStepStatusType(data as ArrayList<StepStatusType>)
                        // Stores the whole server edit-date list, not just the changed ids, after
                        // the downloaded statuses are inserted.
                        dao.insertStepStatusTypeastEdited(list)
                        getStepTypeInclusionLastEdited()
                    }

                    override fun onFailed(message: String?, code: Int) {
                        hideLoading()
                    }

                    override fun onFailure(call: Call<List<StepStatusType>>, t: Throwable) {
                        hideLoading()
                    }

                    override fun onUnauthorized(message: String?) {
                        hideLoading()
                    }

                    override fun onUnExpectedError(code: Int, message: String?) {
                        hideLoading()
                    }
                })
            return
        }
        getStepTypeInclusionLastEdited()
    }

    /**
     * Third reference-data stage; a non-empty list returns early because getStepTypeInclusion
     * continues the chain itself, while null or empty goes straight to schema settings.
     */
    private fun getStepTypeInclusionLastEdited() {
        WebService.getInstance()
            .getStepTypeInclusionLastEdited(object : RemoteCallback<List<StepTypeInclusionLastEdited>>() {
                override fun onSuccess(data: List<StepTypeInclusionLastEdited>?) {
                    if (data != null && !data.isEmpty()) {
                        getStepTypeInclusion(data as ArrayList<StepTypeInclusionLastEdited>)
                        return
                    }
                    getSchemaSettings()
                }

                override fun onFailed(message: String?, code: Int) {
                    hideLoading()
                }

                override fun onFailure(call: Call<List<StepTypeInclusionLastEdited>>, t: Throwable) {
                    hideLoading()
                }

                override fun onUnauthorized(message: String?) {
                    hideLoading()
                }

                override fun onUnExpectedError(code: Int, message: String?) {
                    hideLoading()
                }
            })
    }

    /**
     * Same selection rule again, keyed by inclusionStatusId; after inserting the downloaded
     * inclusions and all server edit dates it continues to getSchemaSettings, which also runs
     * directly when no id needs fetching.
     */
    private fun getStepTypeInclusion(list: ArrayList<StepTypeInclusionLastEdited>) {
        val inclusionStatusIds = ArrayList<Int?>()
        val stepTypeDao = SignifyApp.getInstance().appDatabase().stepTyepDao()!!
        if (stepTypeDao.getNumberOfRowsInclusion() == 0) {
            for (i in list.indices) {
                inclusionStatusIds.add(list[i].inclusionStatusId)
            }
        } else {
            for (i in list.indices) {
                val stepTypeInclusionLastEdited = SignifyApp.getInstance().appDatabase().stepTyepDao()!!
                    .getStepTypeInclusionLastEdited(list[i].inclusionStatusId!!)
                if (stepTypeInclusionLastEdited == null) {
                    inclusionStatusIds.add(list[i].inclusionStatusId)
                } else if (list[i].inclusionStatusId == stepTypeInclusionLastEdited.inclusionStatusId) {
                    if (!list[i].systemEditedDate.equals(stepTypeInclusionLastEdited.systemEditedDate, ignoreCase = true)) {
                        inclusionStatusIds.add(list[i].inclusionStatusId)
                    }
                    // Every entry in the list is compared with its stored edit date.
                    continue
                }
            }
        }
        val inclusionStatusIdArray = arrayOfNulls<Int>(inclusionStatusIds.size)
        for (i in inclusionStatusIds.indices) {
            inclusionStatusIdArray[i] = inclusionStatusIds[i]
        }
        if (inclusionStatusIdArray.isNotEmpty()) {
            WebService.getInstance()
                .getStepTypesInclusion(inclusionStatusIdArray.requireNoNulls(), object : RemoteCallback<List<StepTypeInclusion>>() {
                    override fun onSuccess(data: List<StepTypeInclusion>?) {
                        val dao = SignifyApp.getInstance().appDatabase().stepTyepDao()!!
                        dao.insertStepTypeInclusion(data as ArrayList<StepTypeInclusion>)
                        dao.insertStepTypeInclusionLastEdited(list)
                        getSchemaSettings()
                    }

                    override fun onFailed(message: String?, code: Int) {
                        hideLoading()
                    }

                    override fun onFailure(call: Call<List<StepTypeInclusion>>, t: Throwable) {
                        hideLoading()
                    }

                    override fun onUnauthorized(message: String?) {
                        hideLoading()
                    }

                    override fun onUnExpectedError(code: Int, message: String?) {
                        hideLoading()
                    }
                })
            return
        }
        getSchemaSettings()
    }

    /**
     * Fetches from the server unless the last notification sync was both on today's date and at
     * most 12 hours ago. For example, a sync at 08:00 today checked at 15:00 is 7 hours old and
     * skips the fetch, while a sync at 23:00 yesterday checked at 01:00 fails the date test and
     * fetches. While fetching, the retrieving label is visible; every failure hides it.
     */
    private fun getNotifications() {
        if (DateTimeUtil.getAppDateFormat(PreferenceHelper.getInstance()!!.notificationSync!!).equals(
                DateTimeUtil.currentDateInAppFormate,
                true
            ) &&
            DateTimeUtil.currentTimeStamp - PreferenceHelper.getInstance()!!.notificationSync!! <= TimeUnit.HOURS.toMillis(
                12
            )
        ) {
            // Within the window nothing is fetched; setRecyclerView reads the database itself in
            // that case.
            tvRetrivingNotification!!.visibility = View.GONE
        } else {
            tvRetrivingNotification!!.visibility = View.VISIBLE
            WebService.getInstance().getNotifications(object : RemoteCallback<List<Notifications>>() {
                override fun onSuccess(data: List<Notifications>?) {
                    // The sync time is stamped as soon as the response arrives, before any row is
                    // stored.
                    PreferenceHelper.getInstance()!!.notificationSync = DateTimeUtil.currentTimeStamp
                    for (i in data!!.indices) {
                        // displayOrder records the server's position, so DisplayOrderComparator
                        // later restores server order within a delivered list.
                        data[i]!!.displayOrder=i
                        // New ids are stored as received; known ids go through the else branch,
                        // which copies a true local dismissed flag onto the incoming row before
                        // storing it.
                        if (SignifyApp.getInstance().appDatabase().notificationDao()!!
                                .getNumberOfNotification(
                                    data[i]!!.id!!
                                ) == 0
                        ) {
                            val notification = data[i]
                            notification?.let { SignifyApp.getInstance().appDatabase().notificationDao()!!.insertNotification(it) }
                        } else {
                            // keep the local dismissed state of an already stored notification
                            if (SignifyApp.getInstance().appDatabase().notificationDao()!!.getDismiss(
                                    data[i]!!.id!!
                                )
                            ) {
                                data[i]!!.isDismiss = true
                            }
                            val notification = data[i]
                            notification?.let { SignifyApp.getInstance().appDatabase().notificationDao()!!.insertNotification(it) }
                        }
                        // After the last row is stored, the adapter is cleared and paging restarts
                        // at page 0. An empty list never enters the loop, so no reload happens.
                        if (data.size - 1 == i) {
                            homeAdapter!!.removeAllItems()
                            currentPage = 0
                            getLiveNotificationDataFromDB()
                        }
                    }
                }

                override fun onFailed(message: String?, code:Int) {
                    tvRetrivingNotification!!.visibility = View.GONE
                }

                override fun onFailure(call: Call<List<Notifications>>, t: Throwable) {
                    tvRetrivingNotification!!.visibility = View.GONE
                }

                override fun onUnauthorized(message: String?) {
                    tvRetrivingNotification!!.visibility = View.GONE
                }

                override fun onUnExpectedError(code: Int, message: String?) {
                    tvRetrivingNotification!!.visibility = View.GONE
                }
            })
        }
    }

    /**
     * Downloads the full details and stores them marked as synced, then saves the last-edited
     * record passed in from checkLastEdited. A null body skips both writes but still continues to
     * getTrainingRequirements.
     */
    private fun getMyDetails(myDetailsLastEdited: MyDetailsLastEdited) {
        WebService.getInstance().myDetails(
            object : RemoteCallback<MyDetailsResponse>() {
                override fun onSuccess(data: MyDetailsResponse?) {
                    data?.let {
                        it.synced = true
                        // The local deleted flag is carried over, so a pending photo deletion is kept.
                        it.isDeleted = SignifyApp.getInstance().appDatabase().myDetailsDao()!!.isDeleted()
                        // A new random UUID is stored as profileImageSignature on every successful
                        // download.
                        PreferenceHelper.getInstance()!!.profileImageSignature = UUID.randomUUID().toString()
                        SignifyApp.getInstance().appDatabase().myDetailsDao()!!.insertMyDetails(it)
                        SignifyApp.getInstance().appDatabase().myDetailsDao()!!.insertLastEditedDate(myDetailsLastEdited)
                    }
                    getTrainingRequirements()
                }

                override fun onFailed(message: String?, code:Int) {
                    hideLoading()
                }

                override fun onFailure(call: Call<MyDetailsResponse>, t: Throwable) {
                    hideLoading()
                }

                override fun onUnauthorized(message: String?) {
                    hideLoading()
                }

                override fun onUnExpectedError(code: Int, message: String?) {
                    hideLoading()
                }

            })
    }

    /**
     * Uploads only first name, known-as name, surname, cell number and email from the stored
     * details; on success the same object is saved with synced set to true and the chain continues
     * to training requirements.
     */
    private fun addMyDetails() {
        val myDetails = SignifyApp.getInstance().appDatabase().myDetailsDao()!!.myDetails
        val myDetailsRequest = MyDetailsRequest()
        myDetailsRequest.firstName = myDetails!!.firstName
        myDetailsRequest.knownAs = myDetails.knownAs
        myDetailsRequest.surname = myDetails.surname
        myDetailsRequest.cellNumber = myDetails.cellNumber
        myDetailsRequest.email = myDetails.email
        WebService.getInstance().addMyDetails(myDetailsRequest, object : RemoteCallback<ResponseBody>() {
            override fun onSuccess(data: ResponseBody?) {
                myDetails.synced = true
                SignifyApp.getInstance().appDatabase().myDetailsDao()!!.insertMyDetails(myDetails)
                getTrainingRequirements()
            }

            override fun onFailed(message: String?, code: Int) {
                hideLoading()
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                hideLoading()
            }

            override fun onUnauthorized(message: String?) {
                hideLoading()
            }

            override fun onUnExpectedError(code: Int, message: String?) {
                hideLoading()
            }
        })
    }

    /**
     * Pushes the pending profile photo state. A details row flagged as deleted sends deletePhoto;
     * otherwise the stored imageUrl is uploaded as a multipart file. Either success marks
     * syncedImage true, saves the row and continues to training requirements. When the path starts
     * with "~" no request is sent and the method makes no further calls.
     */
    private fun addPhoto() {
        val imagePath = SignifyApp.getInstance().appDatabase().myDetailsDao()!!.myDetails!!.imageUrl
        val myDetails = SignifyApp.getInstance().appDatabase().myDetailsDao()!!.myDetails
        if (myDetails!!.isDeleted) {
            WebService.getInstance().deletePhoto(object : RemoteCallback<ResponseBody>() {
                override fun onSuccess(data: ResponseBody?) {
                    myDetails.syncedImage = true
                    SignifyApp.getInstance().appDatabase().myDetailsDao()!!.insertMyDetails(myDetails)
                    getTrainingRequirements()
                }

                override fun onFailed(message: String?, code: Int) {
                    hideLoading()
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    hideLoading()
                }

                override fun onUnauthorized(message: String?) {
                    hideLoading()
                }

                override fun onUnExpectedError(code: Int, message: String?) {
                    hideLoading()
                }
            })
        } else {
            if (!imagePath!!.startsWith("~")) {
                val filePath = prepareBody(imagePath)
                WebService.getInstance().addUserPhoto(filePath, object : RemoteCallback<ResponseBody>() {
                    override fun onSuccess(data: ResponseBody?) {
                        myDetails.syncedImage = true
                        SignifyApp.getInstance().appDatabase().myDetailsDao()!!.insertMyDetails(myDetails)
                        getTrainingRequirements()
                    }

                    override fun onFailed(message: String?, code: Int) {
                        hideLoading()
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        hideLoading()
                    }

                    override fun onUnauthorized(message: String?) {
                        hideLoading()
                    }

                    override fun onUnExpectedError(code: Int, message: String?) {
                        hideLoading()
                    }

                })
            }
        }
    }

    private fun prepareBody(path: String): MultipartBody.Part? {
        // local files only; remote urls are not uploaded
        if (!TextUtils.isEmpty(path) && !path.startsWith("http")) {
            val file = File(path)
            val requestFile = RequestBody.create("image/*".toMediaTypeOrNull(), file)
            return MultipartBody.Part.createFormData("", file.name, requestFile)
        }
        return null
    }

    /**
     * Queries the leave notifications LiveData off the main thread, then observes it with the
     * activity as lifecycle owner. Each emission hides the loader and, only when the last
     * notification sync date is today, replaces the leave list with the rows sorted by
     * displayOrder; on other days the list is left unchanged.
     */
    fun fetchDataFromDBCor() {
        executeAsyncTask(
            lifecycleScope,
            onPreExecute = {
                showLoading()
            },
            doInBackground = {
                SignifyApp.getInstance().appDatabase().notificationDao()!!
                    .getLiveLeaveNotifications(false)!!
            },
            onPostExecute = {
                it.observe(requireActivity()) { notifications ->
                    hideLoading()
                    if (DateTimeUtil.getAppDateFormat(PreferenceHelper.getInstance()!!.notificationSync!!).equals(
                            DateTimeUtil.currentDateInAppFormate,
                            true
                        ) && notifications != null
                    ) {
                        leaveAdapter!!.removeAllItems()
                        // Collections.sort reorders the delivered list in place before it is
                        // handed to the adapter.
                        val leaveList = notifications as ArrayList<Notifications>
                        Collections.sort(leaveList, DisplayOrderComparator())
                        leaveAdapter!!.addItems(leaveList)
                    }
                }
            })
    }

    /**
     * Shows the offline info dialog each time the view is built, binds every view, themes the
     * header from the stored primary colour and wires click, scroll and offset listeners.
     * setRecyclerView must run after scroll, expandableLayout and tvRetrivingNotification are
     * bound, because it attaches to and reads them.
     */
    private fun initView(root: View) {
        offlineInfoDialog()
        appBarLayout = root.findViewById(R.id.app_bar_layout)
        expandableLayout = root.findViewById(R.id.expandable_layout)
        linearList = root.findViewById(R.id.linear_list)
        collapsingToolbar = root.findViewById(R.id.collapsing_toolbar)
        ivArrowRotate = root.findViewById(R.id.iv_arrow_rotate)
        ivProfileBg = root.findViewById(R.id.iv_profile_bg)
        cacheImage = root.findViewById(R.id.cache_image)
        val themeColor = PreferenceHelper.getInstance()!!.primaryColor
        tvAccountSyncMsg = root.findViewById(R.id.tv_account_sync_msg)
        ivProfilePicture = root.findViewById(R.id.iv_profile_picture)
        // primaryColor goes through Color.parseColor, so it must be a #RRGGBB or #AARRGGBB string;
        // anything else throws IllegalArgumentException.
        ivProfilePicture!!.borderColor = Color.parseColor(themeColor!!)
        tvRetrivingNotification = root.findViewById(R.id.tvRetrivingNotification)
        ivTransparentLayer = root.findViewById(R.id.iv_transparent_layer)
        // primary colour with an added alpha of CC
        val overlayColor = themeColor.substring(0, 1) + "CC" + themeColor.substring(1)
        // With the alpha inserted after the leading #, "#1A73E8" becomes "#CC1A73E8", an overlay
        // at 204 of 255 opacity over the profile background.
        ivTransparentLayer!!.setBackgroundColor(Color.parseColor(overlayColor))
        toolbar = root.findViewById(R.id.toolbar)
        collapsingToolbar!!.setContentScrimColor(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor!!))
        ivDrawerMenu = root.findViewById(R.id.iv_drawer_menu)
        ivSyncIcon = root.findViewById(R.id.iv_sync_icon)
        scroll = root.findViewById(R.id.scroll)
        tvCollapstitle = root.findViewById(R.id.tv_collapstitle)
        tvParentHeading = root.findViewById(R.id.tv_parent_heading)

        recyclerView = root.findViewById(R.id.recyclerView)
        recyclerViewLeave = root.findViewById(R.id.recyclerView_leave)

        setRecyclerView()
        setRecyclerViewLeave()

        // Toggles the notification section; setAnimToggle receives the state after the toggle, so
        // the arrow follows the new state. The scroll listener pages only while this section is
        // expanded.
        linearList.setOnClickListener {
            if (expandableLayout.isExpanded) {
                expandableLayout.collapse()
            } else {
                expandableLayout.expand()
            }
            setAnimToggle(expandableLayout.isExpanded)
        }

        // The host activity is cast to NewHomeActivity, whose drawer is opened.
        ivDrawerMenu!!.setOnClickListener {
            (activity as NewHomeActivity?)!!.openDrawerMenu()
        }
        // Offline taps show the internet error. Online taps rebuild the six sync entries and open
        // the sync dialog; nothing is sent until Sync Now is pressed there.
        ivSyncIcon!!.setOnClickListener {
            if (Constant.isConnected()) {
                syncItemsArrayList.clear()
                // The details size is the serialized byte count of a one-item list holding the
                // stored row, or 0 when the details are already synced or serialization throws.
                val myDetailsSize = if (!isSync) {
                    val myDetails = SignifyApp.getInstance().appDatabase().myDetailsDao()!!.myDetails!!
                    val myDetailsList = ArrayList<MyDetailsResponse>()
                    myDetailsList.add(myDetails)
                    try {
                        getBytesFromList(myDetailsList)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        0L
                    }
                } else {
                    0L
                }
                val myDetailsItem = SyncItems()
                myDetailsItem.moduleName = "My Details"
                myDetailsItem.size = printInUnits(myDetailsSize)
                myDetailsItem.isUpload = true
                syncItemsArrayList.add(myDetailsItem)

                // The photo size is the length of the file named by imageUrl's path; File.length
                // gives 0 for a missing file, and a null url or a parse error also gives 0 through
                // the catch.
                val imageSize = if (!isImageSync) {
                    val imageUrl = SignifyApp.getInstance().appDatabase().myDetailsDao()!!.myDetails!!.imageUrl
                    try {
                        File(Uri.parse(imageUrl!!).path!!).length()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        0L
                    }
                } else {
                    0L
                }
                val pictureItem = SyncItems()
                pictureItem.moduleName = "User Profile Picture"
                pictureItem.size = imageSize
                pictureItem.isUpload = true
                syncItemsArrayList.add(pictureItem)

                // Favourites and step progress are sized by serializing the rows returned for
                // false; an empty list counts as 0 without serializing.
                val allFavourites = SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getAllFavEmployeeNode(false)
                val favouritesSize = try {
                    if (!allFavourites!!.isEmpty()) {
                        getBytesFromList(allFavourites)
                    } else {
                        0L
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    0L
                }
                val favouritesItem = SyncItems()
                favouritesItem.moduleName = "My Favourite Course"
                favouritesItem.size = printInUnits(favouritesSize)
                favouritesItem.isUpload = true
                syncItemsArrayList.add(favouritesItem)

                // Download-only entries get size 1 and isUpload false, so syncDialog leaves them
                // out of the total.
                val trainingItem = SyncItems()
                trainingItem.moduleName = "My Training Requirements"
                trainingItem.size = 1L
                trainingItem.isUpload = false
                syncItemsArrayList.add(trainingItem)

                val employeeProgressCompleted = SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                    .getEmployeeProgressCompleted(false)
                var progressSize = 0L
                try {
                    if (!employeeProgressCompleted!!.isEmpty()) {
                        progressSize = getBytesFromList(employeeProgressCompleted)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                val progressItem = SyncItems()
                progressItem.moduleName = "Step Progress"
                progressItem.size = printInUnits(progressSize)
                progressItem.isUpload = true
                syncItemsArrayList.add(progressItem)

                val systemItem = SyncItems()
                systemItem.moduleName = "System Data"
                systemItem.size = 1L
                systemItem.isUpload = false
                syncItemsArrayList.add(systemItem)

                syncDialog(syncItemsArrayList)
            } else {
                showInternetError()
            }
        }

        // Maps the app bar offset to a 0 to 1 collapse fraction: offset -150 with a scroll range
        // of 300 gives 0.5.
        appBarLayout!!.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val maxScroll = appBarLayout.totalScrollRange
            val percentage = Math.abs(verticalOffset).toFloat() / maxScroll.toFloat()
            handleAlphaOnTitle(percentage)
        })
    }

    /**
     * Cross-fades the two titles and pads the collapsing one. At 0.5 the parent heading and the
     * collapsing title both get alpha 0.5, with left padding 50 and right padding 125 pixels on
     * the collapsing title; at 1 the heading is fully shown and the collapsing title fully hidden.
     */
    private fun handleAlphaOnTitle(percentage: Float) {
        tvParentHeading!!.alpha = 0 + percentage

        tvCollapstitle!!.alpha = (1f - percentage)

        tvCollapstitle!!.setPadding((100 * percentage).toInt(), 0, (250 * percentage).toInt(), 0)
    }

    /**
     * Reads the details LiveData off the main thread and observes it with the activity as owner;
     * each emission only hides the loader, clearing the one shown in onPreExecute once the first
     * value arrives.
     */
    private fun setMyDetails() {
        executeAsyncTask(
            lifecycleScope,
            onPreExecute = {
                showLoading()
            },
            doInBackground = {
                SignifyApp.getInstance().appDatabase()
                    .myDetailsDao()!!.getLiveMyDetails()!!
            },
            onPostExecute = {
                it.observe(requireActivity(), object : Observer<MyDetailsResponse?> {
                    override fun onChanged(value: MyDetailsResponse?) {
                        hideLoading()
                    }
                })
            }
        )
    }

    /**
     * true rotates the arrow back to 0 degrees, false to -90 degrees, over 600 ms. View.animate
     * returns the same animator for a view, so the second call starts the animation set up by the
     * first.
     */
    private fun setAnimToggle(clockWise: Boolean) {
        if (clockWise) {
            ivArrowRotate!!.animate().rotation(0f).duration = 600
            ivArrowRotate!!.animate().start()
        } else {
            ivArrowRotate!!.animate().rotation(-90f).duration = 600
            ivArrowRotate!!.animate().start()
        }
    }

    /**
     * Wires the paged notification list: a layout manager, an adapter whose item clicks open
     * birthdayInfoDialog, an end-of-scroll pager, right-swipe dismissal and the first load. The
     * first load reads the database when the last sync is today and at most 12 hours old, and
     * otherwise fetches from the server.
     */
    private fun setRecyclerView() {

        val mLayoutManager = if (activity != null) LinearLayoutManager(activity) else null
        recyclerView!!.layoutManager = mLayoutManager
        recyclerView!!.isNestedScrollingEnabled = false
        homeAdapter = HomeAdapter(object : BaseRecyclerListener<Notifications> {
            override fun onRecyclerItemClick(view: View, position: Int, message: Notifications?) {
                birthdayInfoDialog(message!!)
            }

            override fun showEmptyDataView(messageRes: Int) {
            }
        })

        scroll!!.viewTreeObserver.addOnScrollChangedListener {
            val bottom = (scroll!!.getChildAt(scroll!!.childCount - 1) as View).bottom
            // diff is the distance from the visible bottom to the content bottom; with content
            // bottom 2000, scrollY 1200 and height 800 it is 0, which allows a load.
            val diff = bottom - (scroll!!.scrollY + scroll!!.height)
            // load the next page once the list is scrolled to its end
            if (diff == 0 && !loading && currentPage != -1 &&
                expandableLayout.isExpanded && !homeAdapter!!.allItems.isEmpty()
            ) {
                // The page is read after a one-second delay on the main looper; several scroll
                // events at the bottom can post several calls, and each checks the loading flag
                // when it runs.
                Handler(Looper.getMainLooper()).postDelayed({
                    getLiveNotificationDataFromDB()
                }, 1000)
            }
        }
        recyclerView!!.adapter = homeAdapter

        // Swipe right only and no drag moves, so onMove always returns false.
        val touchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(
            0, ItemTouchHelper.RIGHT
        ) {
            override fun onMove(
                recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                return false
            }

            // A swiped notification is flagged dismissed in the database before it leaves the
            // adapter; getNotifications keeps that flag when the same id arrives from the server
            // again.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                if (viewHolder is HomeAdapter.ItemViewHolder) {
                    val getNotifications = homeAdapter!!.allFilterItems[viewHolder.getAbsoluteAdapterPosition()]!! as Notifications
                    SignifyApp.getInstance().appDatabase().notificationDao()!!.setDismiss(true, getNotifications.id!!)

                    homeAdapter!!.removeItem(viewHolder.getAbsoluteAdapterPosition())
                }
            }
        })
        touchHelper.attachToRecyclerView(recyclerView)
        if (DateTimeUtil.getAppDateFormat(PreferenceHelper.getInstance()!!.notificationSync!!).equals(
                DateTimeUtil.currentDateInAppFormate,
                true
            ) &&
            DateTimeUtil.currentTimeStamp - PreferenceHelper.getInstance()!!.notificationSync!! <= TimeUnit.HOURS.toMillis(
                12
            )
        ) {
            tvRetrivingNotification!!.visibility = View.GONE
            getLiveNotificationDataFromDB()
        } else {
            getNotifications()
        }

    }

    /**
     * Sets up the leave list with a listener that ignores clicks and empty states, then starts its
     * database load.
     */
    private fun setRecyclerViewLeave() {
        val mLayoutManager = if (activity != null) LinearLayoutManager(activity) else null
        recyclerViewLeave!!.layoutManager = mLayoutManager
        recyclerViewLeave!!.isNestedScrollingEnabled = false
        leaveAdapter = LeaveAdapter(object : BaseRecyclerListener<Notifications> {
            override fun onRecyclerItemClick(view: View, position: Int, message: Notifications?) {
            }

            override fun showEmptyDataView(messageRes: Int) {
            }
        })
        recyclerViewLeave!!.adapter = leaveAdapter
        fetchDataFromDBCor()
    }

    /**
     * Loads one page of notifications from the database. The loading flag blocks another call
     * until this page's observer has fired, and the query runs off the main thread with offset
     * currentPage * limit.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun getLiveNotificationDataFromDB() {
        if (!loading) {
            loading = true;
            try {
                executeAsyncTask(
                    lifecycleScope,
                    onPreExecute = {
                        showLoading()
                    },
                    doInBackground = {
                        //Get the next page data
                        SignifyApp.getInstance().appDatabase().notificationDao()!!
                            .getLiveNotifications(false, limit, (currentPage * limit))!!
                    },
                    onPostExecute = {
                        it.observe(requireActivity()) { notifications ->
                            hideLoading()
                            val list = notifications!!
                            loading = false
                            // Page 0 replaces the adapter contents; for later pages the branch
                            // below acts only when the last adapter item is the null placeholder.
                            if (currentPage == 0) {
                                homeAdapter!!.removeAllItems()
                            } else if (homeAdapter!!.itemCount > 0 &&
                                homeAdapter!!.allFilterItems[homeAdapter!!.itemCount - 1] == null
                            ) {
                                // drop the loading placeholder of the previous page
                                homeAdapter!!.removeLastItem()
                                homeAdapter!!.notifyDataSetChanged()
                            }
                            tvRetrivingNotification!!.visibility = View.GONE
                            // Rows are shown only when the last notification sync date is today;
                            // on other days currentPage still advances below.
                            if (DateTimeUtil.getAppDateFormat(PreferenceHelper.getInstance()!!.notificationSync!!).equals(
                                    DateTimeUtil.currentDateInAppFormate,
                                    true
                                )
                            ) {
                                val pageList = list as ArrayList<Notifications>
                                Collections.sort(pageList, DisplayOrderComparator())
                                homeAdapter!!.addItems(pageList)
                                // A full page gets a null item appended; for example 20 rows show
                                // 20 items plus the null, and a following page of 7 removes the
                                // null, adds 7 and sets currentPage to -1.
                                if (pageList.size == limit) {
                                    homeAdapter!!.addItem(null)
                                }
                            }
                            // Fewer rows than the page size ends paging with -1; exactly 20 moves
                            // to the next page, so when no rows remain the following query returns
                            // 0 rows and ends paging.
                            if (list.size < limit) {
                                currentPage = -1
                            } else {
                                currentPage++
                            }
                        }
                    }
                )
            } catch (ex: Exception) {
            }
        }
    }

    /**
     * The fragment's own HomeMessage listener callbacks do nothing.
     */
    override fun onRecyclerItemClick(view: View, position: Int, message: HomeMessage?) {

    }

    fun getIvProfilePicture(): CircularImageView? {
        return ivProfilePicture
    }

    fun setIvProfilePicture(ivProfilePicture: CircularImageView?) {
        this.ivProfilePicture = ivProfilePicture
    }

    /**
     * Opens a connection-required dialog with a close button tinted black54 and loads a
     * no-connection image from the company image URL for the stored company key, with
     * DownloadHelper's image signature as the Glide cache signature.
     */
    private fun offlineInfoDialog() {

        val dialog = MaterialDialog(requireActivity()).show {

            customView(
                R.layout.dailog_connection_required,
                scrollable = true,
                horizontalPadding = true
            )


            negativeButton(R.string.close)

        }
        dialog.getActionButton(WhichButton.NEGATIVE)?.setTextColor(
            requireActivity().getColor(R.color.black54)

        )
        with(dialog.getCustomView()) {


            val ivDismiss = findViewById<ImageView>(R.id.iv_insufficient_storage)
            Glide.with(this@HomeFragment)
                .load(Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance()!!.companyKey + "/no-connection.png")
                .apply(RequestOptions())
                .signature(ObjectKey(DownloadHelper.getImageSignature(PreferenceHelper.Companion)))
                .into(ivDismiss)
        }


    }


    /**
     * Shows a tapped notification: its type in tvName, its message in tvMsg and its image from the
     * company image URL. Every "~" is removed from imageURL before a "/" joins it, so
     * "~uploads/a.png" loads COMPANY_IMAGE_URL + "/uploads/a.png". A null imageURL throws before
     * the image load.
     */
    private fun birthdayInfoDialog(notifications: Notifications) {

        val dialog = MaterialDialog(requireActivity()).show {

            customView(
                R.layout.dialog_fragment_birthdayinfo,
                scrollable = true,
                horizontalPadding = true
            )


            negativeButton(R.string.close)

        }
        dialog.getActionButton(WhichButton.NEGATIVE)?.setTextColor(

            requireActivity().getColor(R.color.black54)

        )
        dialog.getCustomView().findViewById<CustomTextView>(R.id.tvName).text = notifications.type

        dialog.getCustomView().findViewById<CustomTextView>(R.id.tvMsg).text = notifications.message

        val imviProfilePicture = dialog.getCustomView().findViewById<CircularImageView>(R.id.iv_profile_pic)
        val imageURL = notifications.imageURL!!
        safeGlide(requireActivity())
            .load(
                Constant.COMPANY_IMAGE_URL+"/" + imageURL.replace("~", "")
            ).into(imviProfilePicture)
    }

    override fun showEmptyDataView(messageRes: Int) {
    }

    /**
     * Shows the sync summary with the list of entries and a sync image. The total counts only
     * entries flagged isUpload; for example sizes 512, 0, 300, 1, 200 and 1, with both 1-byte
     * entries download-only, give "1012 byte".
     */
    @SuppressLint("SetTextI18n")
    fun syncDialog(syncItems: ArrayList<SyncItems>) {
        val dialog = MaterialDialog(requireActivity()).show {

            title(R.string.sync_account)
            customView(R.layout.sync_dialog, scrollable = false, horizontalPadding = true)
        }
        val customView = dialog.getCustomView()
        val btnCancel = customView.findViewById<CustomButton>(R.id.btnCancel)
        val btnSyncNow = customView.findViewById<CustomButton>(R.id.btn_SyncNow)
        val tvSize = customView.findViewById<CustomTextView>(R.id.tv_size_content)

        var size =0L
        for(i in 0 until syncItems.size){
            if(syncItems.get(i).isUpload){
                size+=syncItems.get(i).size
            }
        }
        tvSize.text = "${size} " + "byte"


        Glide.with(this@HomeFragment)
            .load(Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance()!!.companyKey + "/sync.png")
            .apply(RequestOptions())
            .signature(ObjectKey(DownloadHelper.getImageSignature(PreferenceHelper.Companion)))
            .into(customView.findViewById<ImageView>(R.id.iv_sync))
        val rv = customView.findViewById<RecyclerView>(R.id.rv_content)
        rv.isNestedScrollingEnabled = false
        val syncDialogAdapter = SyncDialogAdapter(activity, syncItems)
        rv.layoutManager = if (activity != null) LinearLayoutManager(activity) else null
        rv.itemAnimator = DefaultItemAnimator()
        rv.setAdapter(syncDialogAdapter)
        btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        // Sync Now dismisses the dialog, stamps lastSync, updates the header text and starts
        // syncFavourites, the first stage of the manual sync; Cancel only dismisses.
        btnSyncNow.setOnClickListener {
            dialog.dismiss()
            PreferenceHelper.getInstance()!!.lastSync = System.currentTimeMillis()
            tvAccountSyncMsg!!.text =
                "Account synced " + timeAgo!!.timeAgo(PreferenceHelper.getInstance()!!.lastSync)
            syncFavourites()
        }
    }

    /**
     * Stored favourite rows returned for false are sent together, each with its node id and
     * favourite flag asserted with !!; on success setSync(false, true) is applied and the chain
     * moves to step types. With no such rows the upload is skipped and the chain starts at step
     * types directly, after the loader is shown.
     */
    private fun syncFavourites() {
        showLoading()
        val favouriteRequestList = ArrayList<FavouriteRequest>()
        val allFavourites = SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getAllFavEmployeeNode(false)
        if (allFavourites != null && !allFavourites.isEmpty()) {
            for (i in allFavourites.indices) {
                val favouriteRequest = FavouriteRequest()
                favouriteRequest.nodeId=allFavourites[i].nodeId!!
                favouriteRequest.isFavourite=allFavourites[i].isFavourite!!
                favouriteRequestList.add(favouriteRequest)
            }
            WebService.getInstance().putFavourite(favouriteRequestList, object : RemoteCallback<ResponseBody>() {
                override fun onSuccess(data: ResponseBody?) {
                    val allFavourites = SignifyApp.getInstance()!!.appDatabase().allCoursesDao()!!
                    allFavourites.setSync(false,true)
                    getStepTypeLastEdited()
                }

                override fun onFailed(message: String?, code:Int) {
                    hideLoading()
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    hideLoading()
                }

                override fun onUnauthorized(message: String?) {
                    hideLoading()
                }

                override fun onUnExpectedError(code: Int, message: String?) {

                    hideLoading()
                }

            })
        }else{
            getStepTypeLastEdited()
        }
    }

    /**
     * Shows a welcome message for name and a dismiss hint image loaded from the company image URL.
     * Cancelling the dialog, for example by touching outside it, sets isFirstTime in the
     * preferences to true; the listener is attached to cancel, not to dismiss.
     */
    @SuppressLint("SetTextI18n")
    internal fun welcomeInfoDialog(name: String?) {


        val dialog = MaterialDialog(requireActivity()).show {

            customView(
                R.layout.dialog_fragment_welcomeinfo,
                scrollable = true,
                horizontalPadding = true
            )


            negativeButton(R.string.close)

        }
        dialog.setCanceledOnTouchOutside(true)
        dialog.getActionButton(WhichButton.NEGATIVE)?.setTextColor(

            requireActivity().getColor(R.color.black54)

        )
        dialog.getCustomView().findViewById<ImageView>(R.id.iv_dismiss).also { view->
            Glide.with(this@HomeFragment)
                .load(
                    Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance()!!.companyKey + "/slide-dismiss.png"
                )
                .apply(RequestOptions())
                .signature(ObjectKey(DownloadHelper.getImageSignature(PreferenceHelper.Companion)))
                .into(view)
        }

        dialog.getCustomView().findViewById<CustomTextView>(R.id.tvMsg).text = "Welcome, $name"

        dialog.setOnCancelListener { _ ->
            PreferenceHelper.getInstance()!!.isFirstTime = true
        }
    }

    /**
     * Unregisters the receiver registered in onCreateView, so each created view registers and
     * releases its own receiver.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        unregisterNetworkChanges(connectionChangeReceiver!!)
    }

    companion object {
        /**
         * Measures a list by Java-serializing it into memory and returning the byte count, stream
         * header included. Elements that are not Serializable make writeObject throw
         * NotSerializableException, an IOException, which the sync-icon callers turn into 0.
         */
        @Throws(IOException::class)
        fun getBytesFromList(list: List<*>?): Long {
            val stream = ByteArrayOutputStream()
            val out = ObjectOutputStream(stream)
            out.writeObject(list)
            out.close()
            return stream.toByteArray().size.toLong()
        }

        /**
         * Writes the size to standard output in GB, MB, kB and bytes by integer division by powers
         * of 1000 and returns the input unchanged; 2,500,000 prints 0 GB, 2 MB, 2500 kB and
         * 2500000 byte.
         */
        fun printInUnits(bytes: Long): Long {
            println("list size is :: " + bytes / (1000 * 1000 * 1000) + " GB") // if you want in GB
            println("list size is :: " + bytes / (1000 * 1000) + " MB") // if you want in MB
            println("list size is :: " + bytes / 1000 + " kB") // if you want in KB
            println("list size is :: $bytes byte") // if you want in byte
            return bytes
        }
    }

    /**
     * Orders notifications by displayOrder ascending; a null notification or a null displayOrder
     * throws through !!. Only each delivered list is sorted, not the whole adapter.
     */
    inner class DisplayOrderComparator : Comparator<Notifications> {
        override fun compare(a: Notifications?, b: Notifications?): Int {
            return a!!.displayOrder!!.compareTo(b!!.displayOrder!!)
        }
    }

}
