package com.rensabex.activity.pathway

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.BaseActivity
import com.rensabex.activity.pathway.interfaces.OnPathWayItemClick
import com.rensabex.activity.startprogramme.StartProgrammesNewTabFragment
import com.rensabex.customview.CustomProgressDialog
import com.rensabex.model.learningportal.NodeDetail
import com.rensabex.model.pathway.Pathway
import com.rensabex.model.viewsummary.ViewSummaryModel
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.DateTimeUtil
import com.rensabex.utils.NotificationCenter

class NewPathwayActivity : BaseActivity(),
    View.OnClickListener,
    OnPathWayItemClick, MenuItem.OnMenuItemClickListener,
    StartProgrammesNewTabFragment.OnButtonClickListener, StartProgrammesNewTabFragment.OnStepItemClickListener {

    fun newHideLoading() {
        try {
            if (mNewProgressDialog != null && mNewProgressDialog!!.isShowing) {
                mNewProgressDialog?.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    override fun onClick(view: View) {
        when (view.id) {
            R.id.fab_next -> moveNext()
            R.id.fab_previous -> movePrevious()
            R.id.fab_previous_top -> movePrevious()
            R.id.fab_next_top -> moveNext()
            R.id.ll_choose_step -> chooseStep()
            R.id.iv_close_new -> saveExitDialog(nodeDetail)
        }
    }

    val pathwayArrayList = ArrayList<Pathway>()
    private var nodeId = 0
    private var nodeDetail: NodeDetail? = null
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager
    var currentSelectedPosition = 0
    private var pathwayWeb: Pathway? = null
    private var pathwayWebScorm: Pathway? = null
    private lateinit var flHome: FrameLayout
    private lateinit var flSubItem: FrameLayout
    private lateinit var ivHome: ImageView
    private lateinit var ivHomeNewDot: ImageView
    private var selectHome: View? = null
    var i = 0
    var iEditing = false
    lateinit var icon: String
    var iterator = 0
    var mNewProgressDialog: CustomProgressDialog? = null
    var randomStr: String? = null
    var stepIds: List<Int>? = null
    var tabSelect = 0

    private val webLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                try {
                    pathwayWeb?.id
                    // The id read above has no effect; the result only counts on RESULT_OK, and a
                    // failure just hides the loader.
                    lastEditedSingle(pathwayWeb)
                } catch (e: Exception) {
                    hideLoading()
                    e.message
                }
            }
        }

    private val webScormLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                try {
                    pathwayWebScorm?.id
                    lastEditedSingle(pathwayWebScorm)
                } catch (e: Exception) {
                    hideLoading()
                    e.message
                }
            }
        }

    override fun onContinueButtonClick() {
        // The outer null check runs before the force unwrap below; a step id of 0 or less means no
        // step was attempted, so the flow falls through to a fresh start.
        nodeDetail?.lastStepAttemptedId.let {
            if (it != null) {
                if (nodeDetail!!.lastStepAttemptedId > 0) {
                    val stepDetails =
                        SignifyApp.getInstance().appDatabase().allCoursesDao()?.getStepDetails(nodeId)
                    val lastStepID = if (stepDetails != null) {
                        var lastStepID: Int? = null
                        // The step id is only taken when it also appears in this node's stored
                        // steps, so a stale last-attempted id falls back to starting from the
                        // beginning.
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
                        val selectedPoint = getPathwayPositionByStepId(lastStepID)
                        // An out-of-range position, for example -1 from a failed lookup, skips the
                        // resume and also falls through to the start flow.
                        if (!(selectedPoint < 0 || selectedPoint >= pathwayArrayList.size)) {
                            flHome.visibility = View.GONE
                            selectHome!!.visibility = View.GONE
                            flSubItem.visibility = View.VISIBLE
                            val indicatorResetDrawable = ShapeDrawable(RectShape())
                            // A 5 px indicator shows the tab underline again; gotoPathwayHome sets
                            // it to 0 to hide it while the home page is shown.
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

                            setStepNo(selectedPoint)
                            setupTabIcons(currentSelectedPosition)
                            // Returning here skips onStartButtonClick, which runs only when no
                            // valid step can be resumed.
                            return
                        }
                    }
                }
            }
        }
        onStartButtonClick()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_pathway)

        setupProgressReceiver()
        showLoading()
        // The loader is hidden after 3 seconds whatever happens, so the screen never stays blocked
        // if loading never signals completion.
        Handler(Looper.getMainLooper()).postDelayed({ hideLoading() }, 3000)
        // Back always goes through the save-and-exit dialog instead of finishing straight away.
        onBackPressedDispatcher.addCallback(this) { saveExitDialog(nodeDetail) }
        setupMenuProvider()
    }
    private var isSwipeHandled = false
    private var swipeGestureDetector: GestureDetector? = null

    // Feeds touches that land inside the visible home page, or the first sub page, to the swipe detector.
    @SuppressLint("ClickableViewAccessibility")
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && swipeGestureDetector != null) {
            val (activeView, isActive) = when {
                flHome.visibility == View.VISIBLE -> flHome to true
                // Sub pages are swipe-enabled only on the first ViewPager page; on later pages the
                // pager's own paging handles horizontal drags.
                flSubItem.visibility == View.VISIBLE && viewPager.currentItem == 0 -> flSubItem to true
                else -> null to false
            }

            if (isActive && activeView != null) {
                val viewLocation = IntArray(2)
                activeView.getLocationOnScreen(viewLocation)
                val rawX = ev.rawX
                val rawY = ev.rawY

                // The bounds check uses raw screen coordinates against the view's on-screen
                // location, so touches outside the active page never reach the swipe detector.
                if (rawX >= viewLocation[0] && rawX <= viewLocation[0] + activeView.width &&
                    rawY >= viewLocation[1] && rawY <= viewLocation[1] + activeView.height
                ) {

                    // Each new gesture clears the flag, so a swipe from an earlier gesture cannot
                    // swallow the next tap.
                    if (ev.action == MotionEvent.ACTION_DOWN) {
                        isSwipeHandled = false
                    }

                    // The detector gets a copy shifted into the active view's coordinates; the
                    // original event keeps screen coordinates for normal dispatch, and the copy is
                    // recycled right after use.
                    val swipeEvent = MotionEvent.obtain(ev)
                    swipeEvent.offsetLocation(
                        -viewLocation[0].toFloat(),
                        -viewLocation[1].toFloat()
                    )
                    swipeGestureDetector!!.onTouchEvent(swipeEvent)
                    swipeEvent.recycle()

                    // A swipe consumes only the closing UP or CANCEL, so the view below never sees
                    // a click at the end of a swipe; DOWN and MOVE still reach it.
                    if (isSwipeHandled && (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL)) {
                        isSwipeHandled = false
                        return true
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun getSummaryAdapter(): ArrayList<ViewSummaryModel> {
        val viewSummaryModelArrayList = ArrayList<ViewSummaryModel>()
        val stepDetails =
            SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getStepDetails(nodeId)
        val employeeProgress =
            SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getEmployeeProgress(nodeId)
        // Step details and employee progress are matched by index, so both lists must be in the
        // same order and the progress list at least as long; otherwise this throws.
        for (i in stepDetails!!.indices) {
            val viewSummary = ViewSummaryModel()
            viewSummary.title = stepDetails[i]!!.title
            if (employeeProgress!![i]!!.isCompleted!!) {
                val id: Int? = stepDetails[i]!!.stepId
                val employeeProgressId: Int? = employeeProgress[i]!!.stepId
                if (employeeProgressId != null) {
                    // When the ids at the same index differ, no status is set for that row.
                    if (id == employeeProgressId) {
                        // Only completed online assessments are checked against the failed status;
                        // every other completed step counts as Completed.
                        if (stepDetails[i]?.type.equals("LINKITEM_ONLINEASSESSMENT")) {
                            val failedStatusId =
                                SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                                    .failedStatusId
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
                // This sentinel date, once converted to user time, marks a step with no progress
                // yet, which shows as Not Started rather than Not Completed.
                if (DateTimeUtil.changeServerDateToUser(employeeProgress[i]!!.statusDate!!)
                        .equals("1900/01/01 12:00 AM", true)
                ) {
                    viewSummary.status = "Not Started"
                } else {
                    viewSummary.status = "Not Completed"
                }
            }

            viewSummary.dateTime =
                DateTimeUtil.changeServerDateToUser(employeeProgress[i]!!.statusDate!!)
            viewSummary.displayOrder = stepDetails[i]!!.displayOrder!!.toInt()
            viewSummaryModelArrayList.add(viewSummary)
        }
        return viewSummaryModelArrayList
    }
    private var downloadTimeoutHandler: Handler? = null
    private var downloadTimeoutRunnable: Runnable? = null
    override fun onDestroy() {
        super.onDestroy()
        NotificationCenter.getInstance()!!.removeObserverAll("RATING_DATA")

        // Any pending download timeout is removed so it cannot run after the activity is gone.
        downloadTimeoutRunnable?.let { runnable ->
            downloadTimeoutHandler?.removeCallbacks(runnable)
        }
        downloadTimeoutHandler = null
        downloadTimeoutRunnable = null
    }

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

        // The new-resources dot follows the step at index i, so i must be a valid index into
        // pathwayArrayList.
        val stepDetail = SignifyApp.getInstance().appDatabase().allCoursesDao()!!
            .getStepDetail(pathwayArrayList[i].id)!!

        // Any value other than "true" or "false" leaves the dot visible, as set earlier.
        if (stepDetail.newadditionalresources.equals("true")) {
            ivHomeNewDot.visibility = View.VISIBLE
        } else if (stepDetail.newadditionalresources.equals("false")) {
            ivHomeNewDot.visibility = View.GONE
        }

        // Editing and tab-select are set to true here; resuming a step sets them back to false.
        iEditing = true
        val preferenceHelper = PreferenceHelper.getInstance()
        preferenceHelper?.setTabSelect(true)
        val nodeDetail =
            SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getNodeDetail(nodeId)!!
        val startProgrammesNewTabFragment = StartProgrammesNewTabFragment().apply {
            arguments = Bundle().apply {
                putInt("NODE_PATHWAY_ID", nodeId)
                putString("NODE_PATHWAY", nodeDetail.title)
                // NODE_CONTINUE is false because this opens the pathway home, not a resumed step.
                putBoolean("NODE_CONTINUE", false)
            }
            setOnButtonClickListener(this@NewPathwayActivity)
            setOnStepItemClickListener(this@NewPathwayActivity)
        }
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fl_home, startProgrammesNewTabFragment)
            setPrimaryNavigationFragment(startProgrammesNewTabFragment)
            commit()
        }

    }

}
