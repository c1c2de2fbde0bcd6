package com.rensabex.activity.pathway

import android.content.BroadcastReceiver
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.webkit.ValueCallback
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.fragment.app.BackStackRecord
import androidx.viewpager.widget.ViewPager
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.BaseActivity
import com.rensabex.activity.pathway.interfaces.OnPathWayItemClick
import com.rensabex.activity.startprogramme.StartProgrammesNewTabFragment
import com.rensabex.customview.CustomProgressDialog
import com.rensabex.customview.CustomTextView
import com.rensabex.model.learningportal.FavouriteRequest
import com.rensabex.model.learningportal.NodeDetail
import com.rensabex.model.pathway.Pathway
import com.rensabex.model.viewsummary.ViewSummaryModel
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.DateTimeUtil
import com.rensabex.utils.NotificationCenter
import com.rensabex.webservice.ResponseCallback
import com.rensabex.webservice.WebService

import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import kotlin.math.abs

class PathwayActivity : BaseActivity(), View.OnClickListener, OnPathWayItemClick, MenuItem.OnMenuItemClickListener,
    StartProgrammesNewTabFragment.OnButtonClickListener, StartProgrammesNewTabFragment.OnStepItemClickListener {
    var mNewProgressDialog: CustomProgressDialog? = null
    val pathwayArrayList = ArrayList<Pathway>()
    val REQUEST_SELECT_FILE: Int
    private val REQUEST_WEB: Int
    private val REQUEST_VIDEO: Int
    private var videoPathway: Pathway? = null
    private var connectionChangeReceiver: BroadcastReceiver? = null
    private lateinit var viewPager: ViewPager
    private lateinit var fl_home_inside: FrameLayout
    private lateinit var fl_tab: FrameLayout
    private lateinit var iv_current_home: ImageView
    private lateinit var iv_home_new_dot: ImageView
    var pathwayWeb: Pathway? = null
    var uploadMessage: ValueCallback<Array<Uri>>? = null
        private set
    var randomstr: String? = null
    var i = 0
    private var isHome: Boolean = false
    private var isSwipeHandled = false
    private var videoPathwayPos: Int = 0
    private lateinit var tvSteps: CustomTextView
    private lateinit var llChooseStep: LinearLayout
    private var nodeId: Int = 0
    private var currentSelectedPosition: Int = 0
    private var nodeDetail: NodeDetail? = null
    private var swipeGestureDetector: GestureDetector? = null
    var pathwayActivity = false

    var iterator: Int = 0
    var stepIds: List<Int>? = null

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

    inner class DisplayOrderSummaryComparator : Comparator<ViewSummaryModel> {
        override fun compare(o1: ViewSummaryModel, o2: ViewSummaryModel): Int {
            return o1.displayOrder!!.compareTo(o2.displayOrder!!)
        }
    }

    private fun syncFavourites(nodeDetail: NodeDetail?) {
        val dataToPost = ArrayList<FavouriteRequest>()
        val dao = SignifyApp.getInstance().appDatabase().allCoursesDao()!!
        // A stored favourite row must exist for this node, or this throws before any request is
        // sent. Exactly one request is posted.
        val employeeNode = dao.getSingleFavEmployeeNode(nodeDetail!!.id!!, false)!!
        val request = FavouriteRequest()
        request.nodeId = employeeNode.nodeId!!
        request.favourite = employeeNode.isFavourite!!
        dataToPost.add(request)
        WebService.getInstance()!!.putFavourite(dataToPost, object : ResponseCallback {
            // Only on success is the node's favouriteSync flag cleared and the UI notified.
            // Failure and error leave the flag set, so the node stays marked for a later sync.
            override fun onSuccessResponse(response: Any?) {
                val favouritesDao = SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                val node = favouritesDao.getSingleEmployeeNode(nodeDetail.id!!)
                node.favouriteSync = false
                favouritesDao.insertNode(node)

                NotificationCenter.getInstance()!!
                    .postNotification(NotificationCenter.UPDATE_UI, "SYNC_FAVOURITES")
            }

            override fun onFailResponse(error: String?) {
            }

            override fun onErrorResponse() {
            }
        })
    }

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

    fun getSummaryAdapter(): ArrayList<ViewSummaryModel> {
        val mViewAdapterCountry = ArrayList<ViewSummaryModel>()
        val stepList = SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getStepDetails(nodeId)
        val employeeProgressList = SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getEmployeeProgress(nodeId)

        // Progress is matched to a step by index, not by id. employeeProgressList must be at least
        // as long as stepList and in the same order, or a step shows another step's status.
        for (stepItem in stepList!!.indices) {
            val viewSummaryModel = ViewSummaryModel()
            viewSummaryModel.title = stepList[stepItem]!!.title
            if (employeeProgressList!![stepItem]!!.isCompleted == true) {
                viewSummaryModel.status = "Completed"
            } else {
                val currentTime = DateTimeUtil.changeServerDateToUser(employeeProgressList[stepItem]!!.statusDate!!)
                // A status date that converts to "1900/01/01 12:00 AM" marks a step with no
                // recorded activity. That step gets "Not Started" rather than "Not Completed".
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

        // Steps are built in the order the two DAO lists return them, so the list is re-sorted by
        // displayOrder before display. The comparator throws if any displayOrder is null.
        Collections.sort(mViewAdapterCountry, DisplayOrderSummaryComparator())
        return mViewAdapterCountry
    }

    fun gotoPathwayHome() {
        fl_home_inside.visibility = View.VISIBLE
        iv_current_home.visibility = View.VISIBLE
        fl_tab.visibility = View.GONE
        tvSteps.visibility = View.GONE
        llChooseStep.visibility = View.GONE
        // This assumes i is a valid index into pathwayArrayList and that the step detail exists.
        // Otherwise the call throws.
        val stepsList = SignifyApp.getInstance().appDatabase().allCoursesDao()!!
            .getStepDetail(pathwayArrayList[i].id)!!
        // The flag is a string. A value other than "true" or "false" leaves the dot's visibility
        // unchanged.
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
        // The start fragment is placed into fl_home_inside with a transaction built directly on
        // supportFragmentManager.
        val transaction = BackStackRecord(supportFragmentManager)
        transaction.f(R.id.fl_home_inside, startFragment, null)
        transaction.c(startFragment)
        transaction.i(false)
    }

    fun newHideLoading() {
        // dismiss can throw if the window is already gone, and that case is logged instead of
        // crashing.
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
        // Every non-OK result is ignored, including a cancelled file chooser. In that case
        // uploadMessage gets no value here.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_VIDEO) {
                setToCompalete(videoPathway, videoPathwayPos)
            } else if (requestCode == REQUEST_WEB) {
                lastEditedSingle(pathwayWeb)
            }
            // results stays null unless this is a file-select result with a data string. Even for
            // video or web results, uploadMessage still receives a value, null in that case, so a
            // pending callback is always answered when the result is OK.
            var results: Array<Uri>? = null
            if (requestCode == REQUEST_SELECT_FILE) {
                // The data string is read inside a try, so an exception while reading the returned
                // intent yields null instead of a crash.
                val dataString = try {
                    intent?.clipData
                    intent?.dataString
                } catch (e: Exception) {
                    null
                }
                if (dataString != null) {
                    results = arrayOf(Uri.parse(dataString))
                }
            }
            uploadMessage?.onReceiveValue(results)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_close -> saveExitDialog(nodeDetail)
            R.id.fab_previous -> movePrevious()
            R.id.fab_next -> moveNext()
            R.id.fab_previous_top -> movePrevious()
            R.id.fab_next_top -> moveNext()
            R.id.ll_choose_step -> chooseStep()
        }
    }

    override fun onContinueButtonClick() {
        // Resuming needs a positive lastStepAttemptedId that matches a step of this node and maps
        // to a valid pathway index. If any of these fails, the flow falls back to
        // onStartButtonClick.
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
                    // The resumed position is stored in preferences so that the step position
                    // survives beyond this screen.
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent != null) {
            val id =
                intent.getIntExtra("NODE_PATHWAY_ID", 0)
            // A missing or non-positive extra keeps nodeId at 0.
            if (id > 0) {
                nodeId = id
            }
        }
        setContentView(R.layout.activity_pathway)
        setupProgressReceiver()

        showLoading()

        // The loading dialog is dismissed after 3 seconds whether or not loading has finished.
        Handler(Looper.getMainLooper()).postDelayed({
            newHideLoading()
        }, 3000)

        registerNetworkBroadcast(connectionChangeReceiver)
        setupMenuProvider()

        onBackPressedDispatcher.addCallback {
            // With a step selected, back returns to the pathway home if there is a back stack.
            // Otherwise it finishes via clickOver.
            if (currentSelectedPosition != -1) {
                if (supportFragmentManager.backStackEntryCount > 0)
                    moveHome()
                else
                    clickOver()
            }
            else {
                if (supportFragmentManager.backStackEntryCount > 0)
                    supportFragmentManager.popBackStack()
                else
                    clickOver()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        NotificationCenter.getInstance()!!.removeObserverAll("RATING_DATA")
    }
}
