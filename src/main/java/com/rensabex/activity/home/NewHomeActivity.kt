/*
 * Runs the app's main screen: a navigation drawer holding a four-column grid of module tiles that
 * can be dragged, a toolbar whose title and colour change with the module, and a container whose
 * fragment is swapped by changeFragment. Tile taps go through onNewNavigationItemClick to
 * fragmentRedirection, which matches the tile name against Constant names and shows the fragment
 * for it. The companion functions form a metadata sync chain started from the sync dialog:
 * syncFavourites, then step types, status types and inclusions, each fetched only for changed ids,
 * then schema settings. When a stage has nothing to fetch it moves to the next one, and when
 * offline it hides the loader and stops. A network receiver toggles the offline banner, and logout
 * and change-key wipe preferences and database tables before opening LoginActivity.
 */
package com.rensabex.activity.home

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.rensabex.utils.DownloadHelper
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.navigation.NavigationView
import com.miguelcatalan.materialsearchview.MaterialSearchView
import com.shehabic.droppy.DroppyMenuCustomItem
import com.shehabic.droppy.DroppyMenuPopup
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.BaseActivity
import com.rensabex.activity.SplashActivity
import com.rensabex.activity.login.LoginActivity
import com.rensabex.customview.CustomButton
import com.rensabex.customview.CustomTextView
import com.rensabex.fragments.achievements.MyAchievementsFragment
import com.rensabex.fragments.achievements.SyncDialogAdapter
import com.rensabex.fragments.assessments.AssessmentsFragment
import com.rensabex.fragments.home.HomeFragment
import com.rensabex.fragments.learningportal.LearningPortalFragmentNew
import com.rensabex.fragments.leave.LeaveCRFragment
import com.rensabex.fragments.logbook.LogBookFragment
import com.rensabex.fragments.mydetails.MyProfileFragment
import com.rensabex.fragments.notification.NotificationFragment
import com.rensabex.fragments.performance_management.PerformanceManagementFragment
import com.rensabex.fragments.surveys.SurveysFragment
import com.rensabex.fragments.task.TaskFragment
import com.rensabex.imagepicker.ImagePickerFragment
import com.rensabex.model.NavGridModel
import com.rensabex.model.home.NotificationCount
import com.rensabex.model.home.SyncItems
import com.rensabex.model.learningportal.FavouriteRequest
import com.rensabex.model.learningportal.StepCompleted
import com.rensabex.model.learningportal.TrainingRequirements
import com.rensabex.model.mydetails.MyDetailsLastEdited
import com.rensabex.model.mydetails.MyDetailsResponse
import com.rensabex.model.pathwaystep.StepStatusType
import com.rensabex.model.pathwaystep.StepStatusTypeLastEdited
import com.rensabex.model.pathwaystep.StepType
import com.rensabex.model.pathwaystep.StepTypeInclusion
import com.rensabex.model.pathwaystep.StepTypeInclusionLastEdited
import com.rensabex.model.pathwaystep.StepTypeLastEdited
import com.rensabex.model.schemaSettings.SchemaSettings
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.smartwebview.SmartViewActivity
import com.rensabex.utils.Constant
import com.rensabex.utils.DateTimeUtil
import com.rensabex.utils.TimeAgo
import com.rensabex.utils.executeAsyncTask
import com.rensabex.utils.safeGlide
import com.rensabex.viewmodel.TaskListViewModel
import com.rensabex.viewmodel.TaskListViewModelFactory
import com.rensabex.webservice.RemoteCallback
import com.rensabex.webservice.WebService
import de.hdodenhof.circleimageview.CircleImageView
import java.io.File
import java.io.IOException
import java.util.ArrayList
import kotlinx.coroutines.launch
import org.kodein.di.DI
import org.kodein.di.instance
import retrofit2.Call

/**
 * Besides being the screen, the activity is the grid adapter's listener for three things: tile
 * clicks arrive in onNewNavigationItemClick, drag starts in onStartDrag, and reordered lists in
 * onNoteListChanged, which stores the new order.
 */
class NewHomeActivity : BaseActivity(), NewNavigationMenuListener, OnStartDragListener,
    OnCustomerListChangedListener {
    /**
     * Bound in initView to the second search view in the layout; the setter below can swap it for
     * another instance.
     */
    private var searchViewTwo: MaterialSearchView? = null
    /**
     * Offline banner in the drawer: shown by onResume and the network receiver while disconnected,
     * hidden when the connection returns or when its close icon is tapped.
     */
    private var llOfflineNav: LinearLayout? = null
    private var ivCloseOfflineWarring: AppCompatImageView? = null
    /**
     * Shown when the user closes the offline banner and hidden again when the connection comes
     * back, so it and llOfflineNav are never both set visible by the same handler.
     */
    private var llOfflineText: LinearLayout? = null
    /**
     * Replaced with a new TaskFragment on every tile click, so the TASK branch of
     * fragmentRedirection always commits a fresh instance rather than one already used.
     */
    private var taskFragment = TaskFragment()
    private var onBackPressedCallback: OnBackPressedCallback? = null
    lateinit var llNotification: LinearLayout
    private var drawerLayout: DrawerLayout? = null
    private var appBarLayout: AppBarLayout? = null
    private var container: FrameLayout? = null
    @JvmField
    var searchView: MaterialSearchView? = null
    /**
     * Starts false, so the first broadcast the receiver gets while online takes the reconnect
     * branch: it hides both banners and may open the sync dialog.
     */
    var isConnected: Boolean = false
    private var navView: NavigationView? = null
    /**
     * Only the performance management branch of fragmentRedirection assigns it, and it then
     * commits that instance.
     */
    private var fragment: Fragment? = null
    /**
     * Created and registered in onCreate and unregistered in onDestroy with a non-null assertion,
     * so onDestroy depends on onCreate having got as far as creating it.
     */
    private var connectionChangeReceiver: BroadcastReceiver? = null
    private var isKillAPP: BroadcastReceiver? = null

    /**
     * Created once per activity, so choosing Assessments again commits the same fragment instance
     * again; Surveys below works the same way.
     */
    private var assessmentsFragment = AssessmentsFragment()
    private var surveysFragment = SurveysFragment()
    /**
     * Scratch reference reused by getArray: each tile is assigned here and then appended to
     * navGridModels.
     */
    private var navGridModel: NavGridModel? = null
    private var viewModel: TaskListViewModel? = null
    /**
     * Built in onCreate either from the user's saved tile order or, when none is saved, from the
     * active default tiles.
     */
    var adapter: NavGridViewAdapter? = null

    /**
     * Lazy, so the DI container is first read when factory is resolved, which happens at
     * ViewModelProvider in onCreate.
     */
    private val di: DI by lazy { SignifyApp.instance.di }
    private val factory: TaskListViewModelFactory by di.instance()

    /**
     * Filled by redirectPage from the schema setting; stays an empty string when the setting is
     * missing or the lookup throws.
     */
    private var taskActive: String = ""
    private var mItemTouchHelper: ItemTouchHelper? = null
    lateinit var rvMenu: RecyclerView
    /**
     * Default tile list appended by getArray; onStartDrag later replaces it with the order read
     * back from preferences.
     */
    private var navGridModels: ArrayList<NavGridModel> = ArrayList()
    lateinit var nvInnerNav: ConstraintLayout
    /**
     * User-ordered tiles saved by onNoteListChanged through PreferenceHelper; an empty list makes
     * onCreate fall back to the defaults.
     */
    private var navgridModelsNew: ArrayList<NavGridModel> = ArrayList<NavGridModel>()

    private var toolbarContainer: FrameLayout? = null
    private var tvToolbarTitle: CustomTextView? = null

    private var toolbar: Toolbar? = null
    lateinit var ivProfilePicture: CircleImageView
    /**
     * Reused for several things: read from the DRAWER_OPEN intent extra, overwritten with the live
     * drawer state by the close button and handleBackPress, set by fragmentRedirection branches,
     * and cleared at the end of onCreate.
     */
    private var isDrawerOpen = false
    private var ivMenu: ImageView? = null
    private var ivNotifyMenu: ImageView? = null
    /**
     * Set by clearAppData; while true, both onStop and onDestroy start SplashActivity.
     */
    var doRestart = false
    /**
     * Passed to the popup's dismiss when the sync row is tapped; set to true at that moment and
     * never reset here.
     */
    private var itemSelected = false
    /**
     * Rebuilt on each syncAccount call (cleared, then six rows added) and handed to syncDialog,
     * which shows it and sums the upload rows.
     */
    private val syncItemsArrayList = ArrayList<SyncItems>()
    private var timeAgo: TimeAgo? = null

    /**
     * Data URI captured from the launch intent by getDeepLink before it swaps the intent for an
     * empty one; handleIntent falls back to it.
     */
    var deepLinks: Uri? = null

    companion object {
        var fromScreenOff = true
        /**
         * Read by syncAccount as the size of the "My Training Requirements" row. As a companion
         * var it keeps its value across activity instances in the same process.
         */
        var trainingSizeNumber: Int = 0

        /**
         * Bundle keys shared by newInstance; the fragment reading the arguments must use the same
         * strings.
         */
        private const val KEY_INITIAL_NAME = "intial_name"

        private const val KEY_PICKER_REQUEST_CODE = "picker_request_code"

        private const val TAG = "NewHomeActivity"

        /**
         * Builds a MyProfileFragment with the picker request code and initial name stored under
         * the two keys above; it lives in this companion even though it returns a profile
         * fragment.
         */
        fun newInstance(
            pickerRequestCode: Int, initialName: String?
        ): MyProfileFragment {
            val args = Bundle()
            args.putInt(KEY_PICKER_REQUEST_CODE, pickerRequestCode)
            args.putString(KEY_INITIAL_NAME, initialName)
            val fragment = MyProfileFragment()
            fragment.arguments = args
            return fragment
        }

        fun showInternetError(context: Context) {
            Constant.showtoast(context, context.getString(R.string.err_internet))
        }

        /**
         * Uploads completion for local progress rows the DAO returns for the false flag. Each row
         * becomes a StepCompleted marked completed, and its status comes from the step's type:
         * LINKITEM_COMMENT steps use the STATUS_VIEWED status, every other type uses the status
         * looked up with the value 3, both within the current schema. A row is kept only when its
         * step type id is non-zero and a status was found. For example, three rows where one step
         * has type id 0 send two entries. Missing step ids, step details or schema ids throw
         * through the non-null assertions.
         */
        fun setCompletedOnServer() {
            val allCoursesDao = SignifyApp.instance.appDatabase().allCoursesDao()!!
            val employeeProgress = allCoursesDao.getEmployeeProgressCompleted(false)
            val stepCompletedList: ArrayList<StepCompleted> = ArrayList()
            val size = employeeProgress.size
            for (i in 0 until size) {
                val stepCompleted = StepCompleted()
                stepCompleted.isCompleted = true
                stepCompleted.stepId = employeeProgress[i].stepId!!
                val stepDetail =
                    DownloadHelper.getAllCoursesDao(SignifyApp.Companion).getStepDetail(
                        employeeProgress[i].stepId!!
                    )
                val stepTypeDao = SignifyApp.instance.appDatabase().stepTyepDao()!!
                val stepType = stepTypeDao.getStepTypeId(stepDetail!!.type)
                var getStepTypeStatusDetail: StepStatusType? = null
                if (stepDetail.type.equals("LINKITEM_COMMENT", true)) {
                    getStepTypeStatusDetail = DownloadHelper.getStepTypeDao(SignifyApp.Companion).getStepTypeStatusCommnet(
                        stepType,
                        "STATUS_VIEWED",
                        PreferenceHelper.instance!!.schemaId!!.toInt()
                    )
                } else getStepTypeStatusDetail =
                    DownloadHelper.getStepTypeDao(SignifyApp.Companion).getStepTypeStatus(
                        stepType,
                        3,
                        PreferenceHelper.instance!!.schemaId!!.toInt()
                    )
                if (stepType != 0 && getStepTypeStatusDetail != null) {
                    stepCompleted.stepTypeStatus = getStepTypeStatusDetail.stepTypeStatus!!
                    stepCompletedList.add(stepCompleted)
                }
            }
            // Nothing is sent for an empty list or when offline; SetCompletedOnServerCallback gets
            // the same list so it can act on exactly these entries.
            if (stepCompletedList.isNotEmpty() && Constant.isConnected())
                WebService.instance.setCompleted(stepCompletedList, SetCompletedOnServerCallback(stepCompletedList))
        }

        /**
         * Last stage of the metadata chain; offline it just hides the loader left by earlier
         * stages.
         */
        fun getSchemaSettings() {
            if (Constant.isConnected()) {
                WebService.instance.getSchemaSettings(SchemaSettingsCallback())
            } else Constant.hideLoading()
        }

        /**
         * Decides which status types need fetching. If the local table is empty, every server id
         * is requested. Otherwise an id is requested when there is no local record for it or when
         * its edited date differs from the stored one, ignoring case. An item whose stored record
         * carries a different id is skipped. Example: server ids 4 and 7, local 4 with the same
         * date and local 7 with an older date, so only 7 is requested.
         */
        fun getStepStatusType(items: ArrayList<StepStatusTypeLastEdited>) {
            var changedIds: ArrayList<Int?> = ArrayList()
            val numberOfRowsStepStatusType =
                SignifyApp.instance.appDatabase().stepTyepDao()!!.numberOfRowsStepStatusType
            if (numberOfRowsStepStatusType == 0) {
                for (i in items.indices) {
                    changedIds.add(items[i].stepTypeStatusId!!)
                }
            } else {
                for (i in items.indices) {
                    if (DownloadHelper.getStepTypeDao(SignifyApp.Companion).getStepStatusTypeLastEdited(items[i].stepTypeStatusId!!) != null) {
                        val stepStatusTypeLastEdited =
                            DownloadHelper.getStepTypeDao(SignifyApp.Companion).getStepStatusTypeLastEdited(items[i].stepTypeStatusId!!)
                        if (stepStatusTypeLastEdited == null) {
                            changedIds.add(items[i].stepTypeStatusId!!)
                        } else {
                            if (items[i].stepTypeStatusId == stepStatusTypeLastEdited.stepTypeStatusId) {
                                if (!items[i].systemEditedDate.equals(
                                        stepStatusTypeLastEdited.systemEditedDate,
                                        true
                                    )
                                ) {
                                    changedIds.add(items[i].stepTypeStatusId!!)
                                }
                                continue
                            }
                        }
                    } else {
                        changedIds.add(items[i].stepTypeStatusId!!)
                    }
                }
            }
            // Copies the list into an array for the web call; requireNoNulls throws on a null, but
            // every entry came through a non-null assertion. With no changes or no connection the
            // chain skips straight to the inclusion stage.
            val changedIdArray = arrayOfNulls<Int>(changedIds.size)
            for (i in 0 until changedIds.size) {
                changedIdArray[i] = changedIds[i]
            }
            if (changedIdArray.isNotEmpty() && Constant.isConnected())
                WebService.instance.getStepTypeStatuses(changedIdArray.requireNoNulls(), StepStatusTypeCallback(items))
            else getStepTypeInclusionLastEdited()
        }

        /**
         * Same change detection as getStepStatusType, keyed by inclusionStatusId: an empty local
         * table requests everything, otherwise missing records and records with a different edited
         * date are requested. When nothing changed or the device is offline, the chain moves on to
         * schema settings.
         */
        fun getStepTypeInclusion(items: List<StepTypeInclusionLastEdited>) {
            val changedIds: ArrayList<Int?> = ArrayList()
            val numberOfRowsInclusion =
                SignifyApp.instance.appDatabase().stepTyepDao()!!.numberOfRowsInclusion
            if (numberOfRowsInclusion == 0) {
                for (i in items.indices) {
                    changedIds.add(items[i].inclusionStatusId!!)
                }
            } else {
                for (i in items.indices) {
                    if (DownloadHelper.getStepTypeDao(SignifyApp.Companion).getStepTypeInclusionLastEdited(items[i].inclusionStatusId!!) != null) {
                        val stepTypeInclusionLastEdited =
                            DownloadHelper.getStepTypeDao(SignifyApp.Companion).getStepTypeInclusionLastEdited(items[i].inclusionStatusId!!)
                        if (stepTypeInclusionLastEdited == null) {
                            changedIds.add(items[i].inclusionStatusId!!)
                        } else {
                            if (items[i].inclusionStatusId == stepTypeInclusionLastEdited.inclusionStatusId) {
                                if (!items[i].systemEditedDate.equals(
                                        stepTypeInclusionLastEdited.systemEditedDate,
                                        true
                                    )
                                ) {
                                    changedIds.add(items[i].inclusionStatusId!!)
                                }
                                continue
                            }
                        }
                    } else {
                        changedIds.add(items[i].inclusionStatusId!!)
                    }
                }
            }
            val changedIdArray = arrayOfNulls<Int>(changedIds.size)
            for (i in 0 until changedIds.size) {
                changedIdArray[i] = changedIds[i]
            }
            if (changedIdArray.isNotEmpty() && Constant.isConnected())
                WebService.instance.getStepTypesInclusion(changedIdArray.requireNoNulls(), StepTypeInclusionCallback(items))
            else getSchemaSettings()
        }

        /**
         * Starts the status-type stage by asking the server for last-edited dates; offline it
         * hides the loader and the chain stops here.
         */
        fun getStepStatusTypeLastEdited() {

            if (Constant.isConnected()) {
                WebService.instance.getStepTypeStatusesLastEdited(StepStatusTypeLastEditedCallback())
            } else Constant.hideLoading()
        }

        fun getStepTypeInclusionLastEdited() {

            if (Constant.isConnected()) {
                WebService.instance.getStepTypeInclusionLastEdited(StepTypeInclusionLastEditedCallback())
            } else Constant.hideLoading()
        }


        /**
         * Requests training requirements when online; otherwise it hides any loader and does
         * nothing else.
         */
        fun getTrainingRequirements() {

            if (Constant.isConnected()) {
                WebService.instance.getTrainingRequirements(TrainingRequirementsCallback())
            } else Constant.hideLoading()
        }

        /**
         * First stage of the sync started by "Sync now". It shows the loader, turns each node row
         * returned for the false flag into a FavouriteRequest with its node id and favourite flag,
         * and PUTs them. With no rows it goes straight to the step-type stage. Offline with rows,
         * it hides the loader and stops. The loader stays up until a later stage or callback hides
         * it.
         */
        private fun syncFavourites(context: Context) {
            Constant.showLoading(context)
            var isFavourite = false
            val favouriteRequests: ArrayList<FavouriteRequest> = ArrayList()
            val allCoursesDao = SignifyApp.instance.appDatabase().allCoursesDao()!!
            val allFavEmployeeNode = allCoursesDao.getAllFavEmployeeNode(isFavourite)
            if (allFavEmployeeNode.isNotEmpty()) {
                val size = allFavEmployeeNode.size
                for (i in 0 until size) {
                    val favouriteRequest = FavouriteRequest()
                    favouriteRequest.nodeId = allFavEmployeeNode[i].nodeId!!
                    favouriteRequest.isFavourite = allFavEmployeeNode[i].isFavourite!!
                    favouriteRequests.add(favouriteRequest)
                }
                if (Constant.isConnected())
                    WebService.instance.putFavourite(favouriteRequests, SyncFavouritesCallback())
                else Constant.hideLoading()
            } else getStepTypeLastEdited()
        }

        /**
         * Hides any loader first so the request runs without one; the result goes to
         * TrainingSizeRequirementsCallback.
         */
        private fun getTrainingSizeRequirements() {
            Constant.hideLoading()
            if (Constant.isConnected()) {
                WebService.instance.getTrainingRequirements(TrainingSizeRequirementsCallback())
            }
        }

        /**
         * Logs the byte count in several units using whole-number division and returns the input
         * unchanged, so callers can wrap a size in it. Example: 2,500,000 logs 0 GB, 2 MB, 2500 kB
         * and 2500000 byte.
         */
        fun printInUnits(listSize: Long): Long {
            println("list size is :: " + listSize / 1000000000 + " GB")
            println("list size is :: " + listSize / 1000000 + " MB")
            println("list size is :: " + listSize / 1000 + " kB")
            println("list size is :: $listSize byte")
            return listSize
        }

        /**
         * Step-type stage, with the same rules as the other diff functions. When the local table
         * is empty every id is requested; otherwise only ids with no stored record or with a
         * different edited date are requested. With none, or offline, it continues to the
         * status-type last-edited request.
         */
        fun getStepType(items: List<StepTypeLastEdited>) {
            val changedIds: ArrayList<Int?> = ArrayList()
            val numberOfRows = SignifyApp.instance.appDatabase().stepTyepDao()!!.numberOfRows
            if (numberOfRows == 0) {
                for (i in items.indices) {
                    changedIds.add(items[i].stepTypeId!!)
                }
            } else {
                for (i in items.indices) {
                    if (DownloadHelper.getStepTypeDao(SignifyApp.Companion).getStepTypeLastEdited(items[i].stepTypeId!!) != null) {
                        val stepTypeLastEdited =
                            DownloadHelper.getStepTypeDao(SignifyApp.Companion).getStepTypeLastEdited(items[i].stepTypeId!!)
                        if (stepTypeLastEdited == null) {
                            changedIds.add(items[i].stepTypeId!!)
                        } else {
                            if (items[i].stepTypeId == stepTypeLastEdited.stepTypeId) {
                                if (!items[i].systemEditedDate.equals(
                                        stepTypeLastEdited.systemEditedDate,
                                        true
                                    )
                                ) {
                                    changedIds.add(items[i].stepTypeId!!)
                                }
                                continue
                            }
                        }
                    } else {
                        changedIds.add(items[i].stepTypeId!!)
                    }
                }
            }
            val changedIdArray = arrayOfNulls<Int>(changedIds.size)
            for (i in 0 until changedIds.size) {
                changedIdArray[i] = changedIds[i]
            }
            if (changedIdArray.isNotEmpty() && Constant.isConnected())
                WebService.instance.getStepTypes(changedIdArray.requireNoNulls(), StepTypeCallback(items))
            else getStepStatusTypeLastEdited()
        }

        /**
         * Entry to the step-type stage, reached from syncFavourites when there are no favourites
         * to upload; offline it hides the loader.
         */
        fun getStepTypeLastEdited() {

            if (Constant.isConnected()) {
                WebService.instance.getStepTypeLastEdited(StepTypeLastEditedCallback())
            } else Constant.hideLoading()
        }

        /**
         * True only when the stored details row has synced set to true; a null flag counts as not
         * synced. It throws if there is no details row, and it reads the DAO twice.
         */
        private fun isSync(): Boolean {
            val myDetailsDao = SignifyApp.instance.appDatabase().myDetailsDao()!!
            val myDetails = myDetailsDao.myDetails!!
            return if (myDetails.synced != null)
                SignifyApp.instance.appDatabase().myDetailsDao()!!.myDetails!!.synced!!
            else false
        }

        /**
         * Returns the image-synced flag of the stored details row; throws if there is no row.
         */
        private fun isImageSync(): Boolean {
            val myDetailsDao = SignifyApp.instance.appDatabase().myDetailsDao()!!
            val myDetails = myDetailsDao.myDetails
            return myDetails!!.syncedImage
        }
    }


    /**
     * Runs every time the screen returns: it refreshes the notification count and sets the
     * banners. Online hides both; offline shows only the nav banner and leaves llOfflineText as it
     * was.
     */
    override fun onResume() {
        super.onResume()
        getNotificationCount()


        if (Constant.isConnected()) {
            llOfflineText!!.visibility = GONE
            llOfflineNav!!.visibility = GONE
        } else {

            llOfflineNav!!.visibility = VISIBLE
        }
        // After the first call getDeepLink has replaced the intent with an empty one, so later
        // resumes find no data and set deepLinks to null, unless onNewIntent logic changes
        // getIntent.
        getDeepLink()
    }


    /**
     * While doRestart is set, leaving the foreground starts SplashActivity.
     */
    override fun onStop() {
        super.onStop()
        if (doRestart) {
            startActivity(Intent(this, SplashActivity::class.java))
        }

    }


    /**
     * Reads the tasks-active schema setting into taskActive. A missing value makes the non-null
     * assertion throw, and the empty catch leaves taskActive as it was.
     */
    private fun redirectPage() {
        try {
            taskActive = SignifyApp.instance.appDatabase().schemaSettingsDao()!!
                .getSchemaSettings("SETTING_MOBILEAPP_TASKS_ACTIVE")!!
        } catch (e: Exception) {

        }
    }

    /**
     * setUI must run before anything reads the lateinit views it binds, and the grid and receiver
     * setup below depend on initView having bound the offline views.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_navigation)
        setStatusBarColor()
        setUI()

        // First access to factory resolves it from the DI container through the lazy di.
        viewModel = ViewModelProvider(this, factory)[TaskListViewModel::class.java]
        Constant.instance!!.getOverlapyImage(applicationContext)
        PreferenceHelper.instance?.clearleaveManger()

        // The DRAWER_OPEN extra decides the first drawer state. When true, the drawer is locked
        // open. When false, the drawer opens with lock mode 0, which is unlocked, so the user can
        // swipe it shut.
        isDrawerOpen = intent.getBooleanExtra(Constant.instance!!.DRAWER_OPEN, false)
        getArray()
        if (navGridModels.size > 1) {
            navGridModels.sortBy { 0 }
        }
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        val drawer = findViewById<DrawerLayout>(R.id.nwDrawer_layout)
        isDrawerOpen = intent.getBooleanExtra(
            Constant.instance!!.DRAWER_OPEN,
            false
        )

        if (isDrawerOpen) {
            hideLoading()
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN)
        } else {
            drawer.openDrawer(GravityCompat.START)

            drawer.setDrawerLockMode(0)
        }
        // With the extra set, the drawer is also opened explicitly and locked open once it reports
        // open.
        if (isDrawerOpen) {
            hideLoading()
            drawer.openDrawer(GravityCompat.START)
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN)
            }
        }
        // setDrawerLayout locks the drawer closed when no last screen is stored, but initView runs
        // next and overrides that: with an empty container it locks the drawer open.
        setDrawerLayout()
        initView()

        // Back presses from the dispatcher go to handleBackPress, the same handler onKeyDown uses
        // for the hardware back key.
        onBackPressedCallback = onBackPressedDispatcher.addCallback(
            this
        ) {
            handleBackPress()
        }

        onBackPressedCallback?.isEnabled = true
        onBackPressedCallback?.isEnabled

        // Reacts to connectivity broadcasts. Going offline clears isConnected and shows the nav
        // banner. Coming back online, only on the first broadcast after being offline, sets
        // isConnected, hides both banners and opens the sync flow if the details row is not
        // synced.
        connectionChangeReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val isNetworkAvailable = Constant.isConnected()
                if (!isNetworkAvailable) {
                    isConnected = false
                    llOfflineNav!!.visibility = VISIBLE
                } else if (!isConnected) {
                    isConnected = true
                    llOfflineText!!.visibility = GONE
                    llOfflineNav!!.visibility = GONE
                    if (!isSync()) syncAccount(this@NewHomeActivity)
                }
            }
        }
        PreferenceHelper.instance!!.companyKey
        // Four tiles per row in the drawer grid.
        val layoutManager: GridLayoutManager =
            GridLayoutManager(
                this, 4
            )
        navgridModelsNew = PreferenceHelper.getOrderedItems(this)

        if (navGridModels.size > 1) {
            navGridModels.sortBy { 0 }
        }
        if (navGridModels.size > 1) {
            navGridModels.sortBy { 0 }
        }
        val result =
            navGridModels.filter { navGridModel: NavGridModel -> navGridModel.isActived }

        result.size.toString() + ""
        navGridModels.size.toString() + ""
        // With no saved order, only tiles whose isActived is true are shown; the cast works
        // because Kotlin's filter builds its result in an ArrayList. A saved order is used as
        // stored, including tiles the user arranged earlier.
        if (navgridModelsNew.isEmpty()) {
            val filter =
                navGridModels.filter { navGridModel: NavGridModel -> navGridModel.isActived }

            adapter = NavGridViewAdapter(
                this, filter as ArrayList<NavGridModel?>,
                this
            )
        } else if (navgridModelsNew.isNotEmpty()) {
            adapter = NavGridViewAdapter(this, navgridModelsNew as ArrayList<NavGridModel?>, this)
        }
        adapter?.notifyDataSetChanged()

        // setHasFixedSize tells the RecyclerView that content changes don't alter its own size, so
        // it skips re-measuring itself.
        rvMenu.setHasFixedSize(true)
        rvMenu.layoutManager = layoutManager
        rvMenu.itemAnimator = DefaultItemAnimator()
        adapter!!.setClickListener(this)
        rvMenu.adapter = adapter
        // The helper callback wraps the adapter so drags move tiles; a drag starts when the
        // adapter calls onStartDrag.
        val callback: ItemTouchHelper.Callback = SimpleItemTouchHelperCallback(adapter)
        mItemTouchHelper =
            ItemTouchHelper(
                callback
            )
        mItemTouchHelper!!.attachToRecyclerView(rvMenu)
        redirectPage()

        // Registered only after the receiver exists; onDestroy undoes this.
        registerNetworkBroadcast(connectionChangeReceiver!!)
        // A launching screen can ask for a banner: the logbook or leave fragment opens with the
        // message and green colour in its arguments.
        if (getIntent().getBooleanExtra("SHOW_SNACK_BAR", false)) {
            val bundle = Bundle()
            bundle.putString("ADD_LOGBOOK", getString(R.string.create_logbook))
            bundle.putInt("ADD_LOGBOOK_COLOR", R.color.banner_status_green)
            val fragment = LogBookFragment()
            fragment.setArguments(bundle)
            changeFragment(fragment)
        }
        if (getIntent().getBooleanExtra("SHOW_LEAVE_SNACK_BAR", false)) {
            val bundle = Bundle()
            bundle.putString("ADD_LEAVE", getIntent().getStringExtra("ADD_LEAVE"))
            bundle.putInt("ADD_LEAVE_COLOR", R.color.banner_status_green)
            getIntent().getBooleanExtra("SHOW_LEAVE_SNACK_BAR", false)
            val fragment = LeaveCRFragment()
            fragment.setArguments(bundle)
            changeFragment(fragment)
        }
        // Captures the launch link before handleIntent runs, so handleIntent can use deepLinks
        // even though getDeepLink empties the intent.
        getDeepLink()
        handleIntent(intent)

        // Ends onCreate on the learning portal title and toolbar style and records it as the last
        // screen, even though no learning portal fragment is committed here.
        isDrawerOpen = false
        tvToolbarTitle!!.text = getString(R.string.learning_portal)
        updateToolbarColor(false)
        appBarElevation(true)
        PreferenceHelper.instance!!.lastUiComponent =
            Constant.instance!!.LEARNING_PORTAL


    }

    /**
     * Uses the downloaded theme's primary colour when a theme is downloaded, otherwise the default
     * colour string; parseColor throws IllegalArgumentException for a malformed string.
     */
    private fun setStatusBarColor() {
        val color =
            if (PreferenceHelper.instance!!.isThemeDownloaded
                == true
            ) DownloadHelper.getPrimaryColor(PreferenceHelper.Companion)
            else Color.parseColor(PreferenceHelper.instance!!.defaultColor!!)
        // From API 35 the status bar colour is drawn by a view placed behind the status bar inset
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // Posting waits until the decor view has run its pending work, so the content root and
            // its insets exist when the listener is installed.
            window.decorView.post {
                applyStatusBarColor(color)
            }
        } else {
            window.statusBarColor = color
        }
    }

    /**
     * Installs an insets listener on the content root. On each insets pass it reuses the view
     * tagged "status_bar_background", or adds one at index 0 so it is drawn behind the other
     * children. It then sets the view's height to the status-bar top inset and gives it the
     * colour. The tag lookup keeps repeated passes from adding more views.
     */
    private fun applyStatusBarColor(color: Int) {
        val rootView = findViewById<ViewGroup>(android.R.id.content) ?: return

        ViewCompat.setOnApplyWindowInsetsListener(rootView) { v, insets ->
            val topInset = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top

            val statusBarView =
                v.findViewWithTag<View>("status_bar_background") ?: if (v is ViewGroup) {
                    View(this).apply {
                        tag = "status_bar_background"
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, topInset
                        )
                        v.addView(this, 0)
                    }
                } else null

            // A zero inset, as in full-screen modes, hides the coloured strip instead of leaving
            // an empty view.
            statusBarView?.apply {
                layoutParams.height = topInset
                setBackgroundColor(color)
                visibility = if (topInset <= 0) View.GONE else View.VISIBLE
            }
            // Returned unconsumed, so child views still receive the same insets.
            insets
        }
    }

    /**
     * Binds the lateinit views that onCreate and initView use right away; reading them before this
     * runs throws UninitializedPropertyAccessException.
     */
    private fun setUI() {
        // The sub-menu's "Account synced ..." line reads it (it was never made, so the line stayed empty).
        timeAgo = TimeAgo(this)
        rvMenu = findViewById(R.id.rvMenu)
        nvInnerNav = findViewById(R.id.nvInnerNav)
        llNotification = findViewById(R.id.ll_notification)
        ivProfilePicture = findViewById(R.id.ivProfile_picture)
    }

    /**
     * lifecycleScope runs on the main dispatcher immediately, so the block reads intent.data
     * before the following line replaces intent. The handler receives the activity and the
     * coroutine scope.
     */
    @SuppressLint("CommitTransaction")
    private fun getDeepLink() {
        lifecycleScope.launch {
            deepLinks = intent?.data
            DeepLinkHandler(this@NewHomeActivity)(this)
        }
        // Swapping in an empty Intent stops a later onResume from handling the same link again.
        intent = Intent()
    }

    /**
     * Appends the full default tile set to navGridModels without clearing it first, so every call
     * adds another copy. Each tile gets a string id, display name, drawable and three flags. Some
     * entries have an empty id, empty name and drawable 0.
     */
    fun getArray() {
        navGridModel = NavGridModel("1", "Learning Portal", R.drawable.ic_learning_portal, false, true, false)
        navGridModels.add(navGridModel!!)
        navGridModel = NavGridModel("2", "Leave", R.drawable.ic_leave_new, false, true, false)
        navGridModels.add(navGridModel!!)
        navGridModel = NavGridModel("3", "Logbook", R.drawable.ic_logbook_new, false, true, false)
        navGridModels.add(navGridModel!!)

        navGridModel =
            NavGridModel("4", "My Achievements", R.drawable.ic_my_achievements_new, false, true, false)
        navGridModels.add(navGridModel!!)
        navGridModel = NavGridModel(
            "5", "Tasks",
            R.drawable.ic_tasks, false, true, false
        )

        navGridModels.add(navGridModel!!)

        navGridModel = NavGridModel(
            "18", "Surveys",
            R.drawable.ic_surveys, false, true, false
        )
        navGridModels.add(navGridModel!!)
        navGridModel = NavGridModel(
            "22",
            "Assessments", R.drawable.ic_assesments, false, true
        , false)

        navGridModels.add(navGridModel!!)

        navGridModel = NavGridModel(
            "23",
            "Performance Management", R.drawable.ic_performance_management, true, true
        , false)

        navGridModels.add(navGridModel!!)

        navGridModel = NavGridModel(
            "6", "Attendance Register", R.drawable.ic_attendance_register, false, false, false
        )

        navGridModels.add(navGridModel!!)
        navGridModel = NavGridModel("11", "My PDP",
            R.drawable.ic_my_pdp_new, false, false, false)
        navGridModels.add(navGridModel!!)

        navGridModel = NavGridModel("7", "PM Check-Ins",
            R.drawable.ic_pm_check_ins, false, false, false)
        navGridModels.add(navGridModel!!)

        navGridModel = NavGridModel(
            "8", "Performance Agreement", R.drawable.ic_performance_agreement, false, false, false
        )
        navGridModels.add(navGridModel!!)
        navGridModel = NavGridModel(
            "9", "Employee Evaluation", R.drawable.ic_employee_evaluation, false, false, false
        )
        navGridModels.add(navGridModel!!)
        navGridModel = NavGridModel(
            "10", "Mentoring & Coaching",
            R.drawable.ic_mentoring_coaching_new, false, false, false
        )
        navGridModels.add(navGridModel!!)

        navGridModel = NavGridModel("", "", 0, false, false, false)
        navGridModels.add(navGridModel!!)


        navGridModel = NavGridModel("", "", 0, false, false, false)
        navGridModels.add(navGridModel!!)

        navGridModel = NavGridModel(
            "12", "Office Check-in", R.drawable.ic_office_check_in, false, false, false
        )

        navGridModels.add(navGridModel!!)

        navGridModel = NavGridModel(
            "", "", 0, false, false, false
        )
        navGridModels.add(navGridModel!!)
        navGridModel = NavGridModel("", "", 0, false, false, false)
        navGridModels.add(navGridModel!!)
        navGridModel = NavGridModel("14", "Clicker Assessments", R.drawable.ic_clicker_assessments, false, false, false
        )
        navGridModels.add(navGridModel!!)
        navGridModel = NavGridModel("15", "Workplace observation", R.drawable.ic_workplace_observation, false, false, false
        )
        navGridModels.add(navGridModel!!)
    }

    /**
     * Binds drawer, toolbar and banner views, tints the drawer header and footer, loads the
     * company logo, wires the drawer buttons and sets the drawer lock from the fragment currently
     * shown. It also starts the details freshness check and the settings request when online.
     */
    @SuppressLint("CutPasteId")
    private fun initView() {
        drawerLayout = findViewById(R.id.nwDrawer_layout)
        appBarLayout = findViewById(R.id.app_bar_layout)
        tvToolbarTitle = findViewById(R.id.tvToolbarTitle)
        container = findViewById(R.id.container)
        navView = findViewById(R.id.new_nav_view)
        toolbarContainer = findViewById(R.id.toolbar_container)
        searchView = findViewById(R.id.search_view)
        searchViewTwo = findViewById(R.id.search_view_21)
        llOfflineNav = findViewById(R.id.llOfflineNav)
        llOfflineText = findViewById(R.id.ll_offlineText)

        ivCloseOfflineWarring = findViewById(R.id.iv_close_offline_warring)
        // Set here, not only when the screen resumes offline, so the banner also closes after the connection drops.
        ivCloseOfflineWarring!!.setOnClickListener {
            llOfflineText!!.visibility = VISIBLE
            llOfflineNav!!.visibility = GONE
        }
        // Online start-up checks whether the stored details are out of date; checkLastEdited shows
        // its own loader.
        if (Constant.isConnected()) checkLastEdited()
        // The primary colour must be "#RRGGBB": for "#1A73E8" the result is "#CC1A73E8", alpha CC
        // being 204 of 255, about 80% opaque. A value already carrying alpha gives ten hex digits
        // and parseColor throws.
        val primaryColor = PreferenceHelper.instance!!.primaryColor

        // Inserts an "CC" alpha component into the "#RRGGBB" primary colour
        val color = primaryColor!!.substring(0, 1) + "CC" + primaryColor.substring(1)
        nvInnerNav.setBackgroundColor(Color.parseColor(color))
        val ivNavLogo = findViewById<ImageView>(R.id.ivNavLogo)
        val ivNavClose = findViewById<ImageView>(R.id.ivNavClose)
        val ivSubMenu = findViewById<ImageView>(R.id.ivSubMenu)

        findViewById<ConstraintLayout>(R.id.clHeader).setBackgroundColor(
            Color.parseColor(
                color
            )
        )
        // The signature key makes Glide treat the logo as new whenever the stored image signature
        // changes, instead of serving the cached copy.
        val requestManager = safeGlide(this)
        val companyLogoUrl: String = Constant.COMPANY_IMAGE_URL
        DownloadHelper.buildGlideRequest(companyLogoUrl, DownloadHelper.getImageBaseUrl(PreferenceHelper.Companion), "/company-logo", requestManager)
            .apply(RequestOptions().signature(ObjectKey(DownloadHelper.getImageSignature(PreferenceHelper.Companion)))).into(ivNavLogo)

        if (Constant.isConnected()) getSettingApi()
        findViewById<RelativeLayout>(R.id.rlNavFooter).setBackgroundColor(Color.parseColor(color))


        // White ring around the profile picture, whatever the theme colour.
        ivProfilePicture.borderColor = Color.parseColor("#ffffff")

        // Opens notifications directly, closes the drawer, and unlocks it if it was locked open so
        // it can be swiped again.
        llNotification.setOnClickListener {
            tvToolbarTitle!!.text = getString(R.string.notification)
            updateToolbarColor(false)
            appBarElevation(true)
            PreferenceHelper.instance!!.lastUiComponent = Constant.instance!!.NOTIFICATION
            changeFragment(NotificationFragment())
            val drawer = findViewById<DrawerLayout>(R.id.nwDrawer_layout)
            drawer.closeDrawer(GravityCompat.START)
            if (drawer.getDrawerLockMode(GravityCompat.START) == DrawerLayout.LOCK_MODE_LOCKED_OPEN) {
                drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            }
        }
        // Starts observing the stored profile; ProfileObserver reacts to every change of the
        // details row.
        fetchDataFromDBCore()
        // The profile screen hides the toolbar and search bar completely instead of recolouring
        // them.
        ivProfilePicture.setOnClickListener {
            searchView!!.visibility = GONE
            tvToolbarTitle!!.text = ""
            toolbar!!.visibility = GONE
            PreferenceHelper.instance!!.lastUiComponent = Constant.instance!!.MY_DETAIL
            changeFragment(MyProfileFragment())
            val drawer = findViewById<DrawerLayout>(R.id.nwDrawer_layout)
            drawer.closeDrawer(GravityCompat.START)
            if (drawer.getDrawerLockMode(GravityCompat.START) == DrawerLayout.LOCK_MODE_LOCKED_OPEN) {
                drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            }
        }
        // Closes the drawer only when the container holds a fragment; with nothing behind it the
        // drawer stays open.
        ivNavClose.setOnClickListener {
            val drawer = findViewById<DrawerLayout>(R.id.nwDrawer_layout)
            isDrawerOpen = drawer.isDrawerOpen(GravityCompat.START)
            if (isDrawerOpen && supportFragmentManager.findFragmentById(R.id.container) != null) {
                drawer.closeDrawer(GravityCompat.START)
            }
        }
        ivSubMenu.setOnClickListener { view: View? ->
            val drawer = findViewById<DrawerLayout>(R.id.nwDrawer_layout)
            // Reads DRAWER_OPEN from the current intent, which getDeepLink has already replaced
            // with an empty one, so the extra reads false and the drawer is unlocked before the
            // popup opens.
            isDrawerOpen = intent.getBooleanExtra(Constant.instance!!.DRAWER_OPEN, false)
            if (!isDrawerOpen) {
                drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            } else {
                drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN)
            }
            view?.let { submenuDialog(it) }
        }

        // The lock follows what the container shows: the home fragment locks the drawer closed,
        // any other fragment unlocks it, and an empty container locks it open so the grid is the
        // only content.
        val currentFragment = supportFragmentManager.findFragmentById(R.id.container)
        currentFragment.toString()
        val isHomeFragment = currentFragment is HomeFragment

        if (currentFragment != null) {
            if (isHomeFragment) {
                drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED) // Lock menu for HomeFragment
            } else {
                drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED) // Allow menu for other fragments
            }
        } else {
            drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN)
        }

    }

    /**
     * A new toggle is created and added as a drawer listener on every call; updateToolbarColor
     * calls this each time, because setSupportActionBar replaces the action bar the toggle was
     * tied to.
     */
    private fun setDrawerLayout() {
        val drawer = findViewById<DrawerLayout>(R.id.nwDrawer_layout)
        val toggle = ActionBarDrawerToggle(
            this,
            drawer,
            toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        // The built-in hamburger icon is off; the custom iv_menu button below opens and closes the
        // drawer instead.
        toggle.isDrawerIndicatorEnabled = false

        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        supportActionBar!!.setHomeButtonEnabled(true)
        ivMenu = findViewById(R.id.iv_menu)
        ivNotifyMenu = findViewById(R.id.iv_notifymenu)
        ivMenu!!.setOnClickListener {
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START)
            } else {
                drawer.openDrawer(GravityCompat.START)
            }
        }
        toggle.toolbarNavigationClickListener = View.OnClickListener {
            val navDrawer = findViewById<DrawerLayout>(R.id.nwDrawer_layout)
            if (navDrawer.isDrawerOpen(GravityCompat.START)) {
                navDrawer.closeDrawer(GravityCompat.START)
            } else {
                navDrawer.openDrawer(GravityCompat.START)
            }
        }
        drawer.addDrawerListener(toggle)
        toggle.syncState()
        // With no stored last screen the drawer starts locked closed; initView may change the lock
        // afterwards.
        val lastUiComponent = PreferenceHelper.instance?.lastUiComponent
        if (lastUiComponent == null || lastUiComponent.isEmpty()) {
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }
    }

    /**
     * True hides the toolbar, gives it a transparent background and removes the container's
     * padding, for full-screen fragments like the profile. False shows the toolbar in the primary
     * colour. Either way the action bar and drawer toggle are set up again.
     */
    private fun updateToolbarColor(
        isTransparent: Boolean
    ) {
        if (isTransparent) {
            val container = findViewById<FrameLayout>(R.id.container)
            container.setPadding(0, 0, 0, 0)
            toolbar!!.setBackgroundColor(Color.parseColor("#00000000"))
            toolbar!!.visibility = GONE
        } else {
            toolbar!!.visibility = View.VISIBLE
            toolbar!!.setBackgroundColor(
                Color.parseColor(
                    PreferenceHelper.instance!!.primaryColor!!
                )
            )
        }
        setSupportActionBar(toolbar)
        setDrawerLayout()
    }

    /**
     * Replaces whatever the container holds without adding to the back stack, so back presses
     * never pop fragments; handleBackPress toggles the drawer instead. commit() throws
     * IllegalStateException if it runs after the activity's state has been saved.
     */
    private fun changeFragment(g: Fragment) {
        val fm = supportFragmentManager
        val fragmentTransaction = fm.beginTransaction()
        fragmentTransaction.replace(R.id.container, g, null)
        fragmentTransaction.setPrimaryNavigationFragment(g)
        fragmentTransaction.commit()
    }

    /**
     * Finishes the activity and removes its task from the recents list.
     */
    fun closeApplication() {
        finishAndRemoveTask()
    }

    /**
     * These accessors swap the stored view references; listeners set in initView read the fields
     * when they run, so they act on whichever view is stored at that time.
     */
    fun setToolbar(toolbar: Toolbar?) {
        this.toolbar = toolbar
    }

    fun getToolbar(): Toolbar? {
        return this.toolbar
    }

    fun setSearchViewTwo(searchViewTwo: MaterialSearchView?) {
        this.searchViewTwo = searchViewTwo
    }

    fun getSearchViewTwo(): MaterialSearchView? {
        return this.searchViewTwo
    }

    fun setLlOfflineNav(llOfflineNav: LinearLayout?) {
        this.llOfflineNav = llOfflineNav
    }

    fun getLlOfflineNav(): LinearLayout? {
        return this.llOfflineNav
    }

    fun setIvCloseOfflineWarring(ivCloseOfflineWarring: AppCompatImageView?) {
        this.ivCloseOfflineWarring = ivCloseOfflineWarring
    }

    fun getIvCloseOfflineWarring(): AppCompatImageView? {
        return this.ivCloseOfflineWarring
    }

    fun setLlOfflineText(llOfflineText: LinearLayout?) {
        this.llOfflineText = llOfflineText
    }

    fun getLlOfflineText(): LinearLayout? {
        return this.llOfflineText
    }

    /**
     * Clears preferences, drops the details, course, notification and training tables one by one,
     * then empties every table. It then opens LoginActivity with NEW_TASK and CLEAR_TASK, so back
     * cannot return to the home screen.
     */
    private fun onLogoutConfirmed(
        dialog: MaterialDialog, activity: NewHomeActivity, v: View
    ) {
        dialog.dismiss()

        PreferenceHelper.instance!!.clearPrefsValue()
        val myDetailsDao = SignifyApp.instance.appDatabase().myDetailsDao()
        myDetailsDao?.let {
            it.dropMyDetailsLastEdited()
        }
        SignifyApp.instance.appDatabase().myDetailsDao()?.dropMyDetails()
        DownloadHelper.getAllCoursesDao(SignifyApp.Companion)?.dropEmployeeNodeStatus()
        DownloadHelper.getAllCoursesDao(SignifyApp.Companion)?.dropStepLastEdited()
        DownloadHelper.getAllCoursesDao(SignifyApp.Companion)?.dropStepDetail()
        DownloadHelper.getAllCoursesDao(SignifyApp.Companion)?.dropEmployeeProgress()
        DownloadHelper.getAllCoursesDao(SignifyApp.Companion)?.dropUserContent()
        SignifyApp.instance.appDatabase().notificationDao()?.let {
            it.dropNotifications()
        }

        SignifyApp.instance.appDatabase().trainingRequirementsDao()!!.dropTrainingRequirements()
        SignifyApp.appInstance.appDatabase().clearAllTables()


        val intent: Intent
        intent = Intent(activity, LoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
        activity.finish()
    }

    /**
     * The dialog must be shown before getCustomView returns its inflated layout. The name uses
     * toString, so a null first name or surname shows as "null".
     */
    @SuppressLint("SetTextI18n")
    private fun logoutDialog(host: MyDetailsResponse) {
        val dialog = MaterialDialog(this)
        dialog.customView(
            R.layout.logout_dialog, scrollable = true, horizontalPadding = true
        )
        dialog.show()

        val customView: View = dialog.getCustomView()
        val btnCancel = customView.findViewById<CustomButton>(R.id.btnCancel)
        val btnLogout = customView.findViewById<CustomButton>(R.id.btnLogout)
        val ivLogout = customView.findViewById<ImageView>(R.id.iv_logout)
        val tvLogoutmsg = customView.findViewById<CustomTextView>(R.id.tvLogoutmsg)
        val tvLogoutUsername = customView.findViewById<CustomTextView>(R.id.tvLogoutUsername)
        val fullName = host.firstName.toString() + " " + host.surname.toString()
        btnCancel.typeface = Constant.instance!!.typeFaceMedium
        btnLogout.typeface = Constant.instance!!.typeFaceRegular
        tvLogoutmsg.typeface = Constant.instance!!.typeFaceMedium
        tvLogoutUsername.typeface = Constant.instance!!.typeFaceMedium
        tvLogoutmsg.text = getString(R.string.are_you_sure_you_want_to_sign_out)
        tvLogoutUsername.text = "$fullName!"
        val requestManager = safeGlide(this)
        val companyLogoUrl: String = Constant.COMPANY_IMAGE_URL
        DownloadHelper.buildGlideRequest(companyLogoUrl, DownloadHelper.getImageBaseUrl(PreferenceHelper.Companion), "/log-out", requestManager)
            .apply(RequestOptions().signature(ObjectKey(DownloadHelper.getImageSignature(PreferenceHelper.Companion))))
            .into(ivLogout)

        btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        btnLogout.setOnClickListener { v: View ->
            onLogoutConfirmed(
                dialog, this, v
            )
        }
    }

    /**
     * Persists the order the adapter reports after a drag; onCreate reads it back next time as
     * navgridModelsNew. The copy is shallow: a new list holding the same tile objects.
     */
    override fun onNoteListChanged(navGridModels: ArrayList<NavGridModel>) {
        val cloneArr: ArrayList<NavGridModel> = ArrayList()
        for (model in navGridModels) {
            cloneArr.add(model)
        }
        PreferenceHelper.instance!!.setOrderedItems(
            this, cloneArr
        )
    }

    /**
     * Starts the drag for the pressed holder and reloads navGridModels from the saved order; the
     * adapter keeps its own list, so this doesn't change what the grid shows.
     */
    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder?) {
        mItemTouchHelper!!.startDrag(viewHolder!!)
        navGridModels = PreferenceHelper.getOrderedItems(this)
        if (navGridModels.size > 1) {
            navGridModels.sortBy { 0 }
        }
    }

    /**
     * Public toggle for the drawer that first hides the soft keyboard so it doesn't cover the
     * drawer.
     */
    fun openDrawerMenu() {
        hideKeyboard()
        val drawer = findViewById<DrawerLayout>(R.id.nwDrawer_layout)
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START)
        } else {
            drawer.openDrawer(GravityCompat.START)
        }
    }

    /**
     * Elevation is in pixels, so 6 looks thinner on dense screens: about 2dp at 3x density.
     */
    private fun appBarElevation(status: Boolean) {
        if (status) {
            appBarLayout!!.elevation = (6).toFloat()

        } else {
            appBarLayout!!.elevation = (0).toFloat()
        }
    }


    /**
     * Opens a popup anchored to the sub-menu icon with account info and actions. A missing
     * last-sync time or a failed format is caught and leaves the sync line empty. The details row
     * is required, and its absence throws. The sync row dismisses the popup; the change-key and
     * logout rows open their dialogs over it.
     */
    @SuppressLint("SetTextI18n")
    private fun submenuDialog(mView: View) {
        val builder = DroppyMenuPopup.Builder(this, mView)
        builder.addMenuItem(DroppyMenuCustomItem(R.layout.nav_sub_dialog))

        val droppyMenuPopup = builder.triggerOnAnchorClick(false).setXOffset(0).setYOffset(0).build()
        droppyMenuPopup.show()
        builder.setOnDismissCallback { }
        val menu = droppyMenuPopup.menuView
        val tvAccount_sync_msg = menu.findViewById<CustomTextView>(R.id.tvAccount_sync_msg)
        val tvPowerBy = menu.findViewById<AppCompatTextView>(R.id.tvPowerBy)
        val tvCompanyKeyname = menu.findViewById<AppCompatTextView>(R.id.tvCompanyKeyname)
        val tvUsername = menu.findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvUsername)
        val powerBy: String =
            getString(R.string.powered_by_signify_all_rights_reserved) + " v2.30"
        tvPowerBy.text = powerBy

        try {
            tvAccount_sync_msg.text =
                "Account synced " + timeAgo!!.timeAgo(
                    PreferenceHelper.instance!!.lastSync
                )
        } catch (e: Exception) {
        }
        val myDetails =
            SignifyApp.instance.appDatabase().myDetailsDao()?.myDetails
        myDetails!!.firstName
        tvCompanyKeyname.text = PreferenceHelper.instance?.companyKey
        tvUsername.text = myDetails.firstName

        val syncAccountLayout =
            menu.findViewById<LinearLayout>(R.id.cl_sync_account)
        val changeKeyLayout = menu.findViewById<LinearLayout>(R.id.ll_company_key)
        val logOutMenuLayout = menu.findViewById<LinearLayout>(R.id.ll_logout)

        // Runs syncAccount, which builds the size rows and opens the confirmation dialog, before
        // the popup is dismissed.
        syncAccountLayout.setOnClickListener {
            itemSelected = true
            syncAccount(this)
            droppyMenuPopup.dismiss(itemSelected)
        }
        changeKeyLayout.setOnClickListener { changeKeyDialog() }
        logOutMenuLayout.setOnClickListener { logoutDialog(myDetails) }
    }

    /**
     * Offline it only shows a toast. Online it fires the training-size request and rebuilds six
     * rows. Details and image sizes count only when those items are unsynced; the favourite and
     * step-progress sizes are serialised byte counts of their pending rows. The training row holds
     * a count and System Data a fixed 1; both are marked download. The training request is
     * asynchronous, so trainingSizeNumber still holds whatever value was stored before this call.
     */
    private fun syncAccount(context: Context) {
        if (Constant.isConnected()) {
            getTrainingSizeRequirements()
            syncItemsArrayList.clear()
            var stepProgressSize = 0L
            val myDetailsSize: Long = if (!isSync()) {
                val myDetails = SignifyApp.instance.appDatabase().myDetailsDao()!!.myDetails
                val myDetailsList = ArrayList<MyDetailsResponse?>()
                myDetailsList.add(myDetails)
                try {
                    HomeFragment.getBytesFromList(myDetailsList)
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

            val imageSize: Long = if (!isImageSync()) {
                val imageUrl = SignifyApp.instance.appDatabase().myDetailsDao()!!.myDetails!!.imageUrl
                try {
                    // The stored image URI's path is read as a local file; File.length returns 0
                    // for a file that doesn't exist, and a null URI or path lands in the catch,
                    // also giving 0.
                    File(Uri.parse(imageUrl!!).path!!).length()
                } catch (e: Exception) {
                    e.printStackTrace()
                    0L
                }
            } else {
                0L
            }
            val imageItem = SyncItems()
            imageItem.moduleName = "User Profile Picture"
            imageItem.size = imageSize
            imageItem.isUpload = true
            syncItemsArrayList.add(imageItem)

            val allFavEmployeeNode =
                SignifyApp.instance.appDatabase().allCoursesDao()!!.getAllFavEmployeeNode(false)
            val favouriteSize: Long = try {
                if (allFavEmployeeNode.isNotEmpty()) {
                    HomeFragment.getBytesFromList(allFavEmployeeNode)
                } else {
                    0L
                }
            } catch (e: IOException) {
                e.printStackTrace()
                0L
            }
            val favouriteItem = SyncItems()
            favouriteItem.moduleName = "My Favourite Course"
            favouriteItem.size = printInUnits(favouriteSize)
            favouriteItem.isUpload = true
            syncItemsArrayList.add(favouriteItem)

            val trainingItem = SyncItems()
            trainingItem.moduleName = "My Training Requirements"
            trainingItem.size = trainingSizeNumber.toLong()
            trainingItem.isUpload = false
            syncItemsArrayList.add(trainingItem)

            val employeeProgressCompleted =
                SignifyApp.instance.appDatabase().allCoursesDao()!!.getEmployeeProgressCompleted(false)
            try {
                if (employeeProgressCompleted.isNotEmpty()) {
                    stepProgressSize = HomeFragment.getBytesFromList(employeeProgressCompleted)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            val stepProgressItem = SyncItems()
            stepProgressItem.moduleName = "Step Progress"
            stepProgressItem.size = printInUnits(stepProgressSize)
            stepProgressItem.isUpload = true
            syncItemsArrayList.add(stepProgressItem)

            val systemDataItem = SyncItems()
            systemDataItem.moduleName = "System Data"
            systemDataItem.size = 1L
            systemDataItem.isUpload = false
            syncItemsArrayList.add(systemDataItem)
            syncDialog(syncItemsArrayList, context)
            return
        }
        showInternetError(context)
    }

    /**
     * Shows the rows with a total of upload rows only, for example details 1200, image 30000,
     * favourites 0 and progress 800 give "32000 byte". It shows nothing unless the activity has
     * window focus. The context must be an Activity, or the cast throws.
     */
    @SuppressLint("SetTextI18n")
    private fun syncDialog(list: ArrayList<SyncItems>, context: Context) {
        val hasWindowFocus = (context as Activity).hasWindowFocus()
        val dialog: MaterialDialog? = if (hasWindowFocus) MaterialDialog(this) else null
        if (dialog != null) {
            dialog.customView(
                R.layout.sync_dialog, scrollable = true, horizontalPadding = true
            )
            dialog.show()
        }
        if (dialog == null) return
        dialog.setTitle(R.string.sync_account)
        val customView: View = dialog.getCustomView()
        val btnCancel = customView.findViewById<CustomButton>(R.id.btnCancel)
        val btnSyncNow = customView.findViewById<Button>(R.id.btn_SyncNow)
        val tvSizeContent = customView.findViewById<CustomTextView>(R.id.tv_size_content)
        tvSizeContent.typeface = Constant.instance!!.typeFaceMedium
        btnCancel.typeface = Constant.instance!!.typeFaceRegular
        btnSyncNow.typeface = Constant.instance!!.typeFaceMedium
        var totalSize = 0L
        for (i in 0 until list.size) {
            if (list[i].isUpload) {
                totalSize = list[i].size + totalSize
            }
        }
        tvSizeContent.text = "$totalSize byte"
        val ivSync = customView.findViewById<ImageView>(R.id.iv_sync)
        val requestManager = safeGlide(context)
        val companyLogoUrl: String = Constant.COMPANY_IMAGE_URL
        val requestBuilder =
            DownloadHelper.buildGlideRequest(companyLogoUrl, DownloadHelper.getImageBaseUrl(PreferenceHelper.Companion), "/sync", requestManager)
        DownloadHelper.loadImageInto(RequestOptions(), ObjectKey(DownloadHelper.getImageSignature(PreferenceHelper.Companion)), requestBuilder, ivSync)
        val rvContent = customView.findViewById<View>(R.id.rv_content) as RecyclerView
        rvContent.isNestedScrollingEnabled = false
        val syncDialogAdapter = SyncDialogAdapter(context, list)
        rvContent.layoutManager = LinearLayoutManager(context)
        rvContent.itemAnimator = DefaultItemAnimator()
        rvContent.adapter = syncDialogAdapter
        btnCancel.setOnClickListener { dialog.dismiss() }
        // The last-sync time is saved when the user confirms, before any upload finishes;
        // syncFavourites then starts the chain and shows the loader.
        btnSyncNow.setOnClickListener {
            dialog.dismiss()
            PreferenceHelper.instance!!.setLastSync(System.currentTimeMillis())
            syncFavourites(context)
        }
    }

    /**
     * Confirming waits 200 ms on the main thread before wiping everything; the dialog is dismissed
     * only at the end of clearAllDataAndRestart.
     */
    private fun changeKeyDialog() {

        val dialog = MaterialDialog(this)
        dialog.customView(
            R.layout.change_key_dialog, scrollable = true, horizontalPadding = true
        )
        dialog.show()
        val customView: View = dialog.getCustomView()
        val btnCancel = customView.findViewById<CustomButton>(R.id.btnCancel)
        val btnChangeKey = customView.findViewById<CustomButton>(R.id.btnChangeKey)
        val ivChangeKey = customView.findViewById<ImageView>(R.id.iv_change_key)
        btnChangeKey.typeface = Constant.instance!!.typeFaceMedium
        btnCancel.typeface = Constant.instance!!.typeFaceRegular
        val requestManager = safeGlide(this)
        val companyLogoUrl: String = Constant.COMPANY_IMAGE_URL
        DownloadHelper.buildGlideRequest(companyLogoUrl, DownloadHelper.getImageBaseUrl(PreferenceHelper.Companion), "/log-out", requestManager)
            .apply(RequestOptions().signature(ObjectKey(DownloadHelper.getImageSignature(PreferenceHelper.Companion)))).into(ivChangeKey)
        btnCancel.setOnClickListener { dialog.dismiss() }
        btnChangeKey.setOnClickListener {
            Handler(Looper.getMainLooper())
                .postDelayed(
                    Runnable {
                        clearAllDataAndRestart(dialog, this)
                    }, 200
                )
        }
    }

    /**
     * Wipes preferences and every table like logout, then removes app directories, runs the
     * file-deletion helpers and clearAppData before opening LoginActivity in a cleared task. The
     * helper calls share one try, so a failure skips the remaining helpers in it. Because
     * clearAppData sets doRestart, this activity's onStop and onDestroy also start SplashActivity.
     */
    private fun clearAllDataAndRestart(
        dialog: MaterialDialog, activity: NewHomeActivity
    ) {
        SignifyApp.appInstance.logoutMixPanel()

        PreferenceHelper.instance!!.AllclearPrefsValue()
        SignifyApp.instance.appDatabase().myDetailsDao()?.dropMyDetailsLastEdited()
        SignifyApp.instance.appDatabase().myDetailsDao()?.dropMyDetails()
        DownloadHelper.getAllCoursesDao(SignifyApp.Companion)?.dropEmployeeNodeStatus()
        DownloadHelper.getAllCoursesDao(SignifyApp.Companion)?.dropStepLastEdited()
        DownloadHelper.getAllCoursesDao(SignifyApp.Companion)?.dropStepDetail()
        DownloadHelper.getAllCoursesDao(SignifyApp.Companion)?.dropEmployeeProgress()
        DownloadHelper.getAllCoursesDao(SignifyApp.Companion)?.dropUserContent()
        SignifyApp.instance.appDatabase().notificationDao()?.dropNotifications()

        SignifyApp.instance.appDatabase().trainingRequirementsDao()!!.dropTrainingRequirements()
        SignifyApp.appInstance.appDatabase().clearAllTables()
        SignifyApp.appInstance.deleteSharedPreferences("true")
        SignifyApp.appInstance.cacheDir.delete()
        SignifyApp.appInstance.externalCacheDir?.delete()
        SignifyApp.appInstance.codeCacheDir?.delete()
        SignifyApp.appInstance.filesDir?.delete()
        SignifyApp.appInstance.dataDir?.delete()
        SignifyApp.appInstance.destroyInstance()
        try {
            activity.deleteDirs()
            activity.trimCache(activity)
            activity.clearData()
        } catch (e: Exception) {
            e.message
            e.printStackTrace()
        }
        activity.clearAppData()
        // Clear the previous stack and go to the login screen
        val intent = Intent(activity, LoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
        activity.finish()
        dialog.dismiss()
    }


    /**
     * This method will clear all the app data without uninstalling the app
     */
    fun clearData() {
        // Removes every entry in the app's data directory, the parent of the cache directory,
        // except "lib". list() returns null when the directory can't be read, and the non-null
        // assertion then throws.
        val packageCache = cacheDir
        val appDir = File(
            packageCache.parent!!
        )
        if (appDir.exists()) {
            val children = appDir.list()
            for (s in children!!) {
                if ("lib" != s) {
                    deleteDir(File(appDir, s))
                }
            }
        }
    }

    private fun clearAppData() {
        try {
            // The flag is set before the command runs, so it stays set even if exec throws.
            doRestart = true // uses pm clear to clear the app data

            Runtime.getRuntime().exec("pm clear com.rensabex Here")
        } catch (e: Exception) {
            e.printStackTrace()
            e.message
        }
    }

    /**
     * Compares the server's last-edited value for the user's details with the stored one. An empty
     * details table records the sync time and fetches details. An equal value, ignoring case,
     * stops with no fetch. Any other value fetches details. Every callback hides the loader. A
     * details row with no stored last-edited row throws on the non-null assertion.
     */
    private fun checkLastEdited() {
        Constant.showNewLoading(this)

        WebService.instance.myDetailsLastEdited(object : RemoteCallback<String>() {
            override fun onSuccess(response: String?) {
                Constant.newHideLoading()
                val myDetailsLastEdited = MyDetailsLastEdited()
                myDetailsLastEdited.id = 1
                myDetailsLastEdited.lastEditDate = response
                val myDetailsDao = SignifyApp.instance.appDatabase().myDetailsDao()
                if (myDetailsDao!!.numberOfRows == 0) {
                    PreferenceHelper.instance!!.setLastSync(System.currentTimeMillis())
                    if (Constant.isConnected()) getMyDetails(myDetailsLastEdited)
                } else {
                    val storedLastEdited: MyDetailsLastEdited? =
                        SignifyApp.instance.appDatabase().myDetailsDao()!!.myDetailsLastEdited
                    if (response.equals(
                            storedLastEdited!!.lastEditDate,
                            ignoreCase = true
                        )
                    ) {
                        Constant.newHideLoading()
                        return
                    }
                    if (Constant.isConnected()) getMyDetails(myDetailsLastEdited)
                }
            }

            override fun onUnauthorized(msg: String?) {
                Constant.newHideLoading()
            }

            override fun onFailed(msg: String?, status: Int) {
                Constant.newHideLoading()
            }

            override fun onUnExpectedError(status: Int, msg: String?) {
                Constant.newHideLoading()
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                Constant.newHideLoading()
            }
        })
    }

    /**
     * Passes the new last-edited record and the activity to MyDetailsCallback, so the callback has
     * both the server's date and this screen.
     */
    private fun getMyDetails(myDetailsLastEdited: MyDetailsLastEdited) {
        WebService.instance.myDetails(MyDetailsCallback(myDetailsLastEdited, this))
    }

    /**
     * Asks for notifications counted against today's date in the app's format, logging the call
     * first; offline nothing happens.
     */
    private fun getNotificationCount() {
        if (Constant.isConnected()) {
            SignifyApp.appInstance.notificationAPICalledLogsMixPanel()
            WebService.instance.getNotificationCount(DateTimeUtil.currentDateInAppFormate, NotificationCountCallback())
        }
    }


    /**
     * Makes no connectivity check itself; initView calls it only when online.
     */
    private fun getSettingApi() {

        WebService.instance.getSettings(SettingApiCallback())
    }

    /**
     * onMenuItemSelected clickListener
     */
    override fun onNewNavigationItemClick(positon: Int, model: NavGridModel?) {

        // A new task fragment is made before redirecting; the tapped position isn't used, only the
        // tile's name. After the fragment change the drawer is closed and, if locked open,
        // unlocked.
        taskFragment = TaskFragment()

        fragmentRedirection(model?.navName)
        val drawer = findViewById<DrawerLayout>(R.id.nwDrawer_layout)
        drawer.closeDrawer(GravityCompat.START)
        if (drawer.getDrawerLockMode(GravityCompat.START) == DrawerLayout.LOCK_MODE_LOCKED_OPEN) {
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1001 && grantResults.isNotEmpty()) {
            grantResults[0]
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterNetworkChanges(connectionChangeReceiver!!)
        if (doRestart) {
            val i = Intent(this, SplashActivity::class.java)
            startActivity(i)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * Chooses the screen by comparing the name with Constant names; a null or unmatched name falls
     * to the final branch, which opens the learning portal. Most branches set the title, toolbar
     * style, search visibility and lastUiComponent, then commit the fragment and close the drawer.
     */
    private fun fragmentRedirection(screenName: String?) {
        if (screenName == Constant.instance!!.NOTIFICATION) {
            tvToolbarTitle!!.text = getString(R.string.notification)
            updateToolbarColor(false)
            appBarElevation(true)
            PreferenceHelper.instance!!.lastUiComponent = Constant.instance!!.MY_DETAIL

            showSuccessLeaveSnackBar("", false, 0, true)

            val fragment = NotificationFragment()
            changeFragment(fragment)
            isDrawerOpen = true
            val drawer = findViewById<DrawerLayout>(R.id.nwDrawer_layout)
            drawer.closeDrawer(GravityCompat.START)
        } else if (screenName == Constant.instance!!.HOME) {
            val drawer = findViewById<DrawerLayout>(R.id.nwDrawer_layout)
            drawer.openDrawer(GravityCompat.START)
            searchView!!.visibility = GONE
            tvToolbarTitle!!.text = ""
            updateToolbarColor(true)
            appBarElevation(true)
            showSuccessLeaveSnackBar("", false, 0, true)

            PreferenceHelper.instance!!.lastUiComponent = Constant.instance!!.HOME
            changeFragment(MyProfileFragment())
        } else if (screenName == Constant.instance!!.MY_DETAIL) {
            val drawer = findViewById<DrawerLayout>(R.id.nwDrawer_layout)
            drawer.openDrawer(GravityCompat.START)
            searchView!!.visibility = GONE
            tvToolbarTitle!!.text = ""
            updateToolbarColor(true)
            appBarElevation(true)
            showSuccessLeaveSnackBar("", false, 0, true)

            PreferenceHelper.instance!!.lastUiComponent =
                Constant.instance!!.MY_DETAIL
            changeFragment(MyProfileFragment())
        } else if (screenName == Constant.instance!!.LEAVE) {
            isDrawerOpen = true
            val drawer = findViewById<DrawerLayout>(R.id.nwDrawer_layout)
            drawer.closeDrawer(GravityCompat.START)
            searchView!!.visibility = GONE
            // The leave title comes from the schema setting when one is stored, otherwise from the
            // string resource.
            if (SignifyApp.instance.appDatabase().schemaSettingsDao()!!.getSchemaSettings(
                    "MENU_PORTAL_USER_LEAVE_NEW"
                ) != null
            ) {
                val screenTitle: String? = SignifyApp.instance.appDatabase().schemaSettingsDao()!!
                    .getSchemaSettings("MENU_PORTAL_USER_LEAVE_NEW")
                tvToolbarTitle!!.text = screenTitle
            } else {
                tvToolbarTitle!!.text = getString(R.string.leave)
            }
            updateToolbarColor(false)
            appBarElevation(true)

            appBarLayout!!.translationZ = 0f

            PreferenceHelper.instance!!.lastUiComponent = Constant.instance!!.LEAVE
            changeFragment(LeaveCRFragment())

        } else if (screenName == Constant.instance!!.LEARNING_PORTAL) {
            searchView!!.visibility = VISIBLE
            isDrawerOpen = false
            tvToolbarTitle!!.text = getString(R.string.learning_portal)

            updateToolbarColor(false)
            appBarElevation(true)
            PreferenceHelper.instance!!.lastUiComponent =
                Constant.instance!!.LEARNING_PORTAL
            changeFragment(LearningPortalFragmentNew())
            showSuccessLeaveSnackBar("", false, 0, true)

            val drawer = findViewById<DrawerLayout>(R.id.nwDrawer_layout)
            drawer.closeDrawer(GravityCompat.START)
        } else if (screenName == Constant.instance!!.MY_ACHIEVEMENTS) {
            searchView!!.visibility = GONE
            isDrawerOpen = true
            // No fallback here: a missing setting leaves the title blank.
            val screenTitle: String? = SignifyApp.instance.appDatabase().schemaSettingsDao()!!
                .getSchemaSettings("MENU_PORTAL_USER_MYTRAININGHISTORY")
            tvToolbarTitle!!.text = screenTitle
            appBarElevation(false)
            updateToolbarColor(false)
            showSuccessLeaveSnackBar("", false, 0, true)
            appBarLayout!!.translationZ = 0f

            PreferenceHelper.instance!!.lastUiComponent =
                Constant.instance!!.MY_ACHIEVEMENTS

            changeFragment(MyAchievementsFragment())
            val drawer = findViewById<DrawerLayout>(R.id.nwDrawer_layout)
            drawer.closeDrawer(GravityCompat.START)

        } else if (screenName == Constant.instance!!.LOGBOOK) {
            isDrawerOpen = true
            searchView!!.visibility = VISIBLE
            tvToolbarTitle!!.text = getString(R.string.logbook)

            updateToolbarColor(false)
            appBarElevation(true)
            showSuccessLeaveSnackBar("", false, 0, true)
            appBarLayout!!.translationZ = 0f

            PreferenceHelper.instance!!.lastUiComponent =
                Constant.instance!!.LOGBOOK
            changeFragment(LogBookFragment())
            val drawer = findViewById<DrawerLayout>(R.id.nwDrawer_layout)
            drawer.closeDrawer(GravityCompat.START)
        } else if (screenName == Constant.instance!!.TASK) {
            isDrawerOpen = true
            searchView!!.visibility = VISIBLE
            tvToolbarTitle!!.text = getString(R.string.Task)

            updateToolbarColor(false)
            appBarElevation(true)
            showSuccessLeaveSnackBar("", false, 0, true)
            appBarLayout!!.translationZ = 0f

            PreferenceHelper.instance!!.lastUiComponent =
                Constant.instance!!.TASK
            // Marks the task screen as opened for the first time before committing it.
            PreferenceHelper.instance!!.isFirstTimeTask = true
            changeFragment(taskFragment)
            val drawer = findViewById<DrawerLayout>(R.id.nwDrawer_layout)
            drawer.closeDrawer(GravityCompat.START)
        } else if (screenName == Constant.instance!!.ASSESSMENTS) {
            isDrawerOpen = true
            searchView!!.visibility = VISIBLE
            tvToolbarTitle!!.text = getString(R.string.Assessments)

            updateToolbarColor(false)
            appBarElevation(true)
            showSuccessLeaveSnackBar("", false, 0, true)
            appBarLayout!!.translationZ = 0f

            PreferenceHelper.instance!!.lastUiComponent = Constant.instance!!.ASSESSMENTS
            changeFragment(assessmentsFragment)
            val drawer = findViewById<DrawerLayout>(R.id.nwDrawer_layout)
            drawer.closeDrawer(GravityCompat.START)


        } else if (screenName == Constant.instance!!.PERFORMANCE_MANAGEMENT) {
            isDrawerOpen = true
            searchView!!.visibility = VISIBLE
            tvToolbarTitle!!.text =
                getString(R.string.performance_management)

            updateToolbarColor(false)
            appBarElevation(true)
            showSuccessLeaveSnackBar("", false, 0, true)
            appBarLayout!!.translationZ = 0f

            PreferenceHelper.instance!!.lastUiComponent =
                Constant.instance!!.PERFORMANCE_MANAGEMENT

            fragment = PerformanceManagementFragment()
            changeFragment(fragment!!)
            val drawer = findViewById<DrawerLayout>(R.id.nwDrawer_layout)
            drawer.closeDrawer(GravityCompat.START)

        } else if (screenName == Constant.instance!!.SURVEYS) {
            isDrawerOpen = true
            searchView!!.visibility = VISIBLE
            tvToolbarTitle!!.text = getString(R.string.Surveys)

            updateToolbarColor(false)
            appBarElevation(true)
            showSuccessLeaveSnackBar("", false, 0, true)
            appBarLayout!!.translationZ = 0f

            PreferenceHelper.instance!!.lastUiComponent = Constant.instance!!.SURVEYS
            changeFragment(surveysFragment)
            val drawer = findViewById<DrawerLayout>(R.id.nwDrawer_layout)
            drawer.closeDrawer(GravityCompat.START)


        } else {

            // Same result as the learning portal branch.
            searchView!!.visibility = VISIBLE
            isDrawerOpen = false
            tvToolbarTitle!!.text = getString(R.string.learning_portal)


            updateToolbarColor(false)
            appBarElevation(true)
            PreferenceHelper.instance!!.lastUiComponent =
                Constant.instance!!.LEARNING_PORTAL
            changeFragment(LearningPortalFragmentNew())
            showSuccessLeaveSnackBar("", false, 0, true)

            val drawer = findViewById<DrawerLayout>(R.id.nwDrawer_layout)
            drawer.closeDrawer(GravityCompat.START)


        }
    }

    /**
     * Back never pops fragments. With the drawer closed it opens the drawer. With the drawer open
     * and a fragment behind it, it closes the drawer. With the drawer open over an empty
     * container, it ends the app.
     */
    private fun handleBackPress() {
        val drawer = findViewById<DrawerLayout>(R.id.nwDrawer_layout)
        isDrawerOpen = drawer.isDrawerOpen(GravityCompat.START)
        if (isDrawerOpen) {
            if (supportFragmentManager.findFragmentById(R.id.container) == null) {

                closeApplication()

            } else drawer.closeDrawer(GravityCompat.START)
        } else {
            drawer.openDrawer(GravityCompat.START)
        }
    }

    /**
     * Acts only on links that resolve to an activity in this package. A logged-in user gets the
     * link plus the URL token opened in SmartViewActivity, unless the URL contains the excluded
     * host string. Logged out, it opens LoginActivity with the drawer-open extra in a cleared
     * task.
     */
    private fun handleIntent(intent: Intent) {
        // onCreate has already swapped the launch intent for an empty one; its link is kept in deepLinks.
        val appLinkData: Uri? = intent.data ?: deepLinks
        if (appLinkData != null && isDeclaredAppLink(appLinkData)) {
            if (PreferenceHelper.instance!!.isLogin) {
                val contentUrl = appLinkData.toString() + "?mobileAppToken=" + PreferenceHelper.instance!!.urlToken
                if (!contentUrl.contains("demo-links.example")) {
                    val contentIntent = Intent(this, SmartViewActivity::class.java)
                    contentIntent.putExtra("CONTENT_URL", contentUrl)
                    contentIntent.putExtra("STEP_TITLE", "")
                    startActivity(contentIntent)
                }
            } else {
                val intent = Intent(this, LoginActivity::class.java)
                intent.putExtra(Constant.instance!!.DRAWER_OPEN, true)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
        }
    }

    /**
     * True when any activity in this package declares an intent filter that matches a VIEW of this
     * URI; links handled only by other apps are ignored.
     */
    private fun isDeclaredAppLink(uri: Uri): Boolean {
        val viewIntent = Intent(Intent.ACTION_VIEW, uri).setPackage(packageName)
        return packageManager.queryIntentActivities(viewIntent, 0).isNotEmpty()
    }

    /**
     * Back key-downs are consumed here and routed to handleBackPress; returning true stops the
     * default back handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_DOWN) {
            handleBackPress()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Deletes depth-first and stops at the first child that can't be deleted, returning false and
     * leaving the rest. A null argument throws on the final non-null assertion, and an unreadable
     * directory throws on list().
     */
    fun deleteDir(dir: File?): Boolean {
        if (dir != null && dir.isDirectory) {
            val children = dir.list()
            for (i in children!!.indices) {
                val success = deleteDir(File(dir, children[i]))
                if (!success) {
                    return false
                }
            }
        }
        return dir!!.delete()
    }

    /**
     * Like deleteDir but null-tolerant: it returns false for null or for a path that is neither a
     * directory nor a file, such as one that doesn't exist.
     */
    fun deleteDirectory(path: File?): Boolean {
        if (path != null && path.isDirectory) {
            val children = path.list()
            for (i in children!!.indices) {
                if (!deleteDirectory(File(path, children[i]))) {
                    return false
                }
            }
            return path.delete()
        }
        if (path != null && path.isFile) {
            return path.delete()
        }
        return false
    }

    /**
     * Empties and removes the cache directory, printing rather than rethrowing any exception.
     */
    fun trimCache(context: Context) {
        try {
            deleteDirectory(context.cacheDir)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Checks the three database paths in order and handles only the first one that is a directory.
     * When none is a directory it returns false without deleting anything.
     */
    fun deleteDirs(): Boolean {
        val dirTwo = getDatabasePath("/signify_db.db")
        val dirThree = getDatabasePath("/signify_db.db-shm")
        val dirFour = getDatabasePath("/signify_db.db-wal")
        if (dirTwo != null && dirTwo.isDirectory) {
            val children = dirTwo.list()
            for (i in children!!.indices) {
                if (dirTwo.absolutePath.contains("/signify_db.db")) {
                } else {
                    val success = deleteDir(File(dirTwo, children[i]))
                    if (!success) {
                        return false
                    }
                }
            }
            return dirTwo.delete()
        } else if (dirThree != null && dirThree.isDirectory) {
            val children = dirThree.list()
            for (i in children!!.indices) {
                if (dirThree.absolutePath.contains("/signify_db.db-shm")) {
                } else {
                    val success = deleteDir(File(dirThree, children[i]))
                    if (!success) {
                        return false
                    }
                }
            }
            return dirThree.delete()
        } else if (dirFour != null && dirFour.isDirectory) {
            val children = dirFour.list()
            for (i in children!!.indices) {
                if (dirFour.absolutePath.contains("/signify_db.db-wal")) {
                } else {
                    val success = deleteDir(File(dirFour, children[i]))
                    if (!success) {
                        return false
                    }
                }
            }
            return dirThree.delete()
        } else return false
    }

    /**
     * Passes three lambdas: one shows the loader, one reads the details LiveData from the DAO, and
     * one observes it with ProfileObserver on this activity's lifecycle. LiveData removes the
     * observer when the activity is destroyed.
     */
    fun fetchDataFromDBCore() {
        executeAsyncTask(lifecycleScope, { showLoading() }, {
            SignifyApp.instance.appDatabase().myDetailsDao()!!.liveMyDetails!!
        }, { liveMyDetails: LiveData<MyDetailsResponse> ->
            liveMyDetails.observe(this, ProfileObserver(this))
        })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data.toString() + ""
        // Request codes 199 and 110 are passed to the fragment in the container. That fragment
        // must be a LogBookFragment or absent, since any other type makes the cast throw.
        if (resultCode == Activity.RESULT_OK && requestCode == 199) {
            val logbookFragment =
                supportFragmentManager
                    .findFragmentById(R.id.container) as LogBookFragment?

            logbookFragment?.onActivityResult(requestCode, resultCode, data)
        }
        if (resultCode == RESULT_OK && requestCode == 110) {
            val logbookFragment =
                supportFragmentManager
                    .findFragmentById(R.id.container) as LogBookFragment?

            logbookFragment?.onActivityResult(requestCode, resultCode, data)
        }


        // A camera started from the profile picker returns no data URI: its photo is in the file it
        // was given.
        val fovImage = data?.data ?: ImagePickerFragment.takeCameraUri(resultCode)
        // Any successful result with an image URI, including the camera fallback, goes to the
        // profile fragment, but only when it is the fragment currently shown.
        if (resultCode == Activity.RESULT_OK && fovImage != null) {
            val myProfileFragment =
                supportFragmentManager.findFragmentById(R.id.container) as? MyProfileFragment
            if (myProfileFragment != null) {
                fovImage.toString() + ""
                myProfileFragment.onImageReceivedAtParent(fovImage.toString())
            }
        }
    }


}
